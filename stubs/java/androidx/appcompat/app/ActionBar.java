// Stand-in for androidx.appcompat.app.ActionBar over the framework action bar.
package androidx.appcompat.app;

public class ActionBar {

    public final android.app.ActionBar framework;

    public ActionBar(android.app.ActionBar framework) {
        this.framework = framework;
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        framework.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }
}
