/*
 * Shows the user's saved tabs in a list and lets them add a tab by picking a file from storage.
 * The list data lives in the TabListState of a MyTabsViewModel, and observers bound to the view
 * lifecycle push its changes into a TabAdapter. i0 queues a TabsLoader on TabDatabase.executor
 * with that same state, which is how the list gets filled. A picked file is read fully into memory
 * and handed to MainActivity.loadTabFile. The options menu opens a filter dialog and a sort
 * dialog, and also covers rating, upgrading and settings.
 */
package com.pritetor.tabflow.activities.main.mytabs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritetor.tabflow.TabFlow;
import com.pritetor.tabflow.activities.main.MainActivity;
import com.pritetor.tabflow.activities.settings.SettingsActivity;
import com.pritetor.tabflow.database.TabDatabase;
import com.pritetor.tabflow.free.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.billing.BillingManager;
import app.tabs.dialog.MyTabsViewModel;
import app.tabs.dialog.TabAdapter;
import app.tabs.dialog.TabListState;
import app.tabs.dialog.TabsHost;
import app.tabs.dialog.TabsLoader;
import app.tabs.observer.AdBannerObserver;
import app.tabs.observer.FilterMenuObserver;
import app.tabs.observer.FilterTabsDialogFragment;
import app.tabs.observer.MenuItemVisibilityObserver;
import app.tabs.observer.TabListObserver;
import app.tabs.observer.TabOrderClickListener;
import app.tabs.observer.TabRemovedObserver;
import app.tabs.observer.TabUpdatedObserver;

import java.io.InputStream;

import org.apache.commons.io.IOUtils;

public class MyTabsFragment extends Fragment implements TabsHost {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Assigned in onCreateView. onCreateOptionsMenu, onOptionsItemSelected and i0 all read it, so
     * they depend on onCreateView having run first.
     */
    public MyTabsViewModel viewModel;

    /**
     * A new adapter is built for each view. The list observer and the scroll observer registered
     * in onCreateView both keep a reference to it.
     */
    public TabAdapter adapter;

    public ViewGroup adContainer;

