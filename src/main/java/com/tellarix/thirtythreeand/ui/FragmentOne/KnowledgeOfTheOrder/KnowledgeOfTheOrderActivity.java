/*
 * Shows a paged list of orders under two tabs: type "1" lists the response's ff orders through
 * knowOrderAdapter, and type "2" lists its sf orders through knowOrderAdapters. Every load goes
 * through getData to KnowOrderListPresenter with page and pagesize, and the answer comes back on
 * onRecordListSuccess or onError. The fields page and type are the shared state. The tab buttons
 * and pull-to-refresh reset page to 1, load-more reuses it, and only a full page of results
 * advances it. Each tab keeps its own accumulated list.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.KnowledgeOfTheOrder;

import android.graphics.Color;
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
import com.tellarix.thirtythreeand.ui.FragmentOne.KnowledgeOfTheOrder.adapter.KnowOrderAdapter;
import com.tellarix.thirtythreeand.ui.FragmentOne.KnowledgeOfTheOrder.adapter.KnowOrderAdapters;
import com.tellarix.thirtythreeand.ui.FragmentOne.KnowledgeOfTheOrder.bean.KnowBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.KnowledgeOfTheOrder.presenter.KnowOrderListPresenter;
import com.tellarix.thirtythreeand.ui.FragmentOne.KnowledgeOfTheOrder.viewer.KnowledgeViewer;
import com.tellarix.thirtythreeand.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 知己订单
 */

public class KnowledgeOfTheOrderActivity extends BaseActivity implements OnRefreshLoadMoreListener, KnowledgeViewer {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.system_notify_rv)
    RecyclerView systemNotifyRv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_tishi)
    TextView tvTishi;
    /**
     * Both adapters are created once in initView, and one of them is put on the RecyclerView
     * according to type on each response.
     */
    private KnowOrderAdapter knowOrderAdapter;
    private KnowOrderAdapters knowOrderAdapters;

    public KnowledgeOfTheOrderActivity() {
    }


    @Override
    public void onError(int code, String msg) {
        // Ends both the refresh and the load-more animation, because the failed call could have
        // come from either gesture.
        hideLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ToastUtil.showCustomToast(msg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getWindow().setNavigationBarColor(Color.WHITE);
    }

    @Override
    public void initView() {
        setStatusBarTransparent(false);

        // This activity handles both pull-to-refresh and load-more for the layout.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        systemNotifyRv.setLayoutManager(new LinearLayoutManager(KnowledgeOfTheOrderActivity.this));
        systemNotifyRv.setNestedScrollingEnabled(false);
        // The adapters must exist before getData, because onRecordListSuccess calls setData on
        // them.
        knowOrderAdapter = new KnowOrderAdapter(this);
        knowOrderAdapters = new KnowOrderAdapters(this);
        getData();
    }


    @Override
    public int getLayoutRes() {
        return R.layout.activity_knowledge_of_the_order;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_left, R.id.tv_one, R.id.tv_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_one:
                // Switching tabs restarts at page 1, so the response clears that tab's list before
                // adding to it.
                page = 1;
                type = "1";
                getData();
                tvTwo.setBackgroundColor(getResources().getColor(R.color.transparent));
                tvOne.setBackground(getResources().getDrawable(R.drawable.ashape_wlite_box8r));
                break;
            case R.id.tv_two:
                page = 1;
                type = "2";
                getData();
                tvOne.setBackgroundColor(getResources().getColor(R.color.transparent));
                tvTwo.setBackground(getResources().getDrawable(R.drawable.ashape_wlite_box8r));

                break;
        }
    }

    /**
     * Next page to request. It starts at 1 and grows by one only after a response returns exactly
     * pagesize items.
     */
    private int page = 1;
    /**
     * Selected tab: "1" shows ff orders and any other value shows sf orders. It is not sent with
     * the request; it only picks which part of the response is displayed.
     */
    private String type = "1";
    /**
     * Page length. A response of exactly this size is taken to mean that more rows may follow.
     */
    private int pagesize = 15;

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Does not touch page: the previous full response already advanced it, so this call
        // fetches the next page.
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes the success handler clear the current tab's list instead of
        // appending to it.
        page = 1;
        getData();
    }

    private void getData() {
        // Hidden again at the top of onRecordListSuccess or in onError.
        showLoading();
        KnowOrderListPresenter.getInstance().KnowOrderList(page, pagesize, this);
    }

    /**
     * Accumulated rows for each tab, kept apart so the two kinds of order never share one list.
     */
    private List<KnowBean.FfOrderBean> ffOrderBean = new ArrayList<>();
    private List<KnowBean.SfOrderBean> sfOrderBean = new ArrayList<>();

    @Override
    public void onRecordListSuccess(KnowBean bean) {
        hideLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Any type other than "1" falls through to the sf branch.
        if (type.equals("1")) {


            // Page 1 replaces the list; later pages append to it.
            if (page == 1) {
                ffOrderBean.clear();
            }
            // A null or empty response adds nothing; on page 1 it shows the tvTishi hint, on a later
            // page it ends load-more.
            if (bean != null && bean.getFf_order() != null && bean.getFf_order().size() > 0) {
                ffOrderBean.addAll(bean.getFf_order());
                // With pagesize 15: page 1 returns 15 rows, so page becomes 2 and load-more asks
                // for page 2. If page 2 then returns 7 rows, page stays 2 and load-more is closed.
                if (bean != null && bean.getFf_order().size() == pagesize) {
                    page++;
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                tvTishi.setVisibility(View.GONE);
            } else if (page > 1) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                tvTishi.setVisibility(View.VISIBLE);
            }
            // The adapter is set again on every response because the two tabs share one
            // RecyclerView.
            systemNotifyRv.setAdapter(knowOrderAdapter);
            knowOrderAdapter.setData(ffOrderBean);
        } else {

            if (page == 1) {
                sfOrderBean.clear();
            }
            // Applies the same paging rules as the ff branch, here to the sf list.
            if (bean != null && bean.getSf_order() != null && bean.getSf_order().size() > 0) {
                sfOrderBean.addAll(bean.getSf_order());
                if (bean != null && bean.getSf_order().size() == pagesize) {
                    page++;
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                tvTishi.setVisibility(View.GONE);
            } else if (page > 1) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                tvTishi.setVisibility(View.VISIBLE);
            }
            systemNotifyRv.setAdapter(knowOrderAdapters);
            knowOrderAdapters.setData(sfOrderBean);
        }
    }


}
