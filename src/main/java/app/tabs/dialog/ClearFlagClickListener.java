/*
 * Button handler that casts the activity's tabFlowBilling field to BillingManager and passes
 * Boolean.FALSE to its premium status holder on every click; the cast throws if the field holds
 * another type.
 */
package app.tabs.dialog;

import android.content.DialogInterface;

import com.pritetor.tabflow.activities.main.MainActivity;

import app.billing.BillingManager;

public class ClearFlagClickListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public ClearFlagClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        BillingManager manager = (BillingManager) activity.tabFlowBilling;
        manager.premiumStatus.i(Boolean.FALSE);
    }
}
