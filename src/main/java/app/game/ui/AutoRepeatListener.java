/*
 * Forwards each checked-state change of a compound button straight to the activity's auto-repeat
 * setter, passing the new checked value unchanged and keeping no state of its own.
 */
package app.game.ui;

import android.widget.CompoundButton;

import com.pritetor.tabflow.activities.game.GameActivity;

public final class AutoRepeatListener implements CompoundButton.OnCheckedChangeListener
{
    public final GameActivity activity;

    public AutoRepeatListener(GameActivity activity)
    {
        this.activity = activity;
    }

    @Override public final void onCheckedChanged(CompoundButton button, boolean isChecked)
    {
        activity.nSetAutoRepeat(isChecked);
    }
}
