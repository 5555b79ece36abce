/*
 * When a dialog is dismissed, posts the activity's ad runnable on its handler after the ad
 * interval, so the delay is counted from the dismissal.
 */
package app.game.ui;

import android.content.DialogInterface;

import com.pritetor.tabflow.activities.game.GameActivity;

public final class DismissListener implements DialogInterface.OnDismissListener
{
    public final GameActivity activity;

    public DismissListener(GameActivity activity)
    {
        this.activity = activity;
    }

    @Override public final void onDismiss(DialogInterface dialog)
    {
        activity.handler.postDelayed(activity.adRunnable, activity.adIntervalMillis);
    }
}
