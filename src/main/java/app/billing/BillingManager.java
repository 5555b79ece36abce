/*
 * Connects the app to the Play Store billing service and tracks ownership of the single in-app
 * item "premium", publishing progress in connectionState and premiumStatus. startConnection must
 * run first, because it creates the client stored in billingClient. The acknowledgement step in
 * handlePurchase and all of launchPurchaseFlow cast that field to d_2, so they fail while it is
 * still null. Purchases delivered to purchaseListener go through handlePurchase, which sets
 * premiumStatus either directly or after an acknowledgement round trip. launchPurchaseFlow queries
 * the item's details, and its callback builds flow parameters, requests a buy intent and starts
 * ProxyBillingActivity with it.
 */
package app.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.text.TextUtils;

import c.o.q;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.internal.play_billing.zzb;

import d.a.a.a.a0;
import d.a.a.a.b_2;
import d.a.a.a.c_2;
import d.a.a.a.d_2;
import d.a.a.a.e0;
import d.a.a.a.e_2;
import d.a.a.a.f_2;
import d.a.a.a.g_2;
import d.a.a.a.h_2;
import d.a.a.a.i_2;
import d.a.a.a.k;
import d.a.a.a.l;
import d.a.a.a.n;
import d.a.a.a.t;
import d.a.a.a.v;
import d.a.a.a.w;
import d.a.a.a.x;
import d.a.a.a.y;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;

public class BillingManager implements BillingStates  {
    /**
     * Assigned a fresh d_2 by each startConnection call and null before the first one; later reads
     * always see the most recent instance.
     */
    public c_2 billingClient;
    /**
     * Passed to the client in startConnection. Only a zero result code with a non-null list is
     * processed, and only purchases whose productId is "premium" reach handlePurchase.
     */
    public h_2 purchaseListener = new h_2() {
        @Override
        public void a(g_2 result, List<Purchase> purchases) {
            if (result.a == 0 && purchases != null) {
                for (Purchase purchase : purchases) {
                    // optString returns an empty string when productId is absent, so such a
                    // purchase does not match "premium".
                    String sku = purchase.c.optString("productId");
                    if (!sku.equals("premium"))
                        return;

                    handlePurchase(purchase); }
            }
        }
    };

    /**
     * Starts at NOT_CONNECTED; the state listener in startConnection moves it to CONNECTED on a
     * zero result code and to ERROR on any other code.
     */
    public q<ConnectionState> connectionState = new q(ConnectionState.NOT_CONNECTED);
    /**
     * Created without an initial value; handlePurchase sets true for an owned item and false for a
     * pending purchase or a failed acknowledgement.
     */
    public q<Boolean> premiumStatus = new q<>();

