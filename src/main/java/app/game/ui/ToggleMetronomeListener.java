/*
 * Checked-change listener that passes the new checked state to nToggleMetronome, so the metronome
 * follows the switch whether the user or code changed it.
 */
package app.game.ui;

import android.widget.CompoundButton;

import com.pritetor.tabflow.activities.game.GameActivity;

public final class ToggleMetronomeListener implements CompoundButton.OnCheckedChangeListener {
    public final GameActivity activity;

    public ToggleMetronomeListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton __, boolean isChecked) {
        activity.nToggleMetronome(isChecked);
    }
}
