/*
 * Click handler for one tab row. It reads the tab bound to the holder at click time and passes an
 * Intent for LoadGameActivity, carrying that tab's id under "TAB_LOCAL_ID", to the hosting
 * MyTabsFragment.
 */
package app.tabs.dialog;

import android.content.Intent;
import android.view.View;

import com.pritetor.tabflow.activities.main.mytabs.MyTabsFragment;
import com.pritetor.tabflow.activities.splash.LoadGameActivity;

import java.util.Objects;

public class ItemClickListener implements View.OnClickListener {
    public final TabAdapter adapter;
    public final TabAdapter.TabViewHolder holder;

    public ItemClickListener(TabAdapter tabAdapter, TabAdapter.TabViewHolder tabViewHolder) {
        this.adapter = tabAdapter;
        this.holder = tabViewHolder;
    }

    @Override
    public void onClick(View view) {
        TabsHost host = this.adapter.host;
        // The id is a Long unboxed here, so a tab without an id throws NullPointerException.
        long tabId = this.holder.tab.id;
        MyTabsFragment myTabsFragment = (MyTabsFragment) host;
        Objects.requireNonNull(myTabsFragment);
        Intent intent = new Intent(myTabsFragment.k(), LoadGameActivity.class);
        intent.putExtra("TAB_LOCAL_ID", tabId);
        myTabsFragment.H0(intent);
    }
}
