/*
 * Shows a popup menu for EaseShowBigImageActivitysed that passes the UriBean it was built with to
 * the activity's takeVideo when the video item is tapped. The constructor inflates photo12 and
 * wires the listeners, and show() puts the popup over the decor view and slides llMenu up 600 px
 * in 300 ms. onClick sends both items to hide(), which plays the reverse slide and dismisses in
 * its end callback. isHinding stays set from the start of hide() until onAnimationEnd, so taps
 * during the slide-out are ignored.
 */
package com.hyphenate.easeui.ui;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hyphenate.easeui.R;
import com.hyphenate.easeui.ui.luobo.UriBean;

public class VIVPMenuPop12huanxin implements OnClickListener {

    private EaseShowBigImageActivitysed activity;
    private UriBean image_urls;
    public View rootView;

    public TextView tvCancel;
    public LinearLayout llMenu;
    public TextView tv_video;
    private PopupWindow popupWindow;

    /**
     * image_urls is held for the popup's lifetime and passed unchanged on each video tap.
     */
    public VIVPMenuPop12huanxin(EaseShowBigImageActivitysed activity, UriBean image_urls) {

        this.image_urls = image_urls;

        this.activity = activity;


        // With a null parent the XML root's layout params are not applied, so the PopupWindow's
        // MATCH_PARENT sizing wins.
        rootView = LayoutInflater.from(activity).inflate(R.layout.photo12,null);
        // The popup covers the whole decor view.
        popupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(false);

        tv_video = rootView.findViewById(R.id.tv_video);
        tvCancel = rootView.findViewById(R.id.tv_cancel);
        llMenu = rootView.findViewById(R.id.ll_menu);

        // Taps on the backdrop call onClick as well, which only reacts to the tv_video and
        // tv_cancel ids.
        rootView.setOnClickListener(this);

        tv_video.setOnClickListener(this);
        tvCancel.setOnClickListener(this);


    }

    public void show(){
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.NO_GRAVITY,0,0);
        // ABSOLUTE makes 600 a pixel distance: llMenu starts that far below its resting spot and
        // slides into place over 300 ms.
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
            // The activity receives the UriBean first, then the panel slides out before the popup
            // closes.
            activity.takeVideo(image_urls);
            hide(false);
        } else if (id == R.id.tv_cancel) {
            hide(false);
        }

    }


    private boolean isHinding = false;
    private void hide(boolean isPickPhoto) {
        // This guard means a double tap within the 300 ms slide-out starts only one animation and
        // one dismiss.
        if(isHinding){
            return;
        }
        isHinding = true;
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
                // Resetting the flag before dismiss allows the popup to be reopened and closed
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
