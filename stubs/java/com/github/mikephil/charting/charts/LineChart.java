// Stand-in for MPAndroidChart 3.0.x LineChart: draws each line (straight or smoothed), its fill, circles and values.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;

public class LineChart extends BarLineChartBase<LineData> implements LineDataProvider {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public LineData getLineData() {
        return mData;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float lastX = mData.getXMin() + mPhaseX * (mData.getXMax() - mData.getXMin());
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            LineDataSet set = mData.getDataSetByIndex(s);
            int count = 0;
            while (count < set.getEntryCount() && set.getEntryForIndex(count).getX() <= lastX) {
                count++;
            }
            if (count == 0) {
                continue;
            }
            Path path = new Path();
            float prevX = 0f, prevY = 0f;
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                float x = px(e.getX()), y = py(e.getY());
                if (i == 0) {
                    path.moveTo(x, y);
                } else if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                    float cx = (prevX + x) / 2f;
                    path.cubicTo(cx, prevY, cx, y, x, y);
                } else {
                    path.lineTo(x, y);
                }
                prevX = x;
                prevY = y;
            }
            if (set.isDrawFilledEnabled()) {
                drawFill(canvas, set, path, px(set.getEntryForIndex(0).getX()), prevX);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(set.getLineWidth()));
            mPaint.setColor(set.getColor());
            canvas.drawPath(path, mPaint);
            // No highlight lines are drawn for a highlighted entry. MPAndroidChart draws them by
            // default.
            drawPoints(canvas, set, s, count);
        }
    }

    private void drawFill(Canvas canvas, LineDataSet set, Path line, float firstX, float lastX) {
        float base = set.getFillFormatter() != null
                ? set.getFillFormatter().getFillLinePosition(set, this) : mAxisLeft.getAxisMinimum();
        Path fill = new Path(line);
        fill.lineTo(lastX, py(base));
        fill.lineTo(firstX, py(base));
        fill.close();
        Drawable drawable = set.getFillDrawable();
        if (drawable != null) {
            canvas.save();
            canvas.clipPath(fill);
            drawable.setBounds(new Rect((int) mContent.left, (int) mContent.top, (int) mContent.right, (int) mContent.bottom));
            drawable.draw(canvas);
            canvas.restore();
        } else {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getFillColor());
            mPaint.setAlpha(set.getFillAlpha());
            canvas.drawPath(fill, mPaint);
            mPaint.setAlpha(255);
        }
    }

    private void drawPoints(Canvas canvas, LineDataSet set, int index, int count) {
        IValueFormatter formatter = set.getValueFormatter();
        mTextPaint.setTextSize(dp(set.getValueTextSize()));
        mTextPaint.setColor(set.getValueTextColor());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            float x = px(e.getX()), y = py(e.getY());
            // Circles depend only on a positive radius here. MPAndroidChart also skips them when
            // circles are turned off for the set.
            if (set.getCircleRadius() > 0f) {
                mPaint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, dp(set.getCircleRadius()), mPaint);
                if (set.isDrawCircleHoleEnabled() && set.getCircleHoleRadius() < set.getCircleRadius()) {
                    mPaint.setColor(set.getCircleHoleColor());
                    canvas.drawCircle(x, y, dp(set.getCircleHoleRadius()), mPaint);
                }
            }
            if (set.isDrawValuesEnabled()) {
                canvas.drawText(formatter.getFormattedValue(e.getY(), e, index, mViewPortHandler),
                        x, y - dp(set.getCircleRadius()) - dp(3), mTextPaint);
            }
        }
    }
}
