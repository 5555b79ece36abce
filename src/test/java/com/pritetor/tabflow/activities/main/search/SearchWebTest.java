/*
 * Checks the Search screen's download path. download() opens Search from the bottom navigation,
 * checks that the web view loaded the bundled search page, and calls the web view's download
 * listener directly with the URL, as a link on the page would. One test serves song.gp5 from a
 * local JDK HTTP server and expects the Add Tab dialog with the parsed title; the other uses a
 * port the test does not serve and expects the error dialog.
 */
package com.pritetor.tabflow.activities.main.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.pritetor.tabflow.AppTest;
import com.pritetor.tabflow.activities.main.MainActivity;
import com.pritetor.tabflow.free.R;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SearchWebTest extends AppTest {

    /** Opens the Search destination from the bottom navigation and lets the page start a download. */
    private static void download(String url) {
        MainActivity activity = startMain();
        withText(activity.findViewById(R.id.nav_view), "Search").performClick();
        settle();
        WebView web = activity.findViewById(R.id.search_web_view);
        assertEquals("file:///android_asset/html/search.html", shadowOf(web).getLastLoadedUrl());
        // User agent, content disposition and MIME type are empty and the length is 0, so the
        // download is driven by the URL alone.
        shadowOf(web).getDownloadListener().onDownloadStart(url, "", "", "", 0);
        assertEquals("Downloading...", ShadowToast.getTextOfLatestToast());
        // Settling lets the download and the dialog that follows it finish before the test looks.
        settle();
    }

    @Test
    public void downloadedTabOpensAddTab() throws Exception {
        byte[] song = Files.readAllBytes(Paths.get("src/test/resources/song.gp5"));
        // Port 0 lets the system choose a free port, which is read back for the URL; a backlog of
        // 0 uses the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/song.gp5", exchange -> {
            // The fixed length tells the client how many body bytes to expect before the exchange
            // closes.
            exchange.sendResponseHeaders(200, song.length);
            exchange.getResponseBody().write(song);
            exchange.close();
        });
        server.start();
        try {
            download("http://127.0.0.1:" + server.getAddress().getPort() + "/song.gp5");
            assertNotNull(dialogWith("Add Tab"));
            assertNotNull(dialogWith("Café Song"));
        } finally {
            // Stopped in finally so that the port is freed even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void failedDownloadShowsError() {
        // The test serves nothing on port 1, so the download fails and the error dialog shows.
        download("http://127.0.0.1:1/song.gp5");
        assertNotNull(dialogWith("Unknown error in downloaded file."));
    }
}
