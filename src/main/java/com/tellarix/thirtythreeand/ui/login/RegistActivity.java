/*
 * Runs the sign-up screen, where the user enters a phone number, an SMS code and a password typed
 * twice, and must accept the user agreement. Edits in any of the four fields re-run
 * afterTextChanged, which only switches the submit button on or off. The click handler checks the
 * input, asks LoginPresenter for a code or a registration, and starts a 60-second resend countdown
 * on the main thread. The presenter reports back through RegistSuccess, onError or
 * sendCodeSuccess. A successful registration stores the session and, via handler1, opens
 * MainActivity two seconds later. onDestroy stops both the countdown and that pending navigation.
 */
package com.tellarix.thirtythreeand.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellarix.thirtythreeand.CmApplication;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.ui.MainActivity;
import com.tellarix.thirtythreeand.ui.login.bean.UserBean;
import com.tellarix.thirtythreeand.ui.login.bean.VersionBean;
import com.tellarix.thirtythreeand.ui.login.presenter.LoginPresenter;
import com.tellarix.thirtythreeand.ui.login.viewer.IRegistViewer;
import com.tellarix.thirtythreeand.ui.login.viewer.LoginViewer;
import com.tellarix.thirtythreeand.utils.SpUtils;
import com.tellarix.thirtythreeand.utils.ToastUtil;

public class RegistActivity extends BaseActivity implements IRegistViewer, LoginViewer, TextWatcher {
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
     * Seconds left on the resend countdown. It is 60 while idle, counts down to 0 and then resets
     * to 60; onDestroy sets it to -1 to stop the ticking Runnable.
     */
    private int time = 60;
    String bigDot = "●";
    /**
     * Agreement checkbox state: 0 means not accepted and 1 means accepted; submitting is refused
     * while it is 0.
     */
    private int type = 0;
    @Override
    public int getLayoutRes() {
        return R.layout.activity_regist;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        setStatusBar(R.color.white, true);
        // All four fields share this one watcher, so an edit in any of them re-checks whether the
        // submit button should be enabled.
        phoneEt.addTextChangedListener(this);
        codeEt.addTextChangedListener(this);
        newPswEt.addTextChangedListener(this);
        confirmPswEt.addTextChangedListener(this);
        // The fields start empty, so the button starts disabled until afterTextChanged sees all
        // four filled.
        tv_login.setClickable(false);

        //密码输入框显示为星号
        newPswEt.setTransformationMethod(new AsteriskPasswordTransformationMethod());
        confirmPswEt.setTransformationMethod(new AsteriskPasswordTransformationMethod());

    }
    /**
     * Masks password text by wrapping the real text in a view that reports the same length but a
     * masking glyph at every index.
     */
    public class AsteriskPasswordTransformationMethod extends PasswordTransformationMethod {
        @Override

        public CharSequence getTransformation(CharSequence source, View view) {
            return new PasswordCharSequence(source);

        }
        private class PasswordCharSequence implements CharSequence {

            private CharSequence mSource;

            public PasswordCharSequence(CharSequence source) {

                mSource = source; // Store char sequence

            }

