/*
 * For each observed index, reloads the track list from the view model's store, shows that track's
 * instrument name and name, and then tells the activity to select the index.
 */
package app.game.ui;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.pritetor.tabflow.activities.game.GameActivity;

public final class TrackSelectObserver implements Observer<Integer> {
  public final GameActivity activity;
  public final TextView title;
  public final TextView subtitle;

  public TrackSelectObserver(
      GameActivity activity,
      TextView title,
      TextView subtitle
  ) {
    this.activity = activity;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  public final void onChanged(Integer index) {
    // The index must lie within the loaded list, or get throws.
    MixerModel.MixerTrack track = activity.viewModel.playbackStore.loadTracks().get(index);
    title.setText(track.getInstrumentName());
    subtitle.setText(track.track.name);
    activity.nSelectTrack(index);
  }
}
