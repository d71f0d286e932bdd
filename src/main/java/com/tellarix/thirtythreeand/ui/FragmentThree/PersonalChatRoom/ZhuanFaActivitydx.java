/*
 * Lets the user choose a recent conversation, a friend or a chat group, and forwards the messages
 * queued in EaseIM.getInstance().booleanList to that target as one "[聊天记录]" text message. initView
 * sets up the list, the Hyphenate conversation presenter and the search box, then calls getData.
 * getData asks one of three sources, chosen by flag, for rows. Each source's success callback
 * rebuilds systemNotifyList, filters it into searchList when a search is active, and hands one of
 * the two lists to the adapter. Tapping a row turns the queued messages into JSON, attaches it
 * under "chatRecord", sends the message, empties the queue and opens PersonalChatRoomActivity for
 * that target; the download helpers open the same screen once an attachment is local.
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
import com.hyphenate.easecallkit.Sqlite.UserCacheManager;
import com.hyphenate.easecallkit.Sqlite.UserCacheManagers;
import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.modules.conversation.model.EaseConversationInfo;
import com.hyphenate.easeui.modules.conversation.presenter.EaseConversationPresenterImpl;
import com.hyphenate.easeui.modules.conversation.presenter.IEaseConversationListView;
import com.hyphenate.easeui.utils.EaseFileUtils;
import com.hyphenate.util.PathUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZhuanFaActivitydx extends BaseActivity implements IMyChatRoomViewer, IEaseConversationListView, IMyGoodFriendListViewer {

    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.system_notify_rv)
    RecyclerView systemNotifyRv;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.tv_three)
    TextView tv_three;
    /**
     * Current user's id from CmApplication, read once in initView and passed to every OnePrester
     * request in getData.
     */
    private String uid;
    private String magId;
    private MyGoodFriendListAdapter adapter;
    /**
     * Selected tab and data source: 1 is recent conversations (the default, so the first load
     * shows them), 2 is friends, 3 is chat groups; set only by onClick and read only by getData.
     */
    int flag = 1;
    /**
     * 1 while the search box holds any text, 0 when it is empty; each success callback reads it to
     * pick which list the adapter shows.
     */
    int searchflag = 0;
    /**
     * Latest search box text; callbacks trim and lower-case it before matching, so " Ann " matches
     * a nickname "Joanna".
     */
    String phone = "";


    /**
     * Loads local conversations for tab 1 and reports back through the IEaseConversationListView
     * callbacks this activity implements.
     */
    private EaseConversationPresenterImpl presenter;

    /**
     * Every row of the latest load. The adapter keeps this list object itself, so the clear() at
     * the start of a callback also empties what the adapter points at until setData notifies it.
     */
    private List<MyGoodFriendListBean.FriendsBean> systemNotifyList = new ArrayList<>();

    /**
     * Subset of systemNotifyList whose nickname contains the query; rebuilt by every success
     * callback, and the Enter key handler reads its size.
     */
    private List<MyGoodFriendListBean.FriendsBean> searchList = new ArrayList<>();

    private EMMessage msg;//本页信息


    @Override
    public void initView() {
        this.setStatusBarTransparent(false);
        // Must be matched by the unregister in onDestroy; registering works only because onEvent
        // carries @Subscribe.
        EventBus.getDefault().register(this);
        systemNotifyRv.setLayoutManager(new LinearLayoutManager(this));
        systemNotifyRv.setNestedScrollingEnabled(false);
        // Fetched before any getData call, since tabs 2 and 3 send it with their request.
        uid = CmApplication.getInstance().getUid();
        adapter = new MyGoodFriendListAdapter(this);
        systemNotifyRv.setAdapter(adapter);

        // setShowSystemMessage(false) follows attachView so the first loadData already skips
        // system conversations.
        presenter = new EaseConversationPresenterImpl();
        presenter.attachView(this);
        presenter.setShowSystemMessage(false);
        String msgids = getIntent().getStringExtra("msgid");//本页信息

        // Looks up the message whose id arrives in the "msgid" intent extra; the local store is
        // asked, so no network call happens here.
        msg = EMClient.getInstance().chatManager().getMessage(msgids);

        // Initial load with flag at 1, done before the text watcher is attached so this call is
        // not triggered by the watcher.
        getData();
        // Every edit re-runs the current tab's load, and the chosen callback applies the filter,
        // so the list follows the typed text.
        et_phone.addTextChangedListener(new TextWatcher() {

            // 编辑框内容变化时会调用这个函数
            public void afterTextChanged(Editable s) {
                phone = et_phone.getText().toString();
                LogUtil.d("afterTextChanged=phone=" + phone);
                // Text of only spaces still sets searchflag to 1; the trimmed query is then empty,
                // which every nickname contains, so all rows with a nickname show.
                if (TextUtils.isEmpty(phone)) {
                    searchflag = 0;
                } else {
                    searchflag = 1;
                }
                getData();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        // Gives the Enter key feedback; it does not start a search, since filtering already runs
        // as the text changes.
        et_phone.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts on key release only, so one Enter press gives one toast rather than one per
                // down and up event.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(ZhuanFaActivitydx.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // Both cases show the same "not found" toast and consume the key by returning
                    // true; any other key, or Enter with matches, returns false so the EditText
                    // handles it normally.
                    if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
                        ToastUtil.showMyToast("您搜索的内容不存在");
                        return true;
                    } else if (searchList.size()==0) {
                        ToastUtil.showMyToast("您搜索的内容不存在");
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Tab bar and back button. Each tab sets flag, clears the other two tabs' backgrounds to
     * transparent, gives itself the rounded drawable, and reloads through getData.
     */
    @OnClick({R.id.tv_back, R.id.tv_one, R.id.tv_two, R.id.tv_three})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_one:
                // flag must be set before getData, which reads it to choose the source.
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
            default:
                break;
        }
    }

    /**
     * Chooses the source from flag: 1 asks the local presenter, which answers in
     * loadConversationListSuccess; 2 asks for friends, answered in onMyGoodFriendListSuccess; any
     * other value asks for chat groups of type "1", answered in onMyChatRoomListSuccess.
     */
    public void getData() {
        if (flag == 1) {
            presenter.loadData();
        } else if (flag == 2) {
            OnePrester.getInstance().getMyGoodFriendList(uid, this);
        } else {
            String type = "1";
            OnePrester.getInstance().getMyChatRoom(uid, type, this);
        }

    }

    @Override
    public void onMyChatRoomListSuccess(MyChatRoomBean response) {
        // Both lists are emptied first so a reload replaces rows; with a null response the adapter
        // ends up with an empty list.
        systemNotifyList.clear();
        searchList.clear();
        if (response != null) {
            for (int i = 0; i < response.getMy().size(); i++) {
                MyChatRoomBean.MyBean myBean = response.getMy().get(i);
                //创建聊天直接缓存头像昵称
                String thumb = myBean.getAvatar1();
                List<String> avatar = myBean.getAvatar();
                String[] avatars = avatar.toArray(new String[avatar.size()]);
                // This cache entry, keyed by the group id, is what loadConversationListSuccess
                // later reads with getQun to name group conversations.
                CmApplication.getInstance().mUserCacheManager.save(myBean.getQun_id(), myBean.getName(), avatars, thumb, "");
                MyGoodFriendListBean.FriendsBean firendsBean = new MyGoodFriendListBean.FriendsBean();
                firendsBean.setId(myBean.getQun_id());
                firendsBean.setAvatar(myBean.getAvatar1());
                firendsBean.setNickname(myBean.getName());
                // isGroup decides later whether the forwarded message is sent as a group chat.
                firendsBean.setGroup(true);
                systemNotifyList.add(firendsBean);
            }

            // Same steps as the loop above, applied to the second list from the response.
            for (int i = 0; i < response.getJiaru().size(); i++) {
                MyChatRoomBean.MyBean myBean = response.getJiaru().get(i);
                //创建聊天直接缓存头像昵称
                String thumb = myBean.getAvatar1();
                List<String> avatar = myBean.getAvatar();
                String[] avatars = avatar.toArray(new String[avatar.size()]);
                CmApplication.getInstance().mUserCacheManager.save(myBean.getQun_id(), myBean.getName(), avatars, thumb, "");
                MyGoodFriendListBean.FriendsBean firendsBean = new MyGoodFriendListBean.FriendsBean();
                firendsBean.setId(myBean.getQun_id());
                firendsBean.setAvatar(myBean.getAvatar1());
                firendsBean.setNickname(myBean.getName());
                firendsBean.setGroup(true);
                systemNotifyList.add(firendsBean);
            }
            // Filtering runs only after both lists are merged, so a match from either list is
            // found.
            if (searchflag == 1) {
                for (int i = 0; i < systemNotifyList.size(); i++) {
                    MyGoodFriendListBean.FriendsBean friendsBean = systemNotifyList.get(i);
                    String nickname = friendsBean.getNickname();
                    // Case-insensitive substring test on trimmed strings; e.g. query "TEAM"
                    // matches nickname "My Team".
                    if (nickname.trim().toLowerCase().contains(phone.trim().toLowerCase())) {
                        searchList.add(friendsBean);
                    }
                }
            }
        }
        // Outside the null check, so even without a response the adapter is notified with one of
        // the cleared lists.
        if (searchflag == 1) {
            adapter.setData(searchList);
        } else {
            adapter.setData(systemNotifyList);
        }

    }


    @Override
    public void loadConversationListSuccess(List<EaseConversationInfo> data) {

        systemNotifyList.clear();
        searchList.clear();
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                EaseConversationInfo info = data.get(i);
                // getInfo() is cast to EMConversation, so every item the presenter returns must
                // wrap one.
                EMConversation value = (EMConversation) info.getInfo();
                String conversationId = value.conversationId();

                MyGoodFriendListBean.FriendsBean firendsBean = new MyGoodFriendListBean.FriendsBean();
                firendsBean.setId(conversationId);
                // Group conversations look up the group cache with getQun; all other types use the
                // contact cache with get.
                if (value.getType() == EMConversation.EMConversationType.GroupChat) {
                    // Reads the entry saved by onMyChatRoomListSuccess under the same id; without
                    // one the row has no name or avatar.
                    UserCacheInfo qun = CmApplication.getInstance().mUserCacheManager.getQun(conversationId);
                    if (qun != null) {
                        firendsBean.setAvatar(qun.getAvatarUrl());
                        firendsBean.setNickname(qun.getNickName());
                    }
                    firendsBean.setGroup(true);
                } else {
                    //好友聊天 获取来自用户的昵称和头像
                    UserCacheInfo contact = CmApplication.getInstance().mUserCacheManager.get(conversationId);
                    if (contact != null) {
                        firendsBean.setAvatar(contact.getAvatarUrl());
                        firendsBean.setNickname(contact.getNickName());
                    }
                    firendsBean.setGroup(false);
                }
                systemNotifyList.add(firendsBean);


            }
            // Rows with a null nickname are skipped by the check below, so uncached conversations
            // never match a search.
            if (searchflag == 1) {
                for (int i = 0; i < systemNotifyList.size(); i++) {
                    MyGoodFriendListBean.FriendsBean friendsBean = systemNotifyList.get(i);
                    String nickname = friendsBean.getNickname();
                    if (nickname != null && nickname.trim().toLowerCase().contains(phone.trim().toLowerCase())) {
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
    public void onMyGoodFriendListSuccess(MyGoodFriendListBean response) {
        systemNotifyList.clear();
        searchList.clear();
        if (response != null) {
            for (int i = 0; i < response.getFriends().size(); i++) {
                MyGoodFriendListBean.FriendsBean friends = response.getFriends().get(i);
                // The four-argument save stores id, nickname, avatar and card; the conversation
                // tab reads these entries for single chats.
                CmApplication.getInstance().mUserCacheManager.save(friends.getId(), friends.getNickname(), friends.getAvatar(), friends.getCard());
                // Marks each friend as a single-chat target, so tapping it sends with
                // ChatType.Chat.
                friends.setGroup(false);
                systemNotifyList.add(friends);
            }

            // Same nickname filter as the other callbacks, run after every friend has been added.
            if (searchflag == 1) {
                for (int i = 0; i < systemNotifyList.size(); i++) {
                    MyGoodFriendListBean.FriendsBean friendsBean = systemNotifyList.get(i);
                    String nickname = friendsBean.getNickname();
                    if (nickname.trim().toLowerCase().contains(phone.trim().toLowerCase())) {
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


    /**
     * This and the following IEaseConversationListView callbacks do nothing here, so on failure,
     * no data, a sort or a delete the list keeps its last contents.
     */
    @Override
    public void refreshList() {

    }

    @Override
    public void refreshList(int position) {

    }

    @Override
    public void sortConversationListSuccess(List<EaseConversationInfo> data) {

    }

    @Override
    public void deleteItem(int position) {

    }

    @Override
    public void loadConversationListFail(String message) {

    }

    @Override
    public void deleteItemFail(int position, String message) {

    }

    @Override
    public void loadConversationListNoData() {

    }


    /**
     * Friend-list view callbacks not used by this screen; onError leaves the current rows shown.
     */
    @Override
    public void onActivitybmListSuccess(ActivitybmListBean response) {

    }

    @Override
    public void onError(int code, String error) {
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MainEvent event) {

    }

    /**
     * Shows rows and, on tap, builds and sends the forwarded message; it reads activity state, so
     * it is an inner class.
     */
    public class MyGoodFriendListAdapter extends RecyclerView.Adapter<MyGoodFriendListAdapter.SystemNotifyHolder> {
        private Context mContext;
        private List<MyGoodFriendListBean.FriendsBean> mList;

        public MyGoodFriendListAdapter(Context context) {
            this.mContext = context;
        }

        /**
         * Keeps the caller's list object and redraws everything; the activity later clears and
         * refills that same list in place.
         */
        public void setData(List<MyGoodFriendListBean.FriendsBean> list) {
            this.mList = list;
            notifyDataSetChanged();
        }

        @Override
        public SystemNotifyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SystemNotifyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_sharefriend_list, parent, false));
        }

        @Override
        public void onBindViewHolder(SystemNotifyHolder holder, int position) {
            // mList is always non-null here, because getItemCount reports 0 until setData has run.
            final MyGoodFriendListBean.FriendsBean bean = mList.get(position);
            // The row layout's action button is hidden because tapping the whole row forwards.
            holder.tv_btn.setVisibility(View.GONE);
            holder.tv_name.setText(bean.getNickname());

            // A null avatar, e.g. for a conversation without a cache entry, shows the default
            // avatar instead of calling Glide.
            if (bean.getAvatar() != null) {
                GlideUtils.setImageCircle(bean.getAvatar(), holder.iv_image);
            } else {
                holder.iv_image.setImageResource(R.drawable.ease_default_avatar);
            }
            // The listener captures this row's bean, so a recycled holder sends to whichever bean
            // it was last bound to.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserCacheManagers userCacheManagers = new UserCacheManagers(ZhuanFaActivitydx.this);
                    UserCacheInfos info = UserCacheManagers.getFromCache(bean.getId());
                    // Blocks the send with a toast when a cache entry exists for the target, its
                    // isFasong() is false and its getGeshu() exceeds 5; getGeshu() of 6 blocks, 5
                    // lets the send go on.
                    if(info!=null&&!info.isFasong()&&info.getGeshu()>5) {
                        ToastUtil.showMyToasts("对方回复您之后，您才可以继续发消息");
                        return;
                    }
                    EaseIM.getInstance().aBooleanGd = false;
                    UserCacheManager userCacheManager = new UserCacheManager(ZhuanFaActivitydx.this);
                    // The visible text is fixed; the real content is the "chatRecord" attribute
                    // added below.
                    EMMessage created = EMMessage.createTxtSendMessage("[聊天记录]", bean.getId());
                    JSONObject extObj = new JSONObject();
                    try {
                        // A failure here only skips the badge entry; the message is still sent.
                        extObj.put("em_huawei_push_badge_class", "com.tellarix.thirtythreeand.ui.login.WelcomeActivity");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Attached under em_apns_ext, the key the Hyphenate SDK reads push extras
                    // from.
                    created.setAttribute("em_apns_ext", extObj);

                    JSONObject chatRecordObj = new JSONObject();
                    JSONArray jsonArray = new JSONArray();

                    // Sorted in place by the elements' natural ordering, which fixes the order of
                    // recordList.
                    Collections.sort(EaseIM.getInstance().booleanList);
                    for (int i = 0; i < EaseIM.getInstance().booleanList.size(); i++) {
                        EMMessage message = EaseIM.getInstance().booleanList.get(i).message;
                        String from = message.getFrom();
                        EMMessage.ChatType chatType = message.getChatType();
                        String conversationId = message.conversationId();
                        UserCacheInfo userCacheInfo = UserCacheManager.get(message.getFrom());
                        EMMessage.Type type = message.getType();
                        // Single-chat messages are written with chatType "0" and a title naming
                        // the sender; any other chat type gets "1" and a fixed group title.
                        if (chatType == EMMessage.ChatType.Chat) {
                            switch (type) {
                                case VOICE://语音消息
                                    EMVoiceMessageBody voicebody = (EMVoiceMessageBody) message.getBody();
                                    try {
                                        JSONObject jsonTextObj = new JSONObject();
                                        jsonTextObj.put("body", "[语音]");
                                        jsonTextObj.put("bodyType", "message_voice");
                                        jsonTextObj.put("chatType", "0");
                                        jsonTextObj.put("ext", message.ext());
                                        jsonTextObj.put("conversationId", message.conversationId());
                                        jsonTextObj.put("from", message.getFrom());
                                        jsonTextObj.put("messageId", message.getMsgId());
                                        jsonTextObj.put("time", message.getMsgTime());
                                        jsonTextObj.put("to", message.getTo());
                                        // Falls back to the sender id when no cached profile
                                        // exists; see cachedNickName.
                                        jsonTextObj.put("fromName", cachedNickName(userCacheInfo, from));//from进行获取昵称
                                        jsonTextObj.put("fromAvatar", cachedAvatarUrl(userCacheInfo));//from进行获取头像URL

                                        // titleDes is overwritten on every message, so it ends up
                                        // naming the sender of the last single-chat message
                                        // written.
                                        chatRecordObj.put("titleDes", cachedNickName(userCacheInfo, from) + "的聊天记录");
                                        jsonArray.put(jsonTextObj);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    break;
                                case VIDEO://视频消息
                                    EMVideoMessageBody videoBody = (EMVideoMessageBody) message.getBody();
                                    try {
                                        JSONObject jsonTextObj = new JSONObject();
                                        jsonTextObj.put("body", "[视频]");
                                        jsonTextObj.put("localPath", videoBody.getLocalUri());//本地路径
                                        jsonTextObj.put("remotePath", videoBody.getRemoteUrl());//远程路径
                                        jsonTextObj.put("secretKey", videoBody.getSecret());//文件解密密钥
                                        jsonTextObj.put("thumbnailLocalPath", videoBody.getLocalThumbUri());//本地空路径的缩略图路径
                                        jsonTextObj.put("thumbnailRemotePath", videoBody.getThumbnailUrl());//远程地址路径的缩略图路径
                                        jsonTextObj.put("thumbnailSecretKey", videoBody.getThumbnailSecret());//缩略图文件解密密钥
                                        jsonTextObj.put("duration", videoBody.getDuration());//时长
                                        jsonTextObj.put("bodyType", "message_video");
                                        jsonTextObj.put("chatType", "0");
                                        jsonTextObj.put("ext", message.ext());
                                        jsonTextObj.put("conversationId", message.conversationId());
                                        jsonTextObj.put("from", message.getFrom());
                                        jsonTextObj.put("messageId", message.getMsgId());
                                        jsonTextObj.put("time", message.getMsgTime());
                                        jsonTextObj.put("to", message.getTo());
                                        jsonTextObj.put("fromName", cachedNickName(userCacheInfo, from));//from进行获取昵称
                                        jsonTextObj.put("fromAvatar", cachedAvatarUrl(userCacheInfo));//from进行获取头像URL

                                        chatRecordObj.put("titleDes", cachedNickName(userCacheInfo, from) + "的聊天记录");
                                        jsonArray.put(jsonTextObj);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    break;

                                case TXT://文本消息
                                    // Text messages rewrite ext into a fresh JSONObject of
                                    // strings; the other types put the ext map directly.
                                    EMTextMessageBody body = (EMTextMessageBody) message.getBody();
                                    try {
                                        JSONObject jsonTextObj = new JSONObject();
                                        JSONObject extJson = new JSONObject();
                                        Map<String, Object> ext = message.ext();
                                        if (ext.size() > 0) {

                                            Set<String> strings = ext.keySet();

                                            for (String key : strings) {
                                                Object value = ext.get(key);
                                                // Every value becomes its string form, so a Boolean
                                                // true is stored as "true" and a null value as
                                                // "null".
                                                extJson.put(key + "", value + "");
                                                System.out.println("key= " + key + " and value= " + value);
                                            }

                                            jsonTextObj.put("ext", extJson);
                                        } else {
                                            jsonTextObj.put("ext", extJson);
                                        }

                                        jsonTextObj.put("body", body.getMessage());
                                        jsonTextObj.put("bodyType", "message_text");
                                        jsonTextObj.put("chatType", "0");
                                        jsonTextObj.put("conversationId", conversationId);
                                        jsonTextObj.put("from", from);
                                        jsonTextObj.put("messageId", message.getMsgId());
                                        jsonTextObj.put("time", message.getMsgTime());
                                        jsonTextObj.put("to", message.getTo());
                                        jsonTextObj.put("fromName", cachedNickName(userCacheInfo, from));//from进行获取昵称
                                        jsonTextObj.put("fromAvatar", cachedAvatarUrl(userCacheInfo));//from进行获取头像URL
                                        chatRecordObj.put("titleDes", cachedNickName(userCacheInfo, from) + "的聊天记录");

                                        jsonArray.put(jsonTextObj);

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    break;

                                case IMAGE://图片消息
                                    EMImageMessageBody imageMessage = (EMImageMessageBody) message.getBody();
                                    try {
                                        JSONObject jsonTextObj = new JSONObject();
                                        jsonTextObj.put("body", "[图片]");
                                        jsonTextObj.put("localPath", imageMessage.getLocalUri());//本地路径
                                        jsonTextObj.put("remotePath", imageMessage.getRemoteUrl());//远程路径
                                        jsonTextObj.put("secretKey", imageMessage.getSecret());//文件解密密钥
                                        jsonTextObj.put("thumbnailLocalPath", imageMessage.thumbnailLocalPath());//本地空路径的缩略图路径
                                        jsonTextObj.put("thumbnailRemotePath", imageMessage.getThumbnailUrl());//远程地址路径的缩略图路径
                                        jsonTextObj.put("thumbnailSecretKey", imageMessage.getThumbnailSecret());//缩略图文件解密密钥
                                        // Dimensions are packed as one "width,height" string, e.g.
                                        // "640,480".
                                        jsonTextObj.put("size", imageMessage.getWidth() + "," + imageMessage.getHeight());
                                        jsonTextObj.put("bodyType", "message_image");
                                        jsonTextObj.put("chatType", "0");
                                        jsonTextObj.put("ext", message.ext());
                                        jsonTextObj.put("conversationId", message.conversationId());
                                        jsonTextObj.put("from", message.getFrom());
                                        jsonTextObj.put("messageId", message.getMsgId());
                                        jsonTextObj.put("time", message.getMsgTime());
                                        jsonTextObj.put("to", message.getTo());
                                        jsonTextObj.put("fromName", cachedNickName(userCacheInfo, from));//from进行获取昵称
                                        jsonTextObj.put("fromAvatar", cachedAvatarUrl(userCacheInfo));//from进行获取头像URL
                                        chatRecordObj.put("titleDes", cachedNickName(userCacheInfo, from) + "的聊天记录");
                                        jsonArray.put(jsonTextObj);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    break;

                                case LOCATION://位置消息
                                    EMLocationMessageBody locationBody = (EMLocationMessageBody) message.getBody();
                                    try {
                                        JSONObject jsonTextObj = new JSONObject();
                                        jsonTextObj.put("body", "[位置]");
                                        // Coordinates are stored as strings, e.g. a double 31.2
                                        // becomes "31.2".
                                        jsonTextObj.put("latitude", locationBody.getLatitude() + "");//纬度
                                        jsonTextObj.put("longitude", locationBody.getLongitude() + "");//经度
                                        jsonTextObj.put("address", locationBody.getAddress());//地址
                                        jsonTextObj.put("buildingName", locationBody.getBuildingName());//地址名称
                                        jsonTextObj.put("bodyType", "message_location");
                                        jsonTextObj.put("chatType", "0");
                                        jsonTextObj.put("ext", message.ext());
                                        jsonTextObj.put("conversationId", message.conversationId());
                                        jsonTextObj.put("from", message.getFrom());
                                        jsonTextObj.put("messageId", message.getMsgId());
                                        jsonTextObj.put("time", message.getMsgTime());
                                        jsonTextObj.put("to", message.getTo());
                                        jsonTextObj.put("fromName", cachedNickName(userCacheInfo, from));//from进行获取昵称
                                        jsonTextObj.put("fromAvatar", cachedAvatarUrl(userCacheInfo));//from进行获取头像URL
                                        chatRecordObj.put("titleDes", cachedNickName(userCacheInfo, from) + "的聊天记录");
                                        jsonArray.put(jsonTextObj);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    break;

                                // File, custom and command messages add nothing to recordList, so
                                // they are left out of the forwarded record.
                                case FILE://文件消息
                                    break;
                                case CUSTOM://自定义消息
                                    break;
                                case CMD://cmd透传消息，无UI展示
                                    break;

                            }

                        } else {
                            // Group-side branch: same fields as above, with chatType "1", each
                            // sender looked up on its own, and the title fixed to "群聊天记录".
                            switch (type) {
                                case VOICE://语音消息
                                    UserCacheInfo userCacheInfos = UserCacheManager.get(message.getFrom());
                                    EMVoiceMessageBody voice = (EMVoiceMessageBody) message.getBody();
                                    try {
                                        JSONObject jsonTextObj = new JSONObject();
                                        jsonTextObj.put("body", "[语音]");
                                        jsonTextObj.put("ext", message.ext());
                                        jsonTextObj.put("bodyType", "message_voice");
                                        jsonTextObj.put("chatType", "1");
                                        jsonTextObj.put("conversationId", message.conversationId());
                                        jsonTextObj.put("from", message.getFrom());
                                        jsonTextObj.put("messageId", message.getMsgId());
                                        jsonTextObj.put("time", message.getMsgTime());
                                        jsonTextObj.put("to", message.getTo());
                                        jsonTextObj.put("fromName", cachedNickName(userCacheInfos, from));//from进行获取昵称
                                        jsonTextObj.put("fromAvatar", cachedAvatarUrl(userCacheInfos));//from进行获取头像URL
                                        // Group messages always set the same title, so a mix of
                                        // single and group messages keeps whichever branch ran
                                        // last.
                                        chatRecordObj.put("titleDes", "群聊天记录");
                                        jsonArray.put(jsonTextObj);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    break;
                                case VIDEO://视频消息
                                    UserCacheInfo userCacheInfoVideo = UserCacheManager.get(message.getFrom());
                                    EMVideoMessageBody videoBody = (EMVideoMessageBody) message.getBody();
                                    try {
                                        JSONObject jsonTextObj = new JSONObject();
                                        jsonTextObj.put("ext", message.ext());
                                        jsonTextObj.put("body", "[视频]");
                                        jsonTextObj.put("localPath", videoBody.getLocalUri());//本地路径
                                        jsonTextObj.put("remotePath", videoBody.getRemoteUrl());//远程路径
                                        jsonTextObj.put("secretKey", videoBody.getSecret());//文件解密密钥
                                        jsonTextObj.put("thumbnailLocalPath", videoBody.getLocalThumbUri());//本地空路径的缩略图路径
                                        jsonTextObj.put("thumbnailRemotePath", videoBody.getThumbnailUrl());//远程地址路径的缩略图路径
                                        jsonTextObj.put("thumbnailSecretKey", videoBody.getThumbnailSecret());//缩略图文件解密密钥
                                        jsonTextObj.put("duration", videoBody.getDuration());//时长
                                        jsonTextObj.put("bodyType", "message_video");
                                        jsonTextObj.put("chatType", "1");
                                        jsonTextObj.put("conversationId", message.conversationId());
                                        jsonTextObj.put("from", message.getFrom());
                                        jsonTextObj.put("messageId", message.getMsgId());
                                        jsonTextObj.put("time", message.getMsgTime());
                                        jsonTextObj.put("to", message.getTo());
                                        jsonTextObj.put("fromName", cachedNickName(userCacheInfoVideo, from));//from进行获取昵称
                                        jsonTextObj.put("fromAvatar", cachedAvatarUrl(userCacheInfoVideo));//from进行获取头像URL
                                        chatRecordObj.put("titleDes", "群聊天记录");
                                        jsonArray.put(jsonTextObj);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    break;

                                case TXT://文本消息
                                    UserCacheInfo userCacheInfos2 = UserCacheManager.get(message.getFrom());
                                    EMTextMessageBody bodyss = (EMTextMessageBody) message.getBody();
                                    try {
                                        JSONObject jsonTextObj = new JSONObject();
                                        JSONObject extJson = new JSONObject();
                                        Map<String, Object> ext = message.ext();
                                        if (ext.size() > 0) {

                                            Set<String> strings = ext.keySet();

                                            for (String key : strings) {
                                                Object value = ext.get(key);
                                                extJson.put(key + "", value + "");
                                                System.out.println("key= " + key + " and value= " + value);
                                            }

                                            jsonTextObj.put("ext", extJson);
                                        } else {
                                            jsonTextObj.put("ext", extJson);
                                        }

                                        jsonTextObj.put("body", bodyss.getMessage());
                                        jsonTextObj.put("bodyType", "message_text");
                                        jsonTextObj.put("chatType", "1");
                                        jsonTextObj.put("conversationId", message.conversationId());
                                        jsonTextObj.put("from", message.getFrom());
                                        jsonTextObj.put("messageId", message.getMsgId());
                                        jsonTextObj.put("time", message.getMsgTime());
                                        jsonTextObj.put("to", message.getTo());
                                        jsonTextObj.put("fromName", cachedNickName(userCacheInfos2, from));//from进行获取昵称
                                        jsonTextObj.put("fromAvatar", cachedAvatarUrl(userCacheInfos2));//from进行获取头像URL
                                        chatRecordObj.put("titleDes", "群聊天记录");
                                        jsonArray.put(jsonTextObj);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    break;

                                case IMAGE://图片消息
                                    String fromS = message.getFrom();
                                    System.out.println("qqqqqqqqqqqqqqq" + fromS);
                                    UserCacheInfo userCacheInfos3 = UserCacheManager.get(message.getFrom());
                                    EMImageMessageBody imageMessage = (EMImageMessageBody) message.getBody();
                                    try {
                                        JSONObject jsonTextObj = new JSONObject();
                                        jsonTextObj.put("body", "[图片]");
                                        jsonTextObj.put("localPath", imageMessage.getLocalUri());//本地路径
                                        jsonTextObj.put("remotePath", imageMessage.getRemoteUrl());//远程路径
                                        jsonTextObj.put("secretKey", imageMessage.getSecret());//文件解密密钥
                                        jsonTextObj.put("thumbnailLocalPath", imageMessage.thumbnailLocalPath());//本地空路径的缩略图路径
                                        jsonTextObj.put("thumbnailRemotePath", imageMessage.getThumbnailUrl());//远程地址路径的缩略图路径
                                        jsonTextObj.put("thumbnailSecretKey", imageMessage.getThumbnailSecret());//缩略图文件解密密钥
                                        jsonTextObj.put("size", imageMessage.getWidth() + "," + imageMessage.getHeight());
                                        jsonTextObj.put("bodyType", "message_image");
                                        jsonTextObj.put("chatType", "1");
                                        jsonTextObj.put("ext", message.ext());
                                        jsonTextObj.put("conversationId", message.conversationId());
                                        jsonTextObj.put("from", message.getFrom());
                                        jsonTextObj.put("messageId", message.getMsgId());
                                        jsonTextObj.put("time", message.getMsgTime());
                                        jsonTextObj.put("to", message.getTo());
                                        jsonTextObj.put("fromName", cachedNickName(userCacheInfos3, from));//from进行获取昵称
                                        jsonTextObj.put("fromAvatar", cachedAvatarUrl(userCacheInfos3));//from进行获取头像URL

                                        chatRecordObj.put("titleDes", "群聊天记录");
                                        jsonArray.put(jsonTextObj);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    break;

                                case LOCATION://位置消息
                                    UserCacheInfo userCacheInfoLoc = UserCacheManager.get(message.getFrom());
                                    EMLocationMessageBody locationBody = (EMLocationMessageBody) message.getBody();
                                    try {
                                        JSONObject jsonTextObj = new JSONObject();
                                        jsonTextObj.put("ext", message.ext());
                                        jsonTextObj.put("body", "[位置]");
                                        jsonTextObj.put("latitude", locationBody.getLatitude() + "");//纬度
                                        jsonTextObj.put("longitude", locationBody.getLongitude() + "");//经度
                                        jsonTextObj.put("address", locationBody.getAddress());//地址
                                        jsonTextObj.put("buildingName", locationBody.getBuildingName());//地址名称
                                        jsonTextObj.put("bodyType", "message_location");
                                        jsonTextObj.put("chatType", "1");
                                        jsonTextObj.put("conversationId", message.conversationId());
                                        jsonTextObj.put("from", message.getFrom());
                                        jsonTextObj.put("messageId", message.getMsgId());
                                        jsonTextObj.put("time", message.getMsgTime());
                                        jsonTextObj.put("to", message.getTo());
                                        jsonTextObj.put("fromName", cachedNickName(userCacheInfoLoc, from));//from进行获取昵称
                                        jsonTextObj.put("fromAvatar", cachedAvatarUrl(userCacheInfoLoc));//from进行获取头像URL
                                        chatRecordObj.put("titleDes", "群聊天记录");
                                        jsonArray.put(jsonTextObj);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    break;

                                case FILE://文件消息
                                    break;
                                case CUSTOM://自定义消息
                                    break;
                                case CMD://cmd透传消息，无UI展示
                                    break;

                            }
                        }

                    }

                    // chatType for the chat screen: 1 for a single chat, 2 for a group.
                    int chatType = 1;
                    // The message type must match the target, since a group id sent as
                    // ChatType.Chat is addressed as a user.
                    if (bean.isGroup()) {
                        try {
                            // recordList is attached only after the loop, so it holds every
                            // message that was serialized without error.
                            chatRecordObj.put("recordList", jsonArray);
                            created.setAttribute("chatRecord", chatRecordObj);
                            created.setChatType(EMMessage.ChatType.GroupChat);
                            EMClient.getInstance().chatManager().sendMessage(created);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.i("Application", "JSONException:=== " + e.toString());
                        }
                        // chatType 2 tells PersonalChatRoomActivity it is opening a group; it
                        // stays 1 for a friend.
                        chatType = 2;
                    } else {
                        try {
                            chatRecordObj.put("recordList", jsonArray);
                            created.setAttribute("chatRecord", chatRecordObj);
                            created.setChatType(EMMessage.ChatType.Chat);
                            EMClient.getInstance().chatManager().sendMessage(created);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.i("Application", "JSONException:=== " + e.toString());
                        }

                    }
                    // Cleared after serializing and sending, so the next forward starts with an
                    // empty queue.
                    EaseIM.getInstance().booleanList.clear();

                    // Opens the target conversation, titled with the row's nickname, which may be
                    // null for uncached conversations.
                    Intent intent = new Intent(ZhuanFaActivitydx.this, PersonalChatRoomActivity.class);
                    intent.putExtra("chatType", chatType);
                    intent.putExtra("conversationId", bean.getId());
                    intent.putExtra("title", bean.getNickname());
                    startActivity(intent);
                    // Finishing removes this picker so Back from the chat screen does not return
                    // to it.
                    ZhuanFaActivitydx.this.finish();

                }
            });
        }

        @Override
        public int getItemCount() {
            // Returns 0 before the first setData, when no list is attached yet.
            return mList != null ? mList.size() : 0;
        }

        /**
         * Caches the three views of item_sharefriend_list so binding does not look them up again.
         */
        public class SystemNotifyHolder extends RecyclerView.ViewHolder {
            TextView tv_name;
            ShapedImageView iv_image;
            TextView tv_btn;

            public SystemNotifyHolder(View itemView) {
                super(itemView);
                iv_image = itemView.findViewById(R.id.iv_image);
                tv_name = itemView.findViewById(R.id.tv_name);
                tv_btn = itemView.findViewById(R.id.tv_btn);
            }
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public Context context() {
        return null;
    }

    @Override
    public int getLayoutRes() {
        // Layout that holds the views the @BindView fields refer to.
        return R.layout.activity_zhuan_fa;
    }

    /**
     * Downloads an image message's attachment, then opens the target's chat screen with the local
     * file. The status callback is set before downloadAttachment so it receives the result of this
     * download.
     */
    public void downloadImage(String messageId, final MyGoodFriendListBean.FriendsBean bean) {
        showLoading();
        final EMMessage msg = EMClient.getInstance().chatManager().getMessage(messageId);
        msg.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        // Read inside the success callback, once the body's local Uri points to
                        // the downloaded file.
                        Uri uri = ((EMImageMessageBody) msg.getBody()).getLocalUri();
                        int chatType = 1;
                        if (bean.isGroup()) {
                            chatType = 2;
                        }
                        // This screen is finished before the chat screen starts, so it is not left
                        // behind it.
                        finish();
                        Intent intent = new Intent(ZhuanFaActivitydx.this, PersonalChatRoomActivity.class);
                        intent.putExtra("chatType", chatType);
                        intent.putExtra("conversationId", bean.getId());
                        intent.putExtra("title", bean.getNickname());
                        intent.putExtra("localUri", uri.toString());
                        // "2" here, where downloadVideo passes "1".
                        intent.putExtra("thumbPath", "2");
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void onError(int i, String s) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        // Only code 400 shows the Image_expired toast; other errors just hide the
                        // loading view.
                        if (i == 400) {
                            Toast.makeText(ZhuanFaActivitydx.this, R.string.Image_expired, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
        EMClient.getInstance().chatManager().downloadAttachment(msg);
    }


    /**
     * Same flow as downloadImage for a video attachment, with a thumbnail taken from the
     * downloaded file.
     */
    private void downloadVideo(String messageId, final MyGoodFriendListBean.FriendsBean item) {
        showLoading();
        final EMMessage msg = EMClient.getInstance().chatManager().getMessage(messageId);
        EMCallBack callback = new EMCallBack() {
            @Override
            public void onSuccess() {
                runOnUiThread(new Runnable() {
                    public void run() {
                        hideLoading();
                        Uri uri = ((EMVideoMessageBody) msg.getBody()).getLocalUri();
                        // Empty string when the thumbnail cannot be made; see getThumbPath.
                        String videoPath = getThumbPath(uri);
                        // Built for the target with a length of 10 and the chat type of the row;
                        // this method does not pass it to sendMessage.
                        final EMMessage emMessage = EMMessage.createVideoSendMessage(uri, videoPath, 10, item.getId());
                        int chatType = 1;
                        if (item.isGroup()) {
                            emMessage.setChatType(EMMessage.ChatType.GroupChat);
                            chatType = 2;
                        } else {
                            emMessage.setChatType(EMMessage.ChatType.Chat);
                        }

                        finish();
                        Intent intent = new Intent(ZhuanFaActivitydx.this, PersonalChatRoomActivity.class);
                        intent.putExtra("chatType", chatType);
                        intent.putExtra("conversationId", item.getId());
                        intent.putExtra("title", item.getNickname());
                        intent.putExtra("localUri", uri.toString());
                        intent.putExtra("thumbPath", "1");
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void onProgress(final int progress, String status) {
                Log.d("ease", "video progress:" + progress);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });

            }

            @Override
            public void onError(int code, String error) {
                // Called before the UI-thread hop, unlike downloadImage, which hides the loading
                // view inside it.
                hideLoading();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 400) {
                            Toast.makeText(ZhuanFaActivitydx.this.getApplicationContext(), R.string.Video_expired, Toast.LENGTH_SHORT).show();
                        }
                    }
                });

            }
        };

        // Set before the download starts so no status from it is missed.
        msg.setMessageStatusCallback(callback);
        EMClient.getInstance().chatManager().downloadAttachment(msg);
    }

    /**
     * Returns the file name part of a url, or an empty string when it is not a plain file name.
     */
    public String getFileExtensionFromUrls(String url) {
        // Null and empty input both fall through to the empty string at the end.
        if (!TextUtils.isEmpty(url)) {
            // '#' is handled before '?'; a '#' or '?' at index 0 is kept, since only positions
            // above 0 are cut.
            int fragment = url.lastIndexOf('#');
            if (fragment > 0) {
                url = url.substring(0, fragment);
            }

            int query = url.lastIndexOf('?');
            if (query > 0) {
                url = url.substring(0, query);
            }

            // Trace for "dir/b.mp4?x=1#top": the fragment cut leaves "dir/b.mp4?x=1", the query
            // cut leaves "dir/b.mp4", and the text after the last '/' is "b.mp4".
            int filenamePos = url.lastIndexOf('/');
            String filename = 0 <= filenamePos ? url.substring(filenamePos + 1) : url;

            // if wrong url
            if (filename.isEmpty() || !Pattern.matches("[a-zA-Z_0-9\\.\\-\\(\\)\\%]+", filename)) {
                return "";
            }

            return filename;
        }

        return "";
    }

    /**
     * Writes one frame of a video to a JPEG and returns its absolute path, or "" when the file is
     * missing or any step throws.
     */
    private String getThumbPath(Uri uri) {
        if (!EaseFileUtils.isFileExistByUri(this, uri)) {
            return "";
        }
        String uriPath = EaseFileUtils.getFilePath(this, uri);
        // A new name on every call, using the current time in milliseconds, so earlier thumbnails
        // are not overwritten.
        File thumbFile = new File(PathUtil.getInstance().getVideoPath(), "thvideo" + System.currentTimeMillis() + ".jpeg");
        boolean result = false;
        try {
            // Without a usable file path the retriever reads through the content Uri with this
            // activity as Context; otherwise it reads the path directly.
            if (TextUtils.isEmpty(uriPath) || !new File(uriPath).exists()) {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try (FileOutputStream fos = new FileOutputStream(thumbFile)) {
                    retriever.setDataSource(ZhuanFaActivitydx.this, uri);
                    Bitmap bitmap = retriever.getFrameAtTime();
                    // Quality 100 is the maximum JPEG quality, so the thumbnail keeps full detail.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                } finally {
                    // release runs in finally so the retriever is freed even when opening the
                    // source or compressing throws.
                    retriever.release();
                }
                result = true;
            } else if (new File(uriPath).exists()) {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try (FileOutputStream fos = new FileOutputStream(thumbFile)) {
                    retriever.setDataSource(uriPath);
                    Bitmap bitmap = retriever.getFrameAtTime();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                } finally {
                    retriever.release();
                }
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result ? thumbFile.getAbsolutePath() : "";
    }


    /**
     * Display name for a forwarded message: the cached nickname, or the raw sender id when nothing
     * is cached.
     */
    private static String cachedNickName(UserCacheInfo info, String from) {
        return info != null ? info.getNickName() : from;
    }

    /**
     * Cached avatar URL, or "" when nothing is cached, so the JSON always holds a string value.
     */
    private static String cachedAvatarUrl(UserCacheInfo info) {
        return info != null ? info.getAvatarUrl() : "";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView; without it EventBus would keep a reference to this
        // finished activity.
        EventBus.getDefault().unregister(this);//取消注册
    }
}
