// Stand-in for androidx.navigation.Navigation.findNavController(Activity, int): the host view's
// controller, the same one on every call.
package c.s.e;

import android.app.Activity;

import androidx.navigation.NavController;
import androidx.navigation.NavHostView;

public class x {
    public static NavController a(Activity activity, int viewId) {
        return ((NavHostView) activity.findViewById(viewId)).controller(activity);
    }
}
