// Stand-in for androidx.lifecycle.LifecycleObserver: told of every state the Lifecycle moves to.
package androidx.lifecycle;

public interface LifecycleObserver {
    void onStateChanged(Lifecycle.State state);
}
