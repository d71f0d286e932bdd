/*
 * Shows a full-window menu over a SimpleWebView's window for taking a photo or video, choosing a
 * file, or cancelling. Each choice calls the matching SimpleWebView method, then slides the menu
 * down and dismisses the popup. The isHinding flag covers the 300 ms exit slide; while it is set,
 * every tap is ignored and hide does nothing. Any tap that is not on the photo or file item counts
 * as a cancel, including a tap on the backdrop.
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

public class SelectedFileMenuPop implements View.OnClickListener
{
    private SimpleWebView activity;
    public TextView tvCancel;
    public TextView tvPhoto;
    public TextView tvFile;
    public LinearLayout llMenu;
    public View rootView;
    private PopupWindow popupWindow;

    /**
     * Decides both the label of the first item and whether that item calls takeVideo or takePhoto.
     */
    private boolean chooseVideo;
    private boolean isHinding = false;

    public SelectedFileMenuPop(SimpleWebView activity, boolean chooseVideo)
    {
        this.activity = activity;
        this.chooseVideo = chooseVideo;
        rootView = LayoutInflater.from(activity.context).inflate(R.layout.pop_selected_file, null);
        popupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Outside touches do not close the popup. Because the root fills the window, a tap on the
        // backdrop reaches onClick as a cancel instead.
        popupWindow.setOutsideTouchable(false);
        tvPhoto = rootView.findViewById(R.id.tv_photo);
        tvFile = rootView.findViewById(R.id.tv_file);
        tvCancel = rootView.findViewById(R.id.tv_cancel);
        llMenu = rootView.findViewById(R.id.ll_menu);
        if (chooseVideo) tvPhoto.setText("录像");

        rootView.setOnClickListener(this);
        tvPhoto.setOnClickListener(this);
        tvFile.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    public void show()
    {
        // The popup is drawn over the window's decor view at 0,0, and only the menu slides up from
        // 600 pixels below its laid-out place over 300 ms.
        popupWindow.showAtLocation(activity.context.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 600f, 0);
        translateAnimation.setDuration(300);
        llMenu.startAnimation(translateAnimation);
    }

    @Override
    public void onClick(View v)
    {
        // Ignores taps while the exit slide runs, so one choice cannot trigger two callbacks.
        if (isHinding) return;
        switch (v.getId())
        {
            case R.id.tv_photo:
                if (chooseVideo)
                {
                    activity.takeVideo();
                }
                else
                {
                    activity.takePhoto();
                }
                hide(false);
                break;
            case R.id.tv_file:
                activity.chooseFile();
                hide(false);
                break;
            // Covers tvCancel and the root backdrop.
            default:
                hide(true);
                break;
        }
    }

    /**
     * realCancel is true only on the cancel path, so cancelFileChooser runs only when the user
     * made no choice. It is never called after takePhoto, takeVideo or chooseFile.
     */
    private void hide(boolean realCancel)
    {
        if (isHinding) return;
        // Set before the animation starts, so a second hide or tap during the 300 ms slide is
        // dropped.
        isHinding = true;
        if (realCancel)
        {
            activity.cancelFileChooser();
        }

        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, 600f);
        translateAnimation.setDuration(300);
        translateAnimation.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                // The popup stays on screen until the slide ends. The flag is cleared here so that
                // a later show can be used again.
                isHinding = false;
                popupWindow.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });
        llMenu.startAnimation(translateAnimation);
    }

}
