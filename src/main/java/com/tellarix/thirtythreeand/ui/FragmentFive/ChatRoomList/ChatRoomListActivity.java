/*
 * Shows a paged list of group chat rooms that can be filtered by label, and walks the user from
 * tapping a room to entering its chat. The adapter's tap calls onOnClick, which stores the room's
 * fields and asks JoinPrester for a join check. onJoinSuccess then branches on the room's lock
 * value: private rooms prompt the user to contact the owner, ticket rooms go through a ticket
 * popup, a payment sheet and WeChat, Alipay or balance payment, and other rooms join the group
 * directly. Each path that reaches the group then joins it through EMClient and opens
 * PersonalChatRoomActivity. The presenter callbacks share the page counter, the label filter, the
 * tapped room's fields and the cached balance, so onOnClick must run before any join or payment
 * callback. The screen also caches the user's own rooms in UserCacheManager and registers with
 * EventBus for refresh and WeChat-result events.
 */
package com.tellarix.thirtythreeand.ui.FragmentFive.ChatRoomList;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tellarix.thirtythreeand.CmApplication;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.common.DialogHint;
import com.tellarix.thirtythreeand.ui.FragmentFive.ChatRoomList.menpiao.ICreateMpViewer;
import com.tellarix.thirtythreeand.ui.FragmentFive.ChatRoomList.menpiao.MpPrester;
import com.tellarix.thirtythreeand.ui.FragmentFive.CreateActivitys.bean.EffectiveBean;
import com.tellarix.thirtythreeand.ui.FragmentFive.CreateChatRoom.CreateAtypeActivity;
import com.tellarix.thirtythreeand.ui.FragmentFive.CreateChatRoom.CreateChatRoomBean;
import com.tellarix.thirtythreeand.ui.FragmentFive.CreateChatRoom.ICreateChatRoomViewer;
import com.tellarix.thirtythreeand.ui.FragmentFive.CreateChatRoom.IjoinViewer;
import com.tellarix.thirtythreeand.ui.FragmentFive.EventDetails.ShezhiBean;
import com.tellarix.thirtythreeand.ui.FragmentFive.FivePrester;
import com.tellarix.thirtythreeand.ui.FragmentFive.JoinBean;
import com.tellarix.thirtythreeand.ui.FragmentFive.JoinPrester;
import com.tellarix.thirtythreeand.ui.FragmentFive.PerBannerBean;
import com.tellarix.thirtythreeand.ui.FragmentFive.PeripheralActivities.IPeripheralActivitiesListViewer;
import com.tellarix.thirtythreeand.ui.FragmentFive.PeripheralActivities.PeripheralActivitiesListBean;
import com.tellarix.thirtythreeand.ui.FragmentFive.PeripheralActivities.TopBtnBean;
import com.tellarix.thirtythreeand.ui.FragmentFour.MainEvents14;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyChatRoom.IMyChatRoomViewer;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyChatRoom.MyChatRoomBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyRecharge.RechargeActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyVIP.IMyVIPViewer;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyVIP.MyVIPActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyVIP.MyVIPBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.OnePrester;
import com.tellarix.thirtythreeand.ui.FragmentOne.PrepaidMembers.PayBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.PrepaidMembers.PayResult;
import com.tellarix.thirtythreeand.ui.FragmentThree.PersonalChatRoom.PersonalChatRoomActivity;
import com.tellarix.thirtythreeand.ui.FragmentTwo.UserInformation.UserInformationActivity;
import com.tellarix.thirtythreeand.utils.NetWorkUtil;
import com.tellarix.thirtythreeand.utils.SpUtils;
import com.tellarix.thirtythreeand.utils.ToastUtil;
import com.tellarix.thirtythreeand.utils.Utils;
import com.tellarix.thirtythreeand.widget.ConfirmPopup;
import com.tellarix.thirtythreeand.widget.ConfirmPopupMenPiao;
import com.tellarix.thirtythreeand.widget.SelectGridPopup;
import com.tellarix.thirtythreeand.wxapi.WXPayEntryActivity;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easecallkit.Sqlite.UserCacheManager;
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

