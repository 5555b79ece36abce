/*
 * Declares the Room database that supplies TabDao, plus one shared single-thread executor that
 * runs database tasks one at a time in submission order.
 */
package com.pritetor.tabflow.database;

import app.analytics.TabDao;

import androidx.room.RoomDatabase;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class TabDatabase extends RoomDatabase {
    abstract public TabDao getDao();

    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
}
