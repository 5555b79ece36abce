/*
 * ViewModel that keeps mixer screen state as LiveData: playback progress, the selected track
 * position, the track list and the start and end values, plus a plain speed field. populateTracks
 * wraps each track of an AppContext in a MixerTrack numbered from 0 and publishes the list.
 */
package app.game.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.billing.PlaybackStore;
import app.midi.Instrument;
import app.model.AppContext;
import app.model.Track;

import java.util.ArrayList;
import java.util.List;

public class MixerModel extends ViewModel {

    public MutableLiveData<Integer> progress;
    public MutableLiveData<Integer> selectedPosition;
    public MutableLiveData<List<MixerTrack>> trackList;
    public MutableLiveData<Float> startValue;
    public MutableLiveData<Float> endValue;
    public PlaybackStore playbackStore;
    public float speed;

    public MixerModel() {
        progress = new MutableLiveData<>();
        // The progress starts at 0, and start and end start at -1, until real values are set.
        progress.setValue(0);
        selectedPosition = new MutableLiveData<>();
        trackList = new MutableLiveData<>();
        startValue = new MutableLiveData<>(-1f);
        endValue = new MutableLiveData<>(-1f);
    }

    public void populateTracks(AppContext context) {
        List<MixerTrack> mixerTracks = new ArrayList<>();
        int index = 0;
        for (Track t : context.tracks) {
            // Numbers follow the order of context.tracks, so the first track gets 0; setValue
            // below must run on the main thread.
            mixerTracks.add(new MixerTrack(t, index++));
        }
        trackList.setValue(mixerTracks);
    }

    public void selectPosition(int position) {
        // postValue works from any thread and delivers on the main thread; if several posts arrive
        // before delivery, only the last is seen.
        selectedPosition.postValue(position);
    }

    public void setSpeed(float speed) {
        // speed is a plain field rather than LiveData, so no observer hears of changes.
        this.speed = speed;
    }

    /**
     * Wraps one Track for the mixer list with its position, a selection flag and a program number.
     */
    public static class MixerTrack {
        public final Track track;
        public boolean selected = false;
        public int program;
        public int index;

        public MixerTrack(Track track, int index) {
            this.index = index;
            this.track = track;
            // The program is copied when the wrapper is made, so later changes to either this
            // field or the track settings do not reach the other.
            this.program = track.settings().program;
        }

        public String getInstrumentName() {
            // Drum tracks report Drums whatever their instrument value.
            if (track.settings().drums)
                return "Drums";

            // The instrument value is used as an index into the 128-entry INSTRUMENTS list, so
            // values outside 0 to 127 throw IndexOutOfBoundsException.
            return Instrument.INSTRUMENTS.get(track.settings().instrument).name;
        }
    }
}
