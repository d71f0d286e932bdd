/*
 * Shows a swipeable stack of recommended user cards and routes the actions taken on them, plus a
 * chat-room entry and paid-ticket flow. Card lists arrive in two ways: OnePrester.getOnelist
 * answers in OneSuccess or onError, and onResume makes a direct OkHttp call. Both paths reorder
 * the list, copy it into ceardatas and Queuedataall, and rebuild the adapter through
 * intCardAdapter. Swipes and card buttons call presenters whose callbacks land back in this class,
 * and a short history in ceardata lets the back button rebuild the stack. An EventBus event of
 * type 301 starts a room lookup whose first result is joined through onJoinSuccess, which can lead
 * to the ticket popup, the payment dialog and a WeChat, Alipay or balance payment.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tellarix.thirtythreeand.CmApplication;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.base.BaseFragment;
import com.tellarix.thirtythreeand.common.DialogHint;
import com.tellarix.thirtythreeand.ui.FragmentFive.ChatRoomList.ChatRoomListBean;
import com.tellarix.thirtythreeand.ui.FragmentFive.ChatRoomList.IChatRoomListViewer;
import com.tellarix.thirtythreeand.ui.FragmentFive.ChatRoomList.menpiao.ICreateMpViewer;
import com.tellarix.thirtythreeand.ui.FragmentFive.ChatRoomList.menpiao.MpPrester;
import com.tellarix.thirtythreeand.ui.FragmentFive.CreateChatRoom.IjoinViewer;
import com.tellarix.thirtythreeand.ui.FragmentFive.FivePrester;
import com.tellarix.thirtythreeand.ui.FragmentFive.JoinBean;
import com.tellarix.thirtythreeand.ui.FragmentFive.JoinPrester;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyFansList.MyFansListBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyFansList.presenter.MyFansListPresenter;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyFansList.viewer.IMyFansListViewer;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyVIP.MyVIPActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation.PersonalInformationActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.PrepaidMembers.PayBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.PrepaidMembers.PayResult;
import com.tellarix.thirtythreeand.ui.FragmentOne.SearchList.SearchListActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.SetSearch.SetSearchActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.SetSearch.SetSearchBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.UserQuestionnaire.UserQuestionnaireActivity;
import com.tellarix.thirtythreeand.ui.FragmentThree.PersonalChatRoom.PersonalChatRoomActivity;
import com.tellarix.thirtythreeand.ui.FragmentThree.pdlt.IPdltViewer;
import com.tellarix.thirtythreeand.ui.FragmentThree.pdlt.PdltPrester;
import com.tellarix.thirtythreeand.ui.FragmentTwo.TwoPrester;
import com.tellarix.thirtythreeand.ui.FragmentTwo.UserInformation.IUserInformationViewer;
import com.tellarix.thirtythreeand.ui.FragmentTwo.UserInformation.UserInformationActivity;
import com.tellarix.thirtythreeand.ui.MainActivity;
import com.tellarix.thirtythreeand.ui.MainEvent;
import com.tellarix.thirtythreeand.ui.login.LoginActivity;
import com.tellarix.thirtythreeand.ui.login.RealAuthenticationActivity;
import com.tellarix.thirtythreeand.utils.GlideUtils;
import com.tellarix.thirtythreeand.utils.RoundorAnglImageView;
import com.tellarix.thirtythreeand.utils.SpUtils;
import com.tellarix.thirtythreeand.utils.ToastUtil;
import com.tellarix.thirtythreeand.utils.Utils;
import com.tellarix.thirtythreeand.widget.ConfirmPopup;
import com.tellarix.thirtythreeand.widget.ConfirmPopupMenPiaossErweima;
import com.tellarix.thirtythreeand.widget.ErweimaPopup;
import com.tellarix.thirtythreeand.widget.GuideView;
import com.tellarix.thirtythreeand.widget.SwipeCardsView.SwipeCardLayout;
import com.tellarix.thirtythreeand.widget.SwipeCardsView.SwipeCardLayout.CardAdapter;
import com.tellarix.thirtythreeand.widget.SwipeCardsView.SwipeCardLayout.OnSwipeListener;
import com.tellarix.thirtythreeand.widget.SwipeCardsView.SwipeCardLayout.SwipeLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMUserInfo;
import com.hyphenate.easecallkit.Sqlite.SqliteHelper;
import com.hyphenate.easecallkit.Sqlite.UserCacheManager;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页推荐
 */

public class OneFragment extends BaseFragment implements View.OnClickListener, IOneViewer, IUserInformationViewer, IPdltViewer, IMyFansListViewer, CgViewer, ErweimaPopup.OnComfirmListener, IChatRoomListViewer, IjoinViewer, ICreateMpViewer {

    /**
     * Top-bar button; onClick anchors the ErweimaPopup menu to it.
     */
    @BindView(R.id.iv_set)
    TextView iv_set;
    /**
     * Empty-state text, shown instead of the card stack when a load returns a null list; Success
     * also anchors its popups to it.
     */
    @BindView(R.id.tv_log)
    TextView tv_log;
    ArrayList<SetSearchBean> list;
    /**
     * Card stack widget; intCardAdapter re-initialises it and gives it a fresh adapter every time
     * the queue changes.
     */
    @BindView(R.id.scl_layout)
    SwipeCardLayout scl_layout;
    public int index = 0;
    /**
     * Sent as the third argument of every normal list load; nothing in this class reassigns it, so
     * those loads send "0", while loads started from a swipe pass "1" directly.
     */
    private String qhc = "0";
    /**
     * The list currently bound to the card adapter; the back button replaces it with a rotated
     * copy of ceardatas.
     */
    ArrayList<OneListInfo> Queuedataall;
    /**
     * History of swiped cards, oldest first, capped at five entries by onSwipe; the back button
     * pops its last entry.
     */
    ArrayList<OneListInfo> ceardata = new ArrayList();
    /**
     * Every card of the most recently loaded list, in display order; the back button rotates it,
     * and DatabaseAsyncTask snapshots it for caching.
     */
    ArrayList<OneListInfo> ceardatas = new ArrayList();
    /**
     * Last list accepted from a load, after the first-two swap.
     */
    ArrayList<OneListInfo> alldata;
    /**
     * Current user id read from preferences; refreshed before most list requests so a login change
     * is picked up.
     */
    private String UID;
    private MainActivity mActivity;
    private int width;
    CardAdapter mCardAdapter;
    private String id;
    /**
     * Cache written by DatabaseAsyncTask with id, nickname, avatar and card for every loaded user.
     */
    public UserCacheManager mUserCacheManager;
    @BindView(R.id.iv_heard)
    ImageView iv_heard;
    @BindView(R.id.iv_center)
    ImageView iv_center;
    /**
     * Guide overlay pointing at iv_center; built once in setGuideView6 and hidden by its close
     * item.
     */
    private GuideView guideView6;
    private boolean aBoolean = false;
    private int height;
    private String avatar;
    private IWXAPI api;
    /**
     * Translucent view laid over the whole screen while the ErweimaPopup is shown; onClick and
     * onComfirm both remove it.
     */
    private View overlayView;
    private int REQUEST_CODE_SCAN = 111;
    /**
     * price, guize, days, etime and typeId are copied from the first room in onChatRoomListSuccess
     * and passed on to the ticket popup and to MpPrester.CreateMp.
     */
    private String price = "";
    private String guize = "";
    private String days = "";
    private String etime = "";
    private String typeId = "";
    /**
     * Payment channel picked in the bottom dialog: "1", "2" or "3"; CreateMp receives it, and
     * onCreateMpSuccess branches on the same value.
     */
    private String type1;
    /**
     * Group id of the room being joined; used by asyncJoinGroup, the chat intent extras and the
     * payment handler.
     */
    private String conversationId;
    private ChatRoomListBean.QunBean chatRoomListBean;
    /**
     * inqun is "0" when the user is not yet in the room; lock selects the join rule ("1", "2" or
     * any other value) in onJoinSuccess.
     */
    private String inqun;
    private String title;
    private String lock;

