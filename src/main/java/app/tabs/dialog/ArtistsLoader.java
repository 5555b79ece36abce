/*
 * Runnable that reads the distinct artist values from the tabs table and posts them to the shared
 * ArtistsState, sorted and without blanks. Each value is first copied out of the cursor, then
 * filtered into a TreeSet, which orders strings in natural case-sensitive order and drops
 * duplicates.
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

public final class ArtistsLoader implements Runnable {
    public final ArtistsState artistsState;

    public ArtistsLoader(ArtistsState artistsState) {
        this.artistsState = artistsState;
    }

    @Override
    public final void run() {
        ArtistsState state = this.artistsState;
        Objects.requireNonNull(state);
        // The TreeSet sets the final order, so observers do not see the SQL ORDER BY.
        TreeSet<String> set = new TreeSet<>();
        TabDao2 dao = (TabDao2) DatabaseHolder.INSTANCE.database.getDao();
        Objects.requireNonNull(dao);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT DISTINCT artist FROM tabs ORDER BY label ASC", 0);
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
            // Null and empty artists are dropped, so the rows "", null and "Abba" post only
            // {"Abba"}.
            if (str != null && !str.isEmpty()) {
                set.add(str);
            }
        }
        // postValue may be called off the main thread; observers receive the set later, on the
        // main thread.
        state.artists.postValue(set);
    }
}
