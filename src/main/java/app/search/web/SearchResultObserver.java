/*
 * Observes LoadedBytes values and passes their raw bytes to MainActivity.loadTabFile. It reaches
 * the activity by casting the fragment's s0() result to MainActivity.
 */
package app.search.web;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.Observer;

import com.pritetor.tabflow.activities.main.MainActivity;
import com.pritetor.tabflow.activities.main.search.SearchWebFragment;

import java.util.Objects;

public final class SearchResultObserver implements Observer {
    public final SearchWebFragment fragment;

    public SearchResultObserver(SearchWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        SearchWebFragment.LoadedBytes loadedBytes = (SearchWebFragment.LoadedBytes)value;
        final Fragment host = fragment;
        SearchWebFragment.LoadedBytes it = loadedBytes;
        Objects.requireNonNull(host);
        // Null values are skipped, so clearing the LiveData does not start a load.
        if (it != null) {
            // The cast throws ClassCastException if s0() returns anything other than a
            // MainActivity.
            MainActivity activity = (MainActivity)host.s0();
            byte[] bytes = it.bytes;
            activity.loadTabFile(bytes);
        }

    }
}
