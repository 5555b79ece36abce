/*
 * Drives the game screen through clicks, touches and frame steps, then checks its state against
 * the engine: play, pause, seek and rewind, the track panel, loop brackets, the microphone
 * permission, a failed MIDI open and the play statistics saved on back. Setup stores a tab parsed
 * from song.gp5, runs the loading screen with that tab's id, and starts the game activity from the
 * intent the loading screen issued. The choreographer stays paused, so time and frames move only
 * when a test calls frames(), which keeps each assertion tied to a known amount of clock. Touches
 * are built with the current uptime and sent straight to the target view.
 */
package com.pritetor.tabflow.activities.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.analytics.DatabaseHolder;
import app.analytics.Tab;
import app.game.ui.MidiOpenListener;
import app.game.ui.MixerModel;

import com.pritetor.tabflow.AppTest;
import com.pritetor.tabflow.TabFlow;
import com.pritetor.tabflow.activities.splash.LoadGameActivity;
import com.pritetor.tabflow.free.R;
import com.pritetor.tabflow.tab.io.TabFileLoader;

import org.apache.commons.io.IOUtils;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** The game screen over the engine stand-in, with song.gp5 (Guitar, Bass, Drums) opened. */
public class GameActivityTest extends AppTest {

    /**
     * The row inserted in setup; its id is passed to the loading screen and used to find the row
     * again in the statistics query.
     */
    private Tab tab;
    private GameActivity game;

    /** Opens the tab as the app does: the loading screen, then the game screen it starts. */
    @Before
    public void open() throws Exception {
        settle();
        // Reads the whole classpath resource into bytes, parses it and turns the result into the
        // Tab that is inserted next, so the loading screen can find the tab by id.
        tab = TabFileLoader.load(IOUtils.toByteArray(getClass().getResourceAsStream("/song.gp5"))).createEvent();
        DatabaseHolder.INSTANCE.database.getDao().insertAll(tab);
        LoadGameActivity load = startLoading(new Intent().putExtra("TAB_LOCAL_ID", tab.id));
        Intent next = shadowOf(load).getNextStartedActivity();
        assertEquals(tab.id, (Long) next.getLongExtra("TAB_LOCAL_ID", 0));
        // the game's frame callback posts itself again: frames then run per 15 ms of clock only
        ShadowChoreographer.setPaused(true);
        game = start(GameActivity.class, next);
        // Two frames let the first layout and frame callbacks run, so the surface view already has
        // a size when it is read on the next lines.
        frames(2);
        View surface = game.findViewById(R.id.surface_view);
        // Emitting a surface change with the laid-out width and height gives the track view a
        // drawing size, as a real surface would on creation.
        shadowOf((TrackSurfaceView) surface).getFakeSurfaceHolder()
                .emitSurfaceChanged(0, surface.getWidth(), surface.getHeight());
    }

