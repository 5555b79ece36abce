// Stand-in for androidx.sqlite.db.framework.FrameworkSQLiteStatement: a and b are the same
// framework statement, seen as program (binding) and statement (executing).
package c.z.a.f;

import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteStatement;

public class f_2 {
    public final SQLiteProgram a;
    public final SQLiteStatement b;

    public f_2(SQLiteStatement statement) {
        this.a = statement;
        this.b = statement;
    }

    /** executeUpdateDelete. */
    public int a() {
        return b.executeUpdateDelete();
    }
}
