// Stand-in for androidx.navigation.Navigation: findNavController gives the host view's controller,
// the same one on every call.
package androidx.navigation;

import android.app.Activity;

public class Navigation {
    public static NavController findNavController(Activity activity, int viewId) {
        return ((NavHostView) activity.findViewById(viewId)).controller(activity);
    }
}
