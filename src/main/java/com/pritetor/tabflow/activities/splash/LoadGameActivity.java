/*
 * Loads one stored tab and hands it to native game code when the activity first resumes. onResume
 * queues loadGame once on a single background thread. loadGame reads the tab id from the intent,
 * reads its row from the tabs table, and parses the stored bytes into an AppContext kept on the
 * application object. It then builds a PlaybackInfo from resources and preferences and calls
 * nCreateGame. Each failure throws LoadGameException, whose message is posted to loadResult, while
 * success posts "OK"; LoadResultObserver, registered in onCreate, receives either value on the
 * main thread.
 */
package com.pritetor.tabflow.activities.splash;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;

import app.analytics.DatabaseHolder;
import app.analytics.Tab;
import app.analytics.TabDao;
import app.analytics.TabDao2;
import app.model.AppContext;
import app.model.PlaybackInfo;
import app.splash.load.LoadGameException;
import app.splash.load.LoadResultObserver;
import app.splash.load.RecordLoadTimeTask;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.preference.PreferenceManager;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.pritetor.tabflow.TabFlow;
import com.pritetor.tabflow.database.TabDatabase;
import com.pritetor.tabflow.free.R;

import com.google.protobuf.InvalidProtocolBufferException;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LoadGameActivity extends AppCompatActivity
{
    // Runs the game loading off the main thread.
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    // The result of loading the game.
    public MutableLiveData<String> loadResult;

    // Whether loading has already been started.
    public boolean started = false;

    // The local id of the tab to be loaded.
    public long tabLocalId;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load_game);

        // Observe the loading result.
        loadResult = new MutableLiveData<>();
        // Registered here, before onResume queues the load, so a value posted by the background
        // task has an observer; being lifecycle-bound, it only receives values while this activity
        // is started.
        loadResult.observe(this, new LoadResultObserver(this));
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // onResume runs again after every pause, so this flag keeps the load from being queued
        // more than once per instance; a recreated activity is a new instance whose flag starts
        // false, so it loads again.
        if (started)
        {
            return;
        }
        started = true;

        // Load the game data off the main thread.
        executor.execute(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    loadGame(LoadGameActivity.this);
                    // postValue rather than setValue, because this runs on the executor thread and
                    // LiveData forwards the value to the main thread.
                    loadResult.postValue("OK");
                }
                catch (LoadGameException e)
                {
                    // The exception message becomes the result, so any value other than "OK" is an
                    // error text such as "Tab not found.".
                    loadResult.postValue(e.getMessage());
                }
            }
        });
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // A load already running still finishes; the thread then ends.
        executor.shutdown();
    }

    // Loads the game and throws a LoadGameException if anything goes wrong.
    // Called on a background thread.
    public static void loadGame(LoadGameActivity loadGameActivity) throws LoadGameException
    {
        // The absent case throws, so getLongExtra's default of 0 is never used; an id of 0 that
        // was put in the intent explicitly is still looked up.
        if (loadGameActivity.getIntent().hasExtra("TAB_LOCAL_ID"))
        {
            loadGameActivity.tabLocalId = loadGameActivity.getIntent().getLongExtra("TAB_LOCAL_ID", 0);
        }
        else
        {
            throw new LoadGameException("Missing tab ID in intent.");
        }

        // Get the tab data from the local db.
        TabDao dao = DatabaseHolder.INSTANCE.database.getDao();
        // getDao returns a TabDao2 from TabDatabase_Impl, so the cast holds there; its database
        // field is used to run this query directly.
        TabDao2 daoImpl = (TabDao2) dao;
        // One bind argument: the ? is filled with the tab's local id.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tabs WHERE id = ?", 1);
        query.g(1, loadGameActivity.tabLocalId);
        daoImpl.database.b();
        Tab activeTab = null;
        // With false and null, the cursor is not copied and no cancellation signal is used.
        Cursor cursor = DBUtil.query(daoImpl.database, query, false, null);
        try
        {
            // Column indexes are looked up by name before any row is read; a missing column
            // throws, so these names must match the schema in TabDatabase_Impl.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int artistIndex = CursorUtil.getColumnIndexOrThrow(cursor, "artist");
            int labelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "label");
            int playedTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "played_timestamp");
            int addedTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "added_timestamp");
            int totalTimesPlayedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "total_times_played");
            int totalPlayDurationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "total_play_duration");
            int tabDataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tab_data");
            // Only the first row is read; id is the primary key, so at most one row can match, and
            // with no row activeTab stays null.
            if (cursor.moveToFirst())
            {
                activeTab = new Tab();
                // Nullable INTEGER columns are checked with isNull first, because getLong returns
                // a primitive that cannot hold NULL, while the boxed field can.
                if (cursor.isNull(idIndex))
                {
                    activeTab.id = null;
                }
                else
                {
                    activeTab.id = cursor.getLong(idIndex);
                }
                // getString and getBlob return null for a NULL column, so these fields need no
                // separate check.
                activeTab.title = cursor.getString(titleIndex);
                activeTab.artist = cursor.getString(artistIndex);
                activeTab.label = cursor.getString(labelIndex);
                if (cursor.isNull(playedTimestampIndex))
                {
                    activeTab.playedTimestamp = null;
                }
                else
                {
                    activeTab.playedTimestamp = cursor.getLong(playedTimestampIndex);
                }
                if (cursor.isNull(addedTimestampIndex))
                {
                    activeTab.addedTimestamp = null;
                }
                else
                {
                    activeTab.addedTimestamp = cursor.getLong(addedTimestampIndex);
                }
                if (cursor.isNull(totalTimesPlayedIndex))
                {
                    activeTab.totalTimesPlayed = null;
                }
                else
                {
                    activeTab.totalTimesPlayed = cursor.getLong(totalTimesPlayedIndex);
                }
                if (cursor.isNull(totalPlayDurationIndex))
                {
                    activeTab.totalPlayDuration = null;
                }
                else
                {
                    activeTab.totalPlayDuration = cursor.getLong(totalPlayDurationIndex);
                }
                activeTab.tabData = cursor.getBlob(tabDataIndex);
            }
        }
        finally
        {
            // The finally block closes the cursor and calls query.o() on both the normal and the
            // exception path, including when a column lookup throws.
            cursor.close();
            query.o();
        }
        // Checked only after the cursor is closed; no matching row means the id is unknown.
        if (activeTab == null)
        {
            throw new LoadGameException("Tab not found.");
        }
        byte[] tabData = activeTab.tabData;
        // A NULL blob and an empty one are both rejected here, because protobuf parses zero bytes
        // without error into a default message.
        if (tabData == null || tabData.length <= 0)
        {
            throw new LoadGameException("No tab data.");
        }

        // Parse the raw bytes into an AppContext.
        try
        {
            // The context is stored on the TabFlow application object, so it outlives this
            // activity; it is set before nCreateGame, so it stays set even when creation later
            // fails.
            AppContext context = AppContext.parseFrom(tabData);
            ((TabFlow) loadGameActivity.getApplication()).appContext = context;
        }
        catch (InvalidProtocolBufferException e)
        {
            // The protobuf error detail is dropped; the observer sees only this fixed message.
            throw new LoadGameException("Corrupted tab data.");
        }

        // Calculate the max speed from the setting.
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(loadGameActivity.getApplicationContext());
        // The setting defaults to 5 steps; with a base of 10 and a step of 2, maxSpeed = 10 + 5 *
        // 2 = 20. getDimension returns pixel values scaled to the screen density.
        int maxSpeedSetting = sharedPrefs.getInt(loadGameActivity.getString(R.string.max_scroll_speed_key), 5);
        Resources resources = loadGameActivity.getResources();
        float maxSpeed = resources.getDimension(R.dimen.game_max_speed) + maxSpeedSetting
                * resources.getDimension(R.dimen.game_max_speed_incr_step);

        // Construct the playback info.
        Context context = loadGameActivity.getApplicationContext();
        // Each field set below is paired with a bit OR'd into presentFields: on position, 1 goes
        // with x, 2 with y and 4 with z; on playbackInfo, 1 goes with position, 2 with tickOffset
        // and 4 with tickDuration.
        PlaybackInfo playbackInfo = new PlaybackInfo();
        PlaybackInfo.Vector3 position = new PlaybackInfo.Vector3();
        Resources gameResources = loadGameActivity.getResources();

        float minNoteLength = gameResources.getDimension(R.dimen.game_min_note_len);
        position.presentFields |= 1;
        position.x = minNoteLength;

        // z takes the base game_max_speed only, without the user's increment that went into
        // maxSpeed.
        float gameMaxSpeed = gameResources.getDimension(R.dimen.game_max_speed);
        position.presentFields |= 4;
        position.z = gameMaxSpeed;

        float preferredSpeed = gameResources.getDimension(R.dimen.game_preferred_speed);
        position.presentFields |= 2;
        position.y = preferredSpeed;

        playbackInfo.position = position;
        playbackInfo.presentFields |= 1;

        // Unlike the max speed setting, these two preferences fall back to integer resources when
        // unset.
        int tickOffset = sharedPrefs.getInt(context.getString(R.string.analyzer_delay_key),
                context.getResources().getInteger(R.integer.anaylzer_delay_default));
        playbackInfo.presentFields |= 2;
        playbackInfo.tickOffset = tickOffset;

        int tickDuration = sharedPrefs.getInt(context.getString(R.string.note_hit_window_key),
                context.getResources().getInteger(R.integer.note_hit_window_default));
        playbackInfo.presentFields |= 4;
        playbackInfo.tickDuration = tickDuration;

        // Execute game loading. False is returned only if the game fails to load.
        boolean success = loadGameActivity.nCreateGame(
                playbackInfo.toByteArray(),
                tabData, maxSpeed);
        if (!success)
        {
            throw new LoadGameException("Failed to initialize.");
        }

        // Queued only after nCreateGame succeeds, so a failed load records no load time; it runs
        // on the shared database executor and does not hold back the "OK" result.
        TabDatabase.executor.execute(new RecordLoadTimeTask(loadGameActivity));
    }

    /**
     * Implemented in native code; the library that provides it must be loaded before loadGame
     * runs, or the call throws UnsatisfiedLinkError.
     */
    public final native boolean nCreateGame(byte[] playbackInfo, byte[] tabData, float maxSpeed);
}
