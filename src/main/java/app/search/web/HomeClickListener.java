/*
 * Click handler that loads the search page from the app's assets folder into the given WebView,
 * replacing whatever page it currently shows.
 */
package app.search.web;

import android.view.View;
import android.webkit.WebView;

import com.pritetor.tabflow.activities.main.search.SearchWebFragment;

public final class HomeClickListener implements View.OnClickListener {
    public final WebView webView;

    public HomeClickListener(WebView webView) {
        super();
        this.webView = webView;
    }

    @Override
    public final void onClick(View it) {
        WebView target = webView;
        int defaultValue = SearchWebFragment.DEFAULT_VALUE;
        target.loadUrl("file:///android_asset/html/search.html");
    }
}
