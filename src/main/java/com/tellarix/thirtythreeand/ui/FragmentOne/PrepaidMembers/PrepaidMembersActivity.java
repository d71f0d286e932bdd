/*
 * Shows the membership plans as a horizontal card list, lets the user pick one and tick the
 * service agreement, then opens a bottom payment dialog. Plans load through OnePrester in initView
 * and arrive in onPrepaidMembersSuccess, which fills notifylist2. The pay button opens getInitView
 * for the selected plan, where each payment option stores a code in type1 and requests an order.
 * onPayMembersSuccess reads type1 to finish at once or to request WeChat or Alipay parameters.
 * Results come back through the Alipay Handler message or a WeChat EventBus event.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.PrepaidMembers;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.tellarix.thirtythreeand.ui.FragmentOne.MyCoupon.MycouponListActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyCoupon.MycouponListBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.OnePrester;
import com.tellarix.thirtythreeand.utils.AgreeSpanClickUtil;
import com.tellarix.thirtythreeand.utils.AgreeSpanClickUtil1;
import com.tellarix.thirtythreeand.utils.SpUtils;
import com.tellarix.thirtythreeand.utils.ToastUtil;
import com.tellarix.thirtythreeand.utils.Utils;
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
 * OnePrester calls back into the IPrepaidMembersViewer methods below, passing this activity as the
 * viewer.
 */
