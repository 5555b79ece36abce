package app.game.ui;

import android.media.midi.MidiDevice;
import android.media.midi.MidiManager;

import com.pritetor.tabflow.activities.game.GameActivity;

public class MidiOpenListener implements MidiManager.OnDeviceOpenedListener {
    public final GameActivity activity;

    public MidiOpenListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDeviceOpened(MidiDevice device) {
        // A failed open calls back with null: the built-in synth plays instead.
        if (device == null) {
            activity.nInitMidi(false);
            return;
        }
        activity.midiDevice = device;
        // Only input port 0 is opened. Any other ports on the device are ignored.
        activity.midiInputPort = device.openInputPort(0); // Only the first port
        // The 1,024-byte buffer is set before native init, so it is ready when MIDI output starts.
        activity.audioBuffer = new byte[1024];

        activity.nInitMidi(true);
    }
}
