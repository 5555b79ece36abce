// Stand-in for androidx.fragment.app.FragmentTransaction over the framework one: h = replace,
// d = commit.
package androidx.fragment.app;

public class FragmentTransaction {

    public final android.app.FragmentTransaction framework;

    public FragmentTransaction(android.app.FragmentTransaction framework) {
        this.framework = framework;
    }

    public FragmentTransaction h(int containerViewId, Fragment fragment) {
        framework.replace(containerViewId, fragment);
        return this;
    }

    public int d() {
        return framework.commit();
    }
}
