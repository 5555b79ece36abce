/*
 * Opens the app's Room database into a shared holder and, on first use, loads a bundled demo tab
 * into it. run builds the database named "tabs", then checks a flag in the default preferences. If
 * the flag is unset, it reads the raw resource bytes, parses them with TabFileLoader, inserts the
 * resulting event through the DAO and then sets the flag.
 */
package app.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;
import androidx.room.Room;

import app.event.EventFactory;
import song.validation.SongException;
import song.validation.ValidationException;
import com.pritetor.tabflow.database.TabDatabase;
import com.pritetor.tabflow.free.R;
import com.pritetor.tabflow.tab.io.TabFileLoader;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

public final class TabPreloader implements Runnable {

    public final DatabaseHolder databaseHolder;
    public final Context context;

    public TabPreloader(DatabaseHolder databaseHolder, Context context) {
        this.databaseHolder = databaseHolder;
        this.context = context;
    }

    @Override
    public final void run() {

        // Every call replaces the holder's database with a newly built one.
        databaseHolder.database = Room.databaseBuilder(context, TabDatabase.class, "tabs").build();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        boolean initialized = prefs.getBoolean("DEMO_LOADED", false);

        // the bundled demo tab is inserted only once
        if(!initialized) {

            try (InputStream inputStream = context.getResources()
                    .openRawResource(R.raw.canon_in_c)) {

                EventFactory tab = TabFileLoader.load(
                        IOUtils.toByteArray(inputStream)
                );

                databaseHolder.database.getDao().insertAll(tab.createEvent());

            } catch (SongException | IOException | ValidationException e) {
                e.printStackTrace();
            }

            // The flag is written after the catch, so a failed read or parse still marks the demo
            // as loaded and it is not tried again. commit writes it synchronously.
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("DEMO_LOADED", true);
            editor.commit();
        }
    }
}
