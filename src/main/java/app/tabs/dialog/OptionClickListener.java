/*
 * Click handler for a row's option button. It opens the same TabOptionDialog as a long press, for
 * the tab bound to the holder at click time, through the hosting MyTabsFragment.
 */
package app.tabs.dialog;

import android.view.View;

import app.analytics.Tab;
import app.tabs.observer.TabOptionDialog;

import com.pritetor.tabflow.activities.main.mytabs.MyTabsFragment;

public class OptionClickListener implements View.OnClickListener {
    public final TabAdapter adapter;
    public final TabAdapter.TabViewHolder holder;

    public OptionClickListener(TabAdapter tabAdapter, TabAdapter.TabViewHolder tabViewHolder) {
        this.adapter = tabAdapter;
        this.holder = tabViewHolder;
    }

    @Override
    public void onClick(View view) {
        TabsHost host = this.adapter.host;
        Tab tab = this.holder.tab;
        // The host must be a MyTabsFragment, or this cast throws ClassCastException.
        MyTabsFragment myTabsFragment = (MyTabsFragment) host;
        new TabOptionDialog(myTabsFragment.viewModel, tab).show(myTabsFragment.getParentFragmentManager(), "TabOption");
    }
}
