/*
 * Screen that lists items fetched by GnPresenter in a vertical RecyclerView. initView sets up the
 * list and adapter before starting the request, so the success callback always has an adapter to
 * fill. The list callback hides the loading indicator and hands the items to the adapter, while
 * errors only hide the indicator. The single-item onCheckUpdateSuccess overload does nothing here.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyCoupon.GongNengListAdapter;
import com.tellarix.thirtythreeand.ui.FragmentThree.ThreeInfo;
import com.tellarix.thirtythreeand.ui.login.presenter.GnPresenter;
import com.tellarix.thirtythreeand.ui.login.viewer.IGnListViewer;

import java.util.List;

public class GongNengActivity extends BaseActivity implements IGnListViewer {


    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.system_notify_rv)
    RecyclerView systemNotifyRv;

    private GongNengListAdapter adapter;

    @Override
    public void initView() {
        setStatusBarTransparent(false);
        systemNotifyRv.setLayoutManager(new LinearLayoutManager(this));
        systemNotifyRv.setNestedScrollingEnabled(false);
        adapter=new GongNengListAdapter(this);
        systemNotifyRv.setAdapter(adapter);
        showLoading();
        GnPresenter.getInstance().getGnList(this);
    }

    @OnClick(R.id.tv_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_gong_neng;
    }

    /**
     * No message is shown on failure, and the list stays empty because data is set only on
     * success.
     */
    @Override
    public void onError(int code, String msg) {
        hideLoading();

    }

    @Override
    public void onCheckUpdateSuccess(ThreeInfo info) {

    }

    @Override
    public void onCheckUpdateSuccess(List<ThreeInfo> info) {
        hideLoading();
        adapter.setData(info);
    }
}
