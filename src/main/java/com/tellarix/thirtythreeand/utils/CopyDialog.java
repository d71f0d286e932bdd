/*
 * Shows the given view in a dialog styled with copyDialog and places the dialog's window using the
 * parent view's on-screen rectangle as the reference. LEFT|TOP gravity makes lp.x and lp.y
 * absolute offsets from the top-left of the screen.
 */
package com.tellarix.thirtythreeand.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.tellarix.thirtythreeand.R;

public class CopyDialog extends Dialog {

    public CopyDialog(Context context, View view, View parent) {
        super(context, R.style.copyDialog);
        //把填写评论的布局显示
        setContentView(view);
        //获取当前Activity所在的窗体
        Window dialogWindow = getWindow();
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.gravity = Gravity.LEFT | Gravity.TOP;

        //这里x，y表示的相对于左上角坐标原点，直接设置Dialog的坐标即是与原点的位置
        Rect viewRect = new Rect();
        // Only the visible part of the parent is measured, so a partly clipped parent gives a
        // smaller rectangle.
        parent.getGlobalVisibleRect(viewRect);

        // x is half the parent's width rather than its left edge plus half: a parent spanning 100
        // to 500 gives x = 200. For y, a top of 300 and a bottom of 400 give 250.
        lp.x = (viewRect.right - viewRect.left) / 2;
        //dialog往上移动dialog(高度-提示框本身高度)/2
        lp.y = viewRect.top - (viewRect.bottom - viewRect.top) / 2;

        //将属性设置给窗体
        dialogWindow.setAttributes(lp);
    }


}
