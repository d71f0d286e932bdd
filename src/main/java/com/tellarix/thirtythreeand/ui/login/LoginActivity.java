/*
 * Runs the login screen for password or SMS-code login, plus social login through the Umeng share
 * SDK, and hands credentials to LoginPresenter, which answers through the LoginViewer and
 * QQWXLoginViewer callbacks below. Field type (1 = password, 0 = code) is read by onType,
 * afterTextChanged and onlogin. Field typeid (1 = agreed) must be 1 before onlogin or either
 * social button sends anything. Social login first authorizes through authListener, which stores
 * openid, name and iconurl and calls WXLogin; a 202 error then carries those fields to
 * SetWXQQActivity. On success, onLogin or onQQWXLogin stores the user in CmApplication, sets the
 * automatic_login preference and opens MainActivity.
 */
package com.tellarix.thirtythreeand.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellarix.thirtythreeand.CmApplication;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.base.CmActivityManager;
import com.tellarix.thirtythreeand.ui.MainActivity;
import com.tellarix.thirtythreeand.ui.login.bean.UserBean;
import com.tellarix.thirtythreeand.ui.login.bean.VersionBean;
import com.tellarix.thirtythreeand.ui.login.presenter.LoginPresenter;
import com.tellarix.thirtythreeand.ui.login.viewer.LoginViewer;
import com.tellarix.thirtythreeand.ui.login.viewer.QQWXLoginViewer;
import com.tellarix.thirtythreeand.utils.LogUtil;
import com.tellarix.thirtythreeand.utils.SoftKeyBoardListener;
import com.tellarix.thirtythreeand.utils.SpUtils;
import com.tellarix.thirtythreeand.utils.ToastUtil;
import com.hyphenate.easeui.EaseIM;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity implements LoginViewer,TextWatcher, QQWXLoginViewer {

    /**
     * Holds either the password or the SMS code, depending on type; onType swaps its filters,
     * input type, masking and hint when the mode changes.
     */
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_phone) EditText etPhone;
    @BindView(R.id.iv_close) ImageView ivClose;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    @BindView(R.id.tv_getcode)
    TextView tvGetcode;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_zhuce)
    TextView tv_zhuce;
    @BindView(R.id.tv_wx)
    TextView tv_wx;
    @BindView(R.id.tv_qq)
    TextView tv_qq;
    @BindView(R.id.tv_yinsi)
    TextView tvYinsi;
    @BindView(R.id.tv_xieyi)
    TextView tv_xieyi;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ck_xieyi)
    TextView ck_xieyi;
    @BindView(R.id.ll_xieyi)
    LinearLayout ll_xieyi;
    @BindView(R.id.text)
    TextView text;
    /**
     * Login mode: 1 means password and 0 means SMS code; only the tv_type click flips it. It
     * starts at 1, so the first onType call shows password mode.
     */
    private int type = 1;
    /**
     * Agreement state: 0 means not accepted and 1 means accepted; the ll_xieyi and text clicks
     * flip it, and every login request checks it first.
     */
    private int typeid = 0;
    /**
     * Platform marker: "1" for WEIXIN and "2" for QQ. It is set just before authorization, then
     * sent to WXLogin and passed on to SetWXQQActivity.
     */
    String typeLogin = "1";
    /**
     * Filled in authListener.onComplete; onQQWXErrorLogin prefixes each with "", so a null value
     * travels as the text "null".
     */
    private String openid, name,iconurl;
    private String registration_id;
    String phone, Code;
    /**
     * Keeps the countdown Handler so onDestroy can cancel a pending tick.
     */
    private Handler mHandler;
    /**
     * Captured in initView before onType runs, because code mode's DigitsKeyListener replaces the
     * field's input type and password mode needs the original back.
     */
    private int passwordInputType;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_login;
    }
    /**
     * Seconds left in the resend countdown: 60 when idle, lowered once per tick in ongetcode and
     * reset to 60 when it reaches 0.
     */
    private int time = 60;

    @Override
    public void initView() {
        // Both fields share this activity as watcher, so any edit to either one re-runs
        // afterTextChanged over both values.
        etPhone.addTextChangedListener(this);
        etCode.addTextChangedListener(this);
        etCode.setTransformationMethod(new AsteriskPasswordTransformationMethod());
        tvLogin.setClickable(false);
        etPhone.setText(SpUtils.getString("phone", ""));
        tvLogin.setClickable(true);
        // A non-empty user_admin value overwrites the phone prefilled from "phone"; the keyboard
        // is raised only when user_admin is empty.
        String string = SpUtils.getString("user_admin", "");
        if(!TextUtils.isEmpty(string)){
            etPhone.setText(string);
        }else {
            showKeyboard();
        }
        // Must come before onType, which restores this value in password mode.
        passwordInputType = etCode.getInputType();
        onType();
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // Saves only heights larger than EaseIM's current moren7, so the jianpan
                // preference keeps the largest keyboard height seen so far.
                if(height>EaseIM.getInstance().moren7){
                    SpUtils.putInt("jianpan",height);
                    EaseIM.getInstance().moren7=height;
                    System.out.println("qqqqqqqqqqqqqqqqqqqqqqqqqqq"+EaseIM.getInstance().moren7);
                }
            }

            @Override
            public void keyBoardHide(int height) {}
        });
    }

    /**
     * Gives etPhone focus first, because showSoftInput targets that view and the keyboard attaches
     * to the focused field.
     */
    private void showKeyboard() {
        //获取焦点
        etPhone.setFocusable(true);
        etPhone.setFocusableInTouchMode(true);
        etPhone.requestFocus();
        //打开软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);//调出软键盘
        InputMethodManager inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(etPhone, 0);
    }

    @OnClick({R.id.iv_close, R.id.tv_zhuce, R.id.tv_type,R.id.tv_login,R.id.ll_xieyi,R.id.text, R.id.tv_forget, R.id.tv_wx,R.id.tv_qq, R.id.tv_getcode,R.id.tv_yinsi,R.id.tv_xieyi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // If CmActivityManager holds no MainActivity, closing exits the whole app;
                // otherwise finish returns to the existing MainActivity.
                if(CmActivityManager.getInstance().getActivity(MainActivity.class)==null) {
                    CmActivityManager.getInstance().exitApp();
                }else {
                    finish();
                }
                break;
            case R.id.ll_xieyi:
            case R.id.text:
                // Toggles the agreement: accepting draws the a29 image behind ck_xieyi, and
                // declining sets a transparent background.
                if(typeid==1){
                    typeid = 0;
                    ck_xieyi.setBackgroundColor(getResources().getColor(R.color.transparent));

                }else {
                    typeid = 1;
                    ck_xieyi.setBackground(getResources().getDrawable(R.mipmap.a29));

                }
                break;
            case R.id.tv_zhuce:
                startActivity(new Intent(LoginActivity.this,RegistActivity.class));
                break;
            case R.id.tv_type:
                // Flips between the two modes and rebuilds the code field through onType.
                if(type==1){
                    type = 0;
                    onType();
                }else {
                    type = 1;
                    onType();
                }
                break;
            case R.id.tv_forget:
                startActivity(new Intent(LoginActivity.this, ForgetPsdActivity.class));
                break;
            case R.id.tv_wx:
                hideSoftInput(LoginActivity.this,etPhone);
                // Both social buttons refuse until the agreement is accepted; typeLogin is set
                // before getPlatformInfo so the later callbacks know which platform answered.
                if(typeid == 0){
                    ToastUtil.showCustomToast("请阅读并同意用户使用协议");
                }else {
                    typeLogin = "1";
                    UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                }
                break;
            case R.id.tv_qq:
                hideSoftInput(LoginActivity.this,etPhone);
                if(typeid == 0){
                    ToastUtil.showCustomToast("请阅读并同意用户使用协议");
                }else {
                    typeLogin = "2";
                    UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, authListener);
                }
                break;
            case R.id.tv_getcode:
                //获取验证码
                ongetcode();
                break;
            case R.id.tv_login:
                //登录
                hideSoftInput(LoginActivity.this,etPhone);
                hideSoftInput(LoginActivity.this,etCode);
                onlogin();
                break;
            case R.id.tv_xieyi:
                // AgreementActivity receives "type" as "1" from tv_xieyi and "2" from tv_yinsi.
                Intent intent = new Intent(this, AgreementActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.tv_yinsi:

                Intent intent1 = new Intent(this, AgreementActivity.class);
                intent1.putExtra("type", "2");
                startActivity(intent1);
                break;
        }
    }

    /**
     * Clears the field's focus, then hides the keyboard through that field's window token; static,
     * so any context and field can use it.
     */
    public static void hideSoftInput(Context mContext, EditText editText) {
        editText.clearFocus();
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0); //隐藏键盘
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The button is enabled only when the phone has at least 2 characters and the code field
        // is non-empty; otherwise it is disabled with the bg1 drawable and the other headline.
        // Example: phone "1" with code "123" disables it, and phone "13" with code "1" enables it.
        String phon = etPhone.getText().toString();
        String code = etCode.getText().toString();
        if (type==1){
            if (!TextUtils.isEmpty(phon)&&!TextUtils.isEmpty(code)){
                if (phon.length()>1&&code.length()>=1){
                    tvLogin.setClickable(true);
                    tvLogin.setBackgroundResource(R.drawable.shape_blue_gray_round_bg);
                    tv_title.setText("在这里认识更具价值的朋友");
                }else {
                    tvLogin.setClickable(false);
                    tvLogin.setBackgroundResource(R.drawable.shape_blue_gray_round_bg1);
                    tv_title.setText("我们有实力过的更好");
                }
            }else {
                tvLogin.setClickable(false);
                tvLogin.setBackgroundResource(R.drawable.shape_blue_gray_round_bg1);
                tv_title.setText("我们有实力过的更好");
            }
        }else {
            if (!TextUtils.isEmpty(phon)&&!TextUtils.isEmpty(code)){
                if (phon.length()>1){
                    tvLogin.setClickable(true);
                    tvLogin.setBackgroundResource(R.drawable.shape_blue_gray_round_bg);
                    tv_title.setText("在这里认识更具价值的朋友");
                }else {
                    tvLogin.setClickable(false);
                    tvLogin.setBackgroundResource(R.drawable.shape_blue_gray_round_bg1);
                    tv_title.setText("我们有实力过的更好");
                }
            }else {
                tvLogin.setClickable(false);
                tvLogin.setBackgroundResource(R.drawable.shape_blue_gray_round_bg1);
                tv_title.setText("我们有实力过的更好");
            }
        }
    }

    /**
     * 密码显示为星号
     */
    public class AsteriskPasswordTransformationMethod extends PasswordTransformationMethod {
        @Override
        public CharSequence getTransformation(CharSequence source, View view) {
            // Wraps the source without copying it, so the mask always reflects the current text.
            return new AsteriskPasswordTransformationMethod.PasswordCharSequence(source);
        }

        private class PasswordCharSequence implements CharSequence {
            private CharSequence mSource;

            public PasswordCharSequence(CharSequence source) {
                mSource = source; // Store char sequence
            }

            public char charAt(int index) {
                // Every index returns the same glyph, whatever the source character is.
                return '∗'; // This is the important part
            }

            public int length() {
                return mSource.length(); // Return default
            }

            public CharSequence subSequence(int start, int end) {
                // Returns the unmasked source characters; only charAt applies the mask.
                return mSource.subSequence(start, end); // Return default
            }
        }
    }

    /**
     * 获取验证码
     */
    public void ongetcode() {
        // Needs at least 11 characters before sending; longer input is not rejected here.
        String mobile = etPhone.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.showCustomToast("请输入登录手机号");
            return;
        } else if (mobile.length() < 11) {
            ToastUtil.showCustomToast("请输入正确手机号");
            return;
        }  else {
            // Disables the button, then counts down: the first tick, after 1 s, shows 59s. Each
            // tick reposts itself until time hits 0, which restores the label, re-enables the
            // button and resets time to 60. That makes 60 ticks over about 60 seconds.
            tvGetcode.setClickable(false);
            Handler handler = new Handler();
            mHandler = handler;
            handler.postDelayed(new Runnable() { // 倒计时，每秒执行一次
                                    @Override
                                    public void run() {
                                        if (time == -1) {
                                            return;
                                        }
                                        time--;
                                        tvGetcode.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.colorGrayText));
                                        tvGetcode.setText(time + "s后重新获取");
                                        if(time==0){
                                            tvGetcode.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.colorPageTitle));
                                            tvGetcode.setText("获取验证码");
                                            tvGetcode.setClickable(true);
                                            time=60;
                                        }else {
                                            handler.postDelayed(this,1000);
                                        }
                                    }
                                },
                    1000);
            // The code request goes out right away, alongside the countdown, with "2" as its
            // second argument; sendCodeSuccess or onError reports the result.
            LoginPresenter.getInstance().getCode(mobile, "2", this);
        }
    }

    /**
     * 登录
     */
    public void onlogin() {
        // Checks run in a fixed order: agreement, then phone, then code; the first failure shows a
        // toast and stops.
        hideInput();
        if(typeid==0){
            ToastUtil.showCustomToast("请阅读并同意用户使用协议");
        return;
        }
        phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showCustomToast("请输入登录手机号");
            return;
        } else if (phone.length() < 11) {
            ToastUtil.showCustomToast("请输入正确手机号");
            return;
        }
        Code = etCode.getText().toString();
        if (TextUtils.isEmpty(Code)) {
            // The empty-field message depends on the mode: a password prompt when type is 1, a
            // code prompt otherwise.
            if (type==1){
                ToastUtil.showCustomToast("请输入密码");
            }else {
                ToastUtil.showCustomToast("请输入验证码");
            }
            return;
        }
        // The loading indicator shown here is hidden by onLogin or onError.
        showLoading();
        // Password mode passes the entry as the third argument with an empty second; code mode
        // swaps those positions.
        if (type==1){
            LoginPresenter.getInstance().login(phone, "", Code, this);
        }else {
            LoginPresenter.getInstance().login(phone, Code, "", this);
        }
    }

    /**
     * 隐藏输入法面板
     */
    protected void hideInput() {
        // Uses the decor view's window token, so the keyboard hides no matter which field has
        // focus.
        InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
    /**
     * 切换登录
     */
    public void onType(){
        // Password mode drops the length filter, restores the saved input type and reapplies the
        // asterisk mask, but keeps the current text. Code mode clears the text, caps it at 6
        // characters and accepts only digits.
        if(type==1){
            tv_type.setText("验证码登录");
            tvGetcode.setVisibility(View.GONE);
            etCode.setFilters(new InputFilter[0]);
            etCode.setInputType(passwordInputType);
            etCode.setTransformationMethod(new AsteriskPasswordTransformationMethod());
            etCode.setHint("密码");
        }else {
            tv_type.setText("密码登录");
            tvGetcode.setVisibility(View.VISIBLE);
            etCode.setText("");
            etCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)}); // 最大值位6
            etCode.setKeyListener(DigitsKeyListener.getInstance("0123456789")); //只允许输入0-9
            etCode.setHint("请输入验证码");
        }
    }

    // 登录
    @Override
    public void onLogin(UserBean userBean) {
        // Order: store the user in CmApplication, set the token, log in to chat with uid, set the
        // tag, then mark automatic login before opening MainActivity in a new task and finishing.
        hideLoading();
        CmApplication.getInstance().setUserInfo(userBean);
        CmApplication.getInstance().setToken();
        String uid = userBean.getUid();
        CmApplication.getInstance().setEMClientlogin(uid);
        CmApplication.getInstance().setTag(uid);
        // 设置自动登录
        SpUtils.putString("automatic_login", "自动登录");
        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    // 微信、qq登录是否已有账号
    @Override
    public void onQQWXLogin(UserBean userBean) {
        hideLoading();
        // Proceeds only with a non-null, non-empty id; otherwise it just hides loading. The id is
        // copied into uid before the user is stored, and it is also the value used for the chat
        // login and tag.
        if (userBean != null) {
            String id = userBean.getId();
            if (id != null && id.length() > 0) {
                userBean.setUid(userBean.getId());
                CmApplication.getInstance().setUserInfo(userBean);
                CmApplication.getInstance().setToken();
                String uid = userBean.getId();
                CmApplication.getInstance().setEMClientlogin(uid);
                CmApplication.getInstance().setTag(uid);
                // 设置自动登录
                SpUtils.putString("automatic_login", "自动登录");
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                ToastUtil.showCustomToast("登录成功");
                finish();
            }
        }
    }

    // 微信、qq有账号错误
    @Override
    public void onQQWXErrorLogin(int code,String msg) {
        // Only code 202 is handled: it opens SetWXQQActivity with the authorized profile and
        // typeLogin, then finishes; other codes do nothing here.
        if(code==202){
            Intent intent = new Intent(LoginActivity.this, SetWXQQActivity.class);
            intent.putExtra("iconurl", "" + iconurl);
            intent.putExtra("name", "" + name);
            intent.putExtra("openid", "" + openid);
            intent.putExtra("type", "" + typeLogin);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onQQWXPhone(UserBean userBean) {
        hideLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI so the authorization flow can finish and reach
        // authListener.
        UMShareAPI.get(LoginActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Removes pending countdown ticks, so the runnable cannot touch views after the activity
        // is destroyed.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void sendCodeSuccess() {
        ToastUtil.showCustomToast("验证码发送成功！");
        hideLoading();
    }

    @Override
    public void onGetVersionInfo(VersionBean versionBean) {
        hideLoading();
    }

    @Override
    public void onError(int errCode, String errMsg) {
        hideLoading();
        hideInput();
        // Messages containing "空" are suppressed; any other error text is shown as a toast.
        if (!errMsg.contains("空")) {
            ToastUtil.showMyToast2(errMsg);
        }
    }

    /**
     * Runs in two steps: platform authorization here, then account lookup through WXLogin, with an
     * empty first argument and the stored name, openid and typeLogin. The presenter answers
     * through the QQWXLoginViewer callbacks.
     */
    UMAuthListener authListener = new UMAuthListener() {
        /** * 授权开始的回调 * @param platform 平台名称 */
        @Override public void onStart(SHARE_MEDIA platform) { }
        /** * 授权成功的回调 * @param platform 平台名称 * @param action 行为序号，开发者用不上 * @param data 用户资料返回 */
        @Override public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            //iconurl：头像地址
            iconurl= data.get("iconurl");
            //name：名称
            name = data.get("name");
            //openid：第三方平台的用户id
            openid = data.get("openid");
            //unionid：第三方平台的统一用户id
            String unionID = data.get("unionid");
            // 微信是否已有账号
            LoginPresenter.getInstance().WXLogin("", name, openid, "" + typeLogin, LoginActivity.this);
            // Only the keys of the returned profile map are logged, not their values.
            for (String key : data.keySet()) {
                LogUtil.d( "UMAuthListener===成功了"+"==key= " + key);

            }

        }
        /** * 授权失败的回调 * @param platform 平台名称 * @param action 行为序号，开发者用不上 * @param t 错误原因 */
        @Override public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Failure is only logged; no loading indicator was shown for authorization, so there
            // is none to hide.
            LogUtil.d("UMAuthListener===失败"+t.getMessage());
        }
        /** * 授权取消的回调 * @param platform 平台名称 * @param action 行为序号，开发者用不上 */
        @Override public void onCancel(SHARE_MEDIA platform, int action) {
            // Cancellation is only logged and leaves the screen unchanged.
            LogUtil.d("UMAuthListener===取消了");
        }
    };
}
