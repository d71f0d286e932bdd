/*
 * Lets the user pick a chat target and forward one chat message, looked up from the local chat
 * store by the "msgid" intent extra, to that target. Three tabs fill the same list. Tab one holds
 * recent conversations from EaseConversationPresenterImpl, tab two holds friends and tab three
 * holds chat rooms, the last two loaded through OnePrester. Each loader's success callback
 * rebuilds the shared systemNotifyList and searchList fields and hands one of them to the adapter.
 * Which list is shown depends on whether the search box is empty. Tapping a row re-sends location,
 * voice and text messages at once and opens PersonalChatRoomActivity. Images and videos are
 * instead passed to that screen by local URI, and their attachment is downloaded first when the
 * file is absent.
 */
package com.tellarix.thirtythreeand.ui.FragmentThree.PersonalChatRoom;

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
import com.tellarix.thirtythreeand.ui.MainEvent;
import com.tellarix.thirtythreeand.utils.GlideUtils;
import com.tellarix.thirtythreeand.utils.LogUtil;
import com.tellarix.thirtythreeand.utils.ToastUtil;
import com.tellarix.thirtythreeand.widget.ShapedImageView;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.easecallkit.Sqlite.UserCacheInfo;
import com.hyphenate.easecallkit.Sqlite.UserCacheInfos;
import com.hyphenate.easecallkit.Sqlite.UserCacheManagers;
import com.hyphenate.easeui.modules.conversation.model.EaseConversationInfo;
import com.hyphenate.easeui.modules.conversation.presenter.EaseConversationPresenterImpl;
import com.hyphenate.easeui.modules.conversation.presenter.IEaseConversationListView;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseFileUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.PathUtil;
import com.hyphenate.util.UriUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements one viewer interface per data source, so the three tabs can share a single screen and
 * adapter. Only the success callbacks do work.
 */
public class ZhuanFaActivity extends BaseActivity implements IMyChatRoomViewer, IEaseConversationListView, IMyGoodFriendListViewer {

