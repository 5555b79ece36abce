/*
 * Runnable that reads the distinct labels from the tabs table and posts them to the shared
 * LabelsState, sorted and deduplicated in a TreeSet. Unlike ArtistsLoader, it keeps empty strings
 * and drops only nulls.
 */
package app.tabs.dialog;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.analytics.DatabaseHolder;
import app.analytics.TabDao2;

import java.util.ArrayList;
import java.util.Objects;
import java.util.TreeSet;

public final class LabelsLoader implements Runnable {
    public final LabelsState labelsState;

    public LabelsLoader(LabelsState labelsState) {
        this.labelsState = labelsState;
    }

    @Override
    public final void run() {
        LabelsState state = this.labelsState;
        Objects.requireNonNull(state);
        TreeSet<String> set = new TreeSet<>();
        // The empty label is always present, even when there are no tabs. For example, the rows
        // null and "Rock" post {"", "Rock"}, and "" sorts first.
        set.add("");
        TabDao2 dao = (TabDao2) DatabaseHolder.INSTANCE.database.getDao();
        Objects.requireNonNull(dao);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT DISTINCT label FROM tabs ORDER BY label ASC", 0);
        dao.database.b();
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        ArrayList<String> list;
        try {
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
        } finally {
            // Closing the cursor in finally keeps it from leaking if reading a row throws.
            cursor.close();
            query.o();
        }
        for (String str : list) {
            if (str == null) {
                continue;
            }
            set.add(str);
        }
        // postValue may be called off the main thread and delivers the set to observers later.
        state.labels.postValue(set);
    }
}
