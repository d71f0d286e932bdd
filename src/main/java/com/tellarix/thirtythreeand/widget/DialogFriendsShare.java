/*
 * Shows a bottom-anchored picker of share targets with three tabs: recent conversations (flag 1),
 * friends (flag 2) and chat rooms (flag 3). getData shows a loading dialog and then starts the
 * tab's request. Conversations come from EaseConversationPresenterImpl; friends and rooms come
 * from OnePrester. Each success callback drops its result if flag has moved to another tab,
 * rebuilds the shared systemNotifyList and searchList, and hands one of them to the adapter. Text
 * typed into et_phone sets searchflag and reloads the current tab, filtering by nickname. Tapping
 * a row sends its FriendsBean to the listener and closes the dialog.
 */
package com.tellarix.thirtythreeand.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellarix.thirtythreeand.CmApplication;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.common.LoadingDialog6;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyChatRoom.IMyChatRoomViewer;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyChatRoom.MyChatRoomBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyGoodFriend.ActivitybmListBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyGoodFriend.IMyGoodFriendListViewer;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyGoodFriend.MyGoodFriendListBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.OnePrester;
import com.tellarix.thirtythreeand.ui.FragmentThree.ThreeInfo;
import com.tellarix.thirtythreeand.utils.GlideUtils;
import com.tellarix.thirtythreeand.utils.LogUtil;
import com.tellarix.thirtythreeand.utils.NetWorkUtil;
import com.tellarix.thirtythreeand.utils.SpUtils;
import com.tellarix.thirtythreeand.utils.ToastUtil;
import com.tellarix.thirtythreeand.utils.Utils;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easecallkit.Sqlite.UserCacheInfo;
import com.hyphenate.easecallkit.Sqlite.UserCacheManager;
import com.hyphenate.easeui.modules.conversation.model.EaseConversationInfo;
import com.hyphenate.easeui.modules.conversation.presenter.EaseConversationPresenterImpl;
import com.hyphenate.easeui.modules.conversation.presenter.IEaseConversationListView;
import com.hyphenate.easeui.utils.EaseDateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * One object acts as the view for all three data sources, so each callback must check flag itself
 * before touching the shared lists.
 */
