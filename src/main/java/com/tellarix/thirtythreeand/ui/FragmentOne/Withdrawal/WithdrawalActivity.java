/*
 * Withdrawal screen. On every resume it requests the user's VIP data to show the balance and fee
 * rate, and it previews the service fee while the amount is typed. It then submits a withdrawal
 * with the chosen method. The field type holds that method: 1 after tapping ll_zfb and 2 after
 * tapping ll_wx. When the reply arrives, onUpDateSuccess reads type to choose between the success
 * screen and WeChat's merchant-transfer view. Server errors 207 and 201 open dialogs or start
 * WeChat authorization through the Umeng listener, whose openid is then passed to
 * LoginPresenterrz.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.Withdrawal;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.common.DialogHint;
import com.tellarix.thirtythreeand.ui.FragmentFour.FourPresenter;
import com.tellarix.thirtythreeand.ui.FragmentFour.TxBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyVIP.IMyVIPViewer;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyVIP.MyVIPBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.OnePrester;
import com.tellarix.thirtythreeand.ui.FragmentOne.Withdrawal.EditBalance.EditBalanceActivity;
import com.tellarix.thirtythreeand.ui.login.RealAuthenticationActivity;
import com.tellarix.thirtythreeand.ui.login.bean.UserBean;
import com.tellarix.thirtythreeand.ui.login.presenter.LoginPresenterrz;
import com.tellarix.thirtythreeand.ui.login.viewer.QQWXLoginViewer;
import com.tellarix.thirtythreeand.utils.LogUtil;
import com.tellarix.thirtythreeand.utils.SpUtils;
import com.tellarix.thirtythreeand.utils.ToastUtil;
import com.tellarix.thirtythreeand.utils.MoneyInputFilter;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 提现
 *
 */
