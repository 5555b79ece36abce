// Stand-in for androidx.lifecycle.ViewModelStore: the view models of one activity, by key.
package androidx.lifecycle;

import java.util.HashMap;

public class ViewModelStore {
    public final HashMap<String, ViewModel> map = new HashMap<>();
}
