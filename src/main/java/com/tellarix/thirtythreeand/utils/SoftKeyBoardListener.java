/*
 * Watches global layouts of the activity's decor view and compares each visible frame height with
 * a recorded baseline. The first layout only records it; afterwards a change above 200 px reports
 * show or hide and moves the baseline, while smaller changes leave it.
 */
package com.tellarix.thirtythreeand.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Reports the soft keyboard opening and closing for an activity, from the change of the window's
 * visible height (a change above 200 px counts as the keyboard).
 */
public class SoftKeyBoardListener {

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    private static final int MIN_KEYBOARD_HEIGHT = 200;

    private final View rootView;
    private final OnSoftKeyBoardChangeListener listener;
    private int visibleHeight;

    private SoftKeyBoardListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        this.rootView = activity.getWindow().getDecorView();
        this.listener = listener;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                onLayout();
            }
        });
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        new SoftKeyBoardListener(activity, listener);
    }

    private void onLayout() {
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        int height = r.height();
        // Zero means no height has been recorded yet.
        if (visibleHeight == 0) {
            visibleHeight = height;
            return;
        }
        int diff = visibleHeight - height;
        // E.g. baseline 1920 and a new height of 1100 give diff 820, so keyBoardShow(820) and
        // baseline 1100; growing back to 1920 then reports keyBoardHide(820).
        if (diff > MIN_KEYBOARD_HEIGHT) {
            visibleHeight = height;
            if (listener != null) listener.keyBoardShow(diff);
        } else if (-diff > MIN_KEYBOARD_HEIGHT) {
            visibleHeight = height;
            if (listener != null) listener.keyBoardHide(-diff);
        }
    }
}
