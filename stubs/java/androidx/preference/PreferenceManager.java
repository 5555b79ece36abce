// Stand-in for androidx.preference.PreferenceManager: the screen (g) and the editor (d) held
// while e (no-commit) is set; values live in the default SharedPreferences.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceManager {
    public SharedPreferences.Editor d;
    public boolean e;
    public PreferenceScreen g;
    final Context context;

    PreferenceManager(Context context) {
        this.context = context;
    }

    /** The same file as the framework's default preferences. */
    public static SharedPreferences getDefaultSharedPreferences(Context context) {
        return android.preference.PreferenceManager.getDefaultSharedPreferences(context);
    }

    SharedPreferences prefs() {
        return getDefaultSharedPreferences(context);
    }

    SharedPreferences.Editor editor() {
        if (!e) {
            return prefs().edit();
        }
        if (d == null) {
            d = prefs().edit();
        }
        return d;
    }
}
