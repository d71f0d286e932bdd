/*
 * Searches the signed-in user's chat history for a keyword and lists the matching text messages.
 * initView creates a conversation presenter, registers this activity as its view, starts loading,
 * and reads the keyword ("editable") and a conversation id ("id") from the launching Intent. The
 * loaded conversations arrive in loadConversationListSuccess, which builds one ThreeInfo row per
 * conversation in receiveList. With a non-empty keyword it then searches every conversation's
 * local message store, keeps text hits from the conversation named by id in receiveList3, and
 * gives that list to adapter2. Rows without a cached profile are completed later by an HTTP lookup
 * whose reply updates the same row object on the UI thread, and setIm opens the chat room
 * positioned at a chosen message.
 */
package com.tellarix.thirtythreeand.ui.FragmentThree;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tellarix.thirtythreeand.CmApplication;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.UserQuestionnaire.bean.EditBeans;
import com.tellarix.thirtythreeand.ui.FragmentThree.PersonalChatRoom.PersonalChatRoomActivity;
import com.tellarix.thirtythreeand.utils.SpUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easecallkit.Sqlite.UserCacheInfo;
import com.hyphenate.easecallkit.Sqlite.UserCacheManager;
import com.hyphenate.easeui.bean.OrderBean;
import com.hyphenate.easeui.manager.EaseAtMessageHelper;
import com.hyphenate.easeui.manager.EasePreferenceManager;
import com.hyphenate.easeui.modules.conversation.model.EaseConversationInfo;
import com.hyphenate.easeui.modules.conversation.presenter.EaseConversationPresenterImpl;
import com.hyphenate.easeui.modules.conversation.presenter.IEaseConversationListView;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseDateUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.exceptions.HyphenateException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @describe：搜索聊天记录
 */

