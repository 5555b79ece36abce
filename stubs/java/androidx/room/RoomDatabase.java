// Stand-in for androidx.room.RoomDatabase over android.database.sqlite: transactions and
// statements go to the writable database of the open helper made by createOpenHelper(config).
// b = assertNotSuspendingTransaction, c = beginTransaction, l = setTransactionSuccessful,
// g() = endTransaction, g = the callbacks, a_4 = the opened database, i = the tracker's init.
package androidx.room;

import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import java.util.List;

public abstract class RoomDatabase {
    public interface Callback {
        /** onOpen. */
        void a(SupportSQLiteDatabase db);
    }

    public volatile SupportSQLiteDatabase a_4;
    public List<Callback> g;
    public SupportSQLiteOpenHelper openHelper;

    public RoomDatabase() {
        createInvalidationTracker();
    }

    public abstract InvalidationTracker createInvalidationTracker();

    public abstract SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config);

    /** Called once by the builder after construction. */
    public void init(DatabaseConfiguration config) {
        openHelper = createOpenHelper(config);
    }

    /** The opened database; the first call creates the schema and opens it. */
    public SQLiteDatabase writable() {
        return ((FrameworkSQLiteDatabase) openHelper.getWritableDatabase()).mDelegate;
    }

    public FrameworkSQLiteStatement compileStatement(String sql) {
        return new FrameworkSQLiteStatement(writable().compileStatement(sql));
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
    public void i(SupportSQLiteDatabase db) {
    }
}
