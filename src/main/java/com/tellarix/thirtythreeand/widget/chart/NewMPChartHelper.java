/*
 * Sets up MPAndroidChart charts in two styles. setLineChart draws two thin lines against the left
 * Y axis, which is fixed to the range 4 to 5.1, with colours from LINE_COLORS and X labels from a
 * string list; it calls setYAxis, setXAxis and setLinesChartData in that order. setPieChart styles
 * a PieChart and its legend, then setPieChartData turns a label-to-value map into slices coloured
 * from the given array. The colour arrays are public for callers to pass in or for index lookups.
 */
package com.tellarix.thirtythreeand.widget.chart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.utils.LogUtil;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NewMPChartHelper {

    /**
     * Eight RGB colours that callers can pass as pieColors.
     */
    public static final int []PIE_COLORS={
            Color.rgb(181, 194, 202), Color.rgb(129, 216, 200), Color.rgb(241, 214, 145),
            Color.rgb(108, 176, 223), Color.rgb(195, 221, 155), Color.rgb(251, 215, 191),
            Color.rgb(237, 189, 189), Color.rgb(172, 217, 243)
    };


    /**
     * Colour resource ids, one per line, used by index; setLineChart passes them, so at most two
     * lines can be coloured.
     */
    public static final int []LINE_COLORS={
            R.color.text_45, R.color.text_80
    };

    /**
     * Colour resource ids chosen by the type string as Integer.parseInt(type) - 1, so only types
     * "1" to "4" map to an entry.
     */
    public static final int []Circle_LINE_COLORS={
            R.color.circle_45,R.color.circle_80,R.color.circle_100,R.color.circle_dz
    };


    /**
     * line1 and line2 become data sets 0 and 1, each plotted at X index 0, 1, 2 and so on, with
     * labels from xAxisValues.
     */
    public static void setLineChart(Context context, LineChart xLineChar, List<String> xAxisValues,
                                    List<Float> line1, List<Float> line2,String primary, boolean isHotmap) {

        List<List<Float>> lineList = new ArrayList<>();
        lineList.add(line1);
        lineList.add(line2);

        xLineChar.getDescription().setEnabled(false);
        xLineChar.getLegend().setEnabled(false);

        // Only the left axis is shown, and setYAxis styles it.
        xLineChar.getAxisRight().setEnabled(false);
        xLineChar.getAxisLeft().setEnabled(true);

        xLineChar.setTouchEnabled(true);


        // 设置拖拽的阻尼摩擦系数, 0-1, 系数越小, 阻尼越大
        xLineChar.setDragDecelerationFrictionCoef(0.9f);
        // enable scaling and dragging
        xLineChar.setDragEnabled(true);
        xLineChar.setScaleEnabled(false);

        //X轴缩放  以屏幕显示4个数为准
            xLineChar.zoom(0, 1f, 0, 0);
            // Targets about four labels per screen; for example, 12 labels give an X factor of 3.
            xLineChar.zoom(xAxisValues.size() / 4f, 1f, 0, 0);

        // The axes are set first, then the data, then the offsets and the animation.
        setYAxis(context, xLineChar, isHotmap);
        setXAxis(context, xLineChar, xAxisValues);
        setLinesChartData(context, xLineChar, lineList,primary,isHotmap,LINE_COLORS);


        // No extra margin around the plot.
        xLineChar.setExtraOffsets(0,0,0,0);


        xLineChar.animateX(1500);
    }

    private static void setYAxis(Context context, LineChart xLineChar, final boolean isHotmap) {
        YAxis leftAxis = xLineChar.getAxisLeft();
        //Y轴的数据显示在图表外侧
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        //Y轴文字的颜色
        leftAxis.setTextColor(context.getResources().getColor(R.color.text_787985));
        //Y轴文字的大小
        leftAxis.setTextSize(9f);
        // This minimum is later replaced by 4, the last call that sets it.
        leftAxis.setAxisMinimum(0);

        //显示Y轴
        leftAxis.setDrawAxisLine(true);
        leftAxis.setAxisLineWidth(1f);
        // The axis line is transparent, so only the grid lines mark the Y levels.
        leftAxis.setAxisLineColor(context.getResources().getColor(R.color.transparent));
        //显示X轴沿轴的水平网格线，也就是Y轴的横向的网格线
        leftAxis.setDrawGridLines(true);

        //设置图表内的网格颜色
        leftAxis.setGridColor(context.getResources().getColor(R.color.color1A000000));
        //设置网格线的宽度
        leftAxis.setGridLineWidth(0.4f);
        //是否显示Y轴上的刻度
        if (isHotmap) {
            // Labels are switched on only for the hot-map case; otherwise the axis keeps its
            // current label setting.
            leftAxis.setDrawLabels(true);
        }

        //绘制零线
        leftAxis.setDrawZeroLine(true);
        leftAxis.setAxisMinimum(0);
        // The final range is 4 to 5.1, so values below 4 or above 5.1 fall outside the plot.
        leftAxis.setAxisMaximum(5.1f);
        // Up to about ten labels, not forced, so the library may choose rounder steps.
        leftAxis.setLabelCount(10, false);
        //Y轴的最小值
        leftAxis.setAxisMinimum(4f);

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

        // Borders are turned off; the colour and width only matter if they are turned back on.
        xLineChar.setDrawBorders(false);
        xLineChar.setBorderColor(context.getResources().getColor(R.color.transparent));
        xLineChar.setBorderWidth(1f);

        XAxis xAxis = xLineChar.getXAxis();

        //X轴文字的位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //不绘制X轴竖网格线
        xAxis.setDrawGridLines(false);
        xAxis.setGridColor(context.getResources().getColor(R.color.color1A000000));
        //设置网格线的宽度
        xAxis.setGridLineWidth(0.4f);

        //X轴显示沿轴的水平线，(X轴的上面的那条线)
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineWidth(1f);
        xAxis.setAxisLineColor(context.getResources().getColor(R.color.text_787985));
        // A granularity of 1 keeps labels on whole indices, so each label matches one list entry.
        xAxis.setGranularity(1.0f);
        //X轴数据显示个数  第二个参数false，LabelCount不是强制性的
        xAxis.setLabelCount(xAxisValues.size());
        // This call replaces the count set by the line before: up to eight labels, not forced.
        xAxis.setLabelCount(8, false);
       xAxis.setValueFormatter(xAxisFormatter);

        // Keeps the first and last labels inside the chart bounds.
        xAxis.setAvoidFirstLastClipping(true);
        //字体颜色
        xAxis.setTextColor(context.getResources().getColor(R.color.text_787985));
        //设置字体大小
        xAxis.setTextSize(9);

    }




    /**
     * 初始化曲线的数据
     *
     * @param context
     * @param lineChart
     * @param lineList
     */
    private static void setLinesChartData(Context context, LineChart lineChart, List<List<Float>> lineList,
                                         String type, final boolean isHotmap,int []lineColor) {

        List<List<Entry>> xLineData = new ArrayList<List<Entry>>();
        List<Entry> xEntries;
        Entry xEntry;
        for (int i = 0; i < lineList.size(); i++) {
            xEntries = new ArrayList<Entry>();
            // Each line uses its own length, so the two lines may differ in size.
            for (int j = 0; j < lineList.get(i).size(); j++) {
                xEntry = new Entry(j, lineList.get(i).get(j));
                xEntries.add(xEntry);
            }

            xLineData.add(xEntries);
        }

        // 用于装LineDataSet，一个LineDataSet就是一条线
        List<ILineDataSet> lineDataSets = new ArrayList<>();

        // One LineDataSet per line; lineColor must hold an entry for every line, or lineColor[i]
        // throws.
        for (int i = 0; i < xLineData.size(); i++) {
            LineDataSet lineDataSet = new LineDataSet(xLineData.get(i), "");
// 圆形点的大小
            lineDataSet.setCircleRadius(0f);
            // 圆点的颜色
            lineDataSet.setCircleColor(context.getResources().getColor(R.color.transparent));
            // 设置成false，就不会显示圆点的空心
            lineDataSet.setDrawCircleHole(false);
            lineDataSet.setCircleColorHole(context.getResources().getColor(R.color.transparent));
            //空心圆半径
            lineDataSet.setCircleHoleRadius(0f);
            //线宽
            lineDataSet.setLineWidth(1f);
            //设置颜色
            lineDataSet.setColor(context.getResources().getColor(lineColor[i]));


            LogUtil.d(i+"setFillFormatter:==0000 ");

            // The fill boundary is fixed at 4, the same value as the Y axis minimum set in
            // setYAxis.
            lineDataSet.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    LogUtil.d("getFillLinePosition: "+lineChart.getAxisLeft().getAxisMinimum());
                    return 4f;
                }
            });
            LogUtil.d(i+"setFillFormatter:==1111 ");


            lineDataSets.add(lineDataSet);
        }


        LineData lineData = new LineData(lineDataSets);




        if (isHotmap) {
            // 显示各点的数值
            lineData.setValueTextSize(13f);
            // The value text colour comes from Circle_LINE_COLORS, indexed by type minus 1. A
            // non-numeric type throws NumberFormatException, and a type outside 1 to 4 throws
            // ArrayIndexOutOfBoundsException.
            lineData.setValueTextColor(context.getResources().getColor(Circle_LINE_COLORS[Integer.parseInt(type)-1]));
            lineData.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    // Shows one decimal with trailing zeros dropped.
                    return StringUtils.double2String(value,1);
                }
            });

        } else {
            //否则不显示数值
            lineData.setDrawValues(false);
        }
        lineChart.setData(lineData);
    }








    /**
     * map gives one slice per entry, pieColors colours the slices, isShowLeged toggles the legend
     * and centerText is drawn in the hole.
     */
    public static void setPieChart(Context context,PieChart mChart, Map<String, Float> map,
                                   int[] pieColors, boolean isShowLeged, String centerText) {


        // Slices show the raw map values, not percentages.
        mChart.setUsePercentValues(false);//每块是否显示百分比
        mChart.getDescription().setEnabled(false);
        mChart.setExtraOffsets(0,0,0,0);



        mChart.setCenterText(centerText);
        mChart.setCenterTextSize(30f);
        // 显示中间文字
        mChart.setDrawCenterText(true);

        mChart.setTransparentCircleRadius(30f);

        mChart.setTransparentCircleColor(Color.WHITE);
        //透明圆环透明度
        mChart.setTransparentCircleAlpha(125);

        mChart.setDragDecelerationFrictionCoef(0.9f);//饼图旋转的阻尼系数,范围：0-1
        // The centre hole is white, with a half-transparent white ring of radius setting 30 around
        // it.
        mChart.setHoleColor(context.getResources().getColor(R.color.white));

        // 初始旋转角度
        mChart.setRotationAngle(0);

        // Each slice is labelled with its map key.
        mChart.setDrawEntryLabels(true);

        Legend l = mChart.getLegend();
        // The legend is stacked vertically at the bottom left, outside the pie.
        if(isShowLeged){
            l.setEnabled(true);
            l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
            l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
            l.setOrientation(Legend.LegendOrientation.VERTICAL);
            l.setDrawInside(false);
            l.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);  //图例指示从左到右方向

            l.setXEntrySpace(7f);
            l.setYEntrySpace(10f);
            l.setYOffset(10f);
            l.setXOffset(10f);
            l.setTextColor(Color.parseColor("#a1a1a1"));
            l.setTextSize(13f);
        }else{
            l.setEnabled(false);
        }

        // Data is set before the animation so the animation has slices to reveal.
        setPieChartData(context,mChart, map,pieColors);
        mChart.animateX(1500, Easing.EasingOption.EaseInOutQuad);
    }

    private static void setPieChartData(Context context,PieChart mChart, Map<String, Float> map, int[] pieColors) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        // Slices follow the map's iteration order, and colours are matched to slices in that
        // order. Every value must be non-null, since toString is called on it.
        for (Map.Entry<String, Float> stringFloatEntry : map.entrySet()) {
            entries.add(new PieEntry(Float.valueOf(stringFloatEntry.getValue().toString()), stringFloatEntry.getKey().toString()));
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        //块之间的间隙
        dataSet.setSliceSpace(0f);

        //选中高亮部分飞出的块距离
        dataSet.setSelectionShift(10f);

        //指示线起点偏移
        dataSet.setValueLinePart1OffsetPercentage(0f);
        //不显示值
        dataSet.setDrawValues(false);

        dataSet.setValueTextSize(14f);
        dataSet.setValueTextColor(Color.RED);

        dataSet.setValueTypeface(Typeface.DEFAULT_BOLD);


        dataSet.setColors(pieColors);
        // This replaces the 0 offset set above, so the value lines start at 105.
        dataSet.setValueLinePart1OffsetPercentage(105.0f);
        dataSet.setValueLinePart1Length(0.5f);
        dataSet.setValueLinePart2Length(0.3f);
        dataSet.setValueLineColor(context.getResources().getColor(R.color.text_565768));

        // Value labels go outside the slices, joined by value lines of the two part lengths above.
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);//设置饼状Item块外部

        PieData data = new PieData(dataSet);
        data.setValueTextSize(14f);
        data.setValueTextColor(Color.YELLOW);

        mChart.setData(data);

        // undo all highlights
        mChart.highlightValues(null);
        // Forces a redraw with the new data.
        mChart.invalidate();

    }
}
