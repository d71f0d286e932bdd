package com.hyphenate.easeui.modules.chat.interfaces;

import android.view.MotionEvent;
import android.view.View;

public interface OnChatRecordTouchListener {
    /** @return true to go on recording */
    boolean onRecordTouch(View v, MotionEvent event);
}
