/*
 * Cancels the dialog of the given edit fragment on each click, using the fragment's own dialog
 * rather than the DialogInterface passed to onClick.
 */
package app.tabs.dialog;

import android.content.DialogInterface;

public class CancelClickListener implements DialogInterface.OnClickListener {

    public final EditTabDialogFragment dialog;

    public CancelClickListener(EditTabDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.dialog.getDialog().cancel();
    }
}
