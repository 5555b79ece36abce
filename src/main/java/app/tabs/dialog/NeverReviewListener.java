/*
 * Dialog button listener that stores NEVER_REVIEW = true in the app's default shared preferences,
 * whichever button is pressed.
 */
package app.tabs.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.pritetor.tabflow.activities.main.MainActivity;

public class NeverReviewListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public NeverReviewListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Activity host = this.activity;
        int unused = MainActivity.DEFAULT_VALUE;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(host.getApplicationContext());
        // apply() queues the write to disk asynchronously, so onClick returns without waiting for
        // it.
        preferences.edit()
                .putBoolean("NEVER_REVIEW", true)
                .apply();
    }
}
