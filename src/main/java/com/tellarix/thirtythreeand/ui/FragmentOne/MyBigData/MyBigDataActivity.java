/*
 * Shows per-user statistics as four progress bars, a count text and a four-bar chart, and lets the
 * user switch between three buckets of the same data. initView configures the chart, shows a
 * loader and asks OnePrester for the data using the uid stored in SpUtils. Either
 * onGetMyBigDataSuccess or onError hides the loader. The response is kept in bean and the selected
 * bucket in type. getDateView reads both to set the bars and the count, then calls initdate, which
 * rebuilds the chart entries through showBarChart. Tab clicks change type and redraw from the
 * stored bean without making a new request.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyBigData;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.OnePrester;
import com.tellarix.thirtythreeand.utils.SpUtils;
import com.tellarix.thirtythreeand.utils.ToastUtil;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 我的大数据
 */
public class MyBigDataActivity extends BaseActivity implements IMyBigDataViewer {
    //柱状图
    private BarChart barChart;
    /**
     * These axis and legend references are captured in initBarChart and reused by showBarChart, so
     * initBarChart must run before any data is drawn.
     */
    private XAxis xAxis;                //X轴
    private YAxis leftAxis;              //左Y轴
    private YAxis rightAxis;            //右Y轴
    private Legend legend;              //图例
    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.progress1)
    ProgressBar progress1;
    @BindView(R.id.progress2)
    ProgressBar progress2;
    @BindView(R.id.progress3)
    ProgressBar progress3;
    @BindView(R.id.progress4)
    ProgressBar progress4;
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.tv_three)
    TextView tv_three;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_munber)
    TextView tv_munber;
    private LimitLine limitLine;
    /**
     * Last non-null response; it stays null until the first success, and getDateView and initdate
     * do nothing while it is null.
     */
    private MyBigDataBean bean;
    /**
     * Read from SpUtils in initView, falling back to an empty string when nothing is stored under
     * uid.
     */
    private String uid;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_mybigdata;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the BindView fields and the OnClick handler to the views of this activity's
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        setStatusBarTransparent(false);
        getWindow().setNavigationBarColor(Color.parseColor("#FFFFFF"));
        uid = SpUtils.getString("uid", "");
        // The chart is looked up directly rather than bound, and it is configured before the
        // request is sent, so xAxis and the Y axes are set by the time showBarChart uses them.
        barChart = (BarChart) findViewById(R.id.chart_control_room);
        initBarChart(barChart);
        // Both callbacks, success and error, hide this loader.
        showLoading();
        OnePrester.getInstance().getMyBigData(uid, this);
    }

    @Override
    public void onGetMyBigDataSuccess(MyBigDataBean response) {
        hideLoading();
        // A null response hides the loader but leaves the previous bean and all views unchanged.
        if (response != null) {
            bean = response;
            getDateView();
        }
    }

    /**
     * Selected bucket: 1 reads getZong, 2 reads getYue and 3 reads getZhou. The tab clicks set it
     * (tv_one 1, tv_two 2, tv_three 3), and it starts at 1.
     */
    int type = 1;

    /**
     * Fills the four progress bars, the count and the chart for the bucket chosen by type. It
     * reads bean directly and does nothing until a response has been stored.
     */
    private void getDateView() {
        if (bean == null) {
            return;
        }
        // Collects the four values only so that, once sorted, the largest sits at index 3.
        List<Integer> lil = new ArrayList<>();
        if (type == 1) {
            // The cast to int drops any fractional part before the values are scaled.
            int tuijian = (int) bean.getZong().getTuijian();
            int like_me = (int) bean.getZong().getLike_me();
            int me_like = (int) bean.getZong().getMe_like();
            int me_jujue = (int) bean.getZong().getMe_jujue();
            lil.add(tuijian);
            lil.add(like_me);
            lil.add(me_like);
            lil.add(me_jujue);

            Collections.sort(lil);
            // After the ascending sort of four elements, index 3 holds the maximum.
            int max=lil.get(3);
            // 进度按最大值折算到 0~40
            if (tuijian == 0) {
                progress1.setProgress(0);
            } else {
                progress1.setProgress((tuijian*40) / max);
            }
            if (like_me == 0) {
                progress2.setProgress(0);
            } else {
                progress2.setProgress((like_me*40) /max);
            }
            if (me_like == 0) {
                progress3.setProgress(0);
            } else {
                progress3.setProgress((me_like*40) / max);
            }
            if (me_jujue == 0) {
                progress4.setProgress(0);
            } else {
                progress4.setProgress((me_jujue*40) / max);
            }
            // initdate later sets this same text again from the same bucket.
            tv_munber.setText(bean.getZong().getCount());
        } else if (type == 2) {
            int tuijian = (int) bean.getYue().getTuijian();
            int like_me = (int) bean.getYue().getLike_me();
            int me_like = (int) bean.getYue().getMe_like();
            int me_jujue2 = (int) bean.getYue().getMe_jujue();
            lil.add(tuijian);
            lil.add(like_me);
            lil.add(me_like);
            lil.add(me_jujue2);

            Collections.sort(lil);
            int max=lil.get(3);
            if (tuijian == 0) {
                progress1.setProgress(0);
            } else {
                progress1.setProgress((tuijian*40)/max);
            }
            if (like_me == 0) {
                progress2.setProgress(0);
            } else {
                progress2.setProgress((like_me*40) / max);
            }
            if (me_like == 0) {
                progress3.setProgress(0);
            } else {
                progress3.setProgress((me_like*40) / max);
            }
            if (me_jujue2 == 0) {
                progress4.setProgress(0);
            } else {
                progress4.setProgress((me_jujue2*40) / max);
            }
            tv_munber.setText(bean.getYue().getCount());
        } else if (type == 3) {
            int tuijian = (int) bean.getZhou().getTuijian();
            int like_me = (int) bean.getZhou().getLike_me();
            int me_like = (int) bean.getZhou().getMe_like();
            int me_jujue1 = (int) bean.getZhou().getMe_jujue();
            lil.add(tuijian);
            lil.add(like_me);
            lil.add(me_like);
            lil.add(me_jujue1);

            Collections.sort(lil);
            int max=lil.get(3);
            if (tuijian == 0) {
                progress1.setProgress(0);
            } else {
                progress1.setProgress((tuijian*40)/max);
            }
            if (like_me == 0) {
                progress2.setProgress(0);
            } else {
                progress2.setProgress((like_me*40) / max);
            }
            if (me_like == 0) {
                progress3.setProgress(0);
            } else {
                progress3.setProgress((me_like*40)/ max);
            }
            if (me_jujue1 == 0) {
                progress4.setProgress(0);
            } else {
                progress4.setProgress((me_jujue1*40) / max);
            }
            tv_munber.setText(bean.getZhou().getCount());
        }
        // Rebuilds the chart for the same bucket once the progress bars are set.
        initdate(type);
    }

    /**
     * Each tab click sets type, clears the other two tabs' backgrounds, highlights itself and
     * redraws from the stored bean. Before the first response arrives, that redraw returns at
     * once. tv_left closes the screen.
     */
    @OnClick({R.id.tv_one, R.id.tv_three, R.id.tv_two, R.id.tv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_one:
                type = 1;
                tv_three.setBackgroundColor(getResources().getColor(R.color.transparent));
                tv_two.setBackgroundColor(getResources().getColor(R.color.transparent));
                tv_one.setBackground(getResources().getDrawable(R.drawable.ashape_wlite_box8r));
                getDateView();
                break;
            case R.id.tv_three:
                type = 3;
                tv_one.setBackgroundColor(getResources().getColor(R.color.transparent));
                tv_two.setBackgroundColor(getResources().getColor(R.color.transparent));
                tv_three.setBackground(getResources().getDrawable(R.drawable.ashape_wlite_box8r));
                getDateView();
                break;
            case R.id.tv_two:
                type = 2;
                tv_three.setBackgroundColor(getResources().getColor(R.color.transparent));
                tv_one.setBackgroundColor(getResources().getColor(R.color.transparent));
                tv_two.setBackground(getResources().getDrawable(R.drawable.ashape_wlite_box8r));
                getDateView();
                break;
            case R.id.tv_left:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Builds four value and label pairs for the bucket in typeInt, always in the order tuijian,
     * like_me, me_like, me_jujue, and passes them to showBarChart. That order fixes each bar's x
     * position from 0 to 3 and, through setColors, its color. A typeInt outside 1 to 3 leaves the
     * chart as it was.
     */
    private void initdate(int typeInt) {
        List<VtDateValueBean> mListBeans;
        mListBeans = new ArrayList<>();
        mListBeans.clear();
        if (typeInt == 1) {
            if (bean != null) {
                MyBigDataBean.ZongBean zongBean = bean.getZong();
                // Only the getZong branch logs the four raw values before charting them.
                Log.i("Application", "getTuijian: " + zongBean.getTuijian());
                Log.i("Application", "getLike_me: " + zongBean.getLike_me());
                Log.i("Application", "getMe_like: " + zongBean.getMe_like());
                Log.i("Application", "getMe_jujue: " + zongBean.getMe_jujue());
                tv_munber.setText(zongBean.getCount());
                mListBeans.add(new VtDateValueBean(zongBean.getTuijian(), "为我推荐"));
                mListBeans.add(new VtDateValueBean(zongBean.getLike_me(), "喜欢我的"));
                mListBeans.add(new VtDateValueBean(zongBean.getMe_like(), "我的好友"));
                mListBeans.add(new VtDateValueBean(zongBean.getMe_jujue(), "我拒绝的"));
                showBarChart(mListBeans, "", getResources().getColor(R.color.colorRed));
            }
        } else if (typeInt == 2) {
            if (bean != null) {
                MyBigDataBean.YueBean yueBean = bean.getYue();
                tv_munber.setText(yueBean.getCount());
                mListBeans.add(new VtDateValueBean(yueBean.getTuijian(), "为我推荐"));
                mListBeans.add(new VtDateValueBean(yueBean.getLike_me(), "喜欢我的"));
                mListBeans.add(new VtDateValueBean(yueBean.getMe_like(), "我的好友"));
                mListBeans.add(new VtDateValueBean(yueBean.getMe_jujue(), "我拒绝的"));
                showBarChart(mListBeans, "", getResources().getColor(R.color.colorRed));
            }
        } else if (typeInt == 3) {
            if (bean != null) {
                MyBigDataBean.ZhouBean zhouBean = bean.getZhou();
                tv_munber.setText(zhouBean.getCount());
                mListBeans.add(new VtDateValueBean(zhouBean.getTuijian(), "为我推荐"));
                mListBeans.add(new VtDateValueBean(zhouBean.getLike_me(), "喜欢我的"));
                mListBeans.add(new VtDateValueBean(zhouBean.getMe_like(), "我的好友"));
                mListBeans.add(new VtDateValueBean(zhouBean.getMe_jujue(), "我拒绝的"));
                showBarChart(mListBeans, "", getResources().getColor(R.color.colorRed));
            }
        }
    }

    /*** 柱状图 */
    private void initBarChart(BarChart barChart) {
        /***图表设置***/
        //背景颜色
        barChart.setBackgroundColor(Color.WHITE);
        //网格
        barChart.setDrawGridBackground(false);
        //背景阴影
        barChart.setDrawBarShadow(false);
        barChart.setHighlightFullBarEnabled(false);
        //显示边框
        barChart.setDrawBorders(false);

        /***XY轴的设置***/
        xAxis = barChart.getXAxis();
        //X轴设置显示位置在底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps x labels on whole indexes, one per bar. The minimum of -0.5 leaves
        // half a slot before the bar at x 0, and a label count of 4 matches the four entries.
        xAxis.setGranularity(1f);
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setLabelCount(4);
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis = barChart.getAxisLeft();
        rightAxis = barChart.getAxisRight();
        leftAxis.setAxisMinimum(0f);
        rightAxis.setAxisMinimum(0f);
        //保证Y轴从0开始，不然会上移一点
        leftAxis.setTextColor(getResources().getColor(R.color.transparent));
        rightAxis.setTextColor(getResources().getColor(R.color.transparent));

        /***图例 标签 设置***/
        legend = barChart.getLegend();
        //设置显示类型，LINE CIRCLE SQUARE EMPTY 等等 多种方式，查看LegendForm 即可
        legend.setForm(Legend.LegendForm.LINE);
        legend.setTextSize(0f);
        //显示位置 左下方
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        //是否绘制在图表里面
        legend.setDrawInside(false);
        legend.setTextColor(getResources().getColor(R.color.transparent));

        legend.setEnabled(false);

        //设置描述
        Description description1 = new Description();

        description1.setEnabled(false);

        //设置描述文字颜色
        description1.setTextColor(getResources().getColor(R.color.transparent));
        barChart.setDescription(description1);
    }

    /**
     * The same four color resources, in the same order, that showBarChart passes to setColors.
     */
    public static final int[] LINE_COLORS = {
            R.color.text_45, R.color.text_80, R.color.text_100, R.color.text_dz
    };

    /***加载柱状图 */
    public void showBarChart(final List<VtDateValueBean
                                     > dateValueList, String name, int color) {
        /***XY轴的设置 */
        // X轴显示对应条目的名称
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axisBase) {
                // Maps an axis position back to an entry label. The modulo keeps the index inside
                // the list, so with four entries a value of 5 reads label 1. The cast truncates
                // toward zero, so -0.5 becomes 0 and shows the first label.
                int index = (int) v % dateValueList.size();
                return dateValueList.get(index).getsYearMonth();
            }
        });

        // Right-axis values are shown as whole numbers, so 3.7 reads as 3; initBarChart already
        // made this text transparent.
        rightAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axisBase) {
                int ivalue = (int) v;
                return ivalue + "";
            }
        });

        //设置数据
        List<BarEntry> dataList = new ArrayList<>();
        // Each value becomes an entry whose x is its list index, which is what the label formatter
        // above maps back to a name.
        for (int i = 0; i < dateValueList.size(); i++) {
            VtDateValueBean dateValue = dateValueList.get(i);
            dataList.add(new BarEntry(i, (float) dateValue.getfValue()));
        }
        BarDataSet barDataSet = new BarDataSet(dataList, name);
        initBarDataSet(barDataSet, color);
        // Applied after initBarDataSet, so this list of one color per entry, in order, takes the
        // place of the single color set there.
        barDataSet.setColors(getResources().getColor(R.color.text_45), getResources().getColor(R.color.text_80),
                getResources().getColor(R.color.text_100), getResources().getColor(R.color.text_dz));
        BarData barDatas = new BarData(barDataSet);
        // Each bar takes 0.2 of the one-unit spacing between x positions.
        barDatas.setBarWidth(0.2f);
        //往控件设置数据
        barChart.setData(barDatas);
        barChart.invalidate();
    }

    /***设置柱子样式 */
    private void initBarDataSet(BarDataSet barDataSet, int color) {
        barDataSet.setColor(color);
        //图例线宽
        barDataSet.setFormLineWidth(1f);
        //图例 标签 设置
        barDataSet.setFormSize(15.f);
        //是否绘制显示柱子的值
        barDataSet.setDrawValues(false);
    }

    /**
     * Hides the loader and shows the server message; bean and the views keep whatever they last
     * showed.
     */
    @Override
    public void onError(int code, String msg) {
        hideLoading();
        ToastUtil.showCustomToast(msg);
    }

    /*** 模型 */
    public static class VtDateValueBean {
        private double fValue;
        private String sYearMonth;

        public VtDateValueBean(double fValue, String sYearMonth) {
            this.fValue = fValue;
            this.sYearMonth = sYearMonth;
        }

        public double getfValue() {
            return fValue;
        }

        public void setfValue(double fValue) {
            this.fValue = fValue;
        }

        public String getsYearMonth() {
            return sYearMonth;
        }

        public void setsYearMonth(String sYearMonth) {
            this.sYearMonth = sYearMonth;
        }
    }
}
