/*
 * Shows one list of people, chosen by the "type" intent extra: the friend list for "0" and "3", an
 * activity's enrolment list for "1", and the attendees from the event details for "2". onResume
 * sends the request that fits the type and shows a loading state. Each success callback hides it,
 * clears systemNotifyList, refills it with FriendsBean rows and passes it to the one shared
 * adapter. WebViewEvents from EventBus start two more flows: an invite into conversationId after
 * the user confirms, and a Pdlt check whose Success result opens a private chat or shows a prompt.
 * A remark entered through getBezhu goes to MyBeizhu, and a successful save reloads the friend
 * list.
 */
package com.tellarix.thirtythreeand.ui.FragmentThree.PersonalChatRoom;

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
import com.tellarix.thirtythreeand.ui.FragmentOne.MyGoodFriend.ActivitybmListBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyGoodFriend.IMyGoodFriendListViewer;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyGoodFriend.MyGoodFriendListAdapterednew;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyGoodFriend.MyGoodFriendListBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyGoodFriend.present.MyFriendPresenter;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyGoodFriend.viewer.MyBeizhuViewer;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyVIP.MyVIPActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.OnePrester;
import com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation.bean.MyDetailBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.SetSearch.poisearch.WebViewEvent;
import com.tellarix.thirtythreeand.ui.FragmentThree.pdlt.IPdltViewer;
import com.tellarix.thirtythreeand.ui.FragmentThree.pdlt.PdltPrester;
import com.tellarix.thirtythreeand.ui.login.RealAuthenticationActivity;
import com.tellarix.thirtythreeand.utils.LogUtil;
import com.tellarix.thirtythreeand.utils.SpUtils;
import com.tellarix.thirtythreeand.utils.ToastUtil;
import com.tellarix.thirtythreeand.widget.ConfirmPopup;
import com.tellarix.thirtythreeand.widget.InputTypePopup1;
import com.hyphenate.easecallkit.Sqlite.UserCacheManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * type
 * 0 我的好友
 * 1 当前报名人员
 * 2 当前报名
 * 3 我的好友
 */

