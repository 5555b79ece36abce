// Stand-in for androidx.navigation.NavDestination: id, parent graph, label and fragment class.
package androidx.navigation;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import java.util.ArrayDeque;

public class NavDestination {
    public static class DeepLinkMatch {
        public Bundle mMatchingArgs;
    }

    public int mId;
    public NavGraph mParent;
    public CharSequence label;
    public String name;

    /** Ids from the root graph down to this destination. */
    public int[] buildDeepLinkIds() {
        ArrayDeque<Integer> ids = new ArrayDeque<>();
        for (NavDestination d = this; d != null; d = d.mParent) {
            ids.addFirst(d.mId);
        }
        return ids.stream().mapToInt(Integer::intValue).toArray();
    }

    public static String getDisplayName(Context context, int id) {
        try {
            return context.getResources().getResourceName(id);
        } catch (Resources.NotFoundException e) {
            return Integer.toString(id);
        }
    }
}
