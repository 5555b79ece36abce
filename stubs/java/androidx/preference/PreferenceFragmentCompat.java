// Stand-in for androidx.preference.PreferenceFragmentCompat: shows the screen's preferences (a0.g)
// as rows of title and summary; a click runs the preference.
package androidx.preference;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public abstract class PreferenceFragmentCompat extends Fragment {
    public interface OnPreferenceStartFragmentCallback {
        boolean onPreferenceStartFragment(PreferenceFragmentCompat caller, Preference pref);
    }

    public PreferenceManager a0;
    /** The screen is set. */
    public boolean c0;
    /** The view exists. */
    public boolean d0;
    /** Message 1 binds the screen into the view. */
    public Handler f0 = new Handler(Looper.getMainLooper(), message -> {
        // Binds on any message, while the library's handler acts only on message 1.
        bind();
        return true;
    });
    LinearLayout rows;

    public abstract void onCreatePreferences(Bundle savedInstanceState, String rootKey);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a0 = new PreferenceManager(getActivity());
        Bundle args = getArguments();
        onCreatePreferences(savedInstanceState, args == null ? null
                : args.getString("androidx.preference.PreferenceFragmentCompat.PREFERENCE_ROOT"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A plain scroll view of rows, where the library shows a RecyclerView list.
        ScrollView view = new ScrollView(getActivity());
        rows = new LinearLayout(getActivity());
        rows.setOrientation(LinearLayout.VERTICAL);
        view.addView(rows);
        d0 = true;
        if (c0) {
            bind();
        }
        return view;
    }

    public Preference c(CharSequence key) {
        return a0.g == null ? null : a0.g.Y(key);
    }

    void bind() {
        rows.removeAllViews();
        // Only the screen's direct children become rows, while the library also lists the
        // preferences inside categories.
        for (Preference p : a0.g.children) {
            View row = LayoutInflater.from(getActivity())
                    .inflate(android.R.layout.simple_list_item_2, rows, false);
            ((TextView) row.findViewById(android.R.id.text1)).setText(p.g);
            ((TextView) row.findViewById(android.R.id.text2)).setText(p.summary());
            row.setOnClickListener(v -> p.click(this));
            rows.addView(row);
        }
    }
}
