package com.tellarix.thirtythreeand.widget;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Popup window of the app's confirm popups and dialogs.
 */
public class MyPopupWindow extends PopupWindow {

    public MyPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }
}
