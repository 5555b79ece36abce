/*
 * Observer for an Integer list position: it tells the adapter that the row at that position was
 * removed and shows a short Tab removed toast above the bottom navigation. A null value does
 * nothing.
 */
package app.tabs.observer;

import android.view.Gravity;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.pritetor.tabflow.activities.main.MainActivity;
import com.pritetor.tabflow.activities.main.mytabs.MyTabsFragment;

public final class TabRemovedObserver implements Observer {

    public final MyTabsFragment fragment;

    @Override
    public final void onChanged(Object t) {
        Integer position = (Integer) t;
        if (position != null) {
            fragment.adapter.notifyItemRemoved(position);
            Toast toast = Toast.makeText(fragment.s0().getApplicationContext(), "Tab removed.", Toast.LENGTH_SHORT);
            // The y offset is the bottom navigation height, so the toast sits above it; the host
            // activity must be a MainActivity or the cast throws.
            toast.setGravity(Gravity.BOTTOM, 0, ((MainActivity) fragment.k()).getBottomNavHeight());
            toast.show();
        }
    }


    public TabRemovedObserver(MyTabsFragment fragment) {
        this.fragment = fragment;
    }
}
