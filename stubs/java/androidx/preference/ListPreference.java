// Stand-in for androidx.preference.ListPreference: a click offers the entries in a single-choice
// dialog and stores the chosen entry value (T) as a String.
package androidx.preference;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;

public class ListPreference extends Preference {
    public CharSequence[] T;
    CharSequence[] entries;

    public ListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void b0(CharSequence[] entries) {
        this.entries = entries;
    }

    int index() {
        String value = manager.prefs().getString(key, def);
        for (int i = 0; T != null && i < T.length; i++) {
            if (T[i].toString().equals(value)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    CharSequence summary() {
        int i = index();
        // Shows the chosen entry whenever a value matches, while the library does this only with a
        // simple summary provider or a %s summary.
        return i >= 0 ? entries[i] : summary;
    }

    @Override
    void click(PreferenceFragmentCompat fragment) {
        new AlertDialog.Builder(context).setTitle(g)
                .setSingleChoiceItems(entries, index(), (dialog, which) -> {
                    persist(T[which].toString());
                    dialog.dismiss();
                    fragment.bind();
                }).show();
    }
}
