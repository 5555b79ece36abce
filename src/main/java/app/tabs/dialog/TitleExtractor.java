/*
 * Shared stateless key extractor that returns a tab's title, used by sort options 0, 1 and 2 in
 * TabListState.
 */
package app.tabs.dialog;

import app.analytics.Tab;

import java.util.function.Function;

public final class TitleExtractor implements Function {
    public static final TitleExtractor INSTANCE = new TitleExtractor();

    @Override
    public final Object apply(Object o) {
        return ((Tab) o).title;
    }
}
