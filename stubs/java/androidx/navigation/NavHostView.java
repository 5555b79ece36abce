// Stand-in for the androidx NavHostFragment: a FrameLayout holding the destination fragments;
// its app:navGraph attribute names the graph in res/xml, and it keeps the one NavController.
package androidx.navigation;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NavHostView extends FrameLayout {
    int graph;
    NavController controller;

    public NavHostView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("navGraph".equals(attrs.getAttributeName(i))) {
                graph = attrs.getAttributeResourceValue(i, 0);
            }
        }
    }

    /** The controller of this host, created (and sent to the start destination) on first use. */
    public NavController controller(Activity activity) {
        if (controller == null) {
            controller = new NavController(activity, getId(), graph);
        }
        return controller;
    }
}