    @SuppressLint({"MissingInflatedId", "ObsoleteSdkInt"})
    @Override
    public void initView() {
        // Registration must be paired with the unregister in onDestroy; without it onEvent never
        // receives MainEvent posts.
        EventBus.getDefault().register(this);
        // The cast assumes MainActivity is the host; later code relies on its permissions() helper
        // and permissions3 array.
        mActivity = ((MainActivity) getActivity());
        UID = SpUtils.getString("uid", "");
        mUserCacheManager = new UserCacheManager(getActivity());

        // The default "1" means the guide shows on first use; tapping its close item stores "-1",
        // and from then on this branch is skipped.
        if (!SpUtils.getString("user_tip", "1").equals("-1")) {
            WindowManager windowManager = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            // Screen width must be stored before setGuideView6, which reads it to centre the guide
            // content.
            width = display.getWidth();
            height = display.getHeight();
            setGuideView6();
        }
        // Creates and registers the WeChat API object kept in api, which onWXPaySuccess later uses
        // to send payment requests.
        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_today;
    }

    @Override
    @OnClick({R.id.iv_heard, R.id.iv_set})
    public void onClick(View view) {
        // Card and menu actions are allowed only once the stored wjdc flag equals "1"; any other
        // value shows popup type 30, whose confirm opens the questionnaire.
        if (SpUtils.getString("wjdc", "0").equals("1")) {
            switch (view.getId()) {
                case R.id.iv_heard:
                    // An empty app uid means no login, so the avatar opens the login screen
                    // instead of the profile page.
                    if (TextUtils.isEmpty(CmApplication.getInstance().getUid())) {
                        startActivity(new Intent(mActivity, LoginActivity.class));
                    } else {
                        Intent intent = new Intent(mActivity, PersonalInformationActivity.class);
                        intent.putExtra("type", "0");
                        startActivity(intent);
                    }
                    break;
                case R.id.iv_set:
                    ErweimaPopup erweimaPopup = new ErweimaPopup(getActivity());
                    overlayView = new View(getActivity());
                    // Alpha 80 of 255 gives black at about 31 percent opacity behind the popup.
                    overlayView.setBackgroundColor(Color.argb(80, 0, 0, 0));
                    overlayView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    // Attaching to android.R.id.content makes the overlay cover the whole activity
                    // content under the popup.
                    ViewGroup decorView = getActivity().findViewById(android.R.id.content);
                    decorView.addView(overlayView);
                    // 点击半透明view时隐藏Popup
                    overlayView.setOnClickListener(v -> {
                        // The parent check keeps a second removal from running, because onComfirm
                        // may already have detached the overlay.
                        if (overlayView != null && overlayView.getParent() != null) {
                            erweimaPopup.hidePopup();
                            ((ViewGroup) overlayView.getParent()).removeView(overlayView);
                        }
                    });
                    // Menu choices come back through onComfirm(int) on this fragment.
                    erweimaPopup.setOnComfirmListener(this);
                    erweimaPopup.show(iv_set);
                    break;
            }
        } else {
            // Same questionnaire gate as in the card buttons: popup type 30, and confirming opens
            // UserQuestionnaireActivity.
            ConfirmPopup confirmPopup = new ConfirmPopup(getActivity(), 30, "");
            confirmPopup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                @Override
                public void onConfirm() {
                    startActivity(new Intent(getActivity(), UserQuestionnaireActivity.class));
                }
            });
            confirmPopup.show(iv_heard);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MainEvent event) {
        // This local shadows the index field and reads the app-wide counter in
        // CmApplication.indexs.
        int index = CmApplication.indexs;
        // Type 50 always advances the app-wide counter by one, but reloads the list only when the
        // event content is "0".
        if (event.getType() == 50) {
            CmApplication.indexs = (index + 1);
            if (event.getContent().equals("0")) {
                UID = SpUtils.getString("uid", "");
                // The fallback position string is used whenever no "lat" value has been stored.
                String s1 = SpUtils.getString("lat", "116.422400977,39.9348272723");
                showLoading66();
                OnePrester.getInstance().getOnelist(UID, s1, qhc, this);
            }
        } else if (event.getType() == 301) {
            // Type 301 passes the event content to the room lookup, whose result comes back in
            // onChatRoomListSuccess.
            FivePrester.getInstance().SerChatRoomList(event.getContent(), this);
        }
        // The avatar is refreshed for every event type, including ones that trigger no load.
        String user_head = SpUtils.getString("user_head", "");
        if (user_head != null && user_head.length() > 0) {
            GlideUtils.setImageCircle(user_head, iv_heard);
        }
        // While CmApplication.asongts stays set, every event triggers a reload; OneSuccess and the
        // onResume path clear it once a list arrives.
        if (CmApplication.asongts) {
            UID = SpUtils.getString("uid", "");
            String s1 = SpUtils.getString("lat", "116.422400977,39.9348272723");
            showLoading();
            OnePrester.getInstance().getOnelist(UID, s1, qhc, this);
        }
    }

    @Override
    public void OneSuccess(ArrayList<OneListInfo> alldata) {
        // Clearing the flag here stops onEvent from issuing further reloads.
        CmApplication.getInstance().asongts = false;
        hideLoading66();
        // The history refers to cards of the previous list, so it is cleared together with the
        // full card list.
        ceardata.clear();
        ceardatas.clear();
        // A null tv_log means the views are not bound, and then all view work is skipped; only the
        // loading indicators are hidden.
        if (tv_log != null) {
            if (alldata != null) {
                if (alldata.size() == 1) {
                    // A one-item list is doubled so the stack holds two cards: ArrayList.addAll
                    // copies its argument first, so [A] becomes [A, A].
                    alldata.addAll(alldata);
                } else if (alldata.size() > 1) {
                    // With two or more items, the first two trade places: [A, B, C] becomes [B, A,
                    // C].
                    OneListInfo zooms = alldata.get(0);
                    alldata.set(0, alldata.get(1));
                    alldata.set(1, zooms);
                }
                tv_log.setVisibility(View.GONE);
                scl_layout.setVisibility(View.VISIBLE);
                this.alldata = alldata;
                // Queuedataall and ceardatas get the same elements in separate lists, so the back
                // button can rebuild the queue from ceardatas.
                Queuedataall = new ArrayList();
                for (int i = 0; i < alldata.size(); i++) {
                    OneListInfo zoom = alldata.get(i);
                    Queuedataall.add(zoom);
                    ceardatas.add(zoom);
                }
                intCardAdapter(Queuedataall);
            } else {
                scl_layout.setVisibility(View.INVISIBLE);
                tv_log.setVisibility(View.VISIBLE);
            }
            String user_head = SpUtils.getString("user_head", "");
            if (user_head != null && user_head.length() > 0) {
                GlideUtils.setImageCircle(user_head, iv_heard);
            }
        }
        // Both indicators are hidden because callers start this load with either showLoading or
        // showLoading66.
        hideLoading();
        hideLoading66();
    }

    /**
     * Rounds dp to pixels: at density 3, dip2px(30) gives 30 * 3 + 0.5 = 90.5, which truncates to
     * 90.
     */
    public int dip2px(float dpValue) {
        float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Builds a new CardAdapter over the given list and wires the card buttons and swipe callbacks;
     * every reload and every back press calls it to rebuild the stack.
     */
    private void intCardAdapter(ArrayList<OneListInfo> Queuedata) {
        // The layout is reset before the new adapter is set, so cards from the previous list are
        // dropped.
        scl_layout.init();
        mCardAdapter = new CardAdapter<OneListInfo>(Queuedata) {
            @Override
            public View bindLayout() {
                return LayoutInflater.from(mActivity).inflate(R.layout.card_layout, null);
            }

            @SuppressLint("MissingInflatedId")
            @Override
            public void bindData(OneListInfo data, View convertView, int position) {
                // The data is stored as the view tag; the button listeners and onSwipe read the
                // card's user back from it.
                convertView.setTag(data);
                RoundorAnglImageView iv_card = convertView.findViewById(R.id.iv_card);
                TextView tv_name = convertView.findViewById(R.id.tv_name);
                TextView tv_dingwei = convertView.findViewById(R.id.tv_dingwei);
                TextView tv_age = convertView.findViewById(R.id.tv_age);
                TextView tv_content = convertView.findViewById(R.id.tv_content);
                TextView tv_back = convertView.findViewById(R.id.tv_back);
                TextView tv_notlike = convertView.findViewById(R.id.tv_notlike);
                TextView tv_like = convertView.findViewById(R.id.tv_like);
                TextView tv_char = convertView.findViewById(R.id.tv_char);
                TextView tv_vip = convertView.findViewById(R.id.tv_vip);
                ImageView tv_shiming = convertView.findViewById(R.id.tv_shiming);
                TextView tv_qe = convertView.findViewById(R.id.tv_qe);
                RelativeLayout rel1 = convertView.findViewById(R.id.rel1);
                LinearLayout lin = convertView.findViewById(R.id.lin);
                Log.i("Application", "bindData: " + data.getNickname());
                WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
                dip2px(60);
                // Card size comes from the display: on a 1080 x 2340 screen at density 3, width is
                // 1080 - 90 = 990 and height is 2340 - 1170 = 1170 pixels.
                int width = windowManager.getDefaultDisplay().getWidth();
                int height = windowManager.getDefaultDisplay().getHeight();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rel1.getLayoutParams();
                layoutParams.width = (width - dip2px(30));
                layoutParams.height = (height - dip2px(390));
                System.out.println("qqqqqqqqqqqqqqqqq" + layoutParams.width + "qq" + layoutParams.height);
                rel1.setLayoutParams(layoutParams);
                GlideUtils.setImageFilletsd(Utils.dpToPx(3), data.getAvatar(), iv_card);
                tv_name.setText(data.getNickname());
                tv_content.setText(data.getInteresting());
                tv_dingwei.setVisibility(View.VISIBLE);
                tv_dingwei.setText(data.getZhiye());
                tv_age.setText(data.getProvincecity());
                // Each badge shows only when its flag equals "1"; getVip_shiming() and
                // getIs_qyyh_switch() must not return null here.
                if (data.getVip_shiming().getIs_hy().equals("1")) {
                    tv_vip.setVisibility(View.VISIBLE);
                } else {
                    tv_vip.setVisibility(View.GONE);
                }
                if (data.getVip_shiming().getIs_rz().equals("1")) {
                    tv_shiming.setVisibility(View.VISIBLE);
                } else {
                    tv_shiming.setVisibility(View.GONE);
                }
                if (data.getIs_qyyh_switch().equals("1")) {
                    tv_qe.setVisibility(View.VISIBLE);
                } else {
                    tv_qe.setVisibility(View.GONE);
                }
                // Back button: users with user_vip "0" get popup type 7, which leads to
                // MyVIPActivity; others get the previously swiped card back.
                tv_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String user_vip = SpUtils.getString("user_vip", "0");
                        if (SpUtils.getString("wjdc", "0").equals("1")) {
                            if (user_vip.equals("0")) {
                                ConfirmPopup confirmPopup = new ConfirmPopup(getActivity(), 7, "");
                                confirmPopup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                                    @Override
                                    public void onConfirm() {
                                        Intent intent = new Intent(getActivity(), MyVIPActivity.class);
                                        intent.putExtra("type", "0");
                                        getActivity().startActivity(intent);
                                    }
                                });
                                confirmPopup.show(tv_back);
                            } else {
                                // With an empty history nothing happens. History fills only when
                                // more than two cards are loaded, so back has no effect on smaller
                                // stacks.
                                if (ceardata.size() > 0) {
                                    Queuedataall = new ArrayList<>();
                                    // The queue is rotated so the last swiped card comes first.
                                    // With ceardatas [A, B, C, D] and history [B, C], C is at
                                    // index 2 and the queue becomes [C, D, A, B]; with a single
                                    // history entry the original order is kept.
                                    for (int i = 0; i < ceardatas.size(); i++) {
                                        if (ceardatas.get(i).getId().equals(ceardata.get(ceardata.size() - 1).getId())) {
                                            if (ceardata.size() == 1) {
                                                Queuedataall.addAll(ceardatas);
                                            } else {
                                                for (int j = i; j < ceardatas.size(); j++) {
                                                    Queuedataall.add(ceardatas.get(j));
                                                }
                                                for (int k = 0; k < i; k++) {
                                                    Queuedataall.add(ceardatas.get(k));
                                                }
                                            }
                                        }
                                    }
                                    // When more than one card was in the history, the first two
                                    // queue entries trade places, as in OneSuccess; the example
                                    // above ends as [D, C, A, B].
                                    if (ceardata.size() != 1) {
                                        if (Queuedataall.size() > 2) {
                                            OneListInfo zoom = Queuedataall.get(0);
                                            OneListInfo zooms = Queuedataall.get(1);
                                            Queuedataall.set(0, zooms);
                                            Queuedataall.set(1, zoom);
                                        }
                                    }
                                    // The restored card leaves the history, so repeated presses
                                    // walk back through earlier swipes.
                                    ceardata.remove(ceardata.size() - 1);
                                    intCardAdapter(Queuedataall);
                                }
                            }
                        } else {
                            ConfirmPopup confirmPopup = new ConfirmPopup(getActivity(), 30, "");
                            confirmPopup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                                @Override
                                public void onConfirm() {
                                    startActivity(new Intent(getActivity(), UserQuestionnaireActivity.class));
                                }
                            });
                            confirmPopup.show(iv_heard);
                        }
                    }
                });
                // Dislike button: sends QXGuanZhu for the tagged user, then passes the card with
                // direction 1; the result lands in onQXGuanZhuSuccess.
                tv_notlike.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (SpUtils.getString("wjdc", "0").equals("1")) {
                            OneListInfo info = (OneListInfo) convertView.getTag();
                            MyFansListPresenter.getInstance().QXGuanZhu(info.getId(), OneFragment.this);
                            // The card view's parent is the SwipeLayout holding it; passcard moves
                            // the card off the stack.
                            SwipeLayout mSwipeLayout = (SwipeLayout) convertView.getParent();
                            mSwipeLayout.passcard(1);
                        } else {
                            ConfirmPopup confirmPopup = new ConfirmPopup(getActivity(), 30, "");
                            confirmPopup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                                @Override
                                public void onConfirm() {
                                    startActivity(new Intent(getActivity(), UserQuestionnaireActivity.class));
                                }
                            });
                            confirmPopup.show(iv_heard);
                        }
                    }
                });
                // Like button: sends isLike with flag 0 for the tagged user, then passes the card
                // with direction 2; the result lands in onGetisLikeSuccess.
                tv_like.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (SpUtils.getString("wjdc", "0").equals("1")) {
                            OneListInfo info = (OneListInfo) convertView.getTag();
                            TwoPrester.getInstance().isLike(UID, info.getId(), 0, OneFragment.this);
                            SwipeLayout mSwipeLayout = (SwipeLayout) convertView.getParent();
                            mSwipeLayout.passcard(2);
                        } else {
                            ConfirmPopup confirmPopup = new ConfirmPopup(getActivity(), 30, "");
                            confirmPopup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                                @Override
                                public void onConfirm() {
                                    startActivity(new Intent(getActivity(), UserQuestionnaireActivity.class));
                                }
                            });
                            confirmPopup.show(iv_heard);
                        }
                    }
                });
                tv_char.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (SpUtils.getString("wjdc", "0").equals("1")) {
                            // The chosen user is kept in id32, nickname32 and avatar32, because
                            // the Pdlt answer in Success needs them to open the chat.
                            id32 = data.getId();
                            nickname32 = data.getNickname();
                            avatar32 = data.getAvatar();
                            PdltPrester.getInstance().Pdlt(data.getId(), OneFragment.this);
                        } else {
                            ConfirmPopup confirmPopup = new ConfirmPopup(getActivity(), 30, "");
                            confirmPopup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                                @Override
                                public void onConfirm() {
                                    startActivity(new Intent(getActivity(), UserQuestionnaireActivity.class));
                                }
                            });
                            confirmPopup.show(iv_heard);
                        }
                    }
                });
            }
        };
        scl_layout.setOnSwipeListener(new OnSwipeListener() {
            @Override
            public void onSwipe(int orientate, View tagView) {
                // The swiped card's data is read from the view tag set in bindData.
                OneListInfo zoom = (OneListInfo) tagView.getTag();
                Log.d("Application", "OneSuccess==Queuedata===" + Queuedataall.size());
                // Dropping the oldest entry at five before adding keeps the history at no more
                // than five cards.
                if (ceardata.size() == 5) {
                    ceardata.remove(0);
                }
                // Swipes are recorded only when more than two cards are loaded, so a doubled
                // single-card list never fills the history.
                if (ceardatas.size() > 2) {
                    ceardata.add(zoom);
                }
                Log.i("Application", orientate + "setOnSwipeListener: " + zoom.getNickname());
                Log.i("Application", orientate + "setOnSwipeListener11111111111111111111122: " + zoom.getId() + "=" + Queuedata.get(Queuedata.size() - 1).getId());
                if (Queuedata.size() > 1) {
                    // Swiping the card that is last in the list requests a fresh list with "1" as
                    // the third argument and returns, so AddCg is skipped for that card.
                    if (zoom.getId().equals(Queuedata.get(Queuedata.size() - 1).getId())) {
                        UID = SpUtils.getString("uid", "");
                        String s1 = SpUtils.getString("lat", "116.422400977,39.9348272723");
                        showLoading66();
                        OnePrester.getInstance().getOnelist(UID, s1, "1", OneFragment.this);
                        return;
                    }
                }
                // Any other swiped card is reported through AddCg; the answer arrives in the empty
                // CgSuccess.
                OnePrester.getInstance().AddCg(zoom.getId(), OneFragment.this);
            }

            @Override
            public void onSwipe(int direction) {
                Log.i("Application", direction + "setOnSwipeListener111111111111111111111: " + Queuedata.size() + "=" + Queuedata.size());
                // The first comparison always matches, so any queue with more than one card
                // requests a new list, and the like/dislike switch runs only when at most one card
                // is queued.
                if (Queuedata.size() == Queuedata.size() && Queuedata.size() > 1) {
                    UID = SpUtils.getString("uid", "");
                    String s1 = SpUtils.getString("lat", "116.422400977,39.9348272723");
                    showLoading66();
                    OnePrester.getInstance().getOnelist(UID, s1, "1", OneFragment.this);
                } else {
                    switch (direction) {
                        case 1:
                            // Direction 1 sends isLike with flag 1 and direction 2 with flag 0,
                            // both for the last card in the queue.
                            TwoPrester.getInstance().isLike(UID, Queuedata.get(Queuedata.size() - 1).getId(), 1, OneFragment.this);
                            break;
                        case 2:
                            TwoPrester.getInstance().isLike(UID, Queuedata.get(Queuedata.size() - 1).getId(), 0, OneFragment.this);
                            break;
                    }
                }
            }
        });
        // The adapter is attached last, after the swipe listener is in place.
        scl_layout.setAdapter(mCardAdapter, mActivity);
    }


    /**
     * Builds the one-time guide that highlights iv_center, with a custom close item that hides it
     * and stores the "-1" flag checked in initView.
     */
    private void setGuideView6() {
        View customMenuGuide = LayoutInflater.from(mActivity).inflate(R.layout.item_close_step, null, false);
        RelativeLayout rl_item = customMenuGuide.findViewById(R.id.rl_item);
        View customcontentGuide = LayoutInflater.from(mActivity).inflate(R.layout.item_content_step, null, false);
        LinearLayout ll_item1 = customcontentGuide.findViewById(R.id.ll_item1);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(Utils.dpToPx(400), LinearLayout.LayoutParams.WRAP_CONTENT);
        // The left margin centres the 400dp-wide content: if 400dp converts to 880 pixels on a
        // 1080-pixel screen, the margin is (1080 - 880) / 2 = 100.
        params.setMargins((width - Utils.dpToPx(400)) / 2, 0, 0, 0);
        ll_item1.setLayoutParams(params);
        ll_item1.setGravity(Gravity.CENTER);
        guideView6 = GuideView.Builder
                .newInstance(mActivity)
                .setTargetView(iv_center)
                .setCustomGuideView(customcontentGuide, customMenuGuide)
                .setDirction(GuideView.Direction.BOTTOM)
                .setShape(GuideView.MyShape.CIRCULAR)   // 设置圆形显示区域，
                .build();
        guideView6.setRadius(0);
        rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                guideView6.hide();
                SpUtils.putString("user_tip", "-1");
            }
        });
        guideView6.show();
    }

    /**
     * Hides all three indicators. A 201 whose message does not mention coordinates ("经纬度") retries
     * the load only while no cards are loaded; a 206 hands over to CmApplication.onOtherLogin.
     */
    @Override
    public void onError(int code, String s) {
        hideLoading();
        hideLoading1();
        hideLoading66();
        if (code == 201 && !s.contains("经纬度")) {
            String s1 = SpUtils.getString("lat", "116.422400977,39.9348272723");
            if (ceardatas == null || ceardatas.size() <= 0) {
                showLoading66();
                OnePrester.getInstance().getOnelist(UID, s1, qhc, this);
            }
        } else if (code == 206) {
            CmApplication.getInstance().onOtherLogin();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Like result: only raises the app-wide asonggx flag and hides loading.
     */
    @Override
    public void onGetisLikeSuccess(int i) {
        CmApplication.getInstance().asonggx = true;
        hideLoading();
    }

    /**
     * Each time the fragment becomes visible again, the avatar is refreshed and the list is
     * reloaded with qhc.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            String user_head = SpUtils.getString("user_head", "");
            if (user_head != null && user_head.length() > 0) {
                GlideUtils.setImageCircle(user_head, iv_heard);
            }
            String s1 = SpUtils.getString("lat", "116.422400977,39.9348272723");
            showLoading66();
            OnePrester.getInstance().getOnelist(UID, s1, qhc, this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        String user_head = SpUtils.getString("user_head", "");
        if (user_head != null && user_head.length() > 0) {
            GlideUtils.setImageCircle(user_head, iv_heard);
        }
        // The direct request runs only while no cards are loaded, so returning to the screen keeps
        // the current stack.
        if (ceardatas == null || ceardatas.size() <= 0) {
            String s1 = SpUtils.getString("lat", "116.422400977,39.9348272723");
            showLoading66();
            // The JSON body carries uid, position and qhc from a TuijianBean; the token from
            // preferences goes in the Token header.
            GsonBuilder builder = new GsonBuilder();
            TuijianBean bean = new TuijianBean();
            bean.uid = UID;
            bean.position = s1;
            bean.qhc = qhc;
            Gson gson = builder.create();
            String json = gson.toJson(bean);
            OkHttpClient okHttpClient = new OkHttpClient();
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
            final Request request = new Request.Builder()
                    .url("https://app.example/api/secondary/recommend_users")
                    .addHeader("Token", SpUtils.getString("token", ""))
                    .post(requestBody)
                    .build();
            final Call call = okHttpClient.newCall(request);
            // enqueue runs the request off the main thread; both callbacks switch to the UI thread
            // before touching views.
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading66();
                            ToastUtil.showCustomToast("网络异常，请稍后重试");
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Lines are trimmed and joined with no separator, so the body "{\n  \"code\":
                    // \"200\"\n}" becomes {"code": "200"} before parsing.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(response.body().byteStream()));
                    final StringBuilder sb = new StringBuilder();
                    String line = "";
                    while ((line = reader.readLine()) != null) {
                        line = line.trim();
                        sb.append(line);
                    }
                    final String finalJson = sb.toString();
                    System.out.println("qqqqqqqqqqqqqqqqqqqqqqqq" + finalJson);
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Gson gson = new Gson();
                            OneListInfo1 bean = null;
                            try {
                                // A JsonParseException leaves bean null, and then only the loading
                                // indicators are hidden.
                                bean = gson.fromJson(finalJson, OneListInfo1.class);
                            } catch (JsonParseException e) {
                                e.printStackTrace();
                            }
                            // Cards are used only when code equals "200" and content is non-null;
                            // the list handling that follows matches OneSuccess.
                            if (bean != null && bean.content != null && "200".equals(bean.code)) {
                                CmApplication.getInstance().asongts = false;
                                ArrayList<OneListInfo> alldata = bean.content;
                                ceardata.clear();
                                ceardatas.clear();
                                if (tv_log != null) {
                                    if (alldata != null) {
                                        if (alldata.size() == 1) {
                                            alldata.addAll(alldata);
                                        } else if (alldata.size() > 1) {
                                            OneListInfo zooms = alldata.get(0);
                                            alldata.set(0, alldata.get(1));
                                            alldata.set(1, zooms);
                                        }
                                        tv_log.setVisibility(View.GONE);
                                        scl_layout.setVisibility(View.VISIBLE);
                                        OneFragment.this.alldata = alldata;
                                        Queuedataall = new ArrayList();
                                        for (int i = 0; i < alldata.size(); i++) {
                                            OneListInfo zoom = alldata.get(i);
                                            Queuedataall.add(zoom);
                                            ceardatas.add(zoom);
                                        }
                                        intCardAdapter(Queuedataall);
                                        // Started after ceardatas is filled, so the task's
                                        // snapshot holds the new users.
                                        new DatabaseAsyncTask(mActivity).execute();
                                    } else {
                                        scl_layout.setVisibility(View.INVISIBLE);
                                        tv_log.setVisibility(View.VISIBLE);
                                    }
                                    String user_head = SpUtils.getString("user_head", "");
                                    if (user_head != null && user_head.length() > 0) {
                                        GlideUtils.setImageCircle(user_head, iv_heard);
                                    }
                                }
                            }
                            hideLoading();
                            hideLoading66();
                        }

                    });
                }

            });

        }
    }

    /**
     * 异步任务操作 本地数据库
     */
    public class DatabaseAsyncTask extends AsyncTask<Void, Void, Void> {

        private final SqliteHelper dbHelper;
        private final Context context;
        /**
         * Snapshot of ceardatas taken on the UI thread when the task is built, so later clear()
         * calls on that list do not affect the background loop.
         */
        private final ArrayList<OneListInfo> datas;

        public DatabaseAsyncTask(Context context) {
            this.context = context;
            dbHelper = new SqliteHelper(context);
            datas = new ArrayList<>(ceardatas);
        }

        /**
         * Writes every snapshotted user to mUserCacheManager on the background thread.
         */
        @Override
        protected Void doInBackground(Void... voids) {
            // 在后台线程中执行数据库操作
            for (int i = 0; i < datas.size(); i++) {
                OneListInfo zoom = datas.get(i);
                mUserCacheManager.save(zoom.getId(), zoom.getNickname(), zoom.getAvatar(), zoom.getCard());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Handles the Pdlt answer for the user stored by the card's chat button: "1" opens a
     * one-to-one chat, "2" and "4"/"5" offer MyVIPActivity with type "0" or "1", and "3" offers
     * real-name authentication.
     */
    @Override
    public void Success(String s) {
        if (s.equals("1")) {
            Intent intent = new Intent(mActivity, PersonalChatRoomActivity.class);
            intent.putExtra("chatType", 1);
            intent.putExtra("conversationId", id32);
            intent.putExtra("title", nickname32);
            mActivity.startActivity(intent);
            EMUserInfo userInfo = new EMUserInfo();
            userInfo.setUserId(id32);
            userInfo.setNickName(nickname32);
            userInfo.setAvatarUrl(avatar32);
            // The chat user's info is written to the chat SDK only when that user is the logged-in
            // user.
            if (id32.equals(CmApplication.getInstance().getUid())) {
                EMClient.getInstance().userInfoManager().updateOwnInfo(userInfo, new EMValueCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        Log.d("Application", "设置用户属性" + s);
                    }

                    @Override
                    public void onError(int i, String s) {

                    }
                });
            }
        } else if (s.equals("2")) {
            // Popup types 24, 25 and 26 pick the message; each confirm opens the matching screen.
            ConfirmPopup confirmPopup = new ConfirmPopup(mActivity, 24, "");
            confirmPopup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent(mActivity, MyVIPActivity.class);
                    intent.putExtra("type", "0");
                    startActivity(intent);
                }
            });
            confirmPopup.show(tv_log);
        } else if (s.equals("3")) {
            ConfirmPopup confirmPopup = new ConfirmPopup(mActivity, 25, "");
            confirmPopup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent(mActivity, RealAuthenticationActivity.class);
                    intent.putExtra("type", "1");
                    startActivity(intent);
                }
            });
            confirmPopup.show(tv_log);
        } else if (s.equals("4")) {
            ConfirmPopup confirmPopup = new ConfirmPopup(mActivity, 26, "");
            confirmPopup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent(mActivity, MyVIPActivity.class);
                    intent.putExtra("type", "1");
                    startActivity(intent);
                }
            });
            confirmPopup.show(tv_log);
        } else if (s.equals("5")) {
            ConfirmPopup confirmPopup = new ConfirmPopup(mActivity, 26, "");
            confirmPopup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent(mActivity, MyVIPActivity.class);
                    intent.putExtra("type", "1");
                    startActivity(intent);
                }
            });
            confirmPopup.show(tv_log);
        }
    }

    @Override
    public void onQXGuanZhuSuccess() {
        CmApplication.getInstance().asonggx = true;
        hideLoading();
    }

    /**
     * Menu choice from ErweimaPopup: 1 opens search settings, 0 opens the search list, and any
     * other value starts the QR scanner after permission checks. The overlay is removed first in
     * every case.
     */
    @Override
    public void onComfirm(int type) {
        if (overlayView != null && overlayView.getParent() != null) {
            ((ViewGroup) overlayView.getParent()).removeView(overlayView);
        }
        if (type == 1) {
            startActivity(new Intent(mActivity, SetSearchActivity.class));
        } else if (type == 0) {
            startActivity(new Intent(mActivity, SearchListActivity.class));
        } else {
            String[] permissions;
            // From API 33 on, the media-image, media-video and camera permissions are requested;
            // older versions use the host activity's permissions3 list.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissions = new String[]{
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO
                        ,Manifest.permission.CAMERA
                };
            } else {
                permissions = mActivity.permissions3;
            }
            // The explanation dialog appears only on the first scan request; storing "1" skips it
            // afterwards.
            if (TextUtils.isEmpty(SpUtils.getString("tupian", ""))) {
                SpUtils.putString("tupian", "1");
                LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View Viewss = inflater.inflate(R.layout.dialog_hint_qx,
                        null);
                Dialog dialog33 = new Dialog(mActivity);
                // The dialog stays open while the permission prompt runs and is dismissed in
                // either result callback.
                dialog33.setContentView(Viewss);
                TextView message = (TextView) Viewss.findViewById(R.id.message);
                TextView title = (TextView) Viewss.findViewById(R.id.title);
                title.setText("存储空间/照片权限说明");
                message.setText("用于上传拍照场景中读取和写入相册和文件内容");
                Window dialogWindow = dialog33.getWindow();
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                dialogWindow.setGravity(Gravity.CENTER);
                dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
                dialog33.show();
                mActivity.permissions("多个权限", permissions, new BaseActivity.PermissionsResultListener() {
                    @Override
                    public void onPermissionGranted() {
                        // On the first run the scanner opens without the custom colours that the
                        // later branch sets.
                        Intent intent = new Intent(mActivity, CapturesActivity.class);
                        ZxingConfig config = new ZxingConfig();
                        config.setFullScreenScan(false);
                        intent.putExtra("zxingConfig", config);
                        startActivity(intent);
                        dialog33.dismiss();
                    }

                    @Override
                    public void onPermissionDenied(List<String> permission) {
                        dialog33.dismiss();
                        ConfirmPopup confirmPopup = new ConfirmPopup(mActivity, 28, "");
                        confirmPopup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                            @Override
                            public void onConfirm() {
                                // A denial shows popup type 28, whose confirm opens this app's
                                // system settings page in a new task.
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.parse("package:" + mActivity.getPackageName());
                                intent.setData(uri);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        });
                        confirmPopup.show(iv_heard);
                    }
                });
            } else {
                mActivity.permissions("多个权限", permissions, new BaseActivity.PermissionsResultListener() {
                    @Override
                    public void onPermissionGranted() {
                        Intent intent = new Intent(mActivity, CapturesActivity.class);
                        ZxingConfig config = new ZxingConfig();
                        config.setReactColor(R.color.color61B14B);
                        config.setScanLineColor(R.color.color61B14B);
                        config.setFullScreenScan(false);
                        intent.putExtra("zxingConfig", config);
                        startActivity(intent);
                    }

                    @Override
                    public void onPermissionDenied(List<String> permission) {
                        ConfirmPopup confirmPopup = new ConfirmPopup(mActivity, 28, "");
                        confirmPopup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                            @Override
                            public void onConfirm() {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.parse("package:" + mActivity.getPackageName());
                                intent.setData(uri);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        });
                        confirmPopup.show(iv_heard);
                    }
                });
            }
        }
    }

    /**
     * AddCg results from swipes end here with no further action.
     */
    @Override
    public void CgSuccess() {

    }

    /**
     * User chosen with the chat button; set before Pdlt and read in Success.
     */
    private String id32;
    private String nickname32;
    private String avatar32;

    /**
     * Message code that routes Alipay results to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Created with the Looper of the thread that builds the fragment, so results posted from the
     * pay thread are handled there.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Wraps the map returned by PayTask.payV2 to read its status, result and memo.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultMemo = payResult.getMemo();
                    String resultJson = payResult.getResultStatus();// 同步返回# 返回码为9000则代表支付成功 #
                    Log.i("Application", resultJson + "===handleMessage: " + resultInfo + resultMemo);
                    if (TextUtils.equals(resultJson, "9000")) {
                        ToastUtil.showCustomToast("支付完成");
                        // On success the matching room in systemNotifyList is marked as joined
                        // before the group join starts.
                        for (int i = 0; i < systemNotifyList.size(); i++) {
                            if (systemNotifyList.get(i).getId().equals(typeId)) {
                                systemNotifyList.get(i).setIn_qun("1");
                            }
                        }
                        // The room opens whether the join succeeds or fails; only success also
                        // records it with ChatRoomAdd.
                        EMClient.getInstance().groupManager().asyncJoinGroup(conversationId, new EMCallBack() {
                            @Override
                            public void onSuccess() {
                                Intent intent = new Intent(getActivity(), PersonalChatRoomActivity.class);
                                intent.putExtra("chatType", 2);
                                intent.putExtra("conversationId", conversationId);
                                intent.putExtra("title", title);
                                startActivity(intent);
                                FivePrester.getInstance().ChatRoomAdd(CmApplication.getInstance().getUid(), conversationId, title, 1, OneFragment.this);
                            }

                            @Override
                            public void onError(int i, String s) {
                                Log.i("Application", "asyncJoinGroup===onError: " + i + s);
                                Intent intent = new Intent(getActivity(), PersonalChatRoomActivity.class);
                                intent.putExtra("chatType", 2);
                                intent.putExtra("conversationId", conversationId);
                                intent.putExtra("title", title);
                                intent.putExtra("ltId", title);
                                startActivity(intent);
                            }

                            @Override
                            public void onProgress(int i, String s) {

                            }
                        });
                    } else {
                        ToastUtil.showCustomToast("支付失败");
                    }
                    break;
                }
            }
        }
    };

    /**
     * Rooms from the last lookup; the payment success paths mark the paid room as joined here.
     */
    private List<ChatRoomListBean> systemNotifyList = new ArrayList<>();

    /**
     * Only the first room is used. Its fields are copied into the shared fields before Join is
     * called, because onJoinSuccess and the payment flow read them; an empty result returns after
     * clearing the list.
     */
    @Override
    public void onChatRoomListSuccess(List<ChatRoomListBean> sysBeen) {
        systemNotifyList.clear();
        systemNotifyList.addAll(sysBeen);
        if (sysBeen.isEmpty()) {
            return;
        }

        id = sysBeen.get(0).getAccount_id();
        lock = sysBeen.get(0).getIs_lock();
        inqun = sysBeen.get(0).getIn_qun();
        conversationId = sysBeen.get(0).getQun_id();
        title = sysBeen.get(0).getName();
        price = sysBeen.get(0).getPrice();
        guize = sysBeen.get(0).getGuize();
        days = sysBeen.get(0).getDays();
        etime = sysBeen.get(0).getEtime();
        typeId = sysBeen.get(0).getId();
        chatRoomListBean = sysBeen.get(0).getQunzu_info();
        showLoading();
        JoinPrester.getInstance().Join(conversationId, OneFragment.this);
    }

    /**
     * Chooses the entry path for the room stored by onChatRoomListSuccess: blocked users get a
     * message; lock "1" needs an invitation unless already a member; lock "2" needs a ticket
     * unless already a member; any other value joins directly.
     */
    @Override
    public void onJoinSuccess(JoinBean qun_id) {
        if ("1".equals(qun_id.getIs_black())) {
            ToastUtil.showCustomToast("您已被群主拉黑，无法进入此聊天室");
        } else if (lock.equals("1")) {
            // For a non-member of a lock "1" room, the dialog's positive button opens the owner's
            // profile using the stored account id.
            if (inqun.equals("0")) {
                DialogHint.Builder builder = new DialogHint.Builder(getActivity());
                builder.setTitle("加入聊天室");
                builder.setMessage("请联系/关注群主，并私信群主把你拉进私密聊天室");
                builder.setMessageSize(12);
                builder.setNegativeButton("我再想想",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                            }
                        });
                builder.setPositiveButton("联系群主",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Intent intent = new Intent(getActivity(), UserInformationActivity.class);
                                intent.putExtra("Id", id + "");
                                startActivity(intent);

                            }
                        });
                builder.create().show();
                hideLoading();
            } else {
                EMClient.getInstance().groupManager().asyncJoinGroup(conversationId, new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        Intent intent = new Intent(getActivity(), PersonalChatRoomActivity.class);
                        intent.putExtra("chatType", 2);
                        intent.putExtra("conversationId", conversationId);
                        intent.putExtra("title", title);
                        intent.putExtra("ltId", title);
                        intent.putExtra("Usernum", qun_id.getUser_num());
                        startActivity(intent);
                        FivePrester.getInstance().ChatRoomAdd(CmApplication.getInstance().getUid(), conversationId, title, 1, OneFragment.this);
                        hideLoading();
                    }

                    @Override
                    public void onError(int i, String s) {
                        Log.i("Application", "asyncJoinGroup===onError: " + i + s);
                        // Error 601 still opens the room; any other error hides loading and shows
                        // the SDK message on the UI thread.
                        if (i == 601) {

                            Intent intent = new Intent(getActivity(), PersonalChatRoomActivity.class);
                            intent.putExtra("chatType", 2);
                            intent.putExtra("conversationId", conversationId);
                            intent.putExtra("title", title);
                            intent.putExtra("ltId", title);
                            intent.putExtra("Usernum", qun_id.getUser_num());
                            startActivity(intent);
                            hideLoading();
                        } else {
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideLoading();
                                    ToastUtil.showCustomToast(s);
                                }
                            });
                        }
                    }

                    @Override
                    public void onProgress(int i, String s) {

                    }
                });
            }
        } else if (lock.equals("2")) {
            // Loading is hidden here because this branch may stop at the ticket popup.
            hideLoading();
            if (inqun.equals("0")) {
                // The ticket popup shows the stored price, rules, days and end time; confirming
                // opens the payment dialog.
                ConfirmPopupMenPiaossErweima confirmPopupMenPiaossErweima = new ConfirmPopupMenPiaossErweima(getActivity(), 1, "", price, guize, days, etime, chatRoomListBean);
                confirmPopupMenPiaossErweima.setOnComfirmListener(new ConfirmPopupMenPiaossErweima.OnPopupListener() {
                    @Override
                    public void onConfirm() {
                        getInitView();
                    }
                });
                confirmPopupMenPiaossErweima.show(iv_heard);
            } else {
                EMClient.getInstance().groupManager().asyncJoinGroup(conversationId, new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        Intent intent = new Intent(getActivity(), PersonalChatRoomActivity.class);
                        intent.putExtra("chatType", 2);
                        intent.putExtra("conversationId", conversationId);
                        intent.putExtra("title", title);
                        intent.putExtra("ltId", title);
                        startActivity(intent);
                        FivePrester.getInstance().ChatRoomAdd(CmApplication.getInstance().getUid(), conversationId, title, 1, OneFragment.this);
                    }

                    @Override
                    public void onError(int i, String s) {
                        Log.i("Application", "asyncJoinGroup===onError: " + i + s);
                        if (i == 601) {
                            Intent intent = new Intent(getActivity(), PersonalChatRoomActivity.class);
                            intent.putExtra("chatType", 2);
                            intent.putExtra("conversationId", conversationId);
                            intent.putExtra("title", title);
                            intent.putExtra("ltId", title);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onProgress(int i, String s) {

                    }
                });
            }
        } else {
            // Rooms with no lock are joined directly, and the room opens on success or failure.
            EMClient.getInstance().groupManager().asyncJoinGroup(conversationId, new EMCallBack() {
                @Override
                public void onSuccess() {
                    Intent intent = new Intent(getActivity(), PersonalChatRoomActivity.class);
                    intent.putExtra("chatType", 2);
                    intent.putExtra("conversationId", conversationId);
                    intent.putExtra("title", title);
                    startActivity(intent);
                    FivePrester.getInstance().ChatRoomAdd(CmApplication.getInstance().getUid(), conversationId, title, 1, OneFragment.this);
                    hideLoading();
                }

                @Override
                public void onError(int i, String s) {
                    Log.i("Application", "asyncJoinGroup===onError: " + i + s);
                    Intent intent = new Intent(getActivity(), PersonalChatRoomActivity.class);
                    intent.putExtra("chatType", 2);
                    intent.putExtra("conversationId", conversationId);
                    intent.putExtra("title", title);
                    intent.putExtra("ltId", title);
                    startActivity(intent);
                    hideLoading();
                }

                @Override
                public void onProgress(int i, String s) {

                }
            });
        }
    }

    @Override
    public void onJoinSuccess1(JoinBean qun_id) {

    }

    Dialog bottomDialog;

    /**
     * Shows a full-width bottom sheet with the price and three payment rows; each row stores its
     * channel in type1, starts CreateMp with the stored room fields and closes the sheet.
     */
    private void getInitView() {
        bottomDialog = new Dialog(getActivity(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.item_popuwins, null, false);
        TextView tv_money = contentView.findViewById(R.id.tv_money);
        TextView tv_type = contentView.findViewById(R.id.tv_type);
        TextView tv_quanmoney = contentView.findViewById(R.id.tv_quanmoney);
        ImageView iv_close = contentView.findViewById(R.id.iv_close);
        RelativeLayout rl_quan = contentView.findViewById(R.id.rl_quan);
        RelativeLayout rel_wecat = contentView.findViewById(R.id.rel_wecat);
        RelativeLayout rel_zfb = contentView.findViewById(R.id.rel_zfb);
        RelativeLayout rel_yl = contentView.findViewById(R.id.rel_yl);
        // The amount is shown as the stored price string prefixed with the yuan sign.
        tv_money.setText("￥" + price);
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
                type1 = "1";
                showLoading();
                MpPrester.getInstance().CreateMp(typeId, conversationId, price, etime, days, type1, OneFragment.this);
                bottomDialog.dismiss();
            }
        });
        rel_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type1 = "2";
                showLoading();
                MpPrester.getInstance().CreateMp(typeId, conversationId, price, etime, days, type1, OneFragment.this);
                bottomDialog.dismiss();
            }
        });
        rel_yl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type1 = "3";
                showLoading();
                MpPrester.getInstance().CreateMp(typeId, conversationId, price, etime, days, type1, OneFragment.this);
                bottomDialog.dismiss();
            }
        });
        bottomDialog.setContentView(contentView);
        // After setContentView, the content view carries layout params from the dialog's frame,
        // which the cast relies on; the width is set to the full screen width.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        // Gravity and animation are set on the window so the sheet appears at the bottom with the
        // BottomDialog animation.
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
    }

    /**
     * Dispatches on the channel echoed back with the order: "1" asks for WeChat pay data, "2" for
     * an Alipay order string, and "3" pays from balance with no loading indicator.
     */
    @Override
    public void onCreateMpSuccess(String orderNo, String listBeans) {
        hideLoading();
        if (listBeans.equals("1")) {
            showLoading();
            MpPrester.getInstance().getPayWX(orderNo, OneFragment.this);
        } else if (listBeans.equals("2")) {
            showLoading();
            MpPrester.getInstance().getPayZFB(orderNo, OneFragment.this);
        } else if (listBeans.equals("3")) {
            MpPrester.getInstance().getPayYe(orderNo, OneFragment.this);
        }
    }

    /**
     * Copies the server's signed fields into a WeChat PayReq and sends it; the payment outcome is
     * not handled in this class.
     */
    @Override
    public void onWXPaySuccess(PayBean bean) {
        hideLoading();
        if (bean != null) {
            Log.i("Application", "onConfirmPaySuccess: " + bean.getPackageX());
            PayReq request = new PayReq();
            //应用id,固定值
            request.appId = bean.getAppid();
            //商户号，固定值
            request.partnerId = bean.getPartnerid();
            //预支付单号
            request.prepayId = bean.getPrepayid();
            //随机字符串
            request.nonceStr = bean.getNoncestr();
            //时间戳
            request.timeStamp = bean.getTimestamp();
            //扩展字段，固定值
            request.packageValue = bean.getPackageX();
            //签名
            request.sign = bean.getSign();
            api.sendReq(request);
        }
    }

    @Override
    public void onZFBPaySuccess(String bean) {
        hideLoading();
        if (bean != null) {
            // PayTask.payV2 waits for the payment to finish, so it runs on a new thread and posts
            // its result map to mHandler under SDK_PAY_FLAG.
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(getActivity());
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
     * Balance payment success: marks the room as joined, joins the group and opens it, recording
     * the room with ChatRoomAdd only when the join succeeds.
     */
    @Override
    public void onYePaySuccess(String s) {
        hideLoading();
        ToastUtil.showCustomToast("支付完成");
        for (int i = 0; i < systemNotifyList.size(); i++) {
            if (systemNotifyList.get(i).getId().equals(typeId)) {
                systemNotifyList.get(i).setIn_qun("1");
            }
        }
        EMClient.getInstance().groupManager().asyncJoinGroup(conversationId, new EMCallBack() {
            @Override
            public void onSuccess() {
                Intent intent = new Intent(getActivity(), PersonalChatRoomActivity.class);
                intent.putExtra("chatType", 2);
                intent.putExtra("conversationId", conversationId);
                intent.putExtra("title", title);
                startActivity(intent);
                FivePrester.getInstance().ChatRoomAdd(CmApplication.getInstance().getUid(), conversationId, title, 1, OneFragment.this);
            }

            @Override
            public void onError(int i, String s) {
                Log.i("Application", "asyncJoinGroup===onError: " + i + s);
                Intent intent = new Intent(getActivity(), PersonalChatRoomActivity.class);
                intent.putExtra("chatType", 2);
                intent.putExtra("conversationId", conversationId);
                intent.putExtra("title", title);
                intent.putExtra("ltId", title);
                startActivity(intent);
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }

    /**
     * The ChatRoomAdd result is not used by this fragment.
     */
    @Override
    public void onChatRoomAddSuccess(String s, String s1, int i) {

    }

    /**
     * Follow-list and record-list callbacks required by IMyFansListViewer carry no work here.
     */
    @Override
    public void onMyGuanZhuListSuccess(MyFansListBean bean) {

    }

    @Override
    public void onRecordListSuccess(MyFansListBean bean) {

    }

}
