/*
 * Lets the user pick a recipient for shared content and forward it: a list of local images or
 * videos, or a titled web link, all taken from the launching intent. Three tabs set flag, and
 * getData loads recent conversations, friends or group chats for the chosen tab. Each load
 * callback rebuilds the shared systemNotifyList and searchList, filters them by the search text,
 * and hands one of them to the adapter. Tapping a row sends chat messages through the Hyphenate
 * chat manager, opens MainActivity for that recipient and closes this screen. The EventBus
 * registration made in initView is undone in onDestroy.
 */
package com.tellarix.thirtythreeand.ui.login.fx;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellarix.thirtythreeand.CmApplication;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyChatRoom.IMyChatRoomViewer;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyChatRoom.MyChatRoomBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyGoodFriend.ActivitybmListBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyGoodFriend.IMyGoodFriendListViewer;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyGoodFriend.MyGoodFriendListBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.OnePrester;
import com.tellarix.thirtythreeand.ui.FragmentThree.PersonalChatRoom.PersonalChatRoomActivity;
import com.tellarix.thirtythreeand.ui.MainActivity;
import com.tellarix.thirtythreeand.ui.MainEvent;
import com.tellarix.thirtythreeand.utils.GlideUtils;
import com.tellarix.thirtythreeand.utils.LogUtil;
import com.tellarix.thirtythreeand.utils.SpUtils;
import com.tellarix.thirtythreeand.utils.ToastUtil;
import com.tellarix.thirtythreeand.widget.ShapedImageView;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.easecallkit.Sqlite.UserCacheInfo;
import com.hyphenate.easecallkit.Sqlite.UserCacheInfos;
import com.hyphenate.easecallkit.Sqlite.UserCacheManager;
import com.hyphenate.easecallkit.Sqlite.UserCacheManagers;
import com.hyphenate.easeui.modules.conversation.model.EaseConversationInfo;
import com.hyphenate.easeui.modules.conversation.presenter.EaseConversationPresenterImpl;
import com.hyphenate.easeui.modules.conversation.presenter.IEaseConversationListView;
import com.hyphenate.easeui.utils.EaseFileUtils;
import com.hyphenate.util.PathUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 转发
 */
