/*
 * Both constructors pass straight to AtEdittext, so the input box behaves exactly as AtEdittext
 * does, under its own type name.
 */
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The chat input box (et_sendmessage).
 */
public class EaseInputEditText extends AtEdittext {

    public EaseInputEditText(Context context) {
        super(context);
    }

    public EaseInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
