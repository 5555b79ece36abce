// Stand-in for androidx.navigation.NavController: swaps destination fragments in the host view
// through the framework FragmentManager, whose back stack (entries named by destination id) it follows.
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

    public Activity mActivity;
    public Context mContext;
    public NavGraph mGraph;
    final int container;
    final FragmentManager fm;
    final ArrayList<NavDestination> stack = new ArrayList<>();
    final ArrayList<OnDestinationChangedListener> listeners = new ArrayList<>();

    NavController(Activity activity, int container, int graphRes) {
        mActivity = activity;
        mContext = activity;
        this.container = container;
        fm = activity.getFragmentManager();
        mGraph = NavGraph.inflate(activity, graphRes);
        // after a recreation the framework has restored the fragments already
        if (fm.findFragmentById(container) == null) {
            fm.beginTransaction().replace(container, create(mGraph.find(mGraph.mStartDestId))).commit();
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
        NavDestination old = stack.isEmpty() ? null : getCurrentDestination();
        stack.clear();
        stack.add(mGraph.find(mGraph.mStartDestId));
        for (int i = 0; i < fm.getBackStackEntryCount(); i++) {
            stack.add(mGraph.find(Integer.parseInt(fm.getBackStackEntryAt(i).getName())));
        }
        if (getCurrentDestination() != old) {
            for (OnDestinationChangedListener l : new ArrayList<>(listeners)) {
                l.onDestinationChanged(this, getCurrentDestination(), null);
            }
        }
    }

    /** Goes to a destination with the stack popped to the start one; false if the graph lacks it. */
    public boolean navigate(int id) {
        NavDestination destination = mGraph.find(id);
        if (destination == null) {
            return false;
        }
        if (destination != getCurrentDestination()) {
            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            if (id != mGraph.mStartDestId) {
                fm.beginTransaction().replace(container, create(destination))
                        .addToBackStack(String.valueOf(id)).commit();
            }
        }
        return true;
    }

    public void addOnDestinationChangedListener(OnDestinationChangedListener listener) {
        listeners.add(listener);
        listener.onDestinationChanged(this, getCurrentDestination(), null);
    }

    public NavDestination getCurrentDestination() {
        return stack.get(stack.size() - 1);
    }

    public int getDestinationCountOnBackStack() {
        return stack.size();
    }

    public boolean popBackStack() {
        if (stack.size() < 2) {
            return false;
        }
        fm.popBackStack();
        return true;
    }
}
