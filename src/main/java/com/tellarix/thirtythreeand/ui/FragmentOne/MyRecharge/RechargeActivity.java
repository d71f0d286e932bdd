/*
 * Lets the user pick a recharge amount from a grid and pay it through WeChat or Alipay. initView
 * asks the presenter for the amounts, which arrive in MyDetailSuccess; a grid tap records price,
 * and tv_ok opens a bottom dialog whose rows set type1 and create an order. MySuccess turns the
 * order id into a payment call for the chosen channel. WeChat results come back through onPicEvent
 * over EventBus, and Alipay results come back through mHandler. On success, either path writes
 * price and a flag into the "testuid" preferences and closes the screen.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyRecharge;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyRecharge.adapter.RechareAdapter;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyRecharge.bean.RechareBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyRecharge.presenter.MyRecharePresenter;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyRecharge.viewer.MyRechareViewer;
import com.tellarix.thirtythreeand.ui.FragmentOne.PrepaidMembers.IPrepaidMembersViewer;
import com.tellarix.thirtythreeand.ui.FragmentOne.PrepaidMembers.PayBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.PrepaidMembers.PayMembersBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.PrepaidMembers.PayResult;
import com.tellarix.thirtythreeand.ui.FragmentOne.PrepaidMembers.PrepaidMembersBean;
import com.tellarix.thirtythreeand.utils.ToastUtil;
import com.tellarix.thirtythreeand.utils.Utils;
import com.tellarix.thirtythreeand.widget.NoScrollGridView;
import com.tellarix.thirtythreeand.wxapi.WXPayEntryActivity;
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
 * 系统充值*/
