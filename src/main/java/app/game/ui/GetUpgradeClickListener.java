/*
 * Dialog button listener that starts the billing purchase flow for the activity. It goes through
 * the static TabFlow.billing cast to BillingManager, and it does not dismiss the dialog itself.
 */
package app.game.ui;

import android.content.DialogInterface;

import app.billing.BillingManager;

import com.pritetor.tabflow.TabFlow;
import com.pritetor.tabflow.activities.game.GameActivity;

public final class GetUpgradeClickListener implements DialogInterface.OnClickListener {
    public final GameActivity activity;

    public GetUpgradeClickListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        TabFlow app = (TabFlow) activity.getApplication();
        ((BillingManager) TabFlow.billing).launchPurchaseFlow(activity);
    }
}
