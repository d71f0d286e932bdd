package com.tellarix.thirtythreeand.utils;

import android.view.View;
import android.widget.PopupWindow;

/** The app's popup window over a given content view and size. */
public class MyHanPopupWindow extends PopupWindow {

    public MyHanPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }
}
