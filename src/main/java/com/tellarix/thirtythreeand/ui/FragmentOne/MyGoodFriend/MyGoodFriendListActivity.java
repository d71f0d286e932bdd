/*
 * Shows one list of people in a RecyclerView, chosen by the intent's "type" extra: the user's
 * friends for "0" and "3", and the people signed up for an activity for "1" and "2". initView
 * picks and sends one request, and the presenter answers through a success method that clears
 * systemNotifyList, refills it and hands it to the adapter. WebViewEvents received between
 * registering in initView and unregistering in onDestroy drive group invites (event type 2) and a
 * Pdlt check (event type 3), whose answer arrives in Success. getBezhu and onSetType edit a
 * friend's remark and then reload the friend list.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyGoodFriend;

import android.content.Intent;
import android.graphics.Color;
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
import com.tellarix.thirtythreeand.widget.InputTypePopup;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Desc：我的好友
 */
public class MyGoodFriendListActivity extends BaseActivity implements IMyGoodFriendListViewer, IEventDetailsViewer, IChatRoomListViewer, InputTypePopup.OnPopupListener,MyBeizhuViewer, IPdltViewer {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.system_notify_rv)
    RecyclerView systemNotifyRv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_number)
    TextView tv_number;
    /**
     * One adapter serves every list mode; each success callback passes it the refilled
     * systemNotifyList.
     */
    private MyGoodFriendListAdapter adapter;
    /**
     * Single backing list shared by all success callbacks; each one clears it first, so a later
     * response replaces the earlier rows instead of appending to them.
     */
    private List<MyGoodFriendListBean.FriendsBean> systemNotifyList = new ArrayList<>();
    /**
     * Intent extra choosing the list mode: "0" and "3" load friends, "1" loads sign-ups through
     * OnePrester, "2" loads them through FivePrester event details; any other value starts no
     * request.
     */
    public String type;
    /**
     * Activity id from the intent, sent together with uid in modes "1" and "2".
     */
    private String Activitype_id;
    private int page = 1;
    private int pagesize = 20;
    /**
     * Read from SpUtils with an empty default, so a missing value is sent as an empty string.
     */
    private String uid;
    @BindView(R.id.ll_all)
    LinearLayout ll_all;
    /**
     * Group id from the intent, used as the target group of invites made from a type-2
     * WebViewEvent.
     */
    private String conversationId;
    /**
     * id is the friend whose remark is being edited, set in getBezhu and read in onSetType; id32
     * and name32 hold the last type-3 event's content and name, so Success can open that chat.
     */
    private String id, id32, name32;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_goodfriend_list;
    }

    @Override
    public void initView() {
        // From here until onDestroy, onEvent receives WebViewEvents posted on the default bus.
        EventBus.getDefault().register(this);
        setStatusBarTransparent(false);
        type = getIntent().getStringExtra("type");
        Activitype_id = getIntent().getStringExtra("Activitype_id");
        conversationId = getIntent().getStringExtra("conversationId");
        uid = SpUtils.getString("uid","");

        // Pull-to-refresh and load-more are both off, so a list loads once here and is reloaded
        // only by getData after a remark is saved.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);//禁用刷新
        refreshLayout.setBackgroundColor(getResources().getColor(R.color.colorFFF1F0F5));
        systemNotifyRv.setLayoutManager(new LinearLayoutManager(this));
        systemNotifyRv.setNestedScrollingEnabled(false);
        adapter = new MyGoodFriendListAdapter(this);
        systemNotifyRv.setAdapter(adapter);

        // Each branch sets the title and starts one request; the showLoading1 it opens, directly
        // or through getData, is closed by hideLoading1 in the matching success callback or in
        // onError.
        if (type.equals("0")) {
            setStatusBarTransparent(false);
            tvTitle.setText("我的好友");
            getData();
        } else if (type.equals("1")) {
            setStatusBarTransparent(false);
            tvTitle.setText("当前报名人员");
            showLoading1();
            OnePrester.getInstance().getActivitybmList(Activitype_id, uid,this);
        } else if (type.equals("2")) {
            // Only mode "2" uses a transparent status bar and paints ll_all white.
            setStatusBarTransparent(true);
            ll_all.setBackgroundColor(getResources().getColor(R.color.white));
            tvTitle.setText("当前报名");
            showLoading1();
            FivePrester.getInstance().EventDetails(uid, Activitype_id, this);
        } else if (type.equals("3")) {
            setStatusBarTransparent(false);
            tvTitle.setText("我的好友");
            getData();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set in onResume so the navigation bar colour is applied again each time the activity
        // returns to the foreground.
        getWindow().setNavigationBarColor(Color.parseColor("#f1f0f5"));
    }

    /**
     * Runs on the main thread, so it can show popups and start requests directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WebViewEvent event) {
        LogUtil.d("----WebViewEvent--" + event.getType() + event.getContent());
        // Type 2 is a group invite. The EMClient invite and the server call ChatRoomAdd both wait
        // for onConfirm, and ChatRoomAdd's type 1 is matched in onChatRoomAddSuccess.
        if (event.getType() == 2) {
            String id = event.getContent();
            String[] members = {id};//邀请入群
            ConfirmPopup popup = new ConfirmPopup(MyGoodFriendListActivity.this, 15, event.name);
            popup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                @Override
                public void onConfirm() {
                    FivePrester.getInstance().ChatRoomAdd(id, conversationId, "", 1, MyGoodFriendListActivity.this);
                    // The invite callbacks are empty, so the only visible result of confirming is
                    // the toast from the ChatRoomAdd response.
                    EMClient.getInstance().groupManager().asyncInviteUser(conversationId, members, "", new EMCallBack() {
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
            popup.show(ll_all);
        } else if (event.getType() == 3) {
            // Stored before the request because Success reads them when the Pdlt answer arrives.
            id32 = event.getContent();
            name32 = event.name;
            PdltPrester.getInstance().Pdlt(id32,MyGoodFriendListActivity.this);
        }
    }

    /**
     * Left empty; this screen has no chat-room list to fill.
     */
    @Override
    public void onChatRoomListSuccess(List<ChatRoomListBean> chatRoomListBeans) {

    }

    @Override
    public void onChatRoomAddSuccess(String msg, String name, int type) {
        hideLoading1();
        // Only type 1 responses, the invites sent from onEvent, produce a toast.
        if (type == 1) {
            ToastUtil.showCustomToast("邀请成功");
        }
    }

    /**
     * Payment and follow callbacks from the viewer interfaces are left empty, as this screen
     * starts no such requests.
     */
    @Override
    public void onPayActivitySuccess(payActivityBean payActivityBean, String type) {
    }

    @Override
    public void onPayActivityfail(String code, String msg, int type) {
    }

    @Override
    public void onGuanZhuSuccess(int type) {
    }

    /**
     * 获取数据
     */
    public void getData() {
        // Shows the loader and asks for the friend list of uid; the answer comes back in
        // onMyGoodFriendListSuccess or onError. Used by modes "0" and "3" and after a remark is
        // saved.
        showLoading1();
        OnePrester.getInstance().getMyGoodFriendList(uid,this);
    }

    @Override
    public void onError(int code, String message) {
        // A failed request closes the loader opened for it and toasts the server's message.
        hideLoading1();
        ToastUtil.showCustomToast(message);
    }

    @OnClick(R.id.tv_left)
    public void onViewClicked() {
        finish();
    }

    /**
     * 我的好友
     */
    @Override
    public void onMyGoodFriendListSuccess(MyGoodFriendListBean bean) {
        hideLoading1();
        systemNotifyList.clear();
        if (bean != null) {
            // Mode "0" copies each friend into a new four-field bean and orders the copies with
            // Collections.sort, using FriendsBean's own ordering; mode "3" keeps the server order.
            if (type.equals("0")) {
                tvTitle.setText("我的好友");
                tv_number.setText("共计" + bean.getNum() + "人");
                for (int i = 0; i < bean.getFriends().size(); i++) {
                    systemNotifyList.add(new MyGoodFriendListBean.FriendsBean(bean.getFriends().get(i).getNickname(), bean.getFriends().get(i).getId(), bean.getFriends().get(i).getAvatar(), bean.getFriends().get(i).isGroup()));
                }
                Collections.sort(systemNotifyList);
                adapter.setData(systemNotifyList);
                //调用保存方法
                List<MyGoodFriendListBean.FriendsBean> friends = bean.getFriends();
                // Each friend's id, nickname, avatar and card go into the app-wide user cache,
                // taken from the server beans rather than from the sorted copies.
                for (int i = 0; i < friends.size(); i++) {
                    MyGoodFriendListBean.FriendsBean friendsBean = friends.get(i);
                    CmApplication.getInstance().mUserCacheManager.save(
                            friendsBean.getId(),
                            friendsBean.getNickname(),
                            friendsBean.getAvatar(),
                            friendsBean.getCard());
                }
            }else if(type.equals("3")){
                tvTitle.setText("我的好友");
                tv_number.setText("共计" + bean.getNum() + "人");
                // Adds the server beans themselves, unsorted.
                systemNotifyList.addAll(bean.getFriends());
                adapter.setData(systemNotifyList);
                //调用保存方法
                List<MyGoodFriendListBean.FriendsBean> friends = bean.getFriends();
                // Fills the user cache exactly as mode "0" does.
                for (int i = 0; i < friends.size(); i++) {
                    MyGoodFriendListBean.FriendsBean friendsBean = friends.get(i);
                    CmApplication.getInstance().mUserCacheManager.save(
                            friendsBean.getId(),
                            friendsBean.getNickname(),
                            friendsBean.getAvatar(),
                            friendsBean.getCard());
                }
            }
        }
    }

    /**
     * 当前报名人员
     */
    @Override
    public void onActivitybmListSuccess(ActivitybmListBean activitybmListBean) {
        hideLoading1();
        systemNotifyList.clear();
        if (activitybmListBean != null) {
            List<ActivitybmListBean.AlreadylstBean> list = activitybmListBean.getAlreadylst();
            // Both numbers come straight from the server: with 5 signed up and 15 places left, it
            // reads current 5, remaining 15.
            tv_number.setText("当前"+activitybmListBean.getAlreadynum()+"人，剩余"+activitybmListBean.getRemain()+"人");
            for (int i = 0; i < list.size(); i++) {
                MyGoodFriendListBean.FriendsBean listBean = new MyGoodFriendListBean.FriendsBean();
                ActivitybmListBean.AlreadylstBean dataBean = list.get(i);
                // A sign-up carries the user id in uid; it is copied into the bean's id so the
                // adapter gets the same row shape as for friends.
                listBean.setId(dataBean.getUid());
                listBean.setNickname(dataBean.getNickname());
                listBean.setAvatar(dataBean.getAvatar());
                systemNotifyList.add(listBean);
            }
            adapter.setData(systemNotifyList);
        }
    }

    @Override
    public void onEventDetailsSuccess(EventDetailsBean bean) {
        hideLoading1();
        systemNotifyList.clear();
        if (bean != null) {
            tvTitle.setText("当前报名");
            List<EventDetailsBean.AlreadylstBean> list = bean.getAlreadylst();
            // Here the count is the list's own size, not a total sent by the server.
            tv_number.setText("共" + list.size() + "人");
            for (int i = 0; i < list.size(); i++) {
                MyGoodFriendListBean.FriendsBean listBean = new MyGoodFriendListBean.FriendsBean();
                EventDetailsBean.AlreadylstBean dataBean = list.get(i);
                // Event detail entries expose the id through getId, unlike the uid of activity
                // sign-ups.
                listBean.setId(dataBean.getId());
                listBean.setNickname(dataBean.getNickname());
                listBean.setAvatar(dataBean.getAvatar());
                systemNotifyList.add(listBean);
            }
            adapter.setData(systemNotifyList);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so the bus no longer holds this finished
        // activity.
        EventBus.getDefault().unregister(this);
    }
    /*
     备注修改*/
    public void getBezhu(String id) {
        // Saved for onSetType, which runs later when the popup reports the typed text; this
        // activity is the popup's listener.
        this.id = id;
        InputTypePopup popup = new InputTypePopup(MyGoodFriendListActivity.this, 4, "");
        popup.setOnComfirmListener(this);
        popup.show(ll_all);
    }

    @Override
    public void onSetType(int type, EditText beizhu) {
        // Empty input only shows a toast and sends nothing; otherwise MyBeizhu is sent for the
        // saved id, and MyDetailSuccess follows when it succeeds.
        String bz = beizhu.getText().toString();
        if (bz == null || bz.length() == 0) {
            ToastUtil.showCustomToast("请输入内容！");
        } else {
            MyFriendPresenter.getInstance().MyBeizhu(id, bz, this);
        }
    }

    @Override
    public void MyDetailSuccess(MyDetailBean myDetailBean) {
        ToastUtil.showCustomToast("修改成功！");
        // Reloads the friend list once the remark has been saved.
        getData();
    }

    @Override
    public void Success(String id) {
        // The parameter id shadows the remark field and holds the Pdlt result code: "1" opens a
        // one-to-one chat (chatType 1) with id32 titled name32, while "2" to "5" show confirm
        // popups leading to MyVIPActivity or RealAuthenticationActivity.
        if (id.equals("1")) {
            Intent intent = new Intent(MyGoodFriendListActivity.this, PersonalChatRoomActivity.class);
            intent.putExtra("chatType", 1);
            intent.putExtra("conversationId", id32);
            intent.putExtra("title", name32);
            startActivity(intent);
        } else if (id.equals("2")) {
            ConfirmPopup popup = new ConfirmPopup(this, 24, "");
            popup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent(MyGoodFriendListActivity.this, MyVIPActivity.class);
                    intent.putExtra("type", "0");
                    startActivity(intent);
                }
            });
            popup.show(ll_all);
        } else if (id.equals("3")) {
            ConfirmPopup popup = new ConfirmPopup(this, 25, "");
            popup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent(MyGoodFriendListActivity.this, RealAuthenticationActivity.class);
                    intent.putExtra("type", "1");
                    startActivity(intent);
                }
            });
            popup.show(ll_all);
        } else if (id.equals("4")) {
            ConfirmPopup popup = new ConfirmPopup(this, 26, "");
            popup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent(MyGoodFriendListActivity.this, MyVIPActivity.class);
                    intent.putExtra("type", "1");
                    startActivity(intent);
                }
            });
            popup.show(ll_all);
        } else if (id.equals("5")) {
            // Code "5" behaves exactly like "4": same popup, then MyVIPActivity with type "1".
            ConfirmPopup popup = new ConfirmPopup(this, 26, "");
            popup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent(MyGoodFriendListActivity.this, MyVIPActivity.class);
                    intent.putExtra("type", "1");
                    startActivity(intent);
                }
            });
            popup.show(ll_all);
        }
    }
}
