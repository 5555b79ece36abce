/*
 * Handles OK in add mode. It writes the form into the draft EventFactory, with appId as the title,
 * appVersion as the artist and userId as the label, then has it create a Tab. The tab goes into
 * the in-memory list, which is re-sorted by the current sort option and published either whole or
 * filtered, and then tabAdded fires and an insert is queued. The artist and any new label are also
 * added to the shared states that feed the filter and label lists.
 */
package app.tabs.dialog;

import android.content.DialogInterface;

import com.pritetor.tabflow.database.TabDatabase;

import app.analytics.Tab;
import app.event.EventFactory;

import java.util.List;

public class SaveNewTabListener implements DialogInterface.OnClickListener {

    public final EditTabDialogFragment dialog;

    public SaveNewTabListener(EditTabDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dlg, int which) {
        final String titleInput = dialog.titleInput.getText().toString();
        // An empty title becomes Untitled, matching the dialog's placeholder.
        final String title = titleInput.isEmpty() ? "Untitled" : titleInput;

        EditTabDialogFragment self = dialog;
        final EventFactory eventFactory = self.draft;
        eventFactory.appId = title;

        String artistInput = dialog.artistInput.getText().toString();
        String artist = artistInput.isEmpty() ? "Unknown Artist" : artistInput;
        dialog.draft.appVersion = artist;
        ArtistsState.INSTANCE.artists.getValue().add(artist);

        // The label is chosen as in edit mode: the typed text when the field is enabled, otherwise
        // the spinner item, never the create entry; with the blank entry selected, userId becomes
        // the empty string.
        if (dialog.newLabelInput.isEnabled()) {
            String label = dialog.newLabelInput.getText().toString();
            dialog.draft.userId = label;
            LabelsState.INSTANCE.labels.getValue().add(label);
        } else {
            String selectedItem = (String) dialog.labelSpinner.getSelectedItem();
            if (!selectedItem.equals("+ Create New Label")) {
                dialog.draft.userId = selectedItem;
            }
        }
        final MyTabsViewModel viewModel = dialog.viewModel;
        // createEvent runs only after all three draft fields have been written.
        Tab tab = dialog.draft.createEvent();
        final TabListState state = viewModel.state;
        state.tabs.add(tab);
        List<Tab> tabs = state.tabs;
        // Sorting before publishing puts the new tab at its sorted place; the assignment below
        // stores the same list object again.
        TabListState.sortTabs(tabs, state.sortOption.getValue());
        state.tabs = tabs;
        // filterActive is true while a filter is active, as set by the filter dialog. The list shown is
        // then the filtered one.
        if (state.filterActive.getValue().booleanValue()) {
            state.tabsLiveData.setValue(state.filterTabs());
        } else {
            state.tabsLiveData.setValue(state.tabs);
        }
        // The value 1 is set on every add, as a signal to the observers of tabAdded.
        state.tabAdded.setValue(1);
        // The insert runs in the background after the in-memory list and events have already
        // changed.
        TabDatabase.executor.execute(new TabInserter(tab));
    }

}
