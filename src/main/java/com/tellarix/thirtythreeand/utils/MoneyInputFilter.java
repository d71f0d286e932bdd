/*
 * An InputFilter for amounts that takes only digits and a dot, at most one dot and not as the
 * first character, no digit after a lone "0", and at most pointerLength decimals (default 2). It
 * also refuses a value above maxValue (default 10000); returning null accepts a change, and ""
 * refuses it.
 */
package com.tellarix.thirtythreeand.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Describe: 输入框金额限制
 */
public class MoneyInputFilter implements InputFilter {
    private static final String ZERO = "0";
    private static final String POINTER = ".";
    private int pointerLength = 2;

    private int maxValue = 10000;

    Pattern mPattern = Pattern.compile("([0-9]|\\.)*");
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();
        //验证删除等按键
        if (TextUtils.isEmpty(sourceText)) {
            // Deletions arrive with an empty source, and returning "" lets them go through
            // unchanged.
            return "";
        }
        //验证输入
        Matcher matcher = mPattern.matcher(source);
        //已经输入小数点的情况下，只能输入数字
        if (destText.contains(POINTER)) {
            if (!matcher.matches()) {
                return "";
            } else {
                if (POINTER.equals(source.toString())) {  //只能输入一个小数点
                    return "";
                }
            }
            //验证小数点精度，保证小数点后只能输入两位小数
            int index = destText.indexOf(POINTER);
            // The count includes the dot. For "12.3", index is 2 and length is 2, so "4" is still
            // accepted; for "12.34", length is 3 and further input is refused, wherever the caret
            // is.
            int length = destText.length() - index;
            if (length > pointerLength) {
                return "";
            }
        } else {
            //没有输入小数点的情况下，只能输入小数点和数字，但首位不能输入小数点和 0
            if (!matcher.matches()) {
                return "";
            } else {
                if (POINTER.equals(sourceText) && TextUtils.isEmpty(destText)) {
                    return "";
                }
                if (!POINTER.equals(sourceText) && ZERO.equals(destText)) {
                    return "";
                }
            }
        }

        double sumText;
        try {
            // The value is checked as dest followed by source, so "9999" plus "9" gives 99999,
            // which is over 10000.
            sumText = Double.parseDouble(destText + sourceText);
        } catch (NumberFormatException e) {
            return "";
        }
        if (sumText > maxValue) {
            // For a plain insertion dstart equals dend, so this empty subsequence drops the typed
            // text.
            return dest.subSequence(dstart, dend);
        }

        //验证通过，不需要修改
        return null;
    }

    public void setDecimalLength(int length) {
        pointerLength = length;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

}
