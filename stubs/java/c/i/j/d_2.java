// Stand-in for androidx.core.view.GestureDetectorCompat under its shrunk name: a holds the impl
// (b_2), whose a is the framework GestureDetector.
package c.i.j;

import android.content.Context;
import android.view.GestureDetector;

public class d_2 {

    public final b_2 a;

    public d_2(Context context, GestureDetector.OnGestureListener listener) {
        a = new b_2(context, listener);
    }

    public static class b_2 {
        public final GestureDetector a;

        public b_2(Context context, GestureDetector.OnGestureListener listener) {
            a = new GestureDetector(context, listener);
        }
    }
}
