// Stand-in for androidx.lifecycle.Observer. LiveData calls a(), the shrunk name that the billing code
// implements (c.o.r); here it forwards to onChanged().
package androidx.lifecycle;

public interface Observer<T> extends c.o.r<T> {
    void onChanged(T t);

    default void a(T t) {
        onChanged(t);
    }
}
