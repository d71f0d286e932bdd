package com.tellarix.thirtythreeand.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DataString {

    /** Today as "yyyy-MM-dd" (the form PickerUtils.getDateStr reads). */
    public static String StringData() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }
}
