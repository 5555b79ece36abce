// Stand-in for androidx.preference.Preference: key, title (g), summary, fragment (m), default
// value and <intent> from the XML; a click starts the fragment callback or the intent.
package androidx.preference;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;

public class Preference {
    static final String NS = "http://schemas.android.com/apk/res/android";
    public CharSequence g;
    public String m;
    final Context context;
    final String key;
    final CharSequence summary;
    final String def;
    Intent intent;
    Bundle extras;
    PreferenceManager manager;

    public Preference(Context context, AttributeSet attrs) {
        this.context = context;
        key = str(attrs, "key");
        g = str(attrs, "title");
        summary = str(attrs, "summary");
        m = str(attrs, "fragment");
        def = str(attrs, "defaultValue");
    }

    /** An android: attribute as text, resource references resolved; null when absent. */
    String str(AttributeSet attrs, String name) {
        // Only the android: namespace is read here, while the library also accepts the app: form
        // of each attribute.
        int id = attrs.getAttributeResourceValue(NS, name, 0);
        if (id == 0) {
            return attrs.getAttributeValue(NS, name);
        }
        TypedValue value = new TypedValue();
        context.getResources().getValue(id, value, true);
        return String.valueOf(value.coerceToString());
    }

    public Bundle i() {
        if (extras == null) {
            extras = new Bundle();
        }
        return extras;
    }

    /** onAttachedToHierarchy: stores the default value when the key holds none yet. */
    public void F(PreferenceManager manager) {
        this.manager = manager;
        if (key != null && def != null && !manager.prefs().contains(key)) {
            persist(def);
        }
    }

    void persist(String value) {
        SharedPreferences.Editor editor = manager.editor();
        put(editor, value);
        if (!manager.e) {
            editor.apply();
        }
    }

    void put(SharedPreferences.Editor editor, String value) {
        editor.putString(key, value);
    }

    CharSequence summary() {
        return summary;
    }

    void click(PreferenceFragmentCompat fragment) {
        Activity activity = fragment.getActivity();
        // If a fragment is set but the activity is no callback, the intent runs here, while the
        // library opens the fragment itself.
        if (m != null && activity instanceof PreferenceFragmentCompat.OnPreferenceStartFragmentCallback) {
            ((PreferenceFragmentCompat.OnPreferenceStartFragmentCallback) activity)
                    .onPreferenceStartFragment(fragment, this);
        } else if (intent != null) {
            context.startActivity(intent);
        }
    }
}
