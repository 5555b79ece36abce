/*
 * Drives the settings screen opened from the main menu and checks where its values end up. Two
 * seek-bar settings are changed and confirmed; then opening the demo tab runs the loading screen,
 * whose game-creation call is taken over by the Engine shadow. The shadow keeps the serialized
 * playback info and the max speed in static fields, and the test parses the bytes back to check
 * the values. Other tests cover the MIDI synth list reached from the Search menu and the Help
 * page.
 */
package com.pritetor.tabflow.activities.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.SeekBar;

import androidx.preference.PreferenceManager;

import app.model.PlaybackInfo;

import com.pritetor.tabflow.AppTest;
import com.pritetor.tabflow.activities.help.HelpActivity;
import com.pritetor.tabflow.activities.main.MainActivity;
import com.pritetor.tabflow.activities.splash.LoadGameActivity;
import com.pritetor.tabflow.free.R;

import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The engine's nCreateGame is caught by a shadow, so this class runs in a sandbox of its own where
 * LoadGameActivity and TabFlow are instrumented (TabFlow's loadLibrary becomes a no-op there).
 */
@Config(instrumentedPackages = {"com.pritetor.tabflow.TabFlow",
        "com.pritetor.tabflow.activities.splash.LoadGameActivity"}, shadows = SettingsTest.Engine.class)
public class SettingsTest extends AppTest {

    @Implements(LoadGameActivity.class)
    public static class Engine extends ShadowActivity {
        /**
         * Static so the test can read the values after the activity made the call; each call
         * overwrites them.
         */
        static byte[] playbackInfo;
        static float maxSpeed;

        @Implementation
        protected boolean nCreateGame(byte[] info, byte[] tabData, float max) {
            playbackInfo = info;
            maxSpeed = max;
            // Returns true as the creation result, so loading carries on as after a game was
            // created.
            return true;
        }
    }

    /** Picks Settings in the current menu of the main screen and starts it. */
    private static SettingsActivity openSettings(MainActivity main) {
        // The menu's Settings item must start SettingsActivity; the intent it sends is checked and
        // then used to start it.
        shadowOf(main).clickMenuItem(R.id.action_settings);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        return start(SettingsActivity.class, intent);
    }

    private static void click(Activity activity, String text) {
        View view = withText(activity.getWindow().getDecorView(), text);
        // The text itself is often not the clickable view, so the walk goes up to the nearest
        // ancestor with a click listener.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    /** Sets the seek bar of the setting with this title and confirms. */
    private static void set(SettingsActivity settings, String title, int value) {
        click(settings, title);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((SeekBar) shadowOf(dialog).getView()).setProgress(value);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
    }

    @Test
    public void changedSettingsReachWhatTheGameIsLoadedWith() throws Exception {
        MainActivity main = startMain();
        SettingsActivity settings = openSettings(main);
        assertEquals("Settings", settings.getTitle().toString());
        set(settings, "Max scroll speed", 8);
        set(settings, "Analyzer delay", 150);
        // The analyzer delay is saved under analyzer_delay as soon as the dialog is confirmed.
        assertEquals(150, PreferenceManager.getDefaultSharedPreferences(settings).getInt("analyzer_delay", 0));
        assertTrue(texts(settings.getWindow().getDecorView()).containsAll(
                List.of("Max scroll speed", "8", "Analyzer delay", "150", "Note hit window", "200")));
        shadowOf(settings).clickMenuItem(android.R.id.home);
        assertTrue(settings.isFinishing());

        // Clicking the demo row starts the loading screen; startLoading then runs it with that
        // intent, which calls the shadowed nCreateGame.
        click(main, "Canon in C");
        startLoading(shadowOf(main).getNextStartedActivity());
        PlaybackInfo info = PlaybackInfo.DEFAULT_INSTANCE.getParserForType().parseFrom(Engine.playbackInfo);
        // The saved analyzer delay arrives as tickOffset, and the note hit window as tickDuration.
        assertEquals(150, info.tickOffset);
        assertEquals(200, info.tickDuration);
        // game_max_speed 400px + 8 x game_max_speed_incr_step 40px
        assertEquals(720f, Engine.maxSpeed, 0f);
    }

    @Test
    public void synthListFromTheSearchMenuStartsWithTheBuiltInSynth() {
        MainActivity main = startMain();
        // Opening Search first makes Settings come from that destination's menu.
        click(main, "Search");
        SettingsActivity settings = openSettings(main);
        click(settings, "MIDI synth");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Built-in Synth", dialog.getListView().getAdapter().getItem(0).toString());
        // Opening the list stores the built-in synth as the default choice, and it is listed
        // first.
        assertEquals("Built-in Synth", PreferenceManager.getDefaultSharedPreferences(settings).getString("midi_synth", null));
        dialog.dismiss();
        settings.onBackPressed();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void helpOpensTheHelpPage() throws Exception {
        SettingsActivity settings = openSettings(startMain());
        click(settings, "Help");
        HelpActivity help = start(HelpActivity.class, shadowOf(settings).getNextStartedActivity());
        assertEquals("Help", help.getTitle().toString());
        WebView page = help.findViewById(R.id.web_view);
        assertEquals("file:///android_asset/html/help.html", shadowOf(page).getLastLoadedUrl());
        // The asset behind the loaded URL has the Playing section.
        assertTrue(new String(help.getAssets().open("html/help.html").readAllBytes()).contains("<h2>Playing</h2>"));
        shadowOf(help).clickMenuItem(android.R.id.home);
        assertTrue(help.isFinishing());
    }
}
