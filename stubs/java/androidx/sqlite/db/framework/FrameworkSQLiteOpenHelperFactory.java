// Stand-in for androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory: only a marker here.
package androidx.sqlite.db.framework;

public final class FrameworkSQLiteOpenHelperFactory {
}
