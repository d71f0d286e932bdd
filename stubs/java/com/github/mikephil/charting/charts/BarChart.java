// Stand-in for MPAndroidChart 3.0.x BarChart: draws each entry as a bar from zero, coloured by index.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean mDrawBarShadow;
    private boolean mHighlightFullBar;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    /**
     * The flag is stored, but nothing reads it, and this stub draws no highlights.
     */
    public void setHighlightFullBarEnabled(boolean enabled) {
        mHighlightFullBar = enabled;
    }

    @Override
    protected float xPadding() {
        return mData.getBarWidth() / 2f;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = mData.getBarWidth() / 2f;
        float zero = py(Math.max(mYMin, Math.min(0f, mYMax)));
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            BarDataSet set = mData.getDataSetByIndex(s);
            mTextPaint.setTextSize(dp(set.getValueTextSize()));
            mTextPaint.setColor(set.getValueTextColor());
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float top = py(e.getY());
                if (mDrawBarShadow) {
                    mPaint.setStyle(Paint.Style.FILL);
                    // The shadow colour is fixed here rather than taken from the data set's bar
                    // shadow colour, as MPAndroidChart does.
                    mPaint.setColor(0x20000000);
                    canvas.drawRect(px(e.getX() - half), mContent.top, px(e.getX() + half), mContent.bottom, mPaint);
                }
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getColor(i));
                canvas.drawRect(px(e.getX() - half), Math.min(top, zero), px(e.getX() + half), Math.max(top, zero), mPaint);
                if (set.isDrawValuesEnabled()) {
                    canvas.drawText(set.getValueFormatter().getFormattedValue(e.getY(), e, s, mViewPortHandler),
                            px(e.getX()), Math.min(top, zero) - dp(3), mTextPaint);
                }
            }
        }
    }
}
