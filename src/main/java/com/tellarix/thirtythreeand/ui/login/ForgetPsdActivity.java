/*
 * Resets a password through phone verification. Tapping tv_getcode checks the phone field, starts
 * a 60-second countdown on the button and asks LoginPresenter to send a code. Tapping tv_login
 * checks the phone, the code and two matching passwords, then calls ChangePsw. Results come back
 * through the viewer callbacks: each hides the loading indicator, sendCodeSuccess and
 * changePswSuccess show toasts, and changePswSuccess also closes the screen. The countdown shares
 * the time field with onDestroy, which sets it to -1 so a pending tick stops.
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
import com.tellarix.thirtythreeand.utils.ToastUtil;

public class ForgetPsdActivity extends BaseActivity implements IChangePswViewer, LoginViewer {
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.et_phone)
    EditText phoneEt;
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
    /**
     * Seconds left in the code countdown: 60 when idle, 1 to 59 while counting, -1 once the
     * activity is destroyed.
     */
    private int time = 60;
    @Override
    public int getLayoutRes() {
        return R.layout.activity_forget_psd;
    }

    @Override
    public void initView() {
        setStatusBar(R.color.white, true);
        // The heading comes from the "name" extra and is null when the extra is absent.
        String title=getIntent().getStringExtra("name");
        tv_mima.setText(title);
        // Both password fields take at most 20 characters and accept only the listed letters and
        // digits.
        newPswEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        newPswEt.setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLIMNOPQRSTUVWXYZ"));
        newPswEt.setHint("设置6位以上数字或字母密码");
        newPswEt.setTypeface(Typeface.DEFAULT);
        // Input is masked with the shared PasswordTransformationMethod instance, which the next
        // line sets.
        newPswEt.setTransformationMethod(new PasswordTransformationMethod());
        newPswEt.setTransformationMethod(PasswordTransformationMethod.getInstance());

        confirmPswEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        confirmPswEt.setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLIMNOPQRSTUVWXYZ"));
        confirmPswEt.setHint("再次输入密码");
        confirmPswEt.setTypeface(Typeface.DEFAULT);
        confirmPswEt.setTransformationMethod(new PasswordTransformationMethod());
        confirmPswEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }


    @OnClick({R.id.iv_close, R.id.tv_login, R.id.tv_getcode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_login:
                // Checks run in order (phone, code, both passwords, match), and the first failure
                // shows a toast and stops.
                if (TextUtils.isEmpty(phoneEt.getText().toString())) {
                    ToastUtil.showCustomToast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(codeEt.getText().toString())) {
                    ToastUtil.showCustomToast("请输入验证码");
                    return;
                }
                String psd = newPswEt.getText().toString();
                String psd2 = confirmPswEt.getText().toString();
                if (TextUtils.isEmpty(psd) || TextUtils.isEmpty(psd2)) {
                    ToastUtil.showCustomToast("请输入密码");
                    return;
                }
                // Passwords must be equal exactly; psd2 is the value sent.
                if (!psd.equals(psd2)) {
                    ToastUtil.showCustomToast("两次密码输入不一致");
                    return;
                }
                showLoading();
                LoginPresenter.getInstance().ChangePsw(phoneEt.getText().toString(), codeEt.getText().toString(), psd2, this);
                break;
            case R.id.tv_getcode:
                if (TextUtils.isEmpty(phoneEt.getText().toString())) {
                    ToastUtil.showCustomToast("请输入手机号");
                    return;
                }
                // The button stays disabled for the whole countdown and is enabled again only when
                // time reaches 0.
                getCodeTv.setClickable(false);
                // The Handler is created on the main thread, so each tick updates the label on the
                // UI thread.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // -1 means onDestroy has run, so the chain ends without touching views.
                        if(time==-1){
                            return;
                        }
                        // The first tick, after one second, shows "59s后重新获取". After 60 ticks time
                        // reaches 0, is reset to 60 and the original label returns.
                        time--;
                        getCodeTv.setText(time + "s" + "后重新获取");
                        if (time == 0) {
                            time = 60;
                            getCodeTv.setText("获取验证码");
                            getCodeTv.setClickable(true);
                        } else {
                            handler.postDelayed(this, 1000);
                        }
                    }
                }, 1000);
                // The countdown is already running before the request, so it continues even when
                // onError reports a failure.
                showLoading();
                LoginPresenter.getInstance().getCode(phoneEt.getText().toString(), "2", this);
                break;
        }
    }

    @Override
    public void changePswSuccess() {
        hideLoading();
        ToastUtil.showCustomToast("修改成功");
        finish();
    }

    @Override
    public void onError(int code, String message) {
        hideLoading();
        ToastUtil.showCustomToast(message);
    }

    @Override
    public void sendCodeSuccess() {
        hideLoading();
        ToastUtil.showCustomToast("验证码发送成功！");
    }

    /**
     * onLogin and onGetVersionInfo are LoginViewer callbacks that do nothing here beyond hiding
     * the loading indicator.
     */
    @Override
    public void onLogin(UserBean userBean) {
        hideLoading();
    }

    @Override
    public void onGetVersionInfo(VersionBean data) {
        hideLoading();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sets the flag that the next pending countdown tick checks before returning.
        time = -1;
    }

    /**
     * Required by an implemented interface; no action.
     */
    @Override
    public void RealQd(String str) {

    }

    @Override
    public void RealSu(String datas) {

    }
}
