// Stand-in for androidx.room.SharedSQLiteStatement: one cached compiled statement, lent out
// while the flag a is clear; otherwise a fresh one.
package c.x;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class j {
    public final AtomicBoolean a = new AtomicBoolean(false);
    public final f_2 db;
    public volatile c.z.a.f.f_2 c_4;

    public j(f_2 db) {
        this.db = db;
    }

    /** The SQL to compile. */
    public abstract String b();

    public c.z.a.f.f_2 a() {
        if (!a.compareAndSet(false, true)) {
            return db.d(b());
        }
        if (c_4 == null) {
            c_4 = db.d(b());
        }
        return c_4;
    }

    public void c(c.z.a.f.f_2 statement) {
        if (statement == c_4) {
            a.set(false);
        }
    }
}
