/*
 * Shows the screen after a withdrawal succeeds. initView styles the status bar, title and back
 * icon, and both tv_left and tv_btn simply close the screen.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.Withdrawal;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.utils.SpUtils;
import com.tellarix.thirtythreeand.utils.ToastUtil;

/**
 * @comment 提现成功！
 */
public class WithdrawalSuccessActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_btn)
    TextView tv_btn;

    private String id;

    @Override
    public void initView() {
        setStatusBar(R.color.white, true);
        tvTitle.setText("提现");
        tvLeft.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.a43, 0, 0, 0);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The uid is read again from SpUtils on every resume, so it follows any change made while
        // this screen was in the background.
        id = SpUtils.getString("uid", "");
    }


    @Override
    public int getLayoutRes() {
        return R.layout.activity_success;
    }

    /**
     * Shared error path: hides any loading indicator and shows the message as a toast.
     */
    @Override
    public void onError(int code, String msg) {
        hideLoading();
        ToastUtil.showCustomToast(msg);
    }

    /**
     * Both buttons behave alike: each calls finish, which closes this screen.
     */
    @OnClick({R.id.tv_left, R.id.tv_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_btn:
                finish();
                break;
            default:
                break;
        }
    }

}
