/*
 * Shows a full-width sharing sheet anchored to the bottom of the screen. Each of its twelve
 * buttons passes the chosen action to an OnDialogShareListener and then closes the dialog. The
 * constructor stores an integer type. onCreate reads that type to hide or reveal parts of the
 * dialog_share layout, and onClick hands it back unchanged to every listener method, so one
 * listener can tell the variants apart. ButterKnife.bind fills the view fields during onCreate, so
 * they stay null until then.
 */
package com.tellarix.thirtythreeand.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.utils.LogUtil;
import com.tellarix.thirtythreeand.utils.ToastUtil;

/**
 * 自定义分享对话框类
 */
public class DialogShareTime extends Dialog {
    /**
     * Fields marked with BindView are filled by ButterKnife.bind in onCreate. The ones whose ids
     * also appear in the OnClick list below route their taps into onClick.
     */
    @BindView(R.id.share_wx)
    TextView shareWx;
    @BindView(R.id.share_qq)
    TextView shareQq;
    @BindView(R.id.share_friend)
    TextView sharefriend;
    @BindView(R.id.share_z)
    TextView sharez;
    @BindView(R.id.share_weibo)
    TextView share_weibo;
    @BindView(R.id.share_haoyou)
    TextView share_haoyou;
    @BindView(R.id.share_erweim)
    TextView share_erweim;
    @BindView(R.id.share_gz)
    TextView share_gz;
    @BindView(R.id.share_sl)
    TextView share_sl;
    @BindView(R.id.share_notlike)
    TextView share_notlike;
    @BindView(R.id.share_jb)
    TextView share_jb;
    /**
     * Types 2, 3 and 4 hide this row. Any other type value leaves it as the layout declares it.
     */
    @BindView(R.id.ll_three)
    LinearLayout ll_three;
    /**
     * Body text that only the type 4 variant shows, filled with the themeResId string.
     */
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Must be non-null before any button is tapped, because every onClick case calls it without a
     * check.
     */
    private OnDialogShareListener onComfirmListener;
    private Context context;
    /**
     * Despite its name this holds display text, not a resource id. onCreate passes it to
     * tv.setText for type 4, and no other type reads it.
     */
    private String themeResId;
    /**
     * Selects the layout variant: 2, 3 and 4 change visibility in onCreate, and any other value
     * keeps the default layout. It is also echoed to every listener callback.
     */
    private int type;
    @BindView(R.id.share_fz)
    TextView share_fz;

    /**
     * The super call applies the dialogsede style. The context and listener are kept for the whole
     * life of the dialog.
     */
    public DialogShareTime(int type, Context context, String themeResId, OnDialogShareListener onComfirmListener) {
        super(context, R.style.dialogsede);
        this.type = type;
        this.context = context;
        this.themeResId = themeResId;
        this.onComfirmListener = onComfirmListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before ButterKnife.bind. Binding looks up each required id in
        // the window's decor view and throws IllegalStateException when one is absent.
        setContentView(R.layout.dialog_share);
        ButterKnife.bind(this);
        getWindow().setBackgroundDrawableResource(R.color.colorPopBg1);
        Window win = this.getWindow();
        win.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = win.getAttributes();
        // -1 is WindowManager.LayoutParams.MATCH_PARENT, so the sheet spans the screen width. With
        // Gravity.BOTTOM and y = 0 it sits flush on the bottom edge, and dimAmount asks for 0.4
        // dimming of the content behind it.
        lp.width = -1;
        lp.y = 0;
        lp.dimAmount = 0.4f;
        win.setAttributes(lp);
        // Type 2 swaps ll_three for the share_erweim button. Type 3 only hides ll_three.
        if (type == 2) {
            ll_three.setVisibility(View.GONE);
            share_erweim.setVisibility(View.VISIBLE);
        } else if (type == 3) {
            ll_three.setVisibility(View.GONE);

        } else if (type == 4) {

            // Replaces the colorPopBg1 background set above, so type 4 draws on a transparent
            // window.
            getWindow().setBackgroundDrawableResource(R.color.transparent);
            tv_title.setText("分享有礼");
            tv_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv.setText(themeResId);
            tv.setVisibility(View.VISIBLE);
            ll_three.setVisibility(View.GONE);
            // Type 4 also removes share_haoyou while revealing share_erweim, so this variant
            // offers a different set of targets.
            share_haoyou.setVisibility(View.GONE);
            share_erweim.setVisibility(View.VISIBLE);


        }
    }

    /**
     * 分享按钮点击回调
     */
    public interface OnDialogShareListener {
        /**
         * Every callback receives the dialog's type, so the implementer can branch on the variant
         * that was shown. All twelve methods must be implemented.
         */
        void onshare_wx(int type);

        void onshare_qq(int type);

        void onshare_weibo(int type);

        void onshare_friend(int type);

        void onshare_z(int type);

        void onshare_haoyou(int type);

        void onshare_erweim(int type);

        void onshare_gz(int type);

        void onshare_sl(int type);

        void onshare_jb(int type);

        void onshare_notlike(int type);

        void onshare_fz(int type);
    }

    @OnClick({R.id.share_wx, R.id.share_qq, R.id.share_friend, R.id.share_z, R.id.share_weibo, R.id.share_haoyou, R.id.share_erweim, R.id.share_gz, R.id.share_sl, R.id.share_jb, R.id.share_notlike, R.id.share_fz})
    public void onClick(View view) {
        switch (view.getId()) {
            //判断一下是具体哪个按钮被点击了，再执行各自的操作
            case R.id.share_wx:
                // The listener runs before dismiss, so the callback still sees the dialog showing.
                // Every case below keeps this same order.
                onComfirmListener.onshare_wx(type);
                dismiss();
                break;
            case R.id.share_qq:
                onComfirmListener.onshare_qq(type);
                dismiss();
                break;
            case R.id.share_friend:
                onComfirmListener.onshare_friend(type);
                dismiss();
                break;
            case R.id.share_weibo:
                onComfirmListener.onshare_weibo(type);
                dismiss();
                break;
            case R.id.share_z:
                onComfirmListener.onshare_z(type);
                dismiss();
                break;
            case R.id.share_haoyou:
                onComfirmListener.onshare_haoyou(type);
                dismiss();
                break;
            case R.id.share_erweim:
                onComfirmListener.onshare_erweim(type);
                dismiss();
                break;
            case R.id.share_gz:
                onComfirmListener.onshare_gz(type);
                dismiss();
                break;
            case R.id.share_sl:
                onComfirmListener.onshare_sl(type);
                dismiss();
                break;
            case R.id.share_notlike:
                onComfirmListener.onshare_notlike(type);
                dismiss();
                break;
            case R.id.share_jb:
                onComfirmListener.onshare_jb(type);
                dismiss();
                break;
            case R.id.share_fz:
                onComfirmListener.onshare_fz(type);
                dismiss();
                break;

            // Only ids listed in the OnClick annotation reach this method, so this branch just
            // ignores anything else.
            default:
                break;
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            dismiss();
            String errMsg = (String) msg.obj;
            if (errMsg == null) return;
            LogUtil.d(errMsg);
            ToastUtil.showCustomToast(errMsg);
        }
    };

}
