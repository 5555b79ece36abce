/*
 * Slides the ad reminder text down into view when an ad is due. It does nothing if the frame
 * callback is inactive or the activity reports itself unlocked. When the slide ends,
 * AdCountdownAnimatorListener takes over the countdown.
 */
package app.game.ui;

import android.view.View;

import com.pritetor.tabflow.activities.game.GameActivity;
import com.pritetor.tabflow.free.R;

public final class AdBannerRunnable implements Runnable {

    public final GameActivity activity;

    public AdBannerRunnable(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Returning here schedules nothing further, so no reminder, countdown or ad follows from
        // this run.
        if (!activity.frameCallbackActive || activity.isUnlocked()) {
            return;
        }
        activity.adReminder.setVisibility(View.VISIBLE);
        int height = activity.adReminder.getHeight();

        // The view starts its own height above its resting place, so animating translationY to 0
        // over 300 ms slides it in; a view that has not been laid out reads height 0 and just
        // appears.
        activity.adReminder.setTranslationY(-height);
        // The first text shows 4, used both as the plural quantity and as the format argument,
        // until the countdown's ticks replace it.
        activity.adReminder.setText(activity.getResources().getQuantityString(R.plurals.ad_coming, 4, 4));

        activity.adReminder.animate()
                .translationY(0)
                .setDuration(300)
                .setListener(new AdCountdownAnimatorListener(activity))
                .start();
    }
}
