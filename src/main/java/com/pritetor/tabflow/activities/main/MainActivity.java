/*
 * Hosts the app's main screens. onCreate wires the toolbar, bottom bar and nav controller
 * together, queues the label and artist loaders on the database executor, restores the saved sort
 * option and starts observing the billing connection, which requires TabFlow.billing to be a
 * BillingManager. loadTabFile turns raw tab bytes into either the add-tab dialog or an error
 * dialog. onResume keeps count of long sessions for a rate-this-app prompt, and openPlayStore
 * opens the store listing. onDestroy ends the billing client's connection, and onSupportNavigateUp
 * rebuilds the up path as a deep link when only one destination remains.
 */
package com.pritetor.tabflow.activities.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.TaskStackBuilder;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavDeepLinkRequest;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.Navigation;
import androidx.navigation.ui.ActionBarOnDestinationChangedListener;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.BottomNavigationDestinationListener;
import androidx.navigation.ui.BottomNavigationItemSelectedListener;
import androidx.preference.PreferenceManager;

import app.billing.BillingManager;
import app.billing.BillingStates;
import app.event.EventFactory;
import song.validation.SongException;
import song.validation.ValidationException;
import app.tabs.dialog.ActivityActionListener;
import app.tabs.dialog.ArtistsLoader;
import app.tabs.dialog.ArtistsState;
import app.tabs.dialog.BillingStatusObserver;
import app.tabs.dialog.EditTabDialogFragment;
import app.tabs.dialog.LabelsLoader;
import app.tabs.dialog.LabelsState;
import app.tabs.dialog.MyTabsViewModel;
import app.tabs.dialog.NeverReviewListener;
import app.tabs.dialog.ReviewPromptDeclineListener;
import app.tabs.dialog.SortOptionObserver;
import app.tabs.dialog.TabAddedObserver;

import com.pritetor.tabflow.TabFlow;
import com.pritetor.tabflow.database.TabDatabase;
import com.pritetor.tabflow.free.R;
import com.pritetor.tabflow.tab.io.TabFileLoader;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;

/**
 * This activity forms the foundation of the application. It acts as the controller, shuffling
 * fragments around and observing the billing client
 */
