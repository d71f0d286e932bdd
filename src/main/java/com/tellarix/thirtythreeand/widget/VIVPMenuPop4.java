/*
 * Presents a full-screen popup for an EventDetailsActivity with one action item and a cancel item,
 * built from R.layout.photo. The constructor stores the item string and the activity and registers
 * this as click listener on the root and both items. Tapping the action item calls
 * activity.takeVideo(item), then, like cancel, starts hide. show and hide move the inner menu 600
 * px up or down over 300 ms. hide dismisses the window only in the animation's end callback and
 * uses isHinding to drop repeat calls.
 */
package com.tellarix.thirtythreeand.widget;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.ui.FragmentFive.EventDetails.EventDetailsActivity;

public class VIVPMenuPop4 implements View.OnClickListener {

    private EventDetailsActivity activity;

    public LinearLayout llMenu;
    public View rootView;
    public TextView tvCancel;
    public TextView tv_video;
    private PopupWindow popupWindow;

    private boolean chooseVideo;
    private boolean isHinding = false;
    /**
     * item is public and read at tap time, so a value assigned after construction is what
     * takeVideo receives.
     */
    public String item;
    public VIVPMenuPop4(String item, EventDetailsActivity activity) {

        this.activity = activity;
        this.item = item;

        rootView = LayoutInflater.from(activity).inflate(R.layout.photo, null);
        popupWindow = new PopupWindow(rootView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //让外部popwindow 不可以点击
        popupWindow.setOutsideTouchable(false);
        tv_video = (TextView) rootView.findViewById(R.id.tv_video);
        tvCancel = (TextView) rootView.findViewById(R.id.tv_cancel);
        llMenu = rootView.findViewById(R.id.ll_menu);
        // The root is registered but has no case in onClick, so backdrop taps do nothing.
        rootView.setOnClickListener(this);
        tv_video.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    public void show() {
        // The decor view only anchors the window; the window fills the screen because it was built
        // with MATCH_PARENT on both axes.
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
        TranslateAnimation animation = new TranslateAnimation(0, 0, 600, 0);
        animation.setDuration(300);
        llMenu.startAnimation(animation);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_video:
                // The activity is called first and the menu then slides away, so takeVideo runs
                // while the menu is still visible.
                activity.takeVideo(item);
                hide(false);
                break;
            case R.id.tv_cancel:
                hide(false);
                break;
        }
    }

    private void hide(final boolean chooseVideo) {
        // Repeat taps during the exit return here; isHinding stays true until the slide's end
        // callback clears it.
        if (isHinding) {
            return;
        }
        isHinding = true;
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, 600);
        animation.setDuration(300);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isHinding = false;
                // Dismissing after the slide rather than before it keeps the exit visible; the
                // flag is reset first so the popup can be hidden again after a later show.
                popupWindow.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        llMenu.startAnimation(animation);
    }

}
