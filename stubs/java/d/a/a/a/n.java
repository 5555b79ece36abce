// Stand-in for the Play Billing task that asks the service for a buy intent. No billing service
// here: it returns no bundle, which reads as an error response.
package d.a.a.a;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public class n implements Callable<Bundle> {
    public n(d_2 client, SkuDetails details, String type) {}

    @Override
    public Bundle call() {
        return null;
    }
}
