/*
 * Lets the user draw a finger stroke over a bitmap and turns each finished stroke into a loop
 * boundary. Touch events build a smoothed Path, onDraw paints the paths into bitmapCanvas and
 * copies bitmap to the screen, and on lift the stroke's spans and horizontal midpoint go to
 * nSetSegLine. A non-negative result enables manual looping on the host and becomes the start or
 * end value of segmentSink, chosen by mode; the bitmap is then overwritten and the paths dropped.
 * bitmap, bitmapCanvas, host, segmentSink and mode must be set before touches and draws arrive.
 */
package com.pritetor.tabflow.activities.game;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.game.ui.GameCallback;
import app.game.ui.MixerModel;

import java.util.ArrayList;

public class FingerView extends View
{
	/**
	 * Selects whether a finished stroke sets the loop start or the loop end.
	 */
	public enum DrawMode
	{
		DRAW_START_LINE,
		DRAW_END_LINE
	}


	public DrawMode mode;
	public final Paint strokePaint = new Paint();
	/**
	 * Strokes drawn since the last lift; ACTION_UP clears it, so it normally holds only the stroke
	 * in progress.
	 */
	public final ArrayList<Path> paths = new ArrayList<>();
	/**
	 * Touch-down position, compared with the last recorded point on lift to get the stroke's
	 * horizontal and vertical spans.
	 */
	public PointF startPoint;
	public Path currentPath;
	public Bitmap bitmap = null;
	public Canvas bitmapCanvas = null;
	public final Paint bitmapPaint = new Paint(Paint.DITHER_FLAG);
	public float lastX;
	public float lastY;
	public GameCallback host;
	public MixerModel segmentSink;

	public static native float nSetSegLine(float segErrorsPerBar, float maxTicksError, float txt, boolean startLine);

	@Override
	public void onDraw(Canvas canvas)
	{
		canvas.save();

		// Paths are painted into the offscreen bitmap rather than onto canvas, so bitmapCanvas
		// must already exist here.
		for(Path path : paths) {
			bitmapCanvas.drawPath(path, strokePaint);
		}

		canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
		canvas.restore();
	}

	@Override
	public void onRestoreInstanceState(Parcelable state)
	{
		super.onRestoreInstanceState(state);
	}

	@Override
	public Parcelable onSaveInstanceState()
	{
		return super.onSaveInstanceState();
	}

	public FingerView(Context context, AttributeSet attr)
	{
		super(context, attr);
		strokePaint.setAntiAlias(true);
		strokePaint.setDither(true);
		strokePaint.setColor(Color.RED);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeJoin(Paint.Join.ROUND);
		strokePaint.setStrokeCap(Paint.Cap.ROUND);
		strokePaint.setXfermode(null);
		strokePaint.setAlpha(0xFF);
		strokePaint.setColor(Color.RED);
		strokePaint.setStrokeWidth(20);
	}

	@Override
	public boolean onTouchEvent(MotionEvent motionEvent)
	{
		// An inactive view returns false so the gesture is not consumed here.
		if (! this.isActivated()) {
			return false;
		}

		float eventX = motionEvent.getX();
		float eventY = motionEvent.getY();

		int action = motionEvent.getAction();
		switch (action) {
			case MotionEvent.ACTION_DOWN: {
				currentPath = new Path();
				paths.add(currentPath);

				currentPath.reset();
				currentPath.moveTo(eventX, eventY);
				lastX = eventX;
				lastY = eventY;
				startPoint = new PointF(eventX, eventY);
				invalidate();
				break;
			}
			case MotionEvent.ACTION_MOVE: {
				float dx = Math.abs(eventX - lastX);
				float dy = Math.abs(eventY - lastY);
				// Moves under 4 px on both axes are skipped; e.g. last (10,10) and event (20,10)
				// add a curve with control point (10,10) ending at the midpoint (15,10).
				if (dx >= 4 || dy >= 4) {
					currentPath.quadTo(
							lastX, lastY,
							(eventX + lastX) / 2,
							(eventY + lastY) / 2);
					lastX = eventX;
					lastY = eventY;
				}
				invalidate();
				break;
			}
			case MotionEvent.ACTION_UP: {
				currentPath.lineTo(lastX, lastY);

				// touch up with calculation of start and stop line

				float ax = Math.abs(lastX - startPoint.x);
				float ay = Math.abs(lastY - startPoint.y);
				float sx = (lastX + startPoint.x) / 2;

				float txt = nSetSegLine(ax, ay, sx, mode == DrawMode.DRAW_START_LINE);
				if (!(txt < 0)) {
					// host must be a GameActivity or this cast throws.
					GameActivity activity = (GameActivity)host;
					activity.autoRepeatSwitch.setChecked(true);
					activity.applyManualLoop();
					if (mode == DrawMode.DRAW_START_LINE) {
						segmentSink.startValue.setValue(txt);
					} else {
						segmentSink.endValue.setValue(txt);
					}
				}

				// erase canvas
				bitmapCanvas.drawColor(0x70FEFEFE, PorterDuff.Mode.SRC);
				paths.clear();
				invalidate();

				invalidate();
				break;
			}
		}
		return true;
	}

	public void setColor(int color)
	{
		strokePaint.setColor(color);
	}

	public void setMode(DrawMode mode)
	{
		this.mode = mode;
	}


}
