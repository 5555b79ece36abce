/*
 * Button handler that casts the activity's tabFlowBilling field to BillingManager and starts its
 * connection with the activity on every click; the field must hold a BillingManager or the cast
 * throws.
 */
package app.tabs.dialog;

import android.content.DialogInterface;

import com.pritetor.tabflow.activities.main.MainActivity;

import app.billing.BillingManager;

public class ConfirmClickListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public ConfirmClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        BillingManager manager = (BillingManager) activity.tabFlowBilling;
        manager.startConnection(activity);
    }
}
