/*
 * On a dialog button click, stops pending ad timing, hides the ad reminder and shows the rewarded
 * ad with a results dialog as its callback.
 */
package app.game.ui;

import android.content.DialogInterface;
import android.view.View;

import com.pritetor.tabflow.activities.game.GameActivity;

public final class RestartDialogListener implements DialogInterface.OnClickListener
{
    public final GameActivity activity;

    public RestartDialogListener(GameActivity activity)
    {
        this.activity = activity;
    }

    @Override public final void onClick(DialogInterface dialogInterface, int i)
    {
        // Removing the posted runnable and cancelling the countdown keeps neither from firing
        // while the ad shows; the timer can be null, so it is checked first.
        activity.handler.removeCallbacks(activity.adRunnable);
        if (activity.countDownTimer != null) activity.countDownTimer.cancel();
        activity.adReminder.setVisibility(View.INVISIBLE);
        activity.rewardedAd.show(activity, new ResultsDialog(activity));
    }
}
