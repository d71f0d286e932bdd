/*
 * Bottom menu popup for AddPicListActivity that covers the whole window with the photo layout and
 * slides its menu panel in and out. show places it over the activity's decor view and animates the
 * panel up from 600 px below. The tv_video item calls the activity's takeVideo with the title
 * given at construction. Both it and cancel slide the panel down and dismiss the popup when that
 * animation ends, and isHinding blocks a second hide while one is running.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyPics;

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

public class VIVPMenuPop6 implements View.OnClickListener {

    private AddPicListActivity activity;
    private String mTitle;
    private PopupWindow popupWindow;
    public android.view.View rootView;
    private boolean isHinding = false;

    public LinearLayout llMenu;
    public TextView tv_video;
    public TextView tvCancel;

    public VIVPMenuPop6(AddPicListActivity activity, String title) {
        this.activity = activity;
        this.mTitle = title;

        rootView = LayoutInflater.from(activity).inflate(R.layout.photo, null);
        popupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Touches outside do not close the popup; in this class it is dismissed only at the end of
        // hide.
        popupWindow.setOutsideTouchable(false);

        tv_video = (TextView) rootView.findViewById(R.id.tv_video);
        tvCancel = (TextView) rootView.findViewById(R.id.tv_cancel);
        llMenu = (LinearLayout) rootView.findViewById(R.id.ll_menu);

        // onClick acts only on the tv_video and tv_cancel ids; a click from a view with any other
        // id is ignored.
        rootView.setOnClickListener(this);
        tv_video.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    private boolean chooseVideo;

    public void show() {
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
        // The Y offset moves from 600 px to 0 over 300 ms, so the panel slides up into place.
        TranslateAnimation animation = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 600, Animation.ABSOLUTE, 0);
        animation.setDuration(300);
        llMenu.startAnimation(animation);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_video) {
            activity.takeVideo(mTitle);
            hide(false);
        } else if (id == R.id.tv_cancel) {
            hide(false);
        }
    }

    private void hide(boolean hideAll) {
        if (isHinding) {
            return;
        }
        // Set before animating and cleared in onAnimationEnd, so taps during the 300 ms slide-out
        // start no second animation.
        isHinding = true;
        TranslateAnimation animation;
        animation = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 600);

        animation.setDuration(300);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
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
