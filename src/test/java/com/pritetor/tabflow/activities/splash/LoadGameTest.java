/*
 * Robolectric tests of the path from the main screen into a game. In the first test a tap on the
 * "Canon in C" row makes MainActivity start an intent, which is handed to LoadGameActivity. The
 * loader must then start GameActivity with the same TAB_LOCAL_ID, finish itself, set the
 * application's app context to that tab, and stamp played_timestamp in the tabs table. Once main
 * resumes, it must list "Played recently". In the second test the loader gets an id with no tab,
 * must show "Tab not found.", and must finish when OK is pressed.
 */
package com.pritetor.tabflow.activities.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import com.pritetor.tabflow.AppTest;
import com.pritetor.tabflow.TabFlow;
import com.pritetor.tabflow.activities.game.GameActivity;
import com.pritetor.tabflow.activities.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.analytics.DatabaseHolder;

public class LoadGameTest extends AppTest {

    @Test
    public void tappingTheDemoTabOpensTheGameAndMarksItPlayed() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            settle();
            View row = withText(main.get().getWindow().getDecorView(), "Canon in C");
            // The view matched by its text has no click listener of its own, so the loop climbs
            // the parents to the nearest one that does, and that view gets the tap.
            while (!row.hasOnClickListeners()) {
                row = (View) row.getParent();
            }
            row.performClick();
            // Main is paused and stopped as if it were behind the new activity; the restart below
            // is then the point where it refreshes its list.
            main.pause().stop();

            // The exact intent MainActivity started is passed on, so the loader sees only the
            // extras the tap produced.
            LoadGameActivity loading = startLoading(shadowOf(main.get()).getNextStartedActivity());
            Intent game = shadowOf(loading).getNextStartedActivity();
            assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
            assertEquals(loading.tabLocalId, game.getLongExtra("TAB_LOCAL_ID", -1));
            assertTrue(loading.isFinishing());
            assertEquals("Canon in C", ((TabFlow) loading.getApplication()).appContext.getInfo().appId);
            // The row is read straight from the database: moveToFirst fails when there is no tab
            // with that id, and isNull fails when no played time was written.
            try (Cursor c = DatabaseHolder.INSTANCE.database.writable().rawQuery(
                    "SELECT played_timestamp FROM tabs WHERE id = ?", new String[] {"" + loading.tabLocalId})) {
                assertTrue(c.moveToFirst() && !c.isNull(0));
            }

            main.start().resume();
            settle();
            assertTrue(texts(main.get().getWindow().getDecorView()).contains("Played recently"));
        } finally {
            // Runs whether or not an assertion failed, so a failure does not leave a live activity
            // behind for later tests.
            main.pause().stop().destroy();
        }
    }

    @Test
    public void anUnknownTabShowsTabNotFoundAndOkFinishes() throws Exception {
        // 999 is an id the test expects no tab to have; the intent carries only that extra.
        LoadGameActivity loading = startLoading(new Intent().putExtra("TAB_LOCAL_ID", 999L));
        AlertDialog dialog = (AlertDialog) dialogWith("Tab not found.");
        assertNotNull(dialog);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(loading.isFinishing());
    }
}