public class FxZhuanFaActivity extends BaseActivity implements IMyChatRoomViewer, IEaseConversationListView, IMyGoodFriendListViewer {
    private List<String> paths = new ArrayList<>();
    /**
     * Created once in initView and shared by all three tabs; each load callback swaps its data
     * with setData.
     */
    private MyGoodFriendListAdapter adapter;
    /**
     * Read from preferences first, then overwritten in initView by the application-wide uid, so
     * the later value is the one getData passes to OnePrester.
     */
    private String uid;
    @BindView(R.id.system_notify_rv)
    RecyclerView systemNotifyRv;
    /**
     * Loads recent conversations and reports back through loadConversationListSuccess when flag is
     * 1.
     */
    private EaseConversationPresenterImpl presenter;
    private String magId;
    private EMMessage msg;
    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.tv_three)
    TextView tv_three;
    @BindView(R.id.tv_two)
    TextView tv_two;
    /**
     * Link title from the intent; sent with titleURl inside the message's fxurl attribute.
     */
    private String title = "";
    /**
     * From the intent; when it is non-empty, tapping a recipient sends one link message instead of
     * the media in path.
     */
    private String titleURl = "";
    /**
     * Local media paths from the intent, each sent as its own message when titleURl is empty.
     */
    private List<String> path;
    @BindView(R.id.et_phone)
    EditText et_phone;

    @BindView(R.id.tv_back)
    TextView tv_back;


    /**
     * Picks a video message over an image message for every entry in path; defaults to false when
     * the extra is absent.
     */
    private boolean isVideo;
    /**
     * Tab selector read by getData: 1 loads conversations, 2 loads friends, and any other value (3
     * from the third tab) loads group chats.
     */
    int flag = 1;

    /**
     * 1 while the search box holds text, 0 when it is empty; each load callback checks it to
     * choose the filtered or the full list.
     */
    int searchflag = 0;
    /**
     * Latest search box text, copied on every edit and matched against nicknames.
     */
    String phone = "";

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_zhuan_fa;
    }

    @Override
    public void initView() {
        setStatusBarTransparent(false);
        // Must be paired with the unregister in onDestroy, or EventBus keeps a reference to this
        // finished activity.
        EventBus.getDefault().register(this);
        paths.clear();

        uid = SpUtils.getString("uid", "");
        title = getIntent().getStringExtra("title");
        titleURl = getIntent().getStringExtra("titleURl");
        // The cast is unchecked, so an extra that is not a List throws ClassCastException here.
        path = (List<String>) getIntent().getSerializableExtra("path");
        isVideo = getIntent().getBooleanExtra("isVideo",false);
        systemNotifyRv.setLayoutManager(new LinearLayoutManager(this));
        systemNotifyRv.setNestedScrollingEnabled(false);

        uid = CmApplication.getInstance().getUid();

        adapter = new MyGoodFriendListAdapter(this);
        systemNotifyRv.setAdapter(adapter);
        presenter = new EaseConversationPresenterImpl();
        presenter.attachView(this);
        presenter.setShowSystemMessage(false);
        String msgid = getIntent().getStringExtra("msgid");
        msg = EMClient.getInstance().chatManager().getMessage(msgid);
        // flag starts at 1, so the first load shows recent conversations.
        getData();
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit reloads the current tab through getData, and filtering happens in the
                // load callback on the fresh data rather than on the rows already shown. Clearing
                // the box sets searchflag back to 0, so the next load shows the full list again.
                phone = et_phone.getText().toString();
                LogUtil.d("afterTextChanged=phone=" + phone);
                if (TextUtils.isEmpty(FxZhuanFaActivity.this.phone)) {
                    searchflag = 0;
                } else {
                    searchflag = 1;
                }
                getData();
            }
        });

    }

    /**
     * Each tab sets flag, gives its own view the highlight drawable, clears the other two to
     * transparent, and reloads. The search text is kept, so a filter typed on one tab also applies
     * to the next.
     */
    @OnClick({R.id.tv_back, R.id.tv_one, R.id.tv_three, R.id.tv_two})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back://返回
                finish();
                break;
            case R.id.tv_one:
                flag = 1;
                tv_three.setBackgroundColor(getResources().getColor(R.color.transparent));
                tv_two.setBackgroundColor(getResources().getColor(R.color.transparent));
                tv_one.setBackground(getResources().getDrawable(R.drawable.ashape_wlite_box8r));
                getData();
                break;
            case R.id.tv_three:
                flag = 3;
                tv_one.setBackgroundColor(getResources().getColor(R.color.transparent));
                tv_two.setBackgroundColor(getResources().getColor(R.color.transparent));
                tv_three.setBackground(getResources().getDrawable(R.drawable.ashape_wlite_box8r));
                getData();
                break;
            case R.id.tv_two:
                flag = 2;
                tv_three.setBackgroundColor(getResources().getColor(R.color.transparent));
                tv_one.setBackgroundColor(getResources().getColor(R.color.transparent));
                tv_two.setBackground(getResources().getDrawable(R.drawable.ashape_wlite_box8r));
                getData();
                break;
        }
    }

    /**
     * Does not return data; results arrive through loadConversationListSuccess,
     * onMyGoodFriendListSuccess or onMyChatRoomListSuccess, depending on flag.
     */
    public void getData() {
        if (flag == 1) {
            presenter.loadData();
        } else if (flag == 2) {
            OnePrester.getInstance().getMyGoodFriendList(uid, this);
        } else {
            OnePrester.getInstance().getMyChatRoom(uid, "1", this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MainEvent event) {
    }

    /**
     * Full row list for the current tab. The adapter holds a reference to this list or to
     * searchList, not a copy, so clearing either one changes the adapter's data before the next
     * setData.
     */
    private List<MyGoodFriendListBean.FriendsBean> systemNotifyList = new ArrayList<>();
    /**
     * Rows whose nickname contains the search text; filled only when searchflag is 1.
     */
    private List<MyGoodFriendListBean.FriendsBean> searchList = new ArrayList<>();

    /**
     * Turns each recent conversation into a row whose id is the conversation id. The name and
     * avatar come from the cache that the friend and group callbacks fill.
     */
    @Override
    public void loadConversationListSuccess(List<EaseConversationInfo> czyMessageList) {
        systemNotifyList.clear();
        searchList.clear();
        if (null != czyMessageList) {
            for (int i = 0; i < czyMessageList.size(); i++) {
                // Assumes every EaseConversationInfo wraps an EMConversation; any other info type
                // throws ClassCastException.
                EMConversation conversationInfo = (EMConversation) czyMessageList.get(i).getInfo();
                String conversationId = conversationInfo.conversationId();
                // 判断是单聊还是群聊
                MyGoodFriendListBean.FriendsBean bean1 = new MyGoodFriendListBean.FriendsBean();
                bean1.setId(conversationId);
                // Group conversations take their name and avatar from the group cache and single
                // chats from the user cache. A conversation with no cached user or group gets no
                // name or avatar from the cache.
                if (conversationInfo.getType() == EMConversation.EMConversationType.GroupChat) {
                    UserCacheInfo userCacheInfos = CmApplication.getInstance().mUserCacheManager.getQun(conversationId);
                    if (userCacheInfos != null) {
                        bean1.setAvatar(userCacheInfos.getAvatarUrl());
                        bean1.setNickname(userCacheInfos.getNickName());
                    }
                    bean1.setGroup(true);
                } else {
                    UserCacheInfo userInfoCache = CmApplication.getInstance().mUserCacheManager.get(conversationId);
                    if (userInfoCache != null) {
                        bean1.setAvatar(userInfoCache.getAvatarUrl());
                        bean1.setNickname(userInfoCache.getNickName());
                    }
                    bean1.setGroup(false);
                }
                systemNotifyList.add(bean1);
            }
            if (searchflag == 1) {
                for (int i1 = 0; i1 < systemNotifyList.size(); i1++) {
                    MyGoodFriendListBean.FriendsBean friendsBean = systemNotifyList.get(i1);
                    // Matching is a case-insensitive substring test on trimmed text, so "An"
                    // matches "diana". Entries with a null nickname never match.
                    if (friendsBean.getNickname() != null && friendsBean.getNickname().trim().toLowerCase().contains(phone.trim().toLowerCase())) {
                        searchList.add(friendsBean);
                    }
                }
            }
        }
        // With search active an empty searchList shows an empty list, not the full one.
        if (searchflag == 1) {
            adapter.setData(searchList);
        } else {
            adapter.setData(systemNotifyList);
        }
    }


    @Override
    public void onMyGoodFriendListSuccess(MyGoodFriendListBean commonBean) {
        systemNotifyList.clear();
        searchList.clear();
        if (null != commonBean) {

            for (int i = 0; i < commonBean.getFriends().size(); i++) {
                MyGoodFriendListBean.FriendsBean friendsBean = commonBean.getFriends().get(i);
                CmApplication.getInstance().mUserCacheManager.save(friendsBean.getId(), friendsBean.getNickname(), friendsBean.getAvatar(), friendsBean.getCard());
                friendsBean.setGroup(false);
                systemNotifyList.add(friendsBean);
            }
            if (searchflag == 1) {
                for (int i1 = 0; i1 < systemNotifyList.size(); i1++) {
                    MyGoodFriendListBean.FriendsBean friendsBean1 = systemNotifyList.get(i1);
                    // Same trimmed, case-insensitive substring test as the other tabs: searching "
                    // Bo " matches "Bob" and "ROBOT".
                    if (friendsBean1.getNickname().trim().toLowerCase().contains(phone.trim().toLowerCase())) {
                        searchList.add(friendsBean1);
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
    public void onMyChatRoomListSuccess(MyChatRoomBean commonBean) {
        systemNotifyList.clear();
        searchList.clear();
        if (null != commonBean) {
            for (int i = 0; i < commonBean.getMy().size(); i++) {
                MyChatRoomBean.MyBean myBean = commonBean.getMy().get(i);
                String avatar = myBean.getAvatar1();
                List<String> list = myBean.getAvatar();
                // The cache save takes an array, so the avatar URL list is copied into one sized
                // to the list.
                String[] images = list.toArray(new String[list.size()]);
                CmApplication.getInstance().mUserCacheManager.save(myBean.getQun_id(), myBean.getName(), images, avatar, "");
                MyGoodFriendListBean.FriendsBean bean1 = new MyGoodFriendListBean.FriendsBean();
                bean1.setId(myBean.getQun_id());
                bean1.setAvatar(myBean.getAvatar1());
                bean1.setNickname(myBean.getName());
                bean1.setGroup(true);
                systemNotifyList.add(bean1);
            }
            for (int i = 0; i < commonBean.getJiaru().size(); i++) {
                MyChatRoomBean.MyBean myBean = commonBean.getJiaru().get(i);
                String avatar = myBean.getAvatar1();
                List<String> list = myBean.getAvatar();
                String[] images = list.toArray(new String[list.size()]);
                CmApplication.getInstance().mUserCacheManager.save(myBean.getQun_id(), myBean.getName(), images, avatar, "");
                MyGoodFriendListBean.FriendsBean bean1 = new MyGoodFriendListBean.FriendsBean();
                bean1.setId(myBean.getQun_id());
                bean1.setAvatar(myBean.getAvatar1());
                bean1.setNickname(myBean.getName());
                bean1.setGroup(true);
                systemNotifyList.add(bean1);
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
        // Attached on every group-list load; setOnKeyListener keeps only the latest listener, so
        // repeated loads do not stack handlers.
        et_phone.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_ENTER:
                        // Acting only on ACTION_UP handles each Enter press once rather than on
                        // both key down and key up.
                        if (event.getAction() == event.ACTION_UP) {
                            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                            // An empty search, or one with no matches, shows a toast and returns
                            // true to consume Enter. Otherwise the method falls through to false
                            // and the key is handled normally.
                            if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
                                ToastUtil.showMyToast("您搜索的内容不存在");
                                return true;
                            } else {
                                if (searchList.size() == 0) {
                                    ToastUtil.showMyToast("您搜索的内容不存在");
                                    return true;
                                }
                            }
                        }
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Callbacks from the implemented view interfaces that this screen has no use for, so their
     * bodies are empty.
     */
    @Override
    public void onActivitybmListSuccess(ActivitybmListBean commonBean) {

    }

    @Override
    public void onError(int code, String msg) {

    }


    @Override
    public void loadConversationListFail(String message) {
    }

    @Override
    public void loadConversationListNoData() {
    }

    @Override
    public void sortConversationListSuccess(List<EaseConversationInfo> conversationList) {
    }

    @Override
    public Context context() {
        return null;
    }

    @Override
    public void refreshList(int type) {
    }

    @Override
    public void deleteItem(int position) {
    }

    @Override
    public void deleteItemFail(int position, String errMessage) {
    }

    @Override
    public void refreshList() {
    }


    /**
     * Inner, non-static class, so row clicks can read the activity's path, titleURl, isVideo and
     * title and call runOnUiThread and finish.
     */
    public class MyGoodFriendListAdapter extends RecyclerView.Adapter<MyGoodFriendListAdapter.SystemNotifyHolder> {

        private Context mContext;

        private List<MyGoodFriendListBean.FriendsBean> mList;


        public MyGoodFriendListAdapter(Context context) {
            mContext = context;
        }

        /**
         * 设置所有数据
         *
         * @param list
         */
        public void setData(List<MyGoodFriendListBean.FriendsBean> list) {
            // Keeps the caller's list itself, so later changes to that list show up after the next
            // notifyDataSetChanged.
            mList = list;
            notifyDataSetChanged();
        }


        @Override
        public SystemNotifyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            return new SystemNotifyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_sharefriend_list, parent, false));

        }

        @Override
        public void onBindViewHolder(@NonNull SystemNotifyHolder holder, int position) {

            // mList is non-null here because getItemCount reports 0 until setData has been called.
            MyGoodFriendListBean.FriendsBean bean = mList.get(position);
            // The row's button is never used on this screen.
            holder.tv_btn.setVisibility(View.GONE);
            holder.tv_name.setText(bean.getNickname());


            // A null avatar falls back to the bundled default image; an empty string is still
            // passed to Glide.
            if (bean.getAvatar() != null) {
                GlideUtils.setImageCircle(bean.getAvatar(), holder.iv_image);
            } else {
                holder.iv_image.setImageResource(R.drawable.ease_default_avatar);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //对方未回复且已发超过5条时，无法继续发消息
                    UserCacheManagers userCacheManagers = new UserCacheManagers(mContext);
                    // Sending is allowed when the recipient has no cache record, when isFasong is
                    // true, or when getGeshu is at most 5. For example, getGeshu 5 with isFasong
                    // false still sends, while 6 shows the toast below.
                    UserCacheInfos userCacheInfo = UserCacheManagers.getFromCache(bean.getId());
                    if (null == userCacheInfo || userCacheInfo.isFasong() || userCacheInfo.getGeshu() <= 5) {
                        // Click listeners already run on the main thread, and runOnUiThread runs
                        // the Runnable at once when called from that thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // An empty titleURl means media forwarding; otherwise only the
                                // link message is sent and path is not read.
                                if (TextUtils.isEmpty(titleURl)) {
                                    // One message per path, so forwarding three images sends three
                                    // separate messages.
                                    for (int i = 0; i < path.size(); i++) {
                                        if (isVideo) {
                                            // If the duration cannot be read, the video is
                                            // sent with a length of 0.
                                            int timeLong = 0;
                                            try {
                                                timeLong = getTimeLong(path.get(i));
                                            } catch (IOException | RuntimeException e) {
                                                e.printStackTrace();
                                            }
                                            Uri uri = Uri.parse(path.get(i));
                                            // Produces an empty thumbnail path when the file
                                            // behind the URI cannot be found or no frame can be
                                            // written.
                                            String thumbPath = getThumbPath(uri);
                                            EMMessage message = EMMessage.createVideoSendMessage(path.get(i), thumbPath, timeLong, bean.getId());
                                            // Group rows must be sent as GroupChat; otherwise the
                                            // id is treated as a single user.
                                            if (bean.isGroup()) {
                                                message.setChatType(EMMessage.ChatType.GroupChat);
                                            } else {
                                                message.setChatType(EMMessage.ChatType.Chat);
                                            }
                                            EMClient.getInstance().chatManager().sendMessage(message);
                                        } else {
                                            // Uses true for the library's original-image flag,
                                            // asking the SDK to send the image at full quality.
                                            EMMessage message = EMMessage.createImageSendMessage(path.get(i), true, bean.getId());
                                            if (bean.isGroup()) {
                                                message.setChatType(EMMessage.ChatType.GroupChat);
                                            } else {
                                                message.setChatType(EMMessage.ChatType.Chat);
                                            }
                                            EMClient.getInstance().chatManager().sendMessage(message);
                                        }
                                    }


                                } else {
                                    sendGoodsMsg(bean);
                                }

                                // Runs after all sends have been queued, opening MainActivity with
                                // the recipient id and name before this picker closes.
                                MainActivity.startGoto(mContext, 11, bean.getId(), bean.getNickname());
                                finish();
                            }
                        });
                    } else {
                        ToastUtil.showMyToasts("对方回复您之后，您才可以继续发消息");
                    }
                }
            });


        }

        @Override
        public int getItemCount() {
            // Reports no rows until setData is first called.
            return mList != null ? mList.size() : 0;
        }

        public class SystemNotifyHolder extends RecyclerView.ViewHolder {
            ShapedImageView iv_image;
            TextView tv_name;
            TextView tv_btn;

            public SystemNotifyHolder(@NonNull View itemView) {
                super(itemView);
                iv_image = itemView.findViewById(R.id.iv_image);
                tv_name = itemView.findViewById(R.id.tv_name);
                tv_btn = itemView.findViewById(R.id.tv_btn);
            }
        }


        /**
         * Sends a text message whose body is a fixed label. The push extension attribute
         * em_apns_ext names the class used for the push badge, and the fxurl attribute carries
         * title and titleURl as JSON. If building fxurl throws JSONException, the message is never
         * sent.
         */
        public void sendGoodsMsg(MyGoodFriendListBean.FriendsBean bean) {

            EMMessage message = EMMessage.createTxtSendMessage("网页链接", bean.getId());
            JSONObject obj = new JSONObject();

            try {
                // If this put fails, em_apns_ext is still attached as an empty JSON object.
                obj.put("em_huawei_push_badge_class", "com.tellarix.thirtythreeand.ui.login.WelcomeActivity");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            //消息扩展功能进行设置
            message.setAttribute("em_apns_ext", obj);
            Log.i("Application", "sendGoodsMsg: " + message);


            try {
                JSONObject body = new JSONObject();
                body.put("title", title);//消息内容
                body.put("titleURl", titleURl);//消息内容
                message.setAttribute("fxurl", body);
                if (bean.isGroup()) {
                    message.setChatType(EMMessage.ChatType.GroupChat);
                } else {
                    message.setChatType(EMMessage.ChatType.Chat);
                }
                EMClient.getInstance().chatManager().sendMessage(message);
            } catch (JSONException e) {
                e.printStackTrace();
                Log.i("Application", "JSONException:=== " + e.toString());
            }

        }


    }

    /**
     * Returns the video duration in milliseconds as reported by the media metadata. A missing
     * duration leaves value null, so parseInt throws NumberFormatException; the caller catches it
     * as a RuntimeException and sends a length of 0. The retriever is released in finally even
     * when setDataSource fails.
     */
    private int getTimeLong(String path) throws IOException {
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        String value;
        try {
            retr.setDataSource(path);
            value = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        } finally {
            retr.release();
        }
        return Integer.parseInt(value);
    }

    /**
     * Looks up a stored message by id, attaches a status callback and starts its attachment
     * download. On success it closes this screen and opens PersonalChatRoomActivity with chatType
     * 1 for single chats or 2 for groups, the recipient id and name, the downloaded image's local
     * URI and a thumbPath extra of "2". Error code 400 shows the image-expired toast; other codes
     * only hide the loading indicator.
     */
    public void downloadImage(String msgId, MyGoodFriendListBean.FriendsBean item) {
        showLoading();
        EMMessage emMessage = EMClient.getInstance().chatManager().getMessage(msgId);
        emMessage.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        Uri localUri = ((EMImageMessageBody) emMessage.getBody()).getLocalUri();
                        int chattype = 1;
                        if (item.isGroup()) {
                            chattype = 2;
                        }
                        finish();
                        Intent intent = new Intent(FxZhuanFaActivity.this, PersonalChatRoomActivity.class);
                        intent.putExtra("chatType", chattype);
                        intent.putExtra("conversationId", item.getId());
                        intent.putExtra("title", item.getNickname());
                        intent.putExtra("localUri", localUri.toString());
                        intent.putExtra("thumbPath", "2");
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void onError(int code, String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        if (code == 400) {
                            Toast.makeText(FxZhuanFaActivity.this, R.string.Image_expired, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        //download message attachment
        EMClient.getInstance().chatManager().downloadAttachment(emMessage);
    }


    /**
     * Follows the same flow as downloadImage but reads the body as a video. It passes a thumbPath
     * extra of "1" to PersonalChatRoomActivity, so the receiver can tell the two cases apart.
     * Error code 400 shows the video-expired toast.
     */
    private void downloadVideo(String msgId, MyGoodFriendListBean.FriendsBean item) {
        showLoading();
        EMMessage emMessage = EMClient.getInstance().chatManager().getMessage(msgId);
        emMessage.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        Uri localUri = ((EMVideoMessageBody) emMessage.getBody()).getLocalUri();
                        EMMessage message = EMMessage.createVideoSendMessage(localUri, getThumbPath(localUri), 10, item.getId());
                        int chattype = 1;
                        if (item.isGroup()) {
                            message.setChatType(EMMessage.ChatType.GroupChat);
                            chattype = 2;
                        } else {
                            message.setChatType(EMMessage.ChatType.Chat);
                        }
                        finish();
                        Intent intent = new Intent(FxZhuanFaActivity.this, PersonalChatRoomActivity.class);
                        intent.putExtra("chatType", chattype);
                        intent.putExtra("conversationId", item.getId());
                        intent.putExtra("title", item.getNickname());
                        intent.putExtra("localUri", localUri.toString());
                        intent.putExtra("thumbPath", "1");
                        startActivity(intent);

                    }
                });
            }

            @Override
            public void onError(int code, String error) {
                hideLoading();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 400) {
                            Toast.makeText(getApplicationContext(), R.string.Video_expired, Toast.LENGTH_SHORT).show();
                        }
                    }
                });

            }

            @Override
            public void onProgress(int progress, String status) {
                // Progress is only logged; the posted Runnable is empty.
                Log.d("ease", "video progress:" + progress);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

        });
        //download message attachment
        EMClient.getInstance().chatManager().downloadAttachment(emMessage);
    }

    /**
     * Returns the last path segment of a URL, not just its extension. It cuts everything after the
     * last '#', then after the last '?', and keeps the text after the last '/'. For example,
     * "a/b/c.png?x=1#y" gives "c.png". A name with characters outside letters, digits, '_', '.',
     * '-', '(', ')' and '%', such as "na me.png", gives "". A '#' or '?' at index 0 is not
     * stripped because the checks need an index above 0.
     */
    public String getFileExtensionFromUrls(String imageUrl) {
        if (!TextUtils.isEmpty(imageUrl)) {
            int anchorIndex = imageUrl.lastIndexOf('#');
            if (anchorIndex > 0) {
                imageUrl = imageUrl.substring(0, anchorIndex);
            }
            int queryIndex = imageUrl.lastIndexOf('?');
            if (queryIndex > 0) {
                imageUrl = imageUrl.substring(0, queryIndex);
            }
            int slashIndex = imageUrl.lastIndexOf('/');
            if (slashIndex >= 0) {
                imageUrl = imageUrl.substring(slashIndex + 1);
            }
            if (!imageUrl.isEmpty() && Pattern.matches("[a-zA-Z_0-9\\.\\-\\(\\)\\%]+", imageUrl)) {
                return imageUrl;
            }
        }
        return "";
    }

    /**
     * Writes the video's first available frame as a JPEG at quality 100 into the SDK video folder
     * and returns its absolute path, or "" on any failure. A URI whose file does not exist returns
     * "" before any file is created.
     */
    private String getThumbPath(Uri localUri) {
        String thumbPath = "";
        if (!EaseFileUtils.isFileExistByUri(this, localUri)) {
            return thumbPath;
        }
        String videoFilePath = EaseFileUtils.getFilePath(this, localUri);
        String thumbDir = PathUtil.getInstance().getVideoPath();
        // The millisecond timestamp keeps thumbnails from successive calls from overwriting each
        // other.
        File file = new File(thumbDir, "thvideo" + System.currentTimeMillis() + ".jpeg");
        boolean existsThumb = false;
        // Reads the video by file path when it resolves to an existing file; otherwise the else
        // branch reads it through the content URI.
        if (!TextUtils.isEmpty(videoFilePath) && new File(videoFilePath).exists()) {
            try (FileOutputStream fos = new FileOutputStream(file)) {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(videoFilePath);
                    // getFrameAtTime can return null; compress then throws, the catch below
                    // swallows it, and existsThumb stays false.
                    Bitmap bitmap = retriever.getFrameAtTime();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                } finally {
                    retriever.release();
                }
                fos.close();
                existsThumb = true;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            try (FileOutputStream fos = new FileOutputStream(file)) {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(this, localUri);
                    Bitmap bitmap = retriever.getFrameAtTime();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                } finally {
                    retriever.release();
                }
                fos.close();
                existsThumb = true;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // A failed attempt deletes the file it opened, so no empty or partial JPEG is left in the
        // folder.
        if (existsThumb) {
            thumbPath = file.getAbsolutePath();
        } else {
            file.delete();
        }

        return thumbPath;
    }

    @Override
    protected void onDestroy() {
        // Unregisters the subscription made in initView.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
