// Stand-in for androidx.appcompat.app.AlertDialog over android.app.AlertDialog. Its Builder keeps
// the params in a; a() = create, e() = show, b/c = negative/positive button from a string id.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class AlertDialog extends android.app.AlertDialog {

    protected AlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {

        public final AlertController.b_2 a = new AlertController.b_2();

        public final int theme;

        public Builder(Context context) {
            this(context, 0);
        }

        public Builder(Context context, int themeResId) {
            a.a = context;
            theme = themeResId;
        }

        public AlertDialog a() {
            AlertDialog dialog = new AlertDialog(a.a, theme);
            if (a.d != null) {
                dialog.setTitle(a.d);
            }
            if (a.f != null) {
                dialog.setMessage(a.f);
            }
            if (a.o != null) {
                // the items as a list; a click tells q, then dismisses
                ListView list = new ListView(dialog.getContext());
                list.setAdapter(new ArrayAdapter<>(dialog.getContext(), android.R.layout.select_dialog_item, a.o));
                DialogInterface.OnClickListener listener = a.q;
                list.setOnItemClickListener((parent, view, position, id) -> {
                    if (listener != null) {
                        listener.onClick(dialog, position);
                    }
                    dialog.dismiss();
                });
                dialog.setView(list);
            } else if (a.s != null) {
                dialog.setView(a.s);
            }
            if (a.g != null) {
                dialog.setButton(BUTTON_POSITIVE, a.g, a.h);
            }
            if (a.i != null) {
                dialog.setButton(BUTTON_NEGATIVE, a.i, a.j);
            }
            if (a.k != null) {
                dialog.setButton(BUTTON_NEUTRAL, a.k, a.l);
            }
            return dialog;
        }

        public Builder b(int textId, DialogInterface.OnClickListener listener) {
            a.i = a.a.getText(textId);
            a.j = listener;
            return this;
        }

        public Builder c(int textId, DialogInterface.OnClickListener listener) {
            a.g = a.a.getText(textId);
            a.h = listener;
            return this;
        }

        public AlertDialog e() {
            AlertDialog dialog = a();
            dialog.show();
            return dialog;
        }
    }
}
