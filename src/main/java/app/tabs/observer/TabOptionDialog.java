/*
 * Dialog fragment listing the actions for one tab. Edit closes it and opens EditTabDialogFragment
 * for the same tab. Remove closes it and asks for confirmation: YES runs RemoveTabListener and NO
 * only dismisses. The view model and tab are kept in fields and passed on to both follow-up
 * dialogs.
 */
package app.tabs.observer;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import app.analytics.Tab;
import app.tabs.dialog.EditTabDialogFragment;
import app.tabs.dialog.MyTabsViewModel;

import com.pritetor.tabflow.free.R;

import java.util.Objects;

public class TabOptionDialog extends DialogFragment {
    public final MyTabsViewModel tabHolder;
    public final Tab tab;

    public TabOptionDialog(MyTabsViewModel tabHolder, Tab tab) {
        super();
        this.tabHolder = tabHolder;
        this.tab = tab;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(k());

        // The view is inflated with a null parent because it is handed to the alert builder rather
        // than attached to a container.
        View tabOptionDialog = s0().getLayoutInflater().inflate(R.layout.tab_option_dialog, null);

        tabOptionDialog.findViewById(R.id.edit_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each button dismisses this dialog first, so the follow-up dialog does not open
                // on top of it.
                dismiss();
                Objects.requireNonNull(TabOptionDialog.this);
                new EditTabDialogFragment(tabHolder, tab).show(getParentFragmentManager(), "EditDialog");
            }
        });
        tabOptionDialog.findViewById(R.id.remove_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                AlertDialog.Builder confirmBuilder = new AlertDialog.Builder(k(), R.style.AlertDialogStyle);
                AlertController.AlertParams confirmParams = confirmBuilder.P;
                confirmParams.mMessage = "Remove this tab?";
                confirmParams.mPositiveButtonText = "YES";
                confirmParams.mPositiveButtonListener = new RemoveTabListener(TabOptionDialog.this);
                confirmParams.mNegativeButtonText = "NO";
                confirmParams.mNegativeButtonListener = new DismissClickListener(TabOptionDialog.this);
                confirmBuilder.create().show();
            }
        });
        AlertController.AlertParams params = builder.P;
        params.mView = tabOptionDialog;
        // A zero layout id leaves the custom view set just above as the dialog content.
        params.mViewLayoutResId = 0;
        params.mTitle = tab.title;

        Dialog d = builder.create();
        // Touching outside cancels the dialog without choosing an action.
        d.setCanceledOnTouchOutside(true);
        return d;
    }
}
