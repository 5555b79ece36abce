// Stand-in for androidx.navigation.ui.ActionBarOnDestinationChangedListener: the destination
// label becomes the activity title.
package c.t.u;

import android.app.Activity;
import android.os.Bundle;

import androidx.navigation.NavController;

import c.t.i_2;

public class b_2 implements NavController.OnDestinationChangedListener {
    final Activity activity;

    public b_2(Activity activity, c_2 configuration) {
        this.activity = activity;
    }

    @Override
    public void onDestinationChanged(NavController controller, i_2 destination, Bundle arguments) {
        if (destination.label != null) {
            activity.setTitle(destination.label);
        }
    }
}
