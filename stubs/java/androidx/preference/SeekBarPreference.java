// Stand-in for androidx.preference.SeekBarPreference: an int value (android:min..max); a click
// opens a dialog with a framework SeekBar.
package androidx.preference;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class SeekBarPreference extends Preference {
    final int min;
    final int max;

    public SeekBarPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Read from android:min here, while the library takes its minimum from app:min.
        String s = str(attrs, "min");
        min = s == null ? 0 : Integer.parseInt(s);
        s = str(attrs, "max");
        max = s == null ? 100 : Integer.parseInt(s);
    }

    int value() {
        return manager.prefs().getInt(key, def == null ? min : Integer.parseInt(def));
    }

    @Override
    void put(SharedPreferences.Editor editor, String value) {
        editor.putInt(key, Integer.parseInt(value));
    }

    @Override
    CharSequence summary() {
        return summary == null ? String.valueOf(value()) : summary + " (" + value() + ")";
    }

    @Override
    void click(PreferenceFragmentCompat fragment) {
        // The library has no dialog: its seek bar sits in the row and saves as it moves.
        SeekBar bar = new SeekBar(context);
        bar.setMin(min);
        bar.setMax(max);
        bar.setProgress(value());
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(g + ": " + value()).setView(bar)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    persist(String.valueOf(bar.getProgress()));
                    fragment.bind();
                })
                .setNegativeButton(android.R.string.cancel, null).show();
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                dialog.setTitle(g + ": " + progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) { }
        });
    }
}
