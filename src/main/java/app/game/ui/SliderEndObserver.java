package app.game.ui;

import com.pritetor.tabflow.activities.game.GameActivity;

public final class SliderEndObserver implements c.o.r {
    public final GameActivity activity;

    public SliderEndObserver(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object o) {
        // Any value that is not a Float throws ClassCastException here.
        activity.gameProgress.setEnd((Float) o);
    }
}
