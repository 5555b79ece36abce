// Stand-in for com.google.android.gms.ads.initialization.InitializationStatus: no adapters to report.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