public class IMSearchActivity1 extends BaseActivity implements IEaseConversationListView {
    /**
     * Back control; the listener set in initView finishes the activity.
     */
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.subject_rv2)
    RecyclerView subject_rv2;
    /**
     * Result label, made visible only when at least one conversation name contains the keyword.
     */
    @BindView(R.id.tv_jieguo1)
    TextView tv_jieguo1;
    /**
     * Shows receiveList3 and receives the keyword together with it.
     */
    private ImThreeAdapter2 adapter2;
    /**
     * One row per loaded conversation, rebuilt on every load; group hits from the message search
     * are also appended here.
     */
    private List<ThreeInfo> receiveList = new ArrayList<>();
    /**
     * Conversations whose name contains the keyword, compared after trimming and lower-casing.
     */
    private List<ThreeInfo> receiveList2 = new ArrayList<>();
    /**
     * Matching text messages; this is the only list handed to the adapter.
     */
    private List<ThreeInfo> receiveList3 = new ArrayList<>();
    private List<ThreeInfoIm> receiveList5 = new ArrayList<>();
    private Map<String, List<ThreeInfo>> mMap = new HashMap<>();
    private EaseConversationPresenterImpl presenter;
    /**
     * Search keyword from the Intent; loadConversationListSuccess calls methods on it, so it must
     * be non-null by the time results arrive.
     */
    private String editable;
    /**
     * Conversation id from the Intent; only search hits whose conversationId equals it are kept.
     */
    private String id;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_imsearch1;
    }

    @Override
    public void initView() {
        // The view is attached before loadData so the presenter has a target for its result
        // callbacks.
        presenter = new EaseConversationPresenterImpl();
        presenter.attachView(this);
        // Asks the presenter to leave system messages out of the loaded list.
        presenter.setShowSystemMessage(false);
        presenter.loadData();

        // Both extras are read after loadData has started, so the result callback depends on them
        // being set before it reads them.
        editable = getIntent().getStringExtra("editable");
        id = getIntent().getStringExtra("id");
        adapter2 = new ImThreeAdapter2(this);
        subject_rv2.setLayoutManager(new LinearLayoutManager(this));
        subject_rv2.setAdapter(adapter2);
        //返回
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Turns the conversation list into rows, then runs the keyword search. Each row takes its
     * preview text from the last message, which is replaced by a draft, a card description or a
     * fixed label when those apply. Its name and avatar come from the group or user cache, or from
     * the network when the cache has no entry.
     */
    @Override
    public void loadConversationListSuccess(List<EaseConversationInfo> conversationList) {
        // Cleared first so that a repeated load does not duplicate rows.
        receiveList.clear();

        if (conversationList != null && conversationList.size() > 0) {

            for (int i = 0; i < conversationList.size(); i++) {
                EaseConversationInfo item = conversationList.get(i);
                // Each info object is assumed to wrap an EMConversation; any other type would
                // throw ClassCastException here.
                EMConversation conversation = (EMConversation) item.getInfo();
                long timestamp = item.getTimestamp();
                // The conversation id doubles as the key under which unsent drafts are stored.
                String  userName = conversation.conversationId();
                String conversationId = conversation.conversationId();
                int unreadMsgCount = conversation.getUnreadMsgCount();
                boolean isGroup = false;
                String namePrefix = null;
                if (conversation.getType() == EMConversation.EMConversationType.GroupChat) {
                    // group conversation
                    isGroup = true;
                    // The mention prefix is set only for group chats; a draft found further down
                    // replaces it.
                    if (EaseAtMessageHelper.get().hasAtMeMsg(conversationId)) {
                        namePrefix = "[有人@我]";
                    }
                    EMGroup group = EMClient.getInstance().groupManager().getGroup(conversationId);
                    if (null != group) {
                        group.getGroupName();
                    }
                } else if (conversation.getType() == EMConversation.EMConversationType.Chat) {
                    isGroup = false;
                }
                EMMessage lastMsg = conversation.getLastMessage();
                // Preview text is the message digest with emoticon codes converted, flattened back
                // to a plain String.
                String message = EaseSmileUtils.getSmiledText(this, EaseCommonUtils.getMessageDigest(lastMsg, this)).toString();
                String date = EaseDateUtils.getTimestampString(this, new Date(lastMsg.getMsgTime()));
                boolean isSend = false;
                // The flag marks an outgoing message whose send failed; received or delivered
                // messages leave it false.
                if (lastMsg.direct() == EMMessage.Direct.SEND && lastMsg.status() == EMMessage.Status.FAIL) {
                    isSend = true;
                }
                // A saved draft overrides both the preview text and the prefix, so the row shows
                // the unsent text rather than the last message.
                String unSendMsgInfo = EasePreferenceManager.getInstance().getUnSendMsgInfo(userName);
                if (!TextUtils.isEmpty(unSendMsgInfo)) {
                    message = unSendMsgInfo;
                    namePrefix = "[草稿]";
                }
                // Five custom JSON attributes are read in turn; when a read throws, the trace is
                // printed and that variable stays null, which the checks below treat as absent.
                JSONObject JsonMessage = null;
                try {
                    JsonMessage = lastMsg.getJSONObjectAttribute("circle");
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
                JSONObject JsonMessage01 = null;
                try {
                    JsonMessage01 = lastMsg.getJSONObjectAttribute("Knowledge");
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
                JSONObject JsonMessage001 = null;
                try {
                    JsonMessage001 = lastMsg.getJSONObjectAttribute("activity");
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
                JSONObject JsonMessage0001 = null;
                try {
                    JsonMessage0001 = lastMsg.getJSONObjectAttribute("group");

                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
                JSONObject JsonMessage00001 = null;
                try {
                    JsonMessage00001 = lastMsg.getJSONObjectAttribute("chatRecord");

                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
                Log.i("IMSearch", "===conversationId====" + conversationId + "===message====" + message + "===UnreadMsgCount====" + unreadMsgCount + "===item.getType()====" + conversation.getType() +"===isGroup()====" + ((EMConversation) item.getInfo()).isGroup() + "===EMMessage.Direct.SEND====" + lastMsg.direct() + "==EMMessage.Status.FAIL==" + lastMsg.status() + "==unSendMsg===" + JsonMessage);
                EMMessage message2 = conversation.getLastMessage();
                // Only text messages are rewritten, and only when the body is empty, equals the
                // marker string, or carries at least one of the five attributes.
                if (message2.getType().equals(EMMessage.Type.TXT)) {
                    EMTextMessageBody textBody = (EMTextMessageBody) message2.getBody();
                    Log.i("IMSearch", "==EMTextMessageBody: ==" + textBody.getMessage());
                    // The overrides run in a fixed order and the last one that applies wins. For
                    // example, a message with both "circle" and "activity" shows the activity's
                    // "des", and a "chatRecord" attribute replaces everything with the chat-record
                    // label.
                    if (textBody.getMessage().length()==0||textBody.getMessage().equals("zdyxx")||JsonMessage != null ||JsonMessage001 !=null ||JsonMessage01 !=null ||JsonMessage0001 !=null ||JsonMessage00001 !=null){
                        try {
                            Log.i("IMSearch", "==AllMessages: =circle=" + JsonMessage);
                            //圈子
                            if (JsonMessage != null){
                                // If "des" is missing, getString throws and the catch keeps the
                                // previous preview text.
                                message = JsonMessage.getString("des");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            Log.i("IMSearch", "==AllMessages: =group=" + JsonMessage0001);
                            //群
                            if (JsonMessage0001 !=null){
                                message = JsonMessage0001.getString("des");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            Log.i("IMSearch", "==AllMessages: =activity=" + JsonMessage001);
                            //活动
                            if (JsonMessage001 !=null){
                                message = JsonMessage001.getString("des");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Log.i("IMSearch", "==AllMessages: =Knowledge=" + JsonMessage01);
                        //知识付费
                        if (JsonMessage01 !=null){
                            // For a received knowledge-payment card the preview starts as the
                            // request label. A "knowledgeStatu" of "1" turns it into the refusal
                            // label, "2" into the acceptance label, and any other value keeps the
                            // request label.
                            if (lastMsg.direct() == EMMessage.Direct.RECEIVE){
                                message = "对方发起了知识收费";
                                try {
                                    String knowledgeStatu = JsonMessage01.getString("knowledgeStatu");
                                    if (knowledgeStatu == null){
                                        message = "对方发起了知识收费";
                                    }else {
                                        if (knowledgeStatu.equals("1")){
                                            message = "拒绝知识收费请求";
                                        }else if (knowledgeStatu.equals("2")){
                                            message = "接受知识收费请求";
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }else {
                                // For an outgoing card only "1" or "2" change the preview; any
                                // other status keeps the text set above.
                                try {
                                    String knowledgeStatu = JsonMessage01.getString("knowledgeStatu");
                                    if (knowledgeStatu.equals("1")){
                                        message = "拒绝知识收费请求";
                                    }else if (knowledgeStatu.equals("2")){
                                        message = "接受知识收费请求";
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        if (JsonMessage00001 != null) {
                            message = "[聊天记录]";
                        }
                    }

                }
                // A location message from the other party gets a fixed placeholder as its preview;
                // one sent by this user keeps its digest.
                if (message2.getType() == EMMessage.Type.LOCATION ) {
                    if (message2.direct() != EMMessage.Direct.SEND){
                        message = "[位&%^1置]";
                    }
                }
                // Group rows take their name and comma-separated avatar list from the group cache.
                // Without a cache entry the name becomes "群" followed by the id, with an empty
                // URL. Type "2" marks a group row.
                if (isGroup) {
                    //群聊
                    ThreeInfo bean = new ThreeInfo();
                    bean.setId(conversationId);
                    // CmApplication is expected to be initialised, since its cache manager is used
                    // without a null check.
                    UserCacheInfo userInfo2 = CmApplication.getInstance().mUserCacheManager.getQun(conversationId);
                    if (userInfo2 != null) {
                        bean.setName(userInfo2.getNickName());
                        bean.setAvatarUrls(userInfo2.getAvatarUrls().split(","));
                    } else {
                        bean.setName("群" + conversationId);
                        bean.setUrl("");
                    }
                    bean.setTitle(message);
                    bean.setCreatetime(date);
                    bean.setTimestamp(timestamp);
                    bean.setNumber(unreadMsgCount);
                    bean.setMentioned(namePrefix);
                    bean.setFail(isSend);
                    bean.setType("2");
                    receiveList.add(bean);
                    Log.i("IMSearch", "==AllMessages: =Name=" + bean.getName());
                } else {
                    //单聊
                    ThreeInfo bean = new ThreeInfo();
                    bean.setId(conversationId);
                    UserCacheInfo userInfo = CmApplication.getInstance().mUserCacheManager.get(conversationId);
                    // A cached user fills name and avatar at once; otherwise the row is added
                    // without them and filled when the lookup below answers.
                    if (userInfo != null) {
                        bean.setName(userInfo.getNickName());
                        bean.setUrl(userInfo.getAvatarUrl());
                    } else {
                        // The request body is an OrderBean serialised by Gson, carrying the peer's
                        // id as uid and the stored "uid" preference as account_id.
                        UserCacheManager mUserCacheManager = new UserCacheManager(this);
                        Gson gson = new GsonBuilder().create();
                        OrderBean indexGrid = new OrderBean();
                        indexGrid.setUid(conversationId);
                        indexGrid.setAccount_id(SpUtils.getString("uid", ""));
                        String str = gson.toJson(indexGrid);
                        OkHttpClient client = new OkHttpClient();
                        try {
                            JSONObject jsonObject = new JSONObject(str);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), str);
                        Request request = new Request.Builder()
                                .url("https://social.app.example/api/Account/userinfodetail")
                                .post(body)
                                .build();
                        // enqueue runs the call on OkHttp's own threads, so this method returns
                        // before the profile arrives.
                        client.newCall(request).enqueue(new Callback() {
                            // A failed request is ignored, and the row keeps no name or avatar.
                            @Override
                            public void onFailure(Call call, IOException e) {

                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                // The reply is read line by line with each line trimmed and
                                // concatenated, so line breaks and edge whitespace inside the JSON
                                // are dropped.
                                BufferedReader reader = new BufferedReader(new InputStreamReader(response.body().byteStream()));
                                StringBuilder response1 = new StringBuilder();
                                String line;
                                try {
                                    while ((line = reader.readLine()) != null) {
                                        response1.append(line.trim());
                                    }
                                } finally {
                                    reader.close();
                                }
                                final String finalJson = response1.toString();
                                // The callback runs off the main thread, so parsing, updating the
                                // row and writing the cache are moved to the UI thread.
                                IMSearchActivity1.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        EditBeans indexGrid = new Gson().fromJson(finalJson, EditBeans.class);
                                        // Only a reply with code "200" and non-null content
                                        // updates the row and saves nickname, avatar and card to
                                        // the local user cache for later lookups.
                                        if (indexGrid != null && indexGrid.getContent() != null && "200".equals(indexGrid.getCode())) {
                                            bean.setUrl(indexGrid.getContent().getAvatar());
                                            bean.setName(indexGrid.getContent().getNickname());
                                            mUserCacheManager.save(conversationId, indexGrid.getContent().getNickname(), indexGrid.getContent().getAvatar(), indexGrid.getContent().getCard());

                                        }
                                    }
                                });
                            }
                        });
                    }
                    bean.setTitle(message);
                    bean.setCreatetime(date);
                    bean.setTimestamp(timestamp);
                    bean.setNumber(unreadMsgCount);
                    bean.setMentioned(namePrefix);
                    bean.setFail(isSend);
                    // Type "1" marks a one-to-one row.
                    bean.setType("1");
                    if (lastMsg != null) {
                        bean.setLastMessage(lastMsg);
                    }
                    // Conversations whose id is "189" are not listed here and are dropped again
                    // from the search results.
                    if (!lastMsg.conversationId().equals("189")) {
                        receiveList.add(bean);
                    }
                }

            }

        } else {
            receiveList.clear();
        }

        // Searching runs only for a non-empty keyword; with an empty one the adapter is left
        // unchanged.
        if (!editable.toString().equals("")) {
            receiveList2.clear();
            receiveList3.clear();
            // Name filter example: keyword " Ann " becomes "ann", which is found in the name
            // "Anna" lowered to "anna", so that row is kept.
            for (int i = 0; i < receiveList.size(); i++) {
                ThreeInfo bean = receiveList.get(i);
                String s = bean.getName();
                    if (s != null && s.trim().toLowerCase().contains(editable.trim().toLowerCase())) {
                        tv_jieguo1.setVisibility(View.VISIBLE);
                        receiveList2.add(bean);
                    }
            }
            //获取消息
            Map<String, EMConversation> recentConversationsListBefore = EMClient.getInstance().chatManager().getAllConversations();
    // Every conversation known to the chat manager is searched, not just the ones loaded above.
    for (String key : recentConversationsListBefore.keySet()) {
        //输出key及key对应的value
        System.out.println("key= " + key + " and value= " + recentConversationsListBefore.get(key));
        EMConversation conversation = recentConversationsListBefore.get(key);
        // Local search for the keyword, starting from -1 as the timestamp, returning at most 999
        // messages, from any sender and moving toward older messages.
        List<EMMessage> searchMessage = conversation.searchMsgFromDB(editable, -1, 999, null, EMConversation.EMSearchDirection.UP);
        for (int i = 0; i < searchMessage.size(); i++) {
            EMMessage emMessage = searchMessage.get(i);
            // Hits from any conversation other than the one passed in as id are skipped.
            if (emMessage.conversationId().equals(id)){
                if (emMessage.getType().equals(EMMessage.Type.TXT)) {
                        EMMessage lastMsg = emMessage;
                        String message = EaseSmileUtils.getSmiledText(this, EaseCommonUtils.getMessageDigest(lastMsg, this)).toString();
                        String date = EaseDateUtils.getTimestampString(this, new Date(lastMsg.getMsgTime()));

                        ThreeInfo bean = new ThreeInfo();
                        bean.setId(emMessage.conversationId());
                        // Same cache-then-network profile lookup as for one-to-one rows above; the
                        // reply patches this hit's row object.
                        UserCacheInfo userInfo = CmApplication.getInstance().mUserCacheManager.get(emMessage.conversationId());
                        if (userInfo != null) {
                            bean.setName(userInfo.getNickName());
                            bean.setUrl(userInfo.getAvatarUrl());
                        } else {
                            UserCacheManager mUserCacheManager = new UserCacheManager(this);
                            Gson gson = new GsonBuilder().create();
                            OrderBean indexGrid = new OrderBean();
                            indexGrid.setUid(emMessage.conversationId());
                            indexGrid.setAccount_id(SpUtils.getString("uid", ""));
                            String str = gson.toJson(indexGrid);
                            OkHttpClient client = new OkHttpClient();
                            try {
                                JSONObject jsonObject = new JSONObject(str);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), str);
                            Request request = new Request.Builder()
                                    .url("https://social.app.example/api/Account/userinfodetail")
                                    .post(body)
                                    .build();
                            client.newCall(request).enqueue(new Callback() {
                                @Override
                                public void onFailure(Call call, IOException e) {

                                }

                                @Override
                                public void onResponse(Call call, Response response) throws IOException {
                                    BufferedReader reader = new BufferedReader(new InputStreamReader(response.body().byteStream()));
                                    StringBuilder response1 = new StringBuilder();
                                    String line;
                                    try {
                                        while ((line = reader.readLine()) != null) {
                                            response1.append(line.trim());
                                        }
                                    } finally {
                                        reader.close();
                                    }
                                    final String finalJson = response1.toString();
                                    IMSearchActivity1.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            EditBeans indexGrid = new Gson().fromJson(finalJson, EditBeans.class);
                                            if (indexGrid != null && indexGrid.getContent() != null && "200".equals(indexGrid.getCode())) {
                                                bean.setUrl(indexGrid.getContent().getAvatar());
                                                bean.setName(indexGrid.getContent().getNickname());
                                                mUserCacheManager.save(emMessage.conversationId(), indexGrid.getContent().getNickname(), indexGrid.getContent().getAvatar(), indexGrid.getContent().getCard());

                                            }
                                        }
                                    });
                                }
                            });
                        }
                        bean.setTitle(message);
                        bean.setCreatetime(date);
                        // The row type follows the message's chat type: "1" for a one-to-one chat,
                        // "2" for anything else.
                        if (emMessage.getChatType() == EMMessage.ChatType.Chat) {
                            //单聊  这的conversationId()是聊天的id
                            bean.setType("1");
                        } else {
                            bean.setType("2");
                        }

                        // For a group hit, the group cache name replaces any user name. The row is
                        // also appended to receiveList, while receiveList3 gets it only through
                        // the check below.
                        if (emMessage.getChatType() != EMMessage.ChatType.Chat) {
                            UserCacheInfo userInfo2 = CmApplication.getInstance().mUserCacheManager.getQun(emMessage.conversationId());
                            if (userInfo2 != null) {
                                bean.setName(userInfo2.getNickName());
                                bean.setAvatarUrls(userInfo2.getAvatarUrls().split(","));
                            } else {
                                bean.setName("群" + emMessage.conversationId());
                                bean.setUrl("");
                            }
                            bean.setTitle(message);
                            bean.setCreatetime(date);
                            bean.setType("2");
                            receiveList.add(bean);
                            Log.i("IMSearch", "==AllMessages: =Name=" + bean.getName());
                        }

                        // The matched message is stored on the row, so the row refers to this hit
                        // rather than to the conversation's last message.
                        if (emMessage != null) {
                            bean.setLastMessage(emMessage);
                        }
                        // A hit is kept only if its displayed preview text, trimmed and
                        // lower-cased, still contains the keyword.
                        if (!emMessage.conversationId().equals("189")) {
                            if (message.trim().toLowerCase().contains(editable.trim().toLowerCase())) {
                                receiveList3.add(bean);
                            }
                    }
                }

            }
    }

    }
            // The adapter gets the hit list along with the keyword.
            adapter2.setData(receiveList3,editable);

    }

    }

    @Override
    public Context context() {
        return null;
    }

    /**
     * This callback and the remaining ones below do nothing, so sorting, refresh, delete,
     * empty-list, failure and error events leave the screen unchanged.
     */
    @Override
    public void sortConversationListSuccess(List<EaseConversationInfo> conversationList) {

    }

    @Override
    public void refreshList() {

    }

    @Override
    public void refreshList(int position) {

    }

    @Override
    public void deleteItem(int position) {

    }

    @Override
    public void deleteItemFail(int position, String msg) {

    }

    @Override
    public void loadConversationListNoData() {

    }

    @Override
    public void loadConversationListFail(String message) {

    }

    @Override
    public void onError(int error, String msg) {
    }

    /**
     * Opens the chat room for the given conversation and title. history_msg_id tells it which
     * message to scroll to, and chatType is always 1 here, whatever the row type.
     */
    public void setIm(String id1, String title1,String history_msg_id) {
        //创建Intent对象，传入目标Activity.class文件
        Intent intent = new Intent(this, PersonalChatRoomActivity.class);
        //getType()==1  是私聊         getType()==2  是群聊 和 知识付费
        intent.putExtra("chatType", 1);
        //注意，这里是id
        intent.putExtra("conversationId", id1);
        //这是聊天用户的名字
        intent.putExtra("title", title1);
        //打开聊天界面 转跳到指定位置
        intent.putExtra("history_msg_id", history_msg_id);
        startActivity(intent);
    }
}
