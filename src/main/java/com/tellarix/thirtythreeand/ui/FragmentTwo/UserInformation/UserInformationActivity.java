/*
 * Displays one user's profile, chosen by the "Id" intent extra, and offers follow, block, report,
 * chat and QR-card sharing on it. initView reads the ids, fills fixed code-to-label tables and
 * requests the friend-purpose list. onResume requests the profile detail every time the screen
 * resumes, and GetDataDetailSuccess stores it in bean and fills the views. bean stays null until
 * that first response, so the click cases that read it do nothing until then. The friend-purpose
 * text is built by whichever of the two responses arrives last, and presenter results return
 * through the viewer callbacks, which share one onError.
 */
package com.tellarix.thirtythreeand.ui.FragmentTwo.UserInformation;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellarix.thirtythreeand.CmApplication;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.base.CmActivityManager;
import com.tellarix.thirtythreeand.common.LoadingDialog3;
import com.tellarix.thirtythreeand.common.LoadingDialog5;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.bean.MudiBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.presenter.QuertPresenter;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.viewer.MudiListViewer;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyFansList.MyFansListBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyFansList.presenter.MyFansListPresenter;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyFansList.viewer.IMyFansListViewer;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyVIP.MyVIPActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation.bean.MyDetailBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.UserQuestionnaire.bean.EditBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.UserQuestionnaire.bean.GetDataBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.UserQuestionnaire.presenter.QuestPresenter;
import com.tellarix.thirtythreeand.ui.FragmentOne.UserQuestionnaire.viewer.GetDataViewer;
import com.tellarix.thirtythreeand.ui.FragmentThree.PersonalChatRoom.PersonalChatRoomActivity;
import com.tellarix.thirtythreeand.ui.FragmentThree.PersonalChatRoom.PersonalChatRoomActivityed;
import com.tellarix.thirtythreeand.ui.FragmentThree.pdlt.IPdltViewer;
import com.tellarix.thirtythreeand.ui.FragmentThree.pdlt.PdltPrester;
import com.tellarix.thirtythreeand.ui.FragmentTwo.CircleFriends.CircleFriendsListActivity;
import com.tellarix.thirtythreeand.ui.FragmentTwo.FineSearch.FineSearchBean;
import com.tellarix.thirtythreeand.ui.FragmentTwo.ToReport.ToReportActivity;
import com.tellarix.thirtythreeand.ui.FragmentTwo.TwoPrester;
import com.tellarix.thirtythreeand.ui.login.RealAuthenticationActivity;
import com.tellarix.thirtythreeand.utils.GlideUtils;
import com.tellarix.thirtythreeand.utils.PicScan.PicScanActivitys;
import com.tellarix.thirtythreeand.utils.SpUtils;
import com.tellarix.thirtythreeand.utils.ToastUtil;
import com.tellarix.thirtythreeand.utils.Utils;
import com.tellarix.thirtythreeand.widget.Banner;
import com.tellarix.thirtythreeand.widget.ConfirmPopup;
import com.tellarix.thirtythreeand.widget.DelRaplancePopup;
import com.tellarix.thirtythreeand.widget.EWMPopup;
import com.tellarix.thirtythreeand.widget.GlideImageLoader;
import com.tellarix.thirtythreeand.widget.NoScrollGridView;
import com.tellarix.thirtythreeand.widget.ShapedImageView;
import com.tellarix.thirtythreeand.widget.flowlayout.FlowLayout;
import com.tellarix.thirtythreeand.widget.flowlayout.TagAdapter;
import com.tellarix.thirtythreeand.widget.flowlayout.TagFlowLayout;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMUserInfo;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the callback target for several presenters at once: each viewer interface is one
 * presenter's result channel, and onError is shared by all of them, so any failed request hides
 * the loading indicator and toasts the message.
 */
public class UserInformationActivity extends BaseActivity implements GetDataViewer, IUserInformationViewer, DelRaplancePopup.OnComfirmListener, IMyFansListViewer, IPdltViewer, MudiListViewer {


