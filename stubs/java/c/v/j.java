// Stand-in for androidx.preference.PreferenceManager.getDefaultSharedPreferences (the same file
// as the framework's default preferences).
package c.v;

import android.content.Context;
import android.content.SharedPreferences;

public class j {
    public static SharedPreferences a(Context context) {
        return android.preference.PreferenceManager.getDefaultSharedPreferences(context);
    }
}
