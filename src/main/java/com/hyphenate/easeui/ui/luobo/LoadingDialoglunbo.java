/*
 * Shows a loading dialog that cannot be cancelled, with a transparent window, an optional message
 * and an icon that spins while loading. The int-theme constructor builds the views, and the other
 * two constructors delegate to it with the dialogsede style. startAnimation loads the rotate_tip
 * animation on its first call and reuses it afterwards. The dismiss listener set in the
 * constructor stops the spin when the dialog closes.
 */
package com.hyphenate.easeui.ui.luobo;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.easeui.R;
import com.hyphenate.easeui.ui.base.EaseBaseActivity;

public class LoadingDialoglunbo extends Dialog {

    private TextView mTvMsg;
    private ImageView mIvLoading;
    private String mTitle;
    private EaseBaseActivity activity;
    public LoadingDialoglunbo(Context context){
        this(context, R.style.dialogsede);
    }

    /**
     * A null or empty title leaves tv_msg with whatever text the layout gives it.
     */
    public LoadingDialoglunbo(Context context, String mTitle, EaseBaseActivity activity){
        this(context, R.style.dialogsede);
        this.mTitle=mTitle;
        this.activity = activity;
        // the delegated constructor ran before mTitle was set
        if(!TextUtils.isEmpty(mTitle))mTvMsg.setText(mTitle);
    }

    public LoadingDialoglunbo(Context context, int theme) {
        super(context, theme);
        // The transparent window background leaves only the layout's own drawing visible around
        // the spinner.
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.dialog_loadinglb);
        // Back presses and outside taps do not close the dialog, so the caller must dismiss it.
        setCancelable(false);
        mTvMsg =  this.findViewById(R.id.tv_msg);
        if(!TextUtils.isEmpty(mTitle))mTvMsg.setText(mTitle);
        mIvLoading =  this.findViewById(R.id.iv_loading);
        iv_icon_loading =  this.findViewById(R.id.iv_icon_loading);
        // Stopping the animation on dismiss keeps the icon from rotating after the dialog is gone.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                stopAnimation();
            }
        });
    }
    private ImageView iv_icon_loading;
    public void setMsg(String msg){
        mTvMsg.setText(msg);
    }
    private Animation operatingAnim;

    /**
     * LinearInterpolator keeps the rotation at a constant speed with no easing at each cycle's
     * ends. The final call goes back into startAnimation, which now takes the else branch.
     */
    private void imgAnimation(){
        operatingAnim = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_tip);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        startAnimation();
    }

    /**
     * Loads operatingAnim through imgAnimation on first use.
     */
    public void startAnimation() {
        // On the first call operatingAnim is null, so imgAnimation loads it and calls back here
        // once. Later calls reuse the same Animation object.
        if (operatingAnim == null) {
            imgAnimation();
        } else {
            iv_icon_loading.startAnimation(operatingAnim);
        }
    }

    /**
     * operatingAnim stays loaded, so the next startAnimation restarts the spin without reloading
     * the resource.
     */
    public void stopAnimation() {
        iv_icon_loading.clearAnimation();
    }
}
