package com.tellarix.thirtythreeand.widget.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

/**
 * Prints axis values as whole numbers with locale grouping plus a percent sign. For example,
 * 12345.6 prints "12,346%".
 */
public class MyYAxisValueFormatter implements IAxisValueFormatter {
    private DecimalFormat mFormat;

    public MyYAxisValueFormatter() {
        // format values without decimal digits
        mFormat = new DecimalFormat("###,###,###,##0");
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // "value" represents the position of the label on the axis (x or y)
        return mFormat.format(value) + "%";
    }
}
