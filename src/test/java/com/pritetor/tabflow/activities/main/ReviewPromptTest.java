/*
 * Checks when the main screen asks for a rating and where the rate action leads. Each test sets
 * the application's lastPlayDuration before the activity is created, so the main screen starts as
 * if a play session of that length had just ended. Each comeBack runs the lifecycle back to
 * resume, and the counter, cool-down and opt-out stored in default shared preferences decide
 * whether the prompt shows. Teardown destroys the activity and restores the duration that was
 * there before, so later tests see their own value.
 */
package com.pritetor.tabflow.activities.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.Toolbar;

import com.pritetor.tabflow.AppTest;
import com.pritetor.tabflow.TabFlow;
import com.pritetor.tabflow.free.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class ReviewPromptTest extends AppTest {
    /**
     * The store link for this package; WEB is the same page over https, used when nothing handles
     * the market scheme.
     */
    private static final String MARKET = "market://details?id=com.pritetor.tabflow.free";
    private static final String WEB =
            "https://play.google.com/store/apps/details?id=com.pritetor.tabflow.free";

    /**
     * Kept so that the helpers can drive the lifecycle and teardown can destroy the activity.
     */
    private ActivityController<MainActivity> main;
    private long played;

    @After
    public void finish() {
        // Null if a test failed before startAfterPlay ran, in which case there is nothing to
        // destroy or restore.
        if (main != null) {
            main.pause().stop().destroy();
            ((TabFlow) main.get().getApplication()).lastPlayDuration = played;
        }
    }

    /** Starts My Tabs as after a finished play session of the given length (restored after). */
    private MainActivity startAfterPlay(long millis) {
        // buildActivity does not run onCreate, so the application can be reached and its field set
        // before the main screen reads it.
        main = Robolectric.buildActivity(MainActivity.class);
        TabFlow app = (TabFlow) main.get().getApplication();
        played = app.lastPlayDuration;
        app.lastPlayDuration = millis;
        main.setup();
        settle();
        return main.get();
    }

    /** The user leaves My Tabs (to a game) and comes back. */
    private void comeBack() {
        // Goes through restart, the path taken when returning to this activity from another one.
        main.pause().stop().restart().start().resume();
        settle();
    }

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(main.get().getApplicationContext());
    }

    /**
     * Null when no dialog shows this text, which is how the tests assert that no prompt appeared.
     */
    private Dialog prompt() {
        return dialogWith("Rate this app");
    }

    private void press(int which) {
        ((AlertDialog) prompt()).getButton(which).performClick();
        settle();
    }

    @Test
    public void promptShowsOnFourthQualifyingResumeAndRateNowOpensStore() {
        // 300000 ms, five minutes, is a qualifying session; the setup resume plus three comebacks
        // make four, and the prompt appears only on the third comeBack.
        MainActivity activity = startAfterPlay(300000L);
        comeBack();
        comeBack();
        assertNull(prompt());
        comeBack();
        assertNotNull(prompt());
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(Uri.parse(MARKET), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void shortSessionsDoNotCount() {
        // One millisecond short of five minutes: no resume counts, and the counter stays at 0.
        startAfterPlay(299999L);
        for (int i = 0; i < 4; i++) comeBack();
        assertNull(prompt());
        assertEquals(0, prefs().getInt("REVIEW_WORTHY_COUNT", 0));
    }

    @Test
    public void laterWaitsAndResetsNoThanksStopsForGood() {
        startAfterPlay(300000L);
        // Three comebacks reach the fourth qualifying resume, so the prompt is showing when Later
        // is pressed.
        for (int i = 0; i < 3; i++) comeBack();
        long before = System.currentTimeMillis();
        press(AlertDialog.BUTTON_NEUTRAL);
        assertEquals(0, prefs().getInt("REVIEW_WORTHY_COUNT", -1));
        long coolDown = prefs().getLong("REVIEW_PROMPT_COOL_DOWN", 0);
        // The cool-down is set 72 hours after the press; the one-hour margin covers the time spent
        // in the test.
        assertTrue(coolDown >= before + 72 * 3600000L && coolDown < before + 73 * 3600000L);
        for (int i = 0; i < 4; i++) comeBack();
        assertNull(prompt());
        // the resumes still counted: once the cool-down has passed, the prompt is back
        prefs().edit().putLong("REVIEW_PROMPT_COOL_DOWN", before).commit();
        comeBack();
        press(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(prefs().getBoolean("NEVER_REVIEW", false));
        for (int i = 0; i < 4; i++) comeBack();
        assertNull(prompt());
    }

    @Test
    public void rateAppInBothMenusOpensStoreFallingBackToWeb() {
        // A zero duration keeps the prompt away, so only the menu actions are tested.
        MainActivity activity = startAfterPlay(0);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_rate_app, 0));
        assertEquals(Uri.parse(MARKET), shadowOf(activity).getNextStartedActivity().getData());
        // Switching to Search rebuilds the toolbar menu, and the rate action must still be in it
        // there.
        withText(activity.bottomNav, "Search").performClick();
        settle();
        assertEquals("Search", activity.getTitle().toString());
        // With activity checks on, starting an intent that nothing resolves fails, which makes the
        // market link fail and forces the web fallback.
        shadowOf(activity.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // nothing handles market:// here, a browser handles the https page
        shadowOf(activity.getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(WEB)), browser);
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_rate_app, 0));
        assertEquals(Uri.parse(WEB), shadowOf(activity).getNextStartedActivity().getData());
    }
}
