/*
 * Sets up an MPAndroidChart LineChart to show a single smoothed, filled line against the right Y
 * axis, with X labels taken from a string list. setLineChart is the entry point: it sets chart
 * flags and zoom, then calls setYAxis, setXAxis and setLinesChartData in that order, and finally
 * sets offsets and the animation. setLinesChartData builds the data set, attaches the marker view
 * and value formatting, then limits the visible window to about six points and scrolls to the end.
 */
package com.tellarix.thirtythreeand.widget.chart;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.utils.LogUtil;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public class LZPBMPChartHelper {

    /**
     * xAxisValues supplies one label per point index, and line1 supplies the Y values; line1 must
     * hold at least one value.
     */
    public static void setLineChart(Context context, LineChart xLineChar, List<String> xAxisValues,
                                    List<Float> line1,  String primary,final boolean isHotmap) {

        List<List<Float>> lineList = new ArrayList<>();
        lineList.add(line1);

        xLineChar.getDescription().setEnabled(false);
        xLineChar.getLegend().setEnabled(false);

        // Only the right axis is shown, and setYAxis styles that axis.
        xLineChar.getAxisRight().setEnabled(true);
        xLineChar.getAxisLeft().setEnabled(false);

        xLineChar.setTouchEnabled(true);

        // 设置拖拽的阻尼摩擦系数, 0-1, 系数越小, 阻尼越大
        xLineChar.setDragDecelerationFrictionCoef(0.9f);
        // enable scaling and dragging
        xLineChar.setDragEnabled(true);
        xLineChar.setScaleEnabled(false);
        // The next zoom targets about six labels per screen; for example, 24 labels give an X
        // factor of 4.
        xLineChar.zoom(1.0F, 1, 0, 0);


        //X轴缩放  以屏幕显示6个数为准
            xLineChar.zoom(xAxisValues.size() / 6f, 1f, 0, 0);

        // if no data have been set
        xLineChar.setNoDataText("暂无数据");


        // The axes are set before the data, because setLinesChartData ends by setting the data and
        // the visible range.
        setYAxis(context, xLineChar, isHotmap);
        setXAxis(context, xLineChar, xAxisValues);
        setLinesChartData(context, xLineChar, lineList,primary,isHotmap,null);

        // Extra space around the plot: 10 left, 30 top, 20 right, 10 bottom.
        xLineChar.setExtraOffsets(10,30,20,10);


        // The line is revealed from left to right over 1500 ms.
        xLineChar.animateX(1500);
    }



    /**
     * Y轴
     *
     * @param context
     * @param xLineChar
     */
    private static void setYAxis(Context context, LineChart xLineChar, final boolean isHotmap) {
        // Despite the variable name, this is the right axis, the one left enabled.
        YAxis leftAxis = xLineChar.getAxisRight();
        //Y轴的数据显示在图表外侧
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        //Y轴文字的颜色
        leftAxis.setTextColor(context.getResources().getColor(R.color.text_787985));
        //Y轴文字的大小
        leftAxis.setTextSize(12f);
        //Y轴的最小值
        leftAxis.setAxisMinimum(-1);

        //显示Y轴
        leftAxis.setDrawAxisLine(true);
        leftAxis.setAxisLineColor(context.getResources().getColor(R.color.line_484A69));
        //设置图表内的网格颜色
        leftAxis.setGridColor(context.getResources().getColor(R.color.line_3A3B4A));
        //设置网格线的宽度
        leftAxis.setGridLineWidth(0.4f);
        // These resets undo the minimum of -1 set above, so both bounds are computed from the
        // data.
        leftAxis.resetAxisMaximum();
        leftAxis.resetAxisMinimum();
        //是否显示Y轴上的刻度
        if (isHotmap) {
            // Labels are switched on only for the hot-map case; otherwise the axis keeps its
            // current label setting.
            leftAxis.setDrawLabels(true);
        }
        //不绘制零线
        leftAxis.setDrawZeroLine(false);
    }



    /**
     * X轴
     *
     * @param context
     * @param xLineChar
     * @param xAxisValues
     */
    private static void setXAxis(Context context, LineChart xLineChar, List<String> xAxisValues) {

        // Turns each X index into the string at that position in xAxisValues.
        StringAxisValueFormatter xAxisFormatter = new StringAxisValueFormatter(xAxisValues);

        XAxis xAxis = xLineChar.getXAxis();

        //X轴文字的位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //不绘制X轴竖网格线
        xAxis.setDrawGridLines(false);

        //X轴显示沿轴的水平线，(X轴的上面的那条线)
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineColor(context.getResources().getColor(R.color.line_484A69));
        // A granularity of 1 keeps labels on whole indices, so each label matches one list entry.
        xAxis.setGranularity(1.0f);
        //X轴数据显示个数
        xAxis.setLabelCount(xAxisValues.size());
        xAxis.setValueFormatter(xAxisFormatter);

        // Keeps the first and last labels inside the chart bounds.
        xAxis.setAvoidFirstLastClipping(true);
        //字体颜色
        xAxis.setTextColor(context.getResources().getColor(R.color.text_787985));
        //设置字体大小
        xAxis.setTextSize(14);

    }




    /**
     * 初始化曲线的数据
     *
     * @param context
     * @param lineChart
     * @param lineList
     */
    private static void setLinesChartData(Context context, LineChart lineChart, List<List<Float>> lineList, String legend, final boolean isHotmap,int []lineColor) {

        List<List<Entry>> xLineData = new ArrayList<List<Entry>>();
        List<Entry> xEntries;
        Entry xEntry;


        for (int i = 0; i < lineList.size(); i++) {
            xEntries = new ArrayList<Entry>();
            // The inner bound comes from the first line, so every line must hold at least that
            // many values or get(j) throws. Each point's X is its index j.
            for (int j = 0; j < lineList.get(0).size(); j++) {
                xEntry = new Entry(j, lineList.get(i).get(j));
                xEntries.add(xEntry);
            }

            xLineData.add(xEntries);
        }


        // xLineData.get(0) requires lineList to hold at least one line.
        LogUtil.d("======数据个数"+xLineData.get(0).size() );

        // 移除已有的数据集
        if (lineChart.getData() != null && lineChart.getData().getDataSetCount() > 0) {
            // Drops the first data set of any earlier data before the new one is built.
            lineChart.getData().removeDataSet(0);
        }


        // 用于装LineDataSet
        List<ILineDataSet> lineDataSets = new ArrayList<>();
        // Only the first line becomes a data set.
        LineDataSet lineDataSet1 = new LineDataSet(xLineData.get(0), "");
        lineDataSet1.setLineWidth(3f);
        //圆点半径
        lineDataSet1.setCircleRadius(4f);
        // 圆点的颜色
        lineDataSet1.setCircleColor(context.getResources().getColor(R.color.line_81CEDC));
        // 设置成false，就不会显示圆点的空心
        lineDataSet1.setDrawCircleHole(false);
        //设置颜色
        lineDataSet1.setColor(context.getResources().getColor(R.color.line_81CEDC));

        lineDataSets.add(lineDataSet1);

        // 设置高亮光线是否显示true为显示
        lineDataSet1.setHighlightEnabled(true);
        lineDataSet1.setHighLightColor(context.getResources().getColor(R.color.line_595B82));
        //高亮线设为虚线
        lineDataSet1.enableDashedHighlightLine(10, 5, 0);
        //光线宽度
        lineDataSet1.setHighlightLineWidth(1);
        // Settings made on lineDataSet1 after this still apply, because LineData holds a reference
        // to the same object.
        LineData lineData = new LineData(lineDataSets);

        // 填充曲线下方的区域
        lineDataSet1.setDrawFilled(true);
        // 填充透明度(0 - 255) 数值越小，颜色越透明
        lineDataSet1.setFillAlpha(50);
        //如果手机版本支持，填充渐变图，否则填充颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // On API 18 and up the area under the line is filled with the shape_line_chart
            // drawable; older versions get a flat colour at alpha 50.
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.shape_line_chart);
            lineDataSet1.setFillDrawable(drawable);
        } else {
            lineDataSet1.setFillColor(context.getResources().getColor(R.color.line_81CEDC));
        }

        // Draws a smooth curve through the points instead of straight segments.
        lineDataSet1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

        // The marker view is shown over the point the user highlights.
        MPChartMarkerView mv = new MPChartMarkerView(lineChart.getContext(), R.layout.custom_marker_view);
        mv.setChartView(lineChart);
        lineChart.setMarker(mv);


        if (isHotmap) {
            // 显示各点的数值
            lineData.setValueTextSize(13f);
            lineData.setValueTextColor(context.getResources().getColor(R.color.line_81CEDC));
            lineData.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    // Shows one decimal with trailing zeros dropped; for example, 7.0 becomes "7"
                    // and 12.3 stays "12.3".
                    return StringUtils.double2String(value,1);
                }
            });


        } else {
            //否则不显示数值
            lineData.setDrawValues(false);

        }
        //重新更新
        lineChart.setData(lineData);
        // Both notifications make the chart recompute its ranges from the new data before the
        // window is sized.
        lineData.notifyDataChanged();
        lineChart.notifyDataSetChanged();



        // No more than six X units are visible at once; with more points the user drags to see
        // them.
        lineChart.setVisibleXRangeMaximum(6);

        // The minimum window is 5 units, or count-1 for short data; for example, 4 entries give 3,
        // the span from x 0 to 3.
        if(lineData.getEntryCount() >= 6){
            lineChart.setVisibleXRangeMinimum(5);

        }else{
            lineChart.setVisibleXRangeMinimum(lineData.getEntryCount()-1);

        }

        // Scrolls to the last index so the newest points are in view.
        lineChart.moveViewToX(lineData.getEntryCount());

        LogUtil.d("======最终个数"+lineData.getEntryCount() );
    }

}
