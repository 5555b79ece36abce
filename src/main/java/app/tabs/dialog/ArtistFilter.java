/*
 * Stream predicate that keeps tabs whose artist is in the state's selectedArtists and ignores
 * labels; the set is read again on each test call.
 */
package app.tabs.dialog;

import app.analytics.Tab;

import java.util.function.Predicate;

public final class ArtistFilter implements Predicate {
    public final TabListState state;

    public ArtistFilter(TabListState tabListState) {
        this.state = tabListState;
    }

    @Override
    public final boolean test(Object obj) {
        TabListState state = this.state;
        Tab tab = (Tab) obj;
        return state.selectedArtists.contains(tab.artist);
    }
}
