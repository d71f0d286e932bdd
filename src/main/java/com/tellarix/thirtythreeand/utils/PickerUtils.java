/*
 * Builds the app's option pickers and a date-shift helper. Each picker fills the OptionsPickerView
 * columns first, then maps the confirmed indexes back to a value in its selection callback; the
 * birthday picker derives the year from the index, since its year list runs downward from the
 * current year. getDateStr works on "yyyy-MM-dd" text in the China locale.
 */
package com.tellarix.thirtythreeand.utils;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.tellarix.thirtythreeand.utils.picker.OptionsPickerBuilder;
import com.tellarix.thirtythreeand.utils.picker.OptionsPickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class PickerUtils {

    public interface OnSelectedListener {
        /** index: the chosen entry; subIndex: always 0 for a single column. */
        void onSelectd(int index, int subIndex);
    }

    /**
     * The day dayAddNum days after day, both "yyyy-MM-dd". An unparsable day counts from today.
     */
    public static String getDateStr(String day, int dayAddNum) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        try {
            // A null day makes parse throw NullPointerException, caught beside ParseException, so
            // the calendar keeps the current time and the shift counts from today.
            calendar.setTime(sdf.parse(day));
        } catch (ParseException | NullPointerException e) {
            LogUtil.d("getDateStr: bad day " + day);
        }
        // Calendar carries over month and year ends and accepts negative counts; e.g. day 28 of a
        // 30-day month plus 5 gives day 3 of the next month.
        calendar.add(Calendar.DAY_OF_MONTH, dayAddNum);
        return sdf.format(calendar.getTime());
    }

    /** A one-column picker over list; confirming reports the chosen index. */
    public static void showSinglPickers(Context context, List<String> list, final OnSelectedListener listener) {
        OptionsPickerView<String> picker = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (listener != null) {
                    // The second value is fixed at 0 because this picker has one column.
                    listener.onSelectd(options1, 0);
                }
            }
        }).setContentTextSize(18).build();
        picker.setPicker(list, null);
        picker.show();
    }

    /**
     * Year, month and day columns (this year back to 100 years ago); confirming reports that day
     * at midnight.
     */
    public static void showBirthdayPicker(Context context, final OnTimeSelectListener listener) {
        final int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        List<String> years = new ArrayList<>();
        List<List<String>> months = new ArrayList<>();
        List<List<List<String>>> days = new ArrayList<>();
        // 101 years: index 0 is thisYear and index 100 is thisYear - 100, which the callback
        // relies on.
        for (int y = thisYear; y >= thisYear - 100; y--) {
            years.add(y + "年");
            List<String> ms = new ArrayList<>();
            List<List<String>> ds = new ArrayList<>();
            for (int m = 1; m <= 12; m++) {
                ms.add(m + "月");
                Calendar c = Calendar.getInstance();
                // clear() resets every field before the set, so the day count below is taken for
                // exactly this year and month.
                c.clear();
                c.set(y, m - 1, 1);
                List<String> d = new ArrayList<>();
                // getActualMaximum gives the real month length, e.g. 29 entries for February of a
                // leap year and 28 otherwise.
                for (int i = 1; i <= c.getActualMaximum(Calendar.DAY_OF_MONTH); i++) {
                    d.add(i + "日");
                }
                ds.add(d);
            }
            months.add(ms);
            days.add(ds);
        }
        OptionsPickerView<String> picker = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                Calendar c = Calendar.getInstance();
                c.clear();
                // options1 counts years back from thisYear, options2 is already the zero-based
                // month Calendar expects, and options3 is the day minus 1; e.g. 2, 1, 27 gives day
                // 28 of February two years before thisYear, at midnight after clear().
                c.set(thisYear - options1, options2, options3 + 1);
                if (listener != null) {
                    listener.onTimeSelect(c.getTime(), v);
                }
            }
        }).setContentTextSize(18).build();
        picker.setPicker(years, months, days);
        picker.show();
    }
}
