// Stand-in for MPAndroidChart 3.0.x BarLineChartBase: x/y axes, grid, zoom window and horizontal drag.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

public abstract class BarLineChartBase<T extends ChartData<? extends DataSet<? extends Entry>>> extends Chart<T> {
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis();
    protected final YAxis mAxisRight = new YAxis();
    private boolean mDrawGridBackground;
    private boolean mDrawBorders;
    private int mBorderColor = Color.BLACK;
    private float mBorderWidth = 1f;
    private boolean mDragEnabled = true;
    /**
     * Only stored: this stub has no pinch gesture, so the zoom changes only through zoom().
     * MPAndroidChart also scales on a pinch when scaling is enabled.
     */
    private boolean mScaleEnabled = true;
    private float mScaleX = 1f;
    private float mVisibleMin, mVisibleMax;
    private float mLowestX = Float.NaN;
    private float mDownX, mLastX;
    /** The visible window of the last draw: lowest x, visible x range, y range of the left axis. */
    protected float mWindowX, mWindowRange, mYMin, mYMax;
    protected final RectF mContent = new RectF();

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setBorderColor(int color) {
        mBorderColor = color;
    }

    /** In dp. */
    public void setBorderWidth(float width) {
        mBorderWidth = width;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    /** Multiplies the x zoom by scaleX (never below 1, the whole range); y stays unzoomed. */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        // The centre point x, y is ignored and the window keeps its left edge. MPAndroidChart
        // zooms around that pixel point.
        mScaleX = Math.max(1f, mScaleX * scaleX);
        invalidate();
    }

    public void setVisibleXRangeMaximum(float range) {
        mVisibleMax = range;
        invalidate();
    }

    public void setVisibleXRangeMinimum(float range) {
        mVisibleMin = range;
        invalidate();
    }

    /** Puts xValue at the left edge, as far as the data reaches. */
    public void moveViewToX(float xValue) {
        mLowestX = xValue;
        invalidate();
    }

    /** Space the data needs left and right of its first and last x. */
    protected float xPadding() {
        return 0f;
    }

    protected float px(float x) {
        return mContent.left + (x - mWindowX) / mWindowRange * mContent.width();
    }

    protected float py(float y) {
        return mContent.bottom - (y - mYMin) / (mYMax - mYMin) * mContent.height();
    }

