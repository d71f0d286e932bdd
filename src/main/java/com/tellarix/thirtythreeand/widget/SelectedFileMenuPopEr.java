/*
 * Works the same way as the menu for SimpleWebView, but it drives a SimpleWebViewEr. It inflates
 * the same pop_selected_file layout across the full window and slides the menu in. A tap on the
 * photo or file item calls the matching SimpleWebViewEr method. Any other tap, including one on
 * the backdrop, cancels the file chooser. A busy flag ignores further taps until the 300 ms
 * slide-out ends and the popup is dismissed.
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

public class SelectedFileMenuPopEr implements View.OnClickListener
{
    private SimpleWebViewEr activity;
    public TextView tvCancel;
    public TextView tvPhoto;
    public TextView tvFile;
    public LinearLayout llMenu;
    public View rootView;
    private PopupWindow popupWindow;

    /**
     * Chooses takeVideo or takePhoto for the first item and swaps in a different label for it.
     */
    private boolean chooseVideo;
    private boolean isHinding = false;

    public SelectedFileMenuPopEr(SimpleWebViewEr activity, boolean chooseVideo)
    {
        this.activity = activity;
        this.chooseVideo = chooseVideo;
        rootView = LayoutInflater.from(activity.context).inflate(R.layout.pop_selected_file, null);
        popupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The popup ignores outside touches. Backdrop taps are handled through the root's own
        // click listener, set below.
        popupWindow.setOutsideTouchable(false);
        tvPhoto = rootView.findViewById(R.id.tv_photo);
        tvFile = rootView.findViewById(R.id.tv_file);
        tvCancel = rootView.findViewById(R.id.tv_cancel);
        llMenu = rootView.findViewById(R.id.ll_menu);
        if (chooseVideo) tvPhoto.setText("录像");

        // Makes the full-window root itself clickable, so taps outside the menu go to the cancel
        // branch.
        rootView.setOnClickListener(this);
        tvPhoto.setOnClickListener(this);
        tvFile.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    public void show()
    {
        // Fills the window from its decor view. The menu starts 600 pixels lower and moves into
        // place over 300 ms.
        popupWindow.showAtLocation(activity.context.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 600f, 0);
        translateAnimation.setDuration(300);
        llMenu.startAnimation(translateAnimation);
    }

    @Override
    public void onClick(View v)
    {
        // Drops taps during the exit slide, so the web view gets at most one callback per showing.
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
            // Reached by tvCancel and by the root backdrop.
            default:
                hide(true);
                break;
        }
    }

    /**
     * Pass true only when nothing was chosen, so that cancelFileChooser never follows a photo,
     * video or file request.
     */
    private void hide(boolean realCancel)
    {
        if (isHinding) return;
        // Marked busy before the slide starts, so overlapping hides cannot stack up animations.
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
                // Dismissal waits for the end of the slide, and the busy flag is reset for the
                // next show.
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
