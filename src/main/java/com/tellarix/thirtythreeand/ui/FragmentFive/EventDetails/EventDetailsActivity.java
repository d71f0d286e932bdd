/*
 * Loads one event through FivePrester.EventDetails and rebuilds the page from each answer in
 * onEventDetailsSuccess. Media is set up only on the first answer, so reloads after a failed
 * payment leave the player and pager as they were. Sign-up goes from tv_login to PayActivity and
 * then either straight to onPaid or to a pay sheet whose three choices go through OnePrester.
 * WeChat ends in an EventBus event, Alipay in mHandler after PayTask runs on a worker thread, and
 * balance in onYePaySuccess. Every success meets in onPaid. The uid read in initView decides login
 * gating and whether the viewer owns the event.
 */
package com.tellarix.thirtythreeand.ui.FragmentFive.EventDetails;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

import com.alipay.sdk.app.PayTask;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.config.AppConfig;
import com.tellarix.thirtythreeand.ui.FragmentFive.FivePrester;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyVIP.MyVIPActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.OnePrester;
import com.tellarix.thirtythreeand.ui.FragmentOne.PrepaidMembers.IPrepaidMembersViewer;
import com.tellarix.thirtythreeand.ui.FragmentOne.PrepaidMembers.PayBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.PrepaidMembers.PayMembersBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.PrepaidMembers.PayResult;
import com.tellarix.thirtythreeand.ui.FragmentOne.PrepaidMembers.PrepaidMembersBean;
import com.tellarix.thirtythreeand.ui.FragmentTwo.UserInformation.UserInformationActivity;
import com.tellarix.thirtythreeand.ui.login.AgreementActivity;
import com.tellarix.thirtythreeand.ui.login.LoginActivity;
import com.tellarix.thirtythreeand.utils.FileUtilsed;
import com.tellarix.thirtythreeand.utils.GlideUtils;
import com.tellarix.thirtythreeand.utils.HttpDownloader;
import com.tellarix.thirtythreeand.utils.SpUtils;
import com.tellarix.thirtythreeand.utils.ToastUtil;
import com.tellarix.thirtythreeand.utils.Utils;
import com.tellarix.thirtythreeand.widget.Banner;
import com.tellarix.thirtythreeand.widget.ConfirmPopup;
import com.tellarix.thirtythreeand.widget.MyJzvdStd;
import com.tellarix.thirtythreeand.widget.NoScrollGridView;
import com.tellarix.thirtythreeand.widget.NoScrollWebView;
import com.tellarix.thirtythreeand.widget.VIVPMenuPop4;
import com.tellarix.thirtythreeand.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 活动详情: media, facts, who signed up; follow (tv_btn), sign up (tv_login, after the notice is
 * ticked) and pay the fee by WeChat, Alipay or balance. Opened with the event id as "Activitype_id".
 */
