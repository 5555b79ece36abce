package app.search.web;

import com.pritetor.tabflow.activities.main.search.SearchWebFragment;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Objects;

import org.apache.commons.io.IOUtils;

/**
 * Downloads a URL on a background thread and posts the bytes to the fragment's pageData. Any
 * failure, including a malformed URL or an I/O error, posts one generic message instead.
 */
public final class DownloadTask implements Runnable {
    public final SearchWebFragment.FileDownloadListener host;
    public final String url;

    public DownloadTask(SearchWebFragment.FileDownloadListener host, String url) {
        this.host = host;
        this.url = url;
    }

    @Override
    public final void run() {
        SearchWebFragment.FileDownloadListener listener = host;
        String fileUrl = url;
        Objects.requireNonNull(listener);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(fileUrl).openConnection();
            // Try-with-resources closes the stream even when reading throws.
            try (InputStream stream = new BufferedInputStream(connection.getInputStream())) {
                SearchWebFragment.LoadedBytes loadedBytes = listener.fragment.new LoadedBytes(IOUtils.toByteArray(stream));
                listener.fragment.pageData.postValue(loadedBytes);
            }
        } catch (Exception e) {
            listener.fragment.urlData.postValue("Unknown error in downloaded file.");
        }
    }
}
