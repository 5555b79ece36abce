/*
 * Flips the clicked view's activated state and sends the new value to the activity's silent
 * setter, so the flag matches the last value passed. Unlike the analyzer toggle, it does not check
 * whether the view is enabled.
 */
package app.game.ui;

import android.view.View;

import com.pritetor.tabflow.activities.game.GameActivity;

public final class SilentToggleListener implements View.OnClickListener
{
    public final GameActivity activity;

    public SilentToggleListener(GameActivity activity)
    {
        this.activity = activity;
    }

    @Override public final void onClick(View view)
    {
        if (view.isActivated())
        {
            view.setActivated(false);
            activity.nSetSilent(false);
        }
        else
        {
            view.setActivated(true);
            activity.nSetSilent(true);
        }
    }
}
