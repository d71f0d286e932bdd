/*
 * Lists the user's activity orders under three tabs, and lets each row's state decide its action:
 * cancel, pay, request a refund, withdraw a complaint, or open a detail or report screen. Every
 * list load goes through getData, which asks MyActivityOrderListPresenter for the current page and
 * type. The answer arrives in onRecordListSuccess, which merges it into systemNotifyList and moves
 * the page cursor. Unpaid rows open a bottom sheet that asks OnePrester for a WeChat, Alipay or
 * balance payment, and the matching viewer callback hands off to that channel's SDK. Each order
 * change, each payment outcome and every onResume resets page to 1 and reloads.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyActivityOrder;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.common.DialogHint;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyActivityOrder.MyActivityOrderDetail.MyActivityOrderDetailActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyActivityOrder.bean.MyOrderDetail;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyActivityOrder.presenter.MyActivityOrderListPresenter;
import com.tellarix.thirtythreeand.ui.FragmentOne.OnePrester;
import com.tellarix.thirtythreeand.ui.FragmentOne.PrepaidMembers.IPrepaidMembersViewer;
import com.tellarix.thirtythreeand.ui.FragmentOne.PrepaidMembers.PayBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.PrepaidMembers.PayMembersBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.PrepaidMembers.PayResult;
import com.tellarix.thirtythreeand.ui.FragmentOne.PrepaidMembers.PrepaidMembersBean;
import com.tellarix.thirtythreeand.ui.FragmentThree.PersonalChatRoom.PersonalChatRoomActivity;
import com.tellarix.thirtythreeand.utils.SpUtils;
import com.tellarix.thirtythreeand.utils.ToastUtil;
import com.tellarix.thirtythreeand.utils.Utils;
import com.tellarix.thirtythreeand.widget.ConfirmPopup;
import com.tellarix.thirtythreeand.wxapi.WXPayEntryActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the viewer for both the order presenter and OnePrester, so order actions and payment
 * requests both report back here.
 */
