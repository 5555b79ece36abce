package app.tabs.dialog;

import app.analytics.Tab;

import java.util.function.Function;

/**
 * Maps a Tab to its addedTimestamp field. It holds no state, so the single INSTANCE is shared.
 */
public final class TabDateMapper implements Function {
    public static final TabDateMapper INSTANCE = new TabDateMapper();

    @Override
    public final Object apply(Object o) {
        return ((Tab) o).addedTimestamp;
    }
}
