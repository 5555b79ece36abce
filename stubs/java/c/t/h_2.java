// Stand-in for androidx.navigation.NavDeepLinkRequest.
package c.t;

import android.content.Intent;

public class h_2 {
    final Intent intent;

    public h_2(Intent intent) {
        this.intent = intent;
    }
}
