// Stand-in for androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper: a framework
// SQLiteOpenHelper driving the Room delegate (create: a then c; open: d).
package c.z.a.f;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import c.x.g_2;

public class c_2 implements c.z.a.c_2 {
    public final SQLiteOpenHelper helper;

    public c_2(Context context, String name, final g_2 callback) {
        helper = new SQLiteOpenHelper(context, name, null, callback.d.a) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                callback.d.a(new a(db));
                callback.d.c(new a(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // Never reached: the schema has only ever had version 1.
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                callback.d.d(new a(db));
            }
        };
    }

    @Override
    public c.z.a.b_2 a() {
        return new a(helper.getWritableDatabase());
    }
}
