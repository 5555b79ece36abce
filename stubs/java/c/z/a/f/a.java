// Stand-in for androidx.sqlite.db.framework.FrameworkSQLiteDatabase: wraps the framework database.
package c.z.a.f;

import android.database.sqlite.SQLiteDatabase;

public class a implements c.z.a.b_2 {
    public final SQLiteDatabase a;

    public a(SQLiteDatabase database) {
        this.a = database;
    }
}
