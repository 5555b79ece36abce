/*
 * Resets the segment line on click by collapsing both bracket drawables, redrawing the progress
 * view, and then calling the activity's reset method.
 */
package app.game.ui;

import android.view.View;

import com.pritetor.tabflow.activities.game.GameActivity;
import com.pritetor.tabflow.activities.game.GameProgress;

public final class ResetLineListener implements View.OnClickListener
{
    public final GameActivity activity;

    public ResetLineListener(GameActivity activity)
    {
        this.activity = activity;
    }

    @Override public final void onClick(View view)
    {
        GameProgress progress = activity.gameProgress;
        // Zero bounds give each bracket no area, so it draws nothing until new bounds are set.
        progress.startBracketDrawable.setBounds(0, 0, 0, 0);
        progress.endBracketDrawable.setBounds(0, 0, 0, 0);
        progress.invalidate();
        activity.nResetSegLine();
    }
}
