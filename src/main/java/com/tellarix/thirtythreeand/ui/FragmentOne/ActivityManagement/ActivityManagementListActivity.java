/*
 * Shows the signed-in user's activities as a paged list under three tabs, with a create button
 * that opens CreateActivitysActivity. getData picks one of three OnePrester list requests from the
 * tab code, and the reply comes back through onActivityManagementListSuccess or onError. That
 * callback adds rows, advances the page and controls load-more. The fields page, tyId, statusId
 * and systemNotifyList are shared by the click handlers, the pull gestures and these callbacks.
 * Each resume reloads page 1 and asks FivePrester for a setting, which onStringSuccess stores in
 * statusId to decide what the create button does.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.ActivityManagement;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.ui.FragmentFive.CreateActivitys.CreateActivitysActivity;
import com.tellarix.thirtythreeand.ui.FragmentFive.DelPrester;
import com.tellarix.thirtythreeand.ui.FragmentFive.DelViewer;
import com.tellarix.thirtythreeand.ui.FragmentFive.EventDetails.EventDetailsBean;
import com.tellarix.thirtythreeand.ui.FragmentFive.EventDetails.IEventDetailsViewer;
import com.tellarix.thirtythreeand.ui.FragmentFive.EventDetails.ShezhiBean;
import com.tellarix.thirtythreeand.ui.FragmentFive.EventDetails.payActivityBean;
import com.tellarix.thirtythreeand.ui.FragmentFive.FivePrester;
import com.tellarix.thirtythreeand.ui.FragmentFive.PerBannerBean;
import com.tellarix.thirtythreeand.ui.FragmentFive.PeripheralActivities.IPeripheralActivitiesListViewer;
import com.tellarix.thirtythreeand.ui.FragmentFive.PeripheralActivities.PeripheralActivitiesListBean;
import com.tellarix.thirtythreeand.ui.FragmentFive.PeripheralActivities.TopBtnBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyVIP.MyVIPActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.OnePrester;
import com.tellarix.thirtythreeand.ui.login.RealAuthenticationActivity;
import com.tellarix.thirtythreeand.ui.login.presenter.LoginPresenter;
import com.tellarix.thirtythreeand.ui.login.viewer.IAgreementViewer;
import com.tellarix.thirtythreeand.utils.SpUtils;
import com.tellarix.thirtythreeand.utils.ToastUtil;
import com.tellarix.thirtythreeand.widget.ConfirmPopup;
import com.tellarix.thirtythreeand.widget.ConfirmPopups;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ActivityManagementListActivity extends BaseActivity implements OnRefreshLoadMoreListener, IActivityManagementListViewer, IAgreementViewer, IPeripheralActivitiesListViewer, DelViewer, IEventDetailsViewer {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.system_notify_rv)
    RecyclerView systemNotifyRv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.tv_th)
    TextView tv_th;
    @BindView(R.id.tv_tishi)
    TextView tvTishi;

    /**
     * The next page to request, counted from 1. It is reset to 1 on resume, on pull-to-refresh and
     * on each tab change, and is advanced only by the success callback after a full page arrives.
     */
    private int page = 1;
    private int pagesize = 20;
    /**
     * Tab code. 1 uses getActivityManagementList, 3 uses getActivityManagementListsd, and any
     * other value (tv_th sets 2) uses getActivityManagementLists. The same code is passed to the
     * adapter and picks the empty hint text.
     */
    private int tyId = 1;
    /**
     * Set from the setting result in onStringSuccess. The value "2" sends create clicks to a VIP
     * or authentication popup instead of the creation flow, and the default "1" keeps the creation
     * flow until that result arrives.
     */
    private String statusId = "1";

    /**
     * Rows from every loaded page. It is cleared only when a page-1 result arrives, so the old
     * rows stay on screen while a reload is in flight.
     */
    private List<ActivityManagementListBean> systemNotifyList = new ArrayList<>();
    private ActivityManagementListAdapter adapter;
    private String uid, type;

    @Override
    public int getLayoutRes() {

        return R.layout.activity_system_notifyeds;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        setStatusBarTransparent(true);
        tvTitle.setText("活动管理");
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("创建");
        tv_right.setBackground(getResources().getDrawable(R.drawable.ashape_000000_50));
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Read once when the view is set up; if nothing is stored, the empty default is sent with
        // every list request.
        uid = SpUtils.getString("uid", "");
        refreshLayout.setBackgroundColor(getResources().getColor(R.color.colorFFF1F0F5));
        systemNotifyRv.setLayoutManager(new LinearLayoutManager(this));
        systemNotifyRv.setNestedScrollingEnabled(false);
        adapter = new ActivityManagementListAdapter(this);
        systemNotifyRv.setAdapter(adapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        getWindow().setNavigationBarColor(Color.WHITE);
        // Runs each time the screen comes back to the front, for example after returning from the
        // creation screen, so the list restarts at page 1 and the status setting is fetched again.
        page = 1;
        getData();
        FivePrester.getInstance().getHuodongset(this);
    }

    public void getData() {
        // The empty hint is hidden before every load; the success callback shows it again only
        // when the result is null and no rows are listed.
        tvTishi.setVisibility(View.GONE);
        showLoading();
        if (tyId == 1) {
            // page and pagesize are sent as strings, for example "1" and "20".
            OnePrester.getInstance().getActivityManagementList(String.valueOf(page), pagesize + "", uid, this);
        } else if (tyId == 3) {
            OnePrester.getInstance().getActivityManagementListsd(String.valueOf(page), pagesize + "", uid, this);
        } else {
            OnePrester.getInstance().getActivityManagementLists(String.valueOf(page), pagesize + "", uid, this);
        }
    }

    /**
     * Both the refresh and the load-more indicators are ended, so whichever gesture started the
     * request stops spinning. page is unchanged, so the next pull asks for the same page again.
     */
    @Override
    public void onError(int code, String error) {
        hideLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        ToastUtil.showCustomToast(error);
    }

    @OnClick({R.id.tv_left, R.id.tv_right, R.id.tv_one, R.id.tv_two, R.id.tv_th})
    public void onViewClicked(View view) {
        // Each tab case sets its own code, resets page to 1, gives its label the highlight
        // drawable, clears the other two labels and reloads.
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_one:
                tyId = 1;
                page = 1;
                tv_th.setBackgroundColor(getResources().getColor(R.color.transparent));
                tv_two.setBackgroundColor(getResources().getColor(R.color.transparent));
                tv_one.setBackground(getResources().getDrawable(R.drawable.ashape_wlite_box8r));
                getData();
                break;
            case R.id.tv_two:
                tyId = 3;
                page = 1;
                tv_th.setBackgroundColor(getResources().getColor(R.color.transparent));
                tv_one.setBackgroundColor(getResources().getColor(R.color.transparent));
                tv_two.setBackground(getResources().getDrawable(R.drawable.ashape_wlite_box8r));
                getData();
                break;
            case R.id.tv_th:
                tyId = 2;
                page = 1;
                tv_th.setBackground(getResources().getDrawable(R.drawable.ashape_wlite_box8r));
                tv_one.setBackgroundColor(getResources().getColor(R.color.transparent));
                tv_two.setBackgroundColor(getResources().getColor(R.color.transparent));
                getData();
                break;
            case R.id.tv_right:
                // A missing value reads as "0" and is treated as non-VIP, which shows popup type
                // 1; confirming it opens MyVIPActivity with type "0".
                String user_vip = SpUtils.getString("user_vip", "0");
                SpUtils.getString("renzheng", "0");
                if (statusId.equals("2")) {
                    if (user_vip.equals("0")) {
                        final ConfirmPopup confirmPopup = new ConfirmPopup(this, 1, "");
                        confirmPopup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                            @Override
                            public void onConfirm() {
                                Intent intent = new Intent(ActivityManagementListActivity.this, MyVIPActivity.class);
                                intent.putExtra("type", "0");
                                startActivity(intent);
                            }
                        });
                        confirmPopup.show(refreshLayout);
                    } else {
                        final ConfirmPopup popup = new ConfirmPopup(this, 17, "");
                        popup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                            @Override
                            public void onConfirm() {
                                Intent intent = new Intent(ActivityManagementListActivity.this, RealAuthenticationActivity.class);
                                intent.putExtra("type", "1");
                                startActivity(intent);
                            }
                        });
                        popup.show(refreshLayout);
                    }
                } else {
                    // While huodongid is unset, agreement text "6" is requested first; the reply
                    // goes to GuangGaoSuccess, which checks the same flag again.
                    if (TextUtils.isEmpty(SpUtils.getString("huodongid", ""))) {
                        showLoading();
                        LoginPresenter.getInstance().Agreement("6", this);
                    } else {
                        Intent intent = new Intent(this, CreateActivitysActivity.class);
                        intent.putExtra("type", "0");
                        startActivity(intent);
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * Does not change page itself. It relies on the success callback having moved page on after a
     * full page; after a short page, finishLoadMoreWithNoMoreData has already stopped further
     * load-more.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getData();
    }

    /**
     * Example with pagesize 20: page 1 returns 20 rows, so the list holds 20 and page becomes 2.
     * Page 2 then returns 7 rows, so the list holds 27, page stays 2 and load-more is marked as
     * having no more data. A null result adds nothing and is also marked as no more data.
     */
    @Override
    public void onActivityManagementListSuccess(List<ActivityManagementListBean> trendsList) {
        hideLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        tvTishi.setVisibility(View.GONE);
        if (page == 1) {
            systemNotifyList.clear();
        }
        if (trendsList != null) {
            systemNotifyList.addAll(trendsList);
        } else if (systemNotifyList.isEmpty()) {
            // The per-tab hint shows only when the list is null and no earlier rows remain; an
            // empty non-null list leaves the hint hidden.
            if (tyId == 1) {
                tvTishi.setVisibility(View.VISIBLE);
                tvTishi.setText("您还没有创建过活动，快试试吧~");
            } else if (tyId == 3) {
                tvTishi.setVisibility(View.VISIBLE);
                tvTishi.setText("您还没有参加过活动，快试试吧~");
            } else if (tyId == 2) {
                tvTishi.setVisibility(View.VISIBLE);
                tvTishi.setText("您还没有关注过活动，快试试吧~");
            }
        }
        // page moves on only when exactly pagesize rows come back; fewer rows, or a null list, end
        // paging.
        if (trendsList != null && trendsList.size() == pagesize) {
            page += 1;
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        // The adapter always gets the whole accumulated list and the current tab code, not just
        // the new page.
        adapter.setData(systemNotifyList, tyId);
    }

    /**
     * The callbacks from here through onGuanZhuSuccess are empty because this screen only
     * implements those viewer interfaces to be passed to the presenters; their results change
     * nothing here.
     */
    @Override
    public void onPeripheralActivitiesListSuccess(List<PeripheralActivitiesListBean> week) {

    }

    @Override
    public void onBtnListSuccess(List<TopBtnBean> btnList, int pid) {

    }

    @Override
    public void onEventDetailsSuccess(EventDetailsBean bll) {

    }

    @Override
    public void onPeripheralBannerSuccess(List<PerBannerBean> banner) {

    }

    @Override
    public void onHyStringSuccess(ShezhiBean week) {

    }

    @Override
    public void onDelSuccess(String error) {

    }

    @Override
    public void onPayActivitySuccess(payActivityBean bll, String type) {

    }

    @Override
    public void onPayActivityfail(String message, String msg, int code) {

    }

    @Override
    public void onGuanZhuSuccess(int type) {

    }

    @Override
    public void onStringSuccess(ShezhiBean week) {
        // Only stored here; it takes effect at the next create click.
        statusId = week.status;
    }

    @Override
    public void GuangGaoSuccess(String message) {
        // Hides the loading shown before the Agreement request. If huodongid is still unset, a
        // ConfirmPopups with the returned message is shown, and confirming stores "1" so that
        // later create clicks skip this step and go straight to creation.
        hideLoading();
        if (TextUtils.isEmpty(SpUtils.getString("huodongid", ""))) {
            final ConfirmPopups confirmPopup = new ConfirmPopups(this, 2, message);
            confirmPopup.setOnComfirmListener(new ConfirmPopups.OnPopupListener() {
                @Override
                public void onConfirm() {
                    SpUtils.putString("huodongid", "1");
                    Intent intent = new Intent(ActivityManagementListActivity.this, CreateActivitysActivity.class);
                    intent.putExtra("type", "0");
                    startActivity(intent);
                }
            });
            confirmPopup.show(refreshLayout);
        } else {
            Intent intent = new Intent(this, CreateActivitysActivity.class);
            intent.putExtra("type", "0");
            startActivity(intent);
        }
    }

    /**
     * type 1 shows popup 36 and confirming deletes through DelPrester.CreateChatRoom; any other
     * type shows popup 37 and confirming calls GuanZhu with uid, id and 1. In both branches the
     * row is removed from the list before the request is sent, and position must be a current
     * index into systemNotifyList or remove throws IndexOutOfBoundsException.
     */
    public void setdata(int position, String id, int type) {
        int ty;
        if (type == 1) {
            ty = 36;
        } else {
            ty = 37;
        }
        final ConfirmPopup confirmPopup = new ConfirmPopup(this, ty, "");
        confirmPopup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
            @Override
            public void onConfirm() {
                if (ty == 36) {
                    systemNotifyList.remove(position);
                    adapter.notifyItemRemoved(position);
                    // Rebinds the rows that moved up after the removal, from position to the new
                    // end of the list.
                    adapter.notifyItemRangeChanged(position, systemNotifyList.size());
                    DelPrester.getInstance().CreateChatRoom(id, ActivityManagementListActivity.this);
                } else {
                    systemNotifyList.remove(position);
                    adapter.notifyItemRemoved(position);
                    adapter.notifyItemRangeChanged(position, systemNotifyList.size());
                    FivePrester.getInstance().GuanZhu(uid, id, 1, ActivityManagementListActivity.this);
                }
            }
        });
        confirmPopup.show(refreshLayout);
    }

}
