/*
 * Shows the help page bundled in the app's assets in a WebView, with the action bar's up arrow
 * enabled.
 */
package com.pritetor.tabflow.activities.help;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.pritetor.tabflow.free.R;

public class HelpActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        WebView client = findViewById(R.id.web_view);
        client.loadUrl("file:///android_asset/html/help.html");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item is consumed here. Returning false lets every other menu item go on to
        // its normal handling.
        if (item.getItemId() == android.R.id.home) {
            f.b();
            return true;
        } else {
            return false;
        }
    }

    // up navigation: pop the fragment back stack first
    @Override
    public boolean onSupportNavigateUp() {
        if (p().X()) {
            return true;
        } else {
            // When the check returns false, the default up behavior of the support action bar runs
            // instead.
            return super.onSupportNavigateUp();
        }
    }
}
