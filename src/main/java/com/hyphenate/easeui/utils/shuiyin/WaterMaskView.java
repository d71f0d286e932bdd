/*
 * A white 12sp text label with a small black shadow, so it stays readable over light or dark parts
 * of an image; setInfoText only sets the shown text.
 */
package com.hyphenate.easeui.utils.shuiyin;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * The watermark label (e.g. the user's ID) drawn onto saved images.
 */
public class WaterMaskView extends TextView {

    public WaterMaskView(Context context) {
        this(context, null);
    }

    public WaterMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(Color.WHITE);
        setShadowLayer(2, 1, 1, Color.BLACK);
        // Sizes in SP follow the system font scale.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
    }

    public void setInfoText(String text) {
        setText(text);
    }
}
