/*
 * Checks how the free build behaves when billing cannot reach the Play Store. The tests cover the
 * retry dialogs, the banner, the upgrade menu item, the locked speed bar, the in-game ad timeline
 * and temporary unlocks by reward. Each test saves the shared billing LiveData fields before it
 * runs and restores them after, so a purchase made in one test does not leak into the next. Time
 * is moved forward with later, one second and one looper pass at a time, while startGame pauses
 * the choreographer so game frames only run as the clock advances.
 */
package com.pritetor.tabflow;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;

import app.billing.BillingManager;
import app.billing.BillingStates.ConnectionState;
import app.game.ui.ResultsDialog;
import com.android.billingclient.api.Purchase;
import com.pritetor.tabflow.activities.game.GameActivity;
import com.pritetor.tabflow.activities.main.MainActivity;
import com.pritetor.tabflow.activities.splash.LoadGameActivity;
import com.pritetor.tabflow.free.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The free version: billing finds no Play Store, ads show, speed control stays locked. */
public class FreeVersionTest extends AppTest {

    private static final BillingManager billing = (BillingManager) TabFlow.billing;
    /**
     * These LiveData objects live on the app-wide billing object, so their data and version are
     * copied by hand.
     */
    private final MutableLiveData<?>[] states = {billing.premiumStatus, billing.connectionState};
    private final Object[] data = new Object[2];
    private final int[] versions = new int[2];

    /** Saves the shared billing state; starts from a fresh process's connection state. */
    @Before
    public void saveBilling() {
        for (int i = 0; i < 2; i++) {
            data[i] = states[i].data;
            versions[i] = states[i].version;
        }
        billing.connectionState.i(ConnectionState.NOT_CONNECTED);
    }

    @After
    public void restoreBilling() {
        for (int i = 0; i < 2; i++) {
            states[i].data = data[i];
            states[i].version = versions[i];
        }
    }

    private static void buy(String json) throws Exception {
        // Each call builds a purchase of "premium" from JSON, with extra fields appended. The
        // tests add a pending state or an unacknowledged flag.
        billing.handlePurchase(new Purchase("{\"productId\":\"premium\"" + json + "}"));
        settle();
    }

    private static boolean upgrade(MainActivity main) {
        return shadowOf(main).getOptionsMenu().findItem(R.id.action_upgrade).isVisible();
    }

    private static void click(String dialogText, int button) {
        ((AlertDialog) dialogWith(dialogText)).getButton(button).performClick();
        // One second lets the dialog's dismissal and any follow-up dialog appear.
        later(1);
    }

    /** Opens the demo tab as the user does: its row, the loading screen, the game. */
    private static GameActivity startGame() throws Exception {
        MainActivity main = startMain();
        View row = withText(main.getWindow().getDecorView(), "Canon in C");
        // performClick returns false for a view without a listener, so the loop climbs until it
        // reaches the clickable row.
        while (!row.performClick()) {
            row = (View) row.getParent();
        }
        LoadGameActivity loading = startLoading(shadowOf(main).getNextStartedActivity());
        // The game re-posts its frame callback: frames must wait for the clock.
        ShadowChoreographer.setPaused(true);
        GameActivity game = start(GameActivity.class, shadowOf(loading).getNextStartedActivity());
        later(1);
        return game;
    }

    /** Lets seconds pass on the main looper, one frame per second. */
    private static void later(int seconds) {
        for (int i = 0; i < seconds; i++) {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Touches the speed bar: down at its middle, moves and up at its right end. */
    private static void drag(GameActivity game, int... actions) {
        View bar = game.speedBar;
        long now = SystemClock.uptimeMillis();
        for (int action : actions) {
            // The touch goes down at the bar's middle, while a move or an up lands at its right
            // edge, always at half the bar's height.
            float x = action == ACTION_DOWN ? bar.getWidth() / 2f : bar.getWidth();
            bar.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, bar.getHeight() / 2f, 0));
        }
        settle();
    }

    /** Engine progress per frame: 10 at normal speed. */
    private static long step(GameActivity game) {
        game.nPlay();
        // Only the low 16 bits of the game state are compared. The tests expect a difference of 10
        // at normal speed and 20 after a speed-up.
        long before = game.nGetGameState(null) & 0xffff;
        long after = game.nGetGameState(null) & 0xffff;
        game.nPause();
        return after - before;
    }

    private static int seconds(int id) {
        return RuntimeEnvironment.getApplication().getResources().getInteger(id);
    }

