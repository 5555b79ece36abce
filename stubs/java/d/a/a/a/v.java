// Stand-in for the Play Billing BillingBroadcastManager: holds the purchases-updated receiver.
package d.a.a.a;

import android.content.Context;

public class v {
    public Context a;
    public w b;

    public v(Context context, h_2 listener) {
        a = context;
        b = new w(this, listener);
    }

    /** destroy: unregisters the receiver if registered. */
    public void a() {
        if (b.b) {
            a.unregisterReceiver(b);
            b.b = false;
        } else {
            com.google.android.gms.internal.play_billing.zzb.f("BillingBroadcastManager", "Receiver is not registered.");
        }
    }
}
