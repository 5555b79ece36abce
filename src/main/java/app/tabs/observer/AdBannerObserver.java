/*
 * Observes a Boolean that controls the banner ad on the tabs screen. True removes all views from
 * the fragment's ad container. False initializes the Mobile Ads SDK, creates a new AdView with the
 * banner unit id, adds it to the container, sizes it as an anchored adaptive banner for the screen
 * width and loads an ad.
 */
package app.tabs.observer;

import android.util.DisplayMetrics;
import android.view.Display;

import androidx.lifecycle.Observer;

import com.pritetor.tabflow.activities.main.mytabs.MyTabsFragment;
import com.pritetor.tabflow.free.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public final class AdBannerObserver implements Observer {
    public final MyTabsFragment fragment;

    @Override
    public final void onChanged(Object t) {
        Boolean hidden = (Boolean) t;
        // Each false value builds and adds a new AdView and replaces the fragment's adView
        // reference with it.
        if (hidden) {
            fragment.adContainer.removeAllViews();
        } else {
            // The completion listener has an empty body, so the ad is requested right away without
            // waiting for initialization to finish.
            MobileAds.initialize(fragment.n(), new AdInitListener(fragment));
            fragment.adView = new AdView(fragment.n());
            fragment.adView.setAdUnitId(fragment.B(R.string.ad_mob_main_banner_unit_id));
            fragment.adContainer.addView(fragment.adView);
            AdView adView = fragment.adView;
            Display display = fragment.n().getDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float widthPixels = (float) outMetrics.widthPixels;
            float density  = outMetrics.density;

            // ad width in dp, from the full screen width
            int adWidth = (int) (widthPixels / density);

            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(fragment.n(), adWidth);
            adView.setAdSize(adSize);
            fragment.adView.loadAd(new AdRequest.Builder().build());
        }
    }

    public AdBannerObserver(MyTabsFragment fragment) {
        this.fragment = fragment;
    }

}
