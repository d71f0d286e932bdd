// Stand-in for MPAndroidChart 3.0.x PieChart: draws the slices, the hole with its centre text, and labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

public class PieChart extends Chart<PieData> {
    private CharSequence mCenterText = "";
    private float mCenterTextSize = 12f;
    private boolean mDrawCenterText = true;
    private boolean mDrawEntryLabels = true;
    private boolean mUsePercentValues;
    private int mHoleColor = Color.WHITE;
    private float mHoleRadius = 50f;
    private int mTransparentCircleColor = Color.WHITE;
    private int mTransparentCircleAlpha = 100;
    private float mTransparentCircleRadius = 55f;
    private float mRotationAngle = 270f;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
    }

    /** In dp. */
    public void setCenterTextSize(float size) {
        mCenterTextSize = size;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    /** In percent of the pie radius. */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadius = percent;
    }

    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
    }

    @Override
    protected void drawChart(Canvas canvas, RectF area) {
        PieDataSet set = mData.getDataSet();
        float total = mData.getYValueSum();
        // The selection shift only shrinks the pie here. No slice is pushed out for a highlight,
        // and touch neither rotates the pie nor highlights, while MPAndroidChart does both by
        // default.
        float radius = Math.min(area.width(), area.height()) / 2f - dp(set.getSelectionShift());
        if (radius <= 0f || total <= 0f) {
            return;
        }
        float cx = area.centerX(), cy = area.centerY();
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float angle = mRotationAngle;
        float gap = (float) Math.toDegrees(dp(set.getSliceSpace()) / radius);
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = Math.abs(set.getEntryForIndex(i).getValue()) / total * 360f * mPhaseX;
            mPaint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle + gap / 2f, Math.max(0f, sweep - gap), true, mPaint);
            angle += sweep;
        }
        float hole = radius * mHoleRadius / 100f;
        if (mTransparentCircleRadius > mHoleRadius) {
            mPaint.setColor(mTransparentCircleColor);
            mPaint.setAlpha(mTransparentCircleAlpha);
            canvas.drawCircle(cx, cy, radius * mTransparentCircleRadius / 100f, mPaint);
            mPaint.setAlpha(255);
        }
        mPaint.setColor(mHoleColor);
        canvas.drawCircle(cx, cy, hole, mPaint);
        drawLabels(canvas, set, total, cx, cy, radius, hole);
        if (mDrawCenterText && mCenterText.length() > 0) {
            mTextPaint.setTextSize(dp(mCenterTextSize));
            mTextPaint.setColor(Color.BLACK);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            String[] lines = mCenterText.toString().split("\n");
            float y = cy - (lines.length - 1) * mTextPaint.getTextSize() / 2f + mTextPaint.getTextSize() / 3f;
            for (String line : lines) {
                canvas.drawText(line, cx, y, mTextPaint);
                y += mTextPaint.getTextSize();
            }
        }
    }

    private void drawLabels(Canvas canvas, PieDataSet set, float total, float cx, float cy, float radius, float hole) {
        float angle = mRotationAngle;
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = Math.abs(e.getValue()) / total * 360f * mPhaseX;
            double mid = Math.toRadians(angle + sweep / 2f);
            angle += sweep;
            float inner = (radius + hole) / 2f;
            if (mDrawEntryLabels && e.getLabel() != null) {
                mTextPaint.setTextSize(dp(13));
                mTextPaint.setColor(Color.WHITE);
                canvas.drawText(e.getLabel(), cx + (float) Math.cos(mid) * inner, cy + (float) Math.sin(mid) * inner, mTextPaint);
            }
            if (set.isDrawValuesEnabled()) {
                float value = mUsePercentValues ? Math.abs(e.getValue()) / total * 100f : e.getValue();
                String text = set.getValueFormatter().getFormattedValue(value, e, 0, mViewPortHandler)
                        + (mUsePercentValues ? " %" : "");
                mTextPaint.setTextSize(dp(set.getValueTextSize()));
                mTextPaint.setTypeface(set.getValueTypeface());
                mTextPaint.setColor(set.getValueTextColor());
                float r = inner;
                if (set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE) {
                    float start = radius * set.getValueLinePart1OffsetPercentage() / 100f;
                    // Only the first part of the value line is drawn. MPAndroidChart adds a
                    // second, horizontal part with its own length.
                    r = radius * (1f + set.getValueLinePart1Length());
                    mPaint.setStyle(Paint.Style.STROKE);
                    mPaint.setColor(set.getValueLineColor());
                    canvas.drawLine(cx + (float) Math.cos(mid) * start, cy + (float) Math.sin(mid) * start,
                            cx + (float) Math.cos(mid) * r, cy + (float) Math.sin(mid) * r, mPaint);
                    mPaint.setStyle(Paint.Style.FILL);
                }
                canvas.drawText(text, cx + (float) Math.cos(mid) * r, cy + (float) Math.sin(mid) * r, mTextPaint);
                mTextPaint.setTypeface(null);
            }
        }
    }

    @Override
    protected void collectLegend(List<Integer> colors, List<String> labels) {
        PieDataSet set = mData.getDataSet();
        for (int i = 0; set != null && i < set.getEntryCount(); i++) {
            String label = set.getEntryForIndex(i).getLabel();
            if (label != null && label.length() > 0) {
                colors.add(set.getColor(i));
                labels.add(label);
            }
        }
    }
}
