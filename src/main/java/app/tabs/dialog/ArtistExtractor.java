/*
 * Shared stateless key extractor that returns a tab's artist, used to build the sort comparators
 * in TabListState.
 */
package app.tabs.dialog;

import app.analytics.Tab;

import java.util.function.Function;

public final class ArtistExtractor implements Function {
    public static final ArtistExtractor INSTANCE = new ArtistExtractor();

    @Override
    public final Object apply(Object o) {
        return ((Tab) o).artist;
    }
}
