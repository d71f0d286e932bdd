// Stand-in for bm PhotoView (com.bm.library): an ImageView that, once enable() is called, zooms by pinch
// or double tap (up to 3x) and pans while zoomed; taps and long presses reach their listeners.
package com.bm.library;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private static final float MAX_SCALE = 3f;
    private static final float MIN_SCALE = 1f;
    private boolean enabled;
    private final GestureDetector gestures;
    private final ScaleGestureDetector scaler;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Double tap jumps at once between 1x and 2.5x at the tap point, with no
                // animation.
                zoomTo(getScaleX() > 1f ? 1f : 2.5f, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (getScaleX() <= 1f) return false;
                pan(-dx * getScaleX(), -dy * getScaleY());
                return true;
            }
        });
        scaler = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomTo(getScaleX() * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    /** Turns zooming on (it is off until then). */
    public void enable() {
        enabled = true;
    }

    /**
     * Zooming scales and pivots the whole view through its own scale properties, not the image
     * matrix that bm PhotoView uses. The scale is clamped to 1..3, and falling back to 1 clears
     * any pan.
     */
    private void zoomTo(float scale, float focusX, float focusY) {
        scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale));
        setPivotX(focusX);
        setPivotY(focusY);
        setScaleX(scale);
        setScaleY(scale);
        if (scale <= 1f) {
            setTranslationX(0);
            setTranslationY(0);
        }
    }

    private void pan(float dx, float dy) {
        float limitX = getWidth() * (getScaleX() - 1) / 2;
        float limitY = getHeight() * (getScaleY() - 1) / 2;
        setTranslationX(Math.max(-limitX, Math.min(limitX, getTranslationX() + dx)));
        setTranslationY(Math.max(-limitY, Math.min(limitY, getTranslationY() + dy)));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enabled) return super.onTouchEvent(event);
        scaler.onTouchEvent(event);
        boolean handled = gestures.onTouchEvent(event);
        if (getScaleX() > 1f && getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        return handled || scaler.isInProgress();
    }
}
