/*
 * Writes the current time as the played timestamp of the loading activity's tab. It binds and runs
 * the shared prepared statement held by the DAO implementation directly.
 */
package app.splash.load;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import app.analytics.DatabaseHolder;
import app.analytics.TabDao;
import app.analytics.TabDao2;

import com.pritetor.tabflow.activities.splash.LoadGameActivity;

import java.util.Objects;

public final class RecordLoadTimeTask implements Runnable {
    public final LoadGameActivity activity;
    public RecordLoadTimeTask(LoadGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        LoadGameActivity loadActivity = activity;
        Objects.requireNonNull(loadActivity);
        TabDao dao = DatabaseHolder.INSTANCE.database.getDao();
        long id = loadActivity.tabLocalId;
        long timestamp = System.currentTimeMillis();
        // Runs the shared update statement with the current time for this tab
        TabDao2 daoImpl = (TabDao2) dao;
        daoImpl.database.b();
        FrameworkSQLiteStatement statement = daoImpl.setPlayedTimestampStatement.acquire();
        // Parameter 1 takes the timestamp and parameter 2 takes the tab id; swapping them would
        // store the id as the time.
        statement.a.bindLong(1, timestamp);
        statement.a.bindLong(2, id);
        daoImpl.database.c();
        // The statement's a() and the database's l() run inside the try. The database's g() sits
        // in finally, so it runs even when the statement throws.
        try {
            statement.a();
            daoImpl.database.l();
        } finally {
            daoImpl.database.g();
            SharedSQLiteStatement sharedStatement = daoImpl.setPlayedTimestampStatement;
            if (statement == sharedStatement.c_4) {
                sharedStatement.a.set(false);
            }
        }
    }
}
