/*
 * Shows a full-screen popup over the JzActivitys window whose menu slides up from below, offering
 * a video entry and a cancel entry. show places the window over the activity's decor view and
 * animates the menu in. A tap on the video entry calls the activity's takeVideo and then hides the
 * menu; a tap on cancel only hides it. hide slides the menu back down and dismisses the window
 * only when that animation ends, while isHinding blocks overlapping hides.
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
import com.tellarix.thirtythreeand.ui.FragmentFour.PostCircleFriends.JzActivitys;

public class VIVPMenuPop implements View.OnClickListener {
    private boolean isHinding = false;
    public View rootView;
    public LinearLayout llMenu;
    public TextView tv_video;
    public TextView tvCancel;
    private boolean chooseVideo;

    private JzActivitys activity;

    private PopupWindow popupWindow;

    public VIVPMenuPop(JzActivitys activity) {
        this.activity = activity;
        rootView = LayoutInflater.from(activity).inflate(R.layout.photo, null);

        popupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(false);

        tv_video = (TextView) rootView.findViewById(R.id.tv_video);
        tvCancel = (TextView) rootView.findViewById(R.id.tv_cancel);
        llMenu = (LinearLayout) rootView.findViewById(R.id.ll_menu);

        rootView.setOnClickListener(this);
        tv_video.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    public void show() {
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);

        // Starts the menu 600 pixels below its laid-out position and moves it up to rest over 300
        // ms.
        TranslateAnimation ta = new TranslateAnimation(0, 0, 600, 0);
        ta.setDuration(300);
        llMenu.startAnimation(ta);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_video:
                    // takeVideo runs before the slide-out begins, so the activity's action is not
                    // delayed by the 300 ms animation.
                    activity.takeVideo();

                hide(false);
                break;
            case R.id.tv_cancel:
                hide(false);
                break;
        }
    }

    private void hide(boolean isVideoAfterHide) {
        // A tap during a running slide-out is ignored, so each close gives one animation and one
        // dismiss.
        if (isHinding) return;
        isHinding = true;
        TranslateAnimation ta = new TranslateAnimation(0, 0, 0, 600);
        ta.setDuration(300);
        ta.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isHinding = false;
                // Dismissal waits until the menu has moved from 0 down to 600 pixels, so the slide
                // is visible before the window goes.
                popupWindow.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        llMenu.startAnimation(ta);
    }
}
