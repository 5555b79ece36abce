/*
 * Observer that hides the given menu item when it receives true and shows it when it receives
 * false, which inverts each Boolean.
 */
package app.tabs.observer;

import android.view.MenuItem;

import androidx.lifecycle.Observer;

import com.pritetor.tabflow.activities.main.mytabs.MyTabsFragment;

public final class MenuItemVisibilityObserver implements Observer {
    public final MenuItem menuItem;

    @Override
    public final void onChanged(Object t) {
        Boolean it = (Boolean) t;
        int defaultValue = MyTabsFragment.DEFAULT_VALUE;
        menuItem.setVisible(!it);
    }

    public MenuItemVisibilityObserver(MenuItem menuItem) {
        this.menuItem = menuItem;
    }
}
