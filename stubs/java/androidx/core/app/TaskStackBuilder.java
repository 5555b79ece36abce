// Stand-in for androidx.core.app.TaskStackBuilder over the framework one.
package androidx.core.app;

import android.content.Context;
import android.content.Intent;

public class TaskStackBuilder {

    public final android.app.TaskStackBuilder framework;

    private TaskStackBuilder(Context context) {
        framework = android.app.TaskStackBuilder.create(context);
    }

    public static TaskStackBuilder create(Context context) {
        return new TaskStackBuilder(context);
    }

    public TaskStackBuilder addNextIntentWithParentStack(Intent intent) {
        framework.addNextIntentWithParentStack(intent);
        return this;
    }

    public int getIntentCount() {
        return framework.getIntentCount();
    }

    public Intent editIntentAt(int index) {
        return framework.editIntentAt(index);
    }

    public void startActivities() {
        framework.startActivities();
    }
}
