/*
 * Click listener that rewinds playback through nRewind and then sets the gameProgress bar to 0, so
 * the display matches the rewound position.
 */
package app.game.ui;

import android.view.View;

import com.pritetor.tabflow.activities.game.GameActivity;

public final class RewindClickListener implements View.OnClickListener {

    public final GameActivity activity;

    public RewindClickListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View __) {
        activity.nRewind();
        activity.gameProgress.setProgress(0);
    }
}
