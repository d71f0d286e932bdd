/*
 * Lists the user's ticket orders: it asks TicketOrderPresenter for them each time the screen
 * resumes or is pulled to refresh, and the presenter answers through the TicketViewer callbacks
 * onRecordListSuccess or onError. Both callbacks close the loading dialog and the refresh
 * indicator, since either one can end a request.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation.bean.TicketOrderBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation.presenter.TicketOrderPresenter;
import com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation.viewer.TicketViewer;
import com.tellarix.thirtythreeand.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * My ticket-room orders (/api/Account/pm_chat_order_list); a row opens its detail.
 */
public class TicketOrderActivity extends BaseActivity implements TicketViewer {
    private SmartRefreshLayout refreshLayout;
    private TextView tv_ts;
    private TicketsOrderAdapter adapter;
    /**
     * Owned by the activity and refilled in place; the same instance is handed to the adapter on
     * every success.
     */
    private final List<TicketOrderBean> list = new ArrayList<>();

    @Override
    public int getLayoutRes() {
        return R.layout.activity_ticket_order;
    }

    @Override
    public void initView() {
        setStatusBarTransparent(false);
        ((TextView) findViewById(R.id.tv_title)).setText("门票订单");
        findViewById(R.id.tv_left).setOnClickListener(v -> finish());
        tv_ts = findViewById(R.id.tv_ts);
        refreshLayout = findViewById(R.id.refresh_layout);
        // The request takes no page argument, so only pull-to-refresh is enabled and load-more is
        // off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> getData());
        RecyclerView rv = findViewById(R.id.system_notify_rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TicketsOrderAdapter(this);
        rv.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getWindow().setNavigationBarColor(Color.WHITE);
        // Loading in onResume rather than initView refreshes the list whenever the user returns to
        // this screen, for example from an order's detail.
        getData();
    }

    private void getData() {
        showLoading();
        TicketOrderPresenter.getInstance().TicketOrderList(this);
    }

    @Override
    public void onRecordListSuccess(List<TicketOrderBean> orders) {
        hideLoading();
        refreshLayout.finishRefresh();
        // Cleared before adding so a refresh replaces rows instead of appending; a null result
        // leaves the list empty and shows the tv_ts hint.
        list.clear();
        if (orders != null) {
            list.addAll(orders);
        }
        tv_ts.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.setData(list);
    }

    @Override
    public void onError(int code, String msg) {
        hideLoading();
        refreshLayout.finishRefresh();
        // On failure the current rows stay as they were; only a toast with msg is shown.
        ToastUtil.showCustomToast(msg);
    }
}
