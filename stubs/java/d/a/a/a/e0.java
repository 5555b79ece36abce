// Stand-in for the Play Billing acknowledgePurchase timeout: reports a service timeout.
package d.a.a.a;

public class e0 implements Runnable {
    public final b_2 a;

    public e0(b_2 listener) {
        a = listener;
    }

    @Override
    public void run() {
        a.a(t.m);
    }
}
