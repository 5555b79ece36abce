/*
 * Handles a sort choice by using the clicked item index directly as the sort option. It sorts the
 * shown list in place, publishes it again, and stores the option so that SaveNewTabListener sorts
 * later additions the same way.
 */
package app.tabs.observer;

import android.content.DialogInterface;

import androidx.lifecycle.MutableLiveData;

import com.pritetor.tabflow.activities.main.mytabs.MyTabsFragment;

import app.analytics.Tab;
import app.tabs.dialog.TabListState;

import java.util.List;

public class TabOrderClickListener implements DialogInterface.OnClickListener {

    public final MyTabsFragment fragment;

    public TabOrderClickListener(MyTabsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dlg, int which) {
        TabListState state = fragment.viewModel.state;
        MutableLiveData<List<Tab>> liveData = state.tabsLiveData;
        List<Tab> tabs = liveData.getValue();
        // The index goes straight to sortTabs, so the order of the dialog's items must match the
        // sort options sortTabs accepts.
        TabListState.sortTabs(tabs, which);
        liveData.setValue(tabs);
        state.sortOption.setValue(which);
    }
}
