// Stand-in for androidx.room.EntityInsertionAdapter: a shared statement plus the entity binder.
package androidx.room;

import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

public abstract class EntityInsertionAdapter<T> extends SharedSQLiteStatement {
    public EntityInsertionAdapter(RoomDatabase db) {
        super(db);
    }

    public abstract void bind(FrameworkSQLiteStatement statement, T entity);
}
