/*
 * Callback for a rewarded ad. A positive reward sets tempUnlocked to true, and after
 * temp_feature_unlock_duration minutes it sets it back to false, shows a toast and schedules the
 * ad reminder again. Closing the ad loads the next rewarded ad and reposts adRunnable after
 * adIntervalMillis.
 */
package app.game.ui;

import android.widget.Toast;

import com.pritetor.tabflow.activities.game.GameActivity;
import com.pritetor.tabflow.free.R;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;

public class ResultsDialog extends RewardedAdCallback {

    public final GameActivity activity;

    public ResultsDialog(GameActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onUserEarnedReward(RewardItem reward) {
        // A reward amount of zero or less grants nothing.
        if (reward.getAmount() <= 0) return;

        // The expiry below fires after the resource value in minutes, for example 5 becomes 5 × 60
        // × 1000 = 300,000 ms.
        activity.tempUnlocked
                .setValue(true);
        // Set to expire the feature
        activity.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.tempUnlocked
                        .setValue(false);
                Toast.makeText(activity, R.string.feature_expired, Toast.LENGTH_SHORT).show();
                // The first-ad delay resource counts seconds, so 30 becomes 30,000 ms.
                long firstAdDelay = activity.getResources().getInteger(R.integer.in_game_first_ad_delay) * 1000;
                activity.handler.postDelayed(activity.adRunnable, firstAdDelay);

            }
        }, activity.getResources().getInteger(R.integer.temp_feature_unlock_duration) * 60 * 1000);
    }

    @Override
    public void onRewardedAdClosed() {
        // A rewarded ad is shown once, so a fresh one is loaded on every close and stored back in
        // activity.rewardedAd.
        activity.rewardedAd = activity.loadRewardedAd(R.string.ad_mob_temp_unlock_features_ad_unit_id);
        if (activity.tempUnlocked
                .getValue()) {
            Toast.makeText(activity, "Feature unlocked.", Toast.LENGTH_SHORT).show();
        }
        // This repost happens on every close, whether or not a reward was earned.
        activity.handler.postDelayed(activity.adRunnable, activity.adIntervalMillis);
    }
}
