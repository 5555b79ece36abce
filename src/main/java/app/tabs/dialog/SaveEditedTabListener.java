/*
 * Handles OK in edit mode. It copies the form into the fragment's Tab in place and adds the
 * artist, and any new label, to the shared states. It then posts the tab's position in the shown
 * list so that row redraws, and queues a background database update.
 */
package app.tabs.dialog;

import android.content.DialogInterface;

import com.pritetor.tabflow.database.TabDatabase;

import app.analytics.Tab;

public class SaveEditedTabListener implements DialogInterface.OnClickListener {

    public final EditTabDialogFragment dialog;

    public SaveEditedTabListener(EditTabDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String titleInput = this.dialog.titleInput.getText().toString();
        // A blank field falls back to the same placeholder the dialog shows.
        final String title = titleInput.isEmpty() ? "Untitled" : titleInput;
        this.dialog.tab.title = title;

        String artistInput = this.dialog.artistInput.getText().toString();
        String artist = artistInput.isEmpty() ? "Unknown Artist" : artistInput;
        this.dialog.tab.artist = artist;
        ArtistsState.INSTANCE.artists.getValue().add(artist);

        // An enabled new-label field means the create entry was chosen, so the typed text is used;
        // otherwise the spinner item is used, and the create entry itself is never stored as a
        // label.
        if (this.dialog.newLabelInput.isEnabled()) {
            String label = this.dialog.newLabelInput.getText().toString();
            this.dialog.tab.label = label;
            LabelsState.INSTANCE.labels.getValue().add(label);
        } else {
            String selectedItem = (String) this.dialog.labelSpinner.getSelectedItem();
            if (!selectedItem.equals("+ Create New Label")) {
                this.dialog.tab.label = selectedItem;
            }
        }
        final MyTabsViewModel viewModel = this.dialog.viewModel;
        final TabListState state = viewModel.state;
        final Tab tab1 = this.dialog.tab;
        // The tab was changed in place, so indexOf still finds it in the shown list; when it is
        // absent there, no position is posted, but the database update still runs.
        final int position = state.tabsLiveData.getValue().indexOf(tab1);
        if (position >= 0) {
            state.updatedTabPosition.postValue(position);
        }
        TabDatabase.executor.execute(new TabUpdateTask(tab1));
    }
}
