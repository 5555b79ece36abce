package app.tabs.dialog;

/**
 * Holds one TabListState per view model instance.
 */
public class MyTabsViewModel extends c.o.z {
    public TabListState state = new TabListState();

    public MyTabsViewModel() {
    }
}
