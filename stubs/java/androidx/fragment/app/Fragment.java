// Stand-in for androidx.fragment.app.Fragment over android.app.DialogFragment (a fragment added to a
// container shows no dialog): shrunk accessors and the i0 = onResume hook.
package androidx.fragment.app;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public class Fragment extends DialogFragment {

    /** mCalled; written by subclasses only. */
    public boolean E;

    /** The view's lifecycle owner, from the first getViewLifecycleOwner() to onDestroyView. */
    public LifecycleOwner viewOwner;

    public FragmentActivity k() {
        return (FragmentActivity) getActivity();
    }

    public Context n() {
        return getContext();
    }

    public FragmentActivity s0() {
        FragmentActivity activity = k();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    public FragmentManager getParentFragmentManager() {
        return FragmentManager.of(getFragmentManager());
    }

    /**
     * Made on first call here and never fails. The library throws IllegalStateException when the
     * fragment has no view. The stub also starts this lifecycle at RESUMED or CREATED, with no
     * STARTED between.
     */
    public LifecycleOwner getViewLifecycleOwner() {
        if (viewOwner == null) {
            Lifecycle lifecycle = new Lifecycle();
            lifecycle.setCurrentState(isResumed() ? Lifecycle.State.RESUMED : Lifecycle.State.CREATED);
            viewOwner = () -> lifecycle;
        }
        return viewOwner;
    }

    public String B(int resId) {
        return getString(resId);
    }

    public void H0(Intent intent) {
        startActivity(intent);
    }

    public void z0(boolean hasMenu) {
        setHasOptionsMenu(hasMenu);
    }

    public void y0(Bundle args) {
        setArguments(args);
    }

    public void F0(Fragment target, int requestCode) {
        setTargetFragment(target, requestCode);
    }

    /** onResume hook. */
    public void i0() {
    }

    public void moveView(Lifecycle.State state) {
        if (viewOwner != null) {
            viewOwner.getLifecycle().setCurrentState(state);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        moveView(Lifecycle.State.STARTED);
    }

    @Override
    public void onResume() {
        super.onResume();
        i0();
        moveView(Lifecycle.State.RESUMED);
    }

    @Override
    public void onPause() {
        moveView(Lifecycle.State.STARTED);
        super.onPause();
    }

    @Override
    public void onStop() {
        moveView(Lifecycle.State.CREATED);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        moveView(Lifecycle.State.DESTROYED);
        viewOwner = null;
        super.onDestroyView();
    }
}
