/*
 * Shows a picture through an image matrix built from two parts. base fits the drawable centered in
 * the view, and zoom holds the user's pinch, drag and double-tap changes in view coordinates.
 * Touch events feed both gesture detectors, which change zoom and the tracked scale, and apply
 * combines the two into shown. A new drawable or a new view size resets both parts, dropping any
 * zoom.
 */
package com.tellarix.thirtythreeand.utils.UpLoadImage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Picture view for the viewer: the picture fits the view; pinch zooms (1x to 4x), a drag moves a
 * zoomed picture, a double tap switches between 1x and 2x.
 */
public class ZoomImageView extends AppCompatImageView {

    private static final float MAX_SCALE = 4f;

    private final Matrix base = new Matrix();
    private final Matrix zoom = new Matrix();
    private final Matrix shown = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    /**
     * Total zoom factor held in zoom, kept between 1 and MAX_SCALE; drags and pager locking both
     * depend on it.
     */
    private float scale = 1f;

    public ZoomImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (scale > 1f) {
                    // Scroll distances are the last position minus the current one, so they are
                    // negated to move the picture with the finger.
                    zoom.postTranslate(-dx, -dy);
                    apply();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Any zoom above 1 returns to 1; at 1, a factor of 2 doubles the picture around
                // the tapped point.
                zoomBy(scale > 1f ? 1f / scale : 2f, e.getX(), e.getY());
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        reset();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        reset();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (getParent() != null) {
            // While zoomed the pager must not take the drag.
            getParent().requestDisallowInterceptTouchEvent(scale > 1f);
        }
        return true;
    }

    private void zoomBy(float factor, float px, float py) {
        float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        // Rescales the factor to the clamped result: at scale 3 a pinch of 2 gives a target of 4,
        // so zoom only grows by 4/3.
        factor = target / scale;
        scale = target;
        zoom.postScale(factor, factor, px, py);
        if (scale == 1f) {
            // At 1x any leftover drag offset is dropped as well, so the picture sits centered
            // again.
            zoom.reset();
        }
        apply();
    }

    private void reset() {
        scale = 1f;
        zoom.reset();
        base.reset();
        Drawable d = getDrawable();
        // Before layout, or for drawables without an intrinsic size, base stays identity and the
        // picture is drawn unscaled at the top left.
        if (d != null && getWidth() > 0 && getHeight() > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            base.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    private void apply() {
        shown.set(base);
        // postConcat applies zoom after base, so zoom's translations and pivots are in view
        // pixels.
        shown.postConcat(zoom);
        setImageMatrix(shown);
    }
}
