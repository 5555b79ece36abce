/*
 * Stores a user's seek bar position as the track's program level and unmutes the track through the
 * panel's reset method.
 */
package app.game.ui;

import android.widget.ImageButton;
import android.widget.SeekBar;

public class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
  public final TrackPanel panel;
  public final MixerModel.MixerTrack track;
  public final ImageButton button;
  public final SeekBar bar;

  public VolumeSeekListener(
      TrackPanel panel,
      MixerModel.MixerTrack track,
      ImageButton button,
      SeekBar bar
  ) {
    this.panel = panel;
    this.track = track;
    this.button = button;
    this.bar = bar;
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    // Only user drags count here; resetTrack sets the bar itself, and that call reports fromUser
    // false, so returning stops recursion.
    if (!fromUser) {
      return;
    }
    track.program = progress;
    // Dragging a muted track's bar to 40 sets program to 40, clears selected and deactivates the
    // button.
    panel.resetTrack(button, bar, track);
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {

  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {

  }

}
