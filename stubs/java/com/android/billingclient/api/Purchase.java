// Stand-in for the Play Billing Purchase (parsed purchase JSON) and its PurchasesResult.
package com.android.billingclient.api;

import d.a.a.a.g_2;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    public final JSONObject c;

    public Purchase(String json) throws JSONException {
        c = new JSONObject(json);
    }

    public static class a {
        public List<Purchase> a;
        public g_2 b;

        public a(g_2 result, List<Purchase> purchases) {
            a = purchases;
            b = result;
        }
    }
}
