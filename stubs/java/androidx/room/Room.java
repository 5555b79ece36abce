// Stand-in for androidx.room.Room: databaseBuilder(...).build() makes the generated <name>_Impl and
// opens its helper.
package androidx.room;

import android.content.Context;

import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public final class Room {
    private Room() {
    }

    public static <T extends RoomDatabase> Builder<T> databaseBuilder(Context context, Class<T> klass, String name) {
        // The name is not checked here, while the library throws on a null or blank one.
        return new Builder<>(context, klass, name);
    }

    /** RoomDatabase.Builder. */
    public static final class Builder<T extends RoomDatabase> {
        private final Context context;
        private final Class<T> klass;
        private final String name;

        Builder(Context context, Class<T> klass, String name) {
            this.context = context;
            this.klass = klass;
            this.name = name;
        }

        public T build() {
            T db;
            try {
                db = klass.cast(Class.forName(klass.getName() + "_Impl").getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("cannot find implementation for " + klass.getName(), e);
            }
            db.init(new DatabaseConfiguration(new FrameworkSQLiteOpenHelperFactory(), context, name));
            return db;
        }
    }
}
