// Stand-in for the Play Billing BillingHelper: logging and response-bundle reading.
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

public class zzb {
    /** logVerbose */
    public static void c(String tag, String message) {
        Log.v(tag, message);
    }

    /** logWarn */
    public static void f(String tag, String message) {
        Log.w(tag, message);
    }

    /** The response code in the bundle; a missing bundle is an error (6), a missing code is OK. */
    public static int a(Bundle bundle, String tag) {
        if (bundle == null) {
            f(tag, "Unexpected null bundle received!");
            return 6;
        }
        return bundle.getInt("RESPONSE_CODE", 0);
    }

    /** The debug message in the bundle, or "". */
    public static String e(Bundle bundle, String tag) {
        return bundle == null ? "" : bundle.getString("DEBUG_MESSAGE", "");
    }
}