    @Override
    protected void drawChart(Canvas canvas, RectF area) {
        float pad = xPadding();
        mXAxis.calculate(mData.getXMin() - pad, mData.getXMax() + pad);
        // Both y axes take the range of every data set, and all data is placed by the left axis.
        // MPAndroidChart scales each set by the axis it depends on.
        mAxisLeft.calculate(mData.getYMin(), mData.getYMax());
        mAxisRight.calculate(mData.getYMin(), mData.getYMax());
        float xMin = mXAxis.getAxisMinimum();
        float range = mXAxis.getAxisMaximum() - xMin;
        float visible = range / mScaleX;
        if (mVisibleMax > 0f) {
            visible = Math.min(visible, mVisibleMax);
        }
        if (mVisibleMin > 0f) {
            visible = Math.max(visible, mVisibleMin);
        }
        mWindowRange = Math.max(Math.min(visible, range), 1e-3f);
        float lowest = Float.isNaN(mLowestX) ? xMin : mLowestX;
        mWindowX = Math.max(xMin, Math.min(lowest, xMin + range - mWindowRange));
        mYMin = mAxisLeft.getAxisMinimum();
        mYMax = mAxisLeft.getAxisMaximum();

        mTextPaint.setTextSize(dp(mAxisLeft.getTextSize()));
        float leftLabels = labelWidth(mAxisLeft);
        mTextPaint.setTextSize(dp(mAxisRight.getTextSize()));
        float rightLabels = labelWidth(mAxisRight);
        float xLabels = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled() ? dp(mXAxis.getTextSize()) + dp(6) : 0f;
        boolean xAtTop = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        mContent.set(area.left + dp(6) + leftLabels, area.top + dp(6) + (xAtTop ? xLabels : 0f),
                area.right - dp(6) - rightLabels, area.bottom - dp(6) - (xAtTop ? 0f : xLabels));
        mViewPortHandler.getContentRect().set(mContent);
        if (mContent.width() <= 0f || mContent.height() <= 0f) {
            return;
        }
        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mContent, mPaint);
        }
        drawYAxis(canvas, mAxisLeft, true);
        drawYAxis(canvas, mAxisRight, false);
        drawXAxis(canvas, xAtTop);
        if (mDrawBorders) {
            line(mBorderColor, mBorderWidth, null);
            canvas.drawRect(mContent, mPaint);
        }
        canvas.save();
        canvas.clipRect(mContent);
        drawData(canvas);
        canvas.restore();
        drawMarker(canvas);
    }

    /** Draws the data sets inside the content area. */
    protected abstract void drawData(Canvas canvas);

    private float labelWidth(YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return 0f;
        }
        float width = 0f;
        for (float v : axis.computeLabels(axis.getAxisMinimum(), axis.getAxisMaximum())) {
            width = Math.max(width, mTextPaint.measureText(axis.getValueFormatter().getFormattedValue(v, axis)));
        }
        return width + dp(4);
    }

    private void line(int color, float widthDp, android.graphics.PathEffect effect) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(color);
        mPaint.setStrokeWidth(dp(widthDp));
        mPaint.setPathEffect(effect);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        float min = axis.getAxisMinimum(), max = axis.getAxisMaximum();
        float[] labels = axis.computeLabels(min, max);
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        mTextPaint.setColor(axis.getTextColor());
        mTextPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        for (float v : labels) {
            float y = mContent.bottom - (v - min) / (max - min) * mContent.height();
            if (axis.isDrawGridLinesEnabled()) {
                line(axis.getGridColor(), axis.getGridLineWidth(), axis.getGridDashPathEffect());
                canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
            }
            if (axis.isDrawLabelsEnabled()) {
                canvas.drawText(axis.getValueFormatter().getFormattedValue(v, axis),
                        left ? mContent.left - dp(4) : mContent.right + dp(4), y + mTextPaint.getTextSize() / 3, mTextPaint);
            }
        }
        if (axis.isDrawZeroLineEnabled() && min <= 0f && max >= 0f) {
            float y = mContent.bottom - (0f - min) / (max - min) * mContent.height();
            line(Color.GRAY, 1f, null);
            canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            line(axis.getAxisLineColor(), axis.getAxisLineWidth(), null);
            float x = left ? mContent.left : mContent.right;
            canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
        }
        mPaint.setPathEffect(null);
    }

    private void drawXAxis(Canvas canvas, boolean top) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        float[] labels = mXAxis.computeLabels(mWindowX, mWindowX + mWindowRange);
        mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
        mTextPaint.setColor(mXAxis.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        float textY = top ? mContent.top - dp(4) : mContent.bottom + dp(4) + mTextPaint.getTextSize();
        for (float v : labels) {
            float x = px(v);
            if (mXAxis.isDrawGridLinesEnabled()) {
                line(mXAxis.getGridColor(), mXAxis.getGridLineWidth(), mXAxis.getGridDashPathEffect());
                canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
            }
            if (mXAxis.isDrawLabelsEnabled()) {
                String text = mXAxis.getValueFormatter().getFormattedValue(v, mXAxis);
                if (mXAxis.isAvoidFirstLastClippingEnabled()) {
                    float half = mTextPaint.measureText(text) / 2;
                    x = Math.max(half, Math.min(x, getWidth() - half));
                }
                canvas.drawText(text, x, textY, mTextPaint);
            }
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            line(mXAxis.getAxisLineColor(), mXAxis.getAxisLineWidth(), null);
            float y = top ? mContent.top : mContent.bottom;
            canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
        }
        mPaint.setPathEffect(null);
    }

    /** Draws the marker above the highlighted entry of the first data set. */
    private void drawMarker(Canvas canvas) {
        if (mMarker == null || mHighlighted == null || mHighlighted.length == 0) {
            return;
        }
        Highlight h = mHighlighted[0];
        DataSet<? extends Entry> set = mData.getDataSetByIndex(h.getDataSetIndex());
        Entry entry = nearest(set, h.getX());
        if (entry == null) {
            return;
        }
        mMarker.refreshContent(entry, h);
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mMarker.measure(spec, spec);
        mMarker.layout(0, 0, mMarker.getMeasuredWidth(), mMarker.getMeasuredHeight());
        canvas.save();
        canvas.translate(px(entry.getX()) - mMarker.getWidth() / 2f, py(entry.getY()) - mMarker.getHeight());
        mMarker.draw(canvas);
        canvas.restore();
    }

    private static Entry nearest(DataSet<? extends Entry> set, float x) {
        Entry best = null;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (best == null || Math.abs(e.getX() - x) < Math.abs(best.getX() - x)) {
                best = e;
            }
        }
        return best;
    }

    /** Drag moves the window along x; a tap highlights the nearest x of the first set. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isTouchEnabled() || mData == null || mWindowRange <= 0f) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = event.getX();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragEnabled) {
                    // The window follows the finger only while it moves; nothing scrolls on after
                    // it lifts. MPAndroidChart keeps scrolling with deceleration by default.
                    mLowestX = mWindowX - (event.getX() - mLastX) / mContent.width() * mWindowRange;
                    mLastX = event.getX();
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getX() - mDownX) < dp(8) && mData.getDataSetCount() > 0) {
                    float x = mWindowX + (event.getX() - mContent.left) / mContent.width() * mWindowRange;
                    // Each tap sets a new highlight against data set 0. MPAndroidChart looks for
                    // the closest set and clears the highlight when the same value is tapped
                    // again.
                    highlightValues(new Highlight[]{new Highlight(x, 0)});
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void collectLegend(List<Integer> colors, List<String> labels) {
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            DataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            if (set.getLabel() != null && set.getLabel().length() > 0) {
                colors.add(set.getColor());
                labels.add(set.getLabel());
            }
        }
    }
}
