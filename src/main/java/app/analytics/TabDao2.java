/*
 * Implements TabDao on a RoomDatabase by preparing SQL for the tabs table in the constructor and
 * running inserts in insertAll. The insertion adapter maps the nine Tab fields, in order, onto the
 * nine placeholders of an INSERT OR ABORT statement. The four shared statements carry SQL for a
 * played-timestamp update, a play-stats update, a delete, and a title/artist/label update, each on
 * a row chosen by id. insertAll surrounds all inserts of one call with the database's c, l and g
 * calls, and the whole batch uses one acquired statement.
 */
package app.analytics;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TabDao2 implements TabDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<Tab> insertAdapter;

    public final SharedSQLiteStatement setPlayedTimestampStatement;

    public final SharedSQLiteStatement updatePlayStatsStatement;

    public final SharedSQLiteStatement deleteStatement;

    public final SharedSQLiteStatement updateInfoStatement;

    public TabDao2(RoomDatabase database) {
        this.database = database;
        // Each bind index matches the column position in the INSERT text below, from 1 for id to 9
        // for tab_data. A null field is bound as SQL NULL, and a non-null boxed number is unboxed
        // to long first.
        insertAdapter = new EntityInsertionAdapter<Tab>(database) {
            @Override
            public void bind(FrameworkSQLiteStatement statement, Tab entity) {
                if (entity.id == null) {
                    statement.a.bindNull(1);
                } else {
                    long _tmp = entity.id;
                    statement.a.bindLong(1, _tmp);
                }
                if (entity.title == null) {
                    statement.a.bindNull(2);
                } else {
                    statement.a.bindString(2, entity.title);
                }
                if (entity.artist == null) {
                    statement.a.bindNull(3);
                } else {
                    statement.a.bindString(3, entity.artist);
                }
                if (entity.label == null) {
                    statement.a.bindNull(4);
                } else {
                    statement.a.bindString(4, entity.label);
                }
                if (entity.playedTimestamp == null) {
                    statement.a.bindNull(5);
                } else {
                    long _tmp_1 = entity.playedTimestamp;
                    statement.a.bindLong(5, _tmp_1);
                }
                if (entity.addedTimestamp == null) {
                    statement.a.bindNull(6);
                } else {
                    long _tmp_2 = entity.addedTimestamp;
                    statement.a.bindLong(6, _tmp_2);
                }
                if (entity.totalTimesPlayed == null) {
                    statement.a.bindNull(7);
                } else {
                    long _tmp_3 = entity.totalTimesPlayed;
                    statement.a.bindLong(7, _tmp_3);
                }
                if (entity.totalPlayDuration == null) {
                    statement.a.bindNull(8);
                } else {
                    long _tmp_4 = entity.totalPlayDuration;
                    statement.a.bindLong(8, _tmp_4);
                }
                if (entity.tabData == null) {
                    statement.a.bindNull(9);
                } else {
                    // tabData is bound as a blob, the only binary column in the row.
                    statement.a.bindBlob(9, entity.tabData);
                }
            }

            @Override
            public String b() {
                // With INSERT OR ABORT, SQLite stops the statement and raises an error on a
                // constraint conflict instead of replacing the existing row.
                return "INSERT OR ABORT INTO `tabs` (`id`,`title`,`artist`,`label`,`played_timestamp`,`added_timestamp`,`total_times_played`,`total_play_duration`,`tab_data`) VALUES (?,?,?,?,?,?,?,?,?)";
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.setPlayedTimestampStatement = new SharedSQLiteStatement(database) {
            @Override
            public String b() {
                final String _query = "UPDATE tabs SET played_timestamp = ? WHERE id = ?" ;
                return _query;
            }
        };
        this.updatePlayStatsStatement = new SharedSQLiteStatement(database) {
            @Override
            public String b() {
                // Both counters grow in place. Binding 30000 for a row with 3 plays and a duration
                // of 120000 leaves 4 plays and 150000. Parameter 1 is the added duration and
                // parameter 2 is the id, and a NULL column stays NULL after the addition.
                final String _query = "UPDATE tabs SET total_play_duration = total_play_duration + ?, total_times_played = total_times_played + 1 WHERE id = ?" ;
                return _query;
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String b() {
                final String _query = "DELETE FROM tabs WHERE id = ?" ;
                return _query;
            }
        };
        this.updateInfoStatement = new SharedSQLiteStatement(database) {
            @Override
            public String b() {
                // Parameters bind title, artist and label first, then the id as the fourth.
                final String _query = "UPDATE tabs SET title = ?, artist = ?, label = ? WHERE id = ?" ;
                return _query;
            }
        };
    }

    @Override
    public void insertAll(Tab... notes) {
        this.database.b();
        this.database.c();
        try {
            EntityInsertionAdapter<Tab> adapter = this.insertAdapter;
            // One statement is acquired for the whole batch and rebound for each tab, and each
            // bind sets all nine parameters again.
            FrameworkSQLiteStatement statement = adapter.acquire();
            try {
                for (Tab tab : notes) {
                    adapter.bind(statement, tab);
                    statement.b.executeInsert();
                }
            } finally {
                // adapter.c receives the statement even when a bind or insert throws.
                adapter.c(statement);
            }
            // This call is reached only when every insert succeeded, and an exception skips it,
            // while database.g() in the outer finally runs either way. With no tabs passed the
            // loop does nothing, and both calls still run.
            this.database.l();
        } finally {
            this.database.g();
        }
    }
}
