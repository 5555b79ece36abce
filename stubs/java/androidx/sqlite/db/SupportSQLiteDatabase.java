// Stand-in for androidx.sqlite.db.SupportSQLiteDatabase: only FrameworkSQLiteDatabase implements it.
package androidx.sqlite.db;

public interface SupportSQLiteDatabase {
    void execSQL(String sql);
}