    @BindView(R.id.system_notify_rv)
    RecyclerView systemNotifyRv;
    /**
     * tv_one, tv_two and tv_three act as tabs that set flag to 1, 2 and 3 in onClick. The selected
     * tab gets the rounded background and the other two are made transparent.
     */
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.tv_three)
    TextView tv_three;
    @BindView(R.id.tv_one)
    TextView tv_one;
    /**
     * Search box whose text is copied into phone on every edit. It filters rows by a
     * case-insensitive nickname substring match, not by phone number.
     */
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_back)
    TextView tv_back;
    /**
     * Current user's id from CmApplication, which OnePrester needs to load the friend and chat
     * room tabs.
     */
    private String uid;
    private String magId;
    private MyGoodFriendListAdapter adapter;

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_zhuan_fa;
    }

    /**
     * Order matters here. The adapter must be attached and the presenter created before getData,
     * because tab one calls presenter.loadData and every success callback calls adapter.setData.
     * msg must be looked up before any row can be tapped.
     */
    @Override
    public void initView() {
        setStatusBarTransparent(false);
        // Paired with the unregister in onDestroy. Registration only succeeds because onEvent
        // carries a @Subscribe annotation.
        EventBus.getDefault().register(this);

        systemNotifyRv.setLayoutManager(new LinearLayoutManager(this));
        systemNotifyRv.setNestedScrollingEnabled(false);
        uid = CmApplication.getInstance().getUid();
        adapter = new MyGoodFriendListAdapter(this);
        systemNotifyRv.setAdapter(adapter);
        presenter = new EaseConversationPresenterImpl();
        presenter.attachView(this);
        // Asks the conversation presenter to leave system messages out, so they never appear as
        // forward targets.
        presenter.setShowSystemMessage(false);
        String msgid = getIntent().getStringExtra("msgid");
        // The message to forward is taken from the local chat manager by id. Every row click and
        // both download methods work from it.
        msg = EMClient.getInstance().chatManager().getMessage(msgid);
        // The first load uses flag 1, so the screen opens on the recent-conversations tab.
        getData();

        // Each edit reloads the current tab from its source and filters inside the success
        // callback. Nothing is filtered from a cached list, so every keystroke triggers a fresh
        // load.
        et_phone.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable arg0) {
                phone = et_phone.getText().toString();
                LogUtil.d("afterTextChanged=" + "phone=" + phone);

                // An empty box sets searchflag to 0 and the callbacks then show the unfiltered
                // list. Any text, even spaces, sets it to 1.
                if (TextUtils.isEmpty(phone)) {
                    searchflag = 0;
                } else {
                    searchflag = 1;
                }
                getData();
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }
        });
    }

    /**
     * Selected tab: 1 for conversations, 2 for friends, anything else for chat rooms. It starts at
     * 1 to match the first load.
     */
    int flag = 1;
    /**
     * Set to 1 while the search box holds text. Each success callback reads it to decide between
     * searchList and systemNotifyList.
     */
    int searchflag = 0;
    /**
     * Latest search box text. The filters trim and lowercase it before the substring test.
     */
    String phone = "";

    /**
     * Each tab button sets flag, clears the other two backgrounds, highlights itself and reloads,
     * so switching tabs keeps the current search text.
     */
    @OnClick({R.id.tv_two, R.id.tv_three, R.id.tv_one, R.id.tv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_one:
                flag = 1;
                tv_three.setBackgroundColor(getResources().getColor(R.color.transparent));
                tv_two.setBackgroundColor(getResources().getColor(R.color.transparent));
                tv_one.setBackground(getResources().getDrawable(R.drawable.ashape_wlite_box8r));
                getData();
                break;
            case R.id.tv_two:
                flag = 2;
                tv_three.setBackgroundColor(getResources().getColor(R.color.transparent));
                tv_one.setBackgroundColor(getResources().getColor(R.color.transparent));
                tv_two.setBackground(getResources().getDrawable(R.drawable.ashape_wlite_box8r));
                getData();
                break;
            case R.id.tv_three:
                flag = 3;
                tv_one.setBackgroundColor(getResources().getColor(R.color.transparent));
                tv_two.setBackgroundColor(getResources().getColor(R.color.transparent));
                tv_three.setBackground(getResources().getDrawable(R.drawable.ashape_wlite_box8r));
                getData();
                break;
        }
    }

    /**
     * Only starts a load. Results arrive later in loadConversationListSuccess,
     * onMyGoodFriendListSuccess or onMyChatRoomListSuccess, each of which replaces the adapter's
     * data.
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

    /**
     * Full target list for whichever tab loaded last; each success callback clears it and refills
     * it. The adapter keeps a reference to this list or to searchList, so clearing either one also
     * empties what the adapter is holding until setData notifies it.
     */
    private List<MyGoodFriendListBean.FriendsBean> systemNotifyList = new ArrayList<>();
    /**
     * Rows of systemNotifyList whose nickname contains the search text; it is filled only while
     * searchflag is 1.
     */
    private List<MyGoodFriendListBean.FriendsBean> searchList = new ArrayList<>();

    @Override
    public Context context() {
        return null;
    }

    /**
     * This callback and the other empty presenter callbacks below do nothing, so a failed or empty
     * load leaves the list as it was.
     */
    @Override
    public void onError(int code, String message) {

    }


    @Override
    public void refreshList() {

    }

    @Override
    public void refreshList(int start) {

    }

    @Override
    public void deleteItem(int position) {

    }

    @Override
    public void deleteItemFail(int position, String error) {

    }

    /**
     * Turns each conversation into a row whose id is the conversation id. Name and avatar come
     * from the user cache: getQun for group chats, get for others. A conversation with no cache
     * entry keeps a null nickname and avatar, so it shows the default avatar and is excluded
     * whenever a search is active.
     */
    @Override
    public void loadConversationListSuccess(List<EaseConversationInfo> dataList) {
        systemNotifyList.clear();
        searchList.clear();
        if (dataList != null) {
            for (int i = 0; i < dataList.size(); i++) {
                // Assumes each EaseConversationInfo wraps an EMConversation; the cast fails for
                // any other payload.
                EMConversation emConversation = (EMConversation) dataList.get(i).getInfo();
                String conversationId = emConversation.conversationId();
                MyGoodFriendListBean.FriendsBean  member_list = new MyGoodFriendListBean.FriendsBean();
                member_list.setId(conversationId);
                if (emConversation.getType() == EMConversation.EMConversationType.GroupChat) {
                    UserCacheInfo userCacheInfo = CmApplication.getInstance().mUserCacheManager.getQun(conversationId);
                    if (userCacheInfo != null) {
                        member_list.setAvatar(userCacheInfo.getAvatarUrl());
                        member_list.setNickname(userCacheInfo.getNickName());
                    }
                    member_list.setGroup(true);
                } else {
                    UserCacheInfo userCacheInfo = CmApplication.getInstance().mUserCacheManager.get(conversationId);
                    if (userCacheInfo != null) {
                        member_list.setAvatar(userCacheInfo.getAvatarUrl());
                        member_list.setNickname(userCacheInfo.getNickName());
                    }
                    member_list.setGroup(false);

                }
                systemNotifyList.add(member_list);
            }
            if (searchflag == 1) {
                for (int i = 0; i < systemNotifyList.size(); i++) {
                    MyGoodFriendListBean.FriendsBean search = systemNotifyList.get(i);
                    //这里是过滤
                    if (search.getNickname() != null && search.getNickname().trim().toLowerCase().contains(phone.trim().toLowerCase())) {
                        searchList.add(search);
                    }
                }
            }
        }
        // The filtered list is shown whenever a search is active, even if it is empty.
        if (searchflag == 1) {
            adapter.setData(searchList);
        } else {
            adapter.setData(systemNotifyList);
        }
    }

    /**
     * Writes each friend's id, nickname, avatar and card into the user cache. The conversation tab
     * later reads names and avatars from that cache. Every friend is marked as a one-to-one
     * target.
     */
    @Override
    public void onMyGoodFriendListSuccess(MyGoodFriendListBean bean) {
        systemNotifyList.clear();
        searchList.clear();
        if (bean != null) {
            for (int i = 0; i < bean.getFriends().size(); i++) {
                MyGoodFriendListBean.FriendsBean item = bean.getFriends().get(i);
                CmApplication.getInstance().mUserCacheManager.save(item.getId(), item.getNickname(), item.getAvatar(), item.getCard());
                item.setGroup(false);
                systemNotifyList.add(item);
            }
            if (searchflag == 1) {
                for (int i = 0; i < systemNotifyList.size(); i++) {
                    MyGoodFriendListBean.FriendsBean search = systemNotifyList.get(i);
                    //这里是过滤
                    if (search.getNickname().trim().toLowerCase().contains(phone.trim().toLowerCase())) {
                        searchList.add(search);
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
    public void onActivitybmListSuccess(ActivitybmListBean activitybmListBean) {

    }


    @Override
    public void loadConversationListNoData() {

    }

    @Override
    public void loadConversationListFail(String message) {

    }

    @Override
    public void sortConversationListSuccess(List<EaseConversationInfo> listSortBottom) {

    }

    /**
     * Merges two server lists, getMy first and then getJiaru, into group rows keyed by the chat
     * room id. Each room is saved to the user cache with its avatar list and avatar1, so group
     * conversations on tab one can later show its name. The row itself uses avatar1.
     */
    @Override
    public void onMyChatRoomListSuccess(MyChatRoomBean myChatRoomBean) {
        systemNotifyList.clear();
        searchList.clear();
        if (myChatRoomBean != null) {
            for (int i = 0; i < myChatRoomBean.getMy().size(); i++) {
                MyChatRoomBean.MyBean item = myChatRoomBean.getMy().get(i);
                String avatar1 = item.getAvatar1();
                List<String> avatar = item.getAvatar();
                // A presized array lets toArray fill it in place. A room with three avatars gives
                // a three-element String[].
                String[] avatar_appers = new String[avatar.size()];
                avatar_appers = avatar.toArray(avatar_appers);
                CmApplication.getInstance().mUserCacheManager.save(item.getQun_id(), item.getName(), avatar_appers, avatar1, "");

                MyGoodFriendListBean.FriendsBean member_list = new MyGoodFriendListBean.FriendsBean();
                member_list.setId(item.getQun_id());
                member_list.setAvatar(item.getAvatar1());
                member_list.setNickname(item.getName());
                member_list.setGroup(true);
                systemNotifyList.add(member_list);
            }
            for (int i = 0; i < myChatRoomBean.getJiaru().size(); i++) {
                MyChatRoomBean.MyBean item = myChatRoomBean.getJiaru().get(i);
                String avatar1 = item.getAvatar1();
                List<String> avatar = item.getAvatar();
                String[] avatar_appers = new String[avatar.size()];
                avatar_appers = avatar.toArray(avatar_appers);
                CmApplication.getInstance().mUserCacheManager.save(item.getQun_id(), item.getName(), avatar_appers, avatar1, "");

                MyGoodFriendListBean.FriendsBean member_list = new MyGoodFriendListBean.FriendsBean();
                member_list.setId(item.getQun_id());
                member_list.setAvatar(item.getAvatar1());
                member_list.setNickname(item.getName());
                member_list.setGroup(true);
                systemNotifyList.add(member_list);
            }
            if (searchflag == 1) {
                for (int i = 0; i < systemNotifyList.size(); i++) {
                    MyGoodFriendListBean.FriendsBean search = systemNotifyList.get(i);
                    //这里是过滤
                    if (search.getNickname().trim().toLowerCase().contains(phone.trim().toLowerCase())) {
                        searchList.add(search);
                    }
                }
            }
        }
        if (searchflag == 1) {
            adapter.setData(searchList);
        } else {
            adapter.setData(systemNotifyList);
        }
        // The Enter-key handler is installed only here, so it exists only after the chat room tab
        // has loaded at least once. Each later load replaces it.
        et_phone.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts on key release only, so one Enter press is handled once rather than on both
                // key down and key up.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) { // 修改回车键功能
                    // 先隐藏键盘
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(
                                    getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                    // An empty box or a search with no matches shows the same toast. Returning
                    // true consumes the key; otherwise false lets the EditText handle Enter
                    // normally.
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
     * Shows nickname and avatar per target. A tap forwards the activity's msg to that target
     * according to the message type.
     */
    public class MyGoodFriendListAdapter extends RecyclerView.Adapter<MyGoodFriendListAdapter.SystemNotifyHolder> {

        private Context mContext;
        private List<MyGoodFriendListBean.FriendsBean> mList;

        public MyGoodFriendListAdapter(Context context) {
            this.mContext = context;
        }

        /**
         * Keeps the caller's list by reference, not a copy, and rebinds every row.
         */
        public void setData(List<MyGoodFriendListBean.FriendsBean> mList) {
            this.mList = mList;
            notifyDataSetChanged();
        }

        @Override
        public SystemNotifyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SystemNotifyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_sharefriend_list, parent, false));
        }

        /**
         * The item layout's button is always hidden on this screen. A null avatar falls back to
         * the default drawable; otherwise Glide loads it as a circle.
         */
        @Override
        public void onBindViewHolder(final SystemNotifyHolder holder, final int position) {
            final MyGoodFriendListBean.FriendsBean bean = mList.get(position);
            holder.tv_btn.setVisibility(View.GONE);
            holder.tv_name.setText(bean.getNickname());
            if (bean.getAvatar() != null) {
                GlideUtils.setImageCircle(bean.getAvatar(), holder.iv_image);
            } else {
                holder.iv_image.setImageResource(R.drawable.ease_default_avatar);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String conversationId = bean.getId();
                    // Reads a per-conversation cache entry. The forward is refused with a toast
                    // when the entry exists, isFasong() is false and getGeshu() is above 5. For
                    // example, 6 blocks the forward and 5 lets it through.
                    UserCacheManagers userCacheManagers = new UserCacheManagers(ZhuanFaActivity.this);
                    UserCacheInfos info = userCacheManagers.getFromCache(conversationId);
                    if (info != null && !info.isFasong() && info.getGeshu() > 5) {

                        ToastUtil.showMyToasts("对方回复您之后，您才可以继续发消息");
                        return;
                    }
                    // The branch depends on the type of the original message. Types not listed hit
                    // default and the tap does nothing.
                    switch (msg.getType()) {
                        // Builds a new location message with the original coordinates, address and
                        // building name, addressed to the selected id. It is sent at once and then
                        // the chat screen opens.
                        case LOCATION: {
                            EMLocationMessageBody body = (EMLocationMessageBody) msg.getBody();
                            EMMessage locationSend_message;
                            locationSend_message = EMMessage.createLocationSendMessage(body.getLatitude(), body.getLongitude(),
                                    body.getAddress(), body.getBuildingName(), bean.getId());
                            // chatType 2 means group and 1 means one-to-one. It is passed on so
                            // PersonalChatRoomActivity opens the matching kind of conversation.
                            int chatType = 0;
                            if (bean.isGroup()) {
                                // 群聊
                                locationSend_message.setChatType(EMMessage.ChatType.GroupChat);
                                chatType = 2;
                            } else {
                                locationSend_message.setChatType(EMMessage.ChatType.Chat);
                                chatType = 1;
                            }
                            EMClient.getInstance().chatManager().sendMessage(locationSend_message);
                            finish();
                            Intent intent = new Intent(ZhuanFaActivity.this, PersonalChatRoomActivity.class);
                            intent.putExtra("chatType", chatType);
                            intent.putExtra("conversationId", bean.getId());
                            intent.putExtra("title", bean.getNickname());
                            startActivity(intent);
                            break;
                        }
                        // Images are not sent here. The local URI goes to the chat screen, and
                        // thumbPath carries the marker "2" for image rather than a path.
                        case IMAGE: {
                            int chatType = 0;
                            if (bean.isGroup()) {
                                // 群聊
                                chatType = 2;
                            } else {
                                chatType = 1;
                            }
                            EMImageMessageBody imgBody = (EMImageMessageBody) msg.getBody();
                            // When the local file is missing, downloadImage fetches the attachment
                            // first and opens the chat screen only once the download succeeds.
                            if (UriUtils.isFileExistByUri(EMClient.getInstance().getContext(), imgBody.getLocalUri())) {
                                finish();
                                Intent intent = new Intent(ZhuanFaActivity.this, PersonalChatRoomActivity.class);
                                intent.putExtra("chatType", chatType);
                                intent.putExtra("conversationId", bean.getId());
                                intent.putExtra("title", bean.getNickname());
                                intent.putExtra("localUri", imgBody.getLocalUri().toString());
                                intent.putExtra("thumbPath", "2");
                                startActivity(intent);
                            } else {
                                //download the file
                                downloadImage(msg.getMsgId(), bean);
                            }
                            break;
                        }
                        // Re-sends the original local voice file with its recorded length.
                        // chatType starts at 2 and is changed to 1 only for a one-to-one target.
                        case VOICE:
                            EMVoiceMessageBody voiceBody = (EMVoiceMessageBody) msg.getBody();
                            int voiceduration = voiceBody.getLength();
                            EMMessage voiceSend_message;
                            voiceSend_message = EMMessage.createVoiceSendMessage(voiceBody.getLocalUri(), voiceduration, bean.getId());
                            int chatType = 2;
                            if (bean.isGroup()) {
                                // 群聊
                                voiceSend_message.setChatType(EMMessage.ChatType.GroupChat);
                            } else {
                                voiceSend_message.setChatType(EMMessage.ChatType.Chat);
                                chatType = 1;
                            }
                            EMClient.getInstance().chatManager().sendMessage(voiceSend_message);
                            finish();
                            Intent intent = new Intent(ZhuanFaActivity.this, PersonalChatRoomActivity.class);
                            intent.putExtra("chatType", chatType);
                            intent.putExtra("conversationId", bean.getId());
                            intent.putExtra("title", bean.getNickname());
                            startActivity(intent);
                            break;
                        //send the video
                        case VIDEO:
                            EMVideoMessageBody videoBody = (EMVideoMessageBody) msg.getBody();
                            int chatType2 = 0;
                            if (bean.isGroup()) {
                                // 群聊
                                chatType2 = 2;
                            } else {
                                chatType2 = 1;
                            }
                            if (UriUtils.isFileExistByUri(EMClient.getInstance().getContext(), videoBody.getLocalUri())) {
                                finish();
                                Intent intent2 = new Intent(ZhuanFaActivity.this, PersonalChatRoomActivity.class);
                                intent2.putExtra("chatType", chatType2);
                                intent2.putExtra("conversationId", bean.getId());
                                intent2.putExtra("title", bean.getNickname());
                                intent2.putExtra("localUri", videoBody.getLocalUri().toString());
                                intent2.putExtra("thumbPath", "1");
                                startActivity(intent2);
                            } else {
                                //download the video
                                downloadVideo(msg.getMsgId(), bean);
                            }
                            break;
                        case TXT:
                            // The new message text comes from the message digest after smiley
                            // conversion, not from the raw body text. The original
                            // EMTextMessageBody is then added to the new message with addBody.
                            String videoBodytxt = EaseSmileUtils.getSmiledText(ZhuanFaActivity.this, EaseCommonUtils.getMessageDigest(msg, ZhuanFaActivity.this)).toString();
                            EMTextMessageBody txtBody = (EMTextMessageBody) msg.getBody();
                            msg.ext();
                            EMMessage txtSend_message = EMMessage.createTextSendMessage(videoBodytxt, bean.getId());
                            txtSend_message.addBody(txtBody);
                            txtSend_message.setTo(bean.getId());
                            // Push attribute set under "em_apns_ext" that names WelcomeActivity as
                            // the badge class for the recipient's notification.
                            JSONObject extHuawei = new JSONObject();
                            try {
                                extHuawei.put("em_huawei_push_badge_class", "com.tellarix.thirtythreeand.ui.login.WelcomeActivity");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            txtSend_message.setAttribute("em_apns_ext", extHuawei);

                            // One JSONObject is shared by the circle, activity and group blocks.
                            // If the source has more than one of those attributes, a later
                            // attribute object also holds the earlier block's keys, and shared
                            // keys such as title and des take the later values.
                            JSONObject json = new JSONObject();

                            JSONObject json1;
                            try {
                                // A HyphenateException from the lookup is logged and the block is
                                // skipped. A JSONException part-way leaves the partly filled
                                // object unset for that attribute.
                                json1 = msg.getJSONObjectAttribute("circle");
                                if (json1 != null) {
                                    try {
                                        String des = json1.getString("des");
                                        String circleId = json1.getString("circleId");
                                        String avatar = json1.getString("avatar");
                                        String sptitle = json1.getString("title");
                                        json.put("title", sptitle);
                                        json.put("circleId", circleId);
                                        json.put("avatar", avatar);
                                        json.put("des", des);
                                        txtSend_message.setAttribute("circle", json);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } catch (HyphenateException e1) {
                                e1.printStackTrace();
                            }
                            try {
                                // Copies seven fields of an activity card under the "activity"
                                // attribute so the recipient sees the same card.
                                json1 = msg.getJSONObjectAttribute("activity");
                                if (json1 != null) {
                                    try {
                                        String des = json1.getString("des");
                                        String activityId = json1.getString("activityId");
                                        String cover = json1.getString("cover");
                                        String userAvatar = json1.getString("userAvatar");
                                        String sptitle = json1.getString("title");
                                        String user_id = json1.getString("user_id");
                                        String userName = json1.getString("userName");
                                        json.put("title", sptitle);
                                        json.put("activityId", activityId);
                                        json.put("cover", cover);
                                        json.put("userAvatar", userAvatar);
                                        json.put("user_id", user_id);
                                        json.put("userName", userName);
                                        json.put("des", des);
                                        txtSend_message.setAttribute("activity", json);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } catch (HyphenateException e1) {
                                e1.printStackTrace();
                            }
                            try {
                                // Copies the group card fields, including gonggao and label, under
                                // the "group" attribute.
                                json1 = msg.getJSONObjectAttribute("group");
                                try {
                                    String groupId = json1.getString("groupId");
                                    String avatar = json1.getString("avatar");
                                    String label = json1.getString("label");
                                    String sptitle = json1.getString("title");
                                    String gonggao = json1.getString("gonggao");
                                    String des = json1.getString("des");
                                    json.put("title", sptitle);
                                    json.put("groupId", groupId);
                                    json.put("avatar", avatar);
                                    json.put("label", label);
                                    json.put("gonggao", gonggao);
                                    json.put("des", des);
                                    txtSend_message.setAttribute("group", json);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } catch (HyphenateException e1) {
                                e1.printStackTrace();
                            }
                            // gifUrl and chatRecord are copied as they are, each in its own try,
                            // so a failure on one does not stop the other or the send.
                            try {
                                txtSend_message.setAttribute("gifUrl", msg.getStringAttribute("gifUrl"));
                            } catch (HyphenateException e) {
                                e.printStackTrace();
                            }
                            try {
                                txtSend_message.setAttribute("chatRecord", msg.getJSONObjectAttribute("chatRecord"));
                            } catch (HyphenateException e) {
                                e.printStackTrace();
                            }

                            // Sets the message's chat type to match the target before sending, and
                            // chatType3 tells the chat screen which kind of conversation to open.
                            int chatType3 = 0;
                            if (bean.isGroup()) {
                                txtSend_message.setChatType(EMMessage.ChatType.GroupChat);
                                chatType3 = 2;
                            } else {
                                txtSend_message.setChatType(EMMessage.ChatType.Chat);
                                chatType3 = 1;
                            }
                            txtSend_message.ext();
                            EMClient.getInstance().chatManager().sendMessage(txtSend_message);
                            Intent intent3 = new Intent(ZhuanFaActivity.this, PersonalChatRoomActivity.class);
                            intent3.putExtra("chatType", chatType3);
                            intent3.putExtra("conversationId", bean.getId());
                            intent3.putExtra("title", bean.getNickname());
                            startActivity(intent3);
                            finish();
                            break;
                        default:
                            break;
                    }

                }
            });
        }

        /**
         * Returns 0 until the first success callback calls setData, so the list starts empty
         * instead of failing on a null list.
         */
        @Override
        public int getItemCount() {
            if (mList != null)
                return mList.size();
            return 0;
        }


        /**
         * Looks up the avatar, name and button views once per inflated row so binding does not
         * search the layout again.
         */
        public class SystemNotifyHolder extends RecyclerView.ViewHolder {
            ShapedImageView iv_image;
            TextView tv_name, tv_btn;

            public SystemNotifyHolder(View itemView) {
                super(itemView);
                iv_image = itemView.findViewById(R.id.iv_image);
                tv_name = itemView.findViewById(R.id.tv_name);
                tv_btn = itemView.findViewById(R.id.tv_btn);
            }
        }
    }

    /**
     * Message being forwarded, set once in initView and read by every row click.
     */
    private EMMessage msg;

    /**
     * Re-fetches the message by id and registers its status callback before calling
     * downloadAttachment, so completion is reported through this callback. A loading indicator
     * covers the download.
     */
    public void downloadImage(String msgid, final MyGoodFriendListBean.FriendsBean bean) {
        showLoading();
        final EMMessage message = EMClient.getInstance().chatManager().getMessage(msgid);
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                // The SDK may call back off the main thread, so UI work and starting the activity
                // are moved onto it. The downloaded local URI is passed with image marker "2".
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        EMImageMessageBody imgBody = (EMImageMessageBody) message.getBody();
                        Uri imgUri = imgBody.getLocalUri();
                        int chatType = 0;
                        if (bean.isGroup()) {
                            // 群聊
                            chatType = 2;
                        } else {
                            chatType = 1;
                        }
                        finish();
                        Intent intent = new Intent(ZhuanFaActivity.this, PersonalChatRoomActivity.class);
                        intent.putExtra("chatType", chatType);
                        intent.putExtra("conversationId", bean.getId());
                        intent.putExtra("title", bean.getNickname());
                        intent.putExtra("localUri", imgUri.toString());
                        intent.putExtra("thumbPath", "2");
                        startActivity(intent);
                    }
                });

            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int error, String errorMsg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        // Error 400 shows the image-expired toast. Any other error only hides the
                        // loading indicator.
                        if (error == 400) {
                            Toast.makeText(ZhuanFaActivity.this, R.string.Image_expired, Toast.LENGTH_SHORT).show();
                        }
                    }
                });

            }
        });
        EMClient.getInstance().chatManager().downloadAttachment(message);

    }

    /**
     * Same download flow as downloadImage for video attachments. On success it opens the chat
     * screen with the local URI and marker "1".
     */
    private void downloadVideo(String msgid, MyGoodFriendListBean.FriendsBean item) {
        showLoading();
        final EMMessage message = EMClient.getInstance().chatManager().getMessage(msgid);
        message.setMessageStatusCallback(new EMCallBack() {

            @Override
            public void onSuccess() {
                runOnUiThread(new Runnable() {
                    public void run() {
                        hideLoading();
                        EMVideoMessageBody videoBody = (EMVideoMessageBody) message.getBody();
                        Uri imgUri = videoBody.getLocalUri();
                        // Builds a video send message from the downloaded file, a thumbnail made
                        // by getThumbPath, a length of 10 and the target id. Its chat type is set
                        // to match the target.
                        final EMMessage message = EMMessage.createVideoSendMessage(imgUri,
                                getThumbPath(imgUri), 10, item.getId());
                        int chatType = 0;
                        if (item.isGroup()) {
                            message.setChatType(EMMessage.ChatType.GroupChat);
                            // 群聊
                            chatType = 2;
                        } else {
                            message.setChatType(EMMessage.ChatType.Chat);
                            chatType = 1;
                        }
                        finish();
                        Intent intent = new Intent(ZhuanFaActivity.this, PersonalChatRoomActivity.class);
                        intent.putExtra("chatType", chatType);
                        intent.putExtra("conversationId", item.getId());
                        intent.putExtra("title", item.getNickname());
                        intent.putExtra("localUri", imgUri.toString());
                        intent.putExtra("thumbPath", "1");
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void onProgress(final int progress, String status) {
                Log.d("ease", "video progress:" + progress);
                runOnUiThread(new Runnable() {
                    public void run() {
                    }
                });

            }

            // Error 400 shows the video-expired toast through the application context; other
            // errors only dismiss the loading indicator.
            @Override
            public void onError(int error, String msg) {
                hideLoading();
                runOnUiThread(new Runnable() {
                    public void run() {
                        if (error == 400) {
                            Toast.makeText(getApplicationContext(), R.string.Video_expired, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
        EMClient.getInstance().chatManager().downloadAttachment(message);

    }

    /**
     * Returns the last path segment with any fragment and query removed, not an extension. For
     * example, "a/b/clip.mp4?x=1#t" becomes "clip.mp4". It returns "" for empty input or when the
     * segment contains characters outside letters, digits, underscore, dot, hyphen, parentheses
     * and percent, so "clip 1.mp4" gives "".
     */
    public String getFileExtensionFromUrls(String url) {
        if (!TextUtils.isEmpty(url)) {
            int fragIndex = url.lastIndexOf('#');
            // The test is > 0, not >= 0, so a '#' or '?' at index 0 is left in place and the
            // pattern check then rejects the name.
            if (fragIndex > 0)
                url = url.substring(0, fragIndex);

            int queryIndex = url.lastIndexOf('?');
            if (queryIndex > 0)
                url = url.substring(0, queryIndex);

            int filenamePos = url.lastIndexOf('/');
            String filename = 0 <= filenamePos ? url.substring(filenamePos + 1) : url;

            if (!filename.isEmpty() && Pattern.matches("[a-zA-Z_0-9\\.\\-\\(\\)\\%]+", filename))
                return filename;
        }
        return "";
    }

    /**
     * Writes a JPEG of one video frame to the video directory under a name that includes the
     * current time in milliseconds, and returns its absolute path. It returns "" when the URI has
     * no file behind it or the frame could not be written.
     */
    private String getThumbPath(Uri videoUri) {
        if (!EaseFileUtils.isFileExistByUri(this, videoUri)) {
            return "";
        }
        String videoPath = EaseFileUtils.getFilePath(this, videoUri);
        File file = new File(PathUtil.getInstance().getVideoPath(), "thvideo" + System.currentTimeMillis() + ".jpeg");
        boolean existVideo = false;
        // With no usable file path the frame is read through the content URI; otherwise it is read
        // from the file path. Both branches write the same file.
        if (TextUtils.isEmpty(videoPath) || !new File(videoPath).exists()) {
            try (FileOutputStream fos = new FileOutputStream(file)) {
                android.media.MediaMetadataRetriever retriever = new android.media.MediaMetadataRetriever();
                try {
                    retriever.setDataSource(ZhuanFaActivity.this, videoUri);
                    // getFrameAtTime() with no argument picks a representative frame; it is
                    // compressed at JPEG quality 100.
                    Bitmap bitmap = retriever.getFrameAtTime();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                } finally {
                    retriever.release();
                }
                fos.close();
                existVideo = true;
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            try (FileOutputStream fos = new FileOutputStream(file)) {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(videoPath);
                    Bitmap bitmap = retriever.getFrameAtTime();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                } finally {
                    retriever.release();
                }
                fos.close();
                existVideo = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // existVideo becomes true only after compression finished without an exception, so a
        // failed write returns "" even if an empty file was created.
        String thumbPath = existVideo ? file.getAbsolutePath() : "";
        return thumbPath;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here balances the register call in initView, so EventBus does not keep a
        // reference to the destroyed activity.
        EventBus.getDefault().unregister(this);

    }

    /**
     * Conversation presenter for tab one; it is created and attached in initView before the first
     * getData call.
     */
    private EaseConversationPresenterImpl presenter;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MainEvent event) {
    }
}
