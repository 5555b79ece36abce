/*
 * Click listener that pauses playback if it is running and fades the activity's trackSelector
 * panel in over 400 ms.
 */
package app.game.ui;

import android.view.View;

import com.pritetor.tabflow.activities.game.GameActivity;

public final class ShowPanelClickListener implements View.OnClickListener {
    public final GameActivity activity;

    public ShowPanelClickListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View __) {
        if (activity.playing) {
            activity.nPause();
        }
        TrackPanel panel = activity.trackSelector;
        // Alpha is set to 0 before the panel is made visible, so it does not flash fully opaque.
        // setListener(null) clears any listener left on the view's reused animator.
        panel.view.setAlpha(0f);
        panel.view.setVisibility(View.VISIBLE);
        panel.view.animate()
                .alpha(1f)
                .setDuration(400)
                .setListener(null);
    }
}
