/*
 * Shows a full-screen popup for a ChatRoomPeoerActivity, with one member's name, avatar and a
 * small menu that slides up from below. The constructor inflates the same layout, fills in the
 * member's name and avatar, and sends clicks on the root view and on the three menu buttons to
 * onClick. After construction, show() must be called to display the popup. Close dismisses it;
 * detail passes the member to activity.detail and leaves the popup open; remove calls activity.del
 * and then dismisses.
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
import com.tellarix.thirtythreeand.ui.FragmentThree.ChatRoomDetail.ChatRoomPeoerActivity;
import com.tellarix.thirtythreeand.utils.GlideUtils;
import com.hyphenate.easeui.modules.chat.ChatRoomDetailBean;

public class CharRoomDMenuPops  implements View.OnClickListener {
    public View rootView;
    private PopupWindow popupWindow;
    public ShapedImageView iv_image;
    public TextView tv_name;
    public TextView tv_close;
    public TextView tv_detail;
    public TextView tv_del;
    public LinearLayout llMenu;

    private ChatRoomPeoerActivity activity;
    /**
     * The member whose name and avatar are shown and who is passed to the activity's detail and
     * del callbacks.
     */
    ChatRoomDetailBean.UserBean item;

    /**
     * Set while the slide-down in hide runs, so a repeated call returns early instead of stacking
     * animations; reset in onAnimationEnd.
     */
    private boolean isHinding = false;

    public CharRoomDMenuPops(ChatRoomPeoerActivity activity, ChatRoomDetailBean.UserBean item) {
        this.activity = activity;
        this.item = item;
        rootView = LayoutInflater.from(activity).inflate(R.layout.pop_selected_chatroomdetail, null);
        // Both dimensions are MATCH_PARENT, so the popup fills the whole window.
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
        // Shown over the activity's decor view at 0,0 with no gravity, so it starts at the
        // window's top-left corner.
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);

        // Only llMenu slides, starting 600 px lower and moving up to 0 over 300 ms; the rest of
        // the popup appears at once.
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
                // The popup stays open after a detail request; only the close and remove cases
                // dismiss it.
                activity.detail(item);
                break;
            case R.id.tv_del://移除群聊
                // The activity's del runs first, and the popup closes only after that call
                // returns.
                activity.del(item);
                popupWindow.dismiss();
                break;
        }
    }

    private void hide(boolean isSetTag) {

        if (isHinding) return;
        isHinding = true;
        // Moves llMenu from 0 down to 600 px over 300 ms; dismiss waits for onAnimationEnd so the
        // slide is visible before the popup closes.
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