public class WithdrawalActivity extends BaseActivity implements IWithdrawalViewer, IMyVIPViewer, QQWXLoginViewer {


    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tv_right;
    BalanceBean item;
    @BindView(R.id.tv_wxcheck)
    TextView tv_wxcheck;//微信选中
    @BindView(R.id.tv_zfbcheck)
    TextView tv_zfbcheck;//支付宝选中
    @BindView(R.id.tv_fwf)
    TextView tv_fwf;//服务费
    @BindView(R.id.tv_sl)
    TextView tv_sl;//提现比例
    @BindView(R.id.tv_money)
    TextView tv_money;//提现余额
    @BindView(R.id.tv_btn)
    TextView tv_btn;//绑定账号
    /**
     * Holds the last MyVIPBean received. It stays null until onGetSuccess first gets data, and
     * while it is null the fee preview stays blank.
     */
    private MyVIPBean items;
    /**
     * User id from the SpUtils key uid, defaulting to an empty string. It is used both for loading
     * VIP data and for submitting the withdrawal.
     */
    private String id;
    /**
     * Starts at 1, the ll_zfb value. It is read again only when the withdrawal reply reaches
     * onUpDateSuccess.
     */
    int type = 1;   //提现方式
    /**
     * Created and registered in initView. It is used only by the WeChat branch of onUpDateSuccess,
     * so initView must have run before a reply arrives.
     */
    private IWXAPI api;
    @BindView(R.id.ll_wx)
    LinearLayout ll_wx;
    @BindView(R.id.ll_zfb)
    LinearLayout ll_zfb;
    @BindView(R.id.et_tix)
    EditText et_tix;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_withdrawal;
    }

    @Override
    public void initView() {
        setStatusBarTransparent(false);
        id = SpUtils.getString("uid", "");
        // setFilters replaces any filters the EditText already had, so a maxLength from the layout
        // would no longer apply to this field.
        MoneyInputFilter filter = new MoneyInputFilter();
        filter.setDecimalLength(2);
        filter.setMaxValue(100000);
        InputFilter[] filters = {filter};
        et_tix.setFilters(filters);
        et_tix.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Fee = rate × amount × 0.01, with getTxfl() read as a percent. For example, rate
                // "5" and amount "200" give 5 × 200 × 0.01 = 10.0, which is shown as ¥10.00. An
                // empty field, or no VIP data yet, clears the fee text.
                if (items != null && !TextUtils.isEmpty(s.toString())) {
                    double fb = Double.parseDouble(items.getTxfl());
                    double fbs = Double.parseDouble(s.toString());
                    double fbss = fb * fbs * 0.01;
                    tv_fwf.setText("¥" + String.format("%.2f", fbss));
                } else {
                    tv_fwf.setText("");
                }
            }
        });
        // The WeChat SDK expects the app to be registered before sendReq, which onUpDateSuccess
        // calls later.
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID", false);
        //将应用的appId注册到微信
        api.registerApp("WX_APP_ID");
    }

    @Override
    protected void onResume() {
        super.onResume();
        getWindow().setNavigationBarColor(0xFFF1F0F5);
        // Runs on every resume, so returning from the account or authentication screens refreshes
        // the balance and rate.
        getData();
    }

    /**
     * Shows the loading indicator and passes this activity as the viewer. items and the header
     * texts are refreshed when onGetSuccess runs, and onGetSuccess hides the indicator again.
     */
    public void getData() {
        showLoading();
        OnePrester.getInstance().getMyVIP(id, WithdrawalActivity.this);
    }

    @OnClick({R.id.tv_left, R.id.tv_right, R.id.ll_wx, R.id.ll_zfb, R.id.tv_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
                typeid = 1;
                // Only emptiness is checked here. The amount is sent as typed text, and any limits
                // on its form come from the input filter set in initView.
                String str = et_tix.getText().toString();
                if (str == null || str.length() == 0) {
                    ToastUtil.showCustomToast("请输入提现金额！");
                    return;
                }
                showLoading();
                // type+"" sends the method as "1" or "2". This activity receives the reply, and
                // both onUpDateSuccess and onError hide the loading indicator.
                FourPresenter.getInstance().getUpDate(id+"", str+"", type+"", WithdrawalActivity.this);
                break;
            case R.id.ll_zfb:
                // g118 marks the selected option and g117 the other. Each branch swaps both images
                // so that only one option looks selected.
                type = 1;
                tv_wxcheck.setBackground(getResources().getDrawable(R.mipmap.g117));
                tv_zfbcheck.setBackground(getResources().getDrawable(R.mipmap.g118));
                break;
            case R.id.ll_wx:
                type = 2;
                tv_wxcheck.setBackground(getResources().getDrawable(R.mipmap.g118));
                tv_zfbcheck.setBackground(getResources().getDrawable(R.mipmap.g117));
                break;

            case R.id.tv_btn:
                Intent intent = new Intent(WithdrawalActivity.this, EditBalanceActivity.class);
                // The extra type is the string "1", the same value the 201 dialog passes when it
                // opens this screen.
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
        }
    }


    int typeid;

    @Override
    public void onBalanceSuccess(BalanceBean resbean) {
        hideLoading();
    }

    /*
     * 提现
     *
     * */

    @Override
    public void onUpDateSuccess(TxBean item) {
        hideLoading();
        // type is read when the reply arrives, not when the request was sent. A value of 1 opens
        // the success screen with extra type "0" and closes this one. Any other value goes through
        // WeChat.
        if (type == 1) {
            startActivity(new Intent(WithdrawalActivity.this, WithdrawalSuccessActivity.class).putExtra("type", "0"));
            finish();
        } else {
            // minimum WeChat SDK version that supports merchant transfer
            if (api.getWXAppSupportAPI() >= 620889344) {
                WXOpenBusinessView.Req req = new WXOpenBusinessView.Req();
                req.businessType = "requestMerchantTransfer";
                // The server's info string is passed unchanged as the query of the business-view
                // request.
                req.query = item.info;
                api.sendReq(req);
                // The activity closes right after the handoff, so this screen never sees how the
                // WeChat step ends.
                finish();
            } else {
                // On an older WeChat only a toast appears, and the screen stays open.
                ToastUtil.showCustomToast("升级微信版本");
            }
        }
    }

    @Override
    public void onError(int type, String content) {
        hideLoading();
        // For code 207, the server message is shown in a dialog whose confirm button opens
        // real-name authentication with extra type "1".
        if (type == 207) {
            DialogHint.Builder builder = new DialogHint.Builder(WithdrawalActivity.this);
            builder.setTitle("提现");
            builder.setMessage(content);
            builder.setMessageSize(12);
            builder.setNegativeButton("我再想想", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.setPositiveButton("去实名", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    Intent intent = new Intent(WithdrawalActivity.this, RealAuthenticationActivity.class);
                    intent.putExtra("type", "1");
                    startActivity(intent);
                }
            });
            builder.create().show();
        } else if (type == 201) {
            // Code 201 is split by its message text. If the message contains 授权微信, WeChat
            // authorization starts instead of a dialog, so a change in the server's wording
            // changes which path runs.
            if (content.contains("授权微信")) {
                // The authorization result arrives in authListener, not in this method.
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
            } else {
                DialogHint.Builder builder = new DialogHint.Builder(WithdrawalActivity.this);
                builder.setTitle("提现");
                builder.setMessage(content);
                builder.setMessageSize(12);
                builder.setNegativeButton("我再想想", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setPositiveButton("查看账号", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(WithdrawalActivity.this, EditBalanceActivity.class);
                        intent.putExtra("type", "1");
                        startActivity(intent);
                    }
                });
                builder.create().show();
            }
        } else {
            // Every code other than 207 and 201 is shown only as a toast with the server message.
            ToastUtil.showCustomToast(content);
        }
    }

    @Override
    public void onGetSuccess(MyVIPBean resbean) {
        hideLoading();
        // A null reply leaves the previous items and texts in place. The rate text appends ".0%"
        // to getTxfl(), so "5" shows as 5.0%.
        if (resbean != null) {
            items = resbean;
            tv_money.setText("当前余额：¥" + resbean.getBalance());
            tv_sl.setText(resbean.getTxfl() + ".0%");
        }
    }


    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Of the returned values only openid is used. It is sent to LoginPresenterrz.WXLogin
            // with this activity as the QQWXLoginViewer.
            String icon_url = data.get("iconurl");
            String name = data.get("name");
            String p = data.get("openid");
            LoginPresenterrz.getInstance().WXLogin(p, WithdrawalActivity.this);
            // Logs every returned key but none of the values.
            for (String key : data.keySet()) {
                LogUtil.d("UMAuthListener===成功了==key= " + key);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable e) {
            LogUtil.d("UMAuthListener===失败" + e.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            LogUtil.d("UMAuthListener===取消了");
        }
    };


    @Override
    public void onQQWXLogin(UserBean resbean) {
        // Only confirms the authorization. The withdrawal is not resubmitted, so the user has to
        // tap withdraw again.
        ToastUtil.showCustomToast("授权成功");

    }

    @Override
    public void onQQWXPhone(UserBean resbean) {

    }

    @Override
    public void onQQWXErrorLogin(int code, String msg) {

    }

}
