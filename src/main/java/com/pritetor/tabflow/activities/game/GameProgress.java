/*
 * Draws a seek bar entirely with its own drawables: a progress drawable whose level follows the
 * bar's progress, plus start and end bracket markers placed at fractions of the bar's width.
 * setStart and setEnd move a marker at once; onSizeChanged recomputes all bounds after layout.
 */
package com.pritetor.tabflow.activities.game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.pritetor.tabflow.free.R;

public class GameProgress extends AppCompatSeekBar {

    public Drawable progressDrawable = getResources().getDrawable(R.drawable.progressbar, null);
    public Drawable startBracketDrawable = getResources().getDrawable(R.drawable.start_bracket, null);
    public Drawable endBracketDrawable = getResources().getDrawable(R.drawable.end_bracket, null);

    public GameProgress(Context context, AttributeSet attrs){
        super(context, attrs, android.R.attr.seekBarStyle);
    }

    @Override
    public void onDraw(Canvas canvas){
        // The bar's progress value is used as the drawable level.
        progressDrawable.setLevel(getProgress());
        progressDrawable.draw(canvas);
        startBracketDrawable.draw(canvas);
        endBracketDrawable.draw(canvas);
    }



    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh){
        super.onSizeChanged(w, h, oldw, oldh);
        progressDrawable.setBounds(0, 0, w, h);
        // Brackets are h/4 wide, the start one left of its point and the end one right. Example:
        // w=1000, h=40, startFraction 0.25 puts the start bracket at x 240..250.
        int startX = (int) (startFraction * w);
        startBracketDrawable.setBounds(startX - h/4, 0, startX, h);
        int endX = (int) (endFraction * w);
        endBracketDrawable.setBounds(endX, 0, endX + h/4 , h);
    }

    /**
     * Fractions of the width, 0 to 1; values set before layout are applied again in onSizeChanged.
     */
    public float startFraction;
    public float endFraction;

    public void setEnd(float proportion){
        endFraction = proportion;
        // Before layout the width is 0, so the bracket sits at x 0 until onSizeChanged places it.
        int w = getWidth();
        int h = getHeight();
        int endX = (int) (endFraction * w);
        endBracketDrawable.setBounds(endX, 0, endX + h/4 , h);
        invalidate();
    }

    public void setStart(float proportion){
        startFraction = proportion;
        int w = getWidth();
        int h = getHeight();
        int startX = (int) (startFraction * w);
        startBracketDrawable.setBounds(startX - h/4, 0, startX, h);
        invalidate();
    }
}
