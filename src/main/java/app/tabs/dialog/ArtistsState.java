/*
 * Process-wide holder whose LiveData stays empty until ArtistsLoader posts the sorted artist set.
 */
package app.tabs.dialog;

import androidx.lifecycle.MutableLiveData;

import java.util.TreeSet;

public class ArtistsState {
    public static final ArtistsState INSTANCE = new ArtistsState();
    public MutableLiveData<TreeSet<String>> artists = new MutableLiveData<>();
}
