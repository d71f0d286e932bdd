/*
 * Shows a full-screen, bottom-anchored popup that asks the user to confirm a chat-room ticket. It
 * fills in the price, rules and validity period, plus the owner's name, avatar, VIP badge and
 * verification icon from the constructor arguments. The constructor binds the views before
 * touching any of them, because every bound field is null until then. onClick routes taps by view
 * id. Confirm reaches the OnPopupListener only after the agreement row has switched IsAgree to
 * true, so callers must call setOnComfirmListener before show.
 */
package com.tellarix.thirtythreeand.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.ui.FragmentFive.ChatRoomList.ChatRoomListBean;
import com.tellarix.thirtythreeand.ui.FragmentTwo.UserInformation.UserInformationActivity;
import com.tellarix.thirtythreeand.ui.login.AgreementActivity;
import com.tellarix.thirtythreeand.utils.GlideUtils;
import com.tellarix.thirtythreeand.utils.ToastUtil;
import com.tellarix.thirtythreeand.utils.Utils;

public class ConfirmPopupMenPiao {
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
    @BindView(R.id.guize)
    TextView guiZe;

    @BindView(R.id.days)
    TextView day;
    @BindView(R.id.lin_xiyi)
    LinearLayout lin_xiyi;
    @BindView(R.id.tv_xieyi)
    TextView tv_xieyi;

    @BindView(R.id.tv_yuedu)
    TextView tvYuedu;
    /**
     * Starts false for each new popup, so confirm shows the toast until the agreement row has been
     * tapped an odd number of times.
     */
    private boolean IsAgree = false;
    private Drawable drawableLeft;
    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.tv_vip)
    TextView tv_vip;
    @BindView(R.id.tv_shiming)
    ImageView tv_shiming;
@BindView(R.id.logo_iv)
    ImageView logoIv;

    private Context context;
    int flag;
    private PopupWindow popupWindow;
    private Object data;
    private OnPopupListener onComfirmListener;
    /**
     * Stored so that a later avatar tap can read the owner's id for the profile screen.
     */
    private ChatRoomListBean.QunBean chatRoomListBeans;

    public ConfirmPopupMenPiao(Context context, int flag, String ticket, String money, String gonggao, String name, String dayday, ChatRoomListBean.QunBean bean) {
        this.context = context;
        this.flag = flag;
this.chatRoomListBeans=bean;
        View conentView = LayoutInflater.from(context).inflate(R.layout.pop_detail_confirm_mengpiao, null);
        ButterKnife.bind(this, conentView);
        // MATCH_PARENT in both directions makes the popup cover the whole window, with the
        // colorPopBg1 background behind the content.
        popupWindow = new MyPopupWindow(conentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.colorPopBg1)));
        // The price sits inside two font tags, so the label renders dark grey and the amount red;
        // money is inserted as-is, so any markup in it is parsed too.
        tv_content.setText(Html.fromHtml("<font  color='#333333'> 门票金额： </font> <font  color='#F90000'> ￥" + money + " </font> "));
        guiZe.setText("聊天室规则：" + gonggao);
        day.setText("门票有效期：：" + dayday);
        this.name.setText(bean.getNickname());
        GlideUtils.setImageCircle(bean.getAvatar(),logoIv);
        // equals is called on these flags, so bean and its VIP and verification values must be
        // non-null; only the exact string "1" shows a mark, and GONE removes it from the layout
        // without leaving a gap.
        if (bean.getIs_vip().equals("1")){
            tv_vip.setVisibility(View.VISIBLE);
        }else {
            tv_vip.setVisibility(View.GONE);
        }
        if (bean.getIs_rz().equals("1")){
            tv_shiming.setVisibility(View.VISIBLE);
        }else {
            tv_shiming.setVisibility(View.GONE);
        }
    }

    public void hidePopup() {
        if (popupWindow != null)
            popupWindow.dismiss();
    }

    public void setOnComfirmListener(OnPopupListener onComfirmListener) {
        this.onComfirmListener = onComfirmListener;

    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm, R.id.tv_xieyi, R.id.tv_yuedu,R.id.logo_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                popupWindow.dismiss();
                break;
            case R.id.logo_iv:
                // The bean id is turned into a String by concatenation and passed under the key
                // "Id".
                Intent intent=new Intent(context, UserInformationActivity.class);
                intent.putExtra("Id",""+chatRoomListBeans.getId());
                context.startActivity(intent);
                break;
            case R.id.tv_confirm:
                // The popup is dismissed before the listener runs, so the callback sees it closed;
                // without agreement it stays open and a toast is shown instead.
                if (IsAgree) {
                    popupWindow.dismiss();
                    onComfirmListener.onConfirm();
                } else {
                    ToastUtil.showCustomToast("请确认已阅读并同意《门票聊天室协议》后继续");
                }
                break;
            case R.id.tv_xieyi:
                context.startActivity(new Intent(context, AgreementActivity.class).putExtra("type","8"));
                break;
            case R.id.tv_yuedu://同意协议
                // Each tap flips the flag and swaps the left icon between kuang_s (agreed) and
                // kuang_n, so the icon always matches IsAgree.
                IsAgree = !IsAgree;
                if (IsAgree) {
                    drawableLeft = context.getResources().getDrawable(R.drawable.kuang_s);
                } else {
                    drawableLeft = context.getResources().getDrawable(R.drawable.kuang_n);
                }
                tvYuedu.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);

                int mDrawablePadding = Utils.dpToPx(5);
                tvYuedu.setCompoundDrawablePadding(mDrawablePadding);


                break;

        }
    }

    /**
     * The anchor view only supplies the window token; with zero offsets and a full-size popup, the
     * content sits at the bottom of the screen.
     */
    public void show(View view) {
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Callback when click confirm
     */
    public interface OnPopupListener {
        /**
         * Callback when click confirm
         */
        void onConfirm();
    }
}
