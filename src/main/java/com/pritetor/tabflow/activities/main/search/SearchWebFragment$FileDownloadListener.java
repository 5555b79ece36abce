package com.pritetor.tabflow.activities.main.search;

import android.webkit.DownloadListener;
import android.widget.Toast;

import com.pritetor.tabflow.TabFlow;

import app.search.web.DownloadTask;

/**
 * SearchWebFragment's download listener, a top-level class under the name DownloadTask imports.
 */
public class SearchWebFragment$FileDownloadListener implements DownloadListener {

    public final SearchWebFragment this$0;

    public SearchWebFragment$FileDownloadListener(SearchWebFragment fragment) {
        this.this$0 = fragment;
    }

    @Override
    public void onDownloadStart(String downloadUrl, String userAgent,
                                String contentDisposition, String mimetype,
                                long contentLength) {
        Toast.makeText(this$0.s0().getApplicationContext(), "Downloading...", Toast.LENGTH_SHORT).show();
        // The download runs on TabFlow.executor, off the UI thread; the toast only signals
        // that it started.
        TabFlow.executor.execute(new DownloadTask(this, downloadUrl));
    }
}
