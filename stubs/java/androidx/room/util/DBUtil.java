// Stand-in for androidx.room.util.DBUtil: runs a RoomSQLiteQuery on the database, its arguments
// bound in the cursor factory.
package androidx.room.util;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class DBUtil {
    private DBUtil() {
    }

    public static Cursor query(RoomDatabase db, final RoomSQLiteQuery query, boolean maybeCopy, CancellationSignal signal) {
        return db.writable().rawQueryWithFactory((database, driver, editTable, program) -> {
            for (int i = 0; i < query.args.length; i++) {
                if (query.args[i] != null) {
                    program.bindLong(i + 1, query.args[i]);
                }
            }
            return new SQLiteCursor(driver, editTable, program);
        }, query.sql, null, null, signal);
    }

    /** This schema has no FTS tables, so there is nothing to drop. */
    public static void dropFtsSyncTriggers(SupportSQLiteDatabase db) {
    }
}
