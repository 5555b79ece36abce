/*
 * Observer for an Integer list position: it tells the adapter that the row at that position
 * changed, so only that row is bound again, and then shows a short Tab updated toast. A null value
 * does nothing.
 */
package app.tabs.observer;

import android.view.Gravity;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.pritetor.tabflow.activities.main.MainActivity;
import com.pritetor.tabflow.activities.main.mytabs.MyTabsFragment;

public final class TabUpdatedObserver implements Observer {
    public final MyTabsFragment fragment;

    @Override
    public final void onChanged(Object t) {
        Integer position = (Integer) t;
        if (position != null) {
            // The position must be an index in the list the adapter currently holds;
            // SaveEditedTabListener computes such an index with indexOf on the shown list.
            fragment.adapter.notifyItemChanged(position.intValue());
            Toast toast = Toast.makeText(fragment.s0().getApplicationContext(), "Tab updated.", Toast.LENGTH_SHORT);
            // The toast sits at the bottom, raised by MainActivity.getBottomNavHeight.
            toast.setGravity(Gravity.BOTTOM, 0, ((MainActivity) fragment.k()).getBottomNavHeight());
            toast.show();
        }
    }

    public TabUpdatedObserver(MyTabsFragment fragment) {
        this.fragment = fragment;
    }

}
