// Stand-in for the Play Billing BillingBroadcastReceiver. Nothing sends its broadcast here; it
// never reports purchases.
package d.a.a.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class w extends BroadcastReceiver {
    public h_2 a;
    public boolean b;
    public v c;

    public w(v manager, h_2 listener) {
        c = manager;
        a = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {}
}
