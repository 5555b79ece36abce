// Stand-in for androidx.appcompat.widget.AppCompatSeekBar under its shrunk name: the framework SeekBar.
package c.b.i;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class s extends SeekBar {

    public s(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
