// Stand-in for androidx.lifecycle.Observer under its shrunk name, as the billing code implements it:
// a(value) = onChanged(value).
package c.o;

public interface r<T> {
    void a(T t);
}
