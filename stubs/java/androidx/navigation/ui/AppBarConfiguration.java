// Stand-in for androidx.navigation.ui.AppBarConfiguration and its Builder: the top-level ids.
package androidx.navigation.ui;

import java.util.HashSet;
import java.util.Set;

public class AppBarConfiguration {
    public static class Builder {
        public final Set<Integer> mTopLevelDestinations = new HashSet<>();

        public Builder(int... ids) {
            for (int id : ids) {
                mTopLevelDestinations.add(id);
            }
        }
    }

    public final Set<Integer> mTopLevelDestinations;

    /**
     * Only the top-level ids are kept; the openable and fallback arguments are dropped.
     */
    public AppBarConfiguration(Set<Integer> topLevel, Object openable, Object fallback, Object unused) {
        mTopLevelDestinations = topLevel;
    }
}
