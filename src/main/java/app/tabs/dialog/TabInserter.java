/*
 * Runnable that inserts one tab through the DAO's insertAll, wrapping it in a one-element array
 * because insertAll takes an array.
 */
package app.tabs.dialog;

import app.analytics.DatabaseHolder;
import app.analytics.Tab;
import app.analytics.TabDao;
import app.analytics.TabDao2;

public final class TabInserter implements Runnable {
    public final Tab tab;

    public TabInserter(Tab tab) {
        this.tab = tab;
    }

    @Override
    public final void run() {
        Tab tab = this.tab;
        TabDao dao = DatabaseHolder.INSTANCE.database.getDao();
        Tab[] tabs = {tab};
        ((TabDao2) dao).insertAll(tabs);
    }
}
