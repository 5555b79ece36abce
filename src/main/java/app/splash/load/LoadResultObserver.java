/*
 * Reacts to the load result string. The value "OK" opens GameActivity for the loaded tab and
 * finishes this screen. Any other text appears in an error dialog that finishes the activity
 * however that dialog is closed.
 */
package app.splash.load;

import android.app.AlertDialog;
import android.content.Intent;

import androidx.lifecycle.Observer;

import com.pritetor.tabflow.activities.game.GameActivity;
import com.pritetor.tabflow.activities.splash.LoadGameActivity;
import com.pritetor.tabflow.free.R;

import java.util.Objects;

public final class LoadResultObserver implements Observer {
    public final LoadGameActivity activity;
    public LoadResultObserver(LoadGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        String message = (String)value;
        final LoadGameActivity host = activity;
        Objects.requireNonNull(host);
        if (message != null) {
            if (message == "OK") {
                Intent intent = new Intent(host, GameActivity.class);
                // Passes the activity's tabLocalId under the extra key TAB_LOCAL_ID.
                intent.putExtra("TAB_LOCAL_ID", host.tabLocalId);
                host.startActivity(intent);
                host.finish();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(host);
                builder.setMessage(message);
                // Cancel, dismiss and OK all end up finishing the activity, because OK dismisses
                // the dialog and dismissal triggers the finish.
                builder.setOnCancelListener(new FinishOnCancelListener(host))
                        .setOnDismissListener(new FinishOnDismissListener(host))
                        .setPositiveButton(R.string.ok, new DismissOkListener(host));
                builder.create().show();
            }
        }

    }
}
