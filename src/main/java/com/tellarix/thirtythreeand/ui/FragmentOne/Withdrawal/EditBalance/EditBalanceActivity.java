/*
 * Lets the user view and change the account and name used for their balance withdrawals. initView
 * loads the current values through FourPresenter, passing this activity as the viewer, and
 * onBalanceSuccess fills the two inputs. The right title button checks both inputs, asks for
 * confirmation in a ConfirmPopup, and then sends them through getEditBalance. Each request first
 * calls showLoading. onBalanceSuccess, onEditBalanceSuccess and onError each call hideLoading, so
 * the spinner stays up until the presenter answers.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.Withdrawal.EditBalance;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.ui.FragmentFour.FourPresenter;
import com.tellarix.thirtythreeand.ui.FragmentFour.TxBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.Withdrawal.BalanceBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.Withdrawal.IWithdrawalViewer;
import com.tellarix.thirtythreeand.utils.LogUtil;
import com.tellarix.thirtythreeand.utils.SpUtils;
import com.tellarix.thirtythreeand.utils.ToastUtil;
import com.tellarix.thirtythreeand.widget.ConfirmPopup;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * @comment 修改余额账户
 */
public class EditBalanceActivity extends BaseActivity implements IEditBalanceViewer, IWithdrawalViewer {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.et_zh)
    EditText et_zh;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.tv_zh)
    TextView tv_zh;
    @BindView(R.id.tv_name)
    TextView tv_name;
    /**
     * User id read from SpUtils under "uid". If no uid is stored it falls back to an empty string,
     * and that value is still sent with both the load and the edit requests.
     */
    private String id;
    String type;

    @Override
    public void initView() {
        setStatusBarTransparent(false);
        id = SpUtils.getString("uid", "");
        // Read from the launching intent; getStringExtra returns null when the extra is absent.
        type = getIntent().getStringExtra("type");
        showLoading();
        FourPresenter.getInstance().getBalance(id, this);
    }

    @OnClick({R.id.tv_left, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
                // Both checks run before the popup, so this path never sends an empty account or
                // name. Whitespace-only input still passes, because TextUtils.isEmpty only tests
                // length.
                if (TextUtils.isEmpty(et_zh.getText().toString())) {
                    ToastUtil.showCustomToast("请输入支付宝账号");
                    return;
                }
                if (TextUtils.isEmpty(et_name.getText().toString())) {
                    ToastUtil.showCustomToast("请输入个人姓名");
                    return;
                }
                ConfirmPopup confirmPopup = new ConfirmPopup(this, 39, "");
                confirmPopup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                    @Override
                    public void onConfirm() {
                        showLoading();
                        // The inputs are read again at confirm time, so text typed while the popup
                        // is open is what gets sent. The result arrives in onEditBalanceSuccess or
                        // onError on this activity.
                        FourPresenter.getInstance().getEditBalance(id, et_zh.getText().toString(), et_name.getText().toString(), EditBalanceActivity.this);
                    }
                });
                confirmPopup.show(tv_right);
                break;
            default:
                break;
        }
    }

    /**
     * Copies a third-party login result into the form: the map's "name" value goes into et_name
     * and its "openid" value into et_zh. Errors and cancels are only logged and leave both inputs
     * as they were.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA shareMedia) {

        }
        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            String headiconurl = map.get("iconurl");
            String unionId = map.get("name");
            String openId = map.get("openid");
            et_name.setText(unionId);
            et_zh.setText(openId);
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
    public int getLayoutRes() {
        return R.layout.activity_editblance;
    }

    @Override
    public void onBalanceSuccess(BalanceBean bean) {
        hideLoading();
        // A null bean leaves the inputs untouched. A null field is shown as empty text, so the
        // user starts from a blank input rather than a stale one.
        if (bean != null) {
            et_zh.setText(bean.getZfb() == null ? "" : bean.getZfb());
            et_name.setText(bean.getZfb_name() == null ? "" : bean.getZfb_name());
        }
    }

    @Override
    public void onUpDateSuccess(TxBean bean) {

    }

    @Override
    public void onDelCgSuccess() {

    }


    /**
     * Runs after the edit request succeeds; the toast confirms the change and finish closes this
     * screen.
     */
    @Override
    public void onEditBalanceSuccess() {
        hideLoading();
        ToastUtil.showCustomToast("绑定成功！");
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to UMShareAPI after super, which the share SDK needs in order
        // to deliver authorization results to its listeners.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shared failure path for both the load and the edit request: hides the spinner and shows the
     * message, keeping the screen open so the user can try again.
     */
    @Override
    public void onError(int code, String msg) {
        hideLoading();
        ToastUtil.showCustomToast(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applied on every resume, so the navigation bar color is restored whenever the user comes
        // back to this screen.
        getWindow().setNavigationBarColor(0xFFF1F0F5);
    }
}
