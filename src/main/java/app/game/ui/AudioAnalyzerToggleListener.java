/*
 * Flips a view's activated state on each click and calls the activity's matching start or stop
 * analyzer method, so the activated flag tracks whether the analyzer was started.
 */
package app.game.ui;

import android.view.View;

import com.pritetor.tabflow.activities.game.GameActivity;

public final class AudioAnalyzerToggleListener implements View.OnClickListener
{
    public final GameActivity activity;

    public AudioAnalyzerToggleListener(GameActivity activity)
    {
        this.activity = activity;
    }

    @Override public final void onClick(View view)
    {
        // A disabled view ignores clicks and changes nothing.
        if (view.isEnabled())
        {
            if (view.isActivated())
            {
                view.setActivated(false);
                activity.nStopAudioAnalyzer();
            }
            else
            {
                view.setActivated(true);
                activity.nStartAudioAnalyzer();
            }
        }
    }
}
