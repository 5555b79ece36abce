package app.billing;

import app.game.ui.MixerModel;

import java.util.List;

/**
 * Holds the mixer's track list; the track panel loads it when it opens and saves it back when it
 * hides.
 */
public interface PlaybackStore {
    List<MixerModel.MixerTrack> loadTracks();

    void saveTracks(List<MixerModel.MixerTrack> tracks);
}
