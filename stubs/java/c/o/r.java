// Stand-in for androidx.lifecycle.Observer under its shrunk name: a(value) = onChanged(value).
package c.o;

public interface r<T> {
    void a(T t);
}
