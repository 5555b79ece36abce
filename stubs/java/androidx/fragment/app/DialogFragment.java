// Stand-in for androidx.fragment.app.DialogFragment: the framework DialogFragment under Fragment,
// shown through the androidx FragmentManager (dismiss() removes it asynchronously).
package androidx.fragment.app;

public class DialogFragment extends Fragment {

    public void show(FragmentManager manager, String tag) {
        show(manager.framework, tag);
    }
}
