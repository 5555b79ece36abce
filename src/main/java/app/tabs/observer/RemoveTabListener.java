/*
 * Removes the chosen tab after confirmation. It drops the tab from the shown list, posts its old
 * position, deletes it on TabDatabase.executor and closes the dialog.
 */
package app.tabs.observer;

import android.content.DialogInterface;

import app.analytics.Tab;
import app.tabs.dialog.TabDeleter;
import app.tabs.dialog.TabListState;

import com.pritetor.tabflow.database.TabDatabase;

import java.util.List;

public class RemoveTabListener implements DialogInterface.OnClickListener {
    public final TabOptionDialog dialog;

    public RemoveTabListener(TabOptionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        TabListState state = dialog.tabHolder.state;
        Tab tab = dialog.tab;

        List<Tab> modifiedList = state.tabsLiveData.getValue();
        // The index is read before removal so the removed row's position can be posted. A tab
        // missing from the list gives -1, and then no position is posted.
        int index = modifiedList.indexOf(tab);
        modifiedList.remove(tab);
        if (state.filterActive.getValue()) {
            state.tabs.remove(tab);
        }
        if (index >= 0) {
            state.removedTabPosition.postValue(index);
        }
        TabDeleter deleter = new TabDeleter(tab);
        TabDatabase.executor.execute(deleter);

        dialogInterface.dismiss();
    }
}
