/*
 * Observes a string LiveData value and shows it in an alert dialog with a single OK button. The OK
 * listener has an empty body, so tapping OK only closes the dialog.
 */
package app.search.web;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import androidx.lifecycle.Observer;

import com.pritetor.tabflow.activities.main.search.SearchWebFragment;

import java.util.Objects;

public final class ErrorDialogObserver implements Observer {
    public final SearchWebFragment fragment;

    public ErrorDialogObserver(SearchWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        SearchWebFragment host = fragment;
        String message = (String)value;
        Objects.requireNonNull(host);
        // A null value shows no dialog, so posting null leaves the screen unchanged.
        if (message != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(host.n());
            AlertController.AlertParams params = builder.P;
            params.mMessage = message;
            NoOpClickListener okListener = new NoOpClickListener(host);
            params.mPositiveButtonText = "OK";
            params.mPositiveButtonListener = okListener;
            builder.show();
        }

    }
}
