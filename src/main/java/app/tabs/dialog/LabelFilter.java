/*
 * Stream predicate that keeps tabs whose label is in the state's selectedLabels and ignores the
 * artist; filterTabs uses it when no artist is selected.
 */
package app.tabs.dialog;

import app.analytics.Tab;

import java.util.function.Predicate;

public final class LabelFilter implements Predicate {
    public final TabListState state;

    public LabelFilter(TabListState tabListState) {
        this.state = tabListState;
    }

    @Override
    public final boolean test(Object obj) {
        TabListState state = this.state;
        Tab tab = (Tab) obj;
        return state.selectedLabels.contains(tab.label);
    }
}
