/*
 * Tests adding a tab from a file picked in the document picker, and editing and removing a tab
 * from the My Tabs list. pick() answers the picker with a stream registered under a fresh content
 * URI, and the Add Tab dialog then drives the insert. rows() reads the tabs table directly, so
 * each test compares what is stored with what the list screen shows through screen(). The demo tab
 * is the only row at start, and DEMO is the row text expected for it.
 */
package com.pritetor.tabflow.activities.main.mytabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.Spinner;

import com.pritetor.tabflow.AppTest;
import com.pritetor.tabflow.activities.main.MainActivity;
import com.pritetor.tabflow.free.R;

import app.analytics.DatabaseHolder;
import app.tabs.dialog.ArtistsState;
import app.tabs.dialog.LabelsState;
import app.tabs.dialog.TabListState;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Adding a tab from a picked Guitar Pro file; editing and removing a tab. */
public class TabEditTest extends AppTest {

    /**
     * StringBuilder appends a null label column as the text null.
     */
    private static final String DEMO = "Canon in C|Johann Pachelbel|null;";

    /** The tabs table as title|artist|label; rows, by title. */
    private static String rows() {
        // Builds title|artist|label; for each row in title order, so one string holds the whole
        // table.
        StringBuilder s = new StringBuilder();
        try (Cursor c = DatabaseHolder.INSTANCE.database.writable()
                .rawQuery("SELECT title, artist, label FROM tabs ORDER BY title", null)) {
            while (c.moveToNext()) {
                s.append(c.getString(0)).append('|').append(c.getString(1)).append('|').append(c.getString(2)).append(';');
            }
        }
        return s.toString();
    }

    private static String screen(Window window) {
        // An empty text shows as nothing between two commas, as with the empty label field in the
        // add dialog.
        return String.join(",", texts(window.getDecorView()));
    }

