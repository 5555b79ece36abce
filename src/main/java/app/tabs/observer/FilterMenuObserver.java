/*
 * Observer that copies each Boolean it receives onto the checked state of the menu's filter item,
 * looking the item up by id on every change.
 */
package app.tabs.observer;

import android.view.Menu;

import androidx.lifecycle.Observer;

import com.pritetor.tabflow.activities.main.mytabs.MyTabsFragment;
import com.pritetor.tabflow.free.R;

public final class FilterMenuObserver implements Observer {

    public final Menu menu;

    @Override
    public final void onChanged(Object t) {
        Boolean it = (Boolean) t;
        int defaultValue = MyTabsFragment.DEFAULT_VALUE;
        menu.findItem(R.id.action_filter).setChecked(it);
    }


    public FilterMenuObserver(Menu menu) {
        this.menu = menu;
    }
}
