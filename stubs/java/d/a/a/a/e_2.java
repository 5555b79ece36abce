// Stand-in for the Play Billing BillingClientStateListener (onBillingSetupFinished).
package d.a.a.a;

public interface e_2 {
    void a(g_2 result);
}
