// Stand-in for the Play Billing querySkuDetails task. No billing service here: it finds nothing.
package d.a.a.a;

import java.util.List;
import java.util.concurrent.Callable;

public class x implements Callable<Object> {
    public x(d_2 client, String type, List<String> skus, Object unused, i_2 listener) {}

    @Override
    public Object call() {
        return null;
    }
}
