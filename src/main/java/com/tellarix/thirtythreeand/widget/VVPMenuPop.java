/*
 * Full-screen menu for PostCircleFriendsActivity offering four media actions plus cancel, built
 * from R.layout.pop_selected_vvp. The constructor looks up the items and points all their clicks,
 * and the root's, at onClick. onClick maps tv_photo to takePhoto, tv_video to takeVideo, tv_voice
 * to takeVoice and tv11 to takePhotoed. After each action, and on cancel, it calls hide. show
 * slides the menu up from 600 px below in 300 ms. hide reverses that slide and dismisses the
 * window from the animation's end callback, ignoring calls while a slide is running.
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
import com.tellarix.thirtythreeand.ui.FragmentFour.PostCircleFriends.PostCircleFriendsActivity;

public class VVPMenuPop implements View.OnClickListener {

    private PostCircleFriendsActivity activity;

    public LinearLayout llMenu;
    public View rootView;

    public TextView tvPhoto;
    public TextView tv11;
    public TextView tv_video;
    public TextView tv_voice;
    public TextView tvCancel;

    private PopupWindow popupWindow;

    private boolean chooseVideo;
    private boolean isHinding = false;

    public VVPMenuPop(PostCircleFriendsActivity activity) {

        this.activity = activity;

        // The layout must contain tv_photo, tv11, tv_video, tv_voice, tv_cancel and ll_menu; a
        // missing id leaves a null field, and the setOnClickListener calls below would then throw.
        rootView = LayoutInflater.from(activity).inflate(R.layout.pop_selected_vvp, null);
        popupWindow = new PopupWindow(rootView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //让外部popwindow 不可以点击
        popupWindow.setOutsideTouchable(false);
        tvPhoto = rootView.findViewById(R.id.tv_photo);
        tv11 = rootView.findViewById(R.id.tv11);
        tv_video = rootView.findViewById(R.id.tv_video);
        tv_voice = rootView.findViewById(R.id.tv_voice);

        tvCancel =  rootView.findViewById(R.id.tv_cancel);
        llMenu = rootView.findViewById(R.id.ll_menu);

        // The root gets a listener but no case in onClick, so a tap outside the items leaves the
        // menu showing.
        rootView.setOnClickListener(this);
        tvPhoto.setOnClickListener(this);
        tv_video.setOnClickListener(this);
        tv_voice.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tv11.setOnClickListener(this);
    }

    public void show() {
        // Anchored to the decor view with NO_GRAVITY at 0,0, the MATCH_PARENT window covers the
        // whole activity.
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
        TranslateAnimation animation = new TranslateAnimation(0, 0, 600, 0);
        animation.setDuration(300);
        llMenu.startAnimation(animation);
    }


    @Override
    public void onClick(View v) {
        // Each action calls the activity before hiding, so the chosen action starts while the menu
        // is still sliding out.
        switch (v.getId()) {
            case R.id.tv_photo:
                activity.takePhoto();

                hide(false);
                break;
            case R.id.tv_video:
                activity.takeVideo();
                hide(false);
                break;

            case R.id.tv_voice:
                activity.takeVoice();

                hide(false);
                break;

            case R.id.tv11:
                activity.takePhotoed();

                hide(false);
                break;
            case R.id.tv_cancel:
                hide(false);
                break;
        }
    }

    private void hide(final boolean chooseVideo) {
        // Only one exit slide runs at a time: isHinding is set here and cleared in onAnimationEnd.
        if (isHinding) return;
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
                // Dismissing inside the end callback keeps the slide-down visible; the flag is
                // cleared first so the menu can be hidden again after a later show.
                popupWindow.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        llMenu.startAnimation(animation);
    }

}
