// Stand-in for androidx.navigation.NavDestination: id, parent graph, label and fragment class.
package c.t;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import java.util.ArrayDeque;

public class i_2 {
    /** Stand-in for NavDestination.DeepLinkMatch. */
    public static class a {
        public Bundle b;
    }

    public int c_4;
    public j b;
    public CharSequence label;
    public String name;

    /** Ids from the root graph down to this destination. */
    public int[] b() {
        ArrayDeque<Integer> ids = new ArrayDeque<>();
        for (i_2 d = this; d != null; d = d.b) {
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
