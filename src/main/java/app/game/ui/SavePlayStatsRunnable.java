package app.game.ui;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import app.analytics.DatabaseHolder;
import app.analytics.TabDao;
import app.analytics.TabDao2;

import com.pritetor.tabflow.activities.game.GameActivity;

public final class SavePlayStatsRunnable implements Runnable {
    public final GameActivity activity;
    public final long playDuration;

    public SavePlayStatsRunnable(GameActivity activity, long playDuration) {
        this.activity = activity;
        this.playDuration = playDuration;
    }

    @Override
    public final void run() {
        TabDao tabDao = DatabaseHolder.INSTANCE
                .database
                .getDao();
        long localTabId = activity.tabLocalId;
        TabDao2 tabDaoImpl = (TabDao2) tabDao;
        // Runs the shared update statement inside a transaction and releases it afterwards
        tabDaoImpl.database.b();
        FrameworkSQLiteStatement statement = tabDaoImpl.updatePlayStatsStatement.acquire();
        // Placeholder 1 takes the play duration and placeholder 2 the local tab id. This order must
        // match the update statement.
        statement.a.bindLong(1, playDuration);
        statement.a.bindLong(2, localTabId);
        tabDaoImpl.database.c();
        // The finally block runs even if execution throws, so the closing call and the release of
        // the shared statement always happen.
        try {
            statement.a();
            tabDaoImpl.database.l();
        } finally {
            tabDaoImpl.database.g();
            SharedSQLiteStatement sharedStatement = tabDaoImpl.updatePlayStatsStatement;
            // The flag is reset only when the statement handed out is the shared one held in c_4.
            if (statement == sharedStatement.c_4) {
                sharedStatement.a.set(false);
            }
        }
    }
}
