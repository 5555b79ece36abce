// Stand-in for androidx.preference.PreferenceGroup: a preference holding child preferences.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;

public class PreferenceGroup extends Preference {
    final ArrayList<Preference> children = new ArrayList<>();

    public PreferenceGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** onDetached: nothing to release. */
    public void J() { }

    /** findPreference, searching nested groups too. */
    public Preference Y(CharSequence key) {
        // The group's own key is never checked, while the library returns the group itself when
        // its key matches.
        for (Preference p : children) {
            if (key.toString().equals(p.key)) {
                return p;
            }
            if (p instanceof PreferenceGroup) {
                Preference found = ((PreferenceGroup) p).Y(key);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public void F(PreferenceManager manager) {
        super.F(manager);
        for (Preference p : children) {
            p.F(manager);
        }
    }
}
