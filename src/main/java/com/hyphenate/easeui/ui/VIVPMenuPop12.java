/*
 * Shows a full-window popup over the big-image screen with a menu panel that slides up from below.
 * The panel offers a video item, which hands the held bitmap to the activity's takeVideo, and a
 * cancel item, which hides the iv_del view passed in. The constructor inflates photo12 and wires
 * the clicks, and nothing appears until show() is called. Each handled click goes through hide(),
 * which slides the panel back down and dismisses the popup in the animation's end callback. The
 * isHinding flag links hide() to that callback.
 */
package com.hyphenate.easeui.ui;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hyphenate.easeui.R;

public class VIVPMenuPop12 implements OnClickListener {

    private EaseShowBigImageActivity activity;
    private Uri   image_urls;
    private Bitmap bitmap;
    public View rootView;

    public TextView tvCancel;
    public LinearLayout llMenu;
    public TextView tv_video;
    private PopupWindow popupWindow;

    /**
     * iv_del and bitmap are kept for later clicks, and mid and image_urls are stored with them.
     */
    public VIVPMenuPop12(EaseShowBigImageActivity activity, Uri image_urls, ImageView iv_del, String mid, Bitmap bitmap) {

        this.bitmap=bitmap;
        this.iv_del = iv_del;

        this.mid = mid;
        this.image_urls = image_urls;

        this.activity = activity;


        // With a null parent the XML root's layout params are not applied, so the PopupWindow's
        // MATCH_PARENT width and height decide the size.
        rootView = LayoutInflater.from(activity).inflate(R.layout.photo12,null);
        // The popup covers the whole window.
        popupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(false);

        tv_video = rootView.findViewById(R.id.tv_video);
        tvCancel = rootView.findViewById(R.id.tv_cancel);
        llMenu = rootView.findViewById(R.id.ll_menu);

        // Taps on the backdrop also reach onClick, which acts only when the view id is tv_video or
        // tv_cancel.
        rootView.setOnClickListener(this);

        tv_video.setOnClickListener(this);
        tvCancel.setOnClickListener(this);


    }

    public void show(){
        // Anchoring to the decor view with NO_GRAVITY and a 0,0 offset puts the full-size popup at
        // the window's top-left corner.
        popupWindow.showAtLocation(activity.getWindow().getDecorView(),Gravity.NO_GRAVITY,0,0);
        // With ABSOLUTE the deltas are pixels, so llMenu starts 600 px below its laid-out position
        // and reaches it after 300 ms.
        TranslateAnimation animation = new TranslateAnimation(
                TranslateAnimation.ABSOLUTE,0,TranslateAnimation.ABSOLUTE,0,
                TranslateAnimation.ABSOLUTE,600,TranslateAnimation.ABSOLUTE,0);
        animation.setDuration(300);
        llMenu.startAnimation(animation);

    }
    private boolean chooseVideo;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_video) {
            // The activity gets the bitmap before the slide-out starts, and the popup stays on
            // screen for the 300 ms the animation runs.
            activity.takeVideo(bitmap);
            hide(false);
        } else if (id == R.id.tv_cancel) {
            // Cancel also hides the caller's iv_del view before closing the menu.
            iv_del.setVisibility(View.GONE);

            hide(false);
        }

    }


    private ImageView iv_del;
    private String mid;
    private boolean isHinding = false;
    private void hide(boolean isPickPhoto) {
        // A second tap during the 300 ms slide-out returns here, so the animation and the dismiss
        // are not started twice.
        if(isHinding){
            return;
        }
        isHinding = true;
        // This reverses show(), moving llMenu from 0 to 600 px down.
        TranslateAnimation animation = new TranslateAnimation(
                TranslateAnimation.ABSOLUTE,0,TranslateAnimation.ABSOLUTE,0,
                TranslateAnimation.ABSOLUTE,0,TranslateAnimation.ABSOLUTE,600);
        animation.setDuration(300);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Clearing the flag before dismiss lets the same instance be shown and hidden
                // again.
                isHinding = false;
                popupWindow.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        llMenu.startAnimation(animation);
    }

}
