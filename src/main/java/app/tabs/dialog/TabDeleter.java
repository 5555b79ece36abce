/*
 * Runnable that deletes one tab row by id using the DAO's shared delete statement. It binds the
 * id, executes the statement, and in a finally block runs the remaining database call and returns
 * the statement even when execution throws.
 */
package app.tabs.dialog;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import app.analytics.DatabaseHolder;
import app.analytics.Tab;
import app.analytics.TabDao;
import app.analytics.TabDao2;

public final class TabDeleter implements Runnable {
    public final Tab tab;

    public TabDeleter(Tab tab) {
        this.tab = tab;
    }

    @Override
    public final void run() {
        Tab tab = this.tab;
        TabDao dao = DatabaseHolder.INSTANCE.database.getDao();
        // The id is a Long unboxed here, so a tab without an id throws NullPointerException before
        // the statement is acquired.
        long id = tab.id;
        TabDao2 daoImpl = (TabDao2) dao;
        daoImpl.database.b();
        FrameworkSQLiteStatement statement = daoImpl.deleteStatement.acquire();
        // SQLite placeholders are numbered from 1, so index 1 is the statement's first parameter.
        statement.a.bindLong(1, id);
        daoImpl.database.c();
        try {
            statement.a();
            daoImpl.database.l();
        } finally {
            daoImpl.database.g();
            // hand the shared delete statement back for reuse
            SharedSQLiteStatement sharedStatement = daoImpl.deleteStatement;
            if (statement == sharedStatement.c_4) {
                sharedStatement.a.set(false);
            }
        }
    }
}
