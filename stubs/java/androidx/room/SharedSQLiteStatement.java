// Stand-in for androidx.room.SharedSQLiteStatement: one cached compiled statement (c_4), lent out
// while the lock a is clear; otherwise a fresh one. b = createQuery, c = release.
package androidx.room;

import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SharedSQLiteStatement {
    public final AtomicBoolean a = new AtomicBoolean(false);
    public final RoomDatabase db;
    public volatile FrameworkSQLiteStatement c_4;

    public SharedSQLiteStatement(RoomDatabase db) {
        this.db = db;
    }

    /** The SQL to compile. */
    public abstract String b();

    public FrameworkSQLiteStatement acquire() {
        if (!a.compareAndSet(false, true)) {
            return db.compileStatement(b());
        }
        if (c_4 == null) {
            c_4 = db.compileStatement(b());
        }
        return c_4;
    }

    public void c(FrameworkSQLiteStatement statement) {
        if (statement == c_4) {
            a.set(false);
        }
    }
}
