/*
 * Runnable that maps every tab row to a Tab and publishes the list twice. It assigns the list to
 * TabListState.tabs for direct readers such as filterTabs, and posts it through tabsLiveData for
 * observers.
 */
package app.tabs.dialog;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.analytics.DatabaseHolder;
import app.analytics.Tab;
import app.analytics.TabDao2;

import java.util.ArrayList;
import java.util.Objects;

public final class TabsLoader implements Runnable {
    public final TabListState state;

    public TabsLoader(TabListState tabListState) {
        this.state = tabListState;
    }

    @Override
    public final void run() {
        TabListState state = this.state;
        Objects.requireNonNull(state);
        TabDao2 dao = (TabDao2) DatabaseHolder.INSTANCE.database.getDao();
        Objects.requireNonNull(dao);
        // SQLite treats NULL as smaller than any value, so with DESC the never-played tabs come
        // after all played ones, ordered among themselves by added_timestamp, largest first.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tabs ORDER BY played_timestamp DESC, added_timestamp DESC", 0);
        dao.database.b();
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        ArrayList<Tab> list;
        try {
            // Columns are looked up by name, and a missing column throws IllegalArgumentException
            // instead of reading the wrong field.
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int titleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int artistColumn = CursorUtil.getColumnIndexOrThrow(cursor, "artist");
            int labelColumn = CursorUtil.getColumnIndexOrThrow(cursor, "label");
            int playedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "played_timestamp");
            int addedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "added_timestamp");
            int timesPlayedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "total_times_played");
            int playDurationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "total_play_duration");
            int tabDataColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tab_data");
            // Sized from the row count so the list does not grow while rows are read.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Tab tab = new Tab();
                // Each nullable number is checked with isNull first, so an SQL NULL stays null
                // instead of being read as a number.
                if (cursor.isNull(idColumn)) {
                    tab.id = null;
                } else {
                    tab.id = cursor.getLong(idColumn);
                }
                tab.title = cursor.getString(titleColumn);
                tab.artist = cursor.getString(artistColumn);
                tab.label = cursor.getString(labelColumn);
                if (cursor.isNull(playedColumn)) {
                    tab.playedTimestamp = null;
                } else {
                    tab.playedTimestamp = cursor.getLong(playedColumn);
                }
                if (cursor.isNull(addedColumn)) {
                    tab.addedTimestamp = null;
                } else {
                    tab.addedTimestamp = cursor.getLong(addedColumn);
                }
                if (cursor.isNull(timesPlayedColumn)) {
                    tab.totalTimesPlayed = null;
                } else {
                    tab.totalTimesPlayed = cursor.getLong(timesPlayedColumn);
                }
                if (cursor.isNull(playDurationColumn)) {
                    tab.totalPlayDuration = null;
                } else {
                    tab.totalPlayDuration = cursor.getLong(playDurationColumn);
                }
                tab.tabData = cursor.getBlob(tabDataColumn);
                list.add(tab);
            }
        } finally {
            // Closing the cursor in finally keeps it from leaking if mapping a row throws.
            cursor.close();
            query.o();
        }
        // tabs is set before posting, so an observer woken by postValue already finds the same
        // list in state.tabs.
        state.tabs = list;
        state.tabsLiveData.postValue(list);
    }
}
