/*
 * Shows a full-screen popup for a ChatRoomDetailActivity, with one member's name, avatar and a
 * small menu that slides up from below. The constructor inflates the layout, fills in the member's
 * name and avatar, and sends clicks on the root view and on the three menu buttons to onClick.
 * After construction, show() must be called to display the popup. Close dismisses it; detail
 * passes the member to activity.detail and leaves the popup open; remove calls activity.del and
 * then dismisses.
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
import com.tellarix.thirtythreeand.ui.FragmentThree.ChatRoomDetail.ChatRoomDetailActivity;
import com.tellarix.thirtythreeand.utils.GlideUtils;
import com.hyphenate.easeui.modules.chat.ChatRoomDetailBean;

public class CharRoomDMenuPop   implements View.OnClickListener {

    public View rootView;
    private PopupWindow popupWindow;
    public ShapedImageView iv_image;
    public TextView tv_name;
    public TextView tv_close;
    public TextView tv_detail;
    public TextView tv_del;
    public LinearLayout llMenu;

    private ChatRoomDetailActivity activity;
    /**
     * The member whose name and avatar are shown and who is passed to the activity's detail and
     * del callbacks.
     */
    ChatRoomDetailBean.UserBean item;

    /**
     * Set while the slide-down in hide runs, so a second call returns at once instead of starting
     * another animation; cleared in onAnimationEnd.
     */
    private boolean isHinding = false;

    public CharRoomDMenuPop(ChatRoomDetailActivity activity, ChatRoomDetailBean.UserBean item) {
        this.activity = activity;
        this.item = item;
        rootView = LayoutInflater.from(activity).inflate(R.layout.pop_selected_chatroomdetail, null);
        // MATCH_PARENT in both directions makes the popup cover the whole window.
        popupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(false);

        iv_image = (ShapedImageView) rootView.findViewById(R.id.iv_image);
        tv_name = (TextView) rootView.findViewById(R.id.tv_name);
        tv_close = (TextView) rootView.findViewById(R.id.tv_close);
        tv_detail = (TextView) rootView.findViewById(R.id.tv_detail);
        tv_del = (TextView) rootView.findViewById(R.id.tv_del);
        llMenu = (LinearLayout) rootView.findViewById(R.id.ll_menu);

        tv_name.setText(item.getName());
        GlideUtils.setImageCircle(item.getAvatar(),iv_image);
        rootView.setOnClickListener(this);
        tv_close.setOnClickListener(this);
        tv_detail.setOnClickListener(this);
        tv_del.setOnClickListener(this);
    }


    public void show() {
        // Anchored to the activity's decor view with no gravity at offset 0,0, so the full-window
        // popup starts at the top-left corner.
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);

        // Only llMenu is animated, starting 600 px below its final place and moving up to 0 over
        // 300 ms; the rest of the popup appears without animation.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 600, 0);
        animation.setDuration(300);
        llMenu.startAnimation(animation);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_close://关闭
                popupWindow.dismiss();
                break;
            case R.id.tv_detail://详细资料
                // The popup stays showing after a detail request; only the close and remove cases
                // dismiss it.
                activity.detail(item);
                break;
            case R.id.tv_del://移除群聊
                // del runs before dismiss, so the activity handles the removal while the popup is
                // still on screen.
                activity.del(item);
                popupWindow.dismiss();
                break;
        }
    }

    private void hide(boolean isSetTag) {

        if (isHinding) return;
        isHinding = true;
        // Reverse of show: moves from 0 to 600 px downward over 300 ms, and dismissing only in
        // onAnimationEnd keeps the popup visible until the slide ends.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, 600);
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
