/*
 * Builds a non-cancelable loading dialog with a message text and an animated icon on a transparent
 * window. The theme constructor does all the view setup: it sets the layout, finds the views,
 * hooks the dismiss listener that clears the animation, and starts the animation at once. The
 * title constructor then writes its title into the message view. setMsg can replace the text at
 * any time after construction, because the view reference is fixed in the constructor.
 */
package com.tellarix.thirtythreeand.common;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellarix.thirtythreeand.CmApplication;
import com.tellarix.thirtythreeand.R;

/**
 * 加载提示框
 */
public class LoadingDialog7 extends Dialog {
    private TextView mTvMsg;
    private ImageView mIvLoading;
    private ImageView iv_icon_loading;
    private Animation operatingAnim;
    private String mTitle;

    public LoadingDialog7(Context context) {
        this(context, R.style.dialogsede);
    }

    public LoadingDialog7(Context context, String title) {

        this(context, R.style.dialogsede);
        mTitle = title;
        // the view is built before mTitle is assigned, so show it here
        if (!TextUtils.isEmpty(mTitle)) {
            mTvMsg.setText(mTitle);
        }
    }

    public LoadingDialog7(Context context, int theme) {
        super(context, theme);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.dialog_loading7);
        setCancelable(false);
        // Views are looked up only after setContentView, because before it findViewById has no
        // layout to search and would return null.
        mTvMsg = (TextView) findViewById(R.id.tv_msg);
        if (!TextUtils.isEmpty(mTitle)) {
            mTvMsg.setText(mTitle);
        }
        mIvLoading = (ImageView) findViewById(R.id.iv_loading);
        iv_icon_loading = (ImageView) findViewById(R.id.iv_icon_loading);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                stopAnimation();

            }
        });

        imgAnimation();
    }

    /**
     * 设置提示信息
     */
    public void setMsg(String msg) {
        mTvMsg.setText(msg);
    }


    private void imgAnimation() {

        // The linear interpolator keeps the animation's progress proportional to elapsed time,
        // with no easing at its start or end.
        operatingAnim = AnimationUtils.loadAnimation(CmApplication.getInstance(), R.anim.rotate_tip);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);


        startAnimation();
    }


    public void startAnimation() {
        if (operatingAnim != null) {
            iv_icon_loading.startAnimation(operatingAnim);
        }
    }

    public void stopAnimation() {
        iv_icon_loading.clearAnimation();
    }
}
