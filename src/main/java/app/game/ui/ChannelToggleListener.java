/*
 * Opens or closes the activity's setting group on click. If the clicked view is activated, the
 * group slides out and the setting button is deactivated; otherwise playback is paused if running,
 * the group slides in and the setting button is activated.
 */
package app.game.ui;

import android.view.View;

import com.pritetor.tabflow.activities.game.GameActivity;

public final class ChannelToggleListener implements View.OnClickListener
{
    public final GameActivity activity;

    public ChannelToggleListener(GameActivity activity)
    {
        this.activity = activity;
    }

    @Override public final void onClick(View view)
    {
        if (view.isActivated())
        {
            activity.slideOut(activity.settingGroup, true);
            activity.settingButton.setActivated(false);
        }
        else
        {
            if (activity.playing) activity.nPause();
            activity.slideIn(activity.settingGroup, true);
            activity.settingButton.setActivated(true);
        }
    }
}
