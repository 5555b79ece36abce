/*
 * Dialog button listener that first dismisses the dialog, then starts the purchase flow through
 * the static TabFlow.billing cast to BillingManager. If billing holds another type, the cast
 * throws ClassCastException.
 */
package app.game.ui;

import android.content.DialogInterface;

import app.billing.BillingManager;

import com.pritetor.tabflow.TabFlow;
import com.pritetor.tabflow.activities.game.GameActivity;

public final class UpgradeDialogClickListener implements DialogInterface.OnClickListener {

    public final GameActivity activity;

    public UpgradeDialogClickListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
        TabFlow app = (TabFlow) activity.getApplication();
        ((BillingManager) TabFlow.billing).launchPurchaseFlow(activity);
    }
}
