/*
 * Handles the keyboard action of the URL field. On Go it hides the soft keyboard, loads the typed
 * text into the WebView and moves focus to the WebView.
 */
package app.search.web;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.pritetor.tabflow.activities.main.search.SearchWebFragment;

import java.util.Objects;

public final class UrlEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchWebFragment fragment;
    public final WebView webView;

    public UrlEditorActionListener(SearchWebFragment fragment, WebView webView) {
        this.fragment = fragment;
        this.webView = webView;
    }

    /**
     * Returns true for every action, including actions other than Go, so the event always counts
     * as handled.
     */
    @Override
    public final boolean onEditorAction(TextView it, int actionId, KeyEvent event) {
        SearchWebFragment host = fragment;
        WebView target = webView;
        Objects.requireNonNull(host);
        // 2 is the IME "Go" action
        if (actionId == EditorInfo.IME_ACTION_GO) {
            StringBuilder message = new StringBuilder();
            (message).append("GO ").append(it.getText()).toString();
            Object service = host.n().getSystemService("input_method");
            ((InputMethodManager)service).hideSoftInputFromWindow(host.k().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            String url = it.getText().toString();
            if (url.startsWith("http://") || url.startsWith("https://")) {
                target.loadUrl(url);
            } else {
                target.loadUrl("https://" + url);
            }
            target.requestFocus();
        }

        return true;
    }
}
