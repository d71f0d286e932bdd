/*
 * Shows activities as a banner, a horizontal strip of label tabs and a paged list filtered by the
 * chosen label, plus an entry point for creating an activity. initView sets up the views and asks
 * FivePrester for the banner, the labels and page 1 of the list, and the replies come back through
 * the viewer callbacks. The fields page and activitype_id are shared state: getSelect, onRefresh
 * and onLoadMore set them and call getData, and the list callback moves page forward only after a
 * full page. The create entry depends on statusId from the settings reply, on the user_vip and
 * huodongid preferences, and on an agreement step.
 */
package com.tellarix.thirtythreeand.ui.FragmentFive.PeripheralActivities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.ui.FragmentFive.CreateActivitys.CreateActivitysActivity;
import com.tellarix.thirtythreeand.ui.FragmentFive.EventDetails.EventDetailsActivity;
import com.tellarix.thirtythreeand.ui.FragmentFive.EventDetails.ShezhiBean;
import com.tellarix.thirtythreeand.ui.FragmentFive.FivePrester;
import com.tellarix.thirtythreeand.ui.FragmentFive.PerBannerBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyVIP.MyVIPActivity;
import com.tellarix.thirtythreeand.ui.login.RealAuthenticationActivity;
import com.tellarix.thirtythreeand.ui.login.presenter.LoginPresenter;
import com.tellarix.thirtythreeand.ui.login.viewer.IAgreementViewer;
import com.tellarix.thirtythreeand.utils.DisplayUtil;
import com.tellarix.thirtythreeand.utils.NetWorkUtil;
import com.tellarix.thirtythreeand.utils.SpUtils;
import com.tellarix.thirtythreeand.utils.ToastUtil;
import com.tellarix.thirtythreeand.widget.Banner;
import com.tellarix.thirtythreeand.widget.ConfirmPopup;
import com.tellarix.thirtythreeand.widget.ConfirmPopups;
import com.tellarix.thirtythreeand.widget.GlideImageLoader;
import com.tellarix.thirtythreeand.widget.StatusBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own refresh/load-more listener and also receives the IAgreementViewer result
 * used by the create flow.
 */
public class PeripheralActivitiesListActivity extends BaseActivity implements OnRefreshLoadMoreListener, IPeripheralActivitiesListViewer, IAgreementViewer {

