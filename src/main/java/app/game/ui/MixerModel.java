package app.game.ui;

import app.billing.PlaybackStore;
import app.midi.Instrument;
import app.model.AppContext;
import app.model.Track;

import java.util.ArrayList;
import java.util.List;

public class MixerModel extends c.o.z {

    public c.o.q<Integer> tempoLive;
    public c.o.q<Integer> selectedPosition;
    public c.o.q<List<MixerTrack>> trackList;
    public c.o.q<Float> startValue;
    public c.o.q<Float> endValue;
    public PlaybackStore playbackStore;
    public float speed;

    public MixerModel() {
        tempoLive = new c.o.q<>();
        // The tempo starts at 0, and start and end start at -1, until real values are set.
        tempoLive.i(0);
        selectedPosition = new c.o.q<>();
        trackList = new c.o.q<>();
        startValue = new c.o.q<>(-1f);
        endValue = new c.o.q<>(-1f);
    }

    public void populateTracks(AppContext context) {
        List<MixerTrack> mixerTracks = new ArrayList<>();
        // Indexes follow the order of context.tracks from 0, so each MixerTrack's index is its
        // position in the list.
        int index = 0;
        for (Track t : context.tracks) {
            mixerTracks.add(new MixerTrack(t, index++));
        }
        trackList.i(mixerTracks);
    }

    public void selectPosition(int position) {
        selectedPosition.j(position);
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public static class MixerTrack {
        public final Track track;
        public boolean selected = false;
        public int program;
        public int index;

        public MixerTrack(Track track, int index) {
            this.index = index;
            this.track = track;
            this.program = track.settings().program;
        }

        public String getInstrumentName() {
            // Drum tracks always show "Drums", whatever instrument number they hold.
            if (track.settings().drums)
                return "Drums";

            // The instrument must be 0 to 127, or get throws IndexOutOfBoundsException.
            return Instrument.INSTRUMENTS.get(track.settings().instrument).name;
        }
    }
}
