// Stand-in for androidx.fragment.app.DialogFragment under its shrunk name: J0 = onCreateDialog
// (kept in j0), L0 = show, I0 = dismiss (the removal commits asynchronously).
package c.m.b;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class b_2 extends Fragment {

    public Dialog j0;

    public Dialog J0(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        j0 = J0(savedInstanceState);
        return j0;
    }

    public void L0(FragmentManager manager, String tag) {
        show(manager.framework, tag);
    }

    public void I0(boolean allowStateLoss, boolean fromOnDismiss) {
        dismiss();
    }
}
