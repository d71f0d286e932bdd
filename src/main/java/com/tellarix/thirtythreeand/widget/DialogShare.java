/*
 * Shows a full-width share sheet anchored to the bottom. Its layout depends on an integer type,
 * and each button tap is reported to a listener supplied by the caller. The constructor stores the
 * type, context, a text string and the listener, and always uses one fixed dialog style. onCreate
 * inflates, binds, positions and dims the window, then adjusts the title and visibility for types
 * 2, 3 and 4; any other type keeps the layout as inflated. Every tap calls the matching listener
 * method with the type and then dismisses the sheet.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.utils.LogUtil;
import com.tellarix.thirtythreeand.utils.ToastUtil;

public class DialogShare extends Dialog {

    @BindView(R.id.share_wx)
    TextView shareWx;
    @BindView(R.id.share_qq)
    TextView shareQq;
    @BindView(R.id.share_sl)
    TextView share_sl;
    @BindView(R.id.share_fz)
    TextView share_fz;
    @BindView(R.id.share_jb)
    TextView share_jb;
    @BindView(R.id.share_haoyou)
    TextView share_haoyou;
    @BindView(R.id.share_notlike)
    TextView share_notlike;
    @BindView(R.id.share_friend)
    TextView sharefriend;
    @BindView(R.id.ll_three)
    LinearLayout ll_three;
    @BindView(R.id.share_gz)
    TextView share_gz;
    @BindView(R.id.share_z)
    TextView sharez;
    @BindView(R.id.share_weibo)
    TextView share_weibo;
    @BindView(R.id.share_erweim)
    TextView share_erweim;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private Context context;


    /**
     * Selects the layout variant in onCreate and is passed back unchanged in every listener call,
     * so the receiver can tell which sheet was tapped.
     */
    private int type;
    /**
     * Used only as plain text: for type 4 it becomes the content of tv, and the other types ignore
     * it.
     */
    private String themeResId;
    /**
     * Must be non-null, because onClick calls it on every handled tap.
     */
    private OnDialogShareListener onComfirmListener;


    public DialogShare(int type, Context context,String themeResId,OnDialogShareListener onDialogShareListener) {
        // The dialog always uses R.style.DialogStyle; the themeResId argument plays no part in
        // styling.
        super(context, R.style.DialogStyle);
        this.type = type;
        this.context = context;
        this.themeResId = themeResId;
        this.onComfirmListener = onDialogShareListener;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        ButterKnife.bind(this);

        final Window window = this.getWindow();
        //获取布局位置
        window.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams mParams = window.getAttributes();
        mParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        mParams.y = 0;
        // A dimAmount of 0.4 partly darkens the content behind the sheet. Together with bottom
        // gravity, full width and y 0, it places the sheet flush on the lower edge.
        mParams.dimAmount = 0.4f;
        window.setAttributes(mParams);

        // Type 2 hides ll_three and shows share_erweim. Type 3 only hides ll_three. Type 4 also
        // makes the window background transparent, bolds the title, shows the stored text in tv
        // and hides share_haoyou.
        if (type == 2) {
            tv_title.setText("分享聊天室");
            ll_three.setVisibility(View.GONE);
            share_erweim.setVisibility(View.VISIBLE);
        } else if (type == 3) {
            tv_title.setText("分享活动");
            ll_three.setVisibility(View.GONE);
        } else if (type == 4) {
            // The layout gets a transparent window background only in the type 4 variant.
            getWindow().setBackgroundDrawableResource(R.color.transparent);
            tv_title.setText("分享有礼");
            tv_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv.setText(themeResId);
            tv.setVisibility(View.VISIBLE);
            ll_three.setVisibility(View.GONE);
            share_haoyou.setVisibility(View.GONE);
            share_erweim.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.share_wx, R.id.share_qq, R.id.share_sl, R.id.share_fz, R.id.share_jb, R.id.share_haoyou, R.id.share_notlike, R.id.share_friend, R.id.share_gz, R.id.share_z, R.id.share_weibo, R.id.share_erweim})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.share_wx:
                // Each case reports first and dismisses afterwards, so the listener runs while the
                // dialog is still showing. An id with no matching case does nothing.
                onComfirmListener.onshare_wx(type);
                dismiss();
                break;
            case R.id.share_qq:
                onComfirmListener.onshare_qq(type);
                dismiss();
                break;
            case R.id.share_sl:
                onComfirmListener.onshare_sl(type);
                dismiss();
                break;
            case R.id.share_fz:
                onComfirmListener.onshare_fz(type);
                dismiss();
                break;
            case R.id.share_jb:
                onComfirmListener.onshare_jb(type);
                dismiss();
                break;
            case R.id.share_haoyou:
                onComfirmListener.onshare_haoyou(type);
                dismiss();
                break;
            case R.id.share_notlike:
                onComfirmListener.onshare_notlike(type);
                dismiss();
                break;
            case R.id.share_friend:
                onComfirmListener.onshare_friend(type);
                dismiss();
                break;
            case R.id.share_gz:
                onComfirmListener.onshare_gz(type);
                dismiss();
                break;
            case R.id.share_z:
                onComfirmListener.onshare_z(type);
                dismiss();
                break;
            case R.id.share_weibo:
                onComfirmListener.onshare_weibo(type);
                dismiss();
                break;
            case R.id.share_erweim:
                onComfirmListener.onshare_erweim(type);
                dismiss();
                break;
        }
    }




    /**
     * One method per button, each receiving the sheet's type. An implementer must supply all
     * twelve, even for buttons hidden in the current variant.
     */
    public interface OnDialogShareListener {
        void onshare_wx(int type);

        void onshare_qq(int type);

        void onshare_sl(int type);

        void onshare_fz(int type);

        void onshare_jb(int type);

        void onshare_haoyou(int type);

        void onshare_notlike(int type);

        void onshare_friend(int type);

        void onshare_gz(int type);

        void onshare_z(int type);

        void onshare_weibo(int type);

        void onshare_erweim(int type);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            dismiss();
            String Data = (String) msg.obj;
            if (Data == null)
                return;
            LogUtil.d(Data);
            ToastUtil.showCustomToast(Data);
        }
    };

}
