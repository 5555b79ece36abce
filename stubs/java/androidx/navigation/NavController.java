// Stand-in for androidx.navigation.NavController: swaps destination fragments in the host view
// through the framework FragmentManager, whose back stack (entries named by destination id) it follows.
// b = the activity, a_4 = the context, d_4 = the graph, d() = getCurrentDestination, e() =
// getDestinationCountOnBackStack, h() = popBackStack.
package androidx.navigation;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;

public class NavController {
    public interface OnDestinationChangedListener {
        void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments);
    }

    public Activity b;
    public Context a_4;
    public NavGraph d_4;
    final int container;
    final FragmentManager fm;
    final ArrayList<NavDestination> stack = new ArrayList<>();
    final ArrayList<OnDestinationChangedListener> listeners = new ArrayList<>();

    NavController(Activity activity, int container, int graphRes) {
        b = activity;
        a_4 = activity;
        this.container = container;
        fm = activity.getFragmentManager();
        d_4 = NavGraph.inflate(activity, graphRes);
        // after a recreation the framework has restored the fragments already
        if (fm.findFragmentById(container) == null) {
            fm.beginTransaction().replace(container, create(d_4.find(d_4.j))).commit();
        }
        fm.addOnBackStackChangedListener(this::sync);
        sync();
    }

    static Fragment create(NavDestination destination) {
        try {
            return (Fragment) Class.forName(destination.name).newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Rebuilds the destination stack from the framework back stack and tells the listeners. */
    void sync() {
        NavDestination old = stack.isEmpty() ? null : d();
        stack.clear();
        stack.add(d_4.find(d_4.j));
        for (int i = 0; i < fm.getBackStackEntryCount(); i++) {
            stack.add(d_4.find(Integer.parseInt(fm.getBackStackEntryAt(i).getName())));
        }
        if (d() != old) {
            for (OnDestinationChangedListener l : new ArrayList<>(listeners)) {
                l.onDestinationChanged(this, d(), null);
            }
        }
    }

    /** Goes to a destination with the stack popped to the start one; false if the graph lacks it. */
    public boolean navigate(int id) {
        NavDestination destination = d_4.find(id);
        if (destination == null) {
            return false;
        }
        if (destination != d()) {
            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            if (id != d_4.j) {
                fm.beginTransaction().replace(container, create(destination))
                        .addToBackStack(String.valueOf(id)).commit();
            }
        }
        return true;
    }

    public void addOnDestinationChangedListener(OnDestinationChangedListener listener) {
        listeners.add(listener);
        listener.onDestinationChanged(this, d(), null);
    }

    public NavDestination d() {
        return stack.get(stack.size() - 1);
    }

    public int e() {
        return stack.size();
    }

    public boolean h() {
        if (stack.size() < 2) {
            return false;
        }
        fm.popBackStack();
        return true;
    }
}
