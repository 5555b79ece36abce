// Stand-in for the Play Billing acknowledgePurchase task. No billing service here: it does nothing.
package d.a.a.a;

import java.util.concurrent.Callable;

public class a0 implements Callable<Object> {
    public a0(d_2 client, a params, b_2 listener) {}

    @Override
    public Object call() {
        return null;
    }
}
