/*
 * Builds a full-screen confirmation popup whose title, body and confirm label are chosen by an
 * integer flag. For flag 2 the body is HTML shown in a web view instead of plain text. The
 * constructor inflates the layout, lets ButterKnife fill the @BindView fields and route both
 * buttons to onClick, wraps the view in a MyPopupWindow, then sets the texts. Callers register an
 * OnPopupListener and call show. Confirm dismisses the popup and calls the listener; cancel only
 * dismisses it, except that flag 30 first logs the user out and opens the login screen.
 */
package com.tellarix.thirtythreeand.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellarix.requestlib.RequestManager;
import com.tellarix.thirtythreeand.CmApplication;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.CmActivityManager;
import com.tellarix.thirtythreeand.ui.login.LoginActivity;
import com.tellarix.thirtythreeand.utils.SpUtils;
import com.hyphenate.chat.EMClient;

public class ConfirmPopuphd {
    private Context context;
    private PopupWindow popupWindow;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.wv_all)
    SimpleWebView wvAll;
    /**
     * Called on confirm taps; stays null until setOnComfirmListener is called.
     */
    private OnPopupListener onComfirmListener;
    private Object data;
    /**
     * Set once in the constructor. Besides picking the texts, it is read again in onClick, where
     * 30 makes cancel log the user out.
     */
    int flag;

    /**
     * content is used by only some flags: flag 2 treats it as an HTML document, flags 10, 11, 12
     * and 15 put it in quotes inside the body text, and all other flags ignore it.
     */
    public ConfirmPopuphd(Context context, int flag, String content) {
        this.context = context;
        this.flag = flag;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.pop_detail_confirm_hd, null);
        // Binding must come before any text is set below, because the @BindView fields are null
        // until then.
        ButterKnife.bind(this, view);

        // The window and its background color cover the screen.
        popupWindow = new MyPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        // Being focusable lets the popup take key input, such as back, ahead of the activity
        // beneath it.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.colorPopBg1)));
        // A flag outside 0 to 30 matches no branch and keeps whatever texts the layout defines.
        // For example, flag 31 still shows a popup whose confirm button calls the listener.
        if (flag == 0) {//删除帖子
            tv_title.setText("删除朋友圈");
            tv_content.setText("删除后相关的评论将无法恢复");
            tv_confirm.setText("确定删除");
        } else if (flag == 1) {//成为会员
            tv_title.setText("创建活动");
            tv_content.setText("会员才能创建活动，请成为会员后再创建");
            tv_confirm.setText("充值会员");
        } else if (flag == 2) {//活动创建协议
            tv_title.setText("活动创建协议");
            // The text view is hidden and the web view shown, so the agreement renders as HTML.
            tv_content.setVisibility(View.GONE);
            tv_content.setText(content);
            wvAll.setVisibility(View.VISIBLE);
            // With a null base URL the page is treated as about:blank, so relative links or image
            // paths in content do not resolve to any server.
            wvAll.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
            tv_confirm.setText("我同意");
        } else if (flag == 3) {//退出登录
            tv_title.setText("退出登录");
            tv_content.setText("您确定要退出当前登录账号吗？");
            tv_confirm.setText("确认退出");
        } else if (flag == 4) {//注销协议
            tv_title.setText("33+注销账户协议");
            tv_content.setText("亲爱的用户，在您注销账户前请您确认您的33+账户内的余额是否提现？您可以选择提现后注销。若直接注销则视为您主动放弃。注销账户意味着你所有的VIP特权及服务有效期将作废。注销账户后您将失去该账户的所有信息，且无法恢复。您注销账户给您带来的任何损失与33+平台公司无关，平台不会为您担负任何法律责任和经济损失。注销账户意味着您同意本协议");
            tv_confirm.setText("确认注销");
        } else if (flag == 5) {//解散活动
            tv_title.setText("解散活动");
            tv_content.setText("您确定要解散当前活动吗？");
            tv_confirm.setText("确认解散");
        } else if (flag == 6) {//实名认证
            tv_title.setText("实名认证");
            tv_content.setText("实名认证会员才能举报");
            tv_confirm.setText("实名");
        } else if (flag == 7) {//滑错找回
            tv_title.setText("滑错找回");
            tv_content.setText("成为会员才能拥有滑错找回功能");
            tv_confirm.setText("成为会员");
        } else if (flag == 8) {//精细搜索
            tv_title.setText("精细搜索");
            tv_content.setText("您已经超过每日一次精细搜索,充值会员后可无限次搜索!");
            tv_confirm.setText("成为会员");
        } else if (flag == 9) {//查看更多信息
            tv_title.setText("查看更多信息");
            tv_content.setText("成为VIP,查看该用户更多信息");
            tv_confirm.setText("成为会员");
        } else if (flag == 10) {//分享活动
            tv_title.setText("分享活动");
            // For example, content Hiking Club makes the body name 'Hiking Club' in quotes before
            // the question mark.
            tv_content.setText("确定将活动分享给'" + content + "'吗?");
            tv_confirm.setText("确定分享");
        } else if (flag == 11) {//分享朋友圈
            tv_title.setText("分享朋友圈");
            tv_content.setText("确定将朋友圈分享给'" + content + "'吗?");
            tv_confirm.setText("确定分享");
        } else if (flag == 12) {//分享聊天室
            tv_title.setText("分享聊天室");
            tv_content.setText("确定将聊天室分享给'" + content + "'吗?");
            tv_confirm.setText("确定分享");
        } else if (flag == 13) {//隐藏位置
            tv_title.setText("隐藏位置");
            tv_content.setText("会员才能隐藏位置");
            tv_confirm.setText("成为会员");
        } else if (flag == 14) {//创建聊天室
            tv_title.setText("创建聊天室");
            tv_content.setText("成为会员才能创建聊天室");
            tv_confirm.setText("成为会员");
        } else if (flag == 15) {//邀请好友
            tv_title.setText("邀请好友");
            tv_content.setText("您确定要邀请'" + content + "'加入聊天室吗?");
            tv_confirm.setText("确认邀请");
        } else if (flag == 16) {//余额不足
            tv_title.setText("余额不足");
            tv_content.setText("余额不足请充值");
            tv_confirm.setText("确认充值");
        } else if (flag == 17) {//创建
            tv_title.setText("创建活动");
            tv_content.setText("需要会员+实名认证的用户才能创建活动");
            tv_confirm.setText("实名");
        } else if (flag == 18) {//活动报名
            tv_title.setText("活动报名");
            tv_content.setText("此活动要求会员才能报名，请成为会员后进行报名");
            tv_confirm.setText("成为会员");
        } else if (flag == 19) {//确认删除
            tv_title.setText("确认删除吗?");
            tv_content.setText("取消");
            tv_confirm.setText("删除");
        } else if (flag == 20) {//确认转发
            tv_title.setText("确认转发吗?");
            tv_content.setText("取消");
            tv_confirm.setText("转发");
        } else if (flag == 21) {//音视频
            tv_title.setText("音视频");
            tv_content.setText("会员才能使用音视频聊天");
            tv_confirm.setText("成为会员");
        } else if (flag == 22) {//音视频
            tv_title.setText("悬浮窗权限?");
            tv_content.setText("音视频聊天使用权限");
            tv_confirm.setText("确认");
        } else if (flag == 23) {//活动
            tv_title.setText("投诉活动");
            tv_content.setText("目前已经超过72小时内投诉时间，请联系33+价值社交客服反映您的问题");
            tv_confirm.setText("联系客服");
        } else if (flag == 24) {//聊天
            tv_title.setText("聊天");
            tv_content.setText("对方要求只有会员身份才能与其聊天");
            tv_confirm.setText("成为会员");
        } else if (flag == 25) {//聊天
            tv_title.setText("聊天");
            tv_content.setText("对方要求只有会员+实名认证身份才能与其聊天");
            tv_confirm.setText("实名");
        } else if (flag == 26) {//聊天
            tv_title.setText("聊天");
            tv_content.setText("对方要求只有会员+实名认证身份才能与其聊天");
            tv_confirm.setText("成为会员");
        } else if (flag == 27) {//定位权限
            tv_title.setText("定位");
            tv_content.setText("您还未授权位置信息，将导致有些功能不能使用，请在手机设置里设置");
            tv_confirm.setText("开启权限");
        } else if (flag == 28) {//相机和文件权限
            tv_title.setText("相片");
            tv_content.setText("您还未授权相机和文件信息，将导致有些功能不能使用，请在手机设置里设置");
            tv_confirm.setText("开启权限");
        } else if (flag == 29) {//隐藏位置
            tv_title.setText("隐藏位置");
            tv_content.setText("您是不是VIP，请充值VIP后使用此功能");
            tv_confirm.setText("成为会员");
        } else if (flag == 30) {//填写基本资料
            tv_title.setText("请填写用户基本资料，否则无法交友Oh～");
            tv_content.setVisibility(View.GONE);
            tv_confirm.setText("去填写");
        }
    }

    /**
     * Can be called more than once; dismissing a popup that is not showing does nothing.
     */
    public void hidePopup() {
        if (popupWindow != null)
            popupWindow.dismiss();
    }

    public void setOnComfirmListener(OnPopupListener onComfirmListener) {
        this.onComfirmListener = onComfirmListener;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                // Declining to fill in the profile logs the user out
                if (flag == 30) {
                    SpUtils.putString("uid", "");
                    EMClient.getInstance().logout(true);
                    CmApplication.getInstance().setTag("");
                    RequestManager.getInstance().setToken("");
                    CmApplication.getInstance().setUserInfo(null);
                    CmActivityManager.getInstance().exitApp();
                    // LoginActivity is started through the constructor's context, after exitApp
                    // has run.
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                }
                // Cancel dismisses the popup for every flag, after the logout steps when flag is
                // 30.
                popupWindow.dismiss();
                break;
            case R.id.tv_confirm:
                // The popup is gone before the listener runs. setOnComfirmListener must have been
                // called first, or the next call throws a NullPointerException.
                popupWindow.dismiss();
                onComfirmListener.onConfirm();
                break;
        }
    }

    /**
     * Only confirm reaches the caller; cancel is handled inside the popup.
     */
    public interface OnPopupListener {
        void onConfirm();
    }

    /**
     * v only supplies the window to attach to. Because the popup matches its parent's size, bottom
     * gravity with zero offsets covers the whole parent.
     */
    public void show(View v) {
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }
}
