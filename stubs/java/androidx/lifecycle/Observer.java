// Stand-in for androidx.lifecycle.Observer: the real-named observer kind; LiveData calls a(), which
// forwards to onChanged().
package androidx.lifecycle;

public interface Observer<T> extends c.o.r<T> {
    void onChanged(T t);

    default void a(T t) {
        onChanged(t);
    }
}