    /** Taps add and answers the document picker with the given stream. */
    private static void pick(MainActivity main, InputStream in) {
        // The add button must open the document picker with request code 43; the result below is
        // delivered for that request.
        main.findViewById(R.id.add_button).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getAction());
        assertEquals(43, picker.requestCode);
        // nanoTime gives each pick its own URI, so streams registered by earlier picks in the same
        // test are not reused.
        Uri uri = Uri.parse("content://docs/" + System.nanoTime());
        shadowOf(main.getContentResolver()).registerInputStream(uri, in);
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(uri));
        settle();
    }

    private static void click(Dialog dialog, int button) {
        ((AlertDialog) dialog).getButton(button).performClick();
        settle();
    }

    /** Picks the spinner's last entry, "+ Create New Label", and types the label. */
    private static void newLabel(Dialog dialog, String label) {
        Spinner spinner = dialog.findViewById(R.id.label_spinner);
        // Settling after the selection lets the spinner's listener run before the label text is
        // typed.
        spinner.setSelection(spinner.getCount() - 1);
        settle();
        ((EditText) dialog.findViewById(R.id.label_edit)).setText(label);
    }

    /** Opens the options of the tab shown with this title, by long press or by its option button. */
    private static Dialog options(Activity main, String title, boolean longPress) {
        // The title text's grandparent is the list row that takes the long press and holds the
        // option button.
        View row = (View) withText(main.getWindow().getDecorView(), title).getParent().getParent();
        if (longPress) {
            row.performLongClick();
        } else {
            row.findViewById(R.id.tab_option).performClick();
        }
        settle();
        // The options dialog is found by its Remove entry.
        return dialogWith("Remove");
    }

    @Test
    public void addsPickedGp5InSortOrder() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putInt("TAB_SORT_OPTION", 0).commit();  // by title
        MainActivity main = startMain();
        pick(main, new FileInputStream("src/test/resources/song.gp5"));
        Dialog add = dialogWith("Add Tab");
        // The dialog fills in the title and artist parsed from the file and leaves the label field
        // empty.
        assertEquals("Add Tab,Café Song,Tester,Label,,Cancel,OK", screen(add.getWindow()));
        assertEquals(2, ((Spinner) add.findViewById(R.id.label_spinner)).getCount());  // "", "+ Create New Label"
        newLabel(add, "Rock");
        click(add, AlertDialog.BUTTON_POSITIVE);

        assertEquals("Tab added.", ShadowToast.getTextOfLatestToast());
        // The new tab is listed first because Café sorts before Canon: f comes before n.
        assertEquals("My Tabs,Café Song,Tester,Rock,Never played,...,Canon in C,Johann Pachelbel,Never played,...,My Tabs,Search", screen(main.getWindow()));
        assertEquals("Café Song|Tester|Rock;" + DEMO, rows());
        assertTrue(ArtistsState.INSTANCE.artists.getValue().contains("Tester") && LabelsState.INSTANCE.labels.getValue().contains("Rock"));
        // A freshly started main screen also lists the tab, so it was stored and not only added to
        // the list in memory.
        assertNotNull(withText(startMain().getWindow().getDecorView(), "Café Song"));
    }

    @Test
    public void cancelAddsNothingAndAFilterStaysOn() throws Exception {
        MainActivity main = startMain();
        pick(main, new FileInputStream("src/test/resources/song.gp5"));
        click(dialogWith("Add Tab"), AlertDialog.BUTTON_NEGATIVE);
        // Cancel leaves the table with the demo row alone.
        assertEquals(DEMO, rows());
        assertNull(withText(main.getWindow().getDecorView(), "Café Song"));

        // a filter on the demo's artist, as the filter dialog's OK sets it
        TabListState state = main.viewModel.state;
        state.selectedArtists.add("Johann Pachelbel");
        state.filterActive.setValue(true);
        state.tabsLiveData.setValue(state.filterTabs());
        pick(main, new FileInputStream("src/test/resources/song.gp5"));
        click(dialogWith("Add Tab"), AlertDialog.BUTTON_POSITIVE);
        // The new tab is stored but hidden by the artist filter, while the state's full list holds
        // both tabs.
        assertNull(withText(main.getWindow().getDecorView(), "Café Song"));
        assertEquals(2, state.tabs.size());
        // No label was chosen, so the column is NULL.
        assertEquals("Café Song|Tester|null;" + DEMO, rows());
    }

    @Test
    public void badFilesShowTheirDialogs() throws Exception {
        MainActivity main = startMain();
        // Bytes that are no tab at all give the format dialog.
        pick(main, new ByteArrayInputStream("not a tab".getBytes()));
        assertNotNull(dialogWith("Unrecognized file format. The supported file formats are Guitar "
                + "Pro 3, 4 and 5 (.gp3, .gp4 and .gp5)."));
        // A file that parses as Guitar Pro 3 but has an overfull tab gives the malformed-tab
        // dialog.
        pick(main, new FileInputStream("src/test/resources/overfull.gp3"));
        assertNotNull(dialogWith("Tab in the file is malformed."));
        // A stream that fails on its first read gives the storage dialog.
        pick(main, new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("gone");
            }
        });
        assertNotNull(dialogWith("Cannot open tab file from storage."));
        // None of the three failures opens the add dialog or changes the table.
        assertNull(dialogWith("Add Tab"));
        assertEquals(DEMO, rows());
    }

    @Test
    public void editsTab() {
        MainActivity main = startMain();
        Dialog options = options(main, "Canon in C", true);
        // Long press on the row opens the options dialog, which has the tab's title, Edit and
        // Remove.
        assertEquals("Canon in C,Edit,Remove", screen(options.getWindow()));
        withText(options.getWindow().getDecorView(), "Edit").performClick();
        settle();
        Dialog edit = dialogWith("Edit Tab");
        assertEquals("Edit Tab,Canon in C,Johann Pachelbel,Label,,Cancel,OK", screen(edit.getWindow()));
        ((EditText) edit.findViewById(R.id.edit_title)).setText("Canon");
        newLabel(edit, "Baroque");
        click(edit, AlertDialog.BUTTON_POSITIVE);

        assertEquals("Tab updated.", ShadowToast.getTextOfLatestToast());
        // The list shows the edited title and the new label.
        assertEquals("My Tabs,Canon,Johann Pachelbel,Baroque,Never played,...,My Tabs,Search", screen(main.getWindow()));
        assertEquals("Canon|Johann Pachelbel|Baroque;", rows());
        // edited again: the saved label is preselected
        withText(options(main, "Canon", false).getWindow().getDecorView(), "Edit").performClick();
        settle();
        // The second edit, opened through the option button, preselects the label that was saved.
        assertEquals("Baroque", ((Spinner) dialogWith("Edit Tab").findViewById(R.id.label_spinner)).getSelectedItem());
    }

    @Test
    public void removesTab() {
        MainActivity main = startMain();
        withText(options(main, "Canon in C", false).getWindow().getDecorView(), "Remove").performClick();
        settle();
        // The negative button of the confirmation keeps the row.
        click(dialogWith("Remove this tab?"), AlertDialog.BUTTON_NEGATIVE);
        assertEquals(DEMO, rows());
        // Removal through the long-press path, after the option-button path was cancelled.
        withText(options(main, "Canon in C", true).getWindow().getDecorView(), "Remove").performClick();
        settle();
        click(dialogWith("Remove this tab?"), AlertDialog.BUTTON_POSITIVE);

        assertEquals("Tab removed.", ShadowToast.getTextOfLatestToast());
        assertNull(withText(main.getWindow().getDecorView(), "Canon in C"));
        // The table is empty once the only tab is removed.
        assertEquals("", rows());
    }
}
