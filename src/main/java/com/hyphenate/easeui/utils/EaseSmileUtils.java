/*
 * Wraps the text in a Spannable and, for each emoji text in EMOJI_TEXTS, places an ImageSpan of
 * the matching drawable over every occurrence. The characters themselves are left unchanged, so
 * the indices found in s stay valid while spans are added.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.style.ImageSpan;

import androidx.core.content.ContextCompat;

import com.hyphenate.easeui.R;

/**
 * Turns emoji texts like "[:D]" into their pictures.
 */
public class EaseSmileUtils {
    public static final String[] EMOJI_TEXTS = {"[):]", "[:D]", "[;)]", "[:-o]", "[:p]", "[(H)]", "[:@]", "[(YL)]", "[(YJ)]", "[(LH)]", "[(KL)]", "[(WZ)]", "[(SD)]", "[(KI)]", "[:s]", "[:$]", "[:(]", "[:'(]", "[:|]", "[(a)]", "[8o|]", "[8-|]", "[+o(]", "[<o)]", "[|-)]", "[*-)]", "[:-#]", "[:-*]", "[^o)]", "[8-)]", "[(|)]", "[(u)]", "[(S)]", "[(*)]", "[(#)]", "[(R)]", "[({)]", "[(})]", "[(k)]", "[(F)]", "[(W)]", "[(D)]"};
    /**
     * Parallel to EMOJI_TEXTS: entry i draws EMOJI_TEXTS[i], and both arrays hold 42 entries that
     * must stay in step.
     */
    public static final int[] EMOJI_ICONS = {R.drawable.eee_1, R.drawable.eee_2, R.drawable.eee_3, R.drawable.eee_4, R.drawable.eee_5, R.drawable.eee_6, R.drawable.eee_7, R.drawable.eee_8, R.drawable.eee_9, R.drawable.eee_10, R.drawable.eee_11, R.drawable.eee_12, R.drawable.eee_13, R.drawable.eee_14, R.drawable.eee_15, R.drawable.eee_16, R.drawable.eee_17, R.drawable.eee_18, R.drawable.eee_19, R.drawable.eee_20, R.drawable.eee_21, R.drawable.eee_22, R.drawable.eee_23, R.drawable.eee_24, R.drawable.eee_25, R.drawable.eee_26, R.drawable.eee_27, R.drawable.eee_28, R.drawable.eee_29, R.drawable.eee_30, R.drawable.eee_31, R.drawable.eee_32, R.drawable.eee_33, R.drawable.eee_34, R.drawable.eee_35, R.drawable.eee_36, R.drawable.eee_37, R.drawable.eee_38, R.drawable.eee_39, R.drawable.eee_40, R.drawable.eee_41, R.drawable.eee_42};

    private static final Spannable.Factory FACTORY = Spannable.Factory.getInstance();

    public static Spannable getSmiledText(Context context, CharSequence text) {
        Spannable spannable = FACTORY.newSpannable(text == null ? "" : text);
        String s = spannable.toString();
        // Icons are 20 dp squares, e.g. 40 px at density 2.
        int size = (int) (20 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < EMOJI_TEXTS.length; i++) {
            String key = EMOJI_TEXTS[i];
            int from = s.indexOf(key);
            while (from >= 0) {
                int end = from + key.length();
                // A range already under an ImageSpan, for instance text passed in after an earlier
                // call, is not spanned twice.
                if (spannable.getSpans(from, end, ImageSpan.class).length == 0) {
                    Drawable d = ContextCompat.getDrawable(context, EMOJI_ICONS[i]);
                    // A missing drawable leaves that occurrence as plain text.
                    if (d != null) {
                        d.setBounds(0, 0, size, size);
                        // Exclusive on both ends, so text typed next to the icon does not join the
                        // span.
                        spannable.setSpan(new ImageSpan(d, ImageSpan.ALIGN_BOTTOM), from, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                // Searching on from the match end finds each separate occurrence, so "[:D][:D]"
                // gets two icons.
                from = s.indexOf(key, end);
            }
        }
        return spannable;
    }
}
