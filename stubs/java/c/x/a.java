// Stand-in for androidx.room.DatabaseConfiguration: the open-helper factory, context and file name.
package c.x;

import android.content.Context;

import c.z.a.f.d_2;

public class a {
    public final d_2 a;
    public final Context b;
    public final String c;

    public a(d_2 factory, Context context, String name) {
        this.a = factory;
        this.b = context;
        this.c = name;
    }
}
