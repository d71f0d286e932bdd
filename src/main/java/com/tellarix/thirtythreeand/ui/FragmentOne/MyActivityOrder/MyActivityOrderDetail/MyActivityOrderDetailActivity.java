/*
 * Shows the details of one activity order, looked up by the id passed in the launching intent, and
 * redraws the layout and the action buttons to match the order's status string. getData asks the
 * order-list presenter for the detail. Its reply arrives in onMyActivityOrderDetailSuccess, which
 * stores it in bean. onResume and most success callbacks (cancel, refund, complaint withdrawal,
 * balance payment, payment results) call getData again, so the screen always redraws from server
 * data. The tv_btn2 click handler branches on the same status values as the redraw, so the two
 * switches must change together. Unpaid orders open a bottom sheet with three payment routes: the
 * WeChat result comes back through EventBus, the Alipay result through mHandler, and the balance
 * result through onYePaySuccess.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyActivityOrder.MyActivityOrderDetail;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.common.DialogHint;
import com.tellarix.thirtythreeand.ui.FragmentFive.EventDetails.EventDetailsActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.ActivityManagement.ManagementDetails.ManagementDetailsActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyActivityOrder.IMyActivityOrderViewer;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyActivityOrder.MyActivityOrderBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyActivityOrder.MyReportActivity;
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
 * 文件描述：我的活动订单详情
 */
