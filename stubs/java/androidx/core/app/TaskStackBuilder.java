// Stand-in for androidx.core.app.TaskStackBuilder over the framework one: a(intent) =
// addNextIntentWithParentStack, a_4 = its intents (live), d() = startActivities.
package androidx.core.app;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

public class TaskStackBuilder {

    public final android.app.TaskStackBuilder framework;

    public final ArrayList<Intent> a_4 = new ArrayList<>();

    /**
     * Public here; the library keeps this constructor private behind create().
     */
    public TaskStackBuilder(Context context) {
        framework = android.app.TaskStackBuilder.create(context);
    }

    public TaskStackBuilder a(Intent intent) {
        framework.addNextIntentWithParentStack(intent);
        a_4.clear();
        for (int i = 0; i < framework.getIntentCount(); i++) {
            a_4.add(framework.editIntentAt(i));
        }
        return this;
    }

    public void d() {
        framework.startActivities();
    }
}