public class MainActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;

    // top level destinations of the app bar
    public AppBarConfiguration appBarConfig;
    // View model for long-term data
    public MyTabsViewModel viewModel;
    // billing, owned by the application
    public BillingStates tabFlowBilling;
    // fragment navigation control
    public BottomNavigationView bottomNav;

    /**
     * Returns one and a half times the bottom bar's measured height, so 100 px gives 150. It is 0
     * until the bar has been laid out.
     */
    public int getBottomNavHeight() {
        int height = bottomNav.getHeight();
        return height + height / 2;
    }

    /**
     * On success the parsed events go to EditTabDialogFragment. Every failure ends in a dialog
     * whose single OK button has an empty listener and just dismisses it.
     */
    public void loadTabFile(byte[] tabData) {
        try {
            // load the tab from the file contents
            EventFactory tabEventFactory = TabFileLoader.load(tabData);
            // fire off the add tab dialog
            new EditTabDialogFragment(viewModel, tabEventFactory)
                    .show(p(), "AddTabDialog");

        } catch (FileNotFoundException e) {
            // A missing file shows the exception's own message. This catch must stay ahead of the
            // IOException one, because FileNotFoundException is a subclass and Java rejects a
            // catch that can never be reached.
            Log.e("XXX", e.getMessage());
            androidx.appcompat.app.AlertDialog.Builder builder =
                    new androidx.appcompat.app.AlertDialog.Builder(MainActivity.this, R.style.AlertDialogStyle);
            AlertController.AlertParams params = builder.P;
            params.mMessage = e.getMessage();
            params.mPositiveButtonText = "OK";
            params.mPositiveButtonListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) { }
            };
            builder.show();

        } catch (SongException e) {
            // Parse failures show a fixed message naming the supported formats. The exception text
            // goes only to the log.
            Log.e("XXX", "ParseTabFile" + e.getMessage());
            androidx.appcompat.app.AlertDialog.Builder builder =
                    new androidx.appcompat.app.AlertDialog.Builder(MainActivity.this, R.style.AlertDialogStyle);
            AlertController.AlertParams params = builder.P;
            params.mMessage = "Unrecognized file format. The supported file formats are Guitar "
                    + "Pro 3, 4 and 5 (.gp3, .gp4 and .gp5).";
            params.mPositiveButtonText = "OK";
            params.mPositiveButtonListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) { }
            };
            builder.show();

        } catch (ValidationException e) {
            // A file that parses but fails validation gets its own fixed message.
            Log.e("XXX", "ValidateTab" + e.getMessage());
            androidx.appcompat.app.AlertDialog.Builder builder =
                    new androidx.appcompat.app.AlertDialog.Builder(MainActivity.this, R.style.AlertDialogStyle);
            AlertController.AlertParams params = builder.P;
            params.mMessage = "Tab in the file is malformed.";
            params.mPositiveButtonText = "OK";
            params.mPositiveButtonListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) { }
            };
            builder.show();

        } catch (IOException e) {
            // Any other I/O failure falls through to a generic message.
            Log.e("XXX", "LoadTab " + e.getMessage());
            androidx.appcompat.app.AlertDialog.Builder builder =
                    new androidx.appcompat.app.AlertDialog.Builder(MainActivity.this, R.style.AlertDialogStyle);
            AlertController.AlertParams params = builder.P;
            params.mMessage = "Unknown error while loading tab file.";
            params.mPositiveButtonText = "OK";
            params.mPositiveButtonListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) { }
            };
            builder.show();
        }
    }

    /**
     * Opens the app's page in the Google Play store, falling back to the web page
     */
    public void openPlayStore() {
        try {
            // The market: scheme needs an installed store app. Without one, startActivity throws
            // ActivityNotFoundException and the https listing page is opened instead.
            String url = "market://details?id=" + getPackageName();
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (android.content.ActivityNotFoundException e) {
            String url = "https://play.google.com/store/apps/details?id=" + getPackageName();
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because the toolbar, nav view and nav host lookups below
        // all search it.
        setContentView(R.layout.activity_main);

        // instantiate view model factory
        viewModel = new ViewModelProvider(MainActivity.this)
                .get(MyTabsViewModel.class);

        // toolbar as action bar
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        // nav view
        BottomNavigationView navView = findViewById(R.id.nav_view);
        bottomNav = navView;

        // top level navigation bar and controller for navigating between MyTabs, Search, etc
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        AppBarConfiguration.Builder configBuilder =
                new AppBarConfiguration.Builder(R.id.nav_my_tabs, R.id.nav_search);
        // Only the two top-level destinations are listed, so the action bar shows no up arrow on
        // those two and shows it on every other screen.
        appBarConfig = new AppBarConfiguration(configBuilder.mTopLevelDestinations, null, null, null);
        navController.addOnDestinationChangedListener(
                new ActionBarOnDestinationChangedListener(this, appBarConfig));
        navView.setOnNavigationItemSelectedListener(
                new BottomNavigationItemSelectedListener(navController));
        WeakReference<BottomNavigationView> navViewReference = new WeakReference<>(navView);
        navController.addOnDestinationChangedListener(
                new BottomNavigationDestinationListener(navViewReference, navController));

        // ensure that data sources are loaded
        ExecutorService executor = TabDatabase.executor;
        executor.execute(new LabelsLoader(LabelsState.INSTANCE));
        executor.execute(new ArtistsLoader(ArtistsState.INSTANCE));

        // Resume from saved shared preference state
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Each onCreate replaces the view model's sort option with a fresh MutableLiveData, seeded
        // from the saved preference or 3 when none is saved. It must exist before the observer
        // below is attached to it.
        viewModel.state.sortOption = new MutableLiveData<>(preferences.getInt("TAB_SORT_OPTION", 3));
        // attach observer to sort option state change to record transitions
        viewModel.state.sortOption.observe(this, new SortOptionObserver(preferences));
        // attach an observer to the tab count
        viewModel.state.tabAdded.observe(this, new TabAddedObserver(this));

        // begin observing the billing process
        tabFlowBilling = TabFlow.billing;
        ((BillingManager) tabFlowBilling).startConnection(this);
        ((BillingManager) tabFlowBilling).connectionState.observe(this, new BillingStatusObserver(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // end the billing client connection
        d.a.a.a.d_2 billingClient = (d.a.a.a.d_2) ((BillingManager) tabFlowBilling).billingClient;
        // The null checks let a client whose connection, binding or executor was never created be
        // torn down without a NullPointerException. g is set to null right after unbinding, so the
        // same connection is not unbound twice.
        try {
            billingClient.d_4.a();
            d.a.a.a.d_2.a connection = billingClient.g;
            if (connection != null) {
                synchronized (connection.a_4) {
                    connection.c = null;
                    connection.b = true;
                }
            }
            if (billingClient.g != null && billingClient.f != null) {
                zzb.c("BillingClient", "Unbinding from service.");
                billingClient.e.unbindService(billingClient.g);
                billingClient.g = null;
            }
            billingClient.f = null;
            ExecutorService executor = billingClient.o;
            if (executor != null) {
                // shutdownNow interrupts tasks that are still running and drops any tasks still
                // queued.
                executor.shutdownNow();
                billingClient.o = null;
            }
        } catch (Exception e) {
            // Any exception is logged and the method returns, but the finally block still runs and
            // stores 3 in a_4.
            zzb.f("BillingClient", "There was an exception while ending connection: " + e);
            return;
        } finally {
            billingClient.a_4 = 3;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The application object must be a TabFlow. Review bookkeeping happens only when its
        // lastPlayDuration is at least 300000, so shorter sessions neither count nor prompt.
        TabFlow app = (TabFlow)getApplication();

        // track basic engagement before considering a review prompt
        if (app.lastPlayDuration >= 300000L) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

            // skip if the user asked never to be prompted
            if (!preferences.getBoolean("NEVER_REVIEW", false)) {

                // The cool-down is a timestamp compared against System.currentTimeMillis. When no
                // value is stored, the default of 0 counts as already complete.
                int reviewCount = preferences.getInt("REVIEW_WORTHY_COUNT", 0);
                long coolDown = preferences.getLong("REVIEW_PROMPT_COOL_DOWN", 0);
                boolean coolDownComplete = coolDown < System.currentTimeMillis();

                // check coolDown after each session
                // check count
                // if coolDown and count, then request review
                // else track another session and increment count

                reviewCount += 1;

                // The count is raised before the check, so a stored 3 becomes 4 and prompts if the
                // cool-down has passed, while a stored 0 needs four qualifying resumes. When the
                // prompt shows, the raised count is not written back.
                if (coolDownComplete && reviewCount > 3) {
                    // prompt for review
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Rate this app")
                            .setMessage("If you love our app, please take a moment to rate it")
                            .setPositiveButton("Rate Now", new ActivityActionListener(this))
                            .setNegativeButton("No, Thanks", new NeverReviewListener(this))
                            .setNeutralButton("Later", new ReviewPromptDeclineListener(this));
                    AlertDialog dialog = builder.create();
                    dialog.show();

                } else {
                    // track another session

                    SharedPreferences.Editor editor = preferences.edit();
                    // Sessions keep counting while the cool-down runs. Once the count is past 3,
                    // the prompt appears on the first qualifying resume after the cool-down ends.
                    editor.putInt("REVIEW_WORTHY_COUNT", reviewCount);
                    editor.apply();
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Rebuilds the up path by hand when one destination remains, and otherwise hands the step
        // to the nav controller. If neither navigates, the default up handling runs.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        navController.d();
        boolean navigatedUp = false;
        if (navController.e() == 1) {
            // only one destination on the back stack: go up to the parent through a deep link
            NavDestination destination = navController.d();
            int childId = destination.c_4;
            NavGraph parent = destination.b;
            // Climbs the parent chain, starting from the current destination's id. At each level
            // the parent's j is compared with the child id, and only the first parent where they
            // differ becomes the deep link target. If the chain ends without a match, navigatedUp
            // stays false.
            while (parent != null) {
                if (parent.j != childId) {
                    Bundle args = new Bundle();
                    Activity activity = navController.b;
                    // When the host activity was started with a data URI, its intent is passed
                    // along and the arguments of the matching deep link are merged in, so the
                    // rebuilt stack gets the same arguments.
                    if (activity != null && activity.getIntent() != null
                            && navController.b.getIntent().getData() != null) {
                        args.putParcelable("android-support-nav:controller:deepLinkIntent",
                                navController.b.getIntent());
                        NavDestination.a match = navController.d_4.g(
                                new NavDeepLinkRequest(navController.b.getIntent()));
                        if (match != null) {
                            args.putAll(match.b);
                        }
                    }
                    Context context = navController.a_4;
                    Intent intent;
                    // The relaunch targets this same activity class when the context is an
                    // Activity. Otherwise it uses the package's launch intent, or an empty intent
                    // when the package has none.
                    if (context instanceof Activity) {
                        intent = new Intent(context, context.getClass());
                    } else {
                        intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                        if (intent == null) {
                            intent = new Intent();
                        }
                    }
                    // NEW_TASK together with CLEAR_TASK makes the relaunched stack replace the
                    // current task rather than sit on top of it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    NavGraph graph = navController.d_4;
                    if (graph == null) {
                        throw new IllegalStateException("You must call setGraph() before calling getGraph()");
                    }
                    int parentId = parent.c_4;
                    // Breadth-first search of the whole graph, starting at the root, for the
                    // destination whose id equals the parent's. Setting found ends the loop at its
                    // next check.
                    ArrayDeque<NavDestination> candidates = new ArrayDeque<>();
                    candidates.add(graph);
                    NavDestination found = null;
                    while (!candidates.isEmpty() && found == null) {
                        NavDestination node = candidates.poll();
                        if (node.c_4 == parentId) {
                            found = node;
                            continue;
                        }
                        if (node instanceof NavGraph) {
                            Iterator<NavDestination> children = ((NavGraph) node).iterator();
                            while (children.hasNext()) {
                                candidates.add(children.next());
                            }
                        }
                    }
                    // A parent id that is missing from the graph is a hard error, not a silent
                    // no-op.
                    if (found == null) {
                        String name = NavDestination.f(context, parentId);
                        throw new IllegalArgumentException("Navigation destination " + name
                                + " cannot be found in the navigation graph " + graph);
                    }
                    intent.putExtra("android-support-nav:controller:deepLinkIds", found.b());
                    intent.putExtra("android-support-nav:controller:deepLinkExtras", args);
                    if (intent.getIntArrayExtra("android-support-nav:controller:deepLinkIds") == null) {
                        throw new IllegalStateException("You must call setDestination() before constructing the deep link");
                    }
                    TaskStackBuilder taskStack = new TaskStackBuilder(context);
                    taskStack.a(new Intent(intent));
                    for (int i = 0; i < taskStack.a_4.size(); i++) {
                        // Every intent in the built stack also carries the full deep link intent
                        // under the same key.
                        taskStack.a_4.get(i).putExtra("android-support-nav:controller:deepLinkIntent", intent);
                    }
                    taskStack.d();
                    // The current activity is finished so that only the relaunched task remains.
                    Activity hostActivity = navController.b;
                    if (hostActivity != null) {
                        hostActivity.finish();
                    }
                    navigatedUp = true;
                    break;
                }
                // No target at this level, so the parent becomes the child and the climb moves one
                // graph up.
                childId = parent.c_4;
                parent = parent.b;
            }
        } else {
            navigatedUp = navController.h();
        }
        return navigatedUp
                || super.onSupportNavigateUp();
    }
}
