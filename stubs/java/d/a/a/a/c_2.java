// Stand-in for the Play Billing BillingClient: the one member the code calls on the abstract type.
package d.a.a.a;

public abstract class c_2 {
    /** isReady */
    public abstract boolean a();
}
