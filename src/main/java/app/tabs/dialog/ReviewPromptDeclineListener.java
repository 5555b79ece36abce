/*
 * Dialog button listener that postpones the review prompt by writing a cooldown deadline and a
 * zeroed REVIEW_WORTHY_COUNT to the default shared preferences.
 */
package app.tabs.dialog;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.pritetor.tabflow.activities.main.MainActivity;

public class ReviewPromptDeclineListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public ReviewPromptDeclineListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The deadline is in absolute epoch milliseconds: 259200000 = 3 × 24 × 3,600,000, so
        // declining at time T stores T + 259200000.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this.activity.getApplicationContext());
        // postpone the review prompt for three days and reset the counter
        preferences.edit()
                .putLong("REVIEW_PROMPT_COOL_DOWN", System.currentTimeMillis() + 259200000L)
                .putInt("REVIEW_WORTHY_COUNT", 0)
                .apply();
    }
}
