// Stand-in for MPAndroidChart 3.0.x YAxis: a vertical axis, with 10% space above and below the data.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum YAxisLabelPosition { OUTSIDE_CHART }

    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;
    private boolean mDrawZeroLine;

    public void setPosition(YAxisLabelPosition position) {
        mPosition = position;
    }

    public void setDrawZeroLine(boolean enabled) {
        mDrawZeroLine = enabled;
    }

    public boolean isDrawZeroLineEnabled() {
        return mDrawZeroLine;
    }

    @Override
    protected float spaceTop() {
        return 0.1f;
    }

    @Override
    protected float spaceBottom() {
        return 0.1f;
    }
}
