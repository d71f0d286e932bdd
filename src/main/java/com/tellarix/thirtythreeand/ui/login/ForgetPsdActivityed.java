/*
 * Lets a user reset a password using a phone number, an SMS verification code and a new password
 * typed twice. initView fills the phone field from SpUtils and the label from the "name" intent
 * extra, and limits both password fields to at most 20 masked letters or digits. onClick handles
 * the close, get-code and submit taps. Get-code starts a countdown on the button and asks
 * LoginPresenter for a code; submit checks the inputs, then calls ChangePsw. The presenter answers
 * through the viewer callbacks. The shared time field drives the countdown, and onDestroy sets it
 * to -1 so that pending ticks stop.
 */
package com.tellarix.thirtythreeand.ui.login;

import android.graphics.Typeface;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.ui.login.bean.UserBean;
import com.tellarix.thirtythreeand.ui.login.bean.VersionBean;
import com.tellarix.thirtythreeand.ui.login.presenter.LoginPresenter;
import com.tellarix.thirtythreeand.ui.login.viewer.IChangePswViewer;
import com.tellarix.thirtythreeand.ui.login.viewer.LoginViewer;
import com.tellarix.thirtythreeand.utils.SpUtils;
import com.tellarix.thirtythreeand.utils.ToastUtil;

public class ForgetPsdActivityed extends BaseActivity implements IChangePswViewer, LoginViewer {

    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.et_phone)
    TextView phoneEt;
    @BindView(R.id.et_code)
    EditText codeEt;
    @BindView(R.id.tv_getcode)
    TextView getCodeTv;
    @BindView(R.id.et_psd)
    EditText newPswEt;
    @BindView(R.id.et_psd2)
    EditText confirmPswEt;
    @BindView(R.id.tv_mima)
    TextView tv_mima;
    @Override
    public int getLayoutRes() {
        return R.layout.activity_forget_psded;
    }
    /**
     * Seconds left in the get-code countdown: 60 when idle, counting down while ticking, and -1
     * once the activity is destroyed, which makes any queued tick return at once.
     */
    private int time = 60;
    @Override
    public void initView() {
        setStatusBar(R.color.white,true);
       String name = getIntent().getStringExtra("name");
       String phone = SpUtils.getString("phone","");
       tv_mima.setText(name);
       phoneEt.setText(phone);

        // LengthFilter caps input at 20 characters, and DigitsKeyListener accepts only characters
        // that appear in the string below.
        newPswEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        String digist = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLIMNOPQRSTUVWXYZ";
        newPswEt.setKeyListener(DigitsKeyListener.getInstance(digist));
        newPswEt.setHint("设置6位以上数字或字母密码");
        newPswEt.setTypeface(Typeface.DEFAULT);
        newPswEt.setTransformationMethod(new PasswordTransformationMethod());
        newPswEt.setTransformationMethod(PasswordTransformationMethod.getInstance());

        confirmPswEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        String digist2 = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLIMNOPQRSTUVWXYZ";
        confirmPswEt.setKeyListener(DigitsKeyListener.getInstance(digist2));
        confirmPswEt.setHint("再次输入密码");
        confirmPswEt.setTypeface(Typeface.DEFAULT);
        confirmPswEt.setTransformationMethod(new PasswordTransformationMethod());
        confirmPswEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }


    @OnClick({R.id.iv_close,R.id.tv_login,R.id.tv_getcode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_getcode:
                if (TextUtils.isEmpty(phoneEt.getText().toString())) {
                    ToastUtil.showCustomToast("请输入手机号");
                    return;
                }
                // The button stays unclickable until the countdown reaches 0, so a running
                // countdown cannot be started again from here.
                getCodeTv.setClickable(false);
                // The Runnable reposts itself every second. The first run, after 1s, turns 60 into
                // 59 and shows the 59s label. The run that reaches 0 resets time to 60, restores
                // the original label and clickability, and does not repost.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // -1 is set only in onDestroy; returning here avoids touching views after
                        // the screen is gone.
                        if (time == -1) return;
                        time -= 1;
                        getCodeTv.setText(time + "s后重新获取");
                        if (time == 0) {
                            time = 60;
                            getCodeTv.setText("获取验证码");
                            getCodeTv.setClickable(true);
                        } else {
                            new Handler().postDelayed(this, 1000);
                        }
                    }
                }, 1000);
                // The countdown is already running before the request's outcome is known. The
                // loading indicator is hidden by sendCodeSuccess or onError.
                showLoading();
                LoginPresenter.getInstance().getCode(phoneEt.getText().toString(),"2", this);
                break;
            case R.id.tv_login:
                // Checks run in order: phone, code, either password empty, then mismatch. The
                // first failure shows a toast and returns without sending anything.
                if (TextUtils.isEmpty(phoneEt.getText().toString())) {
                    ToastUtil.showCustomToast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(codeEt.getText().toString())) {
                    ToastUtil.showCustomToast("请输入验证码");
                    return;
                }
                String newPsd = newPswEt.getText().toString();
                String confirmPsd = confirmPswEt.getText().toString();
                if(TextUtils.isEmpty(newPsd)||TextUtils.isEmpty(confirmPsd)){
                    ToastUtil.showCustomToast("请输入密码");
                    return;
                }
                if(!newPsd.equals(confirmPsd)){
                    ToastUtil.showCustomToast("两次密码输入不一致");
                    return;
                }

                showLoading();
                // confirmPsd is sent; after the equality check above it matches newPsd.
                LoginPresenter.getInstance().ChangePsw(phoneEt.getText().toString(), codeEt.getText().toString(), confirmPsd,this);
                break;
        }
    }

    /**
     * Called by the presenter after a successful change; the screen closes once the toast is
     * shown.
     */
    @Override
    public void changePswSuccess() {
        hideLoading();
        ToastUtil.showCustomToast("修改成功");
        finish();
    }

    /**
     * Shared failure callback for both requests; it shows the message passed in as is.
     */
    @Override
    public void onError(int errCode, String msg) {
        hideLoading();
        ToastUtil.showCustomToast(msg);
    }

    /**
     * onLogin and onGetVersionInfo exist because LoginViewer is implemented; here they only hide
     * the loading indicator.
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
    public void RealQd(String s) {

    }

    @Override
    public void RealSu(String s) {

    }

    @Override
    public void sendCodeSuccess() {
        hideLoading();
        ToastUtil.showCustomToast("验证码发送成功！");
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any tick already queued sees -1 on its next run and stops.
        time = -1;
    }
}