            public char charAt(int index) {

                return '\u2217'; // Every character is shown as an asterisk

            }
            /**
             * The length is taken from the real text so the cursor and selection positions still
             * match what was typed.
             */
            public int length() {

                return mSource.length(); // Return default

            }
            public CharSequence subSequence(int start, int end) {

                return mSource.subSequence(start, end); // Return default

            }

        }
    }
    @Override
    public void afterTextChanged(Editable editable) {
        String phone = phoneEt.getText().toString();
        String code = codeEt.getText().toString();
        String newPsw = newPswEt.getText().toString();
        String confirmPsw = confirmPswEt.getText().toString();
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code) || TextUtils.isEmpty(newPsw) || TextUtils.isEmpty(confirmPsw)) {
            tv_login.setClickable(false);
            tv_login.setBackgroundResource(R.drawable.shape_blue_gray_round_bg1);
        } else {
            tv_login.setClickable(true);

            tv_login.setBackgroundResource(R.drawable.shape_blue_gray_round_bg);

        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @OnClick({R.id.iv_close,R.id.tv_getcode,R.id.tv_login,R.id.tv_xieyi,R.id.tv_yinsi,R.id.ll_xieyi,R.id.text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.ll_xieyi:
            case R.id.text:
                // Each tap flips the agreement state and swaps the checkbox between a transparent
                // background and the checked image.
                if (type ==1){
                    type = 0;
                    ck_xieyi.setBackgroundColor(getResources().getColor(R.color.transparent));
                }else {
                    type = 1;
                    ck_xieyi.setBackground(getResources().getDrawable(R.mipmap.a29));
                }

                break;
            case R.id.tv_login:
                // Checks run in a fixed order: agreement, phone, code, both passwords present,
                // passwords equal. The first failure shows a toast and returns before the loading
                // indicator appears.
                if (type==0){
                    ToastUtil.showCustomToast("请阅读并同意用户使用协议");
                    return;
                }
                if (TextUtils.isEmpty(phoneEt.getText().toString())){
                    ToastUtil.showCustomToast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(codeEt.getText().toString())){
                    ToastUtil.showCustomToast("请输入验证码");
                    return;
                }
                String newPsw = newPswEt.getText().toString();
                String confirmPsw = confirmPswEt.getText().toString();
                if (TextUtils.isEmpty(newPsw) || TextUtils.isEmpty(confirmPsw)) {
                    ToastUtil.showCustomToast("请输入密码");
                    return;
                }
                if (!newPsw.equals(confirmPsw)) {
                    ToastUtil.showCustomToast("两次密码输入不一致");
                    return;
                }
                showLoading();
                // confirmPsw is equal to newPsw at this point. The result comes back through
                // RegistSuccess or onError, and both hide the loading indicator.
                LoginPresenter.getInstance().getRegist(phoneEt.getText().toString(),codeEt.getText().toString(),confirmPsw,"",RegistActivity.this);
                break;
            case R.id.tv_getcode:
                if (TextUtils.isEmpty(phoneEt.getText().toString())){
                    ToastUtil.showCustomToast("请输入手机号");
                    return;
                }
                // Disabling the button stops a second tap from starting a parallel countdown while
                // one is running.
                getCodeTv.setClickable(false);
                // Ticks once per second by reposting itself. The first tick shows 59s, and after
                // the sixtieth tick time reaches 0, so the label and clickability are restored and
                // time goes back to 60 for the next request.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // -1 comes only from onDestroy; returning here ends the chain without
                        // touching views of a destroyed screen.
                        if (time == -1) {
                            return;
                        }
                        time--;
                        getCodeTv.setText(time + "s后重新获取");
                        if (time == 0) {
                            time = 60;
                            getCodeTv.setText("获取验证码");
                            getCodeTv.setClickable(true);
                            return;
                        }
                        new Handler().postDelayed(this,1000);
                    }
                },1000);
                // The code request is sent at once while the countdown runs; onError only hides
                // the loading indicator and shows a message, so the countdown keeps going.
                showLoading();
                LoginPresenter.getInstance().getCode(phoneEt.getText().toString(), "1",RegistActivity.this);
                break;
            case R.id.tv_xieyi:
                Intent intent = new Intent(this, AgreementActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.tv_yinsi:
                Intent intent2 = new Intent(this, AgreementActivity.class);
                intent2.putExtra("type", "2");
                startActivity(intent2);
                break;
            default:

                break;
        }
    }

    @Override
    public void RegistSuccess(UserBean bean) {
        hideLoading();
        ToastUtil.showMyToast("注册成功");
        // uid is filled from id before the bean is stored, because the messaging login and the tag
        // below both read getUid.
        bean.setUid(bean.getId());
        CmApplication.getInstance().setUserInfo(bean);
        CmApplication.getInstance().setToken();
        String uid = bean.getUid();
        CmApplication.getInstance().setEMClientlogin(uid);
        CmApplication.getInstance().setTag(uid);
        SpUtils.putString("automatic_login","自动登录");
        // The two-second delay leaves the success toast visible before moving on to the main
        // screen.
        handler1.sendEmptyMessageDelayed(0,2000);
    }
    /**
     * Handles the delayed message from RegistSuccess: it opens MainActivity with type 1 and closes
     * this screen.
     */
    Handler handler1 = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Clearing the queue first means any extra queued message cannot start MainActivity a
            // second time.
            handler1.removeCallbacksAndMessages(null);
            Intent intent = new Intent(RegistActivity.this, MainActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
            finish();
        }
    };
    @Override
    public void onError(int code, String message) {
        hideLoading();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * This and the next two callbacks come from the shared viewer interfaces and only dismiss the
     * loading indicator.
     */
    @Override
    public void onLogin(UserBean bean) {
            hideLoading();
    }

    @Override
    public void onGetVersionInfo(VersionBean bean) {
        hideLoading();

    }

    @Override
    public void sendCodeSuccess() {
        hideLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The order matters for a pending tick: setting -1 makes it return on its next run, and
        // clearing handler1 stops a queued navigation from starting MainActivity after this screen
        // is gone.
        time = -1;
        handler1.removeCallbacksAndMessages(null);
    }

}
