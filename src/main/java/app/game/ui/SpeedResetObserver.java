/*
 * Reacts to an observed reward flag. When it is false, the speed bar moves back to the
 * resource-defined normal position and the view model speed is set from the application's stored
 * speed. A true value changes nothing.
 */
package app.game.ui;

import androidx.lifecycle.Observer;

import com.pritetor.tabflow.TabFlow;
import com.pritetor.tabflow.activities.game.GameActivity;
import com.pritetor.tabflow.free.R;

public final class SpeedResetObserver implements Observer<Boolean>
{
    public final GameActivity activity;

    public SpeedResetObserver(GameActivity activity)
    {
        this.activity = activity;
    }


    @Override public final void onChanged(Boolean rewarded)
    {
        if (!rewarded)
        {
            activity.speedBar.setProgress(activity.getResources().getInteger(R.integer.speed_bar_normal));
            activity.viewModel.setSpeed(((TabFlow)activity.getApplication()).speed);
        }
    }
}
