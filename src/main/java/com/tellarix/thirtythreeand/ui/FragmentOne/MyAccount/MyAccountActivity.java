/*
 * Shows the user's account balance and routes to the recharge, withdrawal and record screens.
 * onCreate binds the views with ButterKnife, and initView caches the stored uid that getData later
 * needs. Each onResume shows a loading indicator and asks OnePrester.getMyVIP for the account. The
 * reply arrives at onGetSuccess or onError, and each of them hides the indicator again. The
 * balance is therefore refetched whenever the screen returns to the foreground.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyAccount;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyRecharge.RechargeActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyVIP.IMyVIPViewer;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyVIP.MyVIPBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.OnePrester;
import com.tellarix.thirtythreeand.ui.FragmentOne.RecordList.RecordListActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.Withdrawal.WithdrawalActivity;
import com.tellarix.thirtythreeand.utils.SpUtils;
import com.tellarix.thirtythreeand.utils.ToastUtil;
import com.tellarix.thirtythreeand.widget.ConfirmPopupTc;

public class MyAccountActivity extends BaseActivity implements IMyVIPViewer {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_tixian)
    TextView tv_tixian;
    @BindView(R.id.tv_mingxi)
    TextView tv_mingxi;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;

    private String uid;

    @Override
    public void initView() {
        setStatusBarTransparent(false);
        // Read once, so a different uid stored while this screen stays alive is not picked up.
        uid = SpUtils.getString("uid","");
    }
    @Override
    protected void onResume() {
        super.onResume();
        getWindow().setNavigationBarColor(Color.WHITE);
        // Reloading on every resume, not only at creation, refreshes the balance after a pushed
        // screen such as recharge or withdrawal closes.
        getData();
    }

    public void getData() {
        // Paired with hideLoading in both onError and onGetSuccess.
        showLoading();
        OnePrester.getInstance().getMyVIP(uid, this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_myaccount;
    }

    @OnClick({R.id.tv_left, R.id.tv_recharge, R.id.tv_tixian, R.id.tv_mingxi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_recharge:
                // A stored qingshaonianmima other than "0" blocks recharge; a missing key reads as
                // "0" and lets it through. Otherwise a ConfirmPopupTc appears, and confirming it
                // closes this screen.
                if (!SpUtils.getString("qingshaonianmima", "0").equals("0")){
                    ConfirmPopupTc confirmPopupTc = new ConfirmPopupTc(MyAccountActivity.this, 41,"");
                    confirmPopupTc.setOnComfirmListener(new ConfirmPopupTc.OnPopupListener() {
                        @Override
                        public void onConfirm() {
                            finish();
                        }
                    });
                    // tvLeft is the view the popup is shown against.
                    confirmPopupTc.show(tvLeft);
                }else {
                    startActivity(new Intent(this, RechargeActivity.class));
                }
                break;
            case R.id.tv_tixian:
                Intent intent = new Intent(this, WithdrawalActivity.class);
                intent.putExtra("type", "0");
                startActivity(intent);
                break;
            case R.id.tv_mingxi:
                Intent intent1 = new Intent(this, RecordListActivity.class);
                // The record list gets tv_mingxi's current label text as its type, so changing
                // that text changes what RecordListActivity receives.
                intent1.putExtra("type", tv_mingxi.getText().toString());
                startActivity(intent1);
                break;
        }
    }

    @Override
    public void onError(int code, String msg) {
        hideLoading();
        ToastUtil.showCustomToast(msg);
    }

    @Override
    public void onGetSuccess(MyVIPBean bean) {
        hideLoading();
        // A null bean leaves the previously shown balance in place; only the loading indicator is
        // cleared.
        if (bean != null) {
            tv_money.setText(bean.getBalance());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind fills the @BindView fields and wires onViewClicked, and it can only find views once
        // the content view exists, so it must follow super.onCreate.
        ButterKnife.bind(this);
    }
}
