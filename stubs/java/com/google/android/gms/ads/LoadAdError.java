// Stand-in for com.google.android.gms.ads.LoadAdError: handed to listeners when a load fails.
package com.google.android.gms.ads;

public class LoadAdError {
}