public class ChatRoomListActivity extends BaseActivity implements OnRefreshLoadMoreListener, IChatRoomListViewer, ICreateChatRoomViewer, IMyChatRoomViewer, IjoinViewer, IPeripheralActivitiesListViewer, ICreateMpViewer, IMyVIPViewer {
    /**
     * The message code used when the Alipay worker thread posts its result map to mHandler;
     * onZFBPaySuccess sends it and handleMessage switches on it.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    ImageView tvTitle;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.system_notify_rv)
    RecyclerView systemNotifyRv;
    @BindView(R.id.line3)
    LinearLayout line3;
    @BindView(R.id.ll_btn1)
    LinearLayout ll_btn1;
    @BindView(R.id.ll_btn2)
    LinearLayout ll_btn2;
    /**
     * The 1-based page that the next getData call requests; onChatRoomListSuccess moves it forward
     * only when a response holds at least pagesize rows.
     */
    private int page = 1;
    private int pagesize = 10;
    private ChatRoomListAdapter adapter;
    private String uid;
    /**
     * Cover images loaded by CreateChatRoomltsfm_list in initView; onChatRoomListSuccess hands
     * them out to list rows by index.
     */
    private ArrayList<CreateChatRoomBean> pics = new ArrayList<>();
    Dialog bottomDialog;
    /**
     * The fields from lock through chatRoomListBean are written by onOnClick for the room just
     * tapped, and read later by onJoinSuccess, getInitView and the payment callbacks, so a new tap
     * overwrites the room that a pending payment refers to.
     */
    private String lock;
    private String inqun;
    private String conversationId;
    private String title;
    private String id;
    private String price = "";
    private String guize = "";
    private String days = "";
    private String etime = "";
    private String typeId = "";
    private ChatRoomListBean.QunBean chatRoomListBean;
    private String type,type1;
    /**
     * True while a specific label filters the list; while it is set, the back key and tv_left
     * clear the filter and reload page 1 instead of closing the screen.
     */
    private boolean labelFiltered = false;
    private List<ChatRoomListBean> systemNotifyList = new ArrayList<>();
    /**
     * Any message sent to this handler first clears the handler's own queue, then marks load-more
     * as finished with no more data; onChatRoomListSuccess posts here one second after a later
     * page comes back short.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            handler.removeCallbacksAndMessages(null);
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    };
    /**
     * Time of the last network-error toast, in milliseconds; onError uses it so that repeated
     * errors show at most one toast in any 5-second window.
     */
    private long ltime = 0;
    private IWXAPI api;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    final String resultInfo = payResult.getResult();
                    final String resultType = payResult.getMemo();
                    final String resultStatus = payResult.getResultStatus();
                    Log.i("Application", resultStatus+"===handleMessage: " + resultInfo+resultType);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.showCustomToast("支付完成");
                        // Marks every row whose id equals typeId as joined, so a later tap on that
                        // row sees in_qun "1"; no adapter refresh is called here.
                        for (int i = 0; i < systemNotifyList.size(); i++) {
                            if (systemNotifyList.get(i).getId().equals(typeId)) {
                                systemNotifyList.get(i).setIn_qun("1");
                            }
                        }
                        // After a successful payment the user joins the group. On success the chat
                        // opens and ChatRoomAdd is reported; on error the chat still opens, with
                        // an extra ltId, but ChatRoomAdd is not called.
                        EMClient.getInstance().groupManager().asyncJoinGroup(conversationId, new EMCallBack() {
                            @Override
                            public void onSuccess() {
                                Intent intent = new Intent(ChatRoomListActivity.this, PersonalChatRoomActivity.class);
                                intent.putExtra("chatType", 2);
                                intent.putExtra("conversationId", conversationId);
                                intent.putExtra("title", title);
                                startActivity(intent);
                                FivePrester.getInstance().ChatRoomAdd(uid, conversationId, title, 1, ChatRoomListActivity.this);
                                hideLoading1();
                            }

                            @Override
                            public void onError(int i, String s) {
                                Log.i("Application", "asyncJoinGroup===onError: " + i + s);
                                hideLoading1();
                                Intent intent = new Intent(ChatRoomListActivity.this, PersonalChatRoomActivity.class);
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
                default:

                    break;
            }
        }
    };

    @Override
    public int getLayoutRes() {
        return R.layout.activity_chatroom_list;
    }

