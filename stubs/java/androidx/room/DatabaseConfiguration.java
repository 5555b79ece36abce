// Stand-in for androidx.room.DatabaseConfiguration: the open-helper factory (a), context (b) and
// file name (c).
package androidx.room;

import android.content.Context;

import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public class DatabaseConfiguration {
    public final FrameworkSQLiteOpenHelperFactory a;
    public final Context b;
    public final String c;

    public DatabaseConfiguration(FrameworkSQLiteOpenHelperFactory factory, Context context, String name) {
        this.a = factory;
        this.b = context;
        this.c = name;
    }
}
