// Stand-in for androidx.sqlite.db.framework.FrameworkSQLiteStatement: a and b are the same
// framework statement, seen as program (binding) and statement (executing); a() =
// executeUpdateDelete.
package androidx.sqlite.db.framework;

import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteStatement;

public class FrameworkSQLiteStatement {
    public final SQLiteProgram a;
    public final SQLiteStatement b;

    public FrameworkSQLiteStatement(SQLiteStatement statement) {
        this.a = statement;
        this.b = statement;
    }

    public int a() {
        return b.executeUpdateDelete();
    }
}
