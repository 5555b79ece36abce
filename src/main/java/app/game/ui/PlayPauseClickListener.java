/*
 * Click listener that toggles playback: it calls nPause when the activity's playing flag is set
 * and nPlay otherwise, so the outcome depends on that flag being current.
 */
package app.game.ui;

import android.view.View;

import com.pritetor.tabflow.activities.game.GameActivity;

public final class PlayPauseClickListener implements View.OnClickListener {
    public final GameActivity activity;

    public PlayPauseClickListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View __) {
        if (activity.playing) {
            activity.nPause();
        } else {
            activity.nPlay();
        }
    }
}
