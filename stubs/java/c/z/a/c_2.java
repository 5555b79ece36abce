// Stand-in for androidx.sqlite.db.SupportSQLiteOpenHelper.
package c.z.a;

public interface c_2 {
    /** getWritableDatabase. */
    b_2 a();
}
