/*
 * Shows the user's membership orders with pull-to-refresh and paged load-more. Each load shows a
 * spinner and asks MyOrderListPresenter for page number page, with pagesize rows. The result
 * returns through onRecordListSuccess or onError, and both close the spinner and the refresh
 * indicators. The page field is shared state: resume and refresh reset it to 1, and only a full
 * page advances it. The accumulated rows live in systemNotifyList, which is handed to the adapter
 * after each success.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyOrder;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyOrder.presenter.MyOrderListPresenter;
import com.tellarix.thirtythreeand.utils.SpUtils;
import com.tellarix.thirtythreeand.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MyOrderListActivity extends BaseActivity implements OnRefreshLoadMoreListener, IMyOrderListViewer {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.system_notify_rv)
    RecyclerView systemNotifyRv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Holds all rows loaded so far, across every page since the last reset.
     */
    private List<MyOrderListBean> systemNotifyList = new ArrayList<>();
    private MyOrderListAdapter adapter;
    /**
     * The next page to request. It starts at 1.
     */
    private int page = 1;
    /**
     * onRecordListSuccess compares against the literal 20 rather than this field, so the two must
     * change together.
     */
    private int pagesize = 20;
    private String uid;
    private String type ;


    @Override
    public int getLayoutRes() {
        return R.layout.activity_system_notify;
    }

    @Override
    public void initView() {
        setStatusBarTransparent(false);
        type = getIntent().getStringExtra("type");
        tvTitle.setText("我的会员订单");
        refreshLayout.setOnRefreshLoadMoreListener(this);
        uid = SpUtils.getString("uid", "");
        refreshLayout.setBackgroundColor(getResources().getColor(R.color.colorFFF1F0F5));
        systemNotifyRv.setLayoutManager(new LinearLayoutManager(this));
        systemNotifyRv.setNestedScrollingEnabled(false);
        adapter = new MyOrderListAdapter(this);
        systemNotifyRv.setAdapter(adapter);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen reloads from page 1, which replaces the list rather than
        // appending to it.
        getWindow().setNavigationBarColor(0xFFF1F0F5);
        page = 1;
        getData();
    }

    public void getData() {
        showLoading();
        MyOrderListPresenter.getInstance().MyFansList(page,pagesize,this);
    }

    @Override
    public void onError(int code, String msg) {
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
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests the current page, which onRecordListSuccess already advanced after the last
        // full page.
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getData();
    }

    @Override
    public void onRecordListSuccess(List<MyOrderListBean> data) {
        hideLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A first-page response replaces the old rows, and later pages append to them.
        if (page == 1) {
            systemNotifyList.clear();
        }
        if(data!=null){
            systemNotifyList.addAll(data);
        }
        // If 20 rows arrive on page 1, page becomes 2 and load-more will request page 2. If 13
        // rows or null arrive, page stays put and load-more is switched off.
        if(data!=null&&data.size()==20){
            page++;
        }else{
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        // The same list object is passed every time, so the adapter and this activity share it.
        adapter.setData(systemNotifyList);

    }
}
