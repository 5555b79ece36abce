/*
 * Provides an in-app web browser that starts on a search page bundled in the app's assets. The URL
 * field follows each page the WebView starts loading, and links that trigger a download are routed
 * to a DownloadTask on TabFlow.executor. Two LiveData fields, urlData and pageData, carry values
 * to ErrorDialogObserver and SearchResultObserver while the view exists. The options menu shows
 * the upgrade item to non-premium users, just as the tabs list does.
 */
package com.pritetor.tabflow.activities.main.search;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.pritetor.tabflow.TabFlow;
import com.pritetor.tabflow.activities.main.MainActivity;
import com.pritetor.tabflow.activities.settings.SettingsActivity;
import com.pritetor.tabflow.free.R;

import app.billing.BillingManager;
import app.tabs.dialog.MyTabsViewModel;
import app.search.web.BackClickListener;
import app.search.web.DownloadTask;
import app.search.web.ErrorDialogObserver;
import app.search.web.HomeClickListener;
import app.search.web.MenuVisibilityObserver;
import app.search.web.SearchResultObserver;
import app.search.web.UrlEditorActionListener;

public class SearchWebFragment extends Fragment {

    /**
     * An inner, non-static class that wraps a byte array so it can be posted through pageData.
     * Each instance keeps a reference to its enclosing fragment.
     */
    public class LoadedBytes {

        public byte[] bytes;

        public LoadedBytes(byte[] bytes) {
            this.bytes = bytes;
        }

    }

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Any value set here reaches ErrorDialogObserver, but only while the view lifecycle is active.
     */
    public MutableLiveData<String> urlData = new MutableLiveData<>();

    /**
     * Any value set here reaches SearchResultObserver, with the same lifecycle limit as urlData.
     */
    public MutableLiveData<LoadedBytes> pageData = new MutableLiveData<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.search_menu, menu);
        // A null premium status is treated as free, so the upgrade item shows until a status
        // arrives and MenuVisibilityObserver can update it.
        Boolean premium = ((BillingManager) ((MainActivity) k()).tabFlowBilling).premiumStatus.getValue();
        if (premium == null || !premium) {
            MenuItem upgradeItem = menu.findItem(R.id.action_upgrade);
            upgradeItem.setVisible(true);
            ((BillingManager) ((MainActivity) k()).tabFlowBilling).premiumStatus.observe(getViewLifecycleOwner(), new MenuVisibilityObserver(upgradeItem));
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "SetTextI18n"})
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        MyTabsViewModel tabsViewModel = new ViewModelProvider(k()).get(MyTabsViewModel.class);
        View rootView = inflater.inflate(R.layout.fragment_search_web, container, false);
        ImageButton backButton = rootView.findViewById(R.id.back_button);
        ImageButton homeButton = rootView.findViewById(R.id.home_button);
        EditText urlEditText = rootView.findViewById(R.id.edit_url);
        WebView webView = rootView.findViewById(R.id.search_web_view);
        // Scripts can run on the page but cannot open new windows on their own.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String loadUrl, Bitmap favicon) {
                if (loadUrl.startsWith("file:///")) {
                    return;
                }
                urlEditText.setText(loadUrl);
            }
        });
        // When a link triggers a download instead of a page load, the download goes to
        // FileDownloadListener instead of being shown in the WebView.
        webView.setDownloadListener(new FileDownloadListener(this));
        pageData.observe(getViewLifecycleOwner(), new SearchResultObserver(this));
        urlData.observe(getViewLifecycleOwner(), new ErrorDialogObserver(this));
        backButton.setOnClickListener(new BackClickListener(webView));
        homeButton.setOnClickListener(new HomeClickListener(webView));
        urlEditText.setOnEditorActionListener(new UrlEditorActionListener(this, webView));
        // The bundled search page is loaded each time the view is created.
        webView.loadUrl("file:///android_asset/html/search.html");
        z0(true);
        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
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
        return false;
    }

    /**
     * Shows that a download started and runs it on TabFlow.executor.
     */
    public static class FileDownloadListener implements DownloadListener {

        public final SearchWebFragment fragment;

        public FileDownloadListener(SearchWebFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * Only downloadUrl is passed to DownloadTask. The user agent, content disposition, MIME
         * type and length are not used.
         */
        @Override
        public void onDownloadStart(String downloadUrl, String userAgent,
                                    String contentDisposition, String mimetype,
                                    long contentLength) {
            // The toast uses the application context taken from fragment.s0().
            Toast.makeText(fragment.s0().getApplicationContext(), "Downloading...", Toast.LENGTH_SHORT).show();
            TabFlow.executor.execute(new DownloadTask(this, downloadUrl));
        }
    }
}
