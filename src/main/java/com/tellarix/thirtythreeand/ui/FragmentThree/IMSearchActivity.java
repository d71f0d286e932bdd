/*
 * Runs a chat search screen: as the user types into et_phone, it matches conversations by name and
 * stored messages by text, and shows the hits in two lists. initView attaches an
 * EaseConversationPresenterImpl and starts a load; the successful result arrives in
 * loadConversationListSuccess, which turns each conversation into a ThreeInfo in receiveList. Name
 * matching only sees conversations after that callback has run. Each text change filters
 * receiveList by name into receiveList2 for the first adapter, and searches each conversation's
 * stored messages into receiveList3, which is grouped by conversation id into receiveList5 for the
 * second adapter. Missing names and avatars are fetched over HTTP and written later into the same
 * ThreeInfo objects on the UI thread.
 */
package com.tellarix.thirtythreeand.ui.FragmentThree;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.tellarix.thirtythreeand.utils.ToastUtil;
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
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class IMSearchActivity extends BaseActivity implements IEaseConversationListView {
    @BindView(R.id.ll_reach)
    LinearLayout ll_reach;
    @BindView(R.id.subject_rv1)
    RecyclerView subject_rv1;
    @BindView(R.id.subject_rv2)
    RecyclerView subject_rv2;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_jieguo1)
    TextView tv_jieguo1;
    @BindView(R.id.tv_jieguo2)
    TextView tv_jieguo2;
    /**
     * One entry per conversation, rebuilt by loadConversationListSuccess. It is the source list
     * that the name filter reads.
     */
    private List<ThreeInfo> receiveList = new ArrayList<>();
    /**
     * Conversations whose name contains the query and whose last message is text. It is rebuilt on
     * each text change and shown by the first adapter.
     */
    private List<ThreeInfo> receiveList2 = new ArrayList<>();
    /**
     * Single message hits from the stored-message search, one ThreeInfo per matching message, so
     * one conversation can appear several times. It is cleared only when the query is non-empty.
     */
    private List<ThreeInfo> receiveList3 = new ArrayList<>();
    /**
     * The hits in receiveList3 grouped by conversation id, one ThreeInfoIm per id, passed to the
     * second adapter.
     */
    private List<ThreeInfoIm> receiveList5 = new ArrayList<>();
    /**
     * Kept as a field so it stays attached to this activity as its IEaseConversationListView for
     * the screen's lifetime.
     */
    private EaseConversationPresenterImpl presenter;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_imsearch;
    }

    /**
     * Makes the field focusable in touch mode before requesting focus. Without that, requestFocus
     * can do nothing on a touch device and the delayed keyboard request would target an unfocused
     * view.
     */
    public void showSoftInputFromWindow(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();//开启焦点
        waitPop();//软键盘默认弹起
    }

    /**
     * Waits 300 ms on a java.util.Timer thread, then asks the input method to show the keyboard
     * for et_phone. The Timer is created per call and never cancelled, but it schedules only this
     * one task.
     */
    private void waitPop() {//软键盘弹出
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The service is looked up from et_phone's own context, so this works from the
                // timer thread without touching the activity's fields other than et_phone.
                InputMethodManager imm = (InputMethodManager) et_phone.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(et_phone, 0);
            }
        }, 300);
    }

    @Override
    public void initView() {
        // The view must be attached before loadData, because the presenter reports its results
        // through this activity's IEaseConversationListView methods. System messages are switched
        // off first so they never reach receiveList.
        presenter = new EaseConversationPresenterImpl();
        presenter.attachView(this);
        presenter.setShowSystemMessage(false);
        presenter.loadData();

        // Both adapters are local, so only the text watcher below, which captures them, can push
        // new data to them.
        ImThreeAdapter Adapter = new ImThreeAdapter(IMSearchActivity.this);
        subject_rv1.setLayoutManager(new LinearLayoutManager(this));
        subject_rv1.setAdapter(Adapter);

        ImThreeAdapter1 Adapter2 = new ImThreeAdapter1(IMSearchActivity.this);
        subject_rv2.setLayoutManager(new LinearLayoutManager(this));
        subject_rv2.setAdapter(Adapter2);

        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A non-empty query runs both searches. An empty one goes to the else branch,
                // which clears the results. The check uses the raw text, so a query of only spaces
                // still searches, and after trimming it matches every name.
                if (!editable.toString().equals("")) {
                    tv_jieguo1.setVisibility(View.GONE);
                    tv_jieguo2.setVisibility(View.GONE);

                    // Both result lists are cleared before refilling, so each keystroke shows only
                    // the matches for the current text.
                    receiveList2.clear();
                    receiveList3.clear();
                    //过滤条件
                    for (int i = 0; i < receiveList.size(); i++) {
                        ThreeInfo item = receiveList.get(i);
                        // The match is case-insensitive and ignores surrounding spaces on both
                        // sides. For example, the query " Hi" becomes "hi" and matches the name
                        // "Hiro" ("hiro"), but the conversation is kept only if its last message
                        // is a text message.
                        if (item.getName().trim().toLowerCase().contains(et_phone.getText().toString().trim().toLowerCase()) && item.getLastMessage().getType().equals(EMMessage.Type.TXT)) {
                            // The first heading is shown as soon as one name matches, and stays
                            // hidden if none does.
                            tv_jieguo1.setVisibility(View.VISIBLE);
                            receiveList2.add(item);
                        }
                    }
                    // This walks every conversation the chat SDK holds locally, not only those in
                    // receiveList, so message hits can come from conversations that the name
                    // filter never saw.
                    Map<String, EMConversation> allConversations = EMClient.getInstance().chatManager().getAllConversations();
                    for (String key : allConversations.keySet()) {
                        System.out.println("key= " + key + " and value= " + allConversations.get(key));

                        //参数        搜索关键词，开始搜索时间，最大条数，搜索时成员ID，选择搜索方向
                        EMConversation conversation = allConversations.get(key);
                        // Searches this conversation's stored messages for the trimmed query. A
                        // start time of -1 and a limit of 9999 make the search span all stored
                        // history, searching upward toward older messages, with no sender filter.
                        List<EMMessage> msgList = conversation.searchMsgFromDB(et_phone.getText().toString().trim(), -1, 9999, null, EMConversation.EMSearchDirection.UP);
                        for (int i = 0; i < msgList.size(); i++) {
                            EMMessage lastMessage = msgList.get(i);
                            // The digest turns any message type into display text, and the smiley
                            // pass converts emoji codes. This text is what the final text filter
                            // below checks, not the raw body.
                            String message = EaseSmileUtils.getSmiledText(IMSearchActivity.this, EaseCommonUtils.getMessageDigest(lastMessage, IMSearchActivity.this)).toString();
                            String lastMessageSentTime = EaseDateUtils.getTimestampString(IMSearchActivity.this, new Date(lastMessage.getMsgTime()));
                            ThreeInfo bean = new ThreeInfo();
                            bean.setId(lastMessage.conversationId());

                            // The cached nickname and avatar are used when present. Otherwise the
                            // profile is fetched asynchronously and the bean keeps no name until
                            // the response arrives.
                            UserCacheInfo user = CmApplication.getInstance().mUserCacheManager.get(lastMessage.conversationId());
                            if (user != null) {
                                bean.setName(user.getNickName());
                                bean.setUrl(user.getAvatarUrl());
                            } else {
                                // A fresh cache manager is made here to save the fetched profile,
                                // rather than reusing the application's shared one.
                                UserCacheManager mUserCacheManager = new UserCacheManager(IMSearchActivity.this);

                                GsonBuilder buider1 = new GsonBuilder();
                                OrderBean bean1 = new OrderBean();
                                bean1.setUid(lastMessage.conversationId());
                                bean1.setAccount_id(SpUtils.getString("uid", ""));
                                Gson gson = buider1.create();
                                // The request body is the JSON form of OrderBean, carrying the
                                // conversation id as uid and the stored "uid" preference as
                                // account_id (empty when unset).
                                String s = gson.toJson(bean1);

                                OkHttpClient client = new OkHttpClient();
//创建请求体
                                MediaType mHtmlMediatype = MediaType.parse("application/json;charset=utf-8");
                                // The parsed JSONObject is not used afterwards. The request sends
                                // the raw string s.
                                JSONObject jsonObject = null;
                                try {
                                    jsonObject = new JSONObject(s);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // A network failure reaches the empty onFailure below, so the bean
                                // simply keeps no name or avatar.
                                RequestBody requestBody = RequestBody.create(mHtmlMediatype, s);
//创建请求
                                okhttp3.Request request = new okhttp3.Request.Builder().url("http://backend.example/api/Account/userinfodetail").post(requestBody).build();
//获取返回结果

                                client.newCall(request).enqueue(new okhttp3.Callback() {
                                    @Override
                                    public void onFailure(Call call, IOException e) {

                                    }

                                    @Override
                                    public void onResponse(Call call, Response response) throws IOException {
                                        // Reads the whole body line by line, trimming each line
                                        // and joining them with no separator. This is enough for
                                        // JSON, whose line breaks are insignificant, but it
                                        // removes spaces at line edges inside multi-line strings.
                                        BufferedReader reader = new BufferedReader(new InputStreamReader(response.body().byteStream()));
                                        String json = "";
                                        String line = "";

                                        try {
                                            while ((line = reader.readLine()) != null) {// readLine():读取文本的当前行，从行首到行尾读取，最后的行终端字符并不在其中

                                                json = json + line.trim();//将此字符串的前导和尾部空白处去掉
                                            }
                                        } finally {
                                            // The reader is closed in finally, so the response
                                            // stream is released even if a read throws.
                                            reader.close();
                                        }
                                        String json2 = json;
                                        // The bean is updated on the UI thread, because the
                                        // adapters read the same objects. By then the bean may
                                        // already be in a result list, and nothing here notifies
                                        // the adapter of the change.
                                        IMSearchActivity.this.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Gson returns null for an empty body, so the null
                                                // check below also covers an empty response.
                                                EditBeans bean2 = new Gson().fromJson(json2, EditBeans.class);

                                                // Only a response with code "200" and a non-null
                                                // content updates the bean and saves the profile to
                                                // the cache, so later searches can find it without a
                                                // request.
                                                if (bean2 != null && bean2.getContent() != null && "200".equals(bean2.getCode())) {
                                                    bean.setUrl(bean2.getContent().getAvatar());
                                                    bean.setName(bean2.getContent().getNickname());
                                                    mUserCacheManager.save(lastMessage.conversationId(), bean2.getContent().getNickname(), bean2.getContent().getAvatar(), bean2.getContent().getCard());
                                                }
                                            }
                                        });

                                    }
                                });

                            }
                            // Title and time are the matched message's digest and timestamp, not
                            // the conversation's latest message.
                            bean.setTitle(message);
                            bean.setCreatetime(lastMessageSentTime);

                            // Type "1" marks a one-to-one chat. Any other chat type, such as a
                            // group, becomes "2".
                            if (lastMessage.getChatType() == EMMessage.ChatType.Chat) {
                                bean.setType("1");
                            } else {
                                bean.setType("2");
                            }

                            // For non-single chats the group cache overrides the name. A missing
                            // group gets a name built from its conversation id, so a group hit
                            // always has a name, even when the profile fetch above is also under
                            // way.
                            if (lastMessage.getChatType() != EMMessage.ChatType.Chat) {
                                //群组
                                UserCacheInfo userQun = CmApplication.getInstance().mUserCacheManager.getQun(lastMessage.conversationId());
                                if (userQun != null) {
                                    bean.setName(userQun.getNickName());
                                    String strUrls = userQun.getAvatarUrls();
                                    // The cached avatar URLs are stored as one comma-separated
                                    // string and split here into an array. An empty string yields
                                    // one empty element.
                                    bean.setAvatarUrls(strUrls.split(","));

                                } else {
                                    bean.setName("群" + lastMessage.conversationId());
                                    bean.setUrl("");
                                }
                                bean.setTitle(message);
                                bean.setCreatetime(lastMessageSentTime);
                                bean.setType("2");

                                Log.i("ImSearch", "==AllMessages: =Name=" + bean.getName());
                            }

                            // lastMessage is already used above, so this check is always true at
                            // this point.
                            if (lastMessage != null) {
                                bean.setLastMessage(lastMessage);
                            }
//过滤条件
                            if (!lastMessage.conversationId().equals("189")) {
                                // Hits from conversation "189" are always dropped. Others are kept
                                // only if they are text messages whose digest contains the query
                                // case-insensitively, which narrows the SDK's own search result.
                                if (bean.getLastMessage().getType().equals(EMMessage.Type.TXT) && message.trim().toLowerCase().contains(et_phone.getText().toString().trim().toLowerCase())) {
                                    tv_jieguo2.setVisibility(View.VISIBLE);
                                    receiveList3.add(bean);
                                }
                            }
                        }
                    }

                    int size = 0;
                    if (receiveList2.size() == 0) {
                        size = receiveList3.size();
                    }
                    // The typed text goes to the adapter with the list, so it has the query for
                    // the current results.
                    Adapter.setData(receiveList2, editable.toString());


                    //过滤最近聊天记录条件
                    ThreeInfoIm bean2 = new ThreeInfoIm();
                    System.out.println("key= " + receiveList3.size());
                    // The map and grouped list are cleared first, so no id from the previous query
                    // survives.
                    mMap.clear();
                    receiveList5.clear();
                    // Groups hits by conversation id. For ids [a, b, a] the map ends as a → [hit0,
                    // hit2] and b → [hit1]. Later puts for a repeated id replace the list with an
                    // equal one, so the result is the same.
                    for (int i = 0; i < receiveList3.size(); i++) {
                        List<ThreeInfo> list = new ArrayList<>();
                        for (int j = 0; j < receiveList3.size(); j++) {
                            if (receiveList3.get(i).getId().equals(receiveList3.get(j).getId()))
                                list.add(receiveList3.get(j));
                        }
                        mMap.put(receiveList3.get(i).getId(), list);
                    }
                    // HashMap iteration order decides the order of receiveList5, so groups do not
                    // keep the order in which the hits were found.
                    for (String key : mMap.keySet()) {
                        ThreeInfoIm bean3 = new ThreeInfoIm();
                        bean3.setId(key);
                        bean3.setList(mMap.get(key));
                        receiveList5.add(bean3);
                    }
                    Adapter2.setData(receiveList5, editable.toString());
                } else {
                    // An empty query hides both headings and hands empty lists to both adapters,
                    // with "1" in place of a keyword.
                    tv_jieguo1.setVisibility(View.GONE);
                    tv_jieguo2.setVisibility(View.GONE);
                    receiveList2.clear();
                    receiveList5.clear();
                    Adapter.setData(receiveList2, "1");
                    Adapter2.setData(receiveList5, "1");
                }
            }
        });
        et_phone.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Handles only the release of Enter, so the key press does not trigger the checks
                // twice.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
                    //关闭键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Closes the keyboard through the focused view's window token, before deciding
                    // whether to show the not-found toast.
                    imm.hideSoftInputFromWindow(IMSearchActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // Both not-found cases return true to consume the key, which stops the field
                    // from handling Enter itself.
                    if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
                        ToastUtil.showMyToast("您搜索的内容不存在");
                        return true;
                    }
                    // Results are already computed by the text watcher, so Enter only reports when
                    // both lists are empty. It does not search again.
                    if (receiveList2.size() == 0 && receiveList3.size() == 0) {
                        ToastUtil.showMyToast("您搜索的内容不存在");
                        return true;
                    }
                }
                // Other keys, and Enter with results present, are left to the default handling.
                return false;
            }
        });

        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Runs last in initView, so the listeners are in place before the keyboard is shown.
        showSoftInputFromWindow(et_phone);
    }

    @Override
    public void onError(int error, String msg) {

    }

    @Override
    public void loadConversationListSuccess(List<EaseConversationInfo> conversations) {
        // Clears the list before rebuilding it, so a repeated load replaces the previous
        // conversations instead of adding to them.
        receiveList.clear();

        if (conversations != null && conversations.size() > 0) {
            for (int i = 0; i < conversations.size(); i++) {
                EaseConversationInfo conversationInfo = conversations.get(i);
                // The presenter's info object is cast to EMConversation. Each entry is assumed to
                // hold one, and it must also have a last message, because lastMessage is used
                // without a null check below.
                EMConversation item = (EMConversation) conversationInfo.getInfo();
                long timestamp = conversationInfo.getTimestamp();

                String name = "";
                // local conversation
                String conversationId = item.conversationId();

                String id = conversationId;
                String title = conversationId;
                int unreadMsgCount = item.getUnreadMsgCount();
                String mentioned = null;
                // Any conversation that is not a group chat keeps "0" and goes down the
                // single-user path below.
                String typeLc = "0"; //好友
                if (item.getType() == EMConversation.EMConversationType.GroupChat) {
                    // A group with an unread mention is labelled here, but a saved draft below
                    // replaces that label.
                    if (EaseAtMessageHelper.get().hasAtMeMsg(title)) {
                        mentioned = "[有人@我]";
                    }
                    EMGroup group = EMClient.getInstance().groupManager().getGroup(title);
                    if (group != null) {
                        name = group.getGroupName();
                    }
                    typeLc = "1";
                } else {
                    if (EMConversation.EMConversationType.Chat == item.getType()) {
                        typeLc = "0";
                    }
                }
                EMMessage lastMessage = item.getLastMessage();
                String message = EaseSmileUtils.getSmiledText(this, EaseCommonUtils.getMessageDigest(lastMessage, this)).toString();
                String lastMessageSentTime = EaseDateUtils.getTimestampString(this, new Date(lastMessage.getMsgTime()));
                // Marks the conversation when its last message was sent by this user and failed.
                boolean isSendFalre = lastMessage.direct() == EMMessage.Direct.SEND && lastMessage.status() == EMMessage.Status.FAIL;

                //将未发送成功的消息显示为草稿
                String unSendMsg = EasePreferenceManager.getInstance().getUnSendMsgInfo(title);
                // A saved draft overrides both the label and the preview text. The attribute
                // handling below can still replace the text.
                if (!TextUtils.isEmpty(unSendMsg)) {
                    mentioned = "[草稿]";
                    message = unSendMsg;
                }

                JSONObject unSendMsgJObj = null;
                JSONObject knowedgeObj = null;
                JSONObject groupObj = null;
                JSONObject activityObj = null;
                JSONObject chatRecordObj = null;

                try {
                    // Each extension attribute is read in its own try. A message without that
                    // attribute throws, which leaves the variable null, so one missing attribute
                    // does not prevent reading the others.
                    unSendMsgJObj = lastMessage.getJSONObjectAttribute("circle");
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
                try {
                    knowedgeObj = lastMessage.getJSONObjectAttribute("Knowledge");
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
                try {
                    activityObj = lastMessage.getJSONObjectAttribute("activity");
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
                try {
                    groupObj = lastMessage.getJSONObjectAttribute("group");
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
                try {
                    chatRecordObj = lastMessage.getJSONObjectAttribute("chatRecord");
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
                Log.i("ImSearch", "===conversationId====" + title + "===message====" + message + "===UnreadMsgCount====" + unreadMsgCount + "===item.getType()====" + item.getType() + "===isGroup()====" + ((EMConversation) conversationInfo.getInfo()).isGroup() + "===EMMessage.Direct.SEND====" + lastMessage.direct() + "==EMMessage.Status.FAIL==" + lastMessage.status() + "==unSendMsg===" + unSendMsgJObj);

                // This is the same conversation's last message again, used to check the body type.
                EMMessage lastMessage1 = item.getLastMessage();

                if (lastMessage1.getType().equals(EMMessage.Type.TXT)) {
                    EMTextMessageBody textMessageBody = (EMTextMessageBody) lastMessage1.getBody();
                    Log.i("ImSearch", "==EMTextMessageBody: ==" + textMessageBody.getMessage());
                    // Replaces the preview for text messages that are empty, equal "zdyxx", or
                    // carry any of the five attributes. The blocks run in a fixed order (circle,
                    // group, activity, knowledge, chat record), so when several attributes are
                    // present the later one decides the final text.
                    if (textMessageBody.getMessage().length() == 0 || textMessageBody.getMessage().equals("zdyxx") || unSendMsgJObj != null || activityObj != null || knowedgeObj != null || groupObj != null || chatRecordObj != null) {
                        try {
                            Log.i("ImSearch", "==AllMessages: =circle=" + unSendMsgJObj);
                            if (unSendMsgJObj != null) {
                                // The "des" field supplies the preview text. A missing field
                                // throws JSONException, which is logged, and the previous text
                                // stays.
                                message = unSendMsgJObj.getString("des");

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        try {
                            Log.i("ImSearch", "==AllMessages: =group=" + groupObj);
                            if (groupObj != null) {
                                message = groupObj.getString("des");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                        try {
                            Log.i("ImSearch", "==AllMessages: =activity=" + activityObj);
                            if (activityObj != null) {
                                message = activityObj.getString("des");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        Log.i("ImSearch", "==AllMessages: =Knowledge=" + knowedgeObj);
                        if (knowedgeObj != null) {
                            // For received knowledge messages the preview defaults to an "other
                            // side started" label, then status "1" gives the refusal label and "2"
                            // the acceptance label.
                            if (lastMessage.direct() == EMMessage.Direct.RECEIVE) {
                                // 收到的知识收费消息，状态未知时显示为对方发起
                                message = "对方发起了知识收费";
                                try {
                                    String statuTemp = knowedgeObj.getString("knowledgeStatu");
                                    if (statuTemp != null) {
                                        if (statuTemp.equals("1")) {
                                            message = "拒绝知识收费请求";
                                        } else if (statuTemp.equals("2")) {
                                            message = "接受知识收费请求";
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    String statuTemp = knowedgeObj.getString("knowledgeStatu");
                                    // Sent knowledge messages have no default label. Any status
                                    // other than "1" or "2" leaves the text from the earlier
                                    // steps.
                                    if (statuTemp.equals("1")) {
                                        message = "拒绝知识收费请求";
                                    } else if (statuTemp.equals("2")) {
                                        message = "接受知识收费请求";

                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                        }

                        // A chat record attribute always wins, because it is checked last.
                        if (chatRecordObj != null) {
                            message = "[聊天记录]";
                        }
                    }

                }
                // The inner null check cannot fail here, since getType was already called on
                // lastMessage. Only received location messages get the fixed label, and sent ones
                // keep their digest.
                if (lastMessage.getType() == EMMessage.Type.LOCATION) {
                    if (lastMessage != null && lastMessage.direct() != EMMessage.Direct.SEND) {
                        message = "[位&%^1置]";
                    }
                }
                // Groups ("1") become ThreeInfo type "2", and everything else becomes type "1",
                // matching the type codes used in the message search.
                if (typeLc.equals("1")) {
                    ThreeInfo bean = new ThreeInfo();
                    bean.setId(id);

                    UserCacheInfo user = CmApplication.getInstance().mUserCacheManager.getQun(id);
                    if (user != null) {
                        bean.setName(user.getNickName());
                        String strUrls = user.getAvatarUrls();
                        // Group avatars come as one comma-separated string from the group cache. A
                        // group missing from the cache gets a name built from its id and an empty
                        // URL.
                        bean.setAvatarUrls(strUrls.split(","));

                    } else {
                        bean.setName("群" + id);
                        bean.setUrl("");
                    }


                    bean.setTitle(message);
                    bean.setCreatetime(lastMessageSentTime);
                    bean.setTimestamp(timestamp);
                    bean.setNumber(unreadMsgCount);
                    bean.setMentioned(mentioned);
                    bean.setFail(isSendFalre);
                    bean.setType("2");

                    if (lastMessage != null) {
                        bean.setLastMessage(lastMessage);
                    }
                    receiveList.add(bean);
                    Log.i("ImSearch", "==AllMessages: =Name=" + bean.getName());
                } else {
                    ThreeInfo bean = new ThreeInfo();
                    bean.setId(id);

                    // Single users follow the same cache-then-fetch path as the message search.
                    // The bean is added to receiveList right away, and the name is filled in when
                    // the response arrives on the UI thread.
                    UserCacheInfo user = CmApplication.getInstance().mUserCacheManager.get(id);
                    if (user != null) {
                        bean.setName(user.getNickName());
                        bean.setUrl(user.getAvatarUrl());
                    } else {
                        // A new cache manager is used to save the fetched profile, as in the
                        // search path.
                        UserCacheManager mUserCacheManager = new UserCacheManager(IMSearchActivity.this);

                        GsonBuilder buider1 = new GsonBuilder();
                        OrderBean bean1 = new OrderBean();
                        bean1.setUid(id);
                        bean1.setAccount_id(SpUtils.getString("uid", ""));
                        Gson gson = buider1.create();
                        String s = gson.toJson(bean1);

                        OkHttpClient client = new OkHttpClient();
//创建请求体
                        MediaType mHtmlMediatype = MediaType.parse("application/json;charset=utf-8");
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(s);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        RequestBody requestBody = RequestBody.create(mHtmlMediatype, s);
//创建请求
                        okhttp3.Request request = new okhttp3.Request.Builder().url("http://backend.example/api/Account/userinfodetail").post(requestBody).build();
//获取返回结果

                        client.newCall(request).enqueue(new okhttp3.Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {

                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                BufferedReader reader = new BufferedReader(new InputStreamReader(response.body().byteStream()));
                                String json = "";
                                String line = "";

                                try {
                                    while ((line = reader.readLine()) != null) {// readLine():读取文本的当前行，从行首到行尾读取，最后的行终端字符并不在其中

                                        json = json + line.trim();//将此字符串的前导和尾部空白处去掉
                                    }
                                } finally {
                                    reader.close();
                                }
                                String json2 = json;
                                IMSearchActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Gson returns null for an empty body, which the check
                                        // below covers. Only code "200" with content updates the
                                        // bean.
                                        EditBeans bean2 = new Gson().fromJson(json2, EditBeans.class);

                                        if (bean2 != null && bean2.getContent() != null && "200".equals(bean2.getCode())) {
                                            bean.setUrl(bean2.getContent().getAvatar());
                                            bean.setName(bean2.getContent().getNickname());
                                            mUserCacheManager.save(id, bean2.getContent().getNickname(), bean2.getContent().getAvatar(), bean2.getContent().getCard());
                                        }
                                    }
                                });

                            }
                        });

                    }

                    bean.setTitle(message);
                    bean.setCreatetime(lastMessageSentTime);
                    bean.setTimestamp(timestamp);
                    bean.setNumber(unreadMsgCount);
                    bean.setMentioned(mentioned);
                    bean.setFail(isSendFalre);
                    bean.setType("1");

                    if (lastMessage != null) {
                        bean.setLastMessage(lastMessage);
                    }
                    // Conversation "189" is never listed in receiveList, so the name filter can
                    // never match it. Groups are added without this check.
                    if (!lastMessage.conversationId().equals("189")) {
                        receiveList.add(bean);
                    }

                }
            }
        } else {
            // A null or empty result leaves receiveList empty. It was already cleared above, so
            // this clear only repeats that.
            receiveList.clear();
        }
    }

    @Override
    public void loadConversationListNoData() {

    }

    @Override
    public void loadConversationListFail(String error) {

    }

    @Override
    public void sortConversationListSuccess(List<EaseConversationInfo> conversations) {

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
    public void deleteItemFail(int code, String error) {

    }

    @Override
    public Context context() {
        return null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        hideInput();
    }

    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // peekDecorView returns null if the window has no decor view yet. In that case nothing is
        // hidden, which avoids asking for a token that does not exist.
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Opens PersonalChatRoomActivity for a one-to-one chat (chatType 1), passing the conversation
     * id, the title, and the id of the message to show.
     */
    public void setIm(String id, String name, String history_msg_id) {
        Intent intent = new Intent(IMSearchActivity.this, PersonalChatRoomActivity.class);
        intent.putExtra("chatType", 1);
        intent.putExtra("conversationId", id);
        intent.putExtra("title", name);
        intent.putExtra("history_msg_id", history_msg_id);
        startActivity(intent);
    }

    /**
     * Scratch map for grouping search hits by conversation id. It is cleared and refilled on each
     * non-empty query, and only the text watcher uses it.
     */
    private Map<String, List<ThreeInfo>> mMap = new HashMap<>();
}
