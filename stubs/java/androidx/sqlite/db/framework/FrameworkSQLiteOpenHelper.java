// Stand-in for androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper: a framework SQLiteOpenHelper
// driving the Room delegate (create: createAllTables, then onCreate; open: onOpen).
package androidx.sqlite.db.framework;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public class FrameworkSQLiteOpenHelper implements SupportSQLiteOpenHelper {
    public final SQLiteOpenHelper helper;

    public FrameworkSQLiteOpenHelper(Context context, String name, final RoomOpenHelper callback) {
        helper = new SQLiteOpenHelper(context, name, null, callback.mDelegate.version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Calls the delegate directly, so no identity hash is stored or checked, unlike
                // RoomOpenHelper, which writes it on create and verifies it on open.
                callback.mDelegate.createAllTables(new FrameworkSQLiteDatabase(db));
                callback.mDelegate.onCreate(new FrameworkSQLiteDatabase(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // Never reached: the schema has only ever had version 1.
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                callback.mDelegate.onOpen(new FrameworkSQLiteDatabase(db));
            }
        };
    }

    @Override
    public SupportSQLiteDatabase getWritableDatabase() {
        return new FrameworkSQLiteDatabase(helper.getWritableDatabase());
    }
}
