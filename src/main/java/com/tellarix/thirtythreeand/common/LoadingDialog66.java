/*
 * Shows a non-cancelable loading dialog on a transparent window, with an icon that starts
 * animating as soon as the dialog is constructed. The constructor sets the layout, finds the icon,
 * registers a dismiss listener and then loads and starts the animation. The dismiss listener
 * clears the animation again. Nothing restarts it on show, so a dialog shown again after a dismiss
 * needs an explicit startAnimation call.
 */
package com.tellarix.thirtythreeand.common;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.tellarix.thirtythreeand.CmApplication;
import com.tellarix.thirtythreeand.R;

/**
 * 加载提示框
 */
public class LoadingDialog66 extends Dialog {
    private ImageView iv_icon_loading;
    private Animation operatingAnim;

    public LoadingDialog66(Context context) {
        this(context, R.style.dialogsede);
    }

    public LoadingDialog66(Context context, String title) {

        this(context, R.style.dialogsede);

    }

    public LoadingDialog66(Context context, int theme) {
        super(context, theme);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.dialog_loading_66);
        // Back presses and outside touches do not cancel it, so only an explicit dismiss closes
        // the dialog and stops the animation.
        setCancelable(false);

        iv_icon_loading = (ImageView) findViewById(R.id.iv_icon_loading);

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                stopAnimation();
            }
        });

        imgAnimation();
    }

    private void imgAnimation() {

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
