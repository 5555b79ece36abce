/*
 * Saves each new sort option under TAB_SORT_OPTION in the given preferences, so the choice
 * outlives the screen.
 */
package app.tabs.dialog;

import android.content.SharedPreferences;

import androidx.lifecycle.Observer;

import com.pritetor.tabflow.activities.main.MainActivity;

public final class SortOptionObserver implements Observer {
    public final SharedPreferences preferences;

    public SortOptionObserver(SharedPreferences sharedPreferences) {
        this.preferences = sharedPreferences;
    }

    @Override
    public final void onChanged(Object obj) {
        int unused = MainActivity.DEFAULT_VALUE;
        // The value is unboxed, so a null sort option throws NullPointerException here.
        this.preferences.edit()
                .putInt("TAB_SORT_OPTION", ((Integer) obj).intValue())
                .apply();
    }
}
