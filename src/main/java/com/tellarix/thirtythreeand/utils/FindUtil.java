package com.tellarix.thirtythreeand.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

public class FindUtil {

    /**
     * Colours every occurrence of keyword in text. Matching runs on the lower-cased copies
     * (lowerText is text lower-cased, keyword is expected lower-cased too), so case is ignored.
     */
    public static SpannableString findSearch(int color, String text, String lowerText, String keyword) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        if (TextUtils.isEmpty(keyword) || lowerText == null || lowerText.length() != span.length()) {
            return span;
        }
        String key = keyword.toLowerCase();
        int from = 0;
        int index;
        while ((index = lowerText.indexOf(key, from)) >= 0) {
            span.setSpan(new ForegroundColorSpan(color), index, index + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            from = index + key.length();
        }
        return span;
    }
}
