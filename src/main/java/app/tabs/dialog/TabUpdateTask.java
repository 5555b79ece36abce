/*
 * Background task that writes one tab's title, artist and label to its database row, matched by
 * id, through the DAO's shared update statement. It binds the four parameters, runs the statement
 * between the calls on the DAO's database object around it, and in a finally block releases the
 * shared statement so that later updates can acquire it again.
 */
package app.tabs.dialog;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import app.analytics.DatabaseHolder;
import app.analytics.Tab;
import app.analytics.TabDao;
import app.analytics.TabDao2;

public final class TabUpdateTask implements Runnable {
    public final Tab tab;

    @Override
    public final void run() {
        Tab tab = this.tab;
        // SaveEditedTabListener submits this task to TabDatabase.executor after the in-memory tab
        // has already changed.
        TabDao dao = DatabaseHolder.INSTANCE.database.getDao();
        long id = tab.id;
        String title = tab.title;
        String artist = tab.artist;
        String label = tab.label;
        // The cast requires the DAO to be a TabDao2, whose database and statement fields are used
        // directly.
        TabDao2 daoImpl = (TabDao2) dao;
        daoImpl.database.b();
        // bind title, artist and label, then the id of the row to update
        FrameworkSQLiteStatement statement = daoImpl.updateInfoStatement.acquire();
        // Null fields are bound as SQL NULL, because bindString cannot take a null value.
        if (title == null) {
            statement.a.bindNull(1);
        } else {
            statement.a.bindString(1, title);
        }
        if (artist == null) {
            statement.a.bindNull(2);
        } else {
            statement.a.bindString(2, artist);
        }
        if (label == null) {
            statement.a.bindNull(3);
        } else {
            statement.a.bindString(3, label);
        }
        statement.a.bindLong(4, id);
        daoImpl.database.c();
        // The finally block runs even when execution throws, so the shared statement is not left
        // held.
        try {
            statement.a();
            daoImpl.database.l();
        } finally {
            daoImpl.database.g();
            // release the shared statement so it can be acquired again
            SharedSQLiteStatement sharedStatement = daoImpl.updateInfoStatement;
            if (statement == sharedStatement.c_4) {
                sharedStatement.a.set(false);
            }
        }
    }

    public TabUpdateTask(Tab tab) {
        this.tab = tab;
    }
}