public class RechargeActivity extends BaseActivity implements MyRechareViewer, IPrepaidMembersViewer {
    /**
     * These views are filled by ButterKnife.bind in onCreate; taps on tvLeft and tvOk go to
     * onViewClicked.
     */
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.sgv_grid)
    NoScrollGridView sgvGrid;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    /**
     * Replaced by a new adapter each time MyDetailSuccess delivers a list.
     */
    private RechareAdapter rechareAdapter;
    /**
     * Created and registered in initView; onWXPaySuccess sends the payment request through it.
     */
    private IWXAPI api;
    private String ids = "";
    /**
     * Stays empty until a grid item is tapped, and tv_ok refuses to continue while it is empty.
     * The value is passed to order creation and both payment calls, and it is stored on success.
     */
    private String price = "";
    private SharedPreferences preferences;
    /**
     * The WeChat and Alipay success paths both write the same two keys through this one editor.
     */
    private SharedPreferences.Editor editor;
    /**
     * MyDetailSuccess points this at the presenter's list and hands that list to the adapter, so
     * the selection flags set here are what the adapter draws.
     */
    private List<RechareBean> list = new ArrayList<>();

    @Override
    public int getLayoutRes() {
        return R.layout.activity_recharge;
    }

    /**
     * Runs on the main thread for the WeChat result event. "1" stores the paid price, sets
     * uidBoolean and closes the screen; "2" only shows a toast; any other value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPicEvent(WXPayEntryActivity.OrderweixinEvent event) {
        switch (event.bool) {
            case "1":
                editor.putString("uidprice", price);
                editor.putBoolean("uidBoolean", true);
                editor.commit();
                ToastUtil.showCustomToast("支付完成");
                finish();
                break;
            case "2":
                ToastUtil.showCustomToast("支付失败");

                break;

        }
    }

    @Override
    public void initView() {
        setStatusBarTransparent(false);//沉浸式状态栏
        // Registration must happen before a WeChat payment starts, or the result event would not
        // reach onPicEvent; onDestroy undoes it.
        EventBus.getDefault().register(this);
        // The amount list comes back asynchronously through MyDetailSuccess.
        MyRecharePresenter.getInstance().MyRechare(this);
        preferences = getSharedPreferences("testuid", Context.MODE_PRIVATE);
        editor = preferences.edit();
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", false);
        // The app id is registered with WeChat before any sendReq call made later in
        // onWXPaySuccess.
        api.registerApp("WX_APP_ID_PLACEHOLDER");
        sgvGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Single selection: every flag is cleared before the tapped one is set. For
                // example, tapping index 2 after index 0 leaves only index 2 true.
                for (int j = 0; j < list.size(); j++) {
                    list.get(j).setaBoolean(false);
                }
                ids = list.get(i).getId();
                price = list.get(i).getPrice();
                list.get(i).setaBoolean(true);
                rechareAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        getWindow().setNavigationBarColor(Color.WHITE);
    }

    @OnClick({R.id.tv_left, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_ok:
                // Nothing has been tapped yet, so there is no amount to charge.
                if (TextUtils.isEmpty(price)) {
                    ToastUtil.showCustomToast("选择充值金额");
                    return;
                }
                // 选择支付方式
                getInitView();
                break;
        }
    }

    Dialog bottomDialog;

    /**
     * A new dialog is built on every tv_ok tap, and the field keeps only the latest one for the
     * close and pay handlers.
     */
    private void getInitView() {
        bottomDialog = new Dialog(RechargeActivity.this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(RechargeActivity.this).inflate(R.layout.item_popuwins, null, false);
        TextView tv_money = contentView.findViewById(R.id.tv_money);
        TextView tv_type = contentView.findViewById(R.id.tv_type);
        TextView tv_line = contentView.findViewById(R.id.tv_line);
        TextView tv_quanmoney = contentView.findViewById(R.id.tv_quanmoney);
        ImageView iv_close = contentView.findViewById(R.id.iv_close);
        RelativeLayout rl_quan = contentView.findViewById(R.id.rl_quan);
        RelativeLayout rel_wecat = contentView.findViewById(R.id.rel_wecat);
        RelativeLayout rel_zfb = contentView.findViewById(R.id.rel_zfb);
        RelativeLayout rel_yl = contentView.findViewById(R.id.rel_yl);
        tv_money.setText("￥" + price);
        tv_type.setText("充值");
        // The third payment row is hidden, so only WeChat and Alipay are offered.
        rel_yl.setVisibility(View.GONE);
        //微信
        rel_wecat.setVisibility(View.VISIBLE);
        tv_line.setVisibility(View.GONE);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        rel_wecat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // WeChat must be installed before an order is created; otherwise only a toast is
                // shown.
                if (Utils.isWeixinAvilible(RechargeActivity.this)) {
                    // type1 tells MySuccess which payment call to make once the order exists.
                    type1 = "1";
                    showLoading();
                    //微信支付
                    MyRecharePresenter.getInstance().MycreateRechargeorder("2", price, RechargeActivity.this);
                    bottomDialog.dismiss();
                } else {
                    ToastUtil.showMyToast("系统没有检测到您的微信账户");

                }

            }
        });
        rel_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Alipay path creates the order without checking for any installed app.
                type1 = "2";
                showLoading();
                MyRecharePresenter.getInstance().MycreateRechargeorder("1", price, RechargeActivity.this);
                bottomDialog.dismiss();
            }
        });

        bottomDialog.setContentView(contentView);
        // The view was inflated with no parent, so it had no layout params until setContentView
        // attached it. That makes this cast valid only after that call. The width is then widened
        // to the full screen.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();


    }

    /**
     * Failures only stop the loading indicator; no message is shown here.
     */
    @Override
    public void onError(int code, String msg) {
        hideLoading();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding searches the window's decor view, so the layout must already be set by the
        // time super.onCreate returns.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // The check keeps unregister from being called for an instance that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void MyDetailSuccess(List<RechareBean> bean) {
        // The old list is cleared, then the field is pointed at the presenter's list, and a fresh
        // adapter is attached to the grid.
        this.list.clear();
        this.list = bean;
        rechareAdapter = new RechareAdapter(list, this);
        sgvGrid.setAdapter(rechareAdapter);
        rechareAdapter.notifyDataSetChanged();
    }

    private String type1;

    /**
     * payId is the order id created from the dialog. type1 "1" requests WeChat parameters after
     * checking again that WeChat is installed; any other value requests an Alipay order string.
     */
    @Override
    public void MySuccess(String payId) {
        hideLoading();
        if (type1.equals("1"))
            if (Utils.isWeixinAvilible(RechargeActivity.this)) {
                MyRecharePresenter.getInstance().getPayWX(payId, price, this);
            } else
                ToastUtil.showMyToast("系统没有检测到您的微信账户");
        else
            MyRecharePresenter.getInstance().getPayZFB(payId, price, this);
    }

    @Override
    public void onPrepaidMembersSuccess(PrepaidMembersBean bean) {

    }

    @Override
    public void onPayMembersSuccess(PayMembersBean bean) {
    }

    /**
     * Copies the server's signed fields into a PayReq, and sendReq hands it to the WeChat app. The
     * outcome arrives later as an event in onPicEvent. A null bean only hides the loading
     * indicator.
     */
    @Override
    public void onWXPaySuccess(PayBean bean) {
        hideLoading();
        if (bean != null) {
            Log.i("Application", "onConfirmPaySuccess: " + bean.getPackageX());
            PayReq req = new PayReq();
            req.appId = bean.getAppid();
            req.partnerId = bean.getPartnerid();
            req.prepayId = bean.getPrepayid();
            req.nonceStr = bean.getNoncestr();
            req.timeStamp = bean.getTimestamp();
            req.packageValue = bean.getPackageX();
            req.sign = bean.getSign();
            api.sendReq(req);
        }
    }

    @Override
    public void onYePaySuccess(String bean) {

    }

    /**
     * Marks the Message that carries an Alipay result to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;


    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result map is
     * posted to mHandler so the handling runs on the main thread.
     */
    @Override
    public void onZFBPaySuccess(String payResult) {
        hideLoading();
        if (payResult != null) {
            // 在子线程中调起支付宝支付，结果交给 mHandler 处理
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(RechargeActivity.this);
                    Map<String, String> result = alipay.payV2(payResult, true);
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

    /**
     * Built with the no-argument constructor while the activity is being constructed, so it
     * handles messages on the main thread's looper. This lets it show toasts and finish the
     * activity.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String memo = payResult.getMemo();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    Log.i("Application", resultStatus+"===handleMessage: " + resultInfo + memo);
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.showCustomToast("支付完成");
                        // These are the same keys the WeChat success path writes in onPicEvent.
                        editor.putString("uidprice", price);
                        editor.putBoolean("uidBoolean", true);
                        editor.commit();
                        finish();
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        ToastUtil.showCustomToast("支付失败");

                    }
                    break;
                }
                // Any other message code is ignored.
                default:
                    break;
            }
        }

    };
}
