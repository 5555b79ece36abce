/*
 * Shows or hides a drawing overlay along with the activity's cycle button group. Turning it off
 * hides the overlay, slides the cycle group out and clears the marking. Turning it on pauses
 * playback, makes sure the overlay has a bitmap and canvas, wipes the bitmap and stored paths,
 * fades the overlay in over 300 ms, and slides the cycle group in.
 */
package app.game.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.view.View;

import com.pritetor.tabflow.activities.game.FingerView;
import com.pritetor.tabflow.activities.game.GameActivity;

public final class FingerOverlayToggleListener implements View.OnClickListener
{
    public final GameActivity activity;

    public FingerOverlayToggleListener(GameActivity activity)
    {
        this.activity = activity;
    }

    @Override public final void onClick(View view)
    {
        if (view.isActivated())
        {
            activity.fingerView.setVisibility(View.INVISIBLE);
            activity.slideOut(activity.cycleButtonGroup, false);
            activity.cycleButton.setActivated(false);
            activity.clearMarking();
        }
        else
        {
            if (activity.playing) activity.nPause();
            // lazily create the drawing surface at the view's size
            FingerView fingerView = activity.fingerView;
            int height = fingerView.getHeight();
            int width = fingerView.getWidth();
            // The bitmap is created only on the first show and reused later, so the view must
            // already be laid out with a nonzero size; createBitmap rejects a zero width or
            // height.
            if (fingerView.bitmap == null)
            {
                fingerView.bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                fingerView.bitmapCanvas = new Canvas(fingerView.bitmap);
            }
            activity.fingerView.setVisibility(View.VISIBLE);
            activity.fingerView.setActivated(false);
            // Starting at alpha 0 lets the animation below fade the overlay in.
            activity.fingerView.setAlpha(0f);
            // SRC mode replaces every pixel with this color instead of blending, which erases
            // earlier strokes from the bitmap.
            activity.fingerView.bitmapCanvas.drawColor(1895759614, PorterDuff.Mode.SRC);
            activity.fingerView.paths.clear();
            activity.fingerView.invalidate();
            activity.fingerView.animate()
                    .alpha(1f)
                    .setDuration(300L)
                    .setListener(null)
                    .start();
            activity.slideIn(activity.cycleButtonGroup, false);
            activity.cycleButton.setActivated(true);
        }
    }
}
