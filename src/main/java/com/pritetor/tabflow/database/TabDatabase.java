package com.pritetor.tabflow.database;

import app.analytics.TabDao;

import c.x.f_2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class TabDatabase extends f_2 {
    abstract public TabDao getDao();

    /**
     * A single thread, so tasks submitted here run one at a time in submission order.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
}
