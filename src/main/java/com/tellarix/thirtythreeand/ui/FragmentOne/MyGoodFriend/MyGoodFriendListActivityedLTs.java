/*
 * Shows a list of people the user can invite into a chat room, with two sources switched by the
 * tv_one and tv_two tabs. When typeId is 2 (the default), the list is built from local chat
 * conversations through EaseConversationPresenterImpl. Any other typeId fetches the friend list
 * from OnePrester instead. Each success callback rebuilds systemNotifyList, optionally filters it
 * into searchList by the text typed in et_phone, and hands one of the two lists to the adapter.
 * Invite and chat-check requests arrive as WebViewEvent posts on the EventBus, so initView
 * registers before any event can be delivered and onDestroy unregisters.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyGoodFriend;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellarix.thirtythreeand.CmApplication;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.ui.FragmentFive.ChatRoomList.ChatRoomListBean;
import com.tellarix.thirtythreeand.ui.FragmentFive.ChatRoomList.IChatRoomListViewer;
import com.tellarix.thirtythreeand.ui.FragmentFive.EventDetails.EventDetailsBean;
import com.tellarix.thirtythreeand.ui.FragmentFive.EventDetails.IEventDetailsViewer;
import com.tellarix.thirtythreeand.ui.FragmentFive.EventDetails.payActivityBean;
import com.tellarix.thirtythreeand.ui.FragmentFive.FivePrester;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyGoodFriend.present.MyFriendPresenter;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyGoodFriend.viewer.MyBeizhuViewer;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyVIP.MyVIPActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.OnePrester;
import com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation.bean.MyDetailBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.SetSearch.poisearch.WebViewEvent;
import com.tellarix.thirtythreeand.ui.FragmentThree.PersonalChatRoom.PersonalChatRoomActivity;
import com.tellarix.thirtythreeand.ui.FragmentThree.pdlt.IPdltViewer;
import com.tellarix.thirtythreeand.ui.FragmentThree.pdlt.PdltPrester;
import com.tellarix.thirtythreeand.ui.login.RealAuthenticationActivity;
import com.tellarix.thirtythreeand.utils.LogUtil;
import com.tellarix.thirtythreeand.utils.SpUtils;
import com.tellarix.thirtythreeand.utils.ToastUtil;
import com.tellarix.thirtythreeand.widget.ConfirmPopup;
import com.tellarix.thirtythreeand.widget.InputTypePopup1;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easecallkit.Sqlite.UserCacheInfo;
import com.hyphenate.easeui.modules.conversation.model.EaseConversationInfo;
import com.hyphenate.easeui.modules.conversation.presenter.EaseConversationPresenterImpl;
import com.hyphenate.easeui.modules.conversation.presenter.IEaseConversationListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements several viewer interfaces so presenters can call straight back into this activity;
 * only the conversation, friend list, event details, sign-up, invite, remark and Pdlt results do
 * any work here.
 */
