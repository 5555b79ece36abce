// Stand-in for androidx.core.app.TaskStackBuilder under its shrunk name, over the framework one:
// a(intent) = addNextIntentWithParentStack, a_4 = its intents (live), d() = startActivities.
package c.i.b;

import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

public class p {

    public final TaskStackBuilder framework;

    public final ArrayList<Intent> a_4 = new ArrayList<>();

    public p(Context context) {
        framework = TaskStackBuilder.create(context);
    }

    public p a(Intent intent) {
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
