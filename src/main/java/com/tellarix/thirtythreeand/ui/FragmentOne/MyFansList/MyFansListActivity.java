/*
 * Screen that shows either the current user's fans or the users they follow, chosen by the "type"
 * intent extra, where "0" means fans. It asks MyFansListPresenter for one page at a time and gets
 * the results back through the IMyFansListViewer callbacks. Rows build up in systemNotifyList,
 * which is handed to MyFansListAdapter by reference. The adapter removes a row itself when the
 * cancel button is tapped, then calls getqxData to send the cancel request. Pull-to-refresh and
 * resume both restart at page 1, and load-more continues from the page the last full response
 * advanced to.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyFansList;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellarix.thirtythreeand.CmApplication;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyFansList.presenter.MyFansListPresenter;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyFansList.viewer.IMyFansListViewer;
import com.tellarix.thirtythreeand.utils.SpUtils;
import com.tellarix.thirtythreeand.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MyFansListActivity extends BaseActivity implements OnRefreshLoadMoreListener
        , IMyFansListViewer {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.system_notify_rv)
    RecyclerView systemNotifyRv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private MyFansListAdapter adapter;

    /**
     * Next page to request. It starts at 1, is reset to 1 on refresh and on some resumes, and
     * advances only after a full page arrives.
     */
    private int page=1;
    /**
     * A response holding exactly this many rows is taken to mean another page may exist.
     */
    private int pagesize=20;
    /**
     * Rows from every page loaded so far. The adapter holds this same list object and removes
     * cancelled rows from it.
     */
    private List<MyFansListBean.LstBean> systemNotifyList = new ArrayList<>();

    /**
     * "0" selects fans mode. Any other value selects follows mode, which affects the request sent,
     * the title and the row buttons.
     */
    private String type;
    private String uid;
    @Override
    public int getLayoutRes() {
        return R.layout.activity_myfans_list;
    }

    @Override
    public void initView() {
        setStatusBarTransparent(true);
        // getData and both success callbacks call type.equals, so this extra is expected to be
        // present.
        type=getIntent().getStringExtra("type");
        refreshLayout.setOnRefreshLoadMoreListener(this);
        uid=SpUtils.getString("uid", "");
        systemNotifyRv.setLayoutManager(new LinearLayoutManager(this));
        systemNotifyRv.setNestedScrollingEnabled(false);
        adapter = new MyFansListAdapter(this,type);
        systemNotifyRv.setAdapter(adapter);
        page=1;
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getWindow().setNavigationBarColor(0xfff1f0f5);
        // When this application flag is set, returning to the screen reloads from page 1. The
        // page-1 response then replaces the rows already shown.
        if (CmApplication.getInstance().asonggx){
            page=1;
            getData();
        }
    }

    /**
     * Shows the loading indicator. Only onError or a success callback hides it again, so every
     * request must end in one of them.
     */
    public void getData(){
        showLoading();
        if (type.equals("0")) {
            MyFansListPresenter.getInstance().MyFansList(page, pagesize, this);
        } else {
            MyFansListPresenter.getInstance().MyGuanzhuList(page, pagesize, this);
        }
    }
    /**
     * Called by the adapter after it has already removed the row. showLoading1 is paired with
     * hideLoading1 in onQXGuanZhuSuccess or onError.
     */
    public void getqxData(String uid){
        showLoading1();
        MyFansListPresenter.getInstance().QXGuanZhu(uid, this);
    }
    @Override
    public void onError(int code, String msg) {
        hideLoading();
        hideLoading1();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ToastUtil.showCustomToast(msg);
    }


    @OnClick(R.id.tv_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page=1;
        getData();
    }

    @Override
    public void onRecordListSuccess(MyFansListBean myFansListBean) {
        hideLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if(type.equals("0")){
            tvTitle.setText("我的粉丝("+myFansListBean.getCount()+")");
        }else {
            tvTitle.setText("我的关注("+myFansListBean.getCount()+")");
        }

        // Clearing only on page 1 makes a refresh replace the rows instead of appending
        // duplicates.
        if (page == 1) {
            systemNotifyList.clear();
        }
        if (myFansListBean.getLst()!=null) {
            if (myFansListBean.getLst().size() > 0) {
                systemNotifyList.addAll(myFansListBean.getLst());
                if (myFansListBean.getLst().size() == pagesize) {
                    page++;
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }
        adapter.setData(systemNotifyList);
    }


    @Override
    public void onMyGuanZhuListSuccess(MyFansListBean myFansListBean) {
        hideLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if(type.equals("0")){
            tvTitle.setText("我的粉丝("+myFansListBean.getCount()+")");
        }else {
            tvTitle.setText("我的关注("+myFansListBean.getCount()+")");
        }

        if (page == 1) {
            systemNotifyList.clear();
        }
        if (myFansListBean.getLst()!=null) {
            if (myFansListBean.getLst().size() > 0) {
                systemNotifyList.addAll(myFansListBean.getLst());
                if (myFansListBean.getLst().size() == pagesize) {
                    page++;
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }
        adapter.setData(systemNotifyList);
    }

    @Override
    public void onQXGuanZhuSuccess() {
        hideLoading1();
    }
}
