/*
 * Draws a volume slider only as a level-driven drawable filling the view, with no text and none of
 * the stock seek bar painting. onSizeChanged stretches the drawable to the view, and onDraw sets
 * its level from progress: progress 50 of max 100 gives level 5000.
 */
package com.pritetor.tabflow.activities.game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.pritetor.tabflow.free.R;

public class VolumeBar extends AppCompatSeekBar {

    public Drawable volumeDrawable;

    public VolumeBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.seekBarStyle);
        volumeDrawable = getResources().getDrawable(R.drawable.volumebar, null);
    }

    @Override
    public void onDraw(Canvas canvas) {
        int volumeLevel = 10000 * getProgress() / getMax();
        volumeDrawable.setLevel(volumeLevel);
        volumeDrawable.draw(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        volumeDrawable.setBounds(0, 0, w, h);
    }
}
