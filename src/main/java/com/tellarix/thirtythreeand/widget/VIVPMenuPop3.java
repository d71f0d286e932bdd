/*
 * Shows a full-screen popup menu over a PicListActivity with one action item and a cancel item,
 * sliding the inner menu up on show and down on hide. The constructor inflates R.layout.photo into
 * a MATCH_PARENT PopupWindow and sends clicks from the root, the action item and cancel to
 * onClick. The action item passes the title and bitmap given at construction to
 * activity.takeVideo. Both items then call hide, which plays the exit slide and dismisses the
 * window only when that slide ends.
 */
package com.tellarix.thirtythreeand.widget;

import android.graphics.Bitmap;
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
import com.tellarix.thirtythreeand.utils.PicScan.PicListActivity;

public class VIVPMenuPop3 implements View.OnClickListener {

    private PicListActivity activity;

    public LinearLayout llMenu;
    public View rootView;

    public TextView tvCancel;
    public TextView tv_video ;

    private PopupWindow popupWindow;

    private boolean chooseVideo;
    private boolean isHinding = false;
    private String mTitle;
    private Bitmap  bitmap;
    /**
     * mTitle and bitmap are never put on the menu's views; they are kept only to be handed back to
     * takeVideo on a tap.
     */
    public VIVPMenuPop3(PicListActivity activity, String mTitle,Bitmap bitmap) {
        this.bitmap = bitmap;
        this.activity = activity;
        this.mTitle = mTitle;

        rootView = LayoutInflater.from(activity).inflate(R.layout.photo, null);
        popupWindow = new PopupWindow(rootView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //让外部popwindow 不可以点击
        popupWindow.setOutsideTouchable(false);
        tv_video = rootView.findViewById(R.id.tv_video);
        tvCancel = rootView.findViewById(R.id.tv_cancel);
        llMenu = (LinearLayout) rootView.findViewById(R.id.ll_menu);

        // A tap on the root matches no case in onClick, so tapping the backdrop leaves the menu
        // open.
        rootView.setOnClickListener(this);
        tv_video.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    public void show() {
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
        // The menu starts 600 px below its laid-out place and slides to 0 over 300 ms, while the
        // window itself appears at once.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 600, 0);
        animation.setDuration(300);
        llMenu.startAnimation(animation);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_video:
                // takeVideo runs before the exit animation starts, so the activity acts while the
                // menu is still on screen.
                activity.takeVideo(mTitle,bitmap);
                hide(false);
                break;
            case R.id.tv_cancel:
                hide(false);
                break;
        }
    }

    private void hide(final boolean chooseVideo) {
        // A second tap during the 300 ms exit returns here, so the slide is not restarted and
        // dismiss runs only once.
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
                // The flag is cleared before dismissing, so the next hide after a later show is
                // not blocked. Dismissing here rather than right after startAnimation lets the
                // slide-down be seen.
                popupWindow.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        llMenu.startAnimation(animation);
    }

}
