/*
 * Copies an observed boolean onto the activity's mic button enabled state.
 */
package app.game.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import com.pritetor.tabflow.activities.game.GameActivity;

public final class EnabledObserver implements Observer<Boolean>
{
    public final GameActivity activity;

    public EnabledObserver(GameActivity activity)
    {
        this.activity = activity;
    }

    @Override public final void onChanged(Boolean enabled)
    {
        activity.micButton.setEnabled(enabled);
        // Disabling also hides the button, but this observer never makes it visible again when it
        // is re-enabled.
        if (!enabled) activity.micButton.setVisibility(View.INVISIBLE);
    }
}
