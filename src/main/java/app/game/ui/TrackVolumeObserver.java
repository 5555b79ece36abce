/*
 * Pushes an observed track list to the activity. For each track it clears solo, then sets the
 * volume to 0 if the track is selected and to its program level otherwise.
 */
package app.game.ui;

import androidx.lifecycle.Observer;

import com.pritetor.tabflow.activities.game.GameActivity;

import java.util.List;

public final class TrackVolumeObserver implements Observer<List<MixerModel.MixerTrack>>
{
    public final GameActivity activity;

    public TrackVolumeObserver(GameActivity activity)
    {
        this.activity = activity;
    }

    @Override public final void onChanged(List<MixerModel.MixerTrack> tracks)
    {
        for (MixerModel.MixerTrack track : tracks)
        {
            activity.nSetSolo(track.index, false);
            // Selected means muted, so a muted track with program 70 gets volume 0 but keeps 70
            // for later.
            if (track.selected) activity.nSetVolume(track.index, 0);
            else activity.nSetVolume(track.index, track.program);
        }
    }
}
