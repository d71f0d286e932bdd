/*
 * Runs the change-password screen. initView sets up three masked fields for the old password, the
 * new one and the confirmation, limited to 20 ASCII letters or digits, and reads the stored user
 * id. The submit click checks the fields and calls LoginPresenter.SetPsw with that id. The
 * presenter then calls changePswSuccess, which closes the screen, or onError, which shows the
 * server's message.
 */
package com.tellarix.thirtythreeand.ui.login;

import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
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

public class SetPsdActivity extends BaseActivity implements IChangePswViewer, LoginViewer{

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.et_psd)
    EditText newPswEt;
    @BindView(R.id.et_psd2)
    EditText confirmPswEt;
    /**
     * Read once in initView from the "uid" preference, defaulting to empty, and sent unchanged
     * with the change request.
     */
    private String UID;
    @BindView(R.id.et_oldpsw)
    EditText et_oldpsw;
    private int time = 60;
    @Override
    public int getLayoutRes() {
        return R.layout.activity_set_psd;
    }

    @Override
    public void initView() {
        setStatusBar(R.color.white, true);
        tvTitle.setText("登录密码");
        tvLeft.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.a43, 0, 0, 0);
        UID = SpUtils.getString("uid", "");
        // The length filter caps input at 20 characters, and the key listener accepts only ASCII
        // digits and letters; the same two limits are applied to all three fields.
        et_oldpsw.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        et_oldpsw.setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLIMNOPQRSTUVWXYZ"));
        et_oldpsw.setHint("输入原密码");
        et_oldpsw.setTypeface(Typeface.DEFAULT);
        et_oldpsw.setTransformationMethod(new PasswordTransformationMethod());


        et_oldpsw.setTransformationMethod(PasswordTransformationMethod.getInstance());//隐藏密码


        newPswEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        newPswEt.setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLIMNOPQRSTUVWXYZ"));
        newPswEt.setHint("设置6位以上数字或字母密码");
        newPswEt.setTypeface(Typeface.DEFAULT);
        newPswEt.setTransformationMethod(new PasswordTransformationMethod());


        newPswEt.setTransformationMethod(PasswordTransformationMethod.getInstance());//隐藏密码

        //输入第二次密码
        confirmPswEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        confirmPswEt.setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLIMNOPQRSTUVWXYZ"));
        confirmPswEt.setHint("再次输入密码");
        confirmPswEt.setTypeface(Typeface.DEFAULT);
        confirmPswEt.setTransformationMethod(new PasswordTransformationMethod());

        confirmPswEt.setTransformationMethod(PasswordTransformationMethod.getInstance());//隐藏密码

    }
    @Override
    public void RealSu(String msg) {

    }
    @Override
    public void RealQd(String msg) {

    }
    @OnClick({R.id.tv_left,R.id.tv_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_login:
                if (TextUtils.isEmpty(et_oldpsw.getText().toString())){
                    ToastUtil.showCustomToast("请输入旧密码");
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
                //修改密码
                LoginPresenter.getInstance().SetPsw(UID,et_oldpsw.getText().toString(),confirmPsw,this);

                break;
            default:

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
        time = -1;
    }
}
