// Stand-in for com.google.android.gms.ads.rewarded.RewardedAdCallback: never called, as no
// rewarded ad ever shows.
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdCallback {
    public abstract void onUserEarnedReward(RewardItem reward);

    public void onRewardedAdClosed() {
    }
}
