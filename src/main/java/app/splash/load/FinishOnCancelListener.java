/*
 * Finishes the given LoadGameActivity when its dialog is cancelled, for example by the back
 * button.
 */
package app.splash.load;

import android.content.DialogInterface;

import com.pritetor.tabflow.activities.splash.LoadGameActivity;

public class FinishOnCancelListener implements DialogInterface.OnCancelListener {
    public final LoadGameActivity activity;

    public FinishOnCancelListener(LoadGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        activity.finish();
    }
}
