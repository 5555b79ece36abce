// Stand-in for the Play Billing ProxyBillingActivity: never started here (no billing service).
package com.android.billingclient.api;

public class ProxyBillingActivity extends android.app.Activity {}