    public AdView adView = null;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(k()).get(MyTabsViewModel.class);
        View rootView = inflater.inflate(R.layout.fragment_my_tabs, container, false);
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler);
        // Tells RecyclerView that changes to the adapter's items do not change the size of the
        // RecyclerView itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(n()));
        // The adapter receives this fragment as its TabsHost.
        adapter = new TabAdapter(this, true);
        recyclerView.setAdapter(adapter);
        recyclerView.g(new DividerItemDecoration(n(), DividerItemDecoration.VERTICAL));
        TabListState tabListState = viewModel.state;
        // clear pending events left over from a previous view
        tabListState.tabAdded.setValue(null);
        // The positions are reset before the observers below attach, so they don't fire at once on
        // values left over from an earlier view.
        tabListState.updatedTabPosition.setValue(null);
        tabListState.removedTabPosition.setValue(null);
        // All three observers use the view lifecycle owner, so they detach when the view is
        // destroyed and are not stacked up when the view is recreated.
        tabListState.tabsLiveData.observe(this.getViewLifecycleOwner(), new TabListObserver(adapter));
        tabListState.updatedTabPosition.observe(this.getViewLifecycleOwner(), new TabUpdatedObserver(this));
        tabListState.removedTabPosition.observe(this.getViewLifecycleOwner(), new TabRemovedObserver(this));
        // After each insertion, positionStart + itemCount is passed to o0. For example, inserting
        // one tab at position 5 passes 6.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                recyclerView.o0(positionStart + itemCount);
            }
        });
        ((FloatingActionButton) rootView.findViewById(R.id.add_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                // Request code 43 must match the check in onActivityResult, or the picked file is
                // ignored.
                startActivityForResult(intent, 43);
            }
        });
        adContainer = rootView.findViewById(R.id.ad_view_container);
        ((BillingManager) TabFlow.billing).premiumStatus.observe(getViewLifecycleOwner(), new AdBannerObserver(this));
        z0(true);
        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Other request codes, a cancelled picker and a null result Intent all fall through
        // without doing anything.
        if (requestCode == 43 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Uri uri = data.getData();
                // try-with-resources closes the stream whether loading succeeds or fails. The
                // whole file is read into a byte array before it is handed on.
                try (InputStream inputStream = k().getContentResolver().openInputStream(uri)) {
                    byte[] archiveBytes = IOUtils.toByteArray(inputStream);
                    ((MainActivity) k()).loadTabFile(archiveBytes);
                } catch (Exception exception) {
                    // Any exception raised while opening, reading or loading the file ends up in
                    // this same message dialog.
                    Log.e("XXX", "LoadTab " + exception.getMessage());
                    AlertDialog.Builder builder = new AlertDialog.Builder(n());
                    // The builder's AlertParams are filled in directly: a message and an OK button
                    // whose listener does nothing.
                    builder.P.mMessage = "Cannot open tab file from storage.";
                    builder.P.mPositiveButtonText = "OK";
                    builder.P.mPositiveButtonListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    };
                    builder.show();
                }
            }
        }
    }



    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.my_tabs_menu, menu);
        // A null status (not known yet) counts as not premium, so the upgrade item starts out
        // visible. The observer then updates it as the status changes. If the user is already
        // premium when the menu is built, no observer is attached and the item stays hidden.
        Boolean premium = ((BillingManager) ((MainActivity) k()).tabFlowBilling).premiumStatus.getValue();
        if (premium == null || !premium) {
            MenuItem upgradeItem = menu.findItem(R.id.action_upgrade);
            upgradeItem.setVisible(true);
            ((BillingManager) ((MainActivity) k()).tabFlowBilling).premiumStatus.observe(getViewLifecycleOwner(), new MenuItemVisibilityObserver(upgradeItem));
        }
        // The filter menu is driven by the filter state of the shared view model.
        viewModel.state.filterActive.observe(this.getViewLifecycleOwner(), new FilterMenuObserver(menu));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_filter) {
            // The filter dialog receives the shared view model, so whatever filter it applies acts
            // on the same state this list observes.
            new FilterTabsDialogFragment(n(), viewModel).show(this.getParentFragmentManager(), "Filter Tab");
            return true;
        }
        if (item.getItemId() == R.id.action_sort) {
            AlertDialog.Builder builder = new AlertDialog.Builder(k());
            builder.P.mTitle = "Sort by ...";
            // The sort choices come from R.array.sort_options. The index the user taps goes to
            // TabOrderClickListener.
            DialogInterface.OnClickListener onClickListener = new TabOrderClickListener(this);
            builder.P.mItems = builder.P.mContext.getResources().getTextArray(R.array.sort_options);
            AlertController.AlertParams alertParams = builder.P;
            alertParams.mOnClickListener = onClickListener;
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
            return true;
        }
        if (item.getItemId() == R.id.action_rate_app) {
            ((MainActivity) k()).openPlayStore();
            return true;
        }
        if (item.getItemId() == R.id.action_upgrade) {
            MainActivity activity = ((MainActivity) k());
            ((BillingManager) activity.tabFlowBilling).launchPurchaseFlow(activity);
            return true;
        }
        if (item.getItemId() == R.id.action_settings) {
            Intent intent = new Intent(k(), SettingsActivity.class);
            H0(intent);
        }
        // Items not handled above return false, so other handlers can still process them.
        return false;
    }

    @Override
    public void i0() {
        // marks the lifecycle callback as handled
        E = true;
        // Loading is queued on TabDatabase.executor instead of running inline. Its results reach
        // the list through the tabsLiveData observer.
        TabListState state = viewModel.state;
        TabDatabase.executor.execute(new TabsLoader(state));
    }
}
