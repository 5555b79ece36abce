/*
 * Passes each observed start fraction straight to the progress view's setStart, with no conversion
 * or range check here.
 */
package app.game.ui;

import androidx.lifecycle.Observer;

import com.pritetor.tabflow.activities.game.GameActivity;

public final class StartObserver implements Observer<Float>
{
    public final GameActivity activity;

    public StartObserver(GameActivity activity)
    {
        this.activity = activity;
    }

    @Override public final void onChanged(Float fraction)
    {
        activity.gameProgress.setStart(fraction);
    }
}
