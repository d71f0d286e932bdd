/*
 * Shows a full-width login sheet anchored to the bottom and handles its buttons. onCreate inflates
 * and binds the layout. If a phone string is present, it shows a masked copy; if the phone is null
 * or empty, it registers a custom authorization-page style with the verification SDK. When there
 * is no phone, the one-tap login button dismisses the sheet and starts the SDK login flow, whose
 * results are only logged. The other buttons dismiss the sheet, open LoginActivity or open
 * AgreementActivity. The dp and px helpers turn display metrics into the sizes used by the SDK
 * style.
 */
package com.tellarix.thirtythreeand.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.ui.FragmentFour.FourFragment;
import com.tellarix.thirtythreeand.ui.login.AgreementActivity;
import com.tellarix.thirtythreeand.ui.login.LoginActivity;

public class DialogLogin extends Dialog {


    @BindView(R.id.tv_close)
    TextView tv_close;//关闭
    @BindView(R.id.tv_phone)
    TextView tv_phone;//手机号
    @BindView(R.id.tv_login)
    TextView tv_login;//一键登录
    @BindView(R.id.tv_changephone)
    TextView tv_changephone;//其他手机号
    @BindView(R.id.tv_qq)
    TextView tv_qq;//qq登录
    @BindView(R.id.tv_wx)
    TextView tv_wx;//微信登录
    @BindView(R.id.tv_xieyi)
    TextView tv_xieyi;//服务协议

    /**
     * Used to start activities from onClick and to read display metrics when the SDK style is
     * built.
     */
    private Context context;
    //适配必备参数
    private int winWidth;
    /**
     * getDialogLandscapeConfig sets this together with winWidth, using the screen size in pixels.
     */
    private int winHeight;

    /**
     * A null or empty phone selects the SDK path both in onCreate and in the login click. Any
     * other value is only displayed.
     */
    private String phone;
    FourFragment mFourFragment;

    public DialogLogin(Context context, int themeResId, String mPhone, FourFragment mFourFragment) {
        super(context, themeResId);
        this.context = context;
        this.phone = mPhone;
        this.mFourFragment = mFourFragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_login);
        ButterKnife.bind(this);


        final Window window = this.getWindow();
        //获取布局位置
        window.setGravity(Gravity.BOTTOM);

