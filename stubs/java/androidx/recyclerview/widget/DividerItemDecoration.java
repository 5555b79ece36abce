// Stand-in for androidx DividerItemDecoration: the theme's list divider between rows.
package androidx.recyclerview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public static final int VERTICAL = 1;
    final Drawable divider;

    public DividerItemDecoration(Context context, int orientation) {
        // The orientation argument is ignored, and dividers always go between vertical rows.
        TypedArray a = context.obtainStyledAttributes(new int[] {android.R.attr.listDivider});
        divider = a.getDrawable(0);
        a.recycle();
    }
}
