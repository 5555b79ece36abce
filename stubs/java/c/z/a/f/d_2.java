// Stand-in for androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory: only a marker here.
package c.z.a.f;

public final class d_2 {
}