public class PrepaidMembersActivity extends BaseActivity implements IPrepaidMembersViewer {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.iv_kuang)
    ImageView ivKuang;
    @BindView(R.id.iv_kuang_hy)
    ImageView ivKuangHy;
    @BindView(R.id.rl_renewal_agreement_hy)
    RelativeLayout rlRenewalAgreementHy;
    @BindView(R.id.rv_vip)
    RecyclerView rvVip;
    @BindView(R.id.rl_renewal_agreement)
    RelativeLayout rlRenewalAgreement;
    @BindView(R.id.tv_step)
    TextView tv_step;
    @BindView(R.id.tv_renewal_agreement_hy)
    TextView tvRenewalAgreementHy;
    /**
     * Not bound by ButterKnife: getInitView assigns it from the dialog layout each time the dialog
     * is built, so it stays null until the dialog has been opened once.
     */
    TextView tv_quanmoney;
    @BindView(R.id.tv_renewal_agreement)
    TextView tvRenewalAgreement;
    /**
     * Both flags start false, matching unchecked boxes; the pay button checks mIsagreehy before
     * opening the payment dialog.
     */
    private boolean mIsagree;
    private boolean mIsagreehy;
    /**
     * Read once in initView, with an empty string when nothing is stored, and sent with every
     * order request.
     */
    private String uid;

    /**
     * The what value on Alipay result messages; it is the only case handleMessage acts on.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    Dialog bottomDialog;
    private IWXAPI api;

    /**
     * Built on the main thread, so results posted from the background Alipay thread are handled
     * where UI calls and finish() are allowed.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultMsg = payResult.getMemo();
                    String resultStatus = payResult.getResultStatus();
                    Log.i("Application", resultStatus + "===handleMessage: " + resultInfo + resultMsg);
                    // Only status "9000" shows the success toast and closes the screen; any other
                    // status is just logged and the page stays open.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.showCustomToast("购买会员成功！");
                        finish();
                    }

                    break;
                }

                default:
                    break;
            }
        }

        ;
    };
    /**
     * Payment code chosen in the dialog: "1" WeChat, "2" Alipay, "4" Alipay for plans with is_lx
     * == 1, "3" the rel_yl option. onPayMembersSuccess branches on it, so it must be set before
     * getPayMembers is called.
     */
    private String type1;
    /**
     * Plan chosen when the pay button was tapped; onPayMembersSuccess reuses its price for the
     * second payment request.
     */
    PrepaidMembersBean.LstBean item;
    /**
     * Coupon picked through PayCouponEvent. Its id goes with each order, or "" while none is
     * chosen, and it stays set across later dialog openings.
     */
    MycouponListBean couponbean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handler to this activity.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_prepaid_members;
    }


    @Override
    public void initView() {
        setStatusBar(R.color.white, true);
        getWindow().setNavigationBarColor(Color.parseColor("#FFFFFF"));
        uid = SpUtils.getString("uid", "");
        // Registration is needed for the WeChat result and coupon events and is undone in
        // onDestroy.
        EventBus.getDefault().register(this);
        // The WeChat API object must be created and registered here so sendReq in onWXPaySuccess
        // can hand requests to WeChat.
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", false);
        api.registerApp("WX_APP_ID_PLACEHOLDER");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvVip.setLayoutManager(manager);
        AgreeSpanClickUtil1.setClickTextViews(this, getString(R.string.str_renewal_agreement), tvRenewalAgreement, 4);
        AgreeSpanClickUtil.setClickTextViewsd(this, getString(R.string.str_renewal_agreement_hy), tvRenewalAgreementHy, 7);
        // Loading stays visible until onPrepaidMembersSuccess or onError hides it.
        showLoading();
        OnePrester.getInstance().getPrepaidMembers(this);

    }


    @OnClick({R.id.rl_renewal_agreement_hy, R.id.rl_renewal_agreement, R.id.tv_left, R.id.tv_step})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_renewal_agreement:
                // Sets the image for the new state first, then flips the flag: false shows kuang_s
                // and becomes true.
                if (mIsagree) {
                    ivKuang.setImageResource(R.drawable.kuang_n);
                } else {
                    ivKuang.setImageResource(R.drawable.kuang_s);
                }
                mIsagree = !mIsagree;
                break;
            case R.id.rl_renewal_agreement_hy:
                if (mIsagreehy) {
                    ivKuangHy.setImageResource(R.drawable.kuang_n);
                } else {
                    ivKuangHy.setImageResource(R.drawable.kuang_s);
                }
                mIsagreehy = !mIsagreehy;


                break;
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_step:
                //弹出充值页面

                if (!mIsagreehy) {
                    ToastUtil.showCustomToast("请阅读并同意会员服务协议");
                    return;
                }
                // Nothing to buy until plans have loaded; without this, get(position) would throw
                // on an empty list.
                if (notifylist2.isEmpty()) {
                    return;
                }
                // position is the index of the highlighted card, written by VipListAdapter when it
                // binds the selected card.
                item = notifylist2.get(position);
                getInitView("", "", item);

                break;
        }
    }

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
    public void onZFBPaySuccess(String bean) {
        hideLoading();
        if (bean != null) {
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(PrepaidMembersActivity.this);
                    Map<String, String> result = alipay.payV2(bean, true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    @Override
    public void onPrepaidMembersSuccess(PrepaidMembersBean bean) {
        hideLoading();
        // Cleared before refilling so a repeated load does not duplicate cards.
        notifylist2.clear();
        if (bean != null) {
             for(int i=0;i<bean.getLst().size();i++){
                 // Plans with is_lx == 1 are skipped. Example: a list with is_lx values [0, 1, 0]
                 // leaves the first and third plans in notifylist2.
                 if(bean.getLst().get(i).getIs_lx()==1){
                 }else {
                     notifylist2.add(bean.getLst().get(i));
                 }
             }

            // The last plan is preselected and scrolled into view; binding it sets position to
            // size - 1, so the pay button has a target without a tap.
            if (!notifylist2.isEmpty()) {
                notifylist2.get(notifylist2.size() - 1).setIsSelect(1);
            }
            // A new adapter on each load rebinds every card from the refreshed list.
            rvVip.setAdapter(new VipListAdapter());
            rvVip.scrollToPosition(notifylist2.size() - 1);

        }
    }

    @Override
    public void onYePaySuccess(String bean) {

    }

    @Override
    public void onPayMembersSuccess(PayMembersBean bean) {
        hideLoading();
        if (bean != null) {
            // Code "3" needs no payment SDK: the created order alone ends with the success toast
            // and closes the screen.
            if (type1.equals("3")) {
                ToastUtil.showCustomToast("购买会员成功！");
                finish();
            } else {
                String orderstring = null;
                if (bean != null) {
                    // The order number from this response is the key for the follow-up WeChat or
                    // Alipay request.
                    orderstring = bean.getOrdernum();
                }
                if (type1.equals("1")) {
                    showLoading();
                    // WeChat is checked again before requesting pay parameters; if it is missing,
                    // loading is hidden and a toast shown instead.
                    if (Utils.isWeixinAvilible(PrepaidMembersActivity.this)) {
                        OnePrester.getInstance().getPayWX(orderstring, item.getPrice(), this);
                    } else {
                        hideLoading();
                        ToastUtil.showMyToast("系统没有检测到您的微信账户");
                    }
                } else if(type1.equals("4")){
                    // Code "4" requests Alipay parameters with flag 1 and no loading indicator.
                    // Code "2" (the else branch) uses flag 0 and shows loading, and both answer in
                    // onZFBPaySuccess.
                    OnePrester.getInstance().getPayZFB(orderstring, item.getPrice(), 1, this);
                }else{
                    showLoading();
                    OnePrester.getInstance().getPayZFB(orderstring, item.getPrice(), 0, this);
                }
            }
        } else {
            // A null order response is reported as a successful purchase and closes the screen.
            ToastUtil.showCustomToast("购买会员成功！");
            finish();
        }
    }

    /**
     * Caches the row views of an item_list_pay row so XiaoAdapter finds them once per inflated
     * view.
     */
    public class CommentHolder {
        RelativeLayout rl_allitem;
        LinearLayout ll_item;
        TextView tv_red, tv_money, tv_content, tv_yyy;
    }

    /**
     * ListView adapter over a plan list with single selection. The type passed in decides whether
     * rows get text and colours.
     */
    public class XiaoAdapter extends BaseAdapter {
        int type = 0;
        List<PrepaidMembersBean.LstBean> notifylist;

        public XiaoAdapter(List<PrepaidMembersBean.LstBean> notifylist, int type) {
            this.notifylist = notifylist;
            this.type = type;
        }

        @Override
        public int getCount() {
            if (notifylist != null)
                return notifylist.size();
            return notifylist.size();
        }

        @Override
        public Object getItem(int i) {
            return notifylist.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            CommentHolder commentHolder = null;
            // Recycled rows reuse their tagged holder; only new rows are inflated and looked up.
            if (convertView == null) {
                commentHolder = new CommentHolder();
                convertView = LayoutInflater.from(PrepaidMembersActivity.this).inflate(R.layout.item_list_pay, viewGroup, false);
                commentHolder.rl_allitem = (RelativeLayout) convertView.findViewById(R.id.rl_allitem);
                commentHolder.ll_item = (LinearLayout) convertView.findViewById(R.id.ll_item);
                commentHolder.tv_yyy = (TextView) convertView.findViewById(R.id.tv_yyy);
                commentHolder.tv_money = (TextView) convertView.findViewById(R.id.tv_money);
                commentHolder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);

                convertView.setTag(commentHolder);
            } else {
                commentHolder = (CommentHolder) convertView.getTag();
            }
            final PrepaidMembersBean.LstBean item = this.notifylist.get(i);

            // Only type 2 fills text and colours; with any other type, rows keep the layout's
            // defaults.
            if (type == 2) {
                commentHolder.tv_content.setText(item.getName());
                commentHolder.tv_money.setText(item.getPrice());
                if (item.getIsSelect()  == 0) {
                    commentHolder.tv_yyy.setTextColor(getResources().getColor(R.color.color_333333));
                    commentHolder.tv_money.setTextColor(getResources().getColor(R.color.color_333333));
                    commentHolder.tv_content.setTextColor(getResources().getColor(R.color.color_888888));
                    commentHolder.tv_red.setVisibility(View.GONE);
                    commentHolder.ll_item.setBackground(getResources().getDrawable(R.drawable.ashape_gray_box_10r_1));
                } else {
                    // Writes the activity's shared position, the same field VipListAdapter
                    // updates.
                    position = i;
                    commentHolder.tv_yyy.setTextColor(getResources().getColor(R.color.colorFFF73842));
                    commentHolder.tv_money.setTextColor(getResources().getColor(R.color.colorFFF73842));
                    commentHolder.tv_content.setTextColor(getResources().getColor(R.color.colorFFF73842));
                    commentHolder.tv_red.setVisibility(View.VISIBLE);
                    commentHolder.ll_item.setBackground(getResources().getDrawable(R.drawable.ashape_red_box_5));
                }
            }

            // A new listener per bind captures that row's item. It clears every selection and then
            // marks one, so at most one row stays selected.
            commentHolder.rl_allitem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    for (int j = 0; j < notifylist.size(); j++) {
                        notifylist.get(j).setIsSelect(0);
                    }
                    item.setIsSelect(1);
                    notifyDataSetChanged();

                }
            });


            return convertView;
        }
    }

    /**
     * Plans shown in the card list, shared by VipListAdapter, the pay button and
     * onPrepaidMembersSuccess.
     */
    List<PrepaidMembersBean.LstBean> notifylist2 = new ArrayList<>();
    /**
     * Starts at 0 and changes only when a card with isSelect 1 is bound.
     */
    int position = 0;

    /**
     * Reads notifylist2 directly, so changes to that list appear after a notify or a new adapter.
     */
    public class VipListAdapter extends RecyclerView.Adapter<VipListHolder> {

        @Override
        public VipListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(PrepaidMembersActivity.this).inflate(R.layout.item_vip_topup_list, parent, false);
            return new VipListHolder(view);
        }

        @Override
        public void onBindViewHolder(VipListHolder holder, final int position) {
            // This position parameter shadows the activity field, so the field is written through
            // PrepaidMembersActivity.this.
            final PrepaidMembersBean.LstBean bean = notifylist2.get(position);
            holder.tv_money.setText(bean.getPrice());
            if (bean.getIsSelect() == 0) {
                holder.tv_vip_title.setTextColor(getResources().getColor(R.color.color_333333));
                holder.tv_yyy.setTextColor(getResources().getColor(R.color.color666666));
                holder.tv_money.setTextColor(getResources().getColor(R.color.color_333333));
                holder.tv_money_unit.setTextColor(getResources().getColor(R.color.color_333333));
                holder.tv_old_money.setTextColor(getResources().getColor(R.color.color666666));
                holder.rl_allitem.setBackground(getResources().getDrawable(R.drawable.ashape_gray_box_10r_1));

            } else {
                // Example: tapping the third card marks it, notifyDataSetChanged rebinds, and this
                // line sets the field to 2 for the pay button.
                PrepaidMembersActivity.this.position = position;
                holder.tv_vip_title.setTextColor(getResources().getColor(R.color.colorFFF73842));
                holder.tv_yyy.setTextColor(getResources().getColor(R.color.colorFFF73842));
                holder.tv_money.setTextColor(getResources().getColor(R.color.colorFFF73842));
                holder.tv_money_unit.setTextColor(getResources().getColor(R.color.colorFFF73842));
                holder.tv_old_money.setTextColor(getResources().getColor(R.color.colorFFF73842));
                holder.rl_allitem.setBackground(getResources().getDrawable(R.drawable.ashape_red_box_5));
            }
                // Reset on every bind because holders are recycled; without it a reused holder
                // would keep a badge from an earlier plan.
                holder.tvTuiJian.setVisibility(View.GONE);
            // The badge shows only for plans with is_lx == 1 and tianshu == 90.
            if(bean.getIs_lx()==1&&bean.getTianshu()==90){
                holder.tvTuiJian.setVisibility(View.VISIBLE);
            }
            holder.tv_vip_title.setText(bean.getName());
            holder.tv_yyy.setText("￥" + bean.getZhe_price() + "/月");
            holder.tv_money.setText(bean.getPrice());
            // Strikes through the old monthly price so it reads as the original price next to the
            // discounted one.
            holder.tv_old_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            holder.tv_old_money.setText("￥" + bean.getOld_price() + "/月");
            // Same single-selection rule as XiaoAdapter: clear all, mark this plan, then rebind so
            // position follows the tap.
            holder.rl_allitem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int j = 0; j < notifylist2.size(); j++) {
                        notifylist2.get(j).setIsSelect(0);
                    }
                    bean.setIsSelect(1);
                    notifyDataSetChanged();
                }
            });

        }

        @Override
        public int getItemCount() {
            // Returns 0 rather than failing when the list is null.
            if (notifylist2 != null)
                return notifylist2.size();
            return 0;
        }
    }

    /**
     * Looks up the card's views once when the holder is created so binding only sets values.
     */
    public class VipListHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_allitem;
        TextView tv_vip_title,tvTuiJian, tv_yyy, tv_money, tv_money_unit, tv_old_money;

        public VipListHolder(View itemView) {
            super(itemView);
            rl_allitem = (RelativeLayout) itemView.findViewById(R.id.rl_allitem);
            tv_vip_title = (TextView) itemView.findViewById(R.id.tv_vip_title);
            tv_yyy = (TextView) itemView.findViewById(R.id.tv_yyy);
            tv_money = (TextView) itemView.findViewById(R.id.tv_money);
            tvTuiJian = (TextView) itemView.findViewById(R.id.tv_tuijian);
            tvTuiJian = (TextView) itemView.findViewById(R.id.tv_tuijian);
            tv_money_unit = (TextView) itemView.findViewById(R.id.tv_money_unit);
            tv_old_money = (TextView) itemView.findViewById(R.id.tv_old_money);
        }
    }

    /**
     * WXPayEntryActivity posts this after WeChat returns. Only "1" shows success and closes; "2"
     * and other values leave the page open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPicEvent(WXPayEntryActivity.OrderweixinEvent basePayEvent) {

        switch (basePayEvent.bool) {
            case "1":
                ToastUtil.showCustomToast("购买会员成功！");
                finish();
                break;
            case "2":

                break;
            default:
                break;
        }

    }

    /**
     * Posted when a coupon is picked in MycouponListActivity. Only type 1 is applied, and only
     * while a dialog's coupon view exists; otherwise the event is dropped and couponbean stays as
     * before.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPicEvent(PayCouponEvent basePayEvent) {
        if (basePayEvent.getType() == 1) {
            if(tv_quanmoney==null){
                return;
            }
            couponbean = basePayEvent.getBean();
            // Shows the coupon amount as a discount in the open dialog.
            tv_quanmoney.setText("-¥ " + couponbean.getPrice() + " ");
        }
    }

    /**
     * Builds a new dialog on each call and replaces bottomDialog, so onDestroy only dismisses the
     * latest one.
     */
    private void getInitView(String strType, String strStart, PrepaidMembersBean.LstBean item) {
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.item_popuwins, null, false);
        TextView tv_money = (TextView) contentView.findViewById(R.id.tv_money);
        TextView tv_type = (TextView) contentView.findViewById(R.id.tv_type);
        TextView tv_line = (TextView) contentView.findViewById(R.id.tv_line);
        TextView tv_line1 = (TextView) contentView.findViewById(R.id.tv_line1);
        tv_quanmoney = (TextView) contentView.findViewById(R.id.tv_quanmoney);
        ImageView iv_close = (ImageView) contentView.findViewById(R.id.iv_close);
        RelativeLayout rl_quan = (RelativeLayout) contentView.findViewById(R.id.rl_quan);
        RelativeLayout rel_wecat = (RelativeLayout) contentView.findViewById(R.id.rel_wecat);
        RelativeLayout rel_zfb = (RelativeLayout) contentView.findViewById(R.id.rel_zfb);
        RelativeLayout rel_yl = (RelativeLayout) contentView.findViewById(R.id.rel_yl);
        tv_money.setText("￥" + item.getPrice());
        // Plans with is_lx == 1 hide the coupon row, WeChat, rel_yl and the dividers, leaving only
        // the Alipay option.
        if(item.getIs_lx()==1){
            rl_quan.setVisibility(View.GONE);
            rel_wecat.setVisibility(View.GONE);
            rel_yl.setVisibility(View.GONE);
            tv_line.setVisibility(View.GONE);
            tv_line1.setVisibility(View.GONE);
        }else{
            rl_quan.setVisibility(View.VISIBLE);

        }
        rl_quan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the coupon list in type 1 mode; the choice comes back through the
                // PayCouponEvent handler.
                Intent intent = new Intent(PrepaidMembersActivity.this, MycouponListActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
        rel_wecat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each pay option follows the same order: set type1, show loading, create the
                // order, then dismiss the dialog.
                if (Utils.isWeixinAvilible(PrepaidMembersActivity.this)) {
                    type1 = "1";
                    showLoading();
                    OnePrester.getInstance().getPayMembers(uid, item.getId(), type1, couponbean == null ? "" : couponbean.getId(), PrepaidMembersActivity.this);
                } else {
                    ToastUtil.showMyToast("系统没有检测到您的微信账户");
                }
                bottomDialog.dismiss();

            }
        });
        rel_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isAliPayInstalled(PrepaidMembersActivity.this)) {
                    // Alipay uses code "4" for is_lx plans and "2" otherwise, which decides the
                    // flag onPayMembersSuccess passes to getPayZFB.
                    if(item.getIs_lx()==1){
                        type1 = "4";
                    }else {
                        type1 = "2";
                    }
                    showLoading();
                    OnePrester.getInstance().getPayMembers(uid, item.getId(), type1, couponbean == null ? "" : couponbean.getId(), PrepaidMembersActivity.this);
                } else {
                    ToastUtil.showMyToast("系统没有检测到您的支付宝账户");
                }
                bottomDialog.dismiss();
            }
        });
        rel_yl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the other two options, this one checks for no installed app before
                // ordering.
                type1 = "3";
                showLoading();
                OnePrester.getInstance().getPayMembers(uid, item.getId(), type1,  couponbean == null ? "" : couponbean.getId(), PrepaidMembersActivity.this);

                bottomDialog.dismiss();

            }
        });

        // The content view gets its FrameLayout params from the dialog's content frame only after
        // setContentView, so this must run before the params are read and widened to the screen
        // width.
        bottomDialog.setContentView(contentView);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        Window window = bottomDialog.getWindow();
        // Anchors the dialog to the bottom of the screen with the bottom-sheet animation.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing avoids leaving an open dialog window attached to a destroyed activity.
        if (bottomDialog != null) {
            bottomDialog.dismiss();
        }
        // Matches the register in initView so events stop reaching this destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onError(int code, String errorMsg) {
        // Any failed request ends loading and shows the server's message.
        hideLoading();
        ToastUtil.showCustomToast(errorMsg);
    }
}
