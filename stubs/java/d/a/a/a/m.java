// Stand-in for the Play Billing queryPurchases task. No billing service here: service disconnected.
package d.a.a.a;

import com.android.billingclient.api.Purchase;

import java.util.concurrent.Callable;

public class m implements Callable<Purchase.a> {
    public m(d_2 client, String type) {}

    @Override
    public Purchase.a call() {
        return new Purchase.a(t.l, null);
    }
}