public class MyActivityOrderActivity extends BaseActivity implements OnRefreshLoadMoreListener, IMyActivityOrderViewer, IPrepaidMembersViewer {


    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.system_notify_rv)
    RecyclerView systemNotifyRv;

    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.tv_three)
    TextView tv_three;
    @BindView(R.id.tv_tishi)
    TextView tvTishi;
    private MyActivityOrderAdapter adapter;
    /**
     * Next page to request, counting from 1; onRecordListSuccess advances it only after a full
     * page, and every reload sets it back to 1 so the old rows get cleared.
     */
    private int page = 1;
    /**
     * Tab filter sent with each list request; the empty-list hints in onRecordListSuccess map "1"
     * to pending payment, "2" to paid and "3" to refund.
     */
    private String type = "1";
    private String uid;
    /**
     * Rows gathered across pages, cleared only when a page-1 response arrives, and always handed
     * whole to the adapter.
     */
    private List<MyActivityOrderBean> systemNotifyList = new ArrayList<>();
    private LayoutInflater mInflater;
    /**
     * Sent as the page size and also used as the more-data test: a response with exactly 20 rows
     * means another page may exist.
     */
    private int pagesize = 20;
    private IWXAPI api;
    /**
     * Payment bottom sheet, kept in a field so the channel listeners and onDestroy can dismiss it.
     */
    Dialog bottomDialog;
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();
                String resultMsg = payResult.getMemo();
                String resultStatus = payResult.getResultStatus();
                Log.i("Application", resultStatus + "===handleMessage: " + resultInfo + resultMsg);
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    ToastUtil.showCustomToast("支付完成");
                    page = 1;
                    getData();
                } else {
                    ToastUtil.showCustomToast("支付失败");
                    page = 1;
                    getData();
                }
            }
        }
    };
    /**
     * Records which channel the sheet used: "1" WeChat, "2" Alipay, "3" the rel_yl row.
     */
    private String type1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields, which stay null until this call.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_myactivityorder;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPicEvent(WXPayEntryActivity.OrderweixinEvent event) {
        String bool = event.bool;
        switch (bool) {
            case "1":
                ToastUtil.showCustomToast("支付完成");
                page = 1;
                getData();
                break;
            case "2":
                ToastUtil.showCustomToast("支付失败");
                page = 1;
                getData();
                break;
        }
    }

    @Override
    public void initView() {
        setStatusBarTransparent(false);
        getWindow().setNavigationBarColor(Color.parseColor("#FFFFFF"));
        tvTitle.setText("活动订单");
        uid = SpUtils.getString("uid", "");
        EventBus.getDefault().register(this);
        mInflater = LayoutInflater.from(this);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        api.registerApp("YOUR_WX_APP_ID");
        refreshLayout.setOnRefreshLoadMoreListener(this);
        systemNotifyRv.setLayoutManager(new LinearLayoutManager(this));
        systemNotifyRv.setNestedScrollingEnabled(false);
        adapter = new MyActivityOrderAdapter(this, new MyActivityOrderAdapter.OnClickListener() {
            @Override
            public void onClick(String id, MyActivityOrderBean bean, int p) {
                if (p == 1) {
                    DialogHint.Builder builder = new DialogHint.Builder(MyActivityOrderActivity.this);
                    builder.setTitle("取消支付");
                    builder.setMessage("您确定要取消支付吗？");
                    builder.setNegativeButton("我再想想", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.setPositiveButton("确定取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The cancel request fires only after the user confirms, and
                            // onQuXiaoSuccess then reloads page 1.
                            MyActivityOrderListPresenter.getInstance().QuXiao(id, MyActivityOrderActivity.this);
                        }
                    });
                    builder.create().show();
                } else {
                    switch (bean.getStatus()) {
                        case "0":
                            // Status "0" opens the payment sheet for this order.
                            getInitView(bean);
                            break;
                        case "1":
                            // A refund is offered only when is_tuikuan is "1"; otherwise tapping a
                            // status-1 row does nothing.
                            if (bean.getIs_tuikuan().equals("1")) {
                                DialogHint.Builder builder = new DialogHint.Builder(MyActivityOrderActivity.this);
                                builder.setTitle("申请退款");
                                builder.setMessage("您确定要申请退款吗？");
                                builder.setNegativeButton("我再想想", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.setPositiveButton("确定退款", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        MyActivityOrderListPresenter.getInstance().TuiKuan(id, MyActivityOrderActivity.this);
                                    }
                                });
                                builder.create().show();
                            }
                            break;
                        case "2":
                            startActivity(new Intent(MyActivityOrderActivity.this, MyActivityOrderDetailActivity.class).putExtra("id", id));
                            break;
                        case "3":
                            // With is_sqts "0", a popup anchored on tvTishi offers to open a chat
                            // screen; any other value opens MyReportActivity for the order.
                            if (bean.getIs_sqts().equals("0")) {
                                ConfirmPopup popup = new ConfirmPopup(MyActivityOrderActivity.this, 23, "");
                                popup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                                    @Override
                                    public void onConfirm() {
                                        Intent intent1 = new Intent(MyActivityOrderActivity.this, PersonalChatRoomActivity.class);
                                        intent1.putExtra("chatType", 1);
                                        intent1.putExtra("conversationId", "189");
                                        intent1.putExtra("title", "33+客服");
                                        startActivity(intent1);
                                    }
                                });
                                popup.show(tvTishi);
                            } else {
                                startActivity(new Intent(MyActivityOrderActivity.this, MyReportActivity.class).putExtra("id", id));
                            }
                            break;
                        case "4":
                            // Status "4" asks for confirmation, then calls MyActivityOrderJc,
                            // whose callback reloads the list.
                            DialogHint.Builder builder = new DialogHint.Builder(MyActivityOrderActivity.this);
                            builder.setTitle("解除投诉");
                            builder.setMessage("您确定要解除投诉吗？");
                            builder.setNegativeButton("我再想想", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.setPositiveButton("确定解除", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    MyActivityOrderListPresenter.getInstance().MyActivityOrderJc(id, MyActivityOrderActivity.this);
                                }
                            });
                            builder.create().show();
                            break;
                        // Statuses "6" and "7" need no confirmation and open the report and detail
                        // screens, passing the order id.
                        case "6":
                            startActivity(new Intent(MyActivityOrderActivity.this, MyReportActivity.class).putExtra("id", id));
                            break;
                        case "7":
                            startActivity(new Intent(MyActivityOrderActivity.this, MyActivityOrderDetailActivity.class).putExtra("id", id));
                            break;
                    }
                }
            }
        });
        systemNotifyRv.setAdapter(adapter);
    }

    /**
     * Builds the payment sheet for one order, shows its price, and wires each channel row to a
     * OnePrester request carrying the order number and price. Each call creates a new Dialog and
     * replaces bottomDialog.
     */
    private void getInitView(MyActivityOrderBean bean) {
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.item_popuwins, null, false);
        TextView tv_money = (TextView) contentView.findViewById(R.id.tv_money);
        TextView tv_type = (TextView) contentView.findViewById(R.id.tv_type);
        TextView tv_quanmoney = (TextView) contentView.findViewById(R.id.tv_quanmoney);
        ImageView iv_close = (ImageView) contentView.findViewById(R.id.iv_close);
        RelativeLayout rel_quan = (RelativeLayout) contentView.findViewById(R.id.rl_quan);
        RelativeLayout rel_wecat = (RelativeLayout) contentView.findViewById(R.id.rel_wecat);
        RelativeLayout rel_Zfb = (RelativeLayout) contentView.findViewById(R.id.rel_zfb);
        RelativeLayout rel_yl = (RelativeLayout) contentView.findViewById(R.id.rel_yl);

        tv_money.setText("￥" + bean.getPrice());
        tv_type.setText("活动报名费");
        iv_close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
        rel_wecat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                // showLoading runs before the WeChat check, so the failure branch must call
                // hideLoading itself; the sheet stays open there so another channel can be chosen.
                boolean b = Utils.isWeixinAvilible(MyActivityOrderActivity.this);
                if (b) {
                    type1 = "1";
                    OnePrester.getInstance().getPayWX(bean.getOrdernum(),bean.getPrice(), MyActivityOrderActivity.this);
                    bottomDialog.dismiss();
                } else {
                    hideLoading();
                    ToastUtil.showMyToast("系统没有检测到您的微信账户");
                }
            }
        });
        rel_Zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type1 = "2";
                showLoading();
                OnePrester.getInstance().getPayZFB(bean.getOrdernum(),bean.getPrice(),0, MyActivityOrderActivity.this);
                bottomDialog.dismiss();
            }
        });
        rel_yl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type1 = "3";
                showLoading();
                // The balance result arrives in onYePaySuccess, which reloads the list.
                OnePrester.getInstance().getPayYe(bean.getOrdernum(),bean.getPrice(), MyActivityOrderActivity.this);
                bottomDialog.dismiss();
            }
        });
        bottomDialog.setContentView(contentView);
        // The params are read only after setContentView: the view was inflated without a parent,
        // so it gets layout params only when it is added to the dialog's content frame.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        // Full screen width, together with BOTTOM gravity below, makes the sheet span the foot of
        // the window.
        params.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(params);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
    }


    @Override
    protected void onResume() {
        super.onResume();
        page = 1;
        getData();
    }

    /**
     * The single entry for loads: it hides the empty hint, shows loading and requests the current
     * page and type. Callers set page first: to 1 for a reload, or left as it is for load-more.
     */
    public void getData() {
        tvTishi.setVisibility(View.GONE);
        showLoading();
        MyActivityOrderListPresenter.getInstance().MyActivityOrderList(page, pagesize, type, this);
    }

    @OnClick({R.id.tv_left, R.id.tv_one, R.id.tv_two, R.id.tv_three})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_one:
                type = "1";
                page = 1;
                getData();
                tv_two.setBackgroundColor(getResources().getColor(R.color.transparent));
                tv_three.setBackgroundColor(getResources().getColor(R.color.transparent));
                Drawable d = getResources().getDrawable(R.drawable.ashape_wlite_box8r);
                tv_one.setBackground(d);
                break;
            case R.id.tv_two:
                type = "2";
                page = 1;
                getData();
                tv_one.setBackgroundColor(getResources().getColor(R.color.transparent));
                tv_three.setBackgroundColor(getResources().getColor(R.color.transparent));
                Drawable d1 = getResources().getDrawable(R.drawable.ashape_wlite_box8r);
                tv_two.setBackground(d1);
                break;
            case R.id.tv_three:
                type = "3";
                page = 1;
                getData();
                tv_one.setBackgroundColor(getResources().getColor(R.color.transparent));
                tv_two.setBackgroundColor(getResources().getColor(R.color.transparent));
                Drawable d2 = getResources().getDrawable(R.drawable.ashape_wlite_box8r);
                tv_three.setBackground(d2);
                break;
        }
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
    public void onRecordListSuccess(List<MyActivityOrderBean> list) {
        hideLoading();
        // Both finish calls run every time, because the response may answer either a refresh or a
        // load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        tvTishi.setVisibility(View.GONE);
        // Clearing only on page 1 lets this one method serve both reload and append.
        if (page == 1) systemNotifyList.clear();
        if (list != null) {
            systemNotifyList.addAll(list);
        } else if (systemNotifyList.isEmpty()) {
            if (type.equals("2")) {
                tvTishi.setVisibility(View.VISIBLE);
                tvTishi.setText("您没有已支付订单");
            } else if (type.equals("1")) {
                tvTishi.setVisibility(View.VISIBLE);
                tvTishi.setText("您没有待支付活动");
            } else if (type.equals("3")) {
                tvTishi.setVisibility(View.VISIBLE);
                tvTishi.setText("您没有退款订单");
            }
        }
        // Only a full page advances the cursor; a short or null page ends paging for the footer.
        if (list != null && list.size() == pagesize) {
            page++;
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        // The whole accumulated list is passed each time, not just the new rows.
        adapter.setData(systemNotifyList);
    }

    @Override
    public void onWXPaySuccess(PayBean bean) {
        hideLoading();
        if (bean != null) {
            Log.i("Application", "onConfirmPaySuccess: " + bean.getPackageX());
            PayReq request = new PayReq();
            request.appId = bean.getAppid();
            request.partnerId = bean.getPartnerid();
            request.prepayId = bean.getPrepayid();
            request.nonceStr = bean.getNoncestr();
            request.timeStamp = bean.getTimestamp();
            request.packageValue = bean.getPackageX();
            request.sign = bean.getSign();
            api.sendReq(request);
        }
    }

    @Override
    public void onZFBPaySuccess(String bean) {
        hideLoading();
        if (bean != null) {
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(MyActivityOrderActivity.this);
                    Map<String, String> result = alipay.payV2(bean, true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    @Override
    public void onYePaySuccess(String bean) {
        page = 1;
        getData();
    }

    @Override
    public void onMyActivityOrderJcSuccess(String result) {
        page = 1;
        getData();
    }

    @Override
    public void onQuXiaoSuccess() {
        page = 1;
        getData();
    }

    @Override
    public void onTuiKuanSuccess() {
        page = 1;
        getData();
    }

    @Override
    public void onMyActivityOrderDetailSuccess(MyOrderDetail result) {
        hideLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bottomDialog != null) bottomDialog.dismiss();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onError(int type, String msg) {
        hideLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ToastUtil.showCustomToast(msg);
    }

    @Override
    public void onPrepaidMembersSuccess(PrepaidMembersBean bean) {
        hideLoading();
    }

    @Override
    public void onPayMembersSuccess(PayMembersBean bean) {
        hideLoading();
    }
}
