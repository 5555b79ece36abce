// Stand-in for androidx.lifecycle.MutableLiveData (LiveData folded in). Versioned like the real one:
// each observer gets each value once, only while its owner is STARTED or RESUMED; observers go when
// the owner is DESTROYED.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import c.o.r;

import java.util.ArrayList;

public class MutableLiveData<T> {

    static final Object NOT_SET = new Object();

    public volatile Object data = NOT_SET;

    public int version = -1;

    public Object pending = NOT_SET;

    public final ArrayList<Binding> observers = new ArrayList<>();

    public MutableLiveData() {
    }

    public MutableLiveData(T value) {
        data = value;
        version = 0;
    }

    /** One observer bound to its owner's lifecycle. */
    public class Binding implements LifecycleObserver {
        public final Lifecycle lifecycle;
        public final r<? super T> observer;
        public int lastVersion = -1;

        Binding(Lifecycle lifecycle, r<? super T> observer) {
            this.lifecycle = lifecycle;
            this.observer = observer;
        }

        @Override
        public void onStateChanged(Lifecycle.State state) {
            if (state == Lifecycle.State.DESTROYED) {
                observers.remove(this);
            } else {
                dispatch(this);
            }
        }
    }

    /**
     * Adding the same observer again makes a second binding here. The library ignores a repeat
     * with the same owner and throws IllegalArgumentException when the owner differs.
     */
    public void observe(LifecycleOwner owner, r<? super T> observer) {
        Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        Binding binding = new Binding(lifecycle, observer);
        observers.add(binding);
        lifecycle.addObserver(binding);
        dispatch(binding);
    }

    @SuppressWarnings("unchecked")
    public void dispatch(Binding binding) {
        if (binding.lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)
                && binding.lastVersion < version && observers.contains(binding)) {
            binding.lastVersion = version;
            binding.observer.a((T) data);
        }
    }

    /**
     * There is no main-thread check here; the library throws IllegalStateException when setValue
     * runs on another thread.
     */
    public void setValue(T value) {
        version++;
        data = value;
        for (Binding binding : new ArrayList<>(observers)) {
            dispatch(binding);
        }
    }

    @SuppressWarnings("unchecked")
    public void postValue(T value) {
        boolean post;
        synchronized (this) {
            post = pending == NOT_SET;
            pending = value;
        }
        if (post) {
            new Handler(Looper.getMainLooper()).post(() -> {
                Object next;
                synchronized (this) {
                    next = pending;
                    pending = NOT_SET;
                }
                setValue((T) next);
            });
        }
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        return data == NOT_SET ? null : (T) data;
    }
}
