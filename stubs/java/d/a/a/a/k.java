// Stand-in for the Play Billing task that asks the service for a buy intent (with old SKU). No billing service
// here: it returns no bundle, which reads as an error response.
package d.a.a.a;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public class k implements Callable<Bundle> {
    public k(d_2 client, f_2 params, SkuDetails details) {}

    @Override
    public Bundle call() {
        return null;
    }
}