        // Bottom gravity, MATCH_PARENT width and y 0 put the sheet flush against the lower screen
        // edge. The changed params take effect only after setAttributes writes them back.
        WindowManager.LayoutParams mParams = window.getAttributes();
        mParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        mParams.y = 0;
        window.setAttributes(mParams);
        if (phone != null&&phone.length()>0) {
            // Keeps the first three characters and everything from index 7 on, hiding the four
            // between them, so 13800001234 shows as 138****1234. The value needs at least seven
            // characters.
            String s_phone=phone==null?"":phone.substring(0,3)+"****"+phone.substring(7,phone.length());
            tv_phone.setText(s_phone);
        }else{
            // The style is registered here, so the authorization page opened later from tv_login
            // uses it.
            JVerificationInterface.setCustomUIWithConfig(getDialogLandscapeConfig());
        }
    }

    @OnClick({R.id.tv_close, R.id.tv_login, R.id.tv_changephone, R.id.tv_qq, R.id.tv_wx, R.id.tv_xieyi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                dismiss();
                break;
            case R.id.tv_changephone:
                dismiss();
                context.startActivity(new Intent(context, LoginActivity.class));
                break;
            case R.id.tv_login:
                // With a phone present, the button only closes the sheet. Without one, it closes
                // the sheet and hands off to the SDK's own authorization page.
                if (phone!=null&&phone.length()>0) {
                    dismiss();
                }else {
                    dismiss();
                    LoginSettings settings = new LoginSettings();
                    settings.setAutoFinish(true);//设置登录完成后是否自动关闭授权页
                    settings.setTimeout(15 * 1000);//设置超时时间为15秒
                    settings.setAuthPageEventListener(new AuthPageEventListener() {
                        @Override
                        public void onEvent(int cmd, String msg) {
                            // Page events are only logged; nothing in this dialog reacts to them.
                            Log.d("Application", "cmd=" + cmd + ", msg=" + msg);
                        }
                    });
                    JVerificationInterface.loginAuth(context, settings, new VerifyListener() {
                        @Override
                        public void onResult(final int code, final String content, String operator) {
                            // Code 6000 logs the operator and any other code logs the message.
                            // Nothing is stored, so the outcome appears only in the log.
                            if (code == 6000) {
                                Log.d("Application", "code=" + code + " ,operator=" + operator);
                            } else {
                                Log.d("Application", "code=" + code + ", message=" + content);
                            }
                        }
                    });
                }

                break;
            case R.id.tv_qq:
                dismiss();
                break;
            case R.id.tv_wx:
                dismiss();
                break;
            case R.id.tv_xieyi:
                context.startActivity(new Intent(context, AgreementActivity.class));
                break;
            default:
                break;
        }
    }


    //自定义对话框样式
    private JVerifyUIConfig getDialogLandscapeConfig() {
        winWidth = context.getResources().getDisplayMetrics().widthPixels;
        winHeight = context.getResources().getDisplayMetrics().heightPixels;
        // Screen pixels are converted to dp for setDialogTheme, which gets the full width and half
        // the height. For example, 1080 by 2340 px at density 3.0 gives 360 and 390.
        int w = px2dip(context, winWidth);
        int h = px2dip(context, winHeight);
        JVerifyUIConfig.Builder dialogBuilder = new JVerifyUIConfig.Builder()
                .setDialogTheme(w, h / 2, 0, 0, true);

        dialogBuilder.setLogoHidden(true);
        dialogBuilder.setNumFieldOffsetY(104).setNumberColor(0xff000000);
        dialogBuilder.setNumberSize(22);
        dialogBuilder.setSloganOffsetY(135).setSloganTextColor(0xffd0d0d9);
        dialogBuilder.setLogBtnOffsetY(161);
        dialogBuilder.setPrivacyOffsetY(15);
        dialogBuilder.setCheckedImgPath("cb_chosen").setUncheckedImgPath("cb_unchosen");
        dialogBuilder.setNumberColor(0xff222328);
        dialogBuilder.setLogBtnImgPath("selector_btn_normal");
        dialogBuilder.setPrivacyState(true);
        dialogBuilder.setLogBtnText("一键登录").setLogBtnHeight(44).setLogBtnWidth(250).setAppPrivacyColor(0xffbbbcc5, 0xff8998ff);
        dialogBuilder.setPrivacyText("登录即同意《", "》并授权同路评论获取本机号码").setPrivacyCheckboxHidden(true).setPrivacyTextCenterGravity(true).setPrivacyTextSize(10);
        // A row pinned to the parent's top-left with margins of 20 and 15 dp. It holds a drawable
        // and a bold text view and is added to the SDK page with false and no listener.
        LinearLayout titleRow = new LinearLayout(context);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(dp2Pix(context, 20), dp2Pix(context, 15), 0, 0);
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        lp.setLayoutDirection(0);
        titleRow.setLayoutParams(lp);
        ImageView iv = new ImageView(context);
        iv.setImageResource(R.drawable.ashape_red_box_20);
        TextView tv = new TextView(context);
        tv.setText("");
        tv.setTextSize(19);
        tv.setTextColor(0xff000000);
        tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp1.setMargins(0, 0, dp2Pix(context, 6), 0);
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp1.setMargins(0, 0, dp2Pix(context, 4), 0);
        titleRow.addView(iv, lp1);
        titleRow.addView(tv, lp2);
        dialogBuilder.addCustomView(titleRow, false, null);

        // A close icon pinned to the top-right with 10 dp margins. Unlike the title row, it is
        // added with the flag true.
        ImageView closeIv = new ImageView(context);

        RelativeLayout.LayoutParams closeIvlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        closeIvlp.setMargins(0, dp2Pix(context, 10), dp2Pix(context, 10), 0);
        closeIvlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        closeIvlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);

        closeIv.setLayoutParams(closeIvlp);
        closeIv.setImageResource(R.mipmap.f14);
        dialogBuilder.addCustomView(closeIv, true, null);
        return dialogBuilder.build();
    }


    /**
     * Rounds by adding 0.5 before truncating: 20 dp at density 2.75 is 55.0 + 0.5 = 55.5, which
     * gives 55. If reading the density throws, the dp value is returned unchanged.
     */
    private int dp2Pix(Context context, float dipValue) {
        float density;
        try {
            density = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            return (int) dipValue;
        }
        return (int) (dipValue * density + 0.5f);
    }


    /**
     * The reverse of dp2Pix with the same rounding, but with no fallback, so an exception while
     * reading the metrics propagates. For example, 1080 px at density 3.0 gives 360.
     */
    private int px2dip(Context context, int pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
