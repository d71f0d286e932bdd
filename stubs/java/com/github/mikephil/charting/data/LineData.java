// Stand-in for MPAndroidChart 3.0.x LineData: the lines of a line chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineData extends ChartData<LineDataSet> {
    public LineData(List<ILineDataSet> dataSets) {
        super(toLineDataSets(dataSets));
    }

    private static List<LineDataSet> toLineDataSets(List<ILineDataSet> dataSets) {
        List<LineDataSet> sets = new ArrayList<>();
        if (dataSets != null) {
            for (ILineDataSet set : dataSets) {
                // Any other ILineDataSet throws here, whereas the library accepts it.
                sets.add((LineDataSet) set);
            }
        }
        return sets;
    }
}
