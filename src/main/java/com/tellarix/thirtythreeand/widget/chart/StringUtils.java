/*
 * Turns a number into a string with at most a given number of decimals, without grouping
 * separators and without trailing fractional zeros. The overload with a Double returns a
 * caller-given text for null.
 */
package com.tellarix.thirtythreeand.widget.chart;

import java.text.NumberFormat;

public class StringUtils {

    public static String double2String(double value, int fraction){
        // Uses the default locale's number format, so the decimal separator follows that locale.
        NumberFormat instance = NumberFormat.getNumberInstance();
        instance.setMaximumFractionDigits(fraction);
        instance.setGroupingUsed(false);
        String result = instance.format(value);
        // Only a "." separator enters the trimming branch; other separators return the formatted
        // text as is. For example, 3.14159 with 2 digits gives "3.14".
        if (result.contains(".")) {
            String substring = result.split("\\.")[0];
            String subFactionTemp = result.split("\\.")[1];

            int length = subFactionTemp.length();
            int endIndex = 0;
            // 去掉小数部分末尾的0
            for (int i = length; i > 0; i--) {
                String substring1 = subFactionTemp.substring(i - 1, i);
                if (!substring1.equals("0")) {
                    endIndex = i;
                    break;
                }
            }
            // An endIndex of 0 means every fractional digit was zero, so only the integer part is
            // returned; for example, "5.00" becomes "5".
            if (endIndex == 0) {
                return substring;
            }
            return substring + "." + subFactionTemp.substring(0, endIndex);
        } else {
            return result;
        }
    }

    /**
     * A null value returns errorDes instead of formatting.
     */
    public static String double2String(Double value, int fraction, String errorDes){
        if(value == null){
            return errorDes;
        }else {
            return double2String(value,fraction);
        }
    }

}
