/*
 * Works like the primary toggle but passes false: clears the activity's marking when the view is
 * activated, and otherwise starts setting a marking end with false.
 */
package app.game.ui;

import android.view.View;

import com.pritetor.tabflow.activities.game.GameActivity;

public final class SecondaryToggleListener implements View.OnClickListener
{
    public final GameActivity activity;

    public SecondaryToggleListener(GameActivity activity)
    {
        this.activity = activity;
    }

    @Override public final void onClick(View view)
    {
        if (view.isActivated()) activity.clearMarking();
        else activity.setMarkingEnd(false);
    }
}
