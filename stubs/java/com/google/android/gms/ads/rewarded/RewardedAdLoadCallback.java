// Stand-in for com.google.android.gms.ads.rewarded.RewardedAdLoadCallback: empty hooks to override.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

public class RewardedAdLoadCallback {
    public void onRewardedAdFailedToLoad(LoadAdError error) {
    }

    public void onRewardedAdLoaded() {
    }
}
