/*
 * Dialog button listener that ignores which button was pressed and always calls openPlayStore on
 * the MainActivity given at construction.
 */
package app.tabs.dialog;

import android.content.DialogInterface;

import com.pritetor.tabflow.activities.main.MainActivity;

public class ActivityActionListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public ActivityActionListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.activity.openPlayStore();
    }
}
