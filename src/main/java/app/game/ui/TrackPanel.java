/*
 * Holds a track list loaded from a playback store, plus the view that shows it. The constructor
 * puts the store on the model before loading, so the model and the panel share one store. Hiding
 * the panel saves the list back and then fades the view out.
 */
package app.game.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;

import app.billing.PlaybackStore;

import java.util.List;

public class TrackPanel {
  public View view;
  public List<MixerModel.MixerTrack> tracks;
  public final MixerModel model;

  public TrackPanel(
      MixerModel mixerModel,
      PlaybackStore playbackStore,
      View view
  ) {
    mixerModel.playbackStore = playbackStore;
    this.view = view;
    this.model = mixerModel;
    this.tracks = mixerModel.playbackStore.loadTracks();
  }

  public void hidePanel() {
    // Saving happens before the fade starts, so changes are stored even if the animation is cut
    // short.
    model.playbackStore.saveTracks(tracks);
    view.animate().
        alpha(0f)
        .setDuration(300)
        .setListener(
            new AnimatorListenerAdapter() {
              @Override
              public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
              }
            });
  }

  public final void resetTrack(
      ImageButton button,
      SeekBar bar,
      MixerModel.MixerTrack track
  ) {
    track.selected = false;
    button.setActivated(false);
    // A programmatic setProgress reports fromUser false, so the volume seek listener ignores this
    // call instead of recursing.
    bar.setProgress(track.program);
  }

}
