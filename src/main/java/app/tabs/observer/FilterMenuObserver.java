package app.tabs.observer;

import android.view.Menu;

import c.o.r;

import com.pritetor.tabflow.activities.main.mytabs.MyTabsFragment;
import com.pritetor.tabflow.free.R;

/**
 * Keeps the filter menu item checked exactly while the observed Boolean is true.
 */
public final class FilterMenuObserver implements r {

    public final Menu menu;

    @Override
    public final void a(Object t) {
        Boolean it = (Boolean) t;
        int defaultValue = MyTabsFragment.DEFAULT_VALUE;
        menu.findItem(R.id.action_filter).setChecked(it);
    }


    public FilterMenuObserver(Menu menu) {
        this.menu = menu;
    }
}
