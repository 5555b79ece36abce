// Stand-in for the Play Billing AcknowledgePurchaseParams (purchase token).
package d.a.a.a;

public class a {
    public String a;

    public a(Object unused) {}
}
