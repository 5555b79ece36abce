/*
 * Builds the filter dialog: an expandable list with one checkbox per known artist and per known
 * label, prechecked from the view model's current selections. Checkbox changes touch only the
 * FilterItem objects; the state changes only on OK, which rebuilds both selection sets from the
 * items, publishes either the filtered or the full tab list and records whether a filter is
 * active. Clear empties both sets and shows the full list, and Cancel leaves the state as it was.
 */
package app.tabs.observer;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.fragment.app.DialogFragment;
import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import app.tabs.dialog.ArtistsState;
import app.tabs.dialog.LabelsState;
import app.tabs.dialog.MyTabsViewModel;
import app.tabs.dialog.TabListState;
import app.tabs.observer.TabFilterExpandableAdapter.FilterItem;

import com.pritetor.tabflow.free.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class FilterTabsDialogFragment extends DialogFragment {

    public final MyTabsViewModel viewModel;

    public final Context context;

    public FilterTabsDialogFragment(Context context, MyTabsViewModel viewModel) {
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(k(), R.style.AlertDialogStyle);
        LayoutInflater inflater = s0().getLayoutInflater();
        View view = inflater.inflate(R.layout.filter_tab_dialog, null);
        ExpandableListView expandableListView = view.findViewById(R.id.expandable_list);

        List<FilterItem> artistItems = new ArrayList<>();
        // These are the state's own set objects, captured here and changed in place by the OK
        // listener.
        Set<String> selectedArtists = viewModel.state.selectedArtists;
        // The artist and label states must already hold lists here, because getValue is iterated
        // with no null check.
        for (String artist : ArtistsState.INSTANCE.artists.getValue()) {
            boolean checked = selectedArtists.contains(artist);
            artistItems.add(new FilterItem(artist, checked));
        }
        Set<String> selectedLabels = viewModel.state.selectedLabels;
        List<FilterItem> labelItems = new ArrayList<>();
        for (String label : LabelsState.INSTANCE.labels.getValue()) {
            boolean checked = selectedLabels.contains(label);
            labelItems.add(new FilterItem(label, checked));
        }
        TabFilterExpandableAdapter adapter = new TabFilterExpandableAdapter(context, artistItems, labelItems);
        expandableListView.setAdapter(adapter);
        AlertController.AlertParams params = builder.P;
        params.mTitle = "Filter tabs by ...";
        params.mView = view;
        params.mViewLayoutResId = 0;
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The sets are cleared and refilled rather than merged, so unchecking an item
                // removes it from the filter.
                selectedArtists.clear();
                for (FilterItem item : artistItems) {
                    if (item.checked) {
                        selectedArtists.add(item.label);
                    }
                }
                selectedLabels.clear();
                for (FilterItem item : labelItems) {
                    if (item.checked) {
                        selectedLabels.add(item.label);
                    }
                }
                TabListState state = viewModel.state;
                // A filter is active when either set is non-empty. Example: one artist checked and
                // no labels gives true, so filterTabs() is shown.
                boolean filter = ((!state.selectedArtists.isEmpty()) || (!state.selectedLabels.isEmpty()));
                if (filter) {
                    state.tabsLiveData.setValue(state.filterTabs());
                } else {
                    state.tabsLiveData.setValue(state.tabs);
                }
                // filterActive holds the flag that the save listeners read when they pick which
                // list to show.
                state.filterActive.setValue(filter);
            }
        });
        DialogInterface.OnClickListener clearListener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                TabListState state = viewModel.state;
                state.selectedArtists.clear();
                state.selectedLabels.clear();
                // Clear resets all state without reading the checkboxes.
                state.filterActive.setValue(Boolean.FALSE);
                state.tabsLiveData.setValue(state.tabs);
            }
        };

        // The neutral button is configured through params directly: its text is loaded from the
        // builder's context, and the listener is assigned next to it.
        AlertController.AlertParams params2 = builder.P;
        params2.mNeutralButtonText = params2.mContext.getText(R.string.clear);
        builder.P.mNeutralButtonListener = clearListener;
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // This cancels through the fragment's own dialog, not through the passed
                // interface.
                getDialog().cancel();
            }
        });
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
