// Stand-in for the Play Billing task that asks the service for a buy intent with extra params. No billing service
// here: it returns no bundle, which reads as an error response.
package d.a.a.a;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public class l implements Callable<Bundle> {
    public l(d_2 client, int apiVersion, SkuDetails details, String type, f_2 params, Bundle extras) {}

    @Override
    public Bundle call() {
        return null;
    }
}
