package com.pritetor.tabflow.database;

import android.content.Context;

import app.analytics.TabDao;
import app.analytics.TabDao2;

import c.x.e_2;
import c.x.g_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public final class TabDatabase_Impl extends TabDatabase
{
    /**
     * Volatile so the double-checked creation in getDao publishes a fully built dao to other
     * threads.
     */
    public volatile TabDao dao;

    @Override
    public e_2 e()
    {
        HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // tabs is the only table tracked; there are no shadow tables or views.
        return new e_2(this, _shadowTablesMap, _viewTables, "tabs");
    }

    @Override
    public c.z.a.c_2 f(c.x.a config)
    {
        final g_2 _openHelper = new g_2(config,
                new g_2.a(1) {
            // Creates the schema on first open. The identity hash inserted here is the same string
            // passed as the first hash to the helper below.
            @Override
            public void a(final c.z.a.b_2 _db) {
                ((c.z.a.f.a) _db).a.execSQL("CREATE TABLE IF NOT EXISTS `tabs` (`id` INTEGER, `title` TEXT, `artist` TEXT, `label` TEXT, `played_timestamp` INTEGER, `added_timestamp` INTEGER, `total_times_played` INTEGER, `total_play_duration` INTEGER, `tab_data` BLOB, PRIMARY KEY(`id`))");
                ((c.z.a.f.a) _db).a.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                ((c.z.a.f.a) _db).a.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c3c462e2697981388cdd32a0fa3769cb')");
            }

            // Drops tabs. The loop only null-checks each entry registered in g.
            @Override
            public void b(final c.z.a.b_2 _db) {
                ((c.z.a.f.a) _db).a.execSQL("DROP TABLE IF EXISTS `tabs`");
                if (TabDatabase_Impl.this.g != null) {
                    int _size = TabDatabase_Impl.this.g.size();
                    for (int _i = 0; _i < _size; _i++) {
                        Objects.requireNonNull(TabDatabase_Impl.this.g.get(_i));
                    }
                }
            }

            @Override
            public void c(final c.z.a.b_2 _db) {
                if (TabDatabase_Impl.this.g != null) {
                    int _size = TabDatabase_Impl.this.g.size();
                    for (int _i = 0; _i < _size; _i++) {
                        Objects.requireNonNull(TabDatabase_Impl.this.g.get(_i));
                    }
                }
            }

            @Override
            public void d(final c.z.a.b_2 _db) {
                // The opened database is stored before i(_db) and the callbacks in g run with it.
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
            public void e(c.z.a.b_2 _db)
            {

            }

            @Override
            public void f(final c.z.a.b_2 _db) {
                c.x.l.b_2.a(_db);
            }

            @Override
            public g_2.b_2 g(final c.z.a.b_2 _db) {
                // Expected shape of tabs, matching the CREATE statement above: nine columns, id as
                // primary key, no foreign keys or indices.
                final HashMap<String, c.x.l.c_2.a> _columnsTabs = new HashMap<String, c.x.l.c_2.a>(9);
                _columnsTabs.put("id", new c.x.l.c_2.a("id", "INTEGER", false, 1, null, 1));
                _columnsTabs.put("title", new c.x.l.c_2.a("title", "TEXT", false, 0, null, 1));
                _columnsTabs.put("artist", new c.x.l.c_2.a("artist", "TEXT", false, 0, null, 1));
                _columnsTabs.put("label", new c.x.l.c_2.a("label", "TEXT", false, 0, null, 1));
                _columnsTabs.put("played_timestamp", new c.x.l.c_2.a("played_timestamp", "INTEGER", false, 0, null, 1));
                _columnsTabs.put("added_timestamp", new c.x.l.c_2.a("added_timestamp", "INTEGER", false, 0, null, 1));
                _columnsTabs.put("total_times_played", new c.x.l.c_2.a("total_times_played", "INTEGER", false, 0, null, 1));
                _columnsTabs.put("total_play_duration", new c.x.l.c_2.a("total_play_duration", "INTEGER", false, 0, null, 1));
                _columnsTabs.put("tab_data", new c.x.l.c_2.a("tab_data", "BLOB", false, 0, null, 1));
                final HashSet<c.x.l.c_2.b_2> _foreignKeysTabs = new HashSet<c.x.l.c_2.b_2>(0);
                final HashSet<c.x.l.c_2.d_2> _indicesTabs = new HashSet<c.x.l.c_2.d_2>(0);
                final c.x.l.c_2 _infoTabs = new c.x.l.c_2("tabs", _columnsTabs, _foreignKeysTabs, _indicesTabs);
                final c.x.l.c_2 _existingTabs = c.x.l.c_2.a(_db, "tabs");
                // Any difference from the table found on disk returns failure, and the message
                // carries both the expected and the found descriptions.
                if (! _infoTabs.equals(_existingTabs)) {
                    return new g_2.b_2(false, "tabs(com.pritetor.tabflow.database.Tab).\n"
                            + " Expected:\n" + _infoTabs + "\n"
                            + " Found:\n" + _existingTabs);
                }
                return new g_2.b_2(true, null);
            }
        }, "c3c462e2697981388cdd32a0fa3769cb", "2af03c6f1dabcbef9edc980a45227db2");
        final Context _context = config.b;
        final String _name = config.c;

        // A null context is rejected before the helper is wrapped.
        if (_context == null)
        {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }

        final c.z.a.f.d_2 factory = (c.z.a.f.d_2) config.a;
        return new c.z.a.f.c_2(_context, _name, _openHelper);
    }

    @Override
    public TabDao getDao()
    {
        // Fast path without locking. The synchronized re-check ensures only one TabDao2 is ever
        // created when threads race.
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
