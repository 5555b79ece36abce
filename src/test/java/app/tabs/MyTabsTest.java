/*
 * Drives the My Tabs screen through Robolectric as a user would. startWithTabs adds three tabs to
 * the demo tab, and the helpers read the visible row texts, tap dialog rows and press dialog
 * buttons. Each tap or press is followed by settle, so the assertions see the finished state.
 */
package app.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import androidx.preference.PreferenceManager;

import app.analytics.DatabaseHolder;
import app.analytics.Tab;

import com.pritetor.tabflow.AppTest;
import com.pritetor.tabflow.activities.main.MainActivity;
import com.pritetor.tabflow.free.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** My Tabs: the list, its sort and its filter, as the user runs them. */
public class MyTabsTest extends AppTest {

    static Tab tab(String title, String artist, String label, Long played) {
        Tab tab = new Tab();
        tab.title = title;
        tab.artist = artist;
        tab.label = label;
        tab.playedTimestamp = played;
        // Every test tab gets the same added time, so only their played times differ.
        tab.addedTimestamp = 1L;
        return tab;
    }

    /** The demo tab and three more; the app is started again to load them. */
    static MainActivity startWithTabs() {
        startMain();
        long now = System.currentTimeMillis();
        // These played times show as "Played 3 days ago", "Played 1 hour ago" and "Played
        // recently". The null title is shown as "Untitled".
        DatabaseHolder.INSTANCE.database.getDao().insertAll(
                tab("Beta", "Zed", "rock", now - 74 * 3600000L),
                tab(null, "Abe", "", now - 90 * 60000L),
                tab("Alpha", "Abe", "rock", now));
        return startMain();
    }

    static List<String> rows(MainActivity activity) {
        List<String> texts = texts(activity.findViewById(R.id.recycler));
        texts.removeIf("..."::equals);
        return texts;
    }

    static List<String> titles(MainActivity activity) {
        List<String> texts = rows(activity);
        // Only the four title strings are kept, so artists, labels and played texts do not affect
        // order checks.
        texts.removeIf(t -> !t.matches("Alpha|Beta|Canon in C|Untitled"));
        return texts;
    }

    /** Taps the list row holding the view. */
    static void tapRow(View view) {
        // Climbs from a text view up to the row that is a direct child of the list, because only
        // that row has a position.
        while (!(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        AdapterView<?> list = (AdapterView<?>) view.getParent();
        int position = list.getPositionForView(view);
        list.performItemClick(view, position, list.getItemIdAtPosition(position));
        settle();
    }

    static View menu(MainActivity activity, int id, String dialogTitle) {
        shadowOf(activity).clickMenuItem(id);
        settle();
        return dialogWith(dialogTitle).getWindow().getDecorView();
    }

    static void press(View window, String button) {
        withText(window, button).performClick();
        settle();
    }

    @Test
    public void listsTabsAndSortsThem() {
        MainActivity activity = startWithTabs();
        // The default order is newest played first, with the never-played demo tab last.
        assertEquals(Arrays.asList("Alpha", "Abe", "rock", "Played recently",
                "Untitled", "Abe", "Played 1 hour ago",
                "Beta", "Zed", "rock", "Played 3 days ago",
                "Canon in C", "Johann Pachelbel", "Never played"), rows(activity));
        View sort = menu(activity, R.id.action_sort, "Sort by ...");
        assertEquals(Arrays.asList("Sort by ...", "Title", "Artist", "Label", "Recently added",
                "Recently played"), texts(sort));
        tapRow(withText(sort, "Title"));
        assertEquals(Arrays.asList("Alpha", "Beta", "Canon in C", "Untitled"), titles(activity));
        // The default of 3 in getInt makes this fail unless choosing Title actually stored 0.
        assertEquals(0, PreferenceManager.getDefaultSharedPreferences(activity).getInt("TAB_SORT_OPTION", 3));
        // A new start reads the stored option back into the view model.
        assertEquals(Integer.valueOf(0), startMain().viewModel.state.sortOption.getValue());
    }

    @Test
    public void filtersByArtistAndLabelThenClears() {
        MainActivity activity = startWithTabs();
        View filter = menu(activity, R.id.action_filter, "Filter tabs by ...");
        // Tapping the two section headers reveals their values for the next check.
        tapRow(withText(filter, "Artists"));
        tapRow(withText(filter, "Labels"));
        assertEquals(Arrays.asList("Filter tabs by ...", "Artists", "Abe", "Johann Pachelbel", "Zed",
                "Labels", "", "rock", "Clear", "Cancel", "OK"), texts(filter));
        // Only Alpha is both by Abe and labelled rock. Untitled is by Abe but has no label, and
        // Beta is labelled rock but by Zed.
        withText(filter, "Abe").performClick();
        withText(filter, "rock").performClick();
        press(filter, "OK");
        MenuItem item = shadowOf(activity).getOptionsMenu().findItem(R.id.action_filter);
        assertEquals(Arrays.asList("Alpha"), titles(activity));
        assertTrue(item.isChecked());

        press(menu(activity, R.id.action_filter, "Filter tabs by ..."), "Clear");
        // Clearing restores all four tabs in the default played order.
        assertEquals(Arrays.asList("Alpha", "Untitled", "Beta", "Canon in C"), titles(activity));
        assertFalse(item.isChecked());
    }
}