public class DialogFriendsShare extends Dialog implements IMyChatRoomViewer, IEaseConversationListView, IMyGoodFriendListViewer {


    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.tv_three)
    TextView tv_three;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.system_notify_rv)
    RecyclerView systemNotifyRv;
    /**
     * Read from SpUtils in onCreate, defaulting to "", and passed to both OnePrester requests.
     */
    private String uid;
    private int type;
    private Context context;
    /**
     * Receives the tapped row; the adapters call it before dismissing the dialog.
     */
    private OnDialogFriendsListener onComfirmListener;

    public interface OnDialogFriendsListener {
        void onItem(MyGoodFriendListBean.FriendsBean friendsBean);
    }
    /**
     * Selects the tab: 1 conversations, 2 friends, 3 rooms. It starts at 1, so the first load in
     * onCreate fetches conversations.
     */
    int flag = 1;
    /**
     * 1 while et_phone holds any text, 0 when it is empty; every callback uses it to pick
     * searchList over systemNotifyList.
     */
    int searchflag = 0;
    /**
     * Holds the latest text of et_phone, used as the search query against nicknames.
     */
    String phone = "";
    private LoadingDialog6 loadingDialog1;
    private EaseConversationPresenterImpl presenter;
    private MyGoodFriendListAdapter adapter;
    /**
     * Full row list for the current tab, cleared and refilled by every callback. The adapter keeps
     * this same list object, so clearing it also empties what the adapter holds until the next
     * setData.
     */
    private List<MyGoodFriendListBean.FriendsBean> systemNotifyList = new ArrayList<>();
    /**
     * Rows of systemNotifyList whose nickname contains the query; only filled while searchflag is
     * 1.
     */
    private List<MyGoodFriendListBean.FriendsBean> searchList = new ArrayList<>();

    /**
     * The context is kept for resource lookups, the loading dialog, the layout manager and the
     * keyboard service.
     */
    public DialogFriendsShare(int type, Context context, int themeResId, OnDialogFriendsListener onComfirmListener) {
        super(context,R.style.dialogsede);
        this.type = type;
        this.context = context;
        this.onComfirmListener = onComfirmListener;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_friends);
        // Binding has to follow setContentView, because the bound views only exist once the layout
        // is inflated.
        ButterKnife.bind(this);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        uid =SpUtils.getString("uid", "");
        // Anchors the dialog at the bottom, full width and content height, with the screen behind
        // dimmed to 0.4.
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.y = 0;
        params.dimAmount = 0.4f;
        window.setAttributes(params);

        systemNotifyRv.setLayoutManager(new LinearLayoutManager(context));
        // Nested scrolling is turned off so the list scrolls on its own inside the dialog layout.
        systemNotifyRv.setNestedScrollingEnabled(false);
        adapter = new MyGoodFriendListAdapter(context);
        systemNotifyRv.setAdapter(adapter);
        // 消息列表
        presenter = new EaseConversationPresenterImpl();
        // The presenter must have this view attached before getData, since flag 1 calls
        // presenter.loadData and the result returns through loadConversationListSuccess.
        presenter.attachView(this);
        presenter.setShowSystemMessage(false);
        // The first load runs with flag 1 and searchflag 0, so the full conversation list is
        // shown.
        getData();

        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit refetches the current tab instead of filtering the rows already
                // loaded. For example, typing "a" sets searchflag to 1, and clearing the field
                // sets it back to 0 and shows the full list.
                phone = et_phone.getText().toString();
                LogUtil.d("afterTextChanged=phone=" + phone);
                if (TextUtils.isEmpty(phone)) {
                    searchflag = 0;
                }else{
                    searchflag = 1;
                }
                getData();
            }
        });

        /*
         设置键盘搜索
         */
        et_phone.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Only Enter on key-up is handled. It hides the keyboard and shows a toast when
                // the trimmed text is empty or the last completed load found no match. Returning
                // true consumes the key; every other key returns false and reaches the EditText.
                if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    //隐藏键盘
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    //搜素其他内容
                    if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
                        ToastUtil.showMyToast("您搜索的内容不存在");
                        return true;
                    }
                    if (searchList.size() == 0) {
                        ToastUtil.showMyToast("您搜索的内容不存在");
                        return true;
                    }

                }
                return false;
            }
        });

    }

    /**
     * Each tab sets flag, gives its own label the rounded drawable, clears the other two labels to
     * transparent, and reloads.
     */
    @OnClick({R.id.tv_back, R.id.tv_one, R.id.tv_two, R.id.tv_three})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                dismiss();
                break;
            case R.id.tv_one:
                flag = 1;
                tv_three.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                tv_two.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                tv_one.setBackground(context.getResources().getDrawable(R.drawable.ashape_wlite_box8r));
                getData();
                break;
            case R.id.tv_two:
                flag = 2;
                tv_three.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                tv_one.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                tv_two.setBackground(context.getResources().getDrawable(R.drawable.ashape_wlite_box8r));
                getData();
                break;
            case R.id.tv_three:
                flag = 3;
                tv_one.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                tv_two.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                tv_three.setBackground(context.getResources().getDrawable(R.drawable.ashape_wlite_box8r));
                getData();
                break;

        }
    }

    /**
     * The loading dialog is shown before the request, and the matching callback hides it. The "1"
     * for the room request is passed through unchanged.
     */
    public void getData() {
        showLoading1();
        if (flag == 1) {
            presenter.loadData();
        } else if (flag == 2) {
            OnePrester.getInstance().getMyGoodFriendList(uid, this);
        } else {
            OnePrester.getInstance().getMyChatRoom(uid, "1", this);
        }
    }

    /**
     * Dismisses the dialog for any message it receives, then logs msg.obj when that is not null.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            DialogFriendsShare.this.dismiss();

            String text = (String) msg.obj;
            if (text == null) {
                return;
            }
            LogUtil.d(text);
        };
    };

    @Override
    public void deleteItem(int i) {

    }

    @Override
    public void deleteItemFail(int i, String s) {

    }

    @Override
    public void sortConversationListSuccess(List<EaseConversationInfo> list) {

    }

    @Override
    public Context context() {
        return null;
    }

    @Override
    public void refreshList() {

    }

    @Override
    public void refreshList(int position) {

    }

    /**
     * Holds the conversations as ThreeInfo so Collections.sort can order them by ThreeInfo's
     * natural ordering before they become rows.
     */
    private List<ThreeInfo> RECEIVEList = new ArrayList<>();
    @Override
    public void loadConversationListSuccess(List<EaseConversationInfo> easeConversationInfoList) {
        // Skips a late result when the user has switched away from the conversation tab, so it
        // cannot overwrite the friend or room list.
        if (flag != 1) {
            return;
        }
        hideLoading1();
        systemNotifyList.clear();
        searchList.clear();
        RECEIVEList.clear();
        if (easeConversationInfoList != null) {

            for (int i = 0; i < easeConversationInfoList.size(); i++) {
                EaseConversationInfo easeConversationInfo = easeConversationInfoList.get(i);
                // The presenter's info object is cast to EMConversation to read its id, type and
                // last message.
                EMConversation conversation = (EMConversation) easeConversationInfo.getInfo();

                String lastConversationId = conversation.conversationId();
                ThreeInfo info = new ThreeInfo();
                EMMessage lastMessage = conversation.getLastMessage();
                long mLastMessageTime = easeConversationInfo.getTimestamp();
                // The shown time string comes from the last message's time, while the stored
                // timestamp comes from the conversation info.
                String mTimeStr = EaseDateUtils.getTimestampString(getContext(), new Date(lastMessage.getMsgTime()));
                info.setId(lastConversationId);

                // Group conversations resolve their name and avatars through the getQun cache and
                // get mtype "2". All others use the per-user cache and get mtype "1". On a cache
                // miss the name and avatar stay unset.
                if (conversation.getType() == EMConversation.EMConversationType.GroupChat) {
                    UserCacheInfo cacheInfo = CmApplication.getInstance().mUserCacheManager.getQun(lastConversationId);
                    if (cacheInfo != null) {
                        info.setName(cacheInfo.getNickName());
                        info.setUrl(cacheInfo.getAvatarUrl());
                        // The cached avatar string is split on commas, so "a,b" gives the array
                        // {"a", "b"}.
                        info.setAvatarUrls(cacheInfo.getAvatarUrls().split(","));
                    }
                    info.setTitle("");
                    info.setCreatetime(mTimeStr);
                    info.setTimestamp(mLastMessageTime);
                    info.setMtype("2");
                } else {
                    UserCacheInfo cacheInfo = CmApplication.getInstance().mUserCacheManager.get(lastConversationId);
                    if (cacheInfo != null) {
                        info.setUrl(cacheInfo.getAvatarUrl());
                        info.setName(cacheInfo.getNickName());
                    }
                    info.setTitle("");
                    info.setCreatetime(mTimeStr);
                    info.setTimestamp(mLastMessageTime);
                    info.setMtype("1");
                }

                RECEIVEList.add(info);
                Collections.sort(RECEIVEList);
            }
            // A second pass turns the sorted ThreeInfo entries into rows. It keeps the sorted
            // order and reads the name and avatar from the cache again, choosing getQun or get by
            // mtype.
            for (int i = 0;i<RECEIVEList.size();i++){
                MyGoodFriendListBean.FriendsBean friendsBean = new MyGoodFriendListBean.FriendsBean();
                friendsBean.setId(RECEIVEList.get(i).getId());
                if (RECEIVEList.get(i).getMtype().equals("2")){
                    UserCacheInfo cacheInfo = CmApplication.getInstance().mUserCacheManager.getQun(RECEIVEList.get(i).getId());
                    if (cacheInfo != null) {
                        friendsBean.setAvatar(cacheInfo.getAvatarUrl());
                        friendsBean.setNickname(cacheInfo.getNickName());
                    }
                    friendsBean.setGroup(true);
                }else {
                    UserCacheInfo cacheInfo1 = CmApplication.getInstance().mUserCacheManager.get(RECEIVEList.get(i).getId());
                    if (cacheInfo1 != null) {
                        friendsBean.setAvatar(cacheInfo1.getAvatarUrl());
                        friendsBean.setNickname(cacheInfo1.getNickName());
                    }
                    friendsBean.setGroup(false);
                }
                systemNotifyList.add(friendsBean);
            }

            // Matching trims and lower-cases both sides and tests containment. For example, query
            // " Ann " matches nickname "Joanna" because "joanna" contains "ann". Rows without a
            // nickname are skipped.
            if (searchflag == 1) {
                for (int i = 0; i < systemNotifyList.size(); i++) {
                    MyGoodFriendListBean.FriendsBean friendsBean = systemNotifyList.get(i);
                    if (friendsBean.getNickname() != null && friendsBean.getNickname().trim().toLowerCase().contains(phone.trim().toLowerCase())) {
                        searchList.add(friendsBean);
                    }
                }
            }
        }
        // With a query active the filtered list is shown, even when it is empty.
        if (searchflag == 1) {
            adapter.setData(searchList);
        } else {
            adapter.setData(systemNotifyList);
        }
    }

    /**
     * Nothing is done on failure. The loading dialog then stays until the 120-second timeout in
     * handler2 closes it. The same holds for loadConversationListNoData.
     */
    @Override
    public void loadConversationListFail(String s) {

    }

    @Override
    public void loadConversationListNoData() {

    }

    @Override
    public void onMyGoodFriendListSuccess(MyGoodFriendListBean bean) {
        // Drops results that arrive after the user has left the friends tab.
        if (flag != 2) {
            return;
        }
        hideLoading1();
        systemNotifyList.clear();
        searchList.clear();
        if (bean != null) {
            for (int i = 0; i < bean.getFriends().size(); i++) {
                MyGoodFriendListBean.FriendsBean friendsBean = bean.getFriends().get(i);
                // Each friend is written to the user cache, so later lookups by id through
                // mUserCacheManager.get, as in the conversation tab, can find its name and avatar.
                CmApplication.getInstance().mUserCacheManager.save(friendsBean.getId(), friendsBean.getNickname(), friendsBean.getAvatar(), friendsBean.getCard());
                friendsBean.setGroup(false);
                systemNotifyList.add(friendsBean);
            }

            if (searchflag == 1) {
                for (int i = 0; i < systemNotifyList.size(); i++) {
                    MyGoodFriendListBean.FriendsBean friendsBean = systemNotifyList.get(i);
                    if (friendsBean.getNickname().trim().toLowerCase().contains(phone.trim().toLowerCase())) {
                        searchList.add(friendsBean);
                    }
                }
            }
        }

        if (searchflag == 1) {
            adapter.setData(searchList);
        } else {
            adapter.setData(systemNotifyList);
        }
    }

    @Override
    public void onMyChatRoomListSuccess(MyChatRoomBean bean) {
        if (flag != 3) {
            return;
        }
        hideLoading1();
        systemNotifyList.clear();
        searchList.clear();
        if (bean != null) {
            // Rooms from getMy are added first, then those from getJiaru; 2 and 3 entries give 5
            // rows in that order. Each row is marked as a group.
            for (int i = 0; i < bean.getMy().size(); i++) {
                MyChatRoomBean.MyBean myBean = bean.getMy().get(i);
                String avatar = myBean.getAvatar1();
                List<String> list = myBean.getAvatar();
                String[] strings = list.toArray(new String[list.size()]);
                // Caches the room's name, avatar list and avatar under its id, so getQun lookups
                // in the conversation tab can resolve it.
                CmApplication.getInstance().mUserCacheManager.save(myBean.getQun_id(), myBean.getName(), strings, avatar, "");
                MyGoodFriendListBean.FriendsBean friendsBean = new MyGoodFriendListBean.FriendsBean();
                friendsBean.setId(myBean.getQun_id());
                friendsBean.setAvatar(myBean.getAvatar1());
                friendsBean.setNickname(myBean.getName());
                friendsBean.setGroup(true);
                systemNotifyList.add(friendsBean);
            }

            for (int i = 0; i < bean.getJiaru().size(); i++) {
                MyChatRoomBean.MyBean myBean = bean.getJiaru().get(i);
                String avatar = myBean.getAvatar1();
                List<String> list = myBean.getAvatar();
                String[] strings = list.toArray(new String[list.size()]);
                CmApplication.getInstance().mUserCacheManager.save(myBean.getQun_id(), myBean.getName(), strings, avatar, "");
                MyGoodFriendListBean.FriendsBean friendsBean = new MyGoodFriendListBean.FriendsBean();
                friendsBean.setId(myBean.getQun_id());
                friendsBean.setAvatar(myBean.getAvatar1());
                friendsBean.setNickname(myBean.getName());
                friendsBean.setGroup(true);
                systemNotifyList.add(friendsBean);
            }
            if (searchflag == 1) {
                for (int i = 0; i < systemNotifyList.size(); i++) {
                    MyGoodFriendListBean.FriendsBean friendsBean = systemNotifyList.get(i);
                    if (friendsBean.getNickname().trim().toLowerCase().contains(phone.trim().toLowerCase())) {
                        searchList.add(friendsBean);
                    }
                }
            }
        }
        if (searchflag == 1) {
            adapter.setData(searchList);
        } else {
            adapter.setData(systemNotifyList);
        }
    }

    @Override
    public void onActivitybmListSuccess(ActivitybmListBean itemBean) {

    }

    @Override
    public void onError(int num, String bean) {
        if (flag == 1) {
            return;
        }
        hideLoading1();
        systemNotifyList.clear();
        searchList.clear();
        adapter.setData(systemNotifyList);
    }

    /**
     * Fires when the 120-second timeout expires: it closes the loading dialog and removes any
     * other queued timeouts, since each showLoading1 call queues one.
     */
    Handler handler2 = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (loadingDialog1 != null) {
                loadingDialog1.dismiss();
            }
            handler2.removeCallbacksAndMessages(null);
        }
    };

    /**
     * When offline no loading dialog is shown, but getData still sends the request. Any earlier
     * loading dialog is replaced, and a timeout of 1000 * 120 = 120000 ms is queued before the new
     * one is shown.
     */
    public void showLoading1() {
        if (!NetWorkUtil.isNetConnected(context)) {
            hideLoading1();
            return;
        }
        if (loadingDialog1 != null) {
            loadingDialog1.dismiss();
        }
        handler2.sendEmptyMessageDelayed(0, 1000 * 120);
        loadingDialog1 = new LoadingDialog6(context);
        loadingDialog1.show();
    }

    /**
     * Cancels every pending timeout and closes the dialog; does nothing if no loading dialog was
     * ever created.
     */
    public void hideLoading1() {
        if (loadingDialog1 != null) {
            handler2.removeCallbacksAndMessages(null);
            loadingDialog1.dismiss();
        }
    }

    /**
     * Row adapter that behaves the same as MyGoodFriendListAdapter below; onCreate installs
     * MyGoodFriendListAdapter.
     */
    public class MyGoodFriendListAdapter1 extends RecyclerView.Adapter<MyGoodFriendListAdapter1.SystemNotifyHolder> {
        private Context mContext;
        private List<MyGoodFriendListBean.FriendsBean> mList;

        public MyGoodFriendListAdapter1(Context context) {
            mContext = context;
        }

        public void setData(List<MyGoodFriendListBean.FriendsBean> list) {
            mList = list;
            notifyDataSetChanged();
        }

        @Override
        public SystemNotifyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            SystemNotifyHolder holder = new SystemNotifyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_sharefriend_list, parent, false));
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull SystemNotifyHolder holder, int position) {
            MyGoodFriendListBean.FriendsBean info = mList.get(position);
            holder.tv_btn.setVisibility(View.GONE);
                holder.tv_name.setText(info.getNickname());
                if (info.getAvatar() != null) {
                    GlideUtils.setImageFillet(Utils.dpToPx(0), info.getAvatar(), holder.iv_image);
                } else {
                    holder.iv_image.setImageResource(R.drawable.ease_default_avatar);
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onComfirmListener.onItem(info);
                        DialogFriendsShare.this.dismiss();
                    }
                });

        }

        @Override
        public int getItemCount() {
            if (mList != null) {
                return mList.size();
            }
            return 0;
        }

        public class SystemNotifyHolder extends RecyclerView.ViewHolder {
            ShapedImageView iv_image;
            TextView tv_name, tv_btn;


            public SystemNotifyHolder(@NonNull View itemView) {
                super(itemView);
                iv_image = itemView.findViewById(R.id.iv_image);
                tv_name = itemView.findViewById(R.id.tv_name);
                tv_btn = itemView.findViewById(R.id.tv_btn);
            }
        }
    }

    /**
     * Adapter installed in onCreate. Each row shows a nickname and avatar, and a tap picks that
     * target.
     */
    public class MyGoodFriendListAdapter extends RecyclerView.Adapter<MyGoodFriendListAdapter.SystemNotifyHolder> {
        private Context mContext;
        private List<MyGoodFriendListBean.FriendsBean> mList;

        public MyGoodFriendListAdapter(Context context) {
            mContext = context;
        }

        /**
         * Keeps the passed list itself, not a copy, and redraws every row.
         */
        public void setData(List<MyGoodFriendListBean.FriendsBean> list) {
            mList = list;
            notifyDataSetChanged();
        }

        @Override
        public SystemNotifyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            SystemNotifyHolder holder = new SystemNotifyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_sharefriend_list, parent, false));
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull SystemNotifyHolder holder, int position) {
            MyGoodFriendListBean.FriendsBean info = mList.get(position);
            // The row's button is always hidden in this picker.
            holder.tv_btn.setVisibility(View.GONE);
                holder.tv_name.setText(info.getNickname());
                // A missing avatar falls back to the default avatar drawable, so a recycled row
                // never keeps a previous image.
                if (info.getAvatar() != null) {
                    GlideUtils.setImageFillet(Utils.dpToPx(0), info.getAvatar(), holder.iv_image);
                } else {
                    holder.iv_image.setImageResource(R.drawable.ease_default_avatar);
                }
                // The listener receives the bean before the dialog closes, so it can act on the
                // choice while the dialog is still showing.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onComfirmListener.onItem(info);
                        DialogFriendsShare.this.dismiss();
                    }
                });

        }

        @Override
        public int getItemCount() {
            // Reports 0 rows until setData has been called.
            if (mList != null) {
                return mList.size();
            }
            return 0;
        }

        /**
         * Looks up the row's views once at creation; iv_image is a ShapedImageView from the row
         * layout.
         */
        public class SystemNotifyHolder extends RecyclerView.ViewHolder {
            ShapedImageView iv_image;
            TextView tv_name, tv_btn;


            public SystemNotifyHolder(@NonNull View itemView) {
                super(itemView);
                iv_image = itemView.findViewById(R.id.iv_image);
                tv_name = itemView.findViewById(R.id.tv_name);
                tv_btn = itemView.findViewById(R.id.tv_btn);
            }
        }
    }
}
