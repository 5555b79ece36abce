// Stand-in for androidx.room.InvalidationTracker: nothing observes tables, so it keeps nothing.
package c.x;

import java.util.Map;
import java.util.Set;

public class e_2 {
    public e_2(f_2 db, Map<String, String> shadowTables, Map<String, Set<String>> viewTables, String... tables) {
    }
}
