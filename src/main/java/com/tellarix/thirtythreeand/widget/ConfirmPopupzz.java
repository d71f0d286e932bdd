/*
 * Builds a full-screen confirmation popup whose title, body and button labels are chosen by an
 * integer flag passed to the constructor. It shows the popup at the bottom of an anchor's window
 * and reports a tap on confirm to a listener supplied by the caller. Callers construct it,
 * register a listener with setOnComfirmListener, then call show. Both buttons dismiss the window,
 * and cancel under flag 30 also clears the stored session and opens the login screen.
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

import java.text.DecimalFormat;

public class ConfirmPopupzz {
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    /**
     * Only flag 2 uses this view, which renders the content string as HTML instead of as plain
     * text.
     */
    @BindView(R.id.wv_all)
    SimpleWebView wvAll;
    private Context context;
    private PopupWindow popupWindow;
    private OnPopupListener onComfirmListener;
    /**
     * amount is read only by flag 40, while content feeds the body, the HTML view or the title,
     * depending on the flag.
     */
    private String amount, content;
    private Object data;
    /**
     * Package-private and kept after construction because onClick checks it again for the flag 30
     * cancel path.
     */
    int flag;

    /**
     * Nothing is shown until show is called. A flag outside 0 to 40 matches no branch, so the
     * layout's own texts stay in place.
     */
    public ConfirmPopupzz(Context context, int flag, String content, String money) {
        this.context = context;
        this.flag = flag;
        this.amount = money;
        this.content=content;
        // With a null parent, the root's own layout_ attributes are not applied, so the popup
        // window's MATCH_PARENT size decides the layout.
        View view = LayoutInflater.from(context).inflate(R.layout.pop_detail_confirmzz, null);
        // Binding has to happen before the flag branches below, because they dereference the bound
        // TextViews.
        ButterKnife.bind(this, view);
        popupWindow = new MyPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Outside touch, focus and a non-null background together let a tap outside the content,
        // or the back key, dismiss the popup. The color drawable fills the area around the dialog
        // because the window spans the whole screen.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.colorPopBg1)));
        if (flag == 0) {
            tv_title.setText("删除朋友圈");
            tv_content.setText("删除后相关的评论将无法恢复");
            tv_confirm.setText("确定删除");
        }else if (flag == 1) {
            tv_title.setText("创建活动");
            tv_content.setText("会员才能创建活动，请成为会员后再创建");
            tv_confirm.setText("充值会员");
        } else if (flag == 2) {
            tv_title.setText("活动创建协议");
            // The body TextView is hidden but still receives the raw text, so the web view is what
            // the user sees.
            tv_content.setVisibility(View.GONE);
            tv_content.setText(content);
            wvAll.setVisibility(View.VISIBLE);
            // A null base URL and a null history URL load the string as standalone UTF-8 HTML.
            wvAll.loadDataWithBaseURL(null, content, "text/html",
                    "UTF-8", null);
            tv_confirm.setText("我同意");
        } else if (flag == 3) {
            tv_title.setText("退出登录");
            tv_content.setText("您确定要退出当前登录账号吗？");
            tv_confirm.setText("确认退出");

        } else if (flag == 4) {
            tv_title.setText("33+注销账户协议");
            tv_content.setText("亲爱的用户，在您注销账户前请您确认您的33+账户内的余额是否提现？您可以选择提现后注销。若直接注销则视为您主动放弃。注销账户意味着你所有的VIP特权及服务有效期将作废。注销账户后您将失去该账户的所有信息，且无法恢复。您注销账户给您带来的任何损失与33+平台公司无关，平台不会为您担负任何法律责任和经济损失。注销账户意味着您同意本协议");
            tv_confirm.setText("确认注销");

        } else if (flag == 5) {
            tv_title.setText("解散活动");
            tv_content.setText("您确定要解散当前活动吗？");
            tv_confirm.setText("确认解散");
        } else if (flag == 6) {
            tv_title.setText("实名认证");
            tv_content.setText("实名认证会员才能举报");
            tv_confirm.setText("实名");
        } else if (flag == 7) {
            tv_title.setText("滑错找回");
            tv_content.setText("成为会员才能拥有滑错找回功能");
            tv_confirm.setText("成为会员");

        } else if (flag == 8) {
            tv_title.setText("精细搜索");
            tv_content.setText("您已经超过每日一次精细搜索,充值会员后可无限次搜索!");
            tv_confirm.setText("成为会员");
        } else if (flag == 9) {
            tv_title.setText("查看更多信息");
            tv_content.setText("成为VIP,查看该用户更多信息");
            tv_confirm.setText("成为会员");
        }else if (flag==10){
            tv_title.setText("分享活动");
            // Flags 10, 11, 12 and 15 put content between single quotes in the body. For example,
            // content "A" gives 确定将活动分享给'A'吗?
            tv_content.setText("确定将活动分享给'"+content+"'吗?");
            tv_confirm.setText("确定分享");
        }else if (flag==11){
            tv_title.setText("分享朋友圈");
            tv_content.setText("确定将朋友圈分享给'"+content+"'吗?");
            tv_confirm.setText("确定分享");
        } else if (flag == 12) {
            tv_title.setText("分享聊天室");
            tv_content.setText("确定将聊天室分享给'"+content+"'吗?");
            tv_confirm.setText("确定分享");
        } else if (flag == 13) {
            tv_title.setText("隐藏位置");
            tv_content.setText("会员才能隐藏位置");
            tv_confirm.setText("成为会员");
        } else if (flag == 14) {
            tv_title.setText("创建聊天室");
            tv_content.setText("成为会员才能创建聊天室");
            tv_confirm.setText("成为会员");

        } else if (flag == 15) {
            tv_title.setText("邀请好友");
            tv_content.setText("您确定要邀请'"+content+"'加入聊天室吗?");
            tv_confirm.setText("确认邀请");
        } else if (flag == 16) {
            tv_title.setText("余额不足");
            tv_content.setText("余额不足请充值");
            tv_confirm.setText("确认充值");
        } else if (flag == 17) {
            tv_title.setText("创建活动");
            tv_content.setText("需要会员+实名认证的用户才能创建活动");
            tv_confirm.setText("实名");
        } else if (flag==18){
            tv_title.setText("活动报名");
            tv_content.setText("此活动要求会员才能报名，请成为会员后进行报名");
            tv_confirm.setText("成为会员");
        } else if (flag == 19) {
            // Flags 19 and 20 put the word 取消 in the body text, not on the cancel button.
            tv_title.setText("确认删除吗?");
            tv_content.setText("取消");
            tv_confirm.setText("删除");
        } else if (flag == 20) {
            tv_title.setText("确认转发吗?");
            tv_content.setText("取消");
            tv_confirm.setText("转发");
        }else if (flag == 21) {
            tv_title.setText("音视频");
            tv_content.setText("会员才能使用音视频聊天");
            tv_confirm.setText("成为会员");
        } else if (flag == 22) {
            tv_title.setText("悬浮窗权限?");
            tv_content.setText("音视频聊天使用权限");
            tv_confirm.setText("确认");
        } else if (flag == 23) {
            tv_title.setText("投诉活动");
            tv_content.setText("目前已经超过72小时内投诉时间，请联系33+ 客服反映您的问题");
            tv_confirm.setText("联系客服");
        } else if (flag == 24) {
            tv_title.setText("聊天");
            tv_content.setText("对方要求只有会员身份才能与其聊天");
            tv_confirm.setText("成为会员");
        } else if (flag == 25) {
            tv_title.setText("聊天");
            tv_content.setText("对方要求只有会员+实名认证身份才能与其聊天");
            tv_confirm.setText("实名");
        } else if (flag == 26) {
            tv_title.setText("聊天");
            tv_content.setText("对方要求只有会员+实名认证身份才能与其聊天");
            tv_confirm.setText("成为会员");
        } else if (flag == 27) {
            tv_title.setText("定位");
            tv_content.setText("您还未授权位置信息，将导致有些功能不能使用，请在手机设置里设置");
            tv_confirm.setText("开启权限");
        } else if (flag == 28) {
            tv_title.setText("相片");
            tv_content.setText("您还未授权相机和文件信息，将导致有些功能不能使用，请在手机设置里设置");
            tv_confirm.setText("开启权限");
        } else if (flag == 29) {
            tv_title.setText("隐藏位置");
            tv_content.setText("您是不是VIP，请充值VIP后使用此功能");
            tv_confirm.setText("成为会员");
        } else if (flag == 30) {
            // Flag 30 has no body text, and its cancel button gets the special logout handling in
            // onClick.
            tv_title.setText("请填写用户基本资料，否则无法交友Oh～");
            tv_content.setVisibility(View.GONE);
            tv_confirm.setText("去填写");
        } else if (flag == 31) {
            tv_title.setText("创建聊天室");
            tv_content.setText("会员才能创建聊天室，请成为会员后再创建");
            tv_confirm.setText("充值会员");
        } else if (flag == 32) {
            tv_title.setText("创建门票聊天室");
            tv_content.setText("实名才能创建门票聊天室");
            tv_confirm.setText("实名认证");
        }else if (flag == 33) {
            tv_title.setText("创建活动");
            // Flags 33 and 34 are the only ones that relabel the cancel button; every other flag
            // keeps the layout's label.
            tv_cancel.setText("修改");
            tv_content.setText("活动发布后内容不能修改，如需修改请解散后重新发布");
            tv_confirm.setText("发布");
        }  else if (flag == 34) {
            tv_title.setText("青少年模式");
            tv_cancel.setText("取消");
            tv_content.setText("青少年模式是33+为促进青少年健康成长做出的一次尝试，我们优先针对核心场景进行了优化，也将继续致力于优化更多场景");
            tv_confirm.setText("开启");
        } else if (flag == 35) {
            tv_title.setText("聊天室");
            tv_content.setText("聊天室名字无意义或包含敏感信息，审核不通过，请修改后重新提交");
            tv_confirm.setText("重新提交");
        }else if (flag == 36) {
            tv_title.setText("删除活动");
            tv_content.setText("删除后记录不可恢复");
            tv_confirm.setText("删除");
        }else if (flag == 37) {
            tv_title.setText("取消关注");
            tv_content.setText("是否取消关注活动?");
            tv_confirm.setText("取消关注");
        }else if (flag == 38) {
            tv_title.setText("继续填写");
            tv_content.setText("继续填写个人主页资料，将会得到更多关注");
            tv_confirm.setText("结束");

        }else if (flag == 39) {
            tv_title.setText("修改支付宝账号");
            tv_content.setText("提交修改3天后新的支付宝账户生效");
            tv_confirm.setText("确定修改");

        }else if (flag == 40) {
            // The amount is formatted with exactly two decimals, so "12.5" shows as ¥ 12.50 and
            // "3" as ¥ 3.00. A null or non-numeric amount makes parseDouble throw here, inside the
            // constructor.
            DecimalFormat decimalFormat=new DecimalFormat("0.00");
            double amountValue=Double.parseDouble(amount);
            // Under this flag, content becomes the title rather than the body.
            tv_title.setText(content);
            tv_content.setText("¥ "+decimalFormat.format(amountValue));
            tv_confirm.setText("确定转账");

        }
    }

    /**
     * Closes the popup without a button tap, and the listener is not notified.
     */
    public void hidePopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Must be set before confirm is tapped, since onClick calls the listener without a null check.
     */
    public void setOnComfirmListener(OnPopupListener onComfirmListener) {
        this.onComfirmListener = onComfirmListener;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Under flag 30, cancel clears the saved uid, logs out of the chat client, and
                // clears the tag, request token and user info. It then calls exitApp and starts
                // the login screen from this popup's context.
                if (flag == 30) {
                    SpUtils.putString("uid", "");
                    EMClient.getInstance().logout(true);
                    CmApplication.getInstance().setTag("");
                    RequestManager.getInstance().setToken("");
                    CmApplication.getInstance().setUserInfo(null);
                    CmActivityManager.getInstance().exitApp();
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                }

                popupWindow.dismiss();
                break;
            case R.id.tv_confirm:
                // The window is dismissed before the listener runs, so the callback can open
                // another popup or screen without this one still on top.
                popupWindow.dismiss();
                onComfirmListener.onConfirm();
                break;

        }
    }

    /**
     * The anchor only supplies the window. With MATCH_PARENT size, BOTTOM gravity and offset 0,0,
     * the popup covers the anchor's whole window.
     */
    public void show(View anchorView) {
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Reports confirmation only, so cancel taps and hidePopup produce no callback.
     */
    public interface OnPopupListener {
        void onConfirm();
    }
}
