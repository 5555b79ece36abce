// Stand-in for the Play Billing SkuDetailsResponseListener.
package d.a.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public interface i_2 {
    void a(g_2 result, List<SkuDetails> details);
}