    @Test
    public void noPlayStoreAsksToRetryAndCancelLeavesTheFreeVersion() {
        MainActivity main = startMain();
        assertTrue(upgrade(main));
        // The first failure dialog's positive button retries, which fails again and shows the
        // Retry dialog.
        click("Failed to connect to Google Play Service to verify past purchases.", AlertDialog.BUTTON_POSITIVE);
        assertNotNull("Retry connects again and fails again", dialogWith("Retry"));
        click("Retry", AlertDialog.BUTTON_NEGATIVE);
        assertNull(dialogWith("Retry"));
        assertFalse(billing.premiumStatus.getValue());
        assertTrue(texts(main.findViewById(R.id.ad_view_container)).contains("Ad"));
        // The menu click is handled, yet no purchase screen starts.
        assertTrue(shadowOf(main).clickMenuItem(R.id.action_upgrade));
        assertNull("unpaid: no purchase screen", shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aPurchaseHidesBannerAndUpgradeInBothMenus() throws Exception {
        MainActivity main = startMain();
        click("Retry", AlertDialog.BUTTON_NEGATIVE);
        // A pending purchase (purchaseState 4) and an unacknowledged one both leave premium off.
        buy(",\"purchaseState\":4");
        assertFalse("pending", billing.premiumStatus.getValue());
        buy(",\"acknowledged\":false");
        assertFalse("unacknowledged", billing.premiumStatus.getValue());
        View screen = main.getWindow().getDecorView();
        // Switching to Search and back checks that the menu still offers the upgrade on both
        // screens.
        withText(screen, "Search").performClick();
        later(1);
        assertTrue(upgrade(main));
        withText(screen, "My Tabs").performClick();
        later(1);
        ViewGroup ads = main.findViewById(R.id.ad_view_container);
        assertTrue(texts(ads).contains("Ad"));
        // A plain purchase turns premium on, which empties the banner container and hides the
        // upgrade on both screens.
        buy("");
        assertEquals(0, ads.getChildCount());
        assertFalse(upgrade(main));
        withText(screen, "Search").performClick();
        later(1);
        assertFalse(upgrade(main));
    }

    @Test
    public void theFreeVersionLocksTheSpeedBar() throws Exception {
        GameActivity game = startGame();
        // While the finger is down the bar shows 19, but the speed stays at 10. On release the bar
        // returns to 9 and the upgrade dialog appears.
        drag(game, ACTION_DOWN, ACTION_MOVE);
        assertEquals(19, game.speedBar.getProgress());
        assertEquals("speed unchanged while dragging", 10, step(game));
        drag(game, ACTION_UP);
        assertEquals(9, game.speedBar.getProgress());
        assertEquals(10, step(game));
        assertNotNull(dialogWith("Speed control is a premium feature. Upgrade to unlock it."));
        click("Later", AlertDialog.BUTTON_NEGATIVE);
        assertNull(dialogWith("Later"));
    }

    @Test
    public void leavingTheGameBeforeTheFirstAdDropsIt() throws Exception {
        GameActivity game = startGame();
        // The first in-game ad is scheduled as soon as the game starts, and destroying the
        // activity must remove it.
        assertTrue(game.handler.hasCallbacks(game.adRunnable));
        destroyActivities();
        assertFalse(game.handler.hasCallbacks(game.adRunnable));
    }

    @Test
    public void adReminderThenAltAdThenTheNextReminder() throws Exception {
        GameActivity game = startGame();
        // startGame already let 1 second pass. With d as the first ad delay, the reminder is
        // hidden at d - 2 seconds and visible at d + 1, reads "Ad in 1 second" at d + 5, and gives
        // way to the alternative ad at d + 7. That ad shows 7 at d + 9 and is gone by d + 16.
        later(seconds(R.integer.in_game_first_ad_delay) - 3);
        assertEquals(View.INVISIBLE, game.adReminder.getVisibility());
        later(3);
        assertEquals(View.VISIBLE, game.adReminder.getVisibility());
        later(4);
        assertEquals("Ad in 1 second", game.adReminder.getText().toString());
        later(2);
        assertEquals(View.INVISIBLE, game.adReminder.getVisibility());
        String altAd = "Upgrade to play without ads.";
        assertNotNull(dialogWith(altAd));
        later(2);
        assertTrue(texts(dialogWith(altAd).getWindow().getDecorView()).contains("7"));
        later(7);
        assertNull("closes itself", dialogWith(altAd));
        // The next reminder is still hidden at d + 13 plus the interval and visible at d + 16 plus
        // the interval.
        later(seconds(R.integer.in_game_inter_ad_interval) - 3);
        assertEquals(View.INVISIBLE, game.adReminder.getVisibility());
        later(3);
        assertEquals(View.VISIBLE, game.adReminder.getVisibility());
    }

    @Test
    public void aPurchaseUnlocksTheSpeedBarAndStopsTheAds() throws Exception {
        startMain();
        buy("");
        GameActivity game = startGame();
        // After a purchase, the drag keeps 19 and doubles the step without any dialog. No reminder
        // appears even 10 seconds past the first ad delay.
        drag(game, ACTION_DOWN, ACTION_MOVE, ACTION_UP);
        assertEquals(19, game.speedBar.getProgress());
        assertEquals(20, step(game));
        assertNull(dialogWith("Later"));
        later(seconds(R.integer.in_game_first_ad_delay) + 10);
        assertEquals(View.INVISIBLE, game.findViewById(R.id.ad_reminder).getVisibility());
    }

    @Test
    public void aRewardUnlocksTheSpeedBarForAWhile() throws Exception {
        GameActivity game = startGame();
        ResultsDialog results = new ResultsDialog(game);
        // A reward whose callback gives 0 leaves the bar locked. The one giving 1 unlocks it, and
        // the toast appears once the ad is closed.
        results.onUserEarnedReward(() -> 0);
        assertFalse(game.isUnlocked());
        results.onUserEarnedReward(() -> 1);
        results.onRewardedAdClosed();
        assertEquals("Feature unlocked.", ShadowToast.getTextOfLatestToast());
        drag(game, ACTION_DOWN, ACTION_MOVE, ACTION_UP);
        assertEquals(20, step(game));
        assertNull(dialogWith("Later"));
        // The unlock duration resource is multiplied by 60 and passed to later, so it counts
        // minutes. Once it has passed, the bar falls back to 9 and the step back to 10.
        later(seconds(R.integer.temp_feature_unlock_duration) * 60);
        assertEquals(game.getString(R.string.feature_expired), ShadowToast.getTextOfLatestToast());
        assertEquals(9, game.speedBar.getProgress());
        assertEquals(10, step(game));
        // The ad schedule starts over when the unlock ends, so the reminder appears a full first
        // ad delay later.
        assertEquals("no reminder while unlocked", View.INVISIBLE, game.adReminder.getVisibility());
        later(seconds(R.integer.in_game_first_ad_delay));
        assertEquals(View.VISIBLE, game.adReminder.getVisibility());
    }
}
