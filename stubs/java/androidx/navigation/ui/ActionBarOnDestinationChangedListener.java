// Stand-in for androidx.navigation.ui.ActionBarOnDestinationChangedListener: the destination
// label becomes the activity title.
package androidx.navigation.ui;

import android.app.Activity;
import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

public class ActionBarOnDestinationChangedListener implements NavController.OnDestinationChangedListener {
    final Activity activity;

    /**
     * The configuration is ignored here; the library uses its top-level ids to set the Up
     * indicator.
     */
    public ActionBarOnDestinationChangedListener(Activity activity, AppBarConfiguration configuration) {
        this.activity = activity;
    }

    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        if (destination.label != null) {
            activity.setTitle(destination.label);
        }
    }
}
