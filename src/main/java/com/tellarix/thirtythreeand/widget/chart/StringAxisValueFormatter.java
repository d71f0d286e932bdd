/*
 * Maps an axis position to a label from a fixed list, using the position's integer part as the
 * index. Positions outside the list fall back to the last label.
 */
package com.tellarix.thirtythreeand.widget.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

public class StringAxisValueFormatter implements IAxisValueFormatter {

    private List<String> mStrs;

    public StringAxisValueFormatter(List<String> strs) {
        this.mStrs = strs;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // The cast truncates toward zero; for example, 2.7 gives index 2 and -0.5 gives 0.
        int index = (int) value;
        // An out-of-range index such as -1 or size() returns the last label; an empty list makes
        // mStrs.get(-1) throw.
        return ((index >= 0) & (index < mStrs.size()) ? mStrs.get(index) : mStrs.get(mStrs.size()-1));
    }

}
