/*
 * Dialog button listener with an empty body; the fragment argument is accepted but not stored.
 */
package app.search.web;

import android.content.DialogInterface;

import com.pritetor.tabflow.activities.main.search.SearchWebFragment;

public class NoOpClickListener implements DialogInterface.OnClickListener {
    public NoOpClickListener(SearchWebFragment fragment) {}

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // no-op
    }
}
