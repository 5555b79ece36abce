// Stand-in for androidx.room.EntityInsertionAdapter: a shared statement plus the entity binder.
package c.x;

public abstract class b_2<T> extends j {
    public b_2(f_2 db) {
        super(db);
    }

    public abstract void d(c.z.a.f.f_2 statement, T entity);
}
