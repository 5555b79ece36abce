/*
 * Reacts to billing connection states passed to the observer's a method. One state runs a
 * synchronous query of past in-app purchases, limited to 5000 ms, and hands a "premium" purchase
 * to BillingManager.handlePurchase. Another state shows an error dialog that offers Retry or
 * cancel, and every other state is ignored.
 */
package app.tabs.dialog;

import android.app.AlertDialog;
import android.text.TextUtils;

import c.o.r;

import com.android.billingclient.api.Purchase;
import com.pritetor.tabflow.activities.main.MainActivity;
import com.pritetor.tabflow.free.R;
import com.google.android.gms.internal.play_billing.zzb;

import app.billing.BillingManager;
import app.billing.BillingStates;

import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class BillingStatusObserver implements r {
    public final MainActivity activity;

    public BillingStatusObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void a(Object obj) {
        // The activity is copied to a local and null-checked, so a missing activity fails here
        // with a NullPointerException.
        MainActivity activity = this.activity;
        BillingStates.ConnectionState state = (BillingStates.ConnectionState) obj;
        Objects.requireNonNull(activity);
        int ordinal = state.ordinal();
        // States are matched by ordinal, so reordering the ConnectionState constants changes which
        // branch runs.
        if (ordinal != 1) {
            if (ordinal == 2) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                // Retry goes to ConfirmClickListener and cancel goes to ClearFlagClickListener,
                // and both are bound to this activity.
                builder.setTitle("Error")
                        .setMessage("Failed to connect to Google Play Service to verify past purchases.")
                        .setPositiveButton("Retry", new ConfirmClickListener(activity))
                        .setNegativeButton(R.string.cancel, new ClearFlagClickListener(activity));
                builder.create().show();
            }
        } else {
            // On ordinal 1, past in-app purchases are queried and premiumStatus is set from the
            // result.
            BillingManager manager = (BillingManager) activity.tabFlowBilling;
            Boolean notPremium = Boolean.FALSE;
            if (!manager.billingClient.a()) {
                manager.premiumStatus.j(notPremium);
            }
            d.a.a.a.d_2 client = (d.a.a.a.d_2) manager.billingClient;
            Purchase.a result;
            if (!client.a()) {
                result = new Purchase.a(d.a.a.a.t.l, null);
            } else if (TextUtils.isEmpty("inapp")) {
                zzb.f("BillingClient", "Please provide a valid SKU type.");
                result = new Purchase.a(d.a.a.a.t.g, null);
            } else {
                // The query is submitted with a 5000 ms argument, and the same limit is applied
                // again when waiting on the Future.
                Future future = client.c(new d.a.a.a.m(client, "inapp"), 5000L, null);
                try {
                    result = (Purchase.a) future.get(5000L, TimeUnit.MILLISECONDS);
                } catch (TimeoutException | CancellationException e) {
                    result = new Purchase.a(d.a.a.a.t.m, null);
                } catch (Exception e) {
                    result = new Purchase.a(d.a.a.a.t.j, null);
                }
            }
            // Only a zero status scans the purchases. The first purchase with productId "premium"
            // goes to handlePurchase and ends the method. No match, or any other status, sets
            // premiumStatus to FALSE.
            if (result.b.a == 0) {
                for (Purchase purchase : result.a) {
                    if (!purchase.c.optString("productId").equals("premium")) {
                        continue;
                    }
                    manager.handlePurchase(purchase);
                    return;
                }
                manager.premiumStatus.j(notPremium);
                return;
            }
            manager.premiumStatus.j(notPremium);
        }
    }
}
