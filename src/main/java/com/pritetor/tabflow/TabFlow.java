package com.pritetor.tabflow;

import android.app.Application;

import app.analytics.DatabaseHolder;
import app.analytics.TabPreloader;
import app.billing.BillingManager;
import app.billing.BillingStates;
import app.model.AppContext;
import com.pritetor.tabflow.database.TabDatabase;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TabFlow extends Application {

    static {
        System.loadLibrary("tabflow");
    }

    public static BillingStates billing = new BillingManager();

    /**
     * The app's own background thread (downloads), apart from the database executor.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public AppContext appContext;

    public long lastPlayDuration;

    public float speed = 1.0f;

    @Override
    public void onCreate() {
        super.onCreate();
        // Queued before any loader, so the database is open when they run.
        TabDatabase.executor.execute(new TabPreloader(DatabaseHolder.INSTANCE, this));
    }
}
