/*
 * Dismisses, rather than cancels, the edit fragment's dialog on each click; the edit-existing-tab
 * form uses it as its Cancel button.
 */
package app.tabs.dialog;

import android.content.DialogInterface;

public class DismissClickListener implements DialogInterface.OnClickListener {

    public final EditTabDialogFragment dialog;

    public DismissClickListener(EditTabDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.dialog.getDialog().dismiss();
    }
}
