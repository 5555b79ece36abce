/*
 * Animator listener that sets the activity's topButtons to GONE when an animation ends, so
 * afterwards the buttons no longer take up layout space.
 */
package app.game.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.pritetor.tabflow.activities.game.GameActivity;

public class HideViewAnimatorListener extends AnimatorListenerAdapter {

    public final GameActivity activity;

    public HideViewAnimatorListener(GameActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.topButtons.setVisibility(View.GONE);
    }
}
