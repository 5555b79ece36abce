// Stand-in for androidx.fragment.app.FragmentManager: one wrapper per framework FragmentManager.
// X() = popBackStackImmediate, L() = getFragmentFactory, d_4 = back stack, j = back stack listeners.
package androidx.fragment.app;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

public class FragmentManager {

    public interface OnBackStackChangedListener {
        void a();
    }

    static final WeakHashMap<android.app.FragmentManager, WeakReference<FragmentManager>> wrappers =
            new WeakHashMap<>();

    public final android.app.FragmentManager framework;

    public ArrayList<android.app.FragmentManager.BackStackEntry> d_4 = new ArrayList<>();

    public ArrayList<OnBackStackChangedListener> j;

    public FragmentManager(android.app.FragmentManager framework) {
        this.framework = framework;
        // The one framework listener: d_4 is brought in step first, then j hears a().
        framework.addOnBackStackChangedListener(() -> {
            d_4.clear();
            for (int i = 0; i < framework.getBackStackEntryCount(); i++) {
                d_4.add(framework.getBackStackEntryAt(i));
            }
            if (j != null) {
                for (OnBackStackChangedListener listener : new ArrayList<>(j)) {
                    listener.a();
                }
            }
        });
    }

    public static synchronized FragmentManager of(android.app.FragmentManager framework) {
        WeakReference<FragmentManager> ref = wrappers.get(framework);
        FragmentManager manager = ref == null ? null : ref.get();
        if (manager == null) {
            manager = new FragmentManager(framework);
            wrappers.put(framework, new WeakReference<>(manager));
        }
        return manager;
    }

    public boolean X() {
        return framework.popBackStackImmediate();
    }

    public FragmentFactory L() {
        // A new factory is returned on every call here; the library returns the manager's own
        // factory.
        return new FragmentFactory();
    }
}
