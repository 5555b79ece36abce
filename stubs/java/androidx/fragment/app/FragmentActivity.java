// Stand-in for androidx.fragment.app.FragmentActivity (and ComponentActivity) over
// android.app.Activity: its Lifecycle moved by the framework's own activity callbacks, one
// ViewModelStore kept across recreation, p() = getSupportFragmentManager(), f = back dispatcher.
package androidx.fragment.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.Display;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public class FragmentActivity extends Activity implements LifecycleOwner, ViewModelStoreOwner {

    /** Stand-in for OnBackPressedDispatcher: b() = onBackPressed(). */
    public interface OnBackPressedDispatcher {
        void b();
    }

    // Pops the fragment back stack as the real dispatcher does, else android.app.Activity's
    // onBackPressed, called non-virtually (an override calling f.b() does not recurse).
    public final OnBackPressedDispatcher f = () -> {
        if (!p().X()) {
            super.onBackPressed();
        }
    };

    public final Lifecycle lifecycle = new Lifecycle();

    public ViewModelStore viewModelStore;

    public FragmentActivity() {
        // Up-moves after the activity's callback, down-moves before it, as the real library does.
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityPostCreated(Activity a, Bundle b) { move(Lifecycle.State.CREATED); }
            public void onActivityPostStarted(Activity a) { move(Lifecycle.State.STARTED); }
            public void onActivityPostResumed(Activity a) { move(Lifecycle.State.RESUMED); }
            public void onActivityPrePaused(Activity a) { move(Lifecycle.State.STARTED); }
            public void onActivityPreStopped(Activity a) { move(Lifecycle.State.CREATED); }
            public void onActivityPreDestroyed(Activity a) { move(Lifecycle.State.DESTROYED); }
            public void onActivityCreated(Activity a, Bundle b) {}
            public void onActivityStarted(Activity a) {}
            public void onActivityResumed(Activity a) {}
            public void onActivityPaused(Activity a) {}
            public void onActivityStopped(Activity a) {}
            public void onActivitySaveInstanceState(Activity a, Bundle b) {}
            public void onActivityDestroyed(Activity a) {}
        });
    }

    void move(Lifecycle.State state) {
        lifecycle.setCurrentState(state);
    }

    // The JVM host gives an activity no display-bound base context; its window's display is the one.
    @Override
    public Display getDisplay() {
        return getWindowManager().getDefaultDisplay();
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        if (viewModelStore == null) {
            viewModelStore = (ViewModelStore) getLastNonConfigurationInstance();
            if (viewModelStore == null) {
                viewModelStore = new ViewModelStore();
            }
        }
        return viewModelStore;
    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        return viewModelStore;
    }

    /** getSupportFragmentManager(): the same wrapper on every call. */
    public FragmentManager p() {
        return FragmentManager.of(getFragmentManager());
    }

    /** validateRequestPermissionsRequestCode. */
    public void t(int requestCode) {
        if ((requestCode & 0xffff0000) != 0) {
            throw new IllegalArgumentException("Can only use lower 16 bits for requestCode");
        }
    }
}
