/*
 * Clips the image's own drawing to a rounded rectangle that is rebuilt on every draw from the
 * current size, so the corners follow size changes; the path and rectangle are reused fields
 * rather than new objects per draw.
 */
package com.tellarix.thirtythreeand.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** ImageView with rounded corners (10 dp). */
public class RoundorAnglImageView extends AppCompatImageView {

    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final float radius;

    public RoundorAnglImageView(Context context) {
        this(context, null);
    }

    public RoundorAnglImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundorAnglImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 10 dp in pixels for this context's density, e.g. 30 px at density 3.
        radius = context.getResources().getDisplayMetrics().density * 10;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // save and restoreToCount limit the clip to the image drawing, so later drawing on the
        // same canvas is not clipped.
        int save = canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
