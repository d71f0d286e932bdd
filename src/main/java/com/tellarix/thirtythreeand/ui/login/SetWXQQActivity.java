/*
 * Lets a user who arrived from a WeChat or QQ sign-in bind that account to a phone number. The
 * launching intent supplies type, openid, iconurl and name. The screen collects a phone number and
 * a verification code, requires the agreement toggle, and passes everything to the shared
 * LoginPresenter with itself as the viewer. A non-null result in onQQWXPhone is stored in the
 * application object and opens MainActivity, while onError shows the message as a toast. The code
 * countdown runs on a Handler and shares the time field with onDestroy, which stops it.
 */
package com.tellarix.thirtythreeand.ui.login;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellarix.thirtythreeand.CmApplication;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.ui.MainActivity;
import com.tellarix.thirtythreeand.ui.login.bean.UserBean;
import com.tellarix.thirtythreeand.ui.login.bean.VersionBean;
import com.tellarix.thirtythreeand.ui.login.presenter.LoginPresenter;
import com.tellarix.thirtythreeand.ui.login.viewer.LoginViewer;
import com.tellarix.thirtythreeand.ui.login.viewer.QQWXLoginViewer;
import com.tellarix.thirtythreeand.utils.LogUtil;
import com.tellarix.thirtythreeand.utils.SpUtils;
import com.tellarix.thirtythreeand.utils.ToastUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class SetWXQQActivity extends BaseActivity implements LoginViewer, QQWXLoginViewer {

    @BindView(R.id.tv_title)
    public TextView tv_title;

    @BindView(R.id.et_phone)
    EditText phoneEt;

    @BindView(R.id.et_code)
    EditText codeEt;

    @BindView(R.id.tv_getcode)
    TextView getCodeTv;

    @BindView(R.id.tv_login)
    TextView tv_login;

    /**
     * ll_xieyi and text both toggle the agreement state that ck_xieyi shows, while tv_xieyi and
     * tvYinsi open the two agreement pages.
     */
    @BindView(R.id.ll_xieyi)
    LinearLayout ll_xieyi;
    @BindView(R.id.ck_xieyi)
    TextView ck_xieyi;
    @BindView(R.id.tv_xieyi)
    TextView tv_xieyi;
    @BindView(R.id.tv_yinsi)
    TextView tvYinsi;
    @BindView(R.id.text)
    TextView text;

    /**
     * Seconds left on the verification-code countdown. It is 60 when idle and drops by one each
     * tick; onDestroy sets it to -1 so a pending tick exits without touching views.
     */
    private int time = 60;
    /**
     * Copied from the "type" extra. "1" selects the WeChat texts, and the same value is passed on
     * to getWXPhone.
     */
    private String type;
    /**
     * Agreement flag: 0 until the user ticks the agreement row and 1 after it; login is refused
     * while it is 0.
     */
    private int typeid = 0;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_setwxqq;
    }

    @Override
    public void initView() {
        setStatusBar(R.color.white, true);
        type = getIntent().getStringExtra("type");
        // A null or any value other than "1" falls to the QQ texts, so an intent without the extra
        // shows the QQ screen.
        if (type != null && type.equals("1")) {
            tv_title.setText("手机号绑定微信");
            tv_login.setText("授权并绑定微信");
        } else {
            tv_title.setText("手机号绑定QQ");
            tv_login.setText("授权并绑定QQ");
        }
    }

    @OnClick({R.id.tv_getcode, R.id.tv_left, R.id.tv_login, R.id.ll_xieyi, R.id.tv_xieyi, R.id.tv_yinsi, R.id
            .text})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.ll_xieyi:
            case R.id.text:
                // Each tap flips the flag and the check mark together, so ck_xieyi's background
                // always matches typeid.
                if (typeid == 1) {
                    typeid = 0;
                    ck_xieyi.setBackgroundColor(getResources().getColor(R.color.transparent));
                } else {
                    typeid = 1;
                    ck_xieyi.setBackground(getResources().getDrawable(R.mipmap.a29));
                }
                break;
            case R.id.tv_xieyi:
                startActivity(new Intent(this, AgreementActivity.class).putExtra("type", "1"));
                break;
            case R.id.tv_yinsi:
                startActivity(new Intent(this, AgreementActivity.class).putExtra("type", "2"));
                break;
            case R.id.tv_login:
                // The checks run in the order agreement, phone, code; the first one that fails
                // shows its toast and returns without calling the presenter.
                if (typeid == 0) {
                    ToastUtil.showCustomToast("请阅读并同意用户使用协议");
                    return;
                }
                if (TextUtils.isEmpty(phoneEt.getText().toString())) {
                    ToastUtil.showCustomToast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(codeEt.getText().toString())) {
                    ToastUtil.showCustomToast("请输入验证码");
                    return;
                }
                // The account details come from the launching intent, not from a new
                // authorization, and any missing extra is passed on as null.
                String openid = getIntent().getStringExtra("openid");
                String iconurl = getIntent().getStringExtra("iconurl");
                String name = getIntent().getStringExtra("name");
                // Loading stays visible until a viewer callback such as onQQWXPhone or onError
                // calls hideLoading.
                showLoading();
                LoginPresenter.getInstance().getWXPhone(openid, iconurl, name, type, phoneEt.getText().toString(), codeEt.getText().toString(), this);
                break;
            case R.id.tv_getcode:
                if (TextUtils.isEmpty(phoneEt.getText().toString())) {
                    ToastUtil.showCustomToast("请输入手机号");
                    return;
                }
                // Disabling the view blocks a second countdown while one is running; only the tick
                // that reaches zero enables it again.
                getCodeTv.setClickable(false);
                final Handler handler = new Handler();
                final Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        // time is -1 only after onDestroy, so the chain stops here and no further
                        // tick is posted.
                        if (time == -1) {
                            return;
                        }
                        time--;
                        getCodeTv.setText(time + "s后重新获取");
                        // Trace: the first tick, one second in, shows 59. After 60 ticks time
                        // reaches 0, resets to 60 and restores the button, so the wait lasts about
                        // 60 seconds.
                        if (time == 0) {
                            time = 60;
                            getCodeTv.setText("获取验证码");
                            getCodeTv.setClickable(true);
                        } else {
                            handler.postDelayed(this, 1000);
                        }
                    }
                };
                handler.postDelayed(runnable, 1000);
                // The code request goes out at once, while the countdown's first tick comes one
                // second later.
                LoginPresenter.getInstance().getCode(phoneEt.getText().toString(), "3", this);
                break;
        }
    }

    /**
     * Authorization listener that would pass the returned openid, iconurl and name straight to
     * getWXPhone; onStart does nothing, and errors or cancels are only logged.
     */
    UMAuthListener authListener=new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            String iconurl = map.get("iconurl");
            String name = map.get("name");
            String openid = map.get("openid");
            LoginPresenter.getInstance().getWXPhone(openid, iconurl, name, type, phoneEt.getText().toString(), codeEt
                    .getText().toString(), SetWXQQActivity.this);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            LogUtil.d("UMAuthListener===失败" + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            LogUtil.d("UMAuthListener===取消了");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passing the result on lets the UMeng SDK finish any authorization started from this
        // screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onQQWXLogin(UserBean userBean) {
        hideLoading();

    }

    @Override
    public void onQQWXErrorLogin(int code, String msg) {

    }

    @Override
    public void onQQWXPhone(UserBean userBean) {
        // A null userBean only clears the loading state: nothing is stored and the screen stays
        // open.
        hideLoading();
        if (userBean != null) {
            // The uid is copied from the id before the bean is stored, and that uid then feeds the
            // chat login and the tag call.
            userBean.setUid(userBean.getId());
            CmApplication.getInstance().setUserInfo(userBean);
            CmApplication.getInstance().setToken();
            String mid = userBean.getUid();
            CmApplication.getInstance().setEMClientlogin(mid);
            CmApplication.getInstance().setTag(mid);
            // WelcomeActivity reads this automatic_login preference when it starts.
            SpUtils.putString("automatic_login", "自动登录");
            startActivity(new Intent(this, MainActivity.class));
            ToastUtil.showCustomToast("登录成功");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set after super.onDestroy so that any countdown tick still queued on the Handler sees -1
        // and returns.
        time = -1;
    }

    @Override
    public void onError(int code, String msg) {
        // Error path shared by both presenter requests; it shows the server message as a toast.
        hideLoading();
        ToastUtil.showCustomToast(msg);
    }

    /**
     * These viewer callbacks only clear the loading state.
     */
    @Override
    public void onLogin(UserBean userBean) {
        hideLoading();
    }

    @Override
    public void onGetVersionInfo(VersionBean versionBean) {
        hideLoading();
    }

    @Override
    public void sendCodeSuccess() {
        hideLoading();
    }
}
