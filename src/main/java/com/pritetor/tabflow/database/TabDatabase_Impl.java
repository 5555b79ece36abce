/*
 * Concrete Room database for the single tabs table. createOpenHelper builds a RoomOpenHelper whose
 * delegate creates the table, checks its columns when the database is opened, and drops it when
 * Room asks. The helper is then wrapped in a framework SQLite helper. getDao lazily builds one
 * TabDao2 and returns that same instance to every caller; LoadGameActivity casts it back to
 * TabDao2 to query directly.
 */
package com.pritetor.tabflow.database;

import android.content.Context;

import app.analytics.TabDao;
import app.analytics.TabDao2;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public final class TabDatabase_Impl extends TabDatabase
{
    /**
     * volatile so that the unlocked read in getDao sees a reference fully published by another
     * thread.
     */
    public volatile TabDao dao;

    @Override
    public InvalidationTracker createInvalidationTracker()
    {
        // Both maps are empty: the tracker watches only tabs, with no shadow tables or views.
        HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tabs");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config)
    {
        // The delegate's 1 is the schema version, and the two hash strings passed after it are
        // compared by Room against the one stored in room_master_table.
        final RoomOpenHelper _openHelper = new RoomOpenHelper(config,
                new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase _db) {
                // Column names and types here must stay in step with onValidateSchema and with the
                // cursor reads in LoadGameActivity.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `tabs` (`id` INTEGER, `title` TEXT, `artist` TEXT, `label` TEXT, `played_timestamp` INTEGER, `added_timestamp` INTEGER, `total_times_played` INTEGER, `total_play_duration` INTEGER, `tab_data` BLOB, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed hash written here is the same string passed to RoomOpenHelper as the
                // first hash, so a freshly created database validates against this schema.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c3c462e2697981388cdd32a0fa3769cb')");
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `tabs`");
                if (TabDatabase_Impl.this.g != null) {
                    int _size = TabDatabase_Impl.this.g.size();
                    for (int _i = 0; _i < _size; _i++) {
                        // requireNonNull throws NullPointerException for a null entry in g; each
                        // entry is only checked here, not called.
                        Objects.requireNonNull(TabDatabase_Impl.this.g.get(_i));
                    }
                }
            }

            @Override
            public void onCreate(final SupportSQLiteDatabase _db) {
                if (TabDatabase_Impl.this.g != null) {
                    int _size = TabDatabase_Impl.this.g.size();
                    for (int _i = 0; _i < _size; _i++) {
                        Objects.requireNonNull(TabDatabase_Impl.this.g.get(_i));
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase _db) {
                // a_4 and i are handled before the loop, so each entry in g receives the database
                // only after that setup.
                TabDatabase_Impl.this.a_4 = _db;
                TabDatabase_Impl.this.i(_db);
                if (TabDatabase_Impl.this.g != null) {
                    int _size = TabDatabase_Impl.this.g.size();
                    for (int _i = 0; _i < _size; _i++) {
                        TabDatabase_Impl.this.g.get(_i).a(_db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db)
            {

            }

            @Override
            public void onPreMigrate(final SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsTabs = new HashMap<String, TableInfo.Column>(9);
                // false marks each column as nullable; id's 1 is its position in the primary key,
                // and 0 means the column is not part of it.
                _columnsTabs.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                _columnsTabs.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _columnsTabs.put("artist", new TableInfo.Column("artist", "TEXT", false, 0, null, 1));
                _columnsTabs.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, 1));
                _columnsTabs.put("played_timestamp", new TableInfo.Column("played_timestamp", "INTEGER", false, 0, null, 1));
                _columnsTabs.put("added_timestamp", new TableInfo.Column("added_timestamp", "INTEGER", false, 0, null, 1));
                _columnsTabs.put("total_times_played", new TableInfo.Column("total_times_played", "INTEGER", false, 0, null, 1));
                _columnsTabs.put("total_play_duration", new TableInfo.Column("total_play_duration", "INTEGER", false, 0, null, 1));
                _columnsTabs.put("tab_data", new TableInfo.Column("tab_data", "BLOB", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTabs = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTabs = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTabs = new TableInfo("tabs", _columnsTabs, _foreignKeysTabs, _indicesTabs);
                // TableInfo.read describes the table as it exists on disk; if it differs from the
                // expected description, opening fails and the message carries both descriptions.
                final TableInfo _existingTabs = TableInfo.read(_db, "tabs");
                if (! _infoTabs.equals(_existingTabs)) {
                    return new RoomOpenHelper.ValidationResult(false, "tabs(com.pritetor.tabflow.database.Tab).\n"
                            + " Expected:\n" + _infoTabs + "\n"
                            + " Found:\n" + _existingTabs);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "c3c462e2697981388cdd32a0fa3769cb", "2af03c6f1dabcbef9edc980a45227db2");
        final Context _context = config.b;
        final String _name = config.c;

        // A null context stops creation with IllegalArgumentException before any SQLite helper is
        // built.
        if (_context == null)
        {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }

        // The database is not opened here; the delegate's methods run when the returned helper
        // first opens it.
        return new FrameworkSQLiteOpenHelper(_context, _name, _openHelper);
    }

    @Override
    public TabDao getDao()
    {
        // Double-checked locking: once dao is set, callers return without taking the lock, and the
        // second check inside the lock keeps two threads from each creating a TabDao2.
        if (dao != null)
        {
            return dao;
        }
        else
        {
            synchronized (this)
            {
                if (dao == null)
                {
                    dao = new TabDao2(this);
                }
                return dao;
            }
        }
    }
}
