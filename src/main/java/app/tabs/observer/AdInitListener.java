/*
 * Completion callback for Mobile Ads initialization; the constructor and the callback both have
 * empty bodies, so the fragment argument is not kept and completion triggers nothing.
 */
package app.tabs.observer;

import com.pritetor.tabflow.activities.main.mytabs.MyTabsFragment;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class AdInitListener implements OnInitializationCompleteListener {
    public AdInitListener(MyTabsFragment fragment) {

    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {

    }
}
