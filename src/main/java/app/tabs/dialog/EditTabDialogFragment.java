/*
 * Builds one form dialog for both adding and editing a tab, with title, artist and label fields
 * filled either from a draft EventFactory or from an existing Tab. Which constructor ran decides
 * the mode, since exactly one of draft and tab is non-null, and onCreateDialog branches on draft.
 * The input views are kept in public fields so that the OK listeners, SaveNewTabListener or
 * SaveEditedTabListener, can read them after the user confirms. The label spinner lists the known
 * labels from LabelsState plus a last create entry that turns on a text field for a new label.
 */
package app.tabs.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;
import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import app.analytics.Tab;
import app.event.EventFactory;

import com.pritetor.tabflow.free.R;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.List;

public class EditTabDialogFragment extends DialogFragment {

    /**
     * Source for add mode: its appId and appVersion are shown as title and artist, and
     * SaveNewTabListener later overwrites them with the form values.
     */
    public final EventFactory draft;

    public final MyTabsViewModel viewModel;

    // set when editing an existing tab
    public final Tab tab;

    /**
     * Add mode: tab stays null, so onCreateDialog takes the draft branch and initLabelSpinner
     * skips preselection.
     */
    public EditTabDialogFragment(MyTabsViewModel vm, EventFactory draft) {
        this.viewModel = vm;
        this.draft = draft;
        this.tab = null;
    }

    /**
     * Edit mode: draft is null, and SaveEditedTabListener writes the edited values straight into
     * this Tab object.
     */
    public EditTabDialogFragment(MyTabsViewModel vm, Tab tab) {
        this.viewModel = vm;
        this.draft = null;
        this.tab = tab;
    }

    /**
     * These are assigned only in onCreateDialog and initLabelSpinner, so they stay null until the
     * dialog is built; the save listeners read them and depend on that having happened.
     */
    public TextInputEditText titleInput;
    public TextInputEditText artistInput;
    public Spinner labelSpinner;
    public EditText newLabelInput;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Placeholders shown when the source value is null or empty; the save listeners put in the
        // same strings for blank input, so a blank field never reaches the model.
        final String untitled = "Untitled";
        final String unknownArtist = "Unknown Artist";
        Dialog dialog;
        View view;
        if (draft != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(k(), R.style.AlertDialogStyle);
            LayoutInflater inflater = s0().getLayoutInflater();
            view = inflater.inflate(R.layout.edit_tab_dialog, null);

            titleInput = view.findViewById(R.id.edit_title);
            EventFactory f = draft;
            String t = f.appId;
            // Example: an appId of null or an empty string shows Untitled, while an appId of Intro
            // shows Intro.
            if (t != null && !t.isEmpty()) {
                titleInput.setText(t);
            } else {
                titleInput.setText(untitled);
            }
            artistInput = view.findViewById(R.id.edit_artist);
            String a = draft.appVersion;
            if (a != null && !a.isEmpty()) {
                artistInput.setText(a);
            } else {
                artistInput.setText(unknownArtist);
            }
            initLabelSpinner(view);

            // Title and custom view are written into the builder's params directly, and
            // mViewLayoutResId is set to zero so that no layout resource is set alongside the
            // inflated view.
            AlertController.AlertParams params = builder.P;
            params.mTitle = "Add Tab";
            params.mView = view;
            params.mViewLayoutResId = 0;
            // OK builds and stores a new tab, and Cancel cancels the dialog.
            builder.setPositiveButton(R.string.ok, new SaveNewTabListener(this));
            builder.setNegativeButton(R.string.cancel, new CancelClickListener(this));
            dialog = builder.create();
            // A tap outside the dialog does not close it, so a stray touch cannot throw away the
            // form.
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        } else {
            // Edit branch: it uses the same layout and placeholders, but the values come from tab
            // and the buttons get different listeners.
            AlertDialog.Builder builder = new AlertDialog.Builder(k(), R.style.AlertDialogStyle);
            LayoutInflater inflater = s0().getLayoutInflater();
            view = inflater.inflate(R.layout.edit_tab_dialog, null);

            titleInput = view.findViewById(R.id.edit_title);
            String t = tab.title;
            if (t != null && !t.isEmpty()) {
                titleInput.setText(t);
            } else {
                titleInput.setText(untitled);
            }
            artistInput = view.findViewById(R.id.edit_artist);
            String a = tab.artist;
            if (a != null && !a.isEmpty()) {
                artistInput.setText(a);
            } else {
                artistInput.setText(unknownArtist);
            }
            initLabelSpinner(view);
            AlertController.AlertParams params = builder.P;
            params.mTitle = "Edit Tab";
            params.mView = view;
            params.mViewLayoutResId = 0;

            // OK copies the fields back into tab and queues a database update.
            builder.setPositiveButton(R.string.ok, new SaveEditedTabListener(this));

            builder.setNegativeButton(R.string.cancel, new DismissClickListener(this));
            dialog = builder.create();
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }

    /**
     * Fills the spinner in a fixed order: an empty entry at index 0 that means no label, then
     * every non-empty known label, then the create entry last. The item listener turns the
     * new-label field on or off, and the save listeners read whether that field is enabled to
     * choose between the typed label and the selected one.
     */
    public final void initLabelSpinner(View rootView) {
        labelSpinner = rootView.findViewById(R.id.label_spinner);
        newLabelInput = rootView.findViewById(R.id.label_edit);
        List<String> labels = new ArrayList<>();
        labels.add("");
        // The LiveData value can be null; the list then holds only the blank entry and the create
        // entry.
        if (LabelsState.INSTANCE.labels.getValue() != null) {
            for (String s : LabelsState.INSTANCE.labels.getValue()) {
                // Empty labels are skipped, so the blank entry at index 0 is the only empty one.
                if (!s.isEmpty()) {
                    labels.add(s);
                }
            }
        }

        // This exact text is compared with equals here and in both save listeners, so it must
        // match in all three places.
        labels.add("+ Create New Label");

        ArrayAdapter<String> adapter = new ArrayAdapter<>(n(), android.R.layout.simple_spinner_item, labels);

        labelSpinner.setAdapter(adapter);

        labelSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                String selectedLabel = adapter.getItem(position);
                // Choosing the create entry shows and enables the text field, and any other entry
                // hides and disables it. Example: with the list [empty, rock, + Create New Label],
                // choosing position 2 enables the field.
                if (selectedLabel.equals("+ Create New Label")) {
                    if (!newLabelInput.isEnabled()) {
                        newLabelInput.setVisibility(View.VISIBLE);
                        newLabelInput.setEnabled(true);
                    }
                } else {
                    newLabelInput.setVisibility(View.GONE);
                    newLabelInput.setEnabled(false);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // In edit mode the spinner preselects the tab's existing label by its index in the list
        // just built; with no label, the spinner keeps its first selection.
        if (tab != null) {
            String tabLabel = tab.label;
            if (tabLabel != null && !tabLabel.isEmpty()) {
                int position = labels.indexOf(tab.label);
                labelSpinner.setSelection(position);
            }
        }

    }
}
