/*
 * Draws a seek bar as one level-driven drawable stretched over the whole view, with the current
 * progress printed in its centre followed by "s", such as "5s". The constructor builds the white,
 * centred text paint and loads the drawable. onSizeChanged fits the drawable to the view, and
 * onDraw maps progress to its level and then paints the label on top.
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

public class LeadInBar extends AppCompatSeekBar {

    public TextPaint textPaint;
    public Rect textBounds = new Rect();

    public Drawable barDrawable;

    public LeadInBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.seekBarStyle);
        textPaint = new TextPaint();
        textPaint.setColor(Color.WHITE);
        float size = context.getResources().getDimensionPixelSize(R.dimen.lead_in_text);
        textPaint.setTextSize(size);
        textPaint.setTextAlign(Paint.Align.CENTER);
        barDrawable = getResources().getDrawable(R.drawable.leadinbar, null);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Drawable levels run from 0 to 10000, so progress 30 of max 60 gives level 5000. getMax()
        // must be above zero. super.onDraw is never called, so the stock track and thumb are not
        // painted.
        int level = 10000 * getProgress() / getMax();
        barDrawable.setLevel(level);
        barDrawable.draw(canvas);

        String text = String.format("%ds", getProgress());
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
