/*
 * Draws a ring gauge: a full circle in the track colour, a progress arc over it starting at the
 * top, and the percentage centred inside. Each setter stores its value and calls invalidate so
 * onDraw repaints. One shared Paint has its style, width and colour reset at each step.
 */
package com.nx.viewlibrary.RoundProgressBar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring progress indicator: a background circle, a progress arc and the percentage in the middle.
 */
public class RoundProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int cricleColor = Color.GRAY;
    private int cricleProgressColor = Color.WHITE;
    private int textColor = Color.WHITE;
    private float textSize = 36;
    private float roundWidth = 10;
    private int max = 100;
    private int progress;

    public RoundProgressBar(Context context) {
        super(context);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centre = getWidth() / 2f;
        // The stroke is centred on its path, so the radius is pulled in by half the ring width. A
        // width of 200 and roundWidth 10 give centre 100 and radius 95, which keeps the ring
        // inside the view.
        float radius = centre - roundWidth / 2;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(roundWidth);
        paint.setColor(cricleColor);
        canvas.drawCircle(centre, getHeight() / 2f, radius, paint);

        paint.setColor(cricleProgressColor);
        oval.set(centre - radius, getHeight() / 2f - radius, centre + radius, getHeight() / 2f + radius);
        // Starts at -90 degrees, the top, and sweeps clockwise in proportion; 25 of 100 sweeps 90
        // degrees.
        canvas.drawArc(oval, -90, 360f * progress / max, false, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        // The int cast truncates, so 33.9 percent shows as 33%.
        String text = (int) (100f * progress / max) + "%";
        // Centres the text horizontally by its measured width. Adding half the text size lowers
        // the baseline so the text sits roughly on the vertical centre.
        canvas.drawText(text, centre - paint.measureText(text) / 2, getHeight() / 2f + textSize / 2, paint);
    }

    public void setCricleColor(int cricleColor) {
        this.cricleColor = cricleColor;
        invalidate();
    }

    public void setCricleProgressColor(int cricleProgressColor) {
        this.cricleProgressColor = cricleProgressColor;
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate();
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
        invalidate();
    }

    public void setRoundWidth(float roundWidth) {
        this.roundWidth = roundWidth;
        invalidate();
    }
}
