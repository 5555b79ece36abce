package app.game.ui;

import android.view.View;

public class TrackRemoveListener implements View.OnClickListener  {
  public final MixerModel.MixerTrack track;
  public final TrackPanel panel;

  public TrackRemoveListener(
      TrackPanel panel,
      MixerModel.MixerTrack track
  ) {
    this.panel = panel;
    this.track = track;
  }

  /**
   * Selects the track in the model by index, then the panel saves and fades out.
   */
  @Override
  public void onClick(View v) {
    panel.model.selectPosition(track.index);
    panel.hidePanel();
  }
}
