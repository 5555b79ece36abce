/*
 * Button listener that closes its dialog; it serves as the NO answer of the remove-tab
 * confirmation.
 */
package app.tabs.observer;

import android.content.DialogInterface;

public class DismissClickListener implements DialogInterface.OnClickListener {
    public DismissClickListener(TabOptionDialog dialog) {}

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
