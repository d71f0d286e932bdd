/*
 * Lets an image be pinch-zoomed between 1x and 3x of its fitted size. Every touch goes to a
 * ScaleGestureDetector. Each scale step clamps the running factor and rebuilds the image matrix
 * from scratch: first fit-centre, then a zoom about the pinch focus.
 */
package com.hyphenate.easeui.widget.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An image view fitted to its bounds that zooms with a pinch (1x to 3x).
 */
public class EasePhotoView extends ImageView {
    private final Matrix matrix = new Matrix();
    private float scale = 1f;
    private final ScaleGestureDetector detector;

    public EasePhotoView(Context context) {
        this(context, null);
    }

    public EasePhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // Clamps the product into 1..3; scale 2.5 times a factor of 1.5 gives 3.75, which
                // is stored as 3.
                float next = Math.max(1f, Math.min(3f, scale * d.getScaleFactor()));
                applyScale(next, d.getFocusX(), d.getFocusY());
                return true;
            }
        });
    }

    private void applyScale(float next, float fx, float fy) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        scale = next;
        RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        RectF dst = new RectF(0, 0, getWidth(), getHeight());
        matrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        matrix.postScale(scale, scale, fx, fy);
        // The image matrix only takes effect in MATRIX mode, so the fit-centre start switches here
        // on the first pinch.
        setScaleType(ScaleType.MATRIX);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        // Touches are consumed while a pinch is under way; otherwise the normal ImageView handling
        // decides.
        return detector.isInProgress() || super.onTouchEvent(event);
    }
}
