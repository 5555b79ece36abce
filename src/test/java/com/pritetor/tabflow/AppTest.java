package com.pritetor.tabflow;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritetor.tabflow.activities.main.MainActivity;
import com.pritetor.tabflow.activities.splash.LoadGameActivity;
import com.pritetor.tabflow.database.TabDatabase;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/** Shared steps of the app's tests: start the app and let its background work finish. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    private static final List<ActivityController<?>> started = new ArrayList<>();

    /** Destroys what a test started, so no observer of a shared LiveData outlives its test. */
    @After
    public void destroyActivities() {
        for (ActivityController<?> controller : started) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already paused, stopped or destroyed by the app itself
            }
        }
        started.clear();
    }

    /** Runs the queued database and download work and the main looper until both are quiet. */
    public static void settle() {
        for (int i = 0; i < 4; i++) {
            drain(TabDatabase.executor);
            drain(TabFlow.executor);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void drain(ExecutorService executor) {
        try {
            executor.submit(() -> { }).get(20, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Starts an activity as Android does (create, start, resume) and lets its work finish. */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        settle();
        return controller.get();
    }

    /** Starts the launcher activity and waits for the tab list. */
    public static MainActivity startMain() {
        return start(MainActivity.class, null);
    }

    /** Starts the loading screen and lets its own executor load, then delivers the result. */
    public static LoadGameActivity startLoading(Intent intent) throws Exception {
        LoadGameActivity loading = start(LoadGameActivity.class, intent);
        loading.executor.submit(() -> { }).get(20, TimeUnit.SECONDS);
        settle();
        return loading;
    }

    /** The visible texts under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts, null);
        return texts;
    }

    /** The visible view under root whose text is the given one, or null. */
    public static View withText(View root, String text) {
        List<View> found = new ArrayList<>();
        collect(root, new ArrayList<>(), found);
        for (View view : found) {
            if (((TextView) view).getText().toString().equals(text)) {
                return view;
            }
        }
        return null;
    }

    private static void collect(View view, List<String> texts, List<View> views) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
            if (views != null) {
                views.add(view);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts, views);
            }
        }
    }

    /** The showing dialog whose window holds the given text, or null. */
    public static Dialog dialogWith(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && withText(dialog.getWindow().getDecorView(), text) != null) {
                return dialog;
            }
        }
        return null;
    }
}
