package app.tabs.dialog;

import app.analytics.Tab;

import java.util.function.Function;

/**
 * Maps a Tab to its playedTimestamp field. It holds no state, so the single INSTANCE is shared.
 */
public final class TabLastPlayedMapper implements Function {
    public static final TabLastPlayedMapper INSTANCE = new TabLastPlayedMapper();

    @Override
    public final Object apply(Object o) {
        return ((Tab) o).playedTimestamp;
    }
}