    @Override
    public void initView() {
        // initView wires up the list and the refresh control, then starts three loads: the labels
        // (onCreateChatRoomListSuccess), the cover images (onCreateChatRoomListImageSuccess) and
        // page 1 of the list through onRefresh.
        setStatusBarTransparent(true);
        EventBus.getDefault().register(this);
        // line3 is hidden only when a network connection is present; otherwise it stays visible
        // and a timeout toast is shown.
        if (!NetWorkUtil.isNetConnected(this)) {
            ToastUtil.showCustomToast("加载超时，请您检查网络……");
        } else {
            line3.setVisibility(View.GONE);
        }
        // The WeChat API object must be created and registered here, because onWXPaySuccess sends
        // its PayReq through it.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        type = getIntent().getStringExtra("type");
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // The user id stored in SpUtils is passed later to ChatRoomAdd each time a join succeeds.
        uid = SpUtils.getString("uid", "");
        systemNotifyRv.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        adapter = new ChatRoomListAdapter(this);
        systemNotifyRv.setAdapter(adapter);
        // Covers are applied only while pics is non-empty, so if page 1 arrives before the image
        // list, its rows get no cover until the next list response.
        showLoading1();
        FivePrester.getInstance().CreateChatRoomList(this);
        FivePrester.getInstance().CreateChatRoomltsfm_list(this);
        onRefresh(refreshLayout);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume reloads the VIP data (which sets balance through onGetSuccess) and the
        // user's rooms (cached through onMyChatRoomListSuccess), so the balance check in the
        // payment sheet uses the value from the latest resume.
        Window window = this.getWindow();
        window.setNavigationBarColor(0xfff1f0f5);
        OnePrester.getInstance().getMyVIP(CmApplication.getInstance().getUid(), this);
        OnePrester.getInstance().getMyChatRoom(SpUtils.getString("uid",""), "0", this);
    }


