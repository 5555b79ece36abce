/*
 * Click listener that hides the given TrackPanel, whichever view was clicked.
 */
package app.game.ui;

import android.view.View;

public final class ControlClickListener implements View.OnClickListener {
    public final TrackPanel target;

    public ControlClickListener(TrackPanel target) {
        this.target = target;
    }

    @Override
    public final void onClick(View __) {
        target.hidePanel();
    }
}