    /**
     * Checks its arguments, builds a new d_2 around purchaseListener, stores it in billingClient
     * and then either reports the existing state or starts binding; every outcome reaches
     * connectionState through stateListener.
     */
    public void startConnection(Context context) {
        h_2 listener = purchaseListener;
        // Both argument checks run before any client is created, so a rejected call leaves
        // billingClient unchanged.
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        if (listener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        d_2 client = new d_2(true, context, listener);
        billingClient = client;
        e_2 stateListener = new e_2() {
            @Override
            public void a(g_2 result) {
                if (result.a != 0) {
                    connectionState.j(ConnectionState.ERROR);
                    return; }
                connectionState.j(ConnectionState.CONNECTED);
            }
        };
        // Every branch below either calls stateListener directly or, on a successful bind, hands
        // it over through client.g instead.
        if (client.a()) {
            zzb.c("BillingClient", "Service connection is valid. No need to re-initialize.");
            stateListener.a(t.k);
        } else {
            // The log text labels state 1 as a connection in progress and state 3 as a closed
            // client; both are reported without a new attempt.
            int clientState = client.a_4;
            if (clientState == 1) {
                zzb.f("BillingClient", "Client is already in the process of connecting to billing service.");
                stateListener.a(t.d_4);
            } else if (clientState == 3) {
                zzb.f("BillingClient",
                        "Client was already closed and can't be reused. Please create another instance.");
                stateListener.a(t.l);
            } else {
                // Marks the attempt as in progress before binding; the code below resets it to 0
                // if binding cannot start.
                client.a_4 = 1;
                v broadcastManager = client.d_4;
                w receiver = broadcastManager.b;
                Context appContext = broadcastManager.a;
                // The receiver.b flag makes this registration happen at most once per receiver
                // object, even if the branch runs again.
                IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                if (!receiver.b) {
                    appContext.registerReceiver(receiver.c.b, filter);
                    receiver.b = true;
                }
                zzb.c("BillingClient", "Starting in-app billing setup.");
                // client.g carries stateListener into bindService, so a successful bind does not
                // call the listener here.
                client.g = client.new a(stateListener, null);
                // Resolves the binding service by action and restricts the lookup to the
                // com.android.vending package; only the first match is considered.
                Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                intent.setPackage("com.android.vending");
                List<ResolveInfo> services = client.e.getPackageManager().queryIntentServices(intent, 0);
                if (services != null && !services.isEmpty()) {
                    ServiceInfo serviceInfo = services.get(0).serviceInfo;
                    if (serviceInfo != null) {
                        String packageName = serviceInfo.packageName;
                        String name = serviceInfo.name;
                        // The resolved service must belong to com.android.vending and have a class
                        // name before an explicit component intent is built.
                        if ("com.android.vending".equals(packageName) && name != null) {
                            ComponentName componentName = new ComponentName(packageName, name);
                            Intent bindIntent = new Intent(intent);
                            bindIntent.setComponent(componentName);
                            // The copied intent gets the component set and carries the library
                            // version from client.b as an extra.
                            bindIntent.putExtra("playBillingLibraryVersion", client.b);
                            // A true result returns at once; a false result, no resolved service,
                            // a null serviceInfo or a wrong package all fall through to the reset
                            // below.
                            if (client.e.bindService(bindIntent, client.g, 1)) {
                                zzb.c("BillingClient", "Service was bonded successfully.");
                                return;
                            }
                            zzb.f("BillingClient", "Connection to Billing service is blocked.");
                        } else {
                            zzb.f("BillingClient", "The device doesn't have valid Play Store.");
                        }
                    }
                }
                // Restores a_4 to 0 so a later attempt is not refused as in progress, then reports
                // t.c through stateListener.
                client.a_4 = 0;
                zzb.c("BillingClient", "Billing service unavailable on device.");
                stateListener.a(t.c);
            }
        }
    }

    /**
     * Decides premiumStatus for one purchase. A pending purchase gives false and an already
     * acknowledged one gives true at once. An unacknowledged purchase is acknowledged first, and
     * the listener's result code then decides true or false.
     */
    public final void handlePurchase(Purchase purchase) {
        // A raw state of 4 marks a pending purchase; anything else counts as purchased
        int purchaseState = purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2;
        if (purchaseState != 1) {
            premiumStatus.j(false);
            return; }

        // A missing acknowledged field defaults to true, so such a purchase is marked premium
        // without any service call.
        if (!purchase.c.optBoolean("acknowledged", true)) {
            JSONObject json = purchase.c;
            // Prefers the token field and falls back to purchaseToken; an empty result is caught
            // by the isEmpty branch below and reported as t.i.
            String purchaseToken = json.optString("token", json.optString("purchaseToken"));
            if (purchaseToken == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            d.a.a.a.a acknowledgePurchaseParams = new d.a.a.a.a(null);
            acknowledgePurchaseParams.a = purchaseToken;
            c_2 currentClient = billingClient;
            // A zero result code sets premiumStatus to true and any other code sets false; every
            // failed pre-check below feeds this same listener.
            b_2 acknowledgeListener = new b_2() {
                @Override
                public void a(g_2 result) {
                    if (result.a != 0) {
                        premiumStatus.j(false);
                        return; }
                    premiumStatus.j(true);
                }
            };
            // Checks run in order: connection, non-empty token, client.k, then submitting the a0
            // task. Only the first failing check reports a result.
            d_2 client = (d_2) currentClient;
            if (!client.a()) {
                acknowledgeListener.a(t.l);
            } else if (TextUtils.isEmpty(acknowledgePurchaseParams.a)) {
                zzb.f("BillingClient", "Please provide a valid purchase token.");
                acknowledgeListener.a(t.i);
            } else if (!client.k) {
                acknowledgeListener.a(t.b);
            } else if (client.c(new a0(client, acknowledgePurchaseParams, acknowledgeListener), 30000L,
                    new e0(acknowledgeListener)) == null) {
                // Reached only when c returns null instead of a Future; the result from client.e()
                // then goes to the same listener.
                acknowledgeListener.a(client.e());
            }
            // Returns here so that the unconditional true below applies only to purchases that are
            // already acknowledged.
            return; }
        premiumStatus.j(true);
    }

    /**
     * Requests details for the "premium" SKU with type inapp; the launch itself happens in
     * detailsListener once those details arrive. Returns early when the client is not connected.
     */
    public void launchPurchaseFlow(Activity activity) {
        List<String> skuList = new ArrayList<>();
        skuList.add("premium");
        ArrayList<String> skus = new ArrayList<>(skuList);
        c_2 clientRef = billingClient;
        // Scans the returned details and launches only the first entry whose a() equals "premium",
        // because the handling block ends in return.
        i_2 detailsListener = new i_2() {
            @Override
            public void a(g_2 result, List<SkuDetails> list) {
                for (SkuDetails skuDetails : list) {
                    String sku = skuDetails.a();
                    if (!sku.equals("premium"))
                        continue;

                    // Holds only the matched entry. The checks below require non-null entries and,
                    // when there is more than one entry, a shared b() value and a shared c()
                    // value.
                    ArrayList<SkuDetails> selected = new ArrayList<>();
                    selected.add(skuDetails);
                    if (selected.isEmpty()) {
                        throw new IllegalArgumentException("SkuDetails must be provided.");
                    }
                    int selectedCount = selected.size();
                    int index = 0;
                    int checkIndex = 0;
                    while (checkIndex < selectedCount) {
                        SkuDetails item = selected.get(checkIndex);
                        checkIndex++;
                        if (item == null) {
                            throw new IllegalArgumentException("SKU cannot be null.");
                        }
                    }
                    // Supplies the value 1 that the extra-params test below uses when its shortcut
                    // condition does not hold.
                    int needsExtra = 1;
                    // With several entries, every b() must equal the first entry's b(). Every c()
                    // must be empty when the first one is empty, and otherwise equal to the first.
                    if (selected.size() > 1) {
                        SkuDetails firstDetails = selected.get(0);
                        String firstType = firstDetails.b();
                        int typeCount = selected.size();
                        int typeIndex = 0;
                        while (typeIndex < typeCount) {
                            SkuDetails item = selected.get(typeIndex);
                            typeIndex++;
                            if (!firstType.equals(item.b())) {
                                throw new IllegalArgumentException("SKUs should have the same type.");
                            }
                        }
                        String firstPackage = firstDetails.c();
                        if (TextUtils.isEmpty(firstPackage)) {
                            int packageCount = selected.size();
                            int packageIndex = 0;
                            while (packageIndex < packageCount) {
                                SkuDetails item = selected.get(packageIndex);
                                packageIndex++;
                                if (!TextUtils.isEmpty(item.c())) {
                                    throw new IllegalArgumentException("All SKUs must have the same package name.");
                                }
                            }
                        } else {
                            int packageCount = selected.size();
                            int packageIndex = 0;
                            while (packageIndex < packageCount) {
                                SkuDetails item = selected.get(packageIndex);
                                packageIndex++;
                                if (!firstPackage.equals(item.c())) {
                                    throw new IllegalArgumentException("All SKUs must have the same package name.");
                                }
                            }
                        }
                    }
                    // Sets no a, d, b or c values, an e of 0, g as false, and the selected details
                    // as f; every launch branch below reads these fields.
                    f_2 flowParams = new f_2(null);
                    flowParams.a = null;
                    flowParams.d = null;
                    flowParams.b = null;
                    flowParams.c = null;
                    flowParams.e = 0;
                    flowParams.f = selected;
                    flowParams.g = false;
                    // Reads billingClient when the callback runs, so a startConnection call
                    // between the query and the callback makes this launch use the newer client.
                    c_2 currentClient = BillingManager.this.billingClient;
                    d_2 client = (d_2) currentClient;
                    g_2 launchResult;
                    // Each failing branch assigns launchResult, passes it to client.b and leaves
                    // the labelled block; success assigns t.k at the end without calling client.b.
                    launch: {
                        if (!client.a()) {
                            launchResult = t.l;
                            client.b(launchResult);
                        } else {
                            ArrayList<SkuDetails> details = new ArrayList<>();
                            details.addAll(flowParams.f);
                            SkuDetails first = details.get(0);
                            String skuType = first.b();
                            // A subs type is refused with t.n unless client.h is set.
                            if (skuType.equals("subs") && !client.h) {
                                zzb.f("BillingClient", "Current client doesn't support subscriptions.");
                                launchResult = t.n;
                                client.b(launchResult);
                            } else {
                                int hasOldSku;
                                // flowParams.b is null as built above, so hasOldSku is 0 and the
                                // following test passes regardless of client.i.
                                if (flowParams.b != null) {
                                    hasOldSku = 1;
                                } else {
                                    hasOldSku = 0;
                                }
                                if (hasOldSku == 0 || client.i) {
                                    ArrayList<SkuDetails> flowSkus = flowParams.f;
                                    int flowCount = flowSkus.size();
                                    int flowIndex = 0;
                                    int allHavePackage;
                                    // Sets allHavePackage to 1 when every entry's c() is non-empty
                                    // and to 0 at the first empty one.
                                    while (true) {
                                        if (flowIndex >= flowCount) {
                                            allHavePackage = 1;
                                            break;
                                        }
                                        SkuDetails item = flowSkus.get(flowIndex);
                                        flowIndex++;
                                        if (item.c().isEmpty()) {
                                            allHavePackage = 0;
                                            break;
                                        }
                                    }
                                    // Extra params count as needed unless g is false, a and d are
                                    // null, e is 0 and some c() is empty. With the fields above
                                    // this reduces to whether every c() is non-empty. For example,
                                    // one entry with a non-empty c() gives 1, and without client.j
                                    // the launch then fails with t.h.
                                    if ((!flowParams.g && flowParams.a == null && flowParams.d == null
                                            && flowParams.e == 0 && allHavePackage == 0 ? 0 : needsExtra) != 0
                                            && !client.j) {
                                        zzb.f("BillingClient",
                                                "Current client doesn't support extra params for buy intent.");
                                        launchResult = t.h;
                                        client.b(launchResult);
                                    } else {
                                        // Builds a comma-separated string of the details for the
                                        // log, with index still 0 from its declaration; two
                                        // entries X and Y give "X, Y".
                                        String skuNames = "";
                                        for (; index < details.size(); index++) {
                                            String prefix = String.valueOf(skuNames);
                                            String entry = String.valueOf(details.get(index));
                                            skuNames = prefix + entry;
                                            if (index < details.size() - 1) {
                                                skuNames = String.valueOf(skuNames).concat(", ");
                                            }
                                        }
                                        zzb.c("BillingClient",
                                                "Constructing buy intent for " + skuNames + ", item type: " + skuType);
                                        Future future;
                                        // With client.j, the l task receives a Bundle of extras;
                                        // without it, k or n is chosen by hasOldSku and no Bundle
                                        // is sent.
                                        if (client.j) {
                                            boolean supportsPending = client.k;
                                            boolean enablePending = client.n;
                                            String libraryVersion = client.b;
                                            Bundle bundle = new Bundle();
                                            bundle.putString("playBillingLibraryVersion", libraryVersion);
                                            // Each optional extra is added only when it is set or
                                            // non-empty, so an e of 0 omits prorationMode and the
                                            // null a, d, b and c fields add nothing.
                                            int prorationMode = flowParams.e;
                                            if (prorationMode != 0) {
                                                bundle.putInt("prorationMode", prorationMode);
                                            }
                                            if (!TextUtils.isEmpty(flowParams.a)) {
                                                bundle.putString("accountId", flowParams.a);
                                            }
                                            if (!TextUtils.isEmpty(flowParams.d)) {
                                                bundle.putString("obfuscatedProfileId", flowParams.d);
                                            }
                                            if (flowParams.g) {
                                                bundle.putBoolean("vr", true);
                                            }
                                            if (!TextUtils.isEmpty(flowParams.b)) {
                                                bundle.putStringArrayList("skusToReplace",
                                                        new ArrayList<>(Arrays.asList(new String[]{flowParams.b})));
                                            }
                                            if (!TextUtils.isEmpty(flowParams.c)) {
                                                bundle.putString("oldSkuPurchaseToken", flowParams.c);
                                            }
                                            // enablePendingPurchases is sent only when client.k
                                            // and client.n are both true.
                                            if (supportsPending && enablePending) {
                                                bundle.putBoolean("enablePendingPurchases", true);
                                            }
                                            if (!first.b.optString("skuDetailsToken").isEmpty()) {
                                                bundle.putString("skuDetailsToken",
                                                        first.b.optString("skuDetailsToken"));
                                            }
                                            if (!TextUtils.isEmpty(first.c())) {
                                                bundle.putString("skuPackageName", first.c());
                                            }
                                            if (!TextUtils.isEmpty(null)) {
                                                bundle.putString("accountName", null);
                                            }
                                            // Entries after the first are added to additionalSkus
                                            // by their a() value; with a single selected entry no
                                            // list is created.
                                            int extraIndex = 1;
                                            if (details.size() > 1) {
                                                ArrayList<String> additionalSkus = new ArrayList<>(details.size() - 1);
                                                for (; extraIndex < details.size(); extraIndex++) {
                                                    additionalSkus.add(details.get(extraIndex).a());
                                                }
                                                bundle.putStringArrayList("additionalSkus", additionalSkus);
                                            }
                                            // The version is chosen in order: 9 when client.k is
                                            // set, otherwise 7 when flowParams.g is true,
                                            // otherwise 6. Since g is false here, the result is 9
                                            // or 6.
                                            int apiVersion = 6;
                                            if (client.k) {
                                                apiVersion = 9;
                                            } else if (flowParams.g) {
                                                apiVersion = 7;
                                            }
                                            future = client.c(new l(client, apiVersion, first, skuType, flowParams, bundle),
                                                    5000L, null);
                                        } else {
                                            // With hasOldSku at 0 as built here, this path submits
                                            // the n task.
                                            future = hasOldSku != 0 ? client.c(new k(client, flowParams, first), 5000L, null)
                                                    : client.c(new n(client, first, skuType), 5000L, null);
                                        }
                                        try {
                                            // Waits at most 5000 ms for the response Bundle; a
                                            // timeout or a cancellation goes to the first catch.
                                            Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                            int responseCode = zzb.a(response, "BillingClient");
                                            String debugMessage = zzb.e(response, "BillingClient");
                                            // A non-zero response code becomes a g_2 carrying that
                                            // code and the response's debug message, which is
                                            // reported through client.b.
                                            if (responseCode != 0) {
                                                zzb.f("BillingClient",
                                                        new StringBuilder(52)
                                                        .append("Unable to buy item, Error response code: ")
                                                        .append(responseCode).toString());
                                                g_2.a resultBuilder = g_2.a();
                                                resultBuilder.a = responseCode;
                                                resultBuilder.b = debugMessage;
                                                launchResult = resultBuilder.a();
                                                client.b(launchResult);
                                                break launch;
                                            }
                                            // Starts ProxyBillingActivity from the given activity,
                                            // passing client.p as result_receiver and the
                                            // response's BUY_INTENT PendingIntent.
                                            Intent intent = new Intent(activity, ProxyBillingActivity.class);
                                            intent.putExtra("result_receiver", client.p);
                                            intent.putExtra("BUY_INTENT",
                                                    (PendingIntent) response.getParcelable("BUY_INTENT"));
                                            activity.startActivity(intent);
                                        } catch (TimeoutException | CancellationException e) {
                                            // A timeout or cancellation is reported as t.m, kept
                                            // apart from other failures; this specific catch must
                                            // precede the general Exception catch.
                                            zzb.f("BillingClient",
                                                    new StringBuilder()
                                                    .append("Time out while launching billing flow: ; for sku: ")
                                                    .append(skuNames).append("; try to reconnect").toString());
                                            launchResult = t.m;
                                            client.b(launchResult);
                                            break launch;
                                        } catch (Exception e) {
                                            // Any other exception, including a failed cast of the
                                            // response to Bundle, is reported as t.l.
                                            zzb.f("BillingClient",
                                                    new StringBuilder()
                                                    .append("Exception while launching billing flow: ; for sku: ")
                                                    .append(skuNames).append("; try to reconnect").toString());
                                            launchResult = t.l;
                                            client.b(launchResult);
                                            break launch;
                                        }
                                        // Success is recorded as t.k without a call to client.b.
                                        launchResult = t.k;
                                    }
                                } else {
                                    zzb.f("BillingClient", "Current client doesn't support subscriptions update.");
                                    launchResult = t.o;
                                    client.b(launchResult);
                                }
                            }
                        }
                    }
                    int launchCode = launchResult.a;
                    return;
                }
            }
        };
        // The details query is submitted only when the client reports itself connected.
        d_2 client = (d_2) clientRef;
        if (!client.a()) {
            g_2 notConnected = t.l;
            return;
        }
        if (TextUtils.isEmpty("inapp")) {
            zzb.f("BillingClient", "Please fix the input params. SKU type can't be empty.");
            g_2 invalidType = t.g;
            return;
        }
        // Submits the x task with type inapp and the SKU list, passing detailsListener and a y
        // that wraps it; a null return from c leads to a call to client.e().
        if (client.c(new x(client, "inapp", skus, null, detailsListener), 30000L, new y(detailsListener)) == null) {
            client.e();
            return;
        }
    }
}