    //获取列表数据
    public void getData() {
        // Requests the current page with the current label (empty means no filter) and the page
        // size, both sent as strings; results arrive in onChatRoomListSuccess or onError.
        FivePrester.getInstance().ChatRoomList(label, page + "", pagesize + "", "", this);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key behaves like tv_left: first it clears an active label filter and
        // reloads page 1, and only when no filter is set does it finish the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (labelFiltered) {
                labelFiltered = false;
                label = "";
                page = 1;
                showLoading1();
                getData();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.tv_left, R.id.ll_btn1, R.id.ll_btn2, R.id.tv_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                if (labelFiltered) {
                    labelFiltered = false;
                    label = "";
                    page = 1;
                    showLoading1();
                    getData();
                } else {
                    finish();
                }
                break;
            case R.id.ll_btn1:
                // The label popup opens only after onCreateChatRoomListSuccess has stored the
                // labels; before that, tapping ll_btn1 does nothing.
                if (typelist != null) {
                    SelectGridPopup areaPopup = new SelectGridPopup(ChatRoomListActivity.this, typelist, label, 0);
                    areaPopup.setOnObjectListener(new SelectGridPopup.OnObjectListener() {
                        @Override
                        public void onObject(CreateChatRoomBean topBtnBean) {
                            Log.i("Application", "onObject: "+topBtnBean.getName());
                            // This name belongs to the synthetic first item added in
                            // onCreateChatRoomListSuccess, so choosing it clears the filter rather
                            // than filtering by that text.
                            if (topBtnBean.getName().equals("全部标签")){
                                labelFiltered = false;
                                label = "";
                            }else {
                                labelFiltered = true;
                                label = topBtnBean.getName();
                            }
                            // A new label always restarts paging from page 1, so the old rows are
                            // replaced instead of mixed with the new ones.
                            page = 1;
                            showLoading1();
                            getData();
                        }
                    });
                    areaPopup.show(ll_btn1);
                }
                break;
            case R.id.ll_btn2:
                // Asks the server whether the user may create a room; onHyStringSuccess either
                // opens the creation screen or prompts for VIP.
                FivePrester.getInstance().getHuiYuanCJ(this);
                break;
            case R.id.tv_title:
                Intent intent = new Intent(ChatRoomListActivity.this, SearchRoomActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Entry point for a tapped room. It keeps all of the room's data in fields, because the join
     * check below is answered asynchronously in onJoinSuccess, which needs lock, inqun,
     * conversationId and the pricing data.
     */
    public void onOnClick(String id, String lock, String inqun, String conversationId, String title, String price, String guize, String days, String etime, String typeId, ChatRoomListBean.QunBean chatRoomListBean) {
        this.id = id;
        this.lock = lock;
        this.inqun = inqun;
        this.conversationId = conversationId;
        this.title = title;
        this.price = price;
        this.guize = guize;
        this.days = days;
        this.etime = etime;
        this.typeId = typeId;
        this.chatRoomListBean = chatRoomListBean;
        JoinPrester.getInstance().Join(conversationId, this);
    }

    @Override
    public void onChatRoomAddSuccess(String id, String title, int login_type) {
        // Only the general loader is hidden here; every join path already hides loader 1 itself.
        hideLoading();
    }

    @Override
    public void onBtnListSuccess(List<TopBtnBean> list, int type) {

    }

    ArrayList<CreateChatRoomBean> typelist;
    String label = "";

    @Override
    public void onCreateChatRoomListSuccess(ArrayList<CreateChatRoomBean> typelist) {
        // Puts a synthetic "all labels" item with id 0, already selected, at the front of the
        // server's list and resets label. For example, server labels [A, B] become [all, A, B].
        // The list passed in is changed in place and kept.
        if (typelist != null) {
            CreateChatRoomBean item = new CreateChatRoomBean();
            item.setId(0);
            item.setIsselect(1);
            item.setName("全部标签");
            label = "";
            typelist.add(0, item);
            this.typelist = typelist;
        }

    }

    @Override
    public void onCreateChatRoomListImageSuccess(ArrayList<CreateChatRoomBean> typelist) {
        // Replaces rather than appends, so a repeated image load doesn't grow the list that rows
        // are mapped onto.
        pics.clear();
        pics.addAll(typelist);
    }

    @Override
    public void onCreateChatRoomEffectiveSuccess(ArrayList<EffectiveBean> captchars) {

    }

    @Override
    public void onCreateChatRoomSuccess(String title, String id) {

    }

    @Override
    public void onChatRoomListSuccess(List<ChatRoomListBean> systemNotifyList) {
        line3.setVisibility(View.GONE);
        // For page 1 the old rows are dropped. A full page (at least pagesize rows) moves page on;
        // a shorter one marks no more data at once. For example, with pagesize 10, 10 rows set
        // page to 2, while 6 rows keep page at 1 and stop load-more. A null first page leaves the
        // list empty and shows line3.
        if (page == 1) {
            this.systemNotifyList.clear();
            if (systemNotifyList != null) {
                this.systemNotifyList.addAll(systemNotifyList);
                if (systemNotifyList.size() >= pagesize) {
                    page++;
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }else {
                line3.setVisibility(View.VISIBLE);
            }
        } else {
            // Later pages are appended, and page moves on only after a full page. For example,
            // with 10 rows shown and page 2 returning 4 rows, the list holds 14 and page stays 2.
            if (systemNotifyList != null) {
                this.systemNotifyList.addAll(systemNotifyList);
                if (systemNotifyList.size() >= pagesize) {
                    page++;
                }
            }
        }
        if (pics.size() > 0) {
            // Each row takes its cover by position, modulo 18: row 20 gets pics[2] and stores
            // picid 2. Because the index runs up to 17, pics needs at least 18 entries once it is
            // non-empty.
            for (int i = 0; i < this.systemNotifyList.size(); i++) {
                ChatRoomListBean item = this.systemNotifyList.get(i);
                item.setPic(pics.get(i % 18).getImage());
                item.setPicid(i % 18);
            }

        }
        adapter.setData(this.systemNotifyList);
        // A short response on a page after the first stops load-more one second later through
        // handler; a short page 1 was already handled above.
        if (page != 1 && systemNotifyList != null) {
            if (systemNotifyList.size() < pagesize) {
                handler.sendEmptyMessageDelayed(0, 1000);
            }
        }
        hideLoading();
        hideLoading1();
        // Both indicators are finished whichever of them started the request, because getData
        // serves refresh and load-more alike.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onError(int code, String msg) {
        hideLoading();
        hideLoading1();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Throttles the timeout toast: the first error always shows it; after that, only an error
        // more than 5 s after the last toast shows it again. For example, errors at 0 s, 3 s and 7
        // s toast at 0 s and 7 s.
        long ntime = System.currentTimeMillis();
        if (ltime == 0) {
            ltime = System.currentTimeMillis();
            ToastUtil.showCustomToast("加载超时，请您检查网络……");
            hideLoading();
            hideLoading1();
        } else {
            if ((ntime - ltime) > 5 * 1000) {
                ltime = System.currentTimeMillis();
                ToastUtil.showCustomToast("加载超时，请您检查网络……");
                hideLoading();
                hideLoading1();
            }

        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Uses the page and label as they stand, so load-more follows the active filter and the
        // page left by the last success.
        getData();

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh also drops any label filter, so the list always goes back to page 1 with
        // no filter.
        page = 1;
        label = "";
        labelFiltered = false;
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MainEvents14 event) {
        // autoRefresh shows the refresh animation and triggers the listener set in initView, which
        // reaches onRefresh and reloads page 1.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; it also covers onPicEvent, which would
        // otherwise keep receiving WeChat results for a finished activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onMyChatRoomListSuccess(MyChatRoomBean myChatRoomBean) {
        // Caches each room's id, name, member avatars and logo in UserCacheManager, first for
        // rooms in the "my" list and then for those in the "jiaru" list, so the chat screens can
        // show them; each null list is skipped.
        if (myChatRoomBean!=null){
            List<MyChatRoomBean.MyBean> my = myChatRoomBean.getMy();
            if (my != null) {
                for (int i = 0; i < my.size(); i++) {
                    MyChatRoomBean.MyBean item = my.get(i);
                    String logo = item.getAvatar1();
                    List<String> avatars = item.getAvatar();
                    String[] arrays = avatars.toArray(new String[avatars.size()]);
                    UserCacheManager.save(item.getQun_id(), item.getName(),arrays,  logo,"");
                }
            }
            List<MyChatRoomBean.MyBean> jiaru = myChatRoomBean.getJiaru();
            if (jiaru != null) {
                for (int i = 0; i < jiaru.size(); i++) {
                    MyChatRoomBean.MyBean item = jiaru.get(i);
                    String logo = item.getAvatar1();
                    List<String> avatars = item.getAvatar();
                    String[] arrays = avatars.toArray(new String[avatars.size()]);
                    UserCacheManager.save(item.getQun_id(), item.getName(),arrays, logo, "");
                }
            }
        }
    }


    @Override
    public void onStringSuccess(ShezhiBean t) {

    }

    @Override
    public void onJoinSuccess1(JoinBean data1) {
    }

    @Override
    public void onJoinSuccess(JoinBean qun_id) {
        // If is_black is "1" the user can't enter and only a toast is shown. Otherwise lock
        // chooses the path: "1" is private, "2" needs a ticket, and any other value is handled as
        // free. inqun "0" means the user has not yet joined.
        if (qun_id.getIs_black().equals("1")) { //判断是否拉黑
            ToastUtil.showCustomToast("您已被群主拉黑，无法进入此聊天室");
        } else {
            // Loader 1 is shown before branching, so each branch below has to hide it again,
            // either directly or in its join callbacks.
            showLoading1();
            if (lock.equals("1")) {                                       //私密
                if (inqun.equals("0")) {                                    //未加入
                    DialogHint.Builder builder = new DialogHint.Builder(ChatRoomListActivity.this);
                    builder.setTitle("加入聊天室");
                    builder.setMessage("请联系/关注群主，并私信群主把你拉进私密聊天室");
                    builder.setMessageSize(12);
                    builder.setNegativeButton("我再想想", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.setPositiveButton("联系群主", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent intent = new Intent(ChatRoomListActivity.this, UserInformationActivity.class);
                            // The value passed as the owner's profile Id is the id stored by
                            // onOnClick for this room.
                            intent.putExtra("Id", "" + id);
                            startActivity(intent);
                        }
                    });
                    builder.create().show();
                    hideLoading1();
                } else {                                                   //已加入
                    // The user is already a member, so only the client-side group join is needed
                    // before the chat opens. The member count from the join check goes along as
                    // Usernum.
                    EMClient.getInstance().groupManager().asyncJoinGroup(conversationId, new EMCallBack() {
                        @Override
                        public void onSuccess() {
                            Intent intent = new Intent(ChatRoomListActivity.this, PersonalChatRoomActivity.class);
                            intent.putExtra("chatType", 2);
                            intent.putExtra("conversationId", conversationId);
                            intent.putExtra("title", title);
                            intent.putExtra("ltId", title);
                            intent.putExtra("Usernum", qun_id.getUser_num());
                            startActivity(intent);
                            FivePrester.getInstance().ChatRoomAdd(uid, conversationId, title, 1, ChatRoomListActivity.this);
                            hideLoading1();
                        }

                        @Override
                        public void onError(int i, String s) {
                            Log.i("Application", "asyncJoinGroup===onError: " + i + s);
                            // Error code 601 still opens the chat, the same as a success but
                            // without reporting ChatRoomAdd; any other error only hides the loader
                            // and stays on the list.
                            if (i==601){
                                hideLoading1();
                                Intent intent = new Intent(ChatRoomListActivity.this, PersonalChatRoomActivity.class);
                                intent.putExtra("chatType", 2);
                                intent.putExtra("conversationId", conversationId);
                                intent.putExtra("title", title);
                                intent.putExtra("ltId", title);
                                intent.putExtra("Usernum", qun_id.getUser_num());
                                startActivity(intent);
                            } else {
                                hideLoading1();
                            }
                        }

                        @Override
                        public void onProgress(int i, String s) {

                        }
                    });
                }
            } else if (lock.equals("2")) {                           //门票
                // Loader 1 is hidden right away, because the unjoined case waits for the user in a
                // popup rather than a network call.
                hideLoading1();
                if (inqun.equals("0")) {                                    //未加入
                    // The ticket popup shows the price, rules, days and end time taken from the
                    // tapped room; confirming it opens the payment sheet in getInitView.
                    ConfirmPopupMenPiao popup = new ConfirmPopupMenPiao(ChatRoomListActivity.this, 1, "", price, guize, days, etime, chatRoomListBean);
                    popup.setOnComfirmListener(new ConfirmPopupMenPiao.OnPopupListener() {
                        @Override
                        public void onConfirm() {
                            getInitView();
                        }
                    });
                    popup.show(tvLeft);
                } else {                                                    //已加入
                    showLoading1();
                    // Loader 1 was hidden at the start of this branch and is shown again here for
                    // the group join.
                    EMClient.getInstance().groupManager().asyncJoinGroup(conversationId, new EMCallBack() {
                        @Override
                        public void onSuccess() {
                            Intent intent = new Intent(ChatRoomListActivity.this, PersonalChatRoomActivity.class);
                            intent.putExtra("chatType", 2);
                            intent.putExtra("conversationId", conversationId);
                            intent.putExtra("title", title);
                            intent.putExtra("ltId", title);
                            startActivity(intent);
                            FivePrester.getInstance().ChatRoomAdd(uid, conversationId, title, 1, ChatRoomListActivity.this);
                            hideLoading1();
                        }

                        @Override
                        public void onError(int i, String s) {
                            Log.i("Application", "asyncJoinGroup===onError: " + i + s);
                            if (i==601){
                                hideLoading1();
                                Intent intent = new Intent(ChatRoomListActivity.this, PersonalChatRoomActivity.class);
                                intent.putExtra("chatType", 2);
                                intent.putExtra("conversationId", conversationId);
                                intent.putExtra("title", title);
                                intent.putExtra("ltId", title);
                                startActivity(intent);
                            } else {
                                hideLoading1();
                            }
                        }

                        @Override
                        public void onProgress(int i, String s) {

                        }
                    });
                }
            } else {                                                       //免费
                // Free rooms join directly. Unlike the member-only branches, any join error still
                // opens the chat, with an extra ltId.
                EMClient.getInstance().groupManager().asyncJoinGroup(conversationId, new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        Intent intent = new Intent(ChatRoomListActivity.this, PersonalChatRoomActivity.class);
                        intent.putExtra("chatType", 2);
                        intent.putExtra("conversationId", conversationId);
                        intent.putExtra("title", title);
                        startActivity(intent);
                        FivePrester.getInstance().ChatRoomAdd(uid, conversationId, title, 1, ChatRoomListActivity.this);
                        hideLoading1();
                    }

                    @Override
                    public void onError(int i, String s) {
                        Log.i("Application", "asyncJoinGroup===onError: " + i + s);
                        hideLoading1();
                        Intent intent = new Intent(ChatRoomListActivity.this, PersonalChatRoomActivity.class);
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
        }
    }



    @Override
    public void onPeripheralBannerSuccess(List<PerBannerBean> t) {

    }

    @Override
    public void onPeripheralActivitiesListSuccess(List<PeripheralActivitiesListBean> t) {

    }

    @Override
    public void onCreateMpSuccess(String orderid, String type) {
        // The order id is sent to the payment call that matches the method echoed back. WeChat and
        // Alipay show the general loader while their pay data is fetched; the balance call shows
        // none.
        hideLoading();
        if (type.equals("1")) {                   //微信支付
            showLoading();
            MpPrester.mInstance.getPayWX(orderid, this);
        } else if (type.equals("2")) {             //支付宝支付
            showLoading();
            MpPrester.mInstance.getPayZFB(orderid, this);
        } else if (type.equals("3")) {             //余额支付
            MpPrester.mInstance.getPayYe(orderid, this);

        }
    }

    @Override
    public void onWXPaySuccess(PayBean payBean) {
        // Builds the WeChat pay request entirely from the signed fields the server returned. The
        // outcome comes back later as a WXPayEntryActivity.OrderweixinEvent handled in onPicEvent.
        hideLoading();
        if (payBean != null) {
            Log.i("Application", "onConfirmPaySuccess: " + payBean.getPackageX());
            PayReq request = new PayReq();
            request.appId = payBean.getAppid();
            request.partnerId = payBean.getPartnerid();
            request.prepayId = payBean.getPrepayid();
            request.nonceStr = payBean.getNoncestr();
            request.timeStamp = payBean.getTimestamp();
            request.packageValue = payBean.getPackageX();
            request.sign = payBean.getSign();
            //连接到微信
            api.sendReq(request);
        }

    }

    @Override
    public void onZFBPaySuccess(final String orderinfo) {
        // payV2 blocks until the Alipay flow finishes and returns its result map, which is posted
        // to mHandler as SDK_PAY_FLAG so that it is handled on the main thread.
        hideLoading();
        if (orderinfo != null) {
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(ChatRoomListActivity.this);
                    Map<String, String> result = alipay.payV2(orderinfo, true);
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
    public void onYePaySuccess(String orderid) {
        // Balance payment completes on the server, so this goes straight to the same steps as a
        // confirmed WeChat or Alipay payment: mark the row as joined, join the group and open the
        // chat.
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
                Intent intent = new Intent(ChatRoomListActivity.this, PersonalChatRoomActivity.class);
                intent.putExtra("chatType", 2);
                intent.putExtra("conversationId", conversationId);
                intent.putExtra("title", title);
                startActivity(intent);
                FivePrester.getInstance().ChatRoomAdd(uid, conversationId, title, 1, ChatRoomListActivity.this);
                hideLoading1();
            }

            @Override
            public void onError(int i, String s) {
                Log.i("Application", "asyncJoinGroup===onError: " + i + s);
                hideLoading1();
                Intent intent = new Intent(ChatRoomListActivity.this, PersonalChatRoomActivity.class);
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
     * Builds the bottom payment sheet for a ticket room. Each payment option stores its method in
     * type1 and calls CreateMp with the tapped room's data; the order comes back in
     * onCreateMpSuccess.
     */
    private void getInitView() {
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.item_popuwins, null, false);
        TextView tv_money = contentView.findViewById(R.id.tv_money);
        TextView tv_type = contentView.findViewById(R.id.tv_type);
        TextView tv_quanmoney = contentView.findViewById(R.id.tv_quanmoney);
        ImageView iv_close = contentView.findViewById(R.id.iv_close);
        RelativeLayout rl_quan = contentView.findViewById(R.id.rl_quan);
        RelativeLayout rel_wecat = contentView.findViewById(R.id.rel_wecat);
        RelativeLayout rel_zfb = contentView.findViewById(R.id.rel_zfb);
        RelativeLayout rel_yl = contentView.findViewById(R.id.rel_yl);
        // The amount shown is the raw price string from onOnClick with a currency sign in front.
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
                //判断是否有微信存在
                boolean weixinAvilible = Utils.isWeixinAvilible(ChatRoomListActivity.this);
                // WeChat is offered only when Utils finds WeChat on the device; otherwise a toast
                // is shown and the sheet stays open.
                if (weixinAvilible) {
                    type1 = "1";
                    showLoading();
                    MpPrester.getInstance().CreateMp(typeId, conversationId, price, etime, days, type1, ChatRoomListActivity.this);
                    bottomDialog.dismiss();
                } else {
                    ToastUtil.showMyToast("系统没有检测到您的微信账户");
                }

            }
        });
        rel_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type1 = "2";
                showLoading();
                MpPrester.getInstance().CreateMp(typeId, conversationId, price, etime, days, type1, ChatRoomListActivity.this);

                bottomDialog.dismiss();
            }
        });
        rel_yl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes first, so the recharge popup below appears on its own rather
                // than over the sheet.
                bottomDialog.dismiss();
                // Compares the balance cached by onGetSuccess with the ticket price. For example,
                // a balance of 5.0 against price "8" opens the recharge prompt instead of creating
                // an order.
                if (balance>=Double.parseDouble(price)){
                    type1 = "3";
                    showLoading();
                    MpPrester.getInstance().CreateMp(typeId, conversationId, price, etime, days, type1, ChatRoomListActivity.this);
                }else {
                    ConfirmPopup popup = new ConfirmPopup(ChatRoomListActivity.this, 16, "");
                    popup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                        @Override
                        public void onConfirm() {
                            Intent intent2 = new Intent(ChatRoomListActivity.this, RechargeActivity.class);
                            startActivity(intent2);
                        }
                    });
                    popup.show(rel_yl);

                }
            }
        });
        // setContentView must come before reading the layout params, because the view was inflated
        // without a parent and gets its params only when the dialog adds it.
        bottomDialog.setContentView(contentView);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        // Stretches the sheet to the full screen width; together with bottom gravity, it sits
        // across the bottom edge.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPicEvent(WXPayEntryActivity.OrderweixinEvent event) {
        // Handles the WeChat result event: "1" runs the same success steps as Alipay and balance
        // payments, "2" only shows a failure toast, and any other value is ignored.
        switch (event.bool) {
            case "1":               //支付成功
                ToastUtil.showCustomToast("支付完成");
                for (int i = 0; i < systemNotifyList.size(); i++) {
                    if (systemNotifyList.get(i).getId().equals(typeId)) {
                        systemNotifyList.get(i).setIn_qun("1");
                    }
                }
                EMClient.getInstance().groupManager().asyncJoinGroup(conversationId, new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        Intent intent = new Intent(ChatRoomListActivity.this, PersonalChatRoomActivity.class);
                        intent.putExtra("chatType", 2);
                        intent.putExtra("conversationId", conversationId);
                        intent.putExtra("title", title);
                        startActivity(intent);
                        FivePrester.getInstance().ChatRoomAdd(uid, conversationId, title, 1, ChatRoomListActivity.this);
                        hideLoading1();
                    }

                    @Override
                    public void onError(int i, String s) {
                        Log.i("Application", "asyncJoinGroup===onError: " + i + s);
                        hideLoading1();
                        Intent intent = new Intent(ChatRoomListActivity.this, PersonalChatRoomActivity.class);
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
                break;
            case "2":             //支付失败
                ToastUtil.showCustomToast("支付失败");
                break;
        }

    }

    /**
     * Account balance used by the balance option in getInitView; it stays 0.0 until the first
     * onGetSuccess after a resume.
     */
    private double balance = 0.0;
    @Override
    public void onGetSuccess(MyVIPBean balance01) {
        // The balance comes as a string and is parsed to a double here.
        this.balance = Double.parseDouble(balance01.getBalance());
    }


    @Override
    public void onHyStringSuccess(ShezhiBean bean) {
        // Status "1" lets the user open room creation directly. Otherwise a user whose stored
        // user_vip is "0" (also the default when unset) gets a popup leading to MyVIPActivity, and
        // a VIP user goes to creation anyway.
        if (bean.status.equals("1")) {
            Intent intent = new Intent(ChatRoomListActivity.this, CreateAtypeActivity.class);
            intent.putExtra("type", "0");
            startActivity(intent);
        } else {
            if (SpUtils.getString("user_vip", "0").equals("0")) {  //充值会员
                ConfirmPopup popup = new ConfirmPopup(ChatRoomListActivity.this, 31, "");
                popup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                    @Override
                    public void onConfirm() {
                        Intent intent2 = new Intent(ChatRoomListActivity.this, MyVIPActivity.class);
                        intent2.putExtra("type", "0");
                        startActivity(intent2);
                    }
                });
                popup.show(tvLeft);

            } else {                               //已是会员
                Intent intent = new Intent(ChatRoomListActivity.this, CreateAtypeActivity.class);
                intent.putExtra("type", "0");
                startActivity(intent);
            }

        }
    }
}
