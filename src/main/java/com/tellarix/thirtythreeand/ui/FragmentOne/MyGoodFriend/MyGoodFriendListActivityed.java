/*
 * Lists people on one screen, either the user's friends or those signed up for an activity,
 * choosing the mode from the "type" intent extra. initView reads the extras and the stored uid,
 * sets up the list and registers for EventBus. onResume then asks one of several presenters for
 * data, and each success callback clears the shared systemNotifyList, turns the reply into
 * FriendsBean items and hands them to the adapter. WebViewEvent messages start a chat-room invite
 * or a Pdlt request, and that request's result comes back through Success. Remarks are edited
 * through getBezhu, which opens a popup, then onSetType, which sends the text, then
 * MyDetailSuccess, which reloads the friend list.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyGoodFriend;

import android.content.Intent;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 活动报名
 */
public class MyGoodFriendListActivityed extends BaseActivity implements IMyGoodFriendListViewer, IEventDetailsViewer, IChatRoomListViewer, InputTypePopup1.OnPopupListener, MyBeizhuViewer, IPdltViewer {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.system_notify_rv)
    RecyclerView systemNotifyRv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.ll_all)
    LinearLayout ll_all;
    /**
     * Mode read from the intent in initView: "0" and "3" load the friend list, "1" loads the
     * activity sign-up list through OnePrester, and "2" loads event details through FivePrester.
     */
    public String type;
    private int page = 1;
    private int pagesize = 20;
    private MyGoodFriendListAdaptered adapter;
    /**
     * The one list every success callback clears, refills and passes to the adapter, so the last
     * reply to arrive decides what is shown.
     */
    private List<MyGoodFriendListBean.FriendsBean> systemNotifyList = new ArrayList<>();
    private String uid;
    /**
     * Activity id taken from the intent; only modes "1" and "2" send it to a presenter.
     */
    private String Activitype_id;
    /**
     * Chat room that an invite from onEvent adds the chosen user to.
     */
    private String conversationId;

    /**
     * Runs each time the screen comes to the front, so returning from another screen reloads the
     * list. Mode "2" differs from the rest in using a transparent status bar and a white
     * background.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getWindow().setNavigationBarColor(0xFFF1F0F5);
        if (type.equals("0")) {
            setStatusBarTransparent(false);
            tvTitle.setText("我的好友");
            getData();
        } else if (type.equals("1")) {
            setStatusBarTransparent(false);
            tvTitle.setText("当前报名人员");
            showLoading1();
            OnePrester.getInstance().getActivitybmList(Activitype_id, uid, this);
        } else if (type.equals("2")) {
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

    /**
     * Delivered on the main thread while the activity is registered. Type 2 asks before inviting a
     * user into the chat room, type 3 starts a Pdlt request for a user, and any other type is only
     * logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WebViewEvent webViewEvent) {
        LogUtil.d("----WebViewEvent--" + (webViewEvent.getType() + webViewEvent.getContent()));
        if (webViewEvent.getType() == (2)) {
            //邀请进聊天室
            final String id = webViewEvent.getContent();
            String[] strings = new String[1];
            strings[0] = id;
            // On confirm, ChatRoomAdd is sent with 1 as its position argument, and
            // onChatRoomAddSuccess shows the success toast only for that value.
            ConfirmPopup popup = new ConfirmPopup(this, 15, webViewEvent.name);
            popup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                @Override
                public void onConfirm() {
                    FivePrester.getInstance().ChatRoomAdd(id, conversationId, "", 1, MyGoodFriendListActivityed.this);
                }
            });
            popup.show(ll_all);
        } else if (webViewEvent.getType() == (3)) {
            // Kept in fields because the Pdlt reply arrives later in Success, which needs this id
            // and name to open the chat.
            id32 = webViewEvent.getContent();
            name32 = webViewEvent.name;
            PdltPrester.getInstance().Pdlt(id32, this);
        }
    }

    /**
     * position echoes the number given to ChatRoomAdd, so only the invite started in onEvent,
     * which passes 1, leads to a toast.
     */
    @Override
    public void onChatRoomAddSuccess(String roomId, String info, int position) {
        hideLoading1();
        if (position == 1) {
            ToastUtil.showCustomToast("邀请成功");
        }
    }

    @Override
    public void onChatRoomListSuccess(List<ChatRoomListBean> data) {

    }

    /**
     * Shows the loading view before the request; the reply lands in onMyGoodFriendListSuccess or
     * in onError.
     */
    public void getData() {
        showLoading1();
        OnePrester.getInstance().getMyGoodFriendList(uid, this);
    }

    /**
     * Shared failure path for every presenter call on this screen: it hides the loading view and
     * shows the server's message.
     */
    @Override
    public void onError(int code, String msg) {
        hideLoading1();
        ToastUtil.showCustomToast(msg);
    }


    @Override
    public void initView() {
        // Paired with the unregister call in onDestroy, so onEvent fires only between these two
        // points.
        EventBus.getDefault().register(this);
        setStatusBarTransparent(false);
        type = getIntent().getStringExtra("type");
        Activitype_id = getIntent().getStringExtra("Activitype_id");
        conversationId = getIntent().getStringExtra("conversationId");
        // Signed-in user id from shared preferences, or "" if none is stored; it goes into every
        // presenter request.
        uid = SpUtils.getString("uid", "");
        // Refresh and load-more are both off, so the whole list arrives in one request from
        // onResume and is never paged.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setBackgroundColor(getResources().getColor(R.color.colorFFF1F0F5));

        systemNotifyRv.setLayoutManager(new LinearLayoutManager(this));
        systemNotifyRv.setNestedScrollingEnabled(false);
        adapter = new MyGoodFriendListAdaptered(this);
        systemNotifyRv.setAdapter(adapter);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_goodfriend_list;
    }


    @OnClick(R.id.tv_left)
    public void onViewClicked() {
        finish();
    }

    /**
     * Mode "0" copies each friend into a new bean and sorts the copies, while mode "3" shows the
     * server's own beans in the order received. Both modes cache each friend. In any other mode
     * the list is cleared but nothing is passed to the adapter.
     */
    @Override
    public void onMyGoodFriendListSuccess(MyGoodFriendListBean body) {
        hideLoading1();
        systemNotifyList.clear();
        if (body != null) {
            if (type.equals("0")) {
                tvTitle.setText("我的好友");
                tv_number.setText("共计" + body.getNum() + "人");
                for (int i = 0; i < body.getFriends().size(); i++) {
                    // The copy keeps only nickname, id, avatar and the group flag.
                    systemNotifyList.add(new MyGoodFriendListBean.FriendsBean(body.getFriends().get(i).getNickname(), body.getFriends().get(i).getId(), body.getFriends().get(i).getAvatar(),body.getFriends().get(i).isGroup()));
                }
                // The order comes from FriendsBean's own compareTo.
                Collections.sort(systemNotifyList);
                adapter.setData(systemNotifyList);


                // Caching reads the server's beans rather than the copies, so the card value is
                // still saved even though the copies leave it out.
                List<MyGoodFriendListBean.FriendsBean> list = body.getFriends();
                for (int i = 0; i < list.size(); i++) {
                    MyGoodFriendListBean.FriendsBean bean = list.get(i);
                    //保存缓存
                    CmApplication.getInstance().mUserCacheManager.save(bean.getId(),bean.getNickname(),bean.getAvatar(),bean.getCard());
                }

            } else if (type.equals("3")) {
                tvTitle.setText("我的好友");
                tv_number.setText("共计" + body.getNum() + "人");
                // Adds the server's objects as they are, in server order.
                systemNotifyList.addAll(body.getFriends());
                adapter.setData(systemNotifyList);

                List<MyGoodFriendListBean.FriendsBean> list = body.getFriends();
                for (int i = 0; i < list.size(); i++) {
                    MyGoodFriendListBean.FriendsBean bean = list.get(i);
                    //保存缓存
                    CmApplication.getInstance().mUserCacheManager.save(bean.getId(),bean.getNickname(),bean.getAvatar(),bean.getCard());
                }
            }
        }
    }

    /**
     * Reply to the mode "1" request: each signed-up entry becomes a FriendsBean with its uid as
     * the id. The header count comes from the server's already and remain numbers, not from the
     * list length.
     */
    @Override
    public void onActivitybmListSuccess(ActivitybmListBean bean) {
        hideLoading1();
        systemNotifyList.clear();
        if (bean != null) {
            List<ActivitybmListBean.AlreadylstBean> list = bean.getAlreadylst();
            tv_number.setText("当前" + bean.getAlreadynum() + "人，剩余" + bean.getRemain() + "人");
            for (int i = 0; i < list.size(); i++) {
                MyGoodFriendListBean.FriendsBean friendsBean = new MyGoodFriendListBean.FriendsBean();
                ActivitybmListBean.AlreadylstBean alreadylstBean = list.get(i);
                friendsBean.setId(alreadylstBean.getUid());
                friendsBean.setNickname(alreadylstBean.getNickname());
                friendsBean.setAvatar(alreadylstBean.getAvatar());
                systemNotifyList.add(friendsBean);

            }
            adapter.setData(systemNotifyList);
        }
    }

    @Override
    public void onEventDetailsSuccess(EventDetailsBean bean) {
        // Reply to the mode "2" request; the title is set again here in case it changed.
        hideLoading1();
        systemNotifyList.clear();
        if (bean != null) {
            tvTitle.setText("当前报名");
            List<EventDetailsBean.AlreadylstBean> list = bean.getAlreadylst();
            // Count taken from the list length, so three entries show 共3人.
            tv_number.setText("共" + list.size() + "人");
            for (int i = 0; i < list.size(); i++) {
                MyGoodFriendListBean.FriendsBean friendsBean = new MyGoodFriendListBean.FriendsBean();
                EventDetailsBean.AlreadylstBean alreadylstBean = list.get(i);
                // Event details use the entry's id field, while the mode "1" reply uses uid.
                friendsBean.setId(alreadylstBean.getId());
                friendsBean.setNickname(alreadylstBean.getNickname());
                friendsBean.setAvatar(alreadylstBean.getAvatar());
                systemNotifyList.add(friendsBean);

            }
            adapter.setData(systemNotifyList);
        }
    }

    @Override
    public void onGuanZhuSuccess(int position) {

    }

    @Override
    public void onPayActivitySuccess(payActivityBean bean, String paytype) {

    }

    @Override
    public void onPayActivityfail(String type, String msg, int status) {


    }


    /**
     * Remark popup currently open, kept so getBezhu can tell whether it is still showing.
     */
    private InputTypePopup1 mInputTypePopup;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Ignores the popup's type argument. Empty input shows a toast and stops; otherwise the remark
     * is sent for the user that getBezhu last stored in id, and the reply arrives in
     * MyDetailSuccess.
     */
    @Override
    public void onSetType(int type, final EditText mEtInputText) {
        final String content = mEtInputText.getText().toString();
        if (content == null || content.length() == 0) {
            ToastUtil.showCustomToast("请输入内容！");
            return;
        }
        MyFriendPresenter.getInstance().MyBeizhu(id, content, this);
    }

    /**
     * User last passed to getBezhu; it starts as "", so the first call with a real id always
     * builds a new popup.
     */
    private String id = "";

    //id是user_id
    public void getBezhu(String id, String beizhu) {
        // For the same user, a popup that is still showing is kept and not shown again. Otherwise,
        // or for a different user, a new one is built and shown.
        if (this.id.equals(id)) {
            // If the same user is asked for twice while the popup is open, the second call does
            // nothing.
            if (null == mInputTypePopup || !mInputTypePopup.isShowing()) {
                mInputTypePopup = new InputTypePopup1(this, 4, beizhu);
                mInputTypePopup.setOnComfirmListener(this);
                mInputTypePopup.show(ll_all);
            }
        } else {
            mInputTypePopup = new InputTypePopup1(this, 4, beizhu);
            mInputTypePopup.setOnComfirmListener(this);
            mInputTypePopup.show(ll_all);
        }

        // Stored only after the check, so the next call compares against this user and onSetType
        // sends the remark for them.
        this.id = id;
    }

    /**
     * Reloads through getData, which always requests the friend list whatever the mode is.
     */
    @Override
    public void MyDetailSuccess(MyDetailBean bean) {
        ToastUtil.showCustomToast("修改成功！");
        getData();
    }

    private String name32, id32;

    /**
     * The type parameter here hides the mode field and holds the Pdlt result code. "1" opens a
     * one-to-one chat with the user saved in onEvent. "2" asks and then opens MyVIPActivity with
     * "0", "3" asks and then opens RealAuthenticationActivity, and "4" and "5" both use popup 26
     * and open MyVIPActivity with "1". Any other code does nothing.
     */
    @Override
    public void Success(String type) {
        if (type.equals("1")) {

            Intent intent1 = new Intent(this, PersonalChatRoomActivity.class);
            // chatType 1 sets the conversation type, and the conversationId extra carries the IM
            // id saved in id32.
            intent1.putExtra("chatType", 1);//consersationType
            intent1.putExtra("conversationId", id32);//imId
            intent1.putExtra("title", name32);
            startActivity(intent1);

        } else if (type.equals("2")) {
            final ConfirmPopup popup = new ConfirmPopup(this, 24, "");
            popup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                @Override
                public void onConfirm() {
                    Intent intent1 = new Intent(MyGoodFriendListActivityed.this, MyVIPActivity.class);
                    intent1.putExtra("type", "0");
                    startActivity(intent1);
                }
            });
            popup.show(ll_all);

        } else if (type.equals("3")) {
            final ConfirmPopup popup = new ConfirmPopup(this, 25, "");
            popup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                @Override
                public void onConfirm() {
                    Intent intent1 = new Intent(MyGoodFriendListActivityed.this, RealAuthenticationActivity.class);
                    intent1.putExtra("type", "1");
                    startActivity(intent1);
                }
            });
            popup.show(ll_all);

        } else if (type.equals("4")) {
            final ConfirmPopup popup = new ConfirmPopup(this, 26, "");
            popup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                @Override
                public void onConfirm() {
                    Intent intent1 = new Intent(MyGoodFriendListActivityed.this, MyVIPActivity.class);
                    intent1.putExtra("type", "1");
                    startActivity(intent1);
                }
            });
            popup.show(ll_all);

        } else if (type.equals("5")) {
            final ConfirmPopup popup = new ConfirmPopup(this, 26, "");
            popup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                @Override
                public void onConfirm() {
                    Intent intent1 = new Intent(MyGoodFriendListActivityed.this, MyVIPActivity.class);
                    intent1.putExtra("type", "1");
                    startActivity(intent1);
                }
            });
            popup.show(ll_all);

        }
    }
}
