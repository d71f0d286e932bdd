/*
 * Screen that shows the user's membership status and links to the member top-up page. initView
 * reads the stored uid once. Every onResume then shows the loading indicator and asks OnePrester
 * for membership data, which comes back through onGetSuccess or onError, and both hide the
 * indicator. A hytime of "0" shows a not-a-member message; any other value is displayed and marks
 * the user as VIP in stored preferences.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyVIP;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.OnePrester;
import com.tellarix.thirtythreeand.ui.FragmentOne.PrepaidMembers.PrepaidMembersActivity;
import com.tellarix.thirtythreeand.utils.SpUtils;
import com.tellarix.thirtythreeand.utils.ToastUtil;

public class MyVIPActivity extends BaseActivity implements IMyVIPViewer {


    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_time)
    TextView tv_time;
    private String uid;
    @BindView(R.id.ll_czxf)
    LinearLayout ll_czxf;

    @Override
    public void initView() {
        setStatusBarTransparent(false);
        // Empty string when no uid has been stored; the request is still sent with it.
        uid = SpUtils.getString("uid", "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume means that coming back from the top-up screen reads the
        // membership again.
        getData();
    }

    public void getData() {
        showLoading();
        OnePrester.getInstance().getMyVIP(uid, this);
    }

    @Override
    public void onError(int code, String msg) {
        hideLoading();
        ToastUtil.showCustomToast(msg);
    }

    @OnClick({R.id.tv_left,R.id.ll_czxf})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.ll_czxf:
                Intent intent = new Intent(this, PrepaidMembersActivity.class);
                intent.putExtra("type","0");
                startActivity(intent);
                break;
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_myvip;
    }

    @Override
    public void onGetSuccess(MyVIPBean myVIPBean) {
        hideLoading();
        // The "1" flag is written only in the else branch; a later "0" response doesn't clear an
        // earlier "1".
        if (myVIPBean.getHytime().equals("0")) {
            tv_time.setText("您还不是VIP会员");
        } else {
            tv_time.setText(myVIPBean.getHytime());
            SpUtils.putString("user_vip","1");
        }
    }
}
