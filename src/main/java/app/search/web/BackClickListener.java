/*
 * Click handler that steps the given WebView back one page in its history; when there is no
 * earlier page, the click does nothing.
 */
package app.search.web;

import android.view.View;
import android.webkit.WebView;

import com.pritetor.tabflow.activities.main.search.SearchWebFragment;

public final class BackClickListener implements View.OnClickListener {
    public final WebView webView;
    public BackClickListener(WebView webView) {
        super();
        this.webView = webView;
    }

    @Override
    public final void onClick(View it) {
        WebView webView = this.webView;
        int defaultValue = SearchWebFragment.DEFAULT_VALUE;
        if (webView.canGoBack()) {
            webView.goBack();
        }
    }
}
