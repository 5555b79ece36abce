// Stand-in for the Play Billing BillingResults constants (response codes as in BillingResponseCode).
package d.a.a.a;

/**
 * Holds fixed result constants, each built once by r from a response code and a message.
 */
public class t {
    public static final g_2 b = r(-2, "Client does not support the feature.");
    public static final g_2 c = r(3, "Billing service unavailable on device.");
    public static final g_2 d_4 = r(5, "Client is already in the process of connecting to billing service.");
    public static final g_2 g = r(5, "SKU type can't be empty.");
    public static final g_2 h = r(5, "Client does not support extra params.");
    public static final g_2 i = r(5, "Invalid purchase token.");
    public static final g_2 j = r(6, "An internal error occurred.");
    public static final g_2 k = r(0, "");
    public static final g_2 l = r(-1, "Service connection is disconnected.");
    public static final g_2 m = r(-3, "Timeout communicating with service.");
    public static final g_2 n = r(-2, "Client does not support subscriptions.");
    public static final g_2 o = r(-2, "Client does not support subscriptions update.");

    private static g_2 r(int code, String message) {
        g_2.a builder = g_2.a();
        builder.a = code;
        builder.b = message;
        return builder.a();
    }
}
