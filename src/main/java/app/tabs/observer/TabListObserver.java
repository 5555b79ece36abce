/*
 * Observer that replaces the adapter's tab list with each list it receives, by reference, and then
 * redraws all rows with notifyDataSetChanged.
 */
package app.tabs.observer;

import androidx.lifecycle.Observer;

import app.analytics.Tab;
import app.tabs.dialog.TabAdapter;

import java.util.List;

public final class TabListObserver implements Observer {
    public final TabAdapter adapter;

    @Override
    public final void onChanged(Object t) {
        List<Tab> it = (List<Tab>) t;
        adapter.tabs = it;
        adapter.notifyDataSetChanged();
    }

    public TabListObserver(TabAdapter adapter) {
        this.adapter = adapter;
    }
}
