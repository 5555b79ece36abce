/*
 * Stream predicate that keeps a tab only when its artist and its label both appear in the
 * selection sets of the shared TabListState.
 */
package app.tabs.dialog;

import app.analytics.Tab;

import java.util.function.Predicate;

public final class ArtistAndLabelFilter implements Predicate {
    public final TabListState state;

    public ArtistAndLabelFilter(TabListState tabListState) {
        this.state = tabListState;
    }

    @Override
    public final boolean test(Object obj) {
        TabListState state = this.state;
        Tab tab = (Tab) obj;
        // Example: a tab whose artist is selected but whose label is not selected gives false.
        return state.selectedArtists.contains(tab.artist) && state.selectedLabels.contains(tab.label);
    }
}
