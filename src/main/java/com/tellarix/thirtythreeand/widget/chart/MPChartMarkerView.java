/*
 * Inflates the given layout through MarkerView and, for each highlighted entry, writes the y value
 * as text before the base class refresh runs.
 */
package com.tellarix.thirtythreeand.widget.chart;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import com.tellarix.thirtythreeand.R;

/**
 * Chart marker showing the value of the selected point in the layout's tv_content.
 */
public class MPChartMarkerView extends MarkerView {
    private final TextView tvContent;

    public MPChartMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        // Null if the layout has no tv_content; refreshContent then leaves the text untouched.
        tvContent = findViewById(R.id.tv_content);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (tvContent != null) {
            // No formatting is applied, so a y of 12 shows as 12.0.
            tvContent.setText(String.valueOf(e.getY()));
        }
        super.refreshContent(e, highlight);
    }
}
