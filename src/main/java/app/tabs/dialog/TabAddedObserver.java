/*
 * Shows a short "Tab added." toast for each non-null value, placed at the bottom and raised by the
 * activity's bottom navigation height.
 */
package app.tabs.dialog;

import android.view.Gravity;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.pritetor.tabflow.activities.main.MainActivity;

import java.util.Objects;

public final class TabAddedObserver implements Observer {
    public final MainActivity activity;

    public TabAddedObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        MainActivity activity = this.activity;
        Integer value = (Integer) obj;
        Objects.requireNonNull(activity);
        // A null value shows nothing, so setting the LiveData to null does not trigger a toast.
        if (value != null) {
            Toast toast = Toast.makeText(activity, "Tab added.", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.BOTTOM, 0, activity.getBottomNavHeight());
            toast.show();
        }
    }
}
