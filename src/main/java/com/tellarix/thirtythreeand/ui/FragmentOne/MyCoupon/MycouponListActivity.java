/*
 * Runs the coupon list screen. Each resume or pull-to-refresh resets to page 1 and asks the shared
 * MyCouPonListPresenter for a page, and the presenter answers through onCouponListSuccess or
 * onError. Results build up in systemNotifyList, which is handed to MycouponListAdapter after each
 * page. The "type" extra read at start is public because the adapter reads it to decide whether a
 * tapped coupon is returned to the caller.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyCoupon;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyCoupon.presenter.MyCouPonListPresenter;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyCoupon.viewer.MyCouponViewer;
import com.tellarix.thirtythreeand.utils.SpUtils;
import com.tellarix.thirtythreeand.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MycouponListActivity extends BaseActivity implements OnRefreshLoadMoreListener, MyCouponViewer {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.system_notify_rv)
    RecyclerView systemNotifyRv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_tishi)
    TextView tvTishi;


    private MycouponListAdapter adapter;
    private List<MycouponListBean> systemNotifyList = new ArrayList<>();
    /**
     * page is the next page to request and starts at 1; pagesize is sent with each request.
     */
    private int page = 1, pagesize = 10;
    private String uid;
    public int type;

    @Override
    public void initView() {
        setStatusBarTransparent(false);
        // Defaults to 0 when the extra is absent, and in that case taps on coupons do nothing.
        type = getIntent().getIntExtra("type", 0);
        tvTitle.setText("我的优惠券");
        refreshLayout.setOnRefreshLoadMoreListener(this);
        uid = SpUtils.getString("uid", "");
        refreshLayout.setBackgroundColor(getResources().getColor(R.color.colorFFF1F0F5));
        systemNotifyRv.setLayoutManager(new LinearLayoutManager(this));
        systemNotifyRv.setNestedScrollingEnabled(false);
        adapter = new MycouponListAdapter(this);
        systemNotifyRv.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getWindow().setNavigationBarColor(0xfff1f0f5);
        // Reloading from page 1 here means that returning to the screen clears and refetches the
        // list instead of appending to it.
        page = 1;
        getData();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_system_notify;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void getData() {
        showLoading();
        MyCouPonListPresenter.getInstance().MyCouponList(page, pagesize, this);
    }

    @Override
    public void onError(int error, String msg) {
        hideLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ToastUtil.showCustomToast(msg);
    }


    @OnClick(R.id.tv_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        getData();
    }

    @Override
    public void onCouponListSuccess(List<MycouponListBean> list) {
        hideLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Only a page-1 result clears the list, so a refresh replaces the data while later pages
        // append to it.
        if (page == 1) {
            systemNotifyList.clear();
        }
        if (list != null) {
            systemNotifyList.addAll(list);
            tvTishi.setVisibility(View.GONE);
        } else {
            tvTishi.setVisibility(View.VISIBLE);
        }
        // A page of exactly 10 items means more may follow, so page advances. For example, 10
        // items on page 1 makes the next load ask for page 2, while 7 items or a null list stops
        // further loading.
        if (list != null && list.size() == 10) {
            page++;
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        adapter.setData(systemNotifyList);
    }
}
