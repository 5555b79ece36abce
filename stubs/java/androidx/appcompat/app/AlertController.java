// Stand-in for androidx.appcompat.app.AlertController: only its params, under both names.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertController {

    /** AlertParams: a context, title, message, view, three buttons and a list of items. */
    public static class AlertParams {
        public Context a;
        public CharSequence d;
        public CharSequence f;
        public CharSequence g;
        public DialogInterface.OnClickListener h;
        public CharSequence i;
        public DialogInterface.OnClickListener j;
        public CharSequence k;
        public DialogInterface.OnClickListener l;
        public CharSequence[] o;
        public DialogInterface.OnClickListener q;
        public int r;
        public View s;
    }

    public static class b_2 extends AlertParams {
    }
}
