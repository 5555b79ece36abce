// Stand-in for androidx.lifecycle.Lifecycle (with LifecycleRegistry folded in): a state and its
// observers, moved by the owner's framework callbacks.
package androidx.lifecycle;

import java.util.ArrayList;

public class Lifecycle {

    public enum State {
        DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED;

        public boolean isAtLeast(State state) {
            return compareTo(state) >= 0;
        }
    }

    public State state = State.INITIALIZED;

    public final ArrayList<LifecycleObserver> observers = new ArrayList<>();

    public State getCurrentState() {
        return state;
    }

    /**
     * This only records the observer, whereas LifecycleRegistry also brings a new observer up to
     * the current state at once. setCurrentState likewise jumps straight to the target state with
     * one call instead of stepping through each event.
     */
    public void addObserver(LifecycleObserver observer) {
        observers.add(observer);
    }

    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    public void setCurrentState(State state) {
        this.state = state;
        for (LifecycleObserver observer : new ArrayList<>(observers)) {
            observer.onStateChanged(state);
        }
        if (state == State.DESTROYED) {
            observers.clear();
        }
    }
}
