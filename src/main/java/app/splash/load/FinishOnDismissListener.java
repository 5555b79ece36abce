/*
 * Finishes the given LoadGameActivity whenever its dialog is dismissed, which also covers the OK
 * button of the load error dialog.
 */
package app.splash.load;

import android.content.DialogInterface;

import com.pritetor.tabflow.activities.splash.LoadGameActivity;

public class FinishOnDismissListener implements DialogInterface.OnDismissListener {
    public final LoadGameActivity activity;

    public FinishOnDismissListener(LoadGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        activity.finish();
    }
}
