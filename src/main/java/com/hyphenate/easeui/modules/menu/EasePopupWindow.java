/*
 * Configures a PopupWindow that sizes itself to its content and has a transparent background.
 */
package com.hyphenate.easeui.modules.menu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A wrap-content popup; with outsideDismiss a touch outside closes it.
 */
public class EasePopupWindow extends PopupWindow {

    public EasePopupWindow(Context context, boolean outsideDismiss) {
        super(context);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Both flags follow outsideDismiss: focusable lets the window take the back key, and
        // outside-touchable lets a touch outside close it.
        setFocusable(outsideDismiss);
        setOutsideTouchable(outsideDismiss);
    }
}
