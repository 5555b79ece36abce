// Stand-in for androidx.appcompat.app.AppCompatActivity: v() = getSupportActionBar (null when the
// window has none), A() = setSupportActionBar, z() and onSupportNavigateUp() reached from the
// framework's onNavigateUp().
package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {

    public ActionBar v() {
        android.app.ActionBar bar = getActionBar();
        return bar == null ? null : new ActionBar(bar);
    }

    public void A(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    @Override
    public boolean onNavigateUp() {
        return z();
    }

    public boolean z() {
        return onSupportNavigateUp();
    }

    public boolean onSupportNavigateUp() {
        // the framework's parent-activity up, non-virtually
        return super.onNavigateUp();
    }
}
