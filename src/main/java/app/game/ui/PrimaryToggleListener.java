/*
 * On click, clears the activity's marking if the view is activated, and otherwise starts setting a
 * marking end with true; the secondary listener passes false.
 */
package app.game.ui;

import android.view.View;

import com.pritetor.tabflow.activities.game.GameActivity;

public final class PrimaryToggleListener implements View.OnClickListener
{
    public final GameActivity activity;

    public PrimaryToggleListener(GameActivity activity)
    {
        this.activity = activity;
    }

    @Override public final void onClick(View view)
    {
        if (view.isActivated()) activity.clearMarking();
        else activity.setMarkingEnd(true);
    }
}
