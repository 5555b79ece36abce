package app.tabs.dialog;

import c.o.q;

import java.util.TreeSet;

/**
 * One shared instance. ArtistsLoader publishes the artist set into it.
 */
public class ArtistsState {
    public static final ArtistsState INSTANCE = new ArtistsState();
    public q<TreeSet<String>> artists = new q<>();
}
