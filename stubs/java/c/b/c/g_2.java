// Stand-in for androidx.appcompat.app.AlertDialog (and its Builder, as g_2.a) under the shrunk names.
package c.b.c;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class g_2 extends AlertDialog {

    protected g_2(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class a extends AlertDialog.Builder {

        public a(Context context) {
            super(context);
        }

        public a(Context context, int themeResId) {
            super(context, themeResId);
        }
    }
}
