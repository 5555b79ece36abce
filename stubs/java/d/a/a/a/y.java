// Stand-in for the Play Billing querySkuDetails timeout: reports a service timeout.
package d.a.a.a;

public class y implements Runnable {
    public final i_2 a;

    public y(i_2 listener) {
        a = listener;
    }

    @Override
    public void run() {
        a.a(t.m, null);
    }
}