public class MyGoodFriendListActivityedLTs extends BaseActivity implements IMyGoodFriendListViewer, IEventDetailsViewer, IChatRoomListViewer, InputTypePopup1.OnPopupListener, MyBeizhuViewer, IPdltViewer, IEaseConversationListView {


    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.system_notify_rv)
    RecyclerView systemNotifyRv;
    @BindView(R.id.system_notify_rvsed)
    RecyclerView systemNotifyRvSed;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.ll_all)
    LinearLayout ll_all;
    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.line3)
    LinearLayout line3;
    private MyGoodFriendListAdapterXx adapter;
    public String type;
    /**
     * Chat group id from the intent, used both as the room id for the server add call and as the
     * group id for the IM invite.
     */
    private String conversationId;
    private EaseConversationPresenterImpl presenter;
    /**
     * Chooses ChatRoomAdd over ChatRoomAddNew when an invite is confirmed; false when the extra is
     * absent.
     */
    private boolean quzhu;
    /**
     * Read from SpUtils with an empty-string fallback and passed to getMyGoodFriendList.
     */
    private String uid;
    private int page = 1;

    private int pagesize = 20;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_goodfriend_list_lts;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the navigation bar colour and status bar style are set again
        // whenever the screen returns to the front.
        getWindow().setNavigationBarColor(0xfff1f0f5);
        setStatusBarTransparent(false);//statusbar 的背景颜色

    }

    @Override
    public void initView() {
        // Registered before anything else so WebViewEvent posts reach onEvent for the whole life
        // of the activity.
        EventBus.getDefault().register(this);
        setStatusBarTransparent(false);//statusbar 的背景颜色

        type = getIntent().getStringExtra("type");
        Activitype_id = getIntent().getStringExtra("Activitype_id");
        conversationId = getIntent().getStringExtra("conversationId");
        quzhu = getIntent().getBooleanExtra("quzhu", false);
        uid = SpUtils.getString("uid", "");


        presenter = new EaseConversationPresenterImpl();
        presenter.attachView(this);
        presenter.setShowSystemMessage(false);
        // This starts one conversation load, and getData below (typeId is still 2) calls loadData
        // again, so loadConversationListSuccess can run twice on start.
        presenter.loadData();
        // Pull-to-refresh and load-more are both off; the list is reloaded only through getData.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setBackgroundColor(getResources().getColor(R.color.colorFFF1F0F5));
        systemNotifyRv.setLayoutManager(new LinearLayoutManager(this));
        systemNotifyRv.setNestedScrollingEnabled(false);
        adapter = new MyGoodFriendListAdapterXx(this);
        systemNotifyRv.setAdapter(adapter);
        tvTitle.setText("邀请加入聊天室");
        getData();
        et_phone.setOnKeyListener(new View.OnKeyListener() {

            @Override

            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only the release of Enter counts, so the key-down half of one press doesn't
                // start a second search.
                if ((keyCode == KeyEvent.KEYCODE_ENTER)

                        && (event.getAction() == KeyEvent.ACTION_UP)) {


//当按下回车键触发的事件处理

                    InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

                    mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    // Blank or whitespace-only text returns here, so phone is never empty below
                    // and searchflag is always set to 1 on this path; it goes back to 0 only
                    // through the tab clicks.
                    if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
                        ToastUtil.showMyToast("您搜索的内容不存在");
                        return true;
                    }
                    // phone keeps any surrounding spaces; the friend-list filter trims it, but the
                    // conversation filter does not.
                    phone = et_phone.getText().toString();
                    LogUtil.d("afterTextChanged=phone=" + phone);
                    if (TextUtils.isEmpty(phone)) {
                        searchflag = 0;

                    } else {
                        searchflag = 1;
                        //输入框不为空的时候
                    }
                    // Filtering happens in the success callback after a full reload from the
                    // current source; the typed text is never sent to the server.
                    getData();
                    return false;


                }

                return false;

            }

        });


    }

    /**
     * 1 means the loaded list is filtered by phone into searchList; 0 shows all of
     * systemNotifyList.
     */
    int searchflag = 0;
    String phone = "";
    /**
     * Selects the source in getData: 2 for local conversations, any other value (1 from tv_one)
     * for the server friend list.
     */
    int typeId = 2;
    /**
     * Full list from the latest load; rebuilt from scratch by every success callback.
     */
    private List<MyGoodFriendListBean.FriendsBean> systemNotifyList = new ArrayList<>();
    private List<MyGoodFriendListBean.FriendsBean> searchList = new ArrayList<>();
    private String Activitype_id;

    /**
     * Friend id stored by getBezhu for the remark request sent later in onSetType.
     */
    private String id;
    /**
     * Conversation id and name from a type 3 event, kept until Success opens the chat with them.
     */
    private String id32;
    private String name32;

    /**
     * Type 2 invites the user named in the event content into conversationId after a confirm
     * popup. Type 3 asks PdltPrester whether a one-to-one chat with that user may be opened, and
     * the answer comes back in Success. Any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WebViewEvent event) {
        LogUtil.d("----WebViewEvent--" + event.getType() + event.getContent());
        //拉人进群
        if (event.getType() == 2) {
            String id = event.getContent();
            // The group invite call takes an array of invitees; here it always holds this one
            // user.
            String[] inviteeIds = new String[]{id};

            ConfirmPopup popup = new ConfirmPopup(this, 15, event.name);
            popup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                @Override
                public void onConfirm() {
                    if (quzhu) {
                        FivePrester.getInstance().ChatRoomAdd(id, conversationId, "", 1, MyGoodFriendListActivityedLTs.this);
                    } else {
                        FivePrester.getInstance().ChatRoomAddNew(id, conversationId, "", 1, MyGoodFriendListActivityedLTs.this);
                    }
                    // The IM invite is sent only once the user confirms. Its callbacks do
                    // nothing with the result.
                    EMClient.getInstance().groupManager().asyncInviteUser(conversationId, inviteeIds, "", new EMCallBack() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError(int i, String s) {

                        }

                        @Override
                        public void onProgress(int i, String s) {

                        }
                    });
                }
            });
            // Nothing is sent until the user taps confirm in this popup.
            popup.show(ll_all);
        } else if (event.getType() == 3) {
            id32 = event.getContent();
            name32 = event.name;
            PdltPrester.getInstance().Pdlt(id32, this);

        }
    }

    @Override
    public void onChatRoomAddSuccess(String id, String content, int popupTyoe) {
        hideLoading();
        // Both add calls in onEvent pass popup type 1, so each confirmed invite ends in this
        // toast; hideLoading runs for any type.
        if (popupTyoe == 1) {
            ToastUtil.showCustomToast("邀请成功");
        }
    }


    @Override
    public void deleteItem(int position) {

    }

    @Override
    public void deleteItemFail(int position, String reason) {

    }

    /**
     * Turns each non-group conversation into a FriendsBean, taking the avatar and nickname from
     * the user cache when an entry exists. For example, conversations A (single), G (group) and B
     * (single, not cached) give a list of A and B, and B has no nickname.
     */
    @Override
    public void loadConversationListSuccess(List<EaseConversationInfo> result) {
        hideLoading1();
        systemNotifyList.clear();
        searchList.clear();
        line3.setVisibility(View.GONE);

        // A null result leaves both lists empty, so the adapter receives an empty list.
        if (result != null) {
            for (int i = 0; i < result.size(); i++) {
                EMConversation info = (EMConversation) result.get(i).getInfo();
                String id = info.conversationId();
                MyGoodFriendListBean.FriendsBean bean = new MyGoodFriendListBean.FriendsBean();
                bean.setId(id);
                if (info.getType() != EMConversation.EMConversationType.GroupChat) {
                    UserCacheInfo userCacheInfo = CmApplication.getInstance().mUserCacheManager.get(id);
                    if (userCacheInfo != null) {
                        bean.setAvatar(userCacheInfo.getAvatarUrl());
                        bean.setNickname(userCacheInfo.getNickName());
                    }
                    bean.setGroup(false);
                    systemNotifyList.add(bean);
                }
            }
            if (searchflag == 1) {
                for (int i = 0; i < systemNotifyList.size(); i++) {
                    MyGoodFriendListBean.FriendsBean friendsBean = systemNotifyList.get(i);
                    // The match is case-sensitive and untrimmed, and entries without a cached
                    // nickname never match; for example, phone "an" matches "Dan" but not "DAN".
                    if (friendsBean.getNickname() != null && friendsBean.getNickname().contains(phone)) {
                        searchList.add(friendsBean);
                    }
                }
            }


        }
        // When a search finds nothing, line3 becomes visible and the adapter still receives the
        // empty searchList.
        if (searchflag == 1) {
            if (searchList.size() <= 0) {
                line3.setVisibility(View.VISIBLE);
            }
            adapter.setData(searchList);
        } else adapter.setData(systemNotifyList);

    }

    @Override
    public void loadConversationListFail(String message) {

    }

    @Override
    public void loadConversationListNoData() {

    }

    @Override
    public void sortConversationListSuccess(List<EaseConversationInfo> result) {

    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    public void refreshList() {

    }

    @Override
    public void refreshList(int position) {

    }

    /**
     * showLoading1 is paired with hideLoading1 in the success callbacks and in onError.
     */
    public void getData() {
        showLoading1();

        if (typeId == 2) {
            presenter.loadData();
        } else {
            OnePrester.getInstance().getMyGoodFriendList(uid, this);
        }
    }

    @Override
    public void onError(int errcode, String errmsg) {
        hideLoading1();
        ToastUtil.showCustomToast(errmsg);
    }


    /**
     * Replaces the list with event sign-ups and sets the title and count, ignoring searchflag. A
     * null bean clears systemNotifyList but leaves the adapter showing its previous data.
     */
    @Override
    public void onEventDetailsSuccess(EventDetailsBean bean) {
        hideLoading1();
        systemNotifyList.clear();
        if (bean != null) {
            tvTitle.setText("当前报名");
            List<EventDetailsBean.AlreadylstBean> arr = bean.getAlreadylst();
            // For example, three sign-ups give "共3人".
            tv_number.setText("共" + arr.size() + "人");
            for (int i = 0; i < arr.size(); i++) {
                MyGoodFriendListBean.FriendsBean bean1 = new MyGoodFriendListBean.FriendsBean();
                EventDetailsBean.AlreadylstBean alreadylstBean = arr.get(i);
                bean1.setId(alreadylstBean.getId());
                bean1.setNickname(alreadylstBean.getNickname());
                bean1.setAvatar(alreadylstBean.getAvatar());
                systemNotifyList.add(bean1);
            }

            adapter.setData(systemNotifyList);
        }
    }

    @Override
    public void onPayActivitySuccess(payActivityBean payActivityBean, String orderid) {

    }

    @Override
    public void onPayActivityfail(String code, String codema, int popupType) {

    }

    /**
     * Every friend is also saved into mUserCacheManager, the cache that
     * loadConversationListSuccess reads nicknames and avatars from, so loading this tab can fill
     * in names on the conversation tab.
     */
    @Override
    public void onMyGoodFriendListSuccess(MyGoodFriendListBean bean) {
        hideLoading1();
        systemNotifyList.clear();
        searchList.clear();
        if (bean != null) {
            line3.setVisibility(View.GONE);

            for (int i = 0; i < bean.getFriends().size(); i++) {
                MyGoodFriendListBean.FriendsBean friendsBean = bean.getFriends().get(i);
                CmApplication.getInstance().mUserCacheManager.save(friendsBean.getId(), friendsBean.getNickname(), friendsBean.getAvatar(), friendsBean.getCard());
                friendsBean.setGroup(false);
                systemNotifyList.add(friendsBean);

            }

            if (searchflag == 1) {
                for (int i = 0; i < systemNotifyList.size(); i++) {
                    MyGoodFriendListBean.FriendsBean friendsBean = systemNotifyList.get(i);
                    // Unlike the conversation filter, this match trims both sides and ignores
                    // case; for example, phone " AN " matches "Dan".
                    if (friendsBean.getNickname().trim().toLowerCase().contains(phone.trim().toLowerCase())) {
                        searchList.add(friendsBean);
                    }
                }
            }


        }
        if (searchflag == 1) {
            if (searchList.size() <= 0) {
                line3.setVisibility(View.VISIBLE);
            }
            adapter.setData(searchList);
        } else adapter.setData(systemNotifyList);
    }

    /**
     * Uses each sign-up's uid as the bean id. For alreadynum 5 and remain 3, the header reads
     * "当前5人，剩余3人".
     */
    @Override
    public void onActivitybmListSuccess(ActivitybmListBean activitybmListBean) {
        hideLoading1();
        systemNotifyList.clear();
        if (activitybmListBean != null) {

            List<ActivitybmListBean.AlreadylstBean> arr = activitybmListBean.getAlreadylst();
            tv_number.setText("当前" + activitybmListBean.getAlreadynum() + "人，剩余" + activitybmListBean.getRemain() + "人");
            for (int i = 0; i < arr.size(); i++) {
                MyGoodFriendListBean.FriendsBean bean1 = new MyGoodFriendListBean.FriendsBean();
                ActivitybmListBean.AlreadylstBean alreadylstBean = arr.get(i);
                bean1.setId(alreadylstBean.getUid());
                bean1.setNickname(alreadylstBean.getNickname());
                bean1.setAvatar(alreadylstBean.getAvatar());
                systemNotifyList.add(bean1);
            }

            adapter.setData(systemNotifyList);
        }
    }

    @Override
    public void onGuanZhuSuccess(int position) {

    }

    @Override
    public void onChatRoomListSuccess(List<ChatRoomListBean> l) {

    }


    /**
     * Tab clicks reset searchflag before reloading, so switching tabs shows the full list even
     * though et_phone keeps its text.
     */
    @OnClick({R.id.tv_left, R.id.tv_one, R.id.tv_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_one:
                searchflag = 0;
                typeId = 1;
                // Clearing the other tab's background keeps only one tab highlighted at a time.
                tv_two.setBackgroundColor(getResources().getColor(R.color.transparent));
                tv_one.setBackground(getResources().getDrawable(R.drawable.ashape_wlite_box8r));
                getData();
                break;
            case R.id.tv_two:
                searchflag = 0;
                typeId = 2;
                tv_one.setBackgroundColor(getResources().getColor(R.color.transparent));
                tv_two.setBackground(getResources().getDrawable(R.drawable.ashape_wlite_box8r));
                getData();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the registration in initView, so no events are delivered
        // after the activity is destroyed.
        EventBus.getDefault().unregister(this);

    }

    /**
     * Stores the friend id before showing the popup. The popup reports back through onSetType,
     * which sends the remark for that stored id.
     */
    public void getBezhu(String id, String toUid) {
        this.id = id;
        InputTypePopup1 popup = new InputTypePopup1(this, 4, toUid);
        popup.setOnComfirmListener(this);
        popup.show(ll_all);
    }

    @Override
    public void onSetType(int popupType, EditText editText) {
        String s = editText.getText().toString();
        // Only an empty entry is refused with a toast; a string of spaces is sent as it is.
        if (s == null || s.length() == 0) {
            ToastUtil.showCustomToast("请输入内容！");
        } else {
            MyFriendPresenter.getInstance().MyBeizhu(id, s, this);

        }

    }

    @Override
    public void MyDetailSuccess(MyDetailBean bean) {
        // Reloads the current source so the changed remark shows in the list.
        ToastUtil.showCustomToast("修改成功！");
        getData();
    }

    /**
     * "1" opens the one-to-one chat stored from the type 3 event. "2" to "5" each show a
     * ConfirmPopup whose confirm opens MyVIPActivity or RealAuthenticationActivity with a type
     * extra. Any other value only hides the loader.
     */
    @Override
    public void Success(String type) {
        hideLoading1();
        if (type.equals("1")) {
            Intent intent = new Intent(this, PersonalChatRoomActivity.class);
            intent.putExtra("chatType", 1);
            intent.putExtra("conversationId", id32);
            intent.putExtra("title", name32);
            startActivity(intent);
        } else if (type.equals("2")) {
            ConfirmPopup popup = new ConfirmPopup(this, 24, "");
            popup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent(MyGoodFriendListActivityedLTs.this, MyVIPActivity.class);
                    intent.putExtra("type", "0");
                    startActivity(intent);
                }
            });
            popup.show(ll_all);

        } else if (type.equals("3")) {
            ConfirmPopup popup = new ConfirmPopup(this, 25, "");
            popup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent(MyGoodFriendListActivityedLTs.this, RealAuthenticationActivity.class);
                    intent.putExtra("type", "1");
                    startActivity(intent);
                }
            });
            popup.show(ll_all);

        } else if (type.equals("4")) {
            ConfirmPopup popup = new ConfirmPopup(this, 26, "");
            popup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent(MyGoodFriendListActivityedLTs.this, MyVIPActivity.class);
                    intent.putExtra("type", "1");
                    startActivity(intent);
                }
            });
            popup.show(ll_all);

        }else if(type.equals("5")){
            // "5" uses the same popup code 26 and the same MyVIPActivity target as "4".
            ConfirmPopup popup = new ConfirmPopup(this, 26, "");
            popup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent(MyGoodFriendListActivityedLTs.this, MyVIPActivity.class);
                    intent.putExtra("type", "1");
                    startActivity(intent);
                }
            });
            popup.show(ll_all);
        }
    }

}
