/*
 * Long-press handler for a tab row. It opens a TabOptionDialog for the bound tab, using the
 * hosting MyTabsFragment's view model and parent fragment manager with the tag "TabOption".
 */
package app.tabs.dialog;

import android.view.View;

import app.analytics.Tab;
import app.tabs.observer.TabOptionDialog;

import com.pritetor.tabflow.activities.main.mytabs.MyTabsFragment;

public class ItemLongClickListener implements View.OnLongClickListener {
    public final TabAdapter adapter;
    public final TabAdapter.TabViewHolder holder;

    public ItemLongClickListener(TabAdapter tabAdapter, TabAdapter.TabViewHolder tabViewHolder) {
        this.adapter = tabAdapter;
        this.holder = tabViewHolder;
    }

    @Override
    public boolean onLongClick(View view) {
        TabsHost host = this.adapter.host;
        Tab tab = this.holder.tab;
        MyTabsFragment myTabsFragment = (MyTabsFragment) host;
        new TabOptionDialog(myTabsFragment.viewModel, tab).show(myTabsFragment.getParentFragmentManager(), "TabOption");
        // Returning true consumes the long press, so the row's ordinary click listener does not
        // also fire.
        return true;
    }
}
