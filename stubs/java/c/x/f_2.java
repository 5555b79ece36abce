// Stand-in for androidx.room.RoomDatabase over android.database.sqlite: transactions and
// statements go to the writable database of the open helper made by f(config).
package c.x;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public abstract class f_2 {
    /** RoomDatabase.Callback: onOpen. */
    public interface Callback {
        void a(c.z.a.b_2 db);
    }

    public volatile c.z.a.b_2 a_4;
    public List<Callback> g;
    public c.z.a.c_2 openHelper;

    public f_2() {
        e();
    }

    public abstract e_2 e();

    public abstract c.z.a.c_2 f(a config);

    /** Called once by the builder after construction. */
    public void init(a config) {
        openHelper = f(config);
    }

    /** The opened database; the first call creates the schema (delegate a, c) and opens it (d). */
    public SQLiteDatabase writable() {
        return ((c.z.a.f.a) openHelper.a()).a;
    }

    public c.z.a.f.f_2 d(String sql) {
        return new c.z.a.f.f_2(writable().compileStatement(sql));
    }

    /** assertNotSuspendingTransaction: nothing to check here. */
    public void b() {
    }

    public void c() {
        writable().beginTransaction();
    }

    public void l() {
        writable().setTransactionSuccessful();
    }

    public void g() {
        writable().endTransaction();
    }

    /** internalInitInvalidationTracker: nothing observes tables. */
    public void i(c.z.a.b_2 db) {
    }
}