public class EventDetailsActivity extends BaseActivity implements IEventDetailsViewer, IPrepaidMembersViewer {
    @BindView(R.id.home_banner)
    Banner homeBanner;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_btn)
    ImageView tv_btn;
    @BindView(R.id.sv_back)
    ScrollView sv_back;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_syme)
    TextView tv_syme;
    @BindView(R.id.tv_bmfy)
    TextView tv_bmfy;
    @BindView(R.id.tv_jzsj)
    TextView tv_jzsj;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_drress)
    TextView tv_drress;
    @BindView(R.id.tv_neirong)
    TextView tv_neirong;
    @BindView(R.id.tv_bucong)
    TextView tv_bucong;
    @BindView(R.id.wv_hdnr)
    NoScrollWebView wv_hdnr;
    @BindView(R.id.wv_bcxx)
    NoScrollWebView wv_bcxx;
    @BindView(R.id.tv_bmxx)
    TextView tv_bmxx;
    @BindView(R.id.sgv_image)
    NoScrollGridView sgv_image;
    @BindView(R.id.ll_xieyi)
    RelativeLayout ll_xieyi;
    @BindView(R.id.ck_xieyi)
    TextView ck_xieyi;
    @BindView(R.id.tv_xieyi)
    TextView tv_xieyi;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.vp)
    ViewPager vpContent;
    @BindView(R.id.tv_even)
    TextView tvEven;
    @BindView(R.id.lin)
    LinearLayout lin;
    @BindView(R.id.rel_banner)
    RelativeLayout relBanner;
    @BindView(R.id.tv_evens)
    TextView tvEvens;
    @BindView(R.id.tv_xieyi_left)
    TextView tv_xieyi_left;
    @BindView(R.id.rel1)
    LinearLayout rel1;
    @BindView(R.id.rel2)
    LinearLayout rel2;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.jz_video)
    MyJzvdStd videoPlayer;
    @BindView(R.id.tv_addressert)
    TextView tv_addressert;
    @BindView(R.id.ll_watermark_info)
    LinearLayout ll_watermark_info;
    @BindView(R.id.hdnrs)
    TextView hdnrs;
    @BindView(R.id.bc)
    TextView bc;

    /**
     * The what code that marks Alipay results for mHandler; messages with other codes are ignored.
     */
    private static final int SDK_PAY_FLAG = 1;
    private String uid;
    /**
     * Event id taken from the intent and sent with every detail, follow and sign-up request.
     */
    private String Activitype_id;
    /**
     * Latest detail answer. It stays null until the first load succeeds, and while null the follow
     * and sign-up taps do nothing.
     */
    private EventDetailsBean bean;
    /**
     * Whether the sign-up notice is ticked. It starts false on every opening.
     */
    private boolean IsAgree;
    /**
     * Follow state, set from is_guanzhu and then from follow answers. It decides whether the next
     * tap follows or unfollows.
     */
    private boolean isGuanzhu;
    private IWXAPI api;
    private Dialog bottomDialog;
    /**
     * Backing list of the avatar grid. It is cleared and refilled on each detail answer, and grid
     * clicks index into it.
     */
    private final List<EventDetailsBean.AlreadylstBean> signed = new ArrayList<>();
    private AvatarAdapter avatarAdapter;

    /** Alipay answer from the pay thread: "9000" is paid, anything else leaves the order unpaid. */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    onPaid();
                } else {
                    ToastUtil.showCustomToast("支付失败");
                    // Any result other than success reloads the details, so the page shows the
                    // server's current state.
                    getData();
                }
            }
        }
    };

    @Override
    public int getLayoutRes() {
        return R.layout.activity_event_details;
    }

    @Override
    public void initView() {
        setStatusBar(R.color.white, true);
        // Read once here. Logging in through toLogin does not update it while this screen instance
        // lives.
        uid = SpUtils.getString("uid", "");
        Activitype_id = getIntent().getStringExtra("Activitype_id");
        // Registered here and unregistered in onDestroy, so WeChat results reach only a live
        // screen.
        EventBus.getDefault().register(this);
        // The WeChat API object is registered with the app id before onWXPaySuccess sends a PayReq
        // through it.
        api = WXAPIFactory.createWXAPI(this, AppConfig.APP_ID, false);
        api.registerApp(AppConfig.APP_ID);
        avatarAdapter = new AvatarAdapter();
        sgv_image.setAdapter(avatarAdapter);
        sgv_image.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, UserInformationActivity.class);
            // The grid position indexes signed directly, which matches the adapter's order.
            intent.putExtra("Id", signed.get(position).getId());
            startActivity(intent);
        });
        // A long press on the video offers the first media item to VIVPMenuPop4. Returning true
        // consumes the press even when there is nothing to offer.
        videoPlayer.setOnLongClickListener(v -> {
            if (bean != null && bean.getImages() != null && !bean.getImages().isEmpty()) {
                new VIVPMenuPop4(bean.getImages().get(0), this).show();
            }
            return true;
        });
        // Starts unticked, so the notice must be ticked before the first tv_login tap can go
        // through.
        setAgree(false);
        getData();
    }

    private void getData() {
        // showLoading1 is the dialog used for detail loads; the success callback and onError both
        // hide it.
        showLoading1();
        FivePrester.getInstance().EventDetails(uid, Activitype_id, this);
    }

    @Override
    public void onEventDetailsSuccess(EventDetailsBean data) {
        hideLoading1();
        if (data == null) {
            return;
        }
        // Checked before bean is replaced, so only the very first answer sets up the media.
        boolean first = bean == null;
        bean = data;
        tv_name.setText(data.getName());
        // An idcardtype of 2 labels the event as members only; the same test gates sign-up in
        // onViewClicked.
        tv_content.setText(data.getActivitype_name() + "  " + (data.getIdcardtype() == 2 ? "会员可报名" : "任何人可报名"));
        tv_time.setText(data.getStarttime());
        tv_jzsj.setText(data.getBmtime());
        // For example, "0" or "0.00" shows as free, and "30" shows with the yuan sign. Text that
        // does not parse, other than empty or 免费, is shown as a price.
        tv_bmfy.setText(isFree(data.getPrice()) ? "免费" : "￥" + data.getPrice());
        tv_syme.setText(data.getRemain());
        tv_drress.setText(data.getAddress());
        // Null parts become empty, so a missing county gives just the province and city joined
        // together.
        tv_addressert.setText(nz(data.getProvince()) + nz(data.getCity()) + nz(data.getCounty()));
        tv_neirong.setText(data.getContent());
        hdnrs.setVisibility(TextUtils.isEmpty(data.getContent()) ? View.GONE : View.VISIBLE);
        tv_bucong.setText(data.getAdds());
        bc.setVisibility(TextUtils.isEmpty(data.getAdds()) ? View.GONE : View.VISIBLE);
        tvEvens.setText(data.getNickname());
        GlideUtils.setImageCircle(data.getAvatar(), iv_image);
        // Only a status of "1" reads as open; any other value, including null, counts as closed.
        tvEven.setText("1".equals(data.getStatus()) ? "报名中" : "报名已结束");
        signed.clear();
        if (data.getAlreadylst() != null) {
            signed.addAll(data.getAlreadylst());
        }
        tv_bmxx.setText("已报名（" + signed.size() + "人）");
        avatarAdapter.notifyDataSetChanged();
        // The follow state comes from the server on every load, replacing any local toggle.
        setGuanzhu("1".equals(data.getIs_guanzhu()));

        // The organiser, whose uid equals account_id, gets no sign-up bar. A null account_id gives
        // false here rather than an error.
        if (uid.equals(data.getAccount_id())) {
            lin.setVisibility(View.GONE);
        } else {
            lin.setVisibility(View.VISIBLE);
            // Order of precedence: already signed up beats closed, so a signed-up user of an ended
            // event sees 已报名.
            if ("1".equals(data.getIs_bm())) {
                tv_login.setText("已报名");
                tv_login.setEnabled(false);
            } else if (!"1".equals(data.getStatus())) {
                tv_login.setText("报名已结束");
                tv_login.setEnabled(false);
            } else {
                tv_login.setText("立即报名");
                tv_login.setEnabled(true);
            }
        }
        if (first) {
            showMedia(data);
        }
    }

    /** One video plays in place (rel2); pictures, or a video among them, page through ClassifyFragment (rel1). */
    private void showMedia(EventDetailsBean data) {
        // The Banner is always hidden; media shows in either rel1 or rel2.
        relBanner.setVisibility(View.GONE);
        List<String> images = data.getImages() == null ? new ArrayList<>() : data.getImages();
        List<String> thums = data.getThum_image() == null ? new ArrayList<>() : data.getThum_image();
        // With no media at all, both areas are hidden.
        if (images.isEmpty()) {
            rel1.setVisibility(View.GONE);
            rel2.setVisibility(View.GONE);
            return;
        }
        String mimeType = ClassifyFragment.getMimeType(images.get(0));
        // In-place playback needs exactly one item whose type getMimeType reports as video. Two
        // videos, or a video among pictures, go to the pager instead.
        if (images.size() == 1 && mimeType != null && mimeType.contains("video/")) {
            rel1.setVisibility(View.GONE);
            rel2.setVisibility(View.VISIBLE);
            videoPlayer.setUp(images.get(0), "", Jzvd.SCREEN_NORMAL, JZMediaSystem.class);
            // The poster is the first thumbnail, or the video URL itself when no thumbnails came.
            GlideUtils.setImages(thums.isEmpty() ? images.get(0) : thums.get(0), videoPlayer.posterImageView);
            return;
        }
        rel2.setVisibility(View.GONE);
        rel1.setVisibility(View.VISIBLE);
        int width = getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams params = vpContent.getLayoutParams();
        // The pager height keeps a 1170:876 ratio to the screen width. For example, a width of
        // 1080 px gives 1080*876/1170 = 808 px after integer division.
        params.height = width * 876 / 1170;
        vpContent.setLayoutParams(params);
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the page on screen; the others stay
        // started.
        vpContent.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // There may be fewer thumbnails than images; a missing one falls back to the full
                // item at the same position.
                String thum = position < thums.size() ? thums.get(position) : images.get(position);
                // bean is read when each page is created, so pages built after a reload get the
                // newer bean.
                return ClassifyFragment.getInstance(thum, position, images.get(position), position, images.size(), bean);
            }

            @Override
            public int getCount() {
                return images.size();
            }
        });
    }

    @OnClick({R.id.tv_back, R.id.tv_btn, R.id.ll_xieyi, R.id.tv_xieyi, R.id.tv_login, R.id.tv_xieyi_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_btn:// 关注 / 取消关注
                // For guests, toLogin opens login and the tap stops here.
                if (bean == null || toLogin()) {
                    return;
                }
                showLoading();
                // Sends 1 to unfollow when already followed and 0 to follow; onGuanZhuSuccess
                // reads 0 as now followed.
                FivePrester.getInstance().GuanZhu(uid, Activitype_id, isGuanzhu ? 1 : 0, this);
                break;
            case R.id.ll_xieyi:
            case R.id.tv_xieyi_left:
                // Both the box and the text beside it toggle the tick.
                setAgree(!IsAgree);
                break;
            case R.id.tv_xieyi:
                startActivity(new Intent(this, AgreementActivity.class).putExtra("type", "5"));
                break;
            case R.id.tv_login:// 报名
                if (bean == null || toLogin()) {
                    return;
                }
                // The checks run in this order: event loaded and user logged in, notice ticked,
                // membership, then the order request.
                if (!IsAgree) {
                    ToastUtil.showCustomToast("请确认已阅读并同意《活动报名须知》后继续");
                    return;
                }
                // A stored user_vip of "0", or an absent one, blocks members-only events and shows
                // a popup that leads to MyVIPActivity.
                if (bean.getIdcardtype() == 2 && SpUtils.getString("user_vip", "0").equals("0")) {
                    ConfirmPopup popup = new ConfirmPopup(this, 18, "");
                    popup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                        @Override
                        public void onConfirm() {
                            startActivity(new Intent(EventDetailsActivity.this, MyVIPActivity.class).putExtra("type", "0"));
                        }
                    });
                    popup.show(tv_login);
                    return;
                }
                showLoading();
                // The answer arrives in onPayActivitySuccess or onPayActivityfail.
                FivePrester.getInstance().PayActivity(uid, Activitype_id, "1", this);
                break;
            default:
                break;
        }
    }

    private boolean toLogin() {
        if (TextUtils.isEmpty(uid)) {
            // Returns true for guests after opening login, so callers stop.
            startActivity(new Intent(this, LoginActivity.class));
            return true;
        }
        return false;
    }

    private void setAgree(boolean agree) {
        IsAgree = agree;
        ck_xieyi.setBackgroundResource(agree ? R.drawable.kuang_s : R.drawable.kuang_n);
    }

    private void setGuanzhu(boolean guanzhu) {
        isGuanzhu = guanzhu;
        tv_btn.setImageResource(guanzhu ? R.drawable.five_guanzhu_s : R.drawable.five_guanzhu_n);
    }

    @Override
    public void onGuanZhuSuccess(int type) {
        hideLoading();
        // The type is the value that was sent. 0 was a follow, so the icon switches on; 1 was an
        // unfollow.
        setGuanzhu(type == 0);
        ToastUtil.showCustomToast(type == 0 ? "关注成功" : "已取消关注");
    }

    /** Free (or already paid) sign-ups are done; otherwise the fee is paid from the sheet. */
    @Override
    public void onPayActivitySuccess(payActivityBean order, String type) {
        hideLoading();
        if (order == null) {
            return;
        }
        // Any status other than "1", including null, opens the pay sheet with the order's number
        // and price.
        if ("1".equals(order.getStatus())) {
            onPaid();
        } else {
            getInitView(order);
        }
    }

    /** FivePrester passes (type, message, code). */
    @Override
    public void onPayActivityfail(String type, String msg, int code) {
        hideLoading();
        // A message containing 已满 opens the result screen with type 1 instead of showing a toast.
        // Other failures, including a null message, go to the toast.
        if (msg != null && msg.contains("已满")) {
            startActivity(new Intent(this, EventDetailsSuccessActivity.class).putExtra("type", "1").putExtra("id", Activitype_id));
        } else {
            ToastUtil.showCustomToast(msg);
        }
    }

    /**
     * Shared end of every payment path. finish() keeps this screen off the back stack behind the
     * result screen.
     */
    private void onPaid() {
        ToastUtil.showCustomToast("报名成功");
        startActivity(new Intent(this, EventDetailsSuccessActivity.class).putExtra("type", "0").putExtra("id", Activitype_id));
        finish();
    }

    /** Pay sheet: WeChat, Alipay or balance for the sign-up order. */
    private void getInitView(payActivityBean order) {
        // A new sheet is built for each order and replaces the previous value of the field.
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.item_popuwins, null, false);
        TextView tv_money = contentView.findViewById(R.id.tv_money);
        TextView tv_type = contentView.findViewById(R.id.tv_type);
        ImageView iv_close = contentView.findViewById(R.id.iv_close);
        RelativeLayout rel_wecat = contentView.findViewById(R.id.rel_wecat);
        RelativeLayout rel_zfb = contentView.findViewById(R.id.rel_zfb);
        RelativeLayout rel_yl = contentView.findViewById(R.id.rel_yl);
        tv_money.setText("￥" + order.getPrice());
        tv_type.setText("活动报名费");
        iv_close.setOnClickListener(v -> bottomDialog.dismiss());
        rel_wecat.setOnClickListener(v -> {
            // WeChat is tried only when it is installed; otherwise the sheet stays open so another
            // method can be chosen.
            if (Utils.isWeixinAvilible(this)) {
                showLoading();
                OnePrester.getInstance().getPayWX(order.getOrdernum(), order.getPrice(), this);
                bottomDialog.dismiss();
            } else {
                ToastUtil.showMyToast("系统没有检测到您的微信账户");
            }
        });
        rel_zfb.setOnClickListener(v -> {
            showLoading();
            OnePrester.getInstance().getPayZFB(order.getOrdernum(), order.getPrice(), 0, this);
            bottomDialog.dismiss();
        });
        rel_yl.setOnClickListener(v -> {
            showLoading();
            OnePrester.getInstance().getPayYe(order.getOrdernum(), order.getPrice(), this);
            bottomDialog.dismiss();
        });
        bottomDialog.setContentView(contentView);
        // Layout params exist only after setContentView. They are cast to FrameLayout because a
        // dialog's content parent is one, and the width is set to the full screen.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        // Docks the sheet at the bottom of the window.
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
    }

    @Override
    public void onWXPaySuccess(PayBean data) {
        hideLoading();
        if (data != null) {
            // Fields are copied one to one from the server answer into a PayReq. The final outcome
            // comes later through onPicEvent.
            PayReq request = new PayReq();
            request.appId = data.getAppid();
            request.partnerId = data.getPartnerid();
            request.prepayId = data.getPrepayid();
            request.nonceStr = data.getNoncestr();
            request.timeStamp = data.getTimestamp();
            request.packageValue = data.getPackageX();
            request.sign = data.getSign();
            // sendReq returning false means the request did not reach WeChat, so failure is shown
            // at once.
            if (!api.sendReq(request)) {
                ToastUtil.showCustomToast("支付失败");
            }
        }
    }

    @Override
    public void onZFBPaySuccess(String orderInfo) {
        hideLoading();
        if (orderInfo != null) {
            // payV2 blocks, so it runs on a new thread. The result map returns to the main thread
            // through mHandler as SDK_PAY_FLAG.
            new Thread(() -> {
                Map<String, String> result = new PayTask(EventDetailsActivity.this).payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }).start();
        }
    }

    @Override
    public void onYePaySuccess(String message) {
        hideLoading();
        // Balance payment has no SDK step; its success callback ends the sign-up directly.
        onPaid();
    }

    @Override
    public void onPrepaidMembersSuccess(PrepaidMembersBean data) {
    }

    @Override
    public void onPayMembersSuccess(PayMembersBean data) {
    }

    /** WeChat pay result from WXPayEntryActivity: "1" paid, "2" not paid. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPicEvent(WXPayEntryActivity.OrderweixinEvent event) {
        // Values other than "1" and "2" are ignored.
        if ("1".equals(event.bool)) {
            onPaid();
        } else if ("2".equals(event.bool)) {
            ToastUtil.showCustomToast("支付失败");
            getData();
        }
    }

    /** Saves the event's video (VIVPMenuPop4) under /DCIM/Camera and announces it to the media scanner. */
    public void takeVideo(String item) {
        // The name is what follows the last slash, so ".../a/clip.mp4" gives clip.mp4. A name
        // without a dot becomes the current milliseconds plus ".mp4".
        String name = item.substring(item.lastIndexOf('/') + 1);
        if (!name.contains(".")) {
            name = System.currentTimeMillis() + ".mp4";
        }
        final String fileName = name;
        // When a file of that name already exists under /DCIM/Camera/, the download is skipped.
        if (new FileUtilsed().isFileExist(fileName, "/DCIM/Camera/")) {
            ToastUtil.showCustomToast("视频已下载");
            return;
        }
        // The download runs off the main thread, and its toasts are posted back to it.
        new Thread(() -> {
            // A return of 0 counts as success; any other value shows failure.
            if (new HttpDownloader().downloadFiles(item, "/DCIM/Camera/", fileName) == 0) {
                File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera", fileName);
                // The scan broadcast makes the saved video show up in gallery apps.
                sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE").setData(Uri.fromFile(file)));
                runOnUiThread(() -> ToastUtil.showCustomToast("下载完成"));
            } else {
                runOnUiThread(() -> ToastUtil.showCustomToast("下载失败"));
            }
        }).start();
    }

    @Override
    public void onError(int code, String message) {
        // Overrides the base handler. Only the two dialogs this screen opens are hidden, and the
        // message goes through ToastUtil.
        hideLoading();
        hideLoading1();
        ToastUtil.showCustomToast(message);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any playing video when the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super, matching the register call in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private static boolean isFree(String price) {
        // Empty, null or 免费 count as free, and so do numbers at or below 0, such as "-1". Text
        // that does not parse, such as "abc", is not free.
        if (TextUtils.isEmpty(price) || price.equals("免费")) {
            return true;
        }
        try {
            return Double.parseDouble(price) <= 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    /** Avatars of those who signed up. */
    private class AvatarAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Counts the shared signed list, so calling notifyDataSetChanged after refilling it is
            // enough.
            return signed.size();
        }

        @Override
        public Object getItem(int position) {
            return signed.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are inflated once and reused through convertView. Each call rebinds the avatar
            // and nickname.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_event_signup, parent, false);
            }
            EventDetailsBean.AlreadylstBean item = signed.get(position);
            GlideUtils.setImageCircle(item.getAvatar(), convertView.findViewById(R.id.iv_avatar));
            ((TextView) convertView.findViewById(R.id.tv_nickname)).setText(item.getNickname());
            return convertView;
        }
    }
}
