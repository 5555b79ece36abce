/*
 * Handles interstitial ad callbacks. Either load outcome hides the given view, and closing the ad
 * requests the next ad and reposts the activity's adRunnable after adIntervalMillis.
 */
package app.game.ui;

import android.view.View;

import com.pritetor.tabflow.activities.game.GameActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAdListener extends AdListener {

    public final GameActivity activity;
    public final View view;

    public InterstitialAdListener(GameActivity activity, View view) {
        super();
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        view.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded() {
        view.setVisibility(View.GONE);
    }

    @Override
    public void onAdClosed() {
        activity.loadInterstitialAd();

        // This repost keeps the ad cycle going, since the next reminder after a closed
        // interstitial is scheduled only here.
        activity.handler.postDelayed(activity.adRunnable, activity.adIntervalMillis);
    }
}
