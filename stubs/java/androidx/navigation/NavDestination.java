// Stand-in for androidx.navigation.NavDestination: id (c_4), parent graph (b), label and fragment
// class; b() = buildDeepLinkIds, f = getDisplayName, a = DeepLinkMatch.
package androidx.navigation;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import java.util.ArrayDeque;

public class NavDestination {
    public static class a {
        public Bundle b;
    }

    public int c_4;
    public NavGraph b;
    public CharSequence label;
    public String name;

    /** Ids from the root graph down to this destination. */
    public int[] b() {
        ArrayDeque<Integer> ids = new ArrayDeque<>();
        for (NavDestination d = this; d != null; d = d.b) {
            ids.addFirst(d.c_4);
        }
        return ids.stream().mapToInt(Integer::intValue).toArray();
    }

    public static String f(Context context, int id) {
        try {
            return context.getResources().getResourceName(id);
        } catch (Resources.NotFoundException e) {
            return Integer.toString(id);
        }
    }
}
