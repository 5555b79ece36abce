// Stand-in for androidx.room.util.DBUtil: runs a c.x.h_2 query on the database, its
// arguments bound in the cursor factory.
package c.x.l;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.os.CancellationSignal;

import c.x.f_2;
import c.x.h_2;

public final class b_2 {
    private b_2() {
    }

    public static Cursor c(f_2 db, final h_2 query, boolean maybeCopy, CancellationSignal signal) {
        return db.writable().rawQueryWithFactory((database, driver, editTable, program) -> {
            for (int i = 0; i < query.args.length; i++) {
                if (query.args[i] != null) {
                    program.bindLong(i + 1, query.args[i]);
                }
            }
            return new SQLiteCursor(driver, editTable, program);
        }, query.sql, null, null, signal);
    }

    /** dropFtsSyncTriggers: this schema has no FTS tables, so there is nothing to drop. */
    public static void a(c.z.a.b_2 db) {
    }
}
