/*
 * Turns touches on a surface view into native track controls: drags become swipe offsets, pinches
 * become a zoom factor clamped to 1 through 4, and a confirmed single tap starts playback.
 * setGameCtrl must run before the first touch, because it creates both detectors that onTouchEvent
 * feeds. Touch-down pauses a playing game and records that in wasPlaying, and the tap handler
 * reads it, so a tap toggles between playing and paused.
 */
package com.pritetor.tabflow.activities.game;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.SurfaceView;

import androidx.core.view.GestureDetectorCompat;

import app.game.ui.GameCallback;

public class TrackSurfaceView extends SurfaceView {

    public GameCallback gameActivity;
    public GestureDetectorCompat gestureDetector;
    public ScaleGestureDetector scaleDetector;
    public float lastX, lastY;
    public float zoom = 1.0f;
    public boolean wasPlaying = false;

    public TrackSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        return super.onSaveInstanceState();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float x = e.getX(), y = e.getY();
        float deltaX, deltaY;

        scaleDetector.onTouchEvent(e);

        // lastX and lastY are set only on ACTION_DOWN, so each move passes the total offset from
        // the touch-down point, not the step since the previous event.
        deltaX = x - lastX;
        deltaY = y - lastY;

        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The assignment records whether playback was running at touch-down. gameActivity
                // must be a GameActivity, or the cast throws.
                if ((wasPlaying = ((GameActivity) gameActivity).playing)) {
                    ((GameActivity) gameActivity).nPause();
                }
                lastX = x;
                lastY = y;
                zoom = nUpdateX();
                break;

            case MotionEvent.ACTION_MOVE:
                nSwipe(deltaX, deltaY);
                break;

            case MotionEvent.ACTION_UP:
                zoom = nUpdateX();
                break;
        }

        gestureDetector.onTouchEvent(e);
        return true;
    }

    public void setGameCtrl(GameCallback activity) {
        gameActivity = activity;
        gestureDetector = new GestureDetectorCompat(getContext(), new GestureListener());
        scaleDetector = new ScaleGestureDetector(getContext(), new ScaleListener());
    }

    public static native float nUpdateX();
    public static native void nScale(float scale);
    public static native void nSwipe(float x, float y);

    public class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (!wasPlaying) {
               ((GameActivity) gameActivity).nPlay();
            }
            return true;
        }
    }

    public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Dividing means that spreading the fingers (a factor above 1) lowers zoom: from 2
            // with a factor of 1.25 it becomes 1.6, while a factor of 0.25 would give 8, which is
            // clamped to 4.
            zoom /= detector.getScaleFactor();
            zoom = Math.max(zoom, 1.0f);
            zoom = Math.min(zoom, 4.0f);
            nScale(zoom);
            return true;
        }
    }
}
