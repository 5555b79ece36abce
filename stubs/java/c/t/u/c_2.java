// Stand-in for androidx.navigation.ui.AppBarConfiguration (+ Builder as b_2): the top-level ids.
package c.t.u;

import java.util.HashSet;
import java.util.Set;

public class c_2 {
    public static class b_2 {
        public final Set<Integer> a = new HashSet<>();

        public b_2(int... ids) {
            for (int id : ids) {
                a.add(id);
            }
        }
    }

    public final Set<Integer> a;

    public c_2(Set<Integer> topLevel, Object openable, Object fallback, Object unused) {
        a = topLevel;
    }
}
