/*
 * Draws a speed slider as one level-driven drawable over the full view, labelled with the playback
 * speed as a percentage of normal. getSpeedRatio turns progress into that ratio using the
 * normal-speed integer resource. onDraw uses the ratio for the label, and onSizeChanged keeps the
 * drawable's bounds the same size as the view.
 */
package com.pritetor.tabflow.activities.game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.pritetor.tabflow.free.R;

public class SpeedBar extends AppCompatSeekBar {

    public TextPaint textPaint;
    public Rect textBounds = new Rect();

    public Drawable barDrawable;

    public SpeedBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.seekBarStyle);
        textPaint = new TextPaint();
        textPaint.setColor(Color.WHITE);
        float size = context.getResources().getDimensionPixelSize(R.dimen.speed_bar_text);
        textPaint.setTextSize(size);
        textPaint.setTextAlign(Paint.Align.CENTER);
        barDrawable = getResources().getDrawable(R.drawable.speedbar, null);
    }

    /**
     * Both progress and the normal value are shifted by one, so progress 0 still gives a non-zero
     * ratio. With a normal value of 9, progress 9 gives 1.0 and progress 4 gives 0.5.
     */
    public float getSpeedRatio() {
        return (float)(getProgress() + 1) / (getResources().getInteger(R.integer.speed_bar_normal) + 1);
    }

    @Override
    public void onDraw(Canvas canvas) {
        int level = 10000 * getProgress() / getMax();
        barDrawable.setLevel(level);
        barDrawable.draw(canvas);

        // The ratio is printed as a whole percentage, so 0.5 becomes "50%". The %% writes the
        // literal percent sign.
        String text = String.format("%.0f%%", 100 * getSpeedRatio());
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        float x = getWidth() / 2.0f;
        float y = getHeight() / 2.0f + textBounds.height() / 2.0f;
        canvas.drawText(text, x, y, textPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        barDrawable.setBounds(0, 0, w, h);
    }
}
