package app.game.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;

public class TrackToggleListener implements View.OnClickListener {
  public final MixerModel.MixerTrack track;
  public final SeekBar bar;
  public final ImageButton button;
  public final TrackPanel panel;

  public TrackToggleListener(
      TrackPanel panel,
      ImageButton button,
      SeekBar bar,
      MixerModel.MixerTrack track
  ) {
    this.panel = panel;
    this.button = button;
    this.bar = bar;
    this.track = track;
  }

  @Override
  public void onClick(View v) {
    // Activated means muted. Muting keeps track.program, so unmuting through resetTrack puts the
    // bar back at the earlier level.
    if (button.isActivated()) {
      panel.resetTrack(button, bar, track);
    } else {
      track.selected = true;
      button.setActivated(true);
      bar.setProgress(0);
    }
  }
}
