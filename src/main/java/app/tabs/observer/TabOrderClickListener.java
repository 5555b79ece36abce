package app.tabs.observer;

import android.content.DialogInterface;

import c.o.q;

import com.pritetor.tabflow.activities.main.mytabs.MyTabsFragment;

import app.analytics.Tab;
import app.tabs.dialog.TabListState;

import java.util.List;

/**
 * Sorts the displayed list in place by the chosen option index and sets it again. It also stores
 * the option, which later additions are sorted by.
 */
public class TabOrderClickListener implements DialogInterface.OnClickListener {

    public final MyTabsFragment fragment;

    public TabOrderClickListener(MyTabsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dlg, int which) {
        TabListState state = fragment.viewModel.state;
        q<List<Tab>> liveData = state.tabsLiveData;
        List<Tab> tabs = liveData.d();
        TabListState.sortTabs(tabs, which);
        liveData.i(tabs);
        state.sortOption.i(which);
    }
}
