// Stand-in for androidx.sqlite.db.SupportSQLiteDatabase: only c.z.a.f.a implements it.
package c.z.a;

public interface b_2 {
}
