/*
 * Shared stateless key extractor that returns a tab's label, used by sort option 2 in
 * TabListState.
 */
package app.tabs.dialog;

import app.analytics.Tab;

import java.util.function.Function;

public final class LabelExtractor implements Function {
    public static final LabelExtractor INSTANCE = new LabelExtractor();

    @Override
    public final Object apply(Object o) {
        return ((Tab) o).label;
    }
}
