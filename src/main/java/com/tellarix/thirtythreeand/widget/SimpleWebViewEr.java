/*
 * Subclasses SimpleWebView only to change the file input popup: each showFileMenu call builds a
 * new SelectedFileMenuPopEr bound to this view, passes the video flag through unchanged and shows
 * it.
 */
package com.tellarix.thirtythreeand.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * SimpleWebView whose file input menu is SelectedFileMenuPopEr.
 */
public class SimpleWebViewEr extends SimpleWebView {

    public SimpleWebViewEr(Context context) {
        super(context);
    }

    public SimpleWebViewEr(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void showFileMenu(boolean video) {
        new SelectedFileMenuPopEr(this, video).show();
    }
}
