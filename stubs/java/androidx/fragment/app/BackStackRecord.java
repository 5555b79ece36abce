// Stand-in for androidx.fragment.app.BackStackRecord: a transaction begun on the manager;
// c(name) = addToBackStack.
package androidx.fragment.app;

public class BackStackRecord extends FragmentTransaction {

    public BackStackRecord(FragmentManager manager) {
        super(manager.framework.beginTransaction());
    }

    public FragmentTransaction c(String name) {
        framework.addToBackStack(name);
        return this;
    }
}
