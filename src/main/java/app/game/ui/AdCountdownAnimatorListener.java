/*
 * After the reminder has slid in, runs a five-second countdown on it, then pauses play if it is
 * running. It then shows the interstitial ad if one is loaded; otherwise it requests one and shows
 * the alt_ad dialog, which AdCountdownTimer closes after ten seconds. The running timer is held in
 * activity.countDownTimer and cleared when it finishes.
 */
package app.game.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.AlertDialog;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.pritetor.tabflow.activities.game.GameActivity;
import com.pritetor.tabflow.free.R;

public class AdCountdownAnimatorListener extends AnimatorListenerAdapter {
    public final GameActivity activity;

    public AdCountdownAnimatorListener(GameActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.countDownTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Division truncates, so a tick with 2,400 ms left shows 2.
                int seconds = (int) (millisUntilFinished / 1000);
                activity.adReminder.setText(activity.getResources().getQuantityString(R.plurals.ad_coming, seconds, seconds));
            }

            @Override
            public void onFinish() {
                // The reminder is hidden in every case, even when the frame callback is no longer
                // active and nothing else happens.
                activity.adReminder.setVisibility(View.INVISIBLE);
                if (activity.frameCallbackActive) {
                    if (activity.playing) {
                        activity.nPause();
                    }
                    // With no ad ready, a new load is requested for a later round, and the dialog
                    // fills the gap for this round.
                    if (activity.interstitialAd.isLoaded()) {
                        activity.interstitialAd.show();
                    } else {
                        activity.loadInterstitialAd();
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.UpgradeDialogTheme);
                        View view = activity.getLayoutInflater().inflate(R.layout.alt_ad, null);
                        TextView countDown = view.findViewById(R.id.count_down);
                        builder.setView(view)
                                .setOnDismissListener(new DismissListener(activity));

                        AlertDialog alertDialog = builder.create();
                        // Outside touches and the back button cannot close the dialog, so it stays
                        // up until AdCountdownTimer dismisses it.
                        alertDialog.setCanceledOnTouchOutside(false);

                        // The timer starts before show(), and its ticks write the remaining
                        // seconds into the count_down view of the inflated layout.
                        new AdCountdownTimer(activity, 10000, 1000, countDown, alertDialog).start();

                        alertDialog.setCancelable(false);
                        alertDialog.show();
                    }
                }
                // Clearing the field lets code that reads countDownTimer see that no countdown is
                // in progress.
                activity.countDownTimer = null;
            }
        }.start();
    }
}