    /**
     * Each step advances the main looper clock by 16 ms, more than one frame period, and runs
     * whatever came due; frames(25), for example, moves time on by 400 ms.
     */
    private static void frames(int count) {
        for (int i = 0; i < count; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /**
     * Down time and event time are both now, and the meta state is 0; the event goes to this view
     * only, not through the window.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /**
     * One move at the midpoint between down and up: a stroke from (20, 100) to (200, 110) moves
     * through (110, 105).
     */
    private static void stroke(View view, float x0, float y0, float x1, float y1) {
        touch(view, MotionEvent.ACTION_DOWN, x0, y0);
        touch(view, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2);
        touch(view, MotionEvent.ACTION_UP, x1, y1);
    }

    /**
     * Returns the resource id that the play button's current drawable was created from, so it can
     * be compared with the platform play and pause icons.
     */
    private int icon() {
        return shadowOf(game.playButton.getDrawable()).getCreatedFromResId();
    }

    /**
     * Runs a full play cycle through one engine session, so each step starts from the position the
     * previous step left.
     */
    @Test
    public void playPauseSeekAndRewindFollowTheEngine() {
        GameProgress bar = game.gameProgress;
        game.playButton.performClick();
        frames(25);
        int progress = bar.getProgress();
        // A positive progress after 400 ms of clock shows that the engine really advanced while
        // playing.
        assertTrue(game.playing && progress > 0);
        assertEquals(android.R.drawable.ic_media_pause, icon());
        assertEquals(View.GONE, game.topButtons.getVisibility());

        game.playButton.performClick();
        frames(25);
        assertFalse(game.playing);
        assertEquals(android.R.drawable.ic_media_play, icon());
        assertEquals(View.VISIBLE, game.topButtons.getVisibility());
        // Progress read after the pause must stay the same over five more frames, which shows the
        // engine stopped.
        progress = bar.getProgress();
        frames(5);
        assertEquals(progress, bar.getProgress());

        // a tap on the track plays; dragging the bar pauses and seeks the engine there
        touch(game.findViewById(R.id.surface_view), MotionEvent.ACTION_DOWN, 50, 50);
        touch(game.findViewById(R.id.surface_view), MotionEvent.ACTION_UP, 50, 50);
        frames(25);
        assertTrue(game.playing);
        // Touching the bar at its last pixel seeks to the end, which the assertion on max below
        // relies on.
        touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth() - 1, 5);
        touch(bar, MotionEvent.ACTION_UP, bar.getWidth() - 1, 5);
        frames(25);
        assertFalse(game.playing);
        assertEquals(bar.getMax(), bar.getProgress());

        // from the end, with auto-repeat off, playing stops at once
        game.playButton.performClick();
        frames(3);
        assertFalse(game.playing);
        game.rewindButton.performClick();
        frames(3);
        // Rewind puts the bar back to 0 from the end position left by the seek.
        assertEquals(0, bar.getProgress());
    }

    /**
     * Opens the track panel, mutes the bass, then selects it and checks that the selection and the
     * mute reach the view model only when the panel closes.
     */
    @Test
    public void trackPanelSelectsAndMutesTracks() {
        game.findViewById(R.id.instrument_spinner).performClick();
        frames(30);
        ViewGroup rows = game.findViewById(R.id.track_selector_list);
        List<String> texts = texts(rows);
        // Each row gives three texts, so the third row starts at index 6: number, instrument,
        // name.
        assertEquals(Arrays.asList("01", "Guitar"), texts.subList(0, 2));
        assertEquals(Arrays.asList("03", "Drums", "Drums"), texts.subList(6, 9));
        View bass = rows.getChildAt(1);
        // The bass row's instrument text is kept to compare with what the spinner shows after
        // selection.
        String bassInstrument = ((TextView) bass.findViewById(R.id.text_inst)).getText().toString();

        // A one-element array lets the observer lambda store the latest list it received.
        List<?>[] saved = new List<?>[1];
        game.viewModel.trackList.observe(game, tracks -> saved[0] = tracks);
        // An active owner gets the current value as soon as it subscribes, so the slot is cleared
        // to catch only later emissions.
        saved[0] = null;
        bass.findViewById(R.id.volume_button).performClick();
        assertTrue(bass.findViewById(R.id.volume_button).isActivated());
        // Muting also drops the row's volume bar to 0.
        assertEquals(0, ((android.widget.SeekBar) bass.findViewById(R.id.volume_bar)).getProgress());
        assertNull(saved[0]); // the engine hears of it when the panel closes

        bass.findViewById(R.id.text_group).performClick();
        frames(30);
        // After the panel closes, the emitted list has the bass, at index 1, marked as selected.
        assertTrue(((MixerModel.MixerTrack) saved[0].get(1)).selected);
        assertEquals(View.GONE, game.trackList.getVisibility());
        assertEquals(1, game.viewModel.selectedPosition.getValue().intValue());
        // The spinner now shows the bass row's instrument followed by its name.
        assertEquals(Arrays.asList(bassInstrument, "Bass"), texts(game.findViewById(R.id.instrument_spinner)));
    }

    @Test
    public void drawnStrokesSetTheLoopBrackets() {
        GameProgress bar = game.gameProgress;
        FingerView finger = game.fingerView;
        // Auto-repeat plus the left flag shows the finger overlay with the help text for marking
        // the start.
        game.cycleButton.performClick();
        game.leftFlagButton.performClick();
        frames(25);
        assertEquals(View.VISIBLE, finger.getVisibility());
        assertEquals(game.getString(R.string.mark_beginning_help_msg), game.fingerHelpText.getText().toString());

        stroke(finger, 20, 100, 200, 110); // wider than tall: no line
        assertFalse(game.autoRepeatSwitch.isChecked());
        // A start fraction of -1 means that no start bracket is set.
        assertEquals(-1f, bar.startFraction, 0f);

        // A vertical stroke at a quarter of the overlay's width sets the start at 0.25 and turns
        // auto-repeat on.
        stroke(finger, finger.getWidth() / 4f, 50, finger.getWidth() / 4f, 300);
        assertTrue(game.autoRepeatSwitch.isChecked());
        assertEquals(0.25f, bar.startFraction, 0.01f);
        // The start bracket's right edge lands at a quarter of the bar's width, within 1 px.
        assertEquals(bar.getWidth() / 4, bar.startBracketDrawable.getBounds().right, 1);

        game.rightFlagButton.performClick();
        assertEquals(game.getString(R.string.mark_ending_help_msg), game.fingerHelpText.getText().toString());
        stroke(finger, finger.getWidth() * 0.75f, 50, finger.getWidth() * 0.75f, 300);
        assertEquals(0.75f, bar.endFraction, 0.01f);
        // The end bracket's left edge is at 75% of the bar's width; the cast truncates the same
        // way the bar's own layout would.
        assertEquals((int) (bar.getWidth() * 0.75f), bar.endBracketDrawable.getBounds().left, 1);

        game.findViewById(R.id.reset_button).performClick();
        // Reset empties the bounds of both brackets, so neither is drawn.
        assertTrue(bar.startBracketDrawable.getBounds().isEmpty() && bar.endBracketDrawable.getBounds().isEmpty());
    }

    @Test
    public void micFollowsTheRecordAudioAnswer() {
        // The game asks for the microphone permission on start, and the request is checked here
        // before any answer is given.
        assertEquals("android.permission.RECORD_AUDIO",
                shadowOf(game).getLastRequestedPermission().requestedPermissions[0]);
        // A denial leaves the analyzer flag unset, so its value stays null rather than false.
        game.onRequestPermissionsResult(200, game.permissions, new int[] {PackageManager.PERMISSION_DENIED});
        assertNull(game.analyzerEnabled.getValue());
        game.onRequestPermissionsResult(200, game.permissions, new int[] {PackageManager.PERMISSION_GRANTED});
        // A grant sets the flag to true and enables the mic button.
        assertTrue(game.analyzerEnabled.getValue() && game.micButton.isEnabled());
    }

    @Test
    public void aFailedMidiOpenLeavesTheBuiltInSynth() {
        new MidiOpenListener(game).onDeviceOpened(null); // the platform's answer when the open fails
        assertNull(game.midiDevice);
        // Playback still starts after the failed open, with no MIDI device set.
        game.playButton.performClick();
        frames(3);
        assertTrue(game.playing);
    }

    @Test
    public void backAddsTheSessionToThePlayStats() {
        // Advances the clock by 80 ms before leaving, so the session has a length.
        frames(5);
        game.onBackPressed();
        settle();
        long session = ((TabFlow) game.getApplication()).lastPlayDuration;
        assertTrue(session > 0);
        assertTrue(game.isFinishing());
        // The tab's row must hold exactly this one session as its total duration and a play count
        // of 1; try-with-resources closes the cursor.
        try (Cursor row = DatabaseHolder.INSTANCE.database.writable().rawQuery(
                "SELECT total_play_duration, total_times_played FROM tabs WHERE id = ?",
                new String[] {String.valueOf(tab.id)})) {
            assertTrue(row.moveToFirst());
            assertEquals(session, row.getLong(0));
            assertEquals(1, row.getLong(1));
        }
    }
}
