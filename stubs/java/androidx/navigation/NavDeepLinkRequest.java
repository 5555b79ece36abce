// Stand-in for androidx.navigation.NavDeepLinkRequest.
package androidx.navigation;

import android.content.Intent;

public class NavDeepLinkRequest {
    final Intent intent;

    public NavDeepLinkRequest(Intent intent) {
        // Keeps the intent whole, while the library copies out only its data, action and type.
        this.intent = intent;
    }
}
