// Stand-in for R8-merged statics: Room.databaseBuilder(...) (o), CursorUtil.getColumnIndexOrThrow (s)
// and the ad request builder (r).
package c.v;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;

import c.x.f_2;
import c.z.a.f.d_2;

import com.google.android.gms.ads.AdRequest;

public final class m {
    private m() {
    }

    public static <T extends f_2> Builder<T> o(Context context, Class<T> klass, String name) {
        return new Builder<>(context, klass, name);
    }

    public static int s(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        if (index >= 0) {
            return index;
        }
        index = cursor.getColumnIndex("`" + name + "`");
        return index >= 0 ? index : cursor.getColumnIndexOrThrow(name);
    }

    public static AdRequest r(Resources resources) {
        return new AdRequest();
    }

    /** RoomDatabase.Builder: b() makes the generated <name>_Impl and opens its helper. */
    public static final class Builder<T extends f_2> {
        private final Context context;
        private final Class<T> klass;
        private final String name;

        Builder(Context context, Class<T> klass, String name) {
            this.context = context;
            this.klass = klass;
            this.name = name;
        }

        public T b() {
            T db;
            try {
                db = klass.cast(Class.forName(klass.getName() + "_Impl").getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("cannot find implementation for " + klass.getName(), e);
            }
            db.init(new c.x.a(new d_2(), context, name));
            return db;
        }
    }
}
