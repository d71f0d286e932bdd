/*
 * Lists summary rows of ticket orders in a RecyclerView through TicketsOrderTjAdapter, with tv_ts
 * as the empty-state text. initView sets up the refresh layout with both pull-to-refresh and
 * load-more turned off, attaches the adapter and calls getData. getData shows a loading indicator
 * and asks the TicketOrderPresenter singleton for the list, passing this activity as the
 * TicketViewer. The answer comes back in onRecordListSuccess, which hides the loading indicator,
 * ends any refresh, refills the shared list and redraws the adapter. The back button is the only
 * click handled.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation.bean.TicketOrderBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation.presenter.TicketOrderPresenter;
import com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation.viewer.TicketViewer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class TicketOrderjActivity extends BaseActivity implements OnRefreshLoadMoreListener, TicketViewer {

    @BindView(R.id.system_notify_rv)
    RecyclerView systemNotifyRv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * This one list instance is handed to the adapter on every result. It is refilled in place,
     * never replaced by a new list.
     */
    private List<TicketOrderBean> ticketOrderBean = new ArrayList();
    private TicketsOrderTjAdapter ticketOrderAdapter;

    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_ts)
    TextView tv_ts;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_ticket_orderj;
    }

    @Override
    public void onError(int code, String msg) {

    }

    @Override
    public void initView() {
        setStatusBarTransparent(false);
        // Both gestures are turned off right after this, so the list loads once from initView.
        // onRefresh can only be reached if refresh is turned on again.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        systemNotifyRv.setLayoutManager(new LinearLayoutManager(this));
        systemNotifyRv.setNestedScrollingEnabled(false);
        // The adapter starts with no data and shows no rows until the first result arrives.
        ticketOrderAdapter = new TicketsOrderTjAdapter(this);
        systemNotifyRv.setAdapter(ticketOrderAdapter);
        getData();
    }


    /**
     * The loading indicator appears before the request. Only onRecordListSuccess hides it again.
     */
    private void getData() {
        showLoading();
        TicketOrderPresenter.getInstance().TicketOrderListtongji(this);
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
    protected void onResume() {
        super.onResume();
        // This runs each time the screen returns to the foreground, so the white navigation bar is
        // set again after anything else changed it.
        getWindow().setNavigationBarColor(Color.WHITE);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Nothing more is fetched here. The method only stops the indicators.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onRecordListSuccess(List<TicketOrderBean> ticketOrderBean) {
        hideLoading();
        // Both indicators are finished because either one could have started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // The list is cleared before it is filled, so each result replaces the previous one. A
        // null result leaves it empty and shows tv_ts. An empty non-null result also leaves it
        // empty and shows tv_ts.
        this.ticketOrderBean.clear();
        if (ticketOrderBean!=null && !ticketOrderBean.isEmpty()){
            this.ticketOrderBean.addAll(ticketOrderBean);
            tv_ts.setVisibility(View.GONE);
        }else {
            tv_ts.setVisibility(View.VISIBLE);
        }
        // The adapter stores this same reference and redraws every row.
        ticketOrderAdapter.setData(this.ticketOrderBean);

    }
}
