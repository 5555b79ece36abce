package app.search.web;

import android.view.MenuItem;

import c.o.r;

import com.pritetor.tabflow.activities.main.search.SearchWebFragment;

public final class MenuVisibilityObserver implements r {
    public final MenuItem menuItem;

    public MenuVisibilityObserver(MenuItem menuItem) {
        this.menuItem = menuItem;
    }

    @Override
    public final void a(Object value) {
        Boolean hidden = (Boolean)value;
        MenuItem item = menuItem;
        int defaultValue = SearchWebFragment.DEFAULT_VALUE;
        // The value means hidden, so true hides the item. A null value throws on unboxing.
        item.setVisible(!hidden);
    }
}
