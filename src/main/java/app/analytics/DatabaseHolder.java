/*
 * Keeps one shared TabDatabase reference in a static INSTANCE for other classes to read and set.
 */
package app.analytics;

import com.pritetor.tabflow.database.TabDatabase;

public class DatabaseHolder {

    public TabDatabase database;

    public static DatabaseHolder INSTANCE = new DatabaseHolder();

}