    /**
     * tv_back and tv_btn sit in the relname title bar; tv_back4 and tv_btn4 repeat them in
     * relname4, and the scroll listener shows only one of the two bars at a time.
     */
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_btn)
    TextView tv_btn;
    @BindView(R.id.tv_back4)
    TextView tvBack4;
    @BindView(R.id.tv_btn4)
    TextView tvBtn4;
    /**
     * relname is visible while the banner is on screen; relname4 takes over once the scroll passes
     * the banner's bottom edge.
     */
    @BindView(R.id.relname)
    RelativeLayout relname;
    @BindView(R.id.relname4)
    RelativeLayout relname4;
    /**
     * ll_buyvip replaces ll_two when the viewer has no VIP flag and is looking at someone else's
     * profile; onResume sets both visibilities on every resume.
     */
    @BindView(R.id.ll_buyvip)
    LinearLayout ll_buyvip;
    @BindView(R.id.line12)
    LinearLayout line12;
    @BindView(R.id.ll_two)
    LinearLayout ll_two;

    @BindView(R.id.tv_tec)
    TextView tv_tec;
    @BindView(R.id.tv_job)
    TextView tv_job;
    @BindView(R.id.tv_shenggao)
    TextView tv_shenggao;
    @BindView(R.id.tv_tixing)
    TextView tv_tixing;
    @BindView(R.id.tv_shouru)
    TextView tv_shouru;
    @BindView(R.id.tv_xueli)
    TextView tv_xueli;
    @BindView(R.id.tv_hunying)
    TextView tv_hunying;
    /**
     * Kept INVISIBLE by GetDataDetailSuccess, so it still takes up layout space even though it
     * also receives the position name.
     */
    @BindView(R.id.tv_juli)
    TextView tv_juli;
    /**
     * Despite its id, GetDataDetailSuccess writes the city into this view, the same text as
     * tv_city.
     */
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_qianming)
    TextView tv_qianming;

    /**
     * Grid of the profile's moments photos, driven by XiaoAdapter; it is hidden together with
     * tv_lookall when the detail's isblack is "1".
     */
    @BindView(R.id.sgv_image)
    NoScrollGridView sgv_image;

    @BindView(R.id.rel_banner)
    RelativeLayout relBanner;

    /**
     * Banner of the profile photos; setBanner sizes it to a square of screen width and hands it
     * the shared banners list.
     */
    @BindView(R.id.home_banner)
    Banner homeBanner;
    @BindView(R.id.scrollable)
    ScrollView scrollable;
    @BindView(R.id.iv_image)
    ShapedImageView iv_image;
    @BindView(R.id.tv_country)
    TextView tvCountry;
    @BindView(R.id.tv_friendsex)
    TextView tvFriendsex;
    @BindView(R.id.tv_nianling)
    TextView tvNianling;
    @BindView(R.id.tv_voice_price)
    TextView tvVoicePrice;
    @BindView(R.id.tv_video_price)
    TextView tvVideoPrice;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_withsmoke)
    TextView tvWithsmoke;
    @BindView(R.id.tv_vip)
    TextView tv_vip;
    /**
     * Shown only when the detail's is_rz equals "1", hidden otherwise.
     */
    @BindView(R.id.tv_shiming)
    ImageView tv_shiming;
    @BindView(R.id.tv_yhchild)
    TextView tvYhchild;
    @BindView(R.id.tv_qe)
    TextView tv_qe;
    /**
     * tv_btn1 unfollows, tv_btn2 asks the server whether chat may start, and tv_btn3 sends an
     * isLike request of type 0 and also removes the user from the chat SDK blacklist.
     */
    @BindView(R.id.tv_btn1)
    TextView tv_btn1;
    @BindView(R.id.tv_btn2)
    TextView tv_btn2;
    @BindView(R.id.tv_btn3)
    TextView tv_btn3;

    /**
     * Id of the logged-in viewer from CmApplication; compared with Id to tell whether the profile
     * shown is the viewer's own.
     */
    private String uid;
    @BindView(R.id.tv_xdns)
    TextView tv_xdns;
    @BindView(R.id.tv_aihao)
    TextView tv_aihao;
    @BindView(R.id.tv_t_id)
    TextView tv_t_id;
    @BindView(R.id.tv_yxzt)
    TextView tv_yxzt;
    @BindView(R.id.tv_hangye)
    TextView tv_hangye;
    @BindView(R.id.tv_xingzuo)
    TextView tvXingzuo;
    @BindView(R.id.tv_dog)
    TextView tv_dog;
    @BindView(R.id.tv_haizi)
    TextView tv_haizi;
    @BindView(R.id.tv_zhufang)
    TextView tv_zhufang;
    @BindView(R.id.tv_cxjt)
    TextView tv_cxjt;
    @BindView(R.id.tv_xyqk)
    TextView tv_xyqk;
    @BindView(R.id.tv_hjqk)
    TextView tv_hjqk;
    @BindView(R.id.tv_minzhu)
    TextView tv_minzhu;
    @BindView(R.id.tv_jymd)
    TextView tv_jymd;
    @BindView(R.id.tv_yaohaizi)
    TextView tv_yaohaizi;
    @BindView(R.id.tv_yuyan)
    TextView tv_yuyan;
    @BindView(R.id.tv_lookall)
    TextView tv_lookall;

    private String renzheng;
    /**
     * Set in initView and used by the tag adapters to inflate each tag, so initView must run
     * before any detail response is drawn.
     */
    private LayoutInflater mInflater;
    /**
     * Cleared in onResume and refilled from the detail photos; setBanner passes this same list
     * object to the banner, so the clear on resume stops photos piling up across reloads.
     */
    private List<String> banners = new ArrayList<>();
    List<String> images = new ArrayList<>();
    @BindView(R.id.aihao_flowlayout)
    TagFlowLayout aihaoflowlayout;
    @BindView(R.id.xingge_flowlayout)
    TagFlowLayout xinggeflowlayout;

    /**
     * Lookup tables of cate_id to display name used to turn the detail's numeric codes into text:
     * notifylist4 body type, notifylist5 language, notifylist6 marital status and notifylist8
     * yearly income are filled in initView, and notifylist2 holds the friend purposes from
     * MudiListSuccess.
     */
    List<FineSearchBean> notifylist1 = new ArrayList<>();
    List<FineSearchBean> notifylist2 = new ArrayList<>();
    List<FineSearchBean> notifylist3 = new ArrayList<>();
    List<FineSearchBean> notifylist4 = new ArrayList<>();
    List<FineSearchBean> notifylist5 = new ArrayList<>();
    List<FineSearchBean> notifylist6 = new ArrayList<>();
    List<FineSearchBean> notifylist7 = new ArrayList<>();
    List<FineSearchBean> notifylist8 = new ArrayList<>();
    /**
     * Profile user id taken from the "Id" extra; onResume calls Id.equals, so the extra has to be
     * present.
     */
    private String Id;
    /**
     * Passed through unchanged to CircleFriendsListActivity as its "zhuye" extra.
     */
    private String zhuye;
    /**
     * Viewer's VIP flag from SpUtils key "user_vip", defaulting to "0"; refreshed in onResume and
     * in Success.
     */
    private String isVIP;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Reads the viewer and profile ids, adapts the screen for the viewer's own profile, fires the
     * purpose-list request, builds the lookup tables, sizes the banner and installs the scroll and
     * long-press listeners.
     */
    @Override
    public void initView() {
        setStatusBar(R.color.e6f6f6f8, true);
        mInflater = LayoutInflater.from(this);
        uid = CmApplication.getInstance().getUid();
        Id = getIntent().getStringExtra("Id");
        zhuye = getIntent().getStringExtra("zhuye");
        // Viewing one's own profile: the menu button becomes INVISIBLE, so the title layout keeps
        // its space, and line12 is removed entirely with GONE.
        if (uid.equals(Id)) {
            tv_btn.setVisibility(View.INVISIBLE);
            line12.setVisibility(View.GONE);
        }
        // Only MudiListSuccess fills notifylist2, and it does so asynchronously. The
        // friend-purpose text in GetDataDetailSuccess is built from that list. If the detail
        // response arrives first, MudiListSuccess builds tv_jymd again once the list is filled.
        QuertPresenter.getInstance().MudiList(UserInformationActivity.this);
        // Each table is matched by comparing getCate_id() as a string with a code in the detail;
        // for example a fat value of "3" matches cate_id 3, so tv_tixing shows 匀称. The first entry
        // of each list uses the four-argument constructor.
        notifylist4.add(new FineSearchBean(1, "瘦", 1, 1));
        notifylist4.add(new FineSearchBean(2, "健美", 2));
        notifylist4.add(new FineSearchBean(3, "匀称", 3));
        notifylist4.add(new FineSearchBean(4, "微胖", 4));
        notifylist4.add(new FineSearchBean(5, "特别胖", 5));

        // Language codes 1 to 6, read through bean.getLanguage(); a value of "3" shows 法语.
        notifylist5.add(new FineSearchBean(1, "不限", 0, 1));
        notifylist5.add(new FineSearchBean(2, "英语", 0));
        notifylist5.add(new FineSearchBean(3, "法语", 0));
        notifylist5.add(new FineSearchBean(4, "日语", 0));
        notifylist5.add(new FineSearchBean(5, "韩语", 0));
        notifylist5.add(new FineSearchBean(6, "其他", 0));

        // Marital status codes 1 to 6, read through bean.getIsmarry(); a value of "4" shows 离婚.
        notifylist6.add(new FineSearchBean(1, "单身", 0, 1));
        notifylist6.add(new FineSearchBean(2, "已婚", 0));
        notifylist6.add(new FineSearchBean(3, "同居", 0));
        notifylist6.add(new FineSearchBean(4, "离婚", 0));
        notifylist6.add(new FineSearchBean(5, "分居", 0));
        notifylist6.add(new FineSearchBean(6, "丧偶", 0));

        // Yearly income bands keyed 1 to 5, read through bean.getYearmoney(); a value of "2" shows
        // 10-30万.
        notifylist8.add(new FineSearchBean(1, "少于10万", 0, 1));
        notifylist8.add(new FineSearchBean(2, "10-30万", 0));
        notifylist8.add(new FineSearchBean(3, "30-50万", 0));
        notifylist8.add(new FineSearchBean(4, "50-100万", 0));
        notifylist8.add(new FineSearchBean(5, "100万以上", 0));


        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int screenWidth = wm.getDefaultDisplay().getWidth();
        int screenHeigh = wm.getDefaultDisplay().getHeight();
        // The cast requires relBanner's parent to be a LinearLayout; any other parent type would
        // throw ClassCastException here.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) relBanner.getLayoutParams();
        // 轮播区域设为屏幕宽度的正方形
        linearParams.width = screenWidth;
        linearParams.height = screenWidth;
        relBanner.setLayoutParams(linearParams);

        //监听
        scrollable.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oX, int oY) {
                // The two bars are exclusive: with the banner bottom at 1080 px, scrollY 1081
                // shows relname4 and hides relname, while scrollY 1080 keeps relname visible.
                if (scrollY > relBanner.getBottom())      //滑过幕布,显示toolbar
                {
                    relname.setVisibility(View.INVISIBLE);
                    relname4.setVisibility(View.VISIBLE);
                } else {
                    relname.setVisibility(View.VISIBLE);
                    relname4.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Long-press on the id text copies it, trimmed, to the system clipboard and confirms with
        // a toast.
        tv_t_id.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ClipboardManager clip = (ClipboardManager) getSystemService(getApplicationContext().CLIPBOARD_SERVICE); // 获取系统剪贴板
                clip.setText(tv_t_id.getText().toString().trim());// 复制
                ToastUtil.showCustomToast("复制ID成功");
                // Returning false leaves the long click unconsumed, so the view's other long-click
                // handling can still run after the copy.
                return false;
            }
        });
    }


    /**
     * Reloads the profile on every resume, so changes made on screens opened from here show once
     * the user comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Window window = getWindow();
        window.setNavigationBarColor(Color.WHITE);
        // Emptied before the new request so that GetDataDetailSuccess appends only the fresh
        // photos.
        banners.clear();
        // The loading indicator is closed by GetDataDetailSuccess on success or by onError on
        // failure.
        showLoading();
        QuestPresenter.getInstance().GetDataDetail(Id, UserInformationActivity.this);
        isVIP = SpUtils.getString("user_vip", "0");
        // Buy-VIP prompt case: only when the stored flag is "0" and the profile is not the
        // viewer's own; for example user_vip "0" with a different Id shows ll_buyvip and hides
        // ll_two.
        if (isVIP.equals("0") && !Id.equals(uid)) {
            ll_two.setVisibility(View.GONE);
            ll_buyvip.setVisibility(View.VISIBLE);
        } else {
            ll_two.setVisibility(View.VISIBLE);
            ll_buyvip.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_userinformation;
    }

    /**
     * Single click handler for all bound buttons, dispatched on the clicked view's id.
     */
    @OnClick({R.id.tv_back, R.id.tv_back4, R.id.tv_btn4, R.id.tv_btn, R.id.tv_btn1, R.id.tv_btn2, R.id.tv_btn3, R.id.tv_lookall, R.id.iv_image, R.id.ll_buyvip})
    public void onViewClicked(View view) {
        Intent i1;
        switch (view.getId()) {
            case R.id.tv_btn:
            case R.id.tv_btn4:
                // bean is null until the first detail response, and the popup needs its block
                // state from getYjlh(), so the tap is ignored before then.
                if (bean == null) break;
                DelRaplancePopup menuPopup1 = new DelRaplancePopup(UserInformationActivity.this, 1, "0", "", bean.getYjlh(), 2, 0);
                menuPopup1.setOnComfirmListener(this);
                // Adds a dimmed full-screen view over the content root behind the popup; tapping
                // it hides the popup and removes itself, and onComfirm also removes it when a
                // choice is made.
                overlayView = new View(this);
                overlayView.setBackgroundColor(Color.argb(80, 0, 0, 0)); // 设置灰色透明背景
                overlayView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                ((ViewGroup) findViewById(android.R.id.content)).addView(overlayView);
                // The lambda reads the overlayView field rather than a local, so it always acts on
                // the most recently added overlay.
                overlayView.setOnClickListener(v -> {
                    if (overlayView != null && overlayView.getParent() != null) {
                        menuPopup1.hidePopup();
                        ((ViewGroup) overlayView.getParent()).removeView(overlayView);
                    }
                });
                // The choice made in this popup arrives in onComfirm through the listener set
                // above.
                menuPopup1.show(tv_btn);
                break;
            case R.id.tv_btn1:
                // The loading indicator is closed by onQXGuanZhuSuccess or onError.
                showLoading();
                MyFansListPresenter.getInstance().QXGuanZhu(Id, UserInformationActivity.this);
                break;
            case R.id.tv_btn2:
                if (bean == null) break;
                // Asks the server about chatting with the profile user; the answer arrives as a
                // code in Success(String).
                PdltPrester.getInstance().Pdlt(bean.getUid(), UserInformationActivity.this);
                break;
            case R.id.tv_btn3:
                showLoading();
                // Type 0 is the same request the unblock path in onComfirm sends; its result
                // arrives in onGetisLikeSuccess.
                TwoPrester.getInstance().isLike(uid, Id, 0, UserInformationActivity.this);
                //将某人移出黑名单
                EMClient.getInstance().contactManager().asyncRemoveUserFromBlackList(Id, new EMCallBack() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(int i, String s) {

                    }
                });
                break;
            case R.id.tv_lookall:

                i1 = new Intent(UserInformationActivity.this, CircleFriendsListActivity.class);
                // "" + Id turns a null Id into the text "null" rather than passing null.
                i1.putExtra("Id", "" + Id);
                i1.putExtra("type", "1");
                i1.putExtra("zhuye", zhuye);
                startActivity(i1);

                break;
            case R.id.tv_back:
            case R.id.tv_back4:
                finish();
                break;
            case R.id.ll_buyvip:
                // Popup style 9; confirming opens MyVIPActivity with type "0".
                ConfirmPopup menuPopup2 = new ConfirmPopup(UserInformationActivity.this, 9, "");
                menuPopup2.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                    @Override
                    public void onConfirm() {
                        Intent i1 = new Intent(UserInformationActivity.this, MyVIPActivity.class);
                        i1.putExtra("type", "0");
                        startActivity(i1);
                    }
                });
                menuPopup2.show(ll_buyvip);
                break;
            case R.id.iv_image:
                if (bean == null) break;
                // The viewer receives a one-element list holding just the avatar URL; ArrayList is
                // Serializable, which the extra requires.
                List<String> img = new ArrayList<>();
                img.add(bean.getAvatar());
                Intent i = new Intent(UserInformationActivity.this, PicScanActivitys.class);
                i.putExtra("type", 0);
                i.putExtra("img_urls", (Serializable) img);
                i.putExtra("account_id", bean.getCard());
                startActivity(i);
                break;
        }
    }


    /**
     * Latest profile detail; assigned only in GetDataDetailSuccess and null before the first
     * response. onComfirm reads it without a check because its popup can only open once bean is
     * set.
     */
    private EditBean bean;
    /**
     * The dim overlay added for the menu popup, kept in a field so both the overlay's tap handler
     * and onComfirm can remove it.
     */
    private View overlayView;

    /**
     * Handles the menu popup choice: t 1 toggles blocking, t 2 opens reporting and t 0 shows the
     * shareable QR card. The overlay is removed first in every case.
     */
    @Override
    public void onComfirm(int t, String id) {
        if (overlayView != null && overlayView.getParent() != null) {
            ((ViewGroup) overlayView.getParent()).removeView(overlayView);
        }
        //如果是拉黑
        if (t == 1) {
            Log.i("Application", "onComfirm: 拉黑");
            // A yjlh of "1" means the user is already blocked, so this path unblocks with isLike
            // type 0 and SDK removal; otherwise it blocks with type 2 and SDK addition. Only the
            // blocking path shows the loading indicator, and onGetisLikeSuccess hides it either
            // way.
            if (bean.getYjlh().equals("1")) {
                TwoPrester.getInstance().isLike(uid, Id, 0, UserInformationActivity.this);//解除拉黑
                EMClient.getInstance().contactManager().asyncRemoveUserFromBlackList(Id, new EMCallBack() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(int i, String s) {

                    }
                });

            } else {

                showLoading();
                TwoPrester.getInstance().isLike(uid, Id, 2, UserInformationActivity.this);//拉黑
                //将某人拉入到黑名单
                EMClient.getInstance().contactManager().asyncAddUserToBlackList(Id, true, new EMCallBack() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(int i, String s) {

                    }
                });
            }
        } else if (t == 2) {
            Log.i("Application", "onComfirm: 举报");
            // "" + Id sends "null" when Id is null.
            ToReportActivity.startGoto(this, "" + Id);
        } else if (t == 0) {
            // Copies avatar, nickname and card from the detail into a MyDetailBean for the QR
            // popup; setIs_rz receives the profile uid.
            MyDetailBean beans = new MyDetailBean();
            beans.setAvatar(bean.getAvatar());
            beans.setNickname(bean.getNickname());
            beans.setCard(bean.getCard());
            beans.setIs_rz(bean.getUid());
            EWMPopup menuPopup1 = new EWMPopup(this, 4, "", beans, "", "");

            menuPopup1.setOnComfirmListener(new EWMPopup.OnPopupListener() {
                @Override
                public void onConfirm(LinearLayout view) {
                    //不能少，构建绘图缓存
                    view.setDrawingCacheEnabled(true);
                    view.buildDrawingCache();
                    // getDrawingCache can return null, for example for a view with no size;
                    // saveImageToGallery then throws a NullPointerException inside its try block
                    // and shows the failure toast.
                    Bitmap bitmap = view.getDrawingCache();

                    //保存到相册
                    saveImageToGallery(UserInformationActivity.this, bitmap);

                    //用完后销毁缓存
                    view.destroyDrawingCache();

                    // saveImageToGallery shows the result toast itself, because it catches its
                    // own exceptions.
                }
            });
            menuPopup1.show(tv_back);
        }
    }


    /**
     * Writes the bitmap as a quality-100 JPEG named by the current time in milliseconds into the
     * public Pictures directory. The directory is created if missing. Two saves in the same
     * millisecond write to the same file name. A write error shows a failure toast and skips the
     * media-scan broadcast; otherwise the broadcast is sent so the file can appear in the gallery
     * and a success toast is shown.
     */
    public static void saveImageToGallery(android.content.Context context, Bitmap bmp) {

        // 首先保存图片

        File appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile();
        // An empty child name resolves to the parent path itself, so files points at the Pictures
        // directory.
        File files = new File(appDir, "");
        if (!files.exists()) {
            // The mkdirs result is not checked; if the directory still does not exist, opening the
            // stream throws and the method takes the failure path.
            files.mkdirs();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(files, fileName);
        FileOutputStream fos = null;
        // compress returns false when encoding fails, so saved reflects both exceptions and a
        // failed encode.
        boolean saved = false;
        try {
            fos = new FileOutputStream(file);
            saved = bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (Exception e) {
            saved = false;
            e.printStackTrace();
        } finally {
            // Closing happens in finally so the stream is released on both outcomes; a close error
            // is only printed and leaves saved unchanged.
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        if (!saved) {
            ToastUtil.showCustomToast("图片保存失败");
            return;
        }
        // 通知媒体库扫描新图片
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
        ToastUtil.showCustomToast("图片保存成功！");
    }

    /**
     * Per-cell view cache for XiaoAdapter, stored with setTag so recycled cells skip the
     * findViewById lookups.
     */
    public class CommentHolder {
        ShapedImageView iv_image;
        RelativeLayout rel_banner, rl_allitem;
    }

    /**
     * Grid adapter over a list of image URLs; each cell is a square image that loads the URL at
     * its position.
     */
    public class XiaoAdapter extends BaseAdapter {

        int type = 0;
        List<String> notifylist;

        public XiaoAdapter(List<String> comList, int type) {
            this.notifylist = comList;
            this.type = type;
        }

        /**
         * The list must be non-null because both branches call size(); GetDataDetailSuccess only
         * creates the adapter when getPyq_photo() is not null.
         */
        @Override
        public int getCount() {
            if (notifylist != null)
                return notifylist.size();
            return notifylist.size();
        }

        @Override
        public Object getItem(int position) {
            return notifylist.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Inflates and sizes a cell only when no recycled view is passed in; recycled cells keep
         * their size and only get the new image.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CommentHolder holder = null;

            if (convertView == null) {
                holder = new CommentHolder();
                convertView = LayoutInflater.from(UserInformationActivity.this).inflate(R.layout.item_grid_image, parent, false);
                holder.rl_allitem = convertView.findViewById(R.id.rl_allitem);
                holder.iv_image = convertView.findViewById(R.id.iv_image);
                holder.rel_banner = convertView.findViewById(R.id.rel_banner);
                WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                int screenWidth = wm.getDefaultDisplay().getWidth();
                int screenHeigh = wm.getDefaultDisplay().getHeight();
                // Cell side is a quarter of the screen width minus 48 dp; with a 1080 px screen
                // and dpToPx(48) giving 144, each cell is (1080 − 144) / 4 = 234 px square. The
                // cast requires rel_banner's parent to be a RelativeLayout.
                RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) holder.rel_banner.getLayoutParams();
                // 每行四张图，扣除48dp边距后平分屏幕宽度
                linearParams.width = (screenWidth - Utils.dpToPx(48)) / 4;
                linearParams.height = (screenWidth - Utils.dpToPx(48)) / 4;
                holder.rel_banner.setLayoutParams(linearParams);
                convertView.setTag(holder);

            } else {
                holder = (CommentHolder) convertView.getTag();
            }
            // Loads the URL at this position into the cached image view each time, which
            // overwrites the old image on a recycled cell.
            GlideUtils.setImageFillet(0, notifylist.get(position), holder.iv_image);
            // A fresh empty listener is set on every bind, so tapping a cell does nothing.
            holder.rl_allitem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            return convertView;
        }
    }

    /**
     * Configures and starts the photo banner; it is called once for each detail response that has
     * a photo list, and each call re-applies the settings to the shared banners list.
     */
    private void setBanner() {
        // Height is the screen width in pixels, making the banner a square that matches the size
        // initView gives relBanner.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDisplayMetrics().widthPixels);
        homeBanner.setLayoutParams(lp);
        // 设置banner样式
        homeBanner.setBannerStyle(2);
        // 设置图片加载器
        homeBanner.setImageLoader(new GlideImageLoader());
        // 设置图片集合
        homeBanner.setImages(banners);
        // 设置banner动画效果
        homeBanner.setBannerAnimation(Transformer.Default);
        // 设置自动轮播
        homeBanner.isAutoPlay(true);
        // 设置轮播时间
        homeBanner.setDelayTime(3000);
        // 设置指示器位置（当banner模式中有指示器时）
        homeBanner.setIndicatorGravity(6);
        //设置点击事件，下标是从0开始
        homeBanner.setOnBannerListener(new OnBannerListener() {
            // Page taps are accepted but do nothing.
            @Override
            public void OnBannerClick(int i) {
            }
        });
        homeBanner.start();

    }

    /**
     * The GetDataViewer list callbacks and the fans-list record callback have no work on this
     * screen; only GetDataDetailSuccess and onError matter here.
     */
    @Override
    public void GetDataSuccess(List<GetDataBean> entityList, int type) {

    }

    @Override
    public void GetDataSuccess3(List<GetDataBean> entityList) {

    }

    @Override
    public void GetDataSuccess4(List<GetDataBean> entityList) {

    }

    @Override
    public void onRecordListSuccess(MyFansListBean entityList) {

    }

    /**
     * Stores the detail in bean and fills the screen from it. When the entity is null only the
     * loading indicator is hidden and the views keep their old text. Questionnaire fields are
     * shown only when getWjdc_iswc() is "2"; any other value fills them with "N/A".
     */
    @Override
    public void GetDataDetailSuccess(EditBean entity) {
        hideLoading();
        bean = entity;
        if (bean != null) {
            // Caches uid, nickname, avatar and card in the application's user cache, the same save
            // Success does before opening chat.
            CmApplication.getInstance().mUserCacheManager.save(bean.getUid(), bean.getNickname(), bean.getAvatar(), bean.getCard());

            if (bean.getPyq_photo() != null) {
                sgv_image.setAdapter(new XiaoAdapter(bean.getPyq_photo(), 0));
            }
            if (bean.getPhoto() != null) {
                // Appends to banners, which onResume emptied before this request, so the banner
                // shows only this response's photos.
                banners.addAll(bean.getPhoto());
                setBanner();
            }
            GlideUtils.setImageCircle(bean.getAvatar(), iv_image);
            tv_title.setText(bean.getNickname());
            tvNianling.setText(bean.getAge() + "岁");
            tvCountry.setText(bean.getCountry());
            tvVoicePrice.setText(bean.getVoice_price() + " 元/分钟");
            tvVideoPrice.setText(bean.getVideo_price() + " 元/分钟");
            tv_t_id.setText(bean.getCard());
            // A switch on a String throws NullPointerException when the value is null, so
            // getFriendsex() must be set; a code other than 1 to 3 leaves the text unchanged.
            switch (bean.getFriendsex()) {
                case "1":
                    tvFriendsex.setText("男");
                    break;
                case "2":
                    tvFriendsex.setText("女");
                    break;
                case "3":
                    tvFriendsex.setText("无所谓");
                    break;
            }
            switch (bean.getSex()) {
                case "1":
                    tv_sex.setText("男");
                    break;
                case "2":
                    tv_sex.setText("女");
                    break;
                case "3":
                    tv_sex.setText("其他");
                    break;
            }
            // getYhchild() and getWithsmoke() share one mapping: 1 想, 2 不想, 3 没要求, and any other
            // code leaves the text as it was.
            switch (bean.getYhchild()) {
                case "1":
                    tvYhchild.setText("想");
                    break;
                case "2":
                    tvYhchild.setText("不想");
                    break;
                case "3":
                    tvYhchild.setText("没要求");
                    break;
            }
            switch (bean.getWithsmoke()) {
                case "1":
                    tvWithsmoke.setText("想");
                    break;
                case "2":
                    tvWithsmoke.setText("不想");
                    break;
                case "3":
                    tvWithsmoke.setText("没要求");
                    break;
            }
            // Each flag is visible only for "1"; these equals calls require the getters to return
            // non-null values.
            if (bean.getIs_hy().equals("1")) {  //会员
                tv_vip.setVisibility(View.VISIBLE);
            } else {
                tv_vip.setVisibility(View.GONE);
            }
            if (bean.getIs_rz().equals("1")) {
                tv_shiming.setVisibility(View.VISIBLE);
            } else {
                tv_shiming.setVisibility(View.GONE);
            }
            if (bean.getIs_qyyh_switch().equals("1")) {
                tv_qe.setVisibility(View.VISIBLE);
            } else {
                tv_qe.setVisibility(View.GONE);
            }
            tv_age.setText(bean.getCity());
            // A null position shows "无"; otherwise its name goes both here and into the hidden
            // tv_juli.
            tv_hangye.setText(bean.getPosition() == null ? "无" : bean.getPosition().getName());
            tv_juli.setVisibility(View.INVISIBLE);
            tv_address.setVisibility(View.INVISIBLE);
            tv_juli.setText(bean.getPosition() == null ? "无" : bean.getPosition().getName());
            tv_city.setText(bean.getCity());
            tvXingzuo.setText(bean.getXingzuo());
            tv_minzhu.setText(bean.getNation());
            tv_tec.setText(bean.getInteresting());
            tv_job.setText(bean.getWorkspace() == null ? "无" : bean.getWorkspace().getName());
            tv_aihao.setText(bean.getOthersay());

            // Only a value of "2" shows the questionnaire answers; the else branch puts "N/A" into
            // every answer field and tag list.
            if (bean.getWjdc_iswc().equals("2")) {
                tv_shenggao.setText(bean.getHeight() + "cm");
                if (bean.getFat() != null) {
                    // Linear scan of the lookup table; a code with no match leaves the earlier
                    // text in place, while a null code shows "无". A yearmoney of "5", for example,
                    // shows 100万以上.
                    for (int j = 0; j < notifylist4.size(); j++) {
                        if (bean.getFat().equals(notifylist4.get(j).getCate_id() + "")) {
                            tv_tixing.setText(notifylist4.get(j).getCate_name());
                        }
                    }
                } else {
                    tv_tixing.setText("无");
                }
                if (bean.getYearmoney() != null) {
                    for (int j = 0; j < notifylist8.size(); j++) {
                        if (bean.getYearmoney().equals(notifylist8.get(j).getCate_id() + "")) {
                            tv_shouru.setText(notifylist8.get(j).getCate_name());
                        }
                    }
                } else {
                    tv_shouru.setText("无");
                }

                tv_xueli.setText(bean.getEducation() == null ? "无" : bean.getEducation().getName());
                if (bean.getIsmarry() != null) {
                    for (int j = 0; j < notifylist6.size(); j++) {
                        if (bean.getIsmarry().equals(notifylist6.get(j).getCate_id() + "")) {
                            tv_hunying.setText(notifylist6.get(j).getCate_name());
                        }
                    }
                } else {
                    tv_hunying.setText("无");
                }
                // TextUtils.isEmpty treats both null and "" as empty, so either one shows "无".
                if (!TextUtils.isEmpty(bean.getZhufang())) {
                    tv_zhufang.setText(bean.getZhufang());
                } else {
                    tv_zhufang.setText("无");
                }
                if (!TextUtils.isEmpty(bean.getChuxing())) {
                    tv_cxjt.setText(bean.getChuxing());
                } else {
                    tv_cxjt.setText("无");
                }
                // Child codes 1 to 4 map to fixed texts; any other non-null code leaves the
                // earlier text in place.
                if (bean.getChild() != null) {
                    if (bean.getChild().equals("1")) {
                        tv_haizi.setText("我有孩子");
                    } else if (bean.getChild().equals("2")) {
                        tv_haizi.setText("我没有孩子");
                    } else if (bean.getChild().equals("3")) {
                        tv_haizi.setText("孩子11-18岁");
                    } else if (bean.getChild().equals("4")) {
                        tv_haizi.setText("孩子18岁以上");
                    }
                } else {
                    tv_haizi.setText("无");
                }
                // This mapping runs differently from yhchild: here 1 means 不想 and 2 means 想, with
                // 3 and 4 as 没有决定 and 不想说.
                if (bean.getWantachild() != null) {
                    if (bean.getWantachild().equals("1")) {
                        tv_yaohaizi.setText("不想");
                    } else if (bean.getWantachild().equals("2")) {
                        tv_yaohaizi.setText("想");
                    } else if (bean.getWantachild().equals("3")) {
                        tv_yaohaizi.setText("没有决定");
                    } else if (bean.getWantachild().equals("4")) {
                        tv_yaohaizi.setText("不想说");
                    }
                } else {
                    tv_yaohaizi.setText("无");
                }
                // Language code looked up in notifylist5; "1" shows 不限, "6" shows 其他.
                if (bean.getLanguage() != null) {
                    for (int j = 0; j < notifylist5.size(); j++) {
                        if (bean.getLanguage().equals(notifylist5.get(j).getCate_id() + "")) {
                            tv_yuyan.setText(notifylist5.get(j).getCate_name());
                        }
                    }
                } else {
                    tv_yuyan.setText("无");
                }
                if (!TextUtils.isEmpty(bean.getXiyan())) {
                    tv_xyqk.setText(bean.getXiyan());
                } else {
                    tv_xyqk.setText("无");
                }
                if (!TextUtils.isEmpty(bean.getHejiu())) {
                    tv_hjqk.setText(bean.getHejiu());
                } else {
                    tv_hjqk.setText("无");
                }
                // Pet codes 1 to 6 map to fixed texts; other non-null codes leave the earlier text
                // in place.
                if (bean.getIsanimal() != null) {
                    if (bean.getIsanimal().equals("1")) {
                        tv_dog.setText("没有宠物");
                    } else if (bean.getIsanimal().equals("2")) {
                        tv_dog.setText("猫");
                    } else if (bean.getIsanimal().equals("3")) {
                        tv_dog.setText("狗");
                    } else if (bean.getIsanimal().equals("4")) {
                        tv_dog.setText("猫+狗");
                    } else if (bean.getIsanimal().equals("5")) {
                        tv_dog.setText("鸟");
                    } else if (bean.getIsanimal().equals("6")) {
                        tv_dog.setText("其他");
                    }
                } else {
                    tv_dog.setText("无");
                }


                //拼凑标签
                List<EditBean.WorkspaceBean> label1 = bean.getLikes();
                // A null likes list gives an empty string list, so the layout shows no tags rather
                // than failing.
                List<String> lis1 = new ArrayList<>();
                if (label1 != null) {
                    for (int j = 0; j < label1.size(); j++) {
                        lis1.add(label1.get(j).getName());
                    }
                }
                // Returning true marks the tag tap as consumed; the listener only logs the
                // position.
                aihaoflowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        Log.i("Application", "onTagClick: " + position);
                        return true;
                    }
                });
                aihaoflowlayout.setAdapter(new TagAdapter<String>(lis1) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        // Inflated without attaching to the parent because TagFlowLayout adds the
                        // returned view itself.
                        TextView tv = (TextView) mInflater.inflate(R.layout.flowlayout_tv, aihaoflowlayout, false);
                        tv.setText(s);
                        return tv;
                    }
                });

                // Same tag construction as the likes list, using getMyself() for the second tag
                // layout.
                List<EditBean.WorkspaceBean> label2 = bean.getMyself();
                List<String> list2 = new ArrayList<>();
                if (label2 != null) {
                    for (int j = 0; j < label2.size(); j++) {
                        list2.add(label2.get(j).getName());
                    }
                }
                xinggeflowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        Log.i("Application", "onTagClick: " + position);
                        return true;
                    }
                });
                xinggeflowlayout.setAdapter(new TagAdapter<String>(list2) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextView tv = (TextView) mInflater.inflate(R.layout.flowlayout_tv, xinggeflowlayout, false);
                        tv.setText(s);
                        return tv;
                    }
                });

                // Uses whatever notifylist2 holds at this moment; if the purpose list has not
                // arrived, no ids match and tv_jymd is set to an empty string until
                // MudiListSuccess runs showFriendmd again.
                showFriendmd();
                tv_xdns.setText(bean.getOthersay());
                // A value of "1" hides the moments link and photo grid; any other value shows
                // both.
                if (bean.getIsblack().equals("1")) {  //1拉黑0正常
                    tv_lookall.setVisibility(View.GONE);
                    sgv_image.setVisibility(View.GONE);
                } else {
                    tv_lookall.setVisibility(View.VISIBLE);
                    sgv_image.setVisibility(View.VISIBLE);
                }
            } else {
                // Every questionnaire field gets "N/A"; since MudiListSuccess only rebuilds
                // tv_jymd for the "2" case, the "N/A" set below stays in place.
                tv_shenggao.setText("N/A");
                tv_tixing.setText("N/A");
                tv_shouru.setText("N/A");
                tv_xueli.setText("N/A");
                tv_hunying.setText("N/A");
                tv_zhufang.setText("N/A");
                tv_cxjt.setText("N/A");
                tv_haizi.setText("N/A");
                tv_yaohaizi.setText("N/A");
                tv_yuyan.setText("N/A");
                tv_xyqk.setText("N/A");
                tv_hjqk.setText("N/A");
                tv_dog.setText("N/A");
                // Both tag layouts get a single "N/A" tag instead of the profile's labels.
                List<String> lis1 = new ArrayList<>();
                lis1.add("N/A");
                aihaoflowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        Log.i("Application", "onTagClick: " + position);
                        return true;
                    }
                });
                aihaoflowlayout.setAdapter(new TagAdapter<String>(lis1) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextView tv = (TextView) mInflater.inflate(R.layout.flowlayout_tv, aihaoflowlayout, false);
                        tv.setText(s);
                        return tv;
                    }
                });

                List<EditBean.WorkspaceBean> label2 = bean.getMyself();
                List<String> list2 = new ArrayList<>();
                list2.add("N/A");
                xinggeflowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        Log.i("Application", "onTagClick: " + position);
                        return true;
                    }
                });
                xinggeflowlayout.setAdapter(new TagAdapter<String>(list2) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextView tv = (TextView) mInflater.inflate(R.layout.flowlayout_tv, xinggeflowlayout, false);
                        tv.setText(s);
                        return tv;
                    }
                });
                tv_jymd.setText("N/A");
                tv_xdns.setText(bean.getOthersay());
                if (bean.getIsblack().equals("1")) {  //1拉黑0正常
                    tv_lookall.setVisibility(View.GONE);
                    sgv_image.setVisibility(View.GONE);
                } else {
                    tv_lookall.setVisibility(View.VISIBLE);
                    sgv_image.setVisibility(View.VISIBLE);
                }
            }


        }

    }

    /**
     * Result of an isLike request; this screen sends type 0 (follow or unblock) and type 2
     * (block). It sets two flags on the application object, hides loading, and shows a dialog for
     * t 2, a toast for t 0 and a dialog for t 1.
     */
    @Override
    public void onGetisLikeSuccess(int t) {

        CmApplication.getInstance().asonggx = true;
        CmApplication.getInstance().asongts = true;
        hideLoading();
        if (t == 2) {
            LoadingDialog5 loadingDialog5 = new LoadingDialog5(UserInformationActivity.this, "您已经拉黑此人", this);
            loadingDialog5.show();
        } else if (t == 0) {
            ToastUtil.showCustomToast("已关注");
        } else if (t == 1) {
            LoadingDialog5 loadingDialog = new LoadingDialog5(UserInformationActivity.this, "取消关注", this);
            loadingDialog.show();
        }
    }

    /**
     * Handles the chat-permission code from Pdlt: "1" opens a chat screen, "2" offers VIP purchase
     * (popup 24, type "0"), "3" offers real-name verification (popup 25), and "4" and "5" both use
     * popup 26 leading to MyVIPActivity with type "1". Any other code does nothing.
     */
    @Override
    public void Success(String s) {
        // Both preference values are re-read from SpUtils on each result.
        isVIP = SpUtils.getString("user_vip", "0");
        renzheng = SpUtils.getString("renzheng", "0");
        if (s.equals("1")) {//跳转聊天
            // The result of finishActivitie() decides the chat screen. Only when it is not 1 does
            // this screen also build an EMUserInfo and save the cache entry; updateOwnInfo is
            // called only when the profile shown is the viewer's own.
            if (CmActivityManager.getInstance().finishActivitie() == 1) {
                // Both chat screens get chatType 1, the profile uid as conversation id and the
                // nickname as title.
                Intent intent = new Intent(this, PersonalChatRoomActivityed.class);
                intent.putExtra("chatType", 1);
                intent.putExtra("conversationId", bean.getUid());
                intent.putExtra("title", bean.getNickname());
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, PersonalChatRoomActivity.class);
                intent.putExtra("chatType", 1);
                intent.putExtra("conversationId", bean.getUid());
                intent.putExtra("title", bean.getNickname());
                startActivity(intent);
                EMUserInfo userInfo = new EMUserInfo();
                userInfo.setUserId(bean.getUid());
                userInfo.setNickName(bean.getNickname());
                userInfo.setAvatarUrl(bean.getAvatar());

                CmApplication.getInstance().mUserCacheManager.save(bean.getUid(), bean.getNickname(), bean.getAvatar(), bean.getCard());

                if (bean.getUid().equals(uid)) {
                    // Only the success callback does anything, and it just logs the returned
                    // value.
                    EMClient.getInstance().userInfoManager().updateOwnInfo(userInfo, new EMValueCallBack<String>() {
                        @Override
                        public void onSuccess(String value) {
                            // 设置用户属性成功
                            Log.d("Application", "设置用户属性" + value);
                        }

                        @Override
                        public void onError(int error, String errorMsg) {
                            // 设置用户属性失败
                        }
                    });
                }
            }
        } else if (s.equals("2")) {
            ConfirmPopup menuPopup2 = new ConfirmPopup(UserInformationActivity.this, 24, "");
            menuPopup2.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                @Override
                public void onConfirm() {
                    Intent i1 = new Intent(UserInformationActivity.this, MyVIPActivity.class);
                    i1.putExtra("type", "0");
                    startActivity(i1);
                }
            });
            menuPopup2.show(ll_buyvip);
        } else if (s.equals("3")) {
            ConfirmPopup menuPopup2 = new ConfirmPopup(UserInformationActivity.this, 25, "");
            menuPopup2.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                @Override
                public void onConfirm() {
                    Intent i1 = new Intent(UserInformationActivity.this, RealAuthenticationActivity.class);
                    i1.putExtra("type", "1");
                    startActivity(i1);
                }
            });
            menuPopup2.show(ll_buyvip);
        } else if (s.equals("4")) {
            ConfirmPopup menuPopup2 = new ConfirmPopup(UserInformationActivity.this, 26, "");
            menuPopup2.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                @Override
                public void onConfirm() {
                    Intent i1 = new Intent(UserInformationActivity.this, MyVIPActivity.class);
                    i1.putExtra("type", "1");
                    startActivity(i1);
                }
            });
            menuPopup2.show(ll_buyvip);
        } else if (s.equals("5")) {
            ConfirmPopup menuPopup2 = new ConfirmPopup(UserInformationActivity.this, 26, "");
            menuPopup2.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                @Override
                public void onConfirm() {
                    Intent i1 = new Intent(UserInformationActivity.this, MyVIPActivity.class);
                    i1.putExtra("type", "1");
                    startActivity(i1);
                }
            });
            menuPopup2.show(ll_buyvip);
        }
    }

    /**
     * Unfollow finished: hides loading, sets the application flag and shows a LoadingDialog3 with
     * the unfollow text; the profile is not requested again here.
     */
    @Override
    public void onQXGuanZhuSuccess() {
        hideLoading();//取消关注
        CmApplication.getInstance().asonggx = true;
        LoadingDialog3 loadingDialog3 = new LoadingDialog3(UserInformationActivity.this, "取消关注");
        loadingDialog3.show();
    }

    /**
     * Only sets the application flag; the list itself is not shown on this screen.
     */
    @Override
    public void onMyGuanZhuListSuccess(MyFansListBean entityList) {
        CmApplication.getInstance().asonggx = true;
    }

    /**
     * Shared failure path for every presenter, so it hides the loading indicator even when that
     * request never showed one.
     */
    @Override
    public void onError(int code, String message) {
        hideLoading();
        ToastUtil.showCustomToast(message);
    }

    /**
     * Builds the friend-purpose table with cate_id set to the 1-based position in the response, so
     * the server's order fixes the ids: the first entry gets id 1, the second id 2. Entries with a
     * non-empty isSelected use the four-argument constructor.
     */
    @Override
    public void MudiListSuccess(List<MudiBean> entityList) {
        for (int i = 0; i < entityList.size(); i++) {
            if (TextUtils.isEmpty(entityList.get(i).getIsSelected())) {
                notifylist2.add(new FineSearchBean(i + 1, entityList.get(i).getName(), 0));
            } else {
                notifylist2.add(new FineSearchBean(i + 1, entityList.get(i).getName(), 0, 1));
            }

        }
        // Rebuilds the purpose text only when the detail is already present and in the "2" case,
        // the same case in which GetDataDetailSuccess calls showFriendmd.
        if (bean != null && bean.getWjdc_iswc().equals("2")) {
            showFriendmd();
        }

    }

    /**
     * Turns the comma-separated purpose ids in bean.getFriendmd() into numbered lines; bean must
     * be non-null, which both callers check first.
     */
    private void showFriendmd() {
        if (bean.getFriendmd() != null && !TextUtils.isEmpty(bean.getFriendmd())) {
            String[] result = bean.getFriendmd().split(",");
            String sub = "";
            // The outer loop runs over the purpose table, so lines come out in table order, not in
            // the order of the ids, and each number is the table position j + 1. With purposes A,
            // B, C and friendmd "3,1" the text is "1.A" then "3.C"; a repeated id such as "1,1"
            // produces its line twice.
            for (int j = 0; j < notifylist2.size(); j++) {
                for (int k = 0; k < result.length; k++) {
                    if (result[k].equals(notifylist2.get(j).getCate_id() + "")) {
                        if (TextUtils.isEmpty(sub)) {
                            sub = j + 1 + "." + notifylist2.get(j).getCate_name() + "";
                        } else {
                            sub = sub + "\n" + (j + 1) + "." + notifylist2.get(j).getCate_name() + "";
                        }
                    }
                }
            }
            // If no id matches, sub stays empty and the view shows blank text rather than "无".
            tv_jymd.setText(sub);
        } else {
            tv_jymd.setText("无");
        }
    }
}
