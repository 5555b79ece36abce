/*
 * ViewModel that keeps one TabListState alive across its owner's configuration changes.
 */
package app.tabs.dialog;

import androidx.lifecycle.ViewModel;

public class MyTabsViewModel extends ViewModel {
    public TabListState state = new TabListState();

    public MyTabsViewModel() {
    }
}
