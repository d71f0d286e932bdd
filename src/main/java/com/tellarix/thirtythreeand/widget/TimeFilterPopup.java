/*
 * Shows a bottom popup with two pairs of wheels for a start and an end time; the first wheel of
 * each pair runs 00–23 and the second 00–59. The constructor inflates pop_time_filter, binds the
 * views through ButterKnife, styles all four wheels and fills each pair through setSolar. On
 * confirm, onClick reads the wheel positions, shows a toast for a start that is not strictly
 * before the end, and otherwise passes both times as two-digit "HH:mm" strings to
 * OnTimeComfirmListener. Without that listener, confirm does nothing. Only cancel dismisses the
 * popup.
 */
package com.tellarix.thirtythreeand.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.tellarix.thirtythreeand.R;

import java.text.DecimalFormat;
import java.util.Calendar;

public class TimeFilterPopup {

    @BindView(R.id.wv_start_year)
    WheelView wvStartYear;
    @BindView(R.id.wv_start_day)
    WheelView wvStartDay;
    @BindView(R.id.wv_end_year)
    WheelView wvEndYear;
    @BindView(R.id.wv_end_day)
    WheelView wvEndDay;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_comfirm)
    TextView tvComfirm;

    private PopupWindow popupWindow;
    private Context context;
    private OnTimeComfirmListener onTimeComfirmListener;
    /**
     * Range bounds for the wheel adapters: a wheel index i maps to the range start plus i.
     */
    private int startYear = 0, endYear = 23, startDay = 0, endDay = 59;

    public void hidePopup(){
        // Safe before construction finishes, or if the popup was never built.
        if (popupWindow!=null)
            popupWindow.dismiss();
    }

    public TimeFilterPopup(final Context context) {
        this.context = context;
        View popView = LayoutInflater.from(context).inflate(R.layout.pop_time_filter, null);
        // Must run before initWheelView, because the wheel fields stay null until binding.
        ButterKnife.bind(this, popView);
        // Sized to fill the screen; the background drawable lets outside touches reach the popup
        // on older Android versions.
        popupWindow = new MyPopupWindow(popView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(context.getResources().getColor(R.color.colorPopBg1));
        popupWindow.setBackgroundDrawable(dw);
        initWheelView(wvStartYear);
        initWheelView(wvStartDay);
        initWheelView(wvEndYear);
        initWheelView(wvEndDay);


        Calendar calendar = Calendar.getInstance();
        // These values are stored in the fields, but setSolar positions every wheel at index 0, so
        // the popup always opens at 00:00.
        currentYear = calendar.get(Calendar.HOUR);
        currentDay = calendar.get(Calendar.MINUTE);
        setSolar(currentYear, currentDay, wvStartYear, wvStartDay);
        setSolar(currentYear, currentDay, wvEndYear, wvEndDay);

    }

    private int currentYear, currentDay;

    /**
     * Applies the same label, colours, size and spacing to every wheel.
     */
    public void initWheelView(WheelView wheelView) {
        wheelView.setLabel("");
        wheelView.setTextColorCenter(context.getResources().getColor(R.color.colorPageTitle));
        wheelView.setTextSize(14);
        wheelView.setDividerColor(context.getResources().getColor(R.color.colorWhite));
        wheelView.setLineSpacingMultiplier(2.5f);
        wheelView.setTypeface(Typeface.DEFAULT);
    }

    public void setOnTimeComfirmListener(OnTimeComfirmListener onTimeComfirmListener) {
        this.onTimeComfirmListener = onTimeComfirmListener;
    }

    private OnTimeInMillisComfirmListener onTimeInMillisComfirmListener;

    public void setOnTimeInMillisComfirmListener(OnTimeInMillisComfirmListener onTimeInMillisComfirmListener) {
        this.onTimeInMillisComfirmListener = onTimeInMillisComfirmListener;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_comfirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                popupWindow.dismiss();
                break;
            case R.id.tv_comfirm:
                // Example: start wheels at indices 9 and 45 give startY 9 and startH 45.
                int startY = startYear + wvStartYear.getCurrentItem();
                int startH = startDay + wvStartDay.getCurrentItem();
                // The end wheels reuse the start offsets, since both pairs share the same
                // minimums.
                int endY = startYear + wvEndYear.getCurrentItem();
                int endH = startDay + wvEndDay.getCurrentItem();


                if (onTimeComfirmListener != null) {
                    // Example: 10:00 to 10:00 is rejected by the second check, while 09:45 to
                    // 10:00 passes.
                    if (startY > endY) {
                        Toast.makeText(context, "起始时间不能大于结束时间", Toast.LENGTH_LONG).show();
                        return;
                    } else if (startY == endY && !(startH < endH)) {
                        Toast.makeText(context, "起始时间不能大于等于结束时间", Toast.LENGTH_LONG).show();
                        return;
                    }

                    // Pads single digits, so 9 becomes "09" and the result reads like "09:45".
                    DecimalFormat df = new DecimalFormat("00");
                    String sYear = df.format(startY);
                    String sHour = df.format(startH);
                    String eYear = df.format(endY);
                    String eHour = df.format(endH);





                    onTimeComfirmListener.onTimeComfirm(sYear + ":" + sHour, eYear + ":" + eHour);
                }
                break;
        }
    }

    public void show(View v) {
        // Anchors the popup to the bottom of the window that holds v.
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }


    /**
     * Gives each wheel a fresh adapter and sets its current item to index 0 (value 00). Only the
     * first parameter is kept, in currentYear.
     */
    private void setSolar(int year, int day, WheelView startYear, WheelView startDay) {
        currentYear = year;
        DataAdapter yearAdapter = new DataAdapter(this.startYear, this.endYear, "");
        DataAdapter daysAdapter = new DataAdapter(this.startDay, this.endDay, "");
        startYear.setAdapter(yearAdapter);
        startDay.setAdapter(daysAdapter);
        startYear.setCurrentItem(this.startYear);
        startDay.setCurrentItem(this.startDay);

        startYear.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {


                index = TimeFilterPopup.this.startYear + index;
            }
        });


    }

    public interface OnTimeInMillisComfirmListener {
        void onTimeInMillisComfirm(long startTimeInMillis, long endTimeInMillis);
    }

    public interface OnTimeComfirmListener {
        void onTimeComfirm(String startTime, String endTime);
    }

    /**
     * Serves wheel items as zero-padded numbers with the label appended. Example with minValue 0:
     * index 5 gives "05" and index 12 gives "12". An out-of-range index returns the integer 0.
     */
    public class DataAdapter implements WheelAdapter {
        private int minValue;
        private int maxValue;
        private String lable;

        public DataAdapter(int minValue, int maxValue, String lable) {
            this.minValue = minValue;
            this.maxValue = maxValue;
            this.lable = lable;
        }

        @Override
        public Object getItem(int index) {
            if (index >= 0 && index < getItemsCount()) {
                int value = minValue + index;
                if (value >= 10) {
                    return value + lable;
                } else {
                    return "0" + value + lable;
                }
            }
            return 0;
        }

        @Override
        public int getItemsCount() {
            // Inclusive range, so 0..23 gives 24 items and 0..59 gives 60.
            return maxValue - minValue + 1;
        }

        @Override
        public int indexOf(Object o) {

            try {
                // Expects an Integer value. Anything else, including the String items from
                // getItem, throws ClassCastException, which is caught, and returns -1.
                int i = (int) o;
                return i - minValue;
            } catch (Exception e) {
                return -1;
            }

        }
    }


}
