// Stand-in for androidx.appcompat.app.ActionBar over the framework action bar:
// o = setDisplayHomeAsUpEnabled.
package androidx.appcompat.app;

public class ActionBar {

    public final android.app.ActionBar framework;

    public ActionBar(android.app.ActionBar framework) {
        this.framework = framework;
    }

    public void o(boolean showHomeAsUp) {
        framework.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }
}