  @BindView(R.id.tv_left)
  TextView tvLeft;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_search)
  TextView tvSearch;
  @BindView(R.id.rv_view)
  RecyclerView mRecyclerview;
  @BindView(R.id.tv_rights)
  TextView tvRights;
  @BindView(R.id.rel1)
  RelativeLayout rel1;
  @BindView(R.id.rv_views)
  RecyclerView rvViews;
  @BindView(R.id.rel2)
  RelativeLayout rel2;
  @BindView(R.id.refresh_layout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.system_notify_rv)
  RecyclerView systemNotifyRv;
  @BindView(R.id.line1)
  LinearLayout line1;
  @BindView(R.id.home_banner)
  Banner homeBanner;
  @BindView(R.id.rel)
  RelativeLayout rel;
  @BindView(R.id.rel_banner)
  RelativeLayout relBanner;
  @BindView(R.id.tv_right)
  TextView tv_right;
  @BindView(R.id.scrollable)
  ScrollView scrollable;
  @BindView(R.id.line3)
  LinearLayout line3;
  @BindView(R.id.ter)
  TextView ter;
  @BindView(R.id.lin)
  LinearLayout lin;

  private PeripheralActivitiesListAdapter adapter;
  /**
   * One instance backs both mRecyclerview and rvViews, so both strips show the same notifylist and
   * the same selection.
   */
  private TopBtnAdapter adapterlist1;

  private String isVIP;
  private String uid;
  private String type;
  /**
   * 1-based number of the next page to request; reset to 1 before any fresh load.
   */
  private int page = 1;
  /**
   * A reply with fewer rows than this is taken as the last page.
   */
  private int pagesize = 10;
  /**
   * Index 0 is always the search entry with id "-99"; the real labels follow from index 1.
   */
  List<TopBtnBean> notifylist = new ArrayList<>();
  /**
   * Starts at "1"; only the value "2" sends taps on the create entry to the VIP and authentication
   * popups.
   */
  private String statusId = "1";
  private int totalDy = 0;


  @Override
  public int getLayoutRes() {
    return R.layout.activity_peripheralactivities;
  }

  /**
   * Label id sent with each list request; it starts at "1" until a tab is chosen or labels arrive.
   */
  String activitype_id = "1";

  @Override
  public void initView() {
    setStatusBarTransparent(true);
    // The status bar is transparent, so lin is padded by its height to keep the content below it.
    lin.setPadding(0, StatusBar.statusBarHeight, 0, 0);
    // When offline, only a toast is shown and line3 keeps its layout visibility; when online,
    // line3 is hidden until the first page reply decides whether the list is empty.
    if (!NetWorkUtil.isNetConnected(this)) {
      ToastUtil.showCustomToast("加载超时，请您检查网络……");
    } else {
      line3.setVisibility(View.GONE);
    }

    type = getIntent().getStringExtra("type");
    uid = SpUtils.getString("uid", "");
    FivePrester.getInstance().PeripheralActivitiesBanner(this);

    LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
      @Override
      public boolean canScrollVertically() {
        return true;
      }
    };
    LinearLayoutManager manager1 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
      @Override
      public boolean canScrollVertically() {
        return true;
      }
    };
    mRecyclerview.setLayoutManager(manager);
    rvViews.setLayoutManager(manager1);

    adapterlist1 = new TopBtnAdapter(this, 1);
    mRecyclerview.setAdapter(adapterlist1);
    rvViews.setAdapter(adapterlist1);
    FivePrester.getInstance().BtnList(1, this);


    refreshLayout.setOnRefreshLoadMoreListener(this);

    systemNotifyRv.setLayoutManager(new LinearLayoutManager(this));
    // Nested scrolling is off, so the rows move with the outer ScrollView instead of scrolling on
    // their own.
    systemNotifyRv.setNestedScrollingEnabled(false);
    adapter = new PeripheralActivitiesListAdapter(this);
    systemNotifyRv.setAdapter(adapter);
    // Switch the header views once the list scrolls past rel1
    scrollable.setOnScrollChangeListener(new View.OnScrollChangeListener() {
      @Override
      public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Example: if rel1 ends at 600px, scrollY 601 switches to the compact header (title and
        // tvRights shown, rel2 invisible but still taking space), while 600 or less restores rel1
        // with tv_right.
        if (scrollY > rel1.getBottom()) {

          tvTitle.setVisibility(View.VISIBLE);
          rel2.setVisibility(View.INVISIBLE);
          line1.setVisibility(View.VISIBLE);
          tvRights.setVisibility(View.VISIBLE);
          tv_right.setVisibility(View.GONE);
        } else {
          tvTitle.setVisibility(View.GONE);
          line1.setVisibility(View.VISIBLE);
          rel2.setVisibility(View.GONE);
          rel1.setVisibility(View.VISIBLE);
          tvRights.setVisibility(View.GONE);
          tv_right.setVisibility(View.VISIBLE);
        }
      }
    });
    // page is set to 1 so that the first reply replaces the list rather than appending to it.
    page = 1;
    getData();

  }

  /**
   * select is an index into notifylist, so an out-of-range value throws. Index 0, the "-99" entry,
   * opens search. Any other index switches the label and reloads from page 1, and the old rows are
   * cleared because page equals 1.
   */
  public void getSelect(int select) {
    Log.i("Application", "getSelect: " + select);
    if (notifylist.get(select).getId().equals("-99")) {
      Intent intent = new Intent(this, SearchPeriPheraActivity.class);
      startActivity(intent);
    } else {
      activitype_id = notifylist.get(select).getId();
      page = 1;
      getData();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binds the @BindView fields and the @OnClick handler to this activity's layout.
    ButterKnife.bind(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    Window window = getWindow();
    window.setNavigationBarColor(0xe6f6f6f8);
    // The activity setting is requested again on every resume.
    FivePrester.getInstance().getHuodongset(this);
  }

  public void getData() {
    // Sends the current page and pagesize as strings (for example "3" and "10"), uid, the label id
    // and an empty last argument; callers set page before calling.
    FivePrester.getInstance().PeripheralActivitiesList(String.valueOf(page), pagesize + "", uid, activitype_id, "", this);
  }

  @Override
  public void onError(int code, String message) {
    hideLoading();
    // Both spinners are stopped so neither stays stuck. page is unchanged, so the next load-more
    // asks for the same page again.
    refreshLayout.finishRefresh();
    refreshLayout.finishLoadMore();
    ToastUtil.showCustomToast(message);
  }

  @OnClick({R.id.tv_left, R.id.tv_search, R.id.line3, R.id.tv_right, R.id.tv_rights, R.id.ter})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_left:
        finish();
        break;
      case R.id.tv_search:
        Intent intent = new Intent(this, SearchPeriPheraActivity.class);
        startActivity(intent);
        break;

      case R.id.tv_right:
      case R.id.line3:
      case R.id.tv_rights:
      case R.id.ter:
        // Read again on each tap; a missing value defaults to "0" and counts as non-VIP.
        isVIP = SpUtils.getString("user_vip", "0");
        SpUtils.getString("renzheng", "0");

        // With status "2", non-VIP users get popup mode 1 leading to MyVIPActivity, and VIP users
        // get mode 17 leading to RealAuthenticationActivity. Otherwise an empty huodongid triggers
        // Agreement("6") with loading shown, and a set huodongid opens CreateActivitysActivity
        // directly.
        if (statusId.equals("2")) {

          if (isVIP.equals("0")) {
            ConfirmPopup confirmPopup = new ConfirmPopup(PeripheralActivitiesListActivity.this, 1, "");
            confirmPopup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
              @Override
              public void onConfirm() {
                Intent intent = new Intent(PeripheralActivitiesListActivity.this,
                    MyVIPActivity.class);
                intent.putExtra("type", "0");
                startActivity(intent);
              }
            });
            confirmPopup.show(tvLeft);
          } else {
            ConfirmPopup confirmPopup = new ConfirmPopup(PeripheralActivitiesListActivity.this, 17, "");
            confirmPopup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
              @Override
              public void onConfirm() {
                Intent intent = new Intent(PeripheralActivitiesListActivity.this,
                    RealAuthenticationActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
              }
            });
            confirmPopup.show(tvLeft);

          }
        } else {
          if (TextUtils.isEmpty(SpUtils.getString("huodongid", ""))) {
            showLoading();
            LoginPresenter.getInstance().Agreement("6", this);
          } else {
            Intent intents = new Intent(this, CreateActivitysActivity.class);
            intents.putExtra("type", "0");
            startActivity(intents);
          }


        }
        break;

    }
  }

  @Override
  public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    // page is not increased here; it already points past the last full page that arrived.
    getData();

  }

  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    page = 1;
    getData();
  }

  /**
   * Rows collected across pages; cleared only when a page-1 reply arrives.
   */
  private List<PeripheralActivitiesListBean> systemNotifyList = new ArrayList<>();

  @Override
  public void onPeripheralActivitiesListSuccess(List<PeripheralActivitiesListBean> success) {
    hideLoading();
    refreshLayout.finishRefresh();
    refreshLayout.finishLoadMore();
    // A null reply is treated as zero rows. Example with pagesize 10: 10 rows on page 1 set page
    // to 2; a later reply of 4 rows ends load-more and leaves page at 2.
    if (page == 1) {
      systemNotifyList.clear();
    }
    if (success != null) {
      systemNotifyList.addAll(success);
    }
    if (success == null || success.size() < pagesize) {
      refreshLayout.finishLoadMoreWithNoMoreData();
    } else {
      page++;
    }

    // line3 appears only when no rows have been collected at all.
    if (systemNotifyList.size() < 1) {
      line3.setVisibility(View.VISIBLE);
    } else {
      line3.setVisibility(View.GONE);
    }


    adapter.setData(systemNotifyList);

  }

  @Override
  public void onBtnListSuccess(List<TopBtnBean> success, int type) {
    hideLoading();
    if(success != null){
      // The search entry is placed first, so getSelect sees it at index 0.
      TopBtnBean topBtnBean = new TopBtnBean("-99","搜索","",0);
      notifylist.add(topBtnBean);
      notifylist.addAll(success);
      // If the reply has at least one label, the label at index 1 is marked selected and its id is
      // stored. The list is not reloaded here.
      if (notifylist.size() > 1) {
        TopBtnBean bean = notifylist.get(1);
        bean.setIsSelect(1);
        activitype_id = bean.getId();
      }
      adapterlist1.setData(notifylist);
    }
  }

  private List<String> banners = new ArrayList<>();

  @Override
  public void onPeripheralBannerSuccess(List<PerBannerBean> list) {
    banners.clear();
    // A null list hides the banner container. An empty, non-null list still shows it, with no
    // images.
    if (list != null) {
      for (int i = 0; i < list.size(); i++) {
        banners.add(list.get(i).getImage());
      }
      relBanner.setVisibility(View.VISIBLE);
    } else {
      relBanner.setVisibility(View.GONE);
    }

    // Banner height is three quarters of the real width; for example, a width of 1080 gives 810.
    homeBanner.setBannerLayoutParams(DisplayUtil.getRealWidth() * 3 / 4);
    homeBanner.setBannerStyle(1);
    //设置图片加载器
    homeBanner.setImageLoader(new GlideImageLoader());
    homeBanner.setImages(banners);
    homeBanner.setBannerAnimation(Transformer.Default);
    homeBanner.isAutoPlay(true);
    // Auto-play moves to the next image every 3000 ms.
    homeBanner.setDelayTime(3000);
    homeBanner.setIndicatorGravity(6);
    homeBanner.setOnBannerListener(position -> {
      Intent intent = new Intent(PeripheralActivitiesListActivity.this, EventDetailsActivity.class);
      // position indexes list directly, since banners was filled from list in the same order.
      intent.putExtra("Activitype_id",list.get(position).getActivity_id());
      startActivity(intent);
    });
    homeBanner.start();
  }


  @Override
  public void onStringSuccess(ShezhiBean string) {
    // A null argument throws here. The stored status is checked on the next create tap.
    statusId = string.status;
  }

  @Override
  public void onHyStringSuccess(ShezhiBean string) {

  }

  @Override
  public void GuangGaoSuccess(String type) {
    hideLoading();

    // Confirming stores huodongid as "1", so later create taps in onViewClicked skip the agreement
    // step and open CreateActivitysActivity directly.
    ConfirmPopups confirmPopup = new ConfirmPopups(this, 2, type);
    confirmPopup.setOnComfirmListener(new ConfirmPopups.OnPopupListener() {
      @Override
      public void onConfirm() {
        SpUtils.putString("huodongid", "1");
        Intent intent = new Intent(PeripheralActivitiesListActivity.this, CreateActivitysActivity.class);
        intent.putExtra("type", "0");
        startActivity(intent);
      }
    });
    confirmPopup.show(tvLeft);

  }
}