public class PersonActivity extends BaseActivity implements IMyGoodFriendListViewer, IEventDetailsViewer, IChatRoomListViewer, InputTypePopup1.OnPopupListener, MyBeizhuViewer  , IPdltViewer {
    /**
     * Set by PersonActivity_ViewBinding from R.id.tv_left, which also routes its clicks to
     * onViewClicked.
     */
    @BindView(R.id.tv_left)
    TextView tvLeft; // 返回按钮
    @BindView(R.id.tv_title)
    TextView tvTitle; //标题
    /**
     * Holds the count line, which each success callback formats in its own way.
     */
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.system_notify_rv)
    RecyclerView systemNotifyRv;
    /**
     * initView turns off pull-to-refresh and load-more, so this layout only supplies the
     * background colour; data reloads on every onResume instead.
     */
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Root view that every popup is shown against; in type "2" its background is set to white.
     */
    @BindView(R.id.ll_all)
    LinearLayout ll_all;
    /**
     * Created once in initView and shared by all four modes; each success callback replaces its
     * rows with setData.
     */
    private MyGoodFriendListAdapterednew adapter;
    /**
     * Stays "0" when the intent has no "type" extra; onResume recognises only "0" to "3", and any
     * other value loads nothing.
     */
    public String type = "0";
    /**
     * Activitype_id selects the activity for types "1" and "2", conversationId is where invited
     * users are added, and uid is read from SpUtils and sent with every request.
     */
    private String Activitype_id, conversationId, uid;
    private int page = 1, pagesize = 20;

    /**
     * One list reused by all callbacks; it is cleared before each refill, so it holds rows from
     * the latest response only.
     */
    private List<MyGoodFriendListBean.FriendsBean> systemNotifyList = new ArrayList<>();
    /**
     * id is the friend whose remark getBezhu edits and onSetType sends; id32 and name32 keep the
     * target of a type 3 event until the Pdlt result reaches Success.
     */
    private String id ,id32 , name32;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_goodfriend_list;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        setStatusBarTransparent(false);
        uid = SpUtils.getString("uid", "");
        String intentType = getIntent().getStringExtra("type");
        // A null extra leaves the default "0", so the screen falls back to the friend list.
        if (intentType != null) {
            type = intentType;
        }
        Activitype_id = getIntent().getStringExtra("Activitype_id");
        conversationId = getIntent().getStringExtra("conversationId");
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setBackgroundColor(getResources().getColor(R.color.colorFFF1F0F5));
        systemNotifyRv.setLayoutManager(new LinearLayoutManager(this));
        systemNotifyRv.setNestedScrollingEnabled(false);
        adapter = new MyGoodFriendListAdapterednew(this);
        systemNotifyRv.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getWindow().setNavigationBarColor(0xffF1F0F5);
        // Runs on every resume, so the list is fetched again when the user returns from a chat or
        // another screen; each branch shows loading, directly or through getData.
        if (type.equals("0")) {
            setStatusBarTransparent(false);
            tvTitle.setText("我的好友");
            getData();
        } else if (type.equals("1")) {
            setStatusBarTransparent(false);
            tvTitle.setText("当前报名人员");
            showLoading();
            OnePrester.getInstance().getActivitybmList(Activitype_id, uid, this);
        } else if (type.equals("2")) {
            // Only type "2" uses a transparent status bar and a white root background.
            setStatusBarTransparent(true);
            ll_all.setBackgroundColor(getResources().getColor(R.color.white));
            tvTitle.setText("当前报名");
            showLoading();
            FivePrester.getInstance().EventDetails(uid, Activitype_id, this);
        } else if (type.equals("3")) {
            setStatusBarTransparent(false);
            tvTitle.setText("我的好友");
            getData();
        }
    }

    /**
     * Delivered on the main thread, which lets the handler build and show popups directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WebViewEvent event) {
        LogUtil.d("----WebViewEvent--" + event.getType() + event.getContent());
        if (event.getType() == 2) {
            // For type 2 the event content is the user id to invite, and event.name is shown in
            // the confirm popup.
            String id = event.getContent();
            String[] split = new String[1];
            split[0] = id;
            ConfirmPopup confirmPopup = new ConfirmPopup(PersonActivity.this, 15, event.name );
            confirmPopup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                @Override
                public void onConfirm() {
                    // The trailing 1 comes back as the type argument of onChatRoomAddSuccess,
                    // where it triggers the success toast.
                    FivePrester.getInstance().ChatRoomAdd(id, conversationId, "", 1, PersonActivity.this);
                }
            });
            confirmPopup.show(ll_all);
        } else if (event.getType() == 3) {
           // Kept in fields because the Pdlt result arrives later in Success with only a result
           // string, and case "1" needs this id and name to open the chat.
           id32 =  event.getContent();
           name32 = event.name ;
           PdltPrester.getInstance().Pdlt(id32,PersonActivity.this);
        }
    }




    @Override
    public void onChatRoomAddSuccess(String chatRoomId, String userId, int type) {
        hideLoading();

        if (type == 1) {
            ToastUtil.showCustomToast( "邀请成功");
        }
    }

    /**
     * Shared by types "0" and "3" and by MyDetailSuccess; the result arrives in
     * onMyGoodFriendListSuccess or onError.
     */
    public void getData() {
        showLoading();
        OnePrester.getInstance().getMyGoodFriendList(uid, this);
    }

    @Override
    public void onError(int errorCode, String msg) {
        hideLoading();
        ToastUtil.showCustomToast(msg);
    }

    @OnClick(R.id.tv_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onMyGoodFriendListSuccess(MyGoodFriendListBean bean) {
        hideLoading();
        systemNotifyList.clear();
        if (bean != null) {
            if (type.equals("0")) {
                tvTitle.setText("我的好友");
                // The total comes from bean.getNum(), not from the list size; for example, a num
                // of 12 gives "共计12人".
                tv_number.setText("共计" + bean.getNum() + "人");
                for (int i = 0; i < bean.getFriends().size(); i++) {
                    // The copies carry only nickname, id, avatar and the group flag; the card for
                    // the cache is read from the original beans below.
                    systemNotifyList.add(new MyGoodFriendListBean.FriendsBean(bean.getFriends().get(i).getNickname(), bean.getFriends().get(i).getId(), bean.getFriends().get(i).getAvatar(), bean.getFriends().get(i).isGroup()));
                }
                // Ordered by FriendsBean's own compareTo.
                Collections.sort(systemNotifyList);
                adapter.setData(systemNotifyList);
                List<MyGoodFriendListBean.FriendsBean> friends = bean.getFriends();
                for (int i = 0; i < friends.size(); i++) {
                    MyGoodFriendListBean.FriendsBean member = friends.get(i);
                    CmApplication.getInstance().mUserCacheManager.save(member.getId(), member.getNickname(), member.getAvatar(), member.getCard());
                }
            } else if (type.equals("3")) {
                tvTitle.setText("我的好友");
                tv_number.setText("共计" + bean.getNum() + "人");
                systemNotifyList.addAll(bean.getFriends());
                adapter.setData(systemNotifyList);
                List<MyGoodFriendListBean.FriendsBean> friends = bean.getFriends();
                for (int i = 0; i < friends.size(); i++) {
                    MyGoodFriendListBean.FriendsBean member = friends.get(i);
                    CmApplication.getInstance().mUserCacheManager.save(member.getId(), member.getNickname(), member.getAvatar(), member.getCard());
                }
            }
        }
    }

    @Override
    public void onActivitybmListSuccess(ActivitybmListBean bean) {
        hideLoading();
        systemNotifyList.clear();
        if (bean != null) {
            List<ActivitybmListBean.AlreadylstBean> alreadylst = bean.getAlreadylst();
            // For example, alreadynum 5 and remain 3 give "当前5人，剩余3人".
            tv_number.setText("当前" + bean.getAlreadynum() + "人，剩余" + bean.getRemain() + "人");
            for (int i = 0; i < alreadylst.size(); i++) {
                MyGoodFriendListBean.FriendsBean friendsBean = new MyGoodFriendListBean.FriendsBean();
                ActivitybmListBean.AlreadylstBean alreadylstBean = alreadylst.get(i);
                friendsBean.setId(alreadylstBean.getUid());
                friendsBean.setNickname(alreadylstBean.getNickname());
                friendsBean.setAvatar(alreadylstBean.getAvatar());
                systemNotifyList.add(friendsBean);
            }
            adapter.setData(systemNotifyList);
        }
    }

    /**
     * Required by IEventDetailsViewer; this screen does nothing with payment results.
     */
    @Override
    public void onPayActivitySuccess(payActivityBean bean, String type) {

    }

    @Override
    public void onPayActivityfail(String info, String order_no, int code) {

    }

    @Override
    public void onEventDetailsSuccess(EventDetailsBean bean) {
        hideLoading();
        systemNotifyList.clear();
        if (bean != null) {
            tvTitle.setText("当前报名");
            List<EventDetailsBean.AlreadylstBean> alreadylst = bean.getAlreadylst();
            // For example, three attendees give "共3人".
            tv_number.setText("共" + alreadylst.size() + "人");
            for (int i = 0; i < alreadylst.size(); i++) {
                MyGoodFriendListBean.FriendsBean friendsBean = new MyGoodFriendListBean.FriendsBean();
                EventDetailsBean.AlreadylstBean alreadylstBean = alreadylst.get(i);
                friendsBean.setId(alreadylstBean.getId());
                friendsBean.setNickname(alreadylstBean.getNickname());
                friendsBean.setAvatar(alreadylstBean.getAvatar());
                systemNotifyList.add(friendsBean);
            }
            adapter.setData(systemNotifyList);
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register in initView; without it EventBus would keep a reference to the
        // finished activity and keep sending it events.
        super.onDestroy();
        EventBus.getDefault().unregister(this); // 解注册
    }

    @Override
    public void onGuanZhuSuccess(int code) {

    }

    @Override
    public void onChatRoomListSuccess(List<ChatRoomListBean> bean) {

    }

    /**
     * Stores the friend id for onSetType, then opens the input popup in mode 4, passing s1 to it;
     * this activity receives the popup's confirm callback.
     */
    public void getBezhu(String id, String s1) {
        this.id = id;
        InputTypePopup1 inputTypePopup1 = new InputTypePopup1(PersonActivity.this, 4, s1);
        inputTypePopup1.setOnComfirmListener(this);
        inputTypePopup1.show(ll_all);
    }



    @Override
    public void onSetType(int type, EditText content) {
        String s = content.getText().toString();
        if (s == null || s.length() == 0) {
            ToastUtil.showCustomToast("请输入内容！");
            return;
        }

        MyFriendPresenter.getInstance().MyBeizhu(id, s, PersonActivity.this);
    }

    @Override
    public void MyDetailSuccess(MyDetailBean bean) {
        ToastUtil.showCustomToast("修改成功！");
        getData();
    }

    @Override
    public void Success(String type) {
        if (type.equals("1")) {
            Intent intent = new Intent(PersonActivity.this, PersonalChatRoomActivity.class);
            intent.putExtra("chatType", 1);
            intent.putExtra("conversationId", id32);
            intent.putExtra("title", name32);
            startActivity(intent);
        }
        else if (type.equals("2")) {
            ConfirmPopup confirmPopup = new ConfirmPopup(PersonActivity.this, 24,"");
            confirmPopup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent(PersonActivity.this, MyVIPActivity.class);
                    intent.putExtra("type", "0");
                    startActivity(intent);
                }
            });
            confirmPopup.show(ll_all);

        }
        else if (type.equals("3")) {
            ConfirmPopup confirmPopup = new ConfirmPopup(PersonActivity.this, 25,"");
            confirmPopup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent(PersonActivity.this, RealAuthenticationActivity.class);
                    intent.putExtra("type", "1");
                    startActivity(intent);
                }
            });
            confirmPopup.show(ll_all);

        }
        else if (type.equals("4")) {
            ConfirmPopup confirmPopup = new ConfirmPopup(PersonActivity.this, 26,"");
            confirmPopup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent(PersonActivity.this, MyVIPActivity.class);
                    intent.putExtra("type", "1");
                    startActivity(intent);
                }
            });
            confirmPopup.show(ll_all);

        }
        else if (type.equals("5")) {
            ConfirmPopup confirmPopup = new ConfirmPopup(PersonActivity.this, 26,"");
            confirmPopup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent(PersonActivity.this, MyVIPActivity.class);
                    intent.putExtra("type", "1");
                    startActivity(intent);
                }
            });
            confirmPopup.show(ll_all);

        }
    }
}
