package app.tabs.dialog;

import android.content.SharedPreferences;

import c.o.r;

import com.pritetor.tabflow.activities.main.MainActivity;

public final class SortOptionObserver implements r {
    public final SharedPreferences preferences;

    public SortOptionObserver(SharedPreferences sharedPreferences) {
        this.preferences = sharedPreferences;
    }

    @Override
    public final void a(Object obj) {
        int unused = MainActivity.DEFAULT_VALUE;
        this.preferences.edit()
                .putInt("TAB_SORT_OPTION", ((Integer) obj).intValue())
                .apply();
    }
}
