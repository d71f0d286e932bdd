/*
 * Non-cancelable loading dialog on a transparent window with the dialog_loading6 layout and a
 * continuously rotating icon. The int-style constructor inflates the layout, finds the views,
 * stops the spin on dismiss and starts it immediately. The other constructors use the dialogsede
 * style. A title from the String constructor is set after delegation, because mTitle is still null
 * while the delegated constructor runs.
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

public class LoadingDialog6 extends Dialog {
    private TextView mTvMsg;
    private String mTitle;
    private ImageView mIvLoading;
    private ImageView iv_icon_loading;
    private Animation operatingAnim;
    public LoadingDialog6(Context context) {
        this(context, R.style.dialogsede);
    }

    public LoadingDialog6(Context context, String title) {
        this(context, R.style.dialogsede);
        this.mTitle = title;
        if (!TextUtils.isEmpty(title)) {
            mTvMsg.setText(title);
        }
    }

    public LoadingDialog6(Context context, int style) {
        super(context, style);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.dialog_loading6);
        // Back presses do not close this dialog; it has to be dismissed in code.
        setCancelable(false);
        mTvMsg = (TextView) findViewById(R.id.tv_msg);
        if (!TextUtils.isEmpty(mTitle)) {
            mTvMsg.setText(mTitle);
        }
        mIvLoading = (ImageView) findViewById(R.id.iv_loading);
        iv_icon_loading = (ImageView) findViewById(R.id.iv_icon_loading);
        // Dismissal clears the animation; showing again does not restart it unless startAnimation
        // is called.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface arg0) {
                stopAnimation();
            }
        });
        imgAnimation();
    }

    public void setMsg(String msg) {
        mTvMsg.setText(msg);
    }

    /**
     * 加载中旋转动画
     */
    private void imgAnimation() {
        //获取动画
        operatingAnim = AnimationUtils.loadAnimation(CmApplication.getInstance(),R.anim.rotate_tip);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        startAnimation();
    }

    // 开启动画
    public void startAnimation() {
        // Starts the spin only once operatingAnim has been loaded.
        if (operatingAnim != null) {
            iv_icon_loading.startAnimation(operatingAnim);
        }
    }

    // 关闭动画
    public void stopAnimation() {
        iv_icon_loading.clearAnimation();
    }
}