public class MyActivityOrderDetailActivity extends BaseActivity implements IMyActivityOrderViewer, IPrepaidMembersViewer {
    /**
     * ButterKnife binds these views from activity_activityorderdetail. tv_content to tv_content7
     * receive, in order, the order number, creation time, pay time, pay type, price, refund time,
     * arrival time and complaint time, as filled in by onMyActivityOrderDetailSuccess.
     */
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_content1)
    TextView tv_content1;
    @BindView(R.id.tv_content2)
    TextView tv_content2;
    @BindView(R.id.tv_content3)
    TextView tv_content3;
    @BindView(R.id.tv_content4)
    TextView tv_content4;
    @BindView(R.id.tv_content5)
    TextView tv_content5;
    @BindView(R.id.tv_content6)
    TextView tv_content6;
    @BindView(R.id.tv_content7)
    TextView tv_content7;
    /**
     * The text, style and action of the two buttons depend on the order status; tv_btn1 only gets
     * text in status "0", and the other branches that touch it hide it.
     */
    @BindView(R.id.tv_btn1)
    TextView tv_btn1;
    @BindView(R.id.tv_btn2)
    TextView tv_btn2;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.ll_detail)
    LinearLayout ll_detail;
    @BindView(R.id.ll_btn)
    LinearLayout ll_btn;
    @BindView(R.id.tv_right)
    TextView tv_right;
    /**
     * The pay-time and pay-type rows and their divider lines are hidden for unpaid orders and
     * shown again by status "1".
     */
    @BindView(R.id.ll_content2)
    LinearLayout ll_content2;
    @BindView(R.id.ll_content3)
    LinearLayout ll_content3;
    @BindView(R.id.ll_content4)
    LinearLayout ll_content4;
    @BindView(R.id.ll_content8)
    LinearLayout ll_content8;
    /**
     * Most status branches hide both the refund and complaint blocks; "2" leaves the refund block
     * untouched and "7" leaves the complaint block untouched, so those keep their earlier
     * visibility.
     */
    @BindView(R.id.ll_tuikuan)
    LinearLayout ll_tuikuan;
    @BindView(R.id.ll_tousu)
    LinearLayout ll_tousu;
    @BindView(R.id.tv_line2)
    TextView tv_line2;
    @BindView(R.id.tv_line3)
    TextView tv_line3;
    /**
     * Made visible only in the status "3" branch.
     */
    @BindView(R.id.tv)
    TextView tv;

    /**
     * getInitView creates a new instance on each payment tap; onDestroy dismisses whichever one
     * was created last.
     */
    Dialog bottomDialog;                                        //底部支付弹窗

    /**
     * Set only by onMyActivityOrderDetailSuccess; the ll_detail, ll_content8 and tv_btn2 click
     * paths read it, so they rely on a detail response having arrived first.
     */
    private MyOrderDetail bean;
    /**
     * The payment route picked in the bottom sheet: "1" for WeChat, "2" for Alipay, "3" for
     * balance.
     */
    private String type1;
    /**
     * The order id from the intent extra "id"; every presenter call and every launched screen that
     * needs the order gets this value.
     */
    private String id;
    /**
     * Read from SpUtils in initView, with an empty string when nothing is stored.
     */
    private String uid;
    /**
     * The `what` value the Alipay worker thread puts on its result message so that mHandler can
     * recognise it.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Created and registered in initView; onWXPaySuccess sends payment requests through it.
     */
    private IWXAPI api;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_activityorderdetail;
    }

    /**
     * 支付宝
     */
    private Handler mHandler = new Handler() {
        // The no-argument Handler binds to the looper of the thread that builds the activity,
        // which is the main thread, so the toasts and getData here run on the UI thread even
        // though the message comes from the payment thread.
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {

                // msg.obj is the map that PayTask.payV2 returned; PayResult wraps it to expose the
                // result, memo and status fields.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String result = payResult.getResult();
                String resultInfo = payResult.getMemo();
                String resultStatus = payResult.getResultStatus();
                Log.i("Application", resultStatus + "===handleMessage: " + result + resultInfo);
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    ToastUtil.showCustomToast("支付完成");
                    // Both outcomes refetch the detail, because the status shown on screen comes
                    // from the server and not from this local result.
                    getData();
                } else {
                    ToastUtil.showCustomToast("支付失败");
                    getData();
                }
            }
        }
    };

    /**
     * One handler for five bound views, dispatched on the view id.
     */
    @OnClick({R.id.ll_detail, R.id.ll_content8, R.id.tv_btn1, R.id.tv_btn2, R.id.tv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_detail:
                Intent intent = new Intent(this, EventDetailsActivity.class);
                // The event detail screen receives the activity id, not the order id, under the
                // key "Activitype_id".
                intent.putExtra("Activitype_id", bean.getActivity_id());
                startActivity(intent);
                break;
            case R.id.ll_content8:
                // Passes the whole detail object as "item" together with type 1; putExtra only
                // accepts it if MyOrderDetail is Serializable or Parcelable.
                startActivity(new Intent(this, MyReportActivity.class)
                        .putExtra("item", bean).putExtra("type", 1));
                break;
            case R.id.tv_btn1://取消支付
                // Only the positive button calls the presenter's QuXiao with the order id;
                // onQuXiaoSuccess then refreshes. The negative button just closes the dialog.
                DialogHint.Builder builder = new DialogHint.Builder(this);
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
                        MyActivityOrderListPresenter.getInstance().QuXiao(id, MyActivityOrderDetailActivity.this);
                    }
                });
                builder.create().show();

                break;
            case R.id.tv_btn2:
                // Branches on the same status codes that onMyActivityOrderDetailSuccess draws.
                // Status "0" opens the payment sheet, and any value not listed here does nothing.
                switch (bean.getStatus()) {
                    case "0":
                        getInitView(bean);
                        break;
                    case "1":
                        // A refund is offered only when is_tuikuan is "1"; this matches the
                        // redraw, which hides the button when it is "0".
                        if (bean.getIs_tuikuan().equals("1")) {
                            DialogHint.Builder builder1 = new DialogHint.Builder(this);
                            builder1.setTitle("申请退款");
                            builder1.setMessage("您确定要申请退款吗？");
                            builder1.setNegativeButton("我再想想", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder1.setPositiveButton("确定退款", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    MyActivityOrderListPresenter.getInstance().TuiKuan(id, MyActivityOrderDetailActivity.this);
                                }
                            });
                            builder1.create().show();
                        }
                        break;
                    case "2":
                        // Opens the management detail screen, passing the order id under the key
                        // "Id".
                        startActivity(new Intent(this, ManagementDetailsActivity.class).putExtra("Id", id));
                        break;
                    case "3":
                        // When is_sqts is "0", a ConfirmPopup anchored on tv_btn2 appears, and
                        // confirming it opens the customer-service chat. Otherwise the report
                        // screen opens for this order.
                        if (bean.getIs_sqts().equals("0")) {

                            ConfirmPopup popup = new ConfirmPopup(this, 23, "");
                            popup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                                @Override
                                public void onConfirm() {
                                    Intent intent = new Intent(MyActivityOrderDetailActivity.this, PersonalChatRoomActivity.class);
                                    intent.putExtra("chatType", 1);
                                    // Uses the same fixed conversation id and title as the status
                                    // "7" branch below; both places must change together.
                                    intent.putExtra("conversationId", "189");
                                    intent.putExtra("title", "33+客服");
                                    startActivity(intent);
                                }
                            });
                            popup.show(tv_btn2);
                            break;

                        } else {
                            startActivity(new Intent(this, MyReportActivity.class).putExtra("id", id));
                        }
                        break;
                    case "6":
                        startActivity(new Intent(this, MyReportActivity.class).putExtra("id", id));
                        break;
                    case "7":
                        //跳转客服
                        Intent intent1 = new Intent(this, PersonalChatRoomActivity.class);
                        intent1.putExtra("chatType", 1);
                        intent1.putExtra("conversationId", "189");
                        intent1.putExtra("title", "33+客服");
                        startActivity(intent1);
                        break;
                    // Withdrawing a complaint needs a confirmation. The presenter's
                    // MyActivityOrderJc reply lands in onMyActivityOrderJcSuccess, which
                    // refreshes.
                    case "4":

                        DialogHint.Builder builder3 = new DialogHint.Builder(this);
                        builder3.setTitle("解除投诉");
                        builder3.setMessage("您确定要解除投诉吗？");
                        builder3.setNegativeButton("我再想想", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder3.setPositiveButton("确定解除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                MyActivityOrderListPresenter.getInstance().MyActivityOrderJc(id, MyActivityOrderDetailActivity.this);
                            }
                        });
                        builder3.create().show();
                        break;
                }

                break;
            case R.id.tv_left://退出界面
                finish();
                break;
        }
    }

    /**
     * Reads the order id and stored uid, registers for EventBus payment events, and sets up the
     * WeChat API. The EventBus registration is matched by the unregister in onDestroy.
     */
    @Override
    public void initView() {
        setStatusBar(R.color.black, false);
        id = getIntent().getStringExtra("id");
        uid = SpUtils.getString("uid", "");
        EventBus.getDefault().register(this);
        mInflater = LayoutInflater.from(this);
        // The app has to be registered with WeChat before api.sendReq can start a payment.
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", false);
        api.registerApp("WX_APP_ID_PLACEHOLDER");
    }

    /**
     * WXPayEntryActivity posts the WeChat payment outcome here; ThreadMode.MAIN delivers it on the
     * UI thread. "1" means success and "2" failure, other values are ignored, and both handled
     * cases refetch the order.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPicEvent(WXPayEntryActivity.OrderweixinEvent event) {
        switch (event.bool) {
            case "1":
                //支付成功
                ToastUtil.showCustomToast("支付完成");
                getData();

                break;
            case "2":
                //支付失败
                ToastUtil.showCustomToast("支付失败");
                getData();
                break;
        }

    }

    /**
     * Refetches every time the screen returns to the foreground, which also covers coming back
     * from the report, management, chat and payment screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    /**
     * Asynchronous: the presenter answers through onMyActivityOrderDetailSuccess or onError, never
     * through a return value.
     */
    public void getData() {
        MyActivityOrderListPresenter.getInstance().MyActivityOrderDetail(id, this);
    }


    /**
     * A list response only triggers a fresh detail request.
     */
    @Override
    public void onRecordListSuccess(List<MyActivityOrderBean> data) {
        getData();

    }

    @Override
    public void onMyActivityOrderJcSuccess(String data) {
        getData();

    }

    /**
     * Hides the loading indicator that the payment taps show, then toasts the server message.
     */
    @Override
    public void onError(int code, String errMsg) {
        hideLoading();
        ToastUtil.showCustomToast(errMsg);
    }

    /**
     * Each status branch sets only the views it cares about. Views it does not touch keep whatever
     * an earlier refresh left on them. For example, status "1" with is_tuikuan "0" sets the button
     * text and then hides tv_btn2, so ll_btn stays visible with no button inside.
     */
    @Override
    public void onMyActivityOrderDetailSuccess(MyOrderDetail data) {
        bean = data;

        countDownCounters.clear();

        // The labels give the codes' meanings: "0" unpaid, "1" paid, "2" refunded, "3" ended with
        // a complaint possible, "4" ended with a complaint to withdraw, "6" ended, "7" complaint
        // rejected.
        switch (data.getStatus()) {
            case "0":
                clearTimer();
                ll_tuikuan.setVisibility(View.GONE);
                ll_tousu.setVisibility(View.GONE);
                // For an unpaid order the header shows the registration deadline in red instead of
                // a state label.
                tv_type.setText("活动截止时间:" + data.getBmendtime());
                tv_type.setTextColor(getResources().getColor(R.color.colorFFEE3434));
                ll_content3.setVisibility(View.GONE);
                ll_content2.setVisibility(View.GONE);
                tv_line3.setVisibility(View.GONE);
                tv_line2.setVisibility(View.GONE);
                tv_tip.setVisibility(View.GONE);
                tv_tip.setTextColor(getResources().getColor(R.color.colorFFEE3434));
                tv_content.setText(data.getOrdernum());
                tv_content1.setText(data.getCreatetime2());
                tv_content4.setText("¥" + data.getPrice());
                tv_content4.setTextColor(getResources().getColor(R.color.color_333333));

                // Unpaid orders get a grey "cancel payment" button and a red "pay now" button;
                // tv_btn2 leads to getInitView.
                ll_btn.setVisibility(View.VISIBLE);
                tv_btn1.setText("取消支付");
                tv_btn2.setText("立即支付");
                tv_btn1.setBackgroundResource(R.drawable.ashape_gray_box_5r_4);
                tv_btn2.setBackgroundResource(R.drawable.ashape_red_box_5o);

                tv_btn1.setTextColor(getResources().getColor(R.color.color666666));
                tv_btn2.setTextColor(getResources().getColor(R.color.white));



                break;
            case "1":
                ll_tuikuan.setVisibility(View.GONE);
                ll_tousu.setVisibility(View.GONE);
                tv_type.setText("已支付");
                tv_tip.setText("请准时参加活动");
                ll_content3.setVisibility(View.VISIBLE);
                ll_content2.setVisibility(View.VISIBLE);
                tv_line3.setVisibility(View.VISIBLE);
                tv_line2.setVisibility(View.VISIBLE);
                tv_tip.setVisibility(View.VISIBLE);
                tv_content.setText(data.getOrdernum());
                tv_content1.setText(data.getCreatetime2());
                tv_content2.setText(data.getPaytime());
                tv_content3.setText(data.getPaytype());
                tv_content4.setText("¥" + data.getPrice());
                tv_content4.setTextColor(getResources().getColor(R.color.color_333333));

                tv_btn1.setVisibility(View.GONE);
                tv_btn2.setVisibility(View.VISIBLE);
                ll_btn.setVisibility(View.VISIBLE);
                tv_btn2.setText("申请退款");

                // With is_tuikuan "0" a refund is not allowed: the button is styled grey and then
                // hidden. Otherwise it is styled blue and leads to the refund dialog.
                if (data.getIs_tuikuan().equals("0")){
                    tv_btn2.setBackgroundResource(R.drawable.ashape_gray_box_5);
                    tv_btn2.setTextColor(getResources().getColor(R.color.color_999999));
                    tv_btn2.setVisibility(View.GONE);
                }else {
                    tv_btn2.setBackgroundResource(R.drawable.ashape_blue_box_5n);
                    tv_btn2.setTextColor(getResources().getColor(R.color.white));
                }
                break;
            // A refunded order has no actions; it shows the refund time and the time the money
            // arrived in tv_content5 and tv_content6.
            case "2":
                ll_btn.setVisibility(View.GONE);
                ll_tousu.setVisibility(View.GONE);
                tv_type.setText("已退款");
                tv_tip.setText("金额已退回您的33+价值社交 账户");
                tv_content.setText(data.getOrdernum());
                tv_content1.setText(data.getCreatetime2());
                tv_content2.setText(data.getPaytime());
                tv_content3.setText(data.getPaytype());
                tv_content4.setText("¥" + data.getPrice());
                tv_content4.setTextColor(getResources().getColor(R.color.color_333333));
                tv_content5.setText(data.getTktime());
                tv_content6.setText(data.getDztime());
                break;
            // An ended order offers a red complaint button and also shows tv.
            case "3":
                tv_content.setText(data.getOrdernum());
                tv_content1.setText(data.getCreatetime2());
                tv_content2.setText(data.getPaytime());
                tv_content3.setText(data.getPaytype());
                tv_content4.setText("¥" + data.getPrice());
                tv_content4.setTextColor(getResources().getColor(R.color.color_333333));
                ll_tuikuan.setVisibility(View.GONE);
                ll_tousu.setVisibility(View.GONE);
                tv_type.setText("活动已结束");
                tv_tip.setText("感谢您的参与");
                tv_btn1.setVisibility(View.GONE);
                tv_btn2.setVisibility(View.VISIBLE);
                ll_btn.setVisibility(View.VISIBLE);
                tv.setVisibility(View.VISIBLE);
                tv_btn2.setText("投诉活动");
                tv_btn2.setBackgroundResource(R.drawable.ashape_red_box_5o);
                tv_btn2.setTextColor(getResources().getColor(R.color.white));
                break;
            // This ended state hides the whole button row, so the status "6" click path is never
            // reached from here.
            case "6":
                ll_tuikuan.setVisibility(View.GONE);
                ll_tousu.setVisibility(View.GONE);
                tv_type.setText("已结束");
                tv_tip.setText("感谢您的参与");
                tv_content.setText(data.getOrdernum());
                tv_content1.setText(data.getCreatetime2());
                tv_content2.setText(data.getPaytime());
                tv_content3.setText(data.getPaytype());
                tv_content4.setText("¥" + data.getPrice());

                tv_btn1.setVisibility(View.GONE);
                tv_btn2.setVisibility(View.GONE);
                ll_btn.setVisibility(View.GONE);
                break;
            // A rejected complaint shows the complaint time from getTousu(), so the server must
            // send a complaint object for this status. The button leads to customer service.
            case "7":
                ll_btn.setVisibility(View.VISIBLE);
                ll_tuikuan.setVisibility(View.GONE);
                tv_type.setText("投诉失败");
                tv_tip.setText("如有疑问可与客服联系");
                tv_content.setText(data.getOrdernum());
                tv_content1.setText(data.getCreatetime2());
                tv_content2.setText(data.getPaytime());
                tv_content3.setText(data.getPaytype());
                tv_content4.setText("¥" + data.getPrice());
                tv_content7.setText(data.getTousu().getCreatetime());

                tv_btn1.setVisibility(View.GONE);
                tv_btn2.setVisibility(View.VISIBLE);
                tv_btn2.setText("联系客服");
                tv_btn2.setBackgroundResource(R.drawable.ashape_blue_box_5n);
                tv_btn2.setTextColor(getResources().getColor(R.color.white));
                break;
            // A pending complaint shows a blue button that withdraws it through the dialog in
            // onViewClicked.
            case "4":
                ll_tuikuan.setVisibility(View.GONE);
                ll_tousu.setVisibility(View.GONE);
                tv_type.setText("已结束");
                tv_tip.setText("感谢您的参与");
                tv_content.setText(data.getOrdernum());
                tv_content1.setText(data.getCreatetime2());
                tv_content2.setText(data.getPaytime());
                tv_content3.setText(data.getPaytype());
                tv_content4.setText("¥" + data.getPrice());
                tv_content4.setTextColor(getResources().getColor(R.color.color_333333));
                tv_btn1.setVisibility(View.GONE);
                tv_btn2.setVisibility(View.VISIBLE);
                ll_btn.setVisibility(View.VISIBLE);

                tv_btn2.setText("解除投诉");
                tv_btn2.setBackgroundResource(R.drawable.ashape_blue_box_5n);
                tv_btn2.setTextColor(getResources().getColor(R.color.white));
                break;
        }

    }

    /**
     * A refund request has changed the order status on the server, so the detail is refetched.
     */
    @Override
    public void onTuiKuanSuccess() {
        getData();
    }

    /**
     * Same refetch after a cancelled payment.
     */
    @Override
    public void onQuXiaoSuccess() {
        getData();
    }

    private LayoutInflater mInflater;

    /**
     * Builds a new bottom payment sheet for the given order on every call. Each of the three rows
     * shows loading and calls an OnePrester method with the order number and price. The result
     * then arrives in onWXPaySuccess, onZFBPaySuccess, onYePaySuccess or onError, and each of
     * those hides the loading.
     */
    private void getInitView(MyOrderDetail bean) {
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.item_popuwins, null, false);
        TextView tv_money = contentView.findViewById(R.id.tv_money);
        // This local tv_type shadows the field of the same name; inside this method it refers to
        // the label in the sheet.
        TextView tv_type = contentView.findViewById(R.id.tv_type);
        TextView tv_quanmoney = contentView.findViewById(R.id.tv_quanmoney);
        ImageView iv_close = contentView.findViewById(R.id.iv_close);
        RelativeLayout rl_quan = contentView.findViewById(R.id.rl_quan);

        RelativeLayout rel_wecat = contentView.findViewById(R.id.rel_wecat);
        RelativeLayout rel_zfb = contentView.findViewById(R.id.rel_zfb);
        RelativeLayout rel_yl = contentView.findViewById(R.id.rel_yl);
        tv_money.setText("￥" + bean.getPrice());
        tv_type.setText("活动报名费");
        iv_close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }

        });

        rel_wecat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                // WeChat must be installed before a prepay order is requested. If it is not,
                // loading is hidden and the sheet stays open.
                if (Utils.isWeixinAvilible(MyActivityOrderDetailActivity.this)) {
                    type1 = "1";
                    OnePrester.getInstance().getPayWX(bean.getOrdernum(), bean.getPrice(), MyActivityOrderDetailActivity.this);
                    bottomDialog.dismiss();
                } else {
                    hideLoading();
                    ToastUtil.showMyToast("系统没有检测到您的微信账户");
                }

            }
        });

        rel_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type1 = "2";
                showLoading();
                // The sheet closes right after the request is sent, before any payment result has
                // arrived.
                OnePrester.getInstance().getPayZFB(bean.getOrdernum(), bean.getPrice(), 0, MyActivityOrderDetailActivity.this);
                bottomDialog.dismiss();
            }
        });

        rel_yl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type1 = "3";
                showLoading();
                // Balance payment needs no external app; onYePaySuccess only refreshes the order.
                OnePrester.getInstance().getPayYe(bean.getOrdernum(), bean.getPrice(), MyActivityOrderDetailActivity.this);
                bottomDialog.dismiss();
            }
        });

        // setContentView comes first so that contentView receives layout params from the dialog's
        // content frame; the FrameLayout cast on the next line depends on that.
        bottomDialog.setContentView(contentView);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        // Stretches the sheet to the full screen width before it is pinned to the bottom edge.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
    }

    /**
     * Empty, because IPrepaidMembersViewer requires it and this screen does not use member
     * payments; the same holds for the next method.
     */
    @Override
    public void onPayMembersSuccess(PayMembersBean data) {

    }

    @Override
    public void onPrepaidMembersSuccess(PrepaidMembersBean data) {

    }

    /**
     * Copies the server's prepay fields one by one into a PayReq and hands it to the WeChat app.
     * The outcome arrives later in onPicEvent, not here. When data is null, only the loading
     * indicator is hidden.
     */
    @Override
    public void onWXPaySuccess(PayBean data) {
        hideLoading();
        if (data != null) {
            Log.i("Application", "onConfirmPaySuccess: " + data.getPackageX());
            PayReq request = new PayReq();
            request.appId = data.getAppid();
            request.partnerId = data.getPartnerid();
            request.prepayId = data.getPrepayid();
            request.nonceStr = data.getNoncestr();
            request.timeStamp = data.getTimestamp();
            request.packageValue = data.getPackageX();
            request.sign = data.getSign();
            api.sendReq(request);
        }

    }

    /**
     * The parameter is the signed order string and shadows the bean field. payV2 blocks, so it
     * runs on a new thread and posts its result map to mHandler with SDK_PAY_FLAG.
     */
    @Override
    public void onZFBPaySuccess(String bean) {
        hideLoading();
        if (bean != null) {
            final Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(MyActivityOrderDetailActivity.this);
                    // Passing true lets the Alipay SDK show its own loading UI while it is busy.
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

    /**
     * Balance payment finishes on the server, so the screen only refreshes to show the new status.
     */
    @Override
    public void onYePaySuccess(String data) {
        hideLoading();
        getData();
    }

    /**
     * Holds every timer that setViewTime starts, so that clearTimer can cancel them.
     */
    private List<CountDownTimer> countDownCounters = new ArrayList<>();

    /**
     * 倒计时控件
     */
    private void setViewTime(final TextView textView, String time1) {

        // time1 is a count of seconds written as a decimal string; Long.parseLong throws
        // NumberFormatException on anything else. Example: "3725" gives 3,725,000 ms, with a tick
        // every 1000 ms.
        long time = Long.parseLong(time1) * 1000;
        final CountDownTimer timer = new CountDownTimer(time, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

                // Integer division drops the part of a second. Example: 3725 s gives hours 1,
                // minutes 2, seconds 5, shown as "1:02:05"; 125 s gives hours 0 and shows "02:05".
                long time = millisUntilFinished / 1000;
                long seconds = time % 60;
                long minutes = (time / 60) % 60;
                long hours = time / 60 / 60;
                String secondsS = seconds + "";
                String minutesS = minutes + "";

                // Minutes and seconds are padded to two digits; hours are not padded.
                if (minutesS.length() == 1) {
                    minutesS = "0" + minutesS;
                }
                if (secondsS.length() == 1) {
                    secondsS = "0" + secondsS;
                }

                if (hours > 0) {
                    textView.setText("付款剩余时间：" + hours + ":" + minutesS + ":" + secondsS);
                } else {
                    textView.setText("付款剩余时间：" + minutesS + ":" + secondsS);
                }

            }

            @Override
            public void onFinish() {
                // INVISIBLE rather than GONE, so the view keeps its space in the layout when the
                // countdown ends.
                textView.setText("付款剩余时间：00:00");
                textView.setVisibility(View.INVISIBLE);

            }
        };
        timer.start();
        // Without this reference, nothing could cancel the timer later.
        countDownCounters.add(timer);
    }

    /**
     * Cancels every stored timer and empties the list; a null or empty list does nothing.
     * onMyActivityOrderDetailSuccess calls it at the start of the status "0" branch.
     */
    public void clearTimer() {
        if (countDownCounters != null && countDownCounters.size() > 0) {
            for (int i = 0; i < countDownCounters.size(); i++) {
                countDownCounters.get(i).cancel();
            }
            countDownCounters.clear();
        }
    }

    /**
     * The dialog is dismissed so its window is not left attached to a finished activity. The
     * EventBus unregister matches the register in initView, so payment events stop reaching this
     * instance.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bottomDialog != null) {
            bottomDialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
    }

}
