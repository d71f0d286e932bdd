/*
 * Shows a full-window popup for DigImageActivity with a menu panel that slides up. The video item
 * calls the activity's takeVideo() with no argument, and cancel just closes the menu. The
 * constructor inflates photo12 and makes this object the click listener, and show() places the
 * popup and animates llMenu in. Both click paths end in hide(), which slides the panel down and
 * dismisses in the animation's end callback. The isHinding flag stops repeated taps from starting
 * overlapping slide-outs.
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
import com.hyphenate.easeui.av.DigImageActivity;

public class VIVPMenuPop1223 implements OnClickListener {

    private DigImageActivity activity;
    public View rootView;

    public TextView tvCancel;
    public LinearLayout llMenu;
    public TextView tv_video;
    private PopupWindow popupWindow;

    public VIVPMenuPop1223(DigImageActivity activity) {

        this.activity = activity;


        // With a null parent the XML root's layout params are ignored, so the popup's size comes
        // only from the PopupWindow's MATCH_PARENT values.
        rootView = LayoutInflater.from(activity).inflate(R.layout.photo12,null);
        // The popup fills the window and the layout positions llMenu.
        popupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(false);

        tv_video = rootView.findViewById(R.id.tv_video);
        tvCancel = rootView.findViewById(R.id.tv_cancel);
        llMenu = rootView.findViewById(R.id.ll_menu);

        // Backdrop taps are delivered to onClick too, but only the tv_video and tv_cancel ids
        // trigger anything.
        rootView.setOnClickListener(this);

        tv_video.setOnClickListener(this);
        tvCancel.setOnClickListener(this);


    }

    public void show(){
        // NO_GRAVITY with a 0,0 offset aligns the popup with the decor view's top-left corner.
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.NO_GRAVITY,0,0);
        // This is a pixel offset: llMenu starts 600 px below its resting place and slides up to it
        // over 300 ms.
        TranslateAnimation animation = new TranslateAnimation(
                TranslateAnimation.ABSOLUTE,0,TranslateAnimation.ABSOLUTE,0,
                TranslateAnimation.ABSOLUTE,600,TranslateAnimation.ABSOLUTE,0);
        animation.setDuration(300);
        llMenu.startAnimation(animation);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_video) {
            // takeVideo runs at once, while the dismiss waits for the 300 ms slide-out to end.
            activity.takeVideo();
            hide(false);
        } else if (id == R.id.tv_cancel) {
            hide(false);
        }

    }


    private boolean isHinding = false;
    private void hide(boolean isPickPhoto) {
        // Taps that arrive while the panel is already sliding out return here, so dismiss is not
        // queued twice.
        if(isHinding){
            return;
        }
        isHinding = true;
        // This mirrors show(), moving llMenu from 0 down to 600 px.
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
                // The flag is reset before dismiss, so a later show() and hide() on this instance
                // work again.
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
