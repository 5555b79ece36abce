/*
 * Observes a Boolean LiveData that means "hidden" and mirrors it onto one menu item: true hides
 * the item and false shows it.
 */
package app.search.web;

import android.view.MenuItem;

import androidx.lifecycle.Observer;

import com.pritetor.tabflow.activities.main.search.SearchWebFragment;

public final class MenuVisibilityObserver implements Observer {
    public final MenuItem menuItem;

    public MenuVisibilityObserver(MenuItem menuItem) {
        this.menuItem = menuItem;
    }

    @Override
    public final void onChanged(Object value) {
        Boolean hidden = (Boolean)value;
        MenuItem item = menuItem;
        int defaultValue = SearchWebFragment.DEFAULT_VALUE;
        // The value is inverted because the observed flag is true when the item should be hidden.
        item.setVisible(!hidden);
    }
}
