/*
 * Raw LiveData observer that passes each new value to gameProgress.setEnd; a value that is not a
 * Float makes the cast throw ClassCastException.
 */
package app.game.ui;

import androidx.lifecycle.Observer;

import com.pritetor.tabflow.activities.game.GameActivity;

public final class SliderEndObserver implements Observer {
    public final GameActivity activity;

    public SliderEndObserver(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        activity.gameProgress.setEnd((Float) o);
    }
}
