// Stand-in for androidx.room.InvalidationTracker: nothing observes tables, so it keeps nothing.
package androidx.room;

import java.util.Map;
import java.util.Set;

public class InvalidationTracker {
    public InvalidationTracker(RoomDatabase db, Map<String, String> shadowTables,
            Map<String, Set<String>> viewTables, String... tables) {
    }
}
