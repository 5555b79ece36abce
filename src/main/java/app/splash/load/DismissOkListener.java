/*
 * Button listener that closes the dialog it belongs to; the activity argument is accepted but not
 * stored.
 */
package app.splash.load;

import android.content.DialogInterface;

import com.pritetor.tabflow.activities.splash.LoadGameActivity;

public class DismissOkListener implements DialogInterface.OnClickListener {
    public DismissOkListener(LoadGameActivity activity) {}

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
