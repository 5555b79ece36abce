// Stand-in for androidx.appcompat.app.AppCompatActivity: getSupportActionBar is null when the window
// has none; onSupportNavigateUp() is reached from the framework's onNavigateUp().
package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {

    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        return bar == null ? null : new ActionBar(bar);
    }

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    @Override
    public boolean onNavigateUp() {
        return onSupportNavigateUp();
    }

    public boolean onSupportNavigateUp() {
        // the framework's parent-activity up, non-virtually
        return super.onNavigateUp();
    }
}
