/*
 * Shows the user's balance history as a paged list with pull-to-refresh and load-more. Pages of 20
 * are requested through OnePrester using the stored uid, and results come back through
 * onRecordListSuccess or onError, both of which stop the loading indicators. The page counter is
 * shared state: onResume and onRefresh reset it to 1, each full page advances it, and a short page
 * ends loading more. All loaded entries build up in one list that the adapter displays.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.RecordList;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.OnePrester;
import com.tellarix.thirtythreeand.utils.SpUtils;
import com.tellarix.thirtythreeand.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 *    账单记录
 */
public class RecordListActivity extends BaseActivity implements OnRefreshLoadMoreListener, IRecordListViewer {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tv_right;
    private String uid;
    @BindView(R.id.system_notify_rv)
    RecyclerView systemNotifyRv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Next page to request. Refresh and resume set it back to 1, and it advances only after a full
     * page arrives.
     */
    private int page = 1;
    /**
     * Sent as the page size, but onRecordListSuccess checks for a full page against the literal
     * 20, not against this field.
     */
    private int pagesize = 20;
    private String type;
    private List<RecordListBean> systemNotifyList = new ArrayList<>();
    private RecordListAdapter adapter;

    @Override
    public void initView() {
        setStatusBarTransparent(false);
        type = getIntent().getStringExtra("type");
        tvTitle.setText("余额明细");
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Becomes an empty string when no uid has been stored, and is passed to the request as is.
        uid = SpUtils.getString("uid", "");
        systemNotifyRv.setLayoutManager(new LinearLayoutManager(this));
        systemNotifyRv.setNestedScrollingEnabled(false);
        adapter = new RecordListAdapter(this);
        systemNotifyRv.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getWindow().setNavigationBarColor(0xFFF1F0F5);
        // Reloading from page 1 on every resume replaces the list instead of adding to it.
        page=1;
        getData();
    }

    public void getData() {
        showLoading();
        OnePrester.getInstance().getRecordList(page + "",pagesize+"",uid, this);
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
    public int getLayoutRes() {
        return R.layout.activity_system_notify;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getData();
    }

    @Override
    public void onRecordListSuccess(List<RecordListBean> list) {
        hideLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Example: the first call returns 20 items, so the list holds 20 and page becomes 2. A
        // load-more then returns 7, giving 27 items; page stays 2 and no further loading is
        // offered.
        if (page == 1) {
            systemNotifyList.clear();
        }
        if (list != null) {
            systemNotifyList.addAll(list);
        }

        if (list != null && list.size()==20){
            page++;
        }else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }

        // The adapter keeps this same list object, so the clear and addAll above change what it
        // shows.
        adapter.setData(systemNotifyList);
    }
}
