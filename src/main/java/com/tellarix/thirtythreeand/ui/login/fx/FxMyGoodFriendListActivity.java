/*
 * Shows two switchable lists for the signed-in user: friends fetched through OnePrester, and
 * recent chat conversations loaded by the easeui conversation presenter. initView reads the intent
 * extras, builds one RecyclerView and adapter per list, then starts both loads. Friend results go
 * to the first adapter and are also saved into the application's user cache. Conversation results
 * become ThreeInfo rows with a summary line, time, unread count and labels. Rows whose name is not
 * cached are looked up over HTTP and patched in place later. A main-thread Handler sorts the rows
 * and hands them to the second adapter. Two static-style file helpers for saving pictures sit
 * alongside this flow.
 */
package com.tellarix.thirtythreeand.ui.login.fx;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellarix.thirtythreeand.CmApplication;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.ui.FragmentFive.ChatRoomList.QunChatRoomListBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyGoodFriend.ActivitybmListBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyGoodFriend.IMyGoodFriendListViewer;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyGoodFriend.MyGoodFriendListBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.OnePrester;
import com.tellarix.thirtythreeand.ui.FragmentOne.UserQuestionnaire.bean.EditBeans;
import com.tellarix.thirtythreeand.ui.FragmentThree.ThreeInfo;
import com.tellarix.thirtythreeand.ui.MainEvents;
import com.tellarix.thirtythreeand.utils.SpUtils;
import com.tellarix.thirtythreeand.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easecallkit.Sqlite.UserCacheInfo;
import com.hyphenate.easecallkit.Sqlite.UserCacheManager;
import com.hyphenate.easeui.bean.OrderBean;
import com.hyphenate.easeui.bean.QunOrderBean;
import com.hyphenate.easeui.manager.EaseAtMessageHelper;
import com.hyphenate.easeui.manager.EasePreferenceManager;
import com.hyphenate.easeui.modules.conversation.model.EaseConversationInfo;
import com.hyphenate.easeui.modules.conversation.presenter.EaseConversationPresenterImpl;
import com.hyphenate.easeui.modules.conversation.presenter.IEaseConversationListView;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseDateUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.exceptions.HyphenateException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements two view interfaces: the friend-list callbacks come from OnePrester and the
 * conversation callbacks come from EaseConversationPresenterImpl. Of the conversation callbacks,
 * only loadConversationListSuccess and context do any work here.
 */
public class FxMyGoodFriendListActivity extends BaseActivity implements IMyGoodFriendListViewer, IEaseConversationListView {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.system_notify_rv)
    RecyclerView systemNotifyRv;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.system_notify_rvsed)
    RecyclerView systemNotifyRvSed;
    /**
     * The signed-in user's id, read from SpUtils in initView with an empty-string default. getData
     * sends it as the key for the friend request.
     */
    private String uid;
    private FxMyGoodFriendListAdapter adapter;
    private FxMyGoodFriendListAdaptersed fxMyGoodFriendListAdaptersed;
    private int page = 1;
    private int pagesize = 20;
    /**
     * Starts empty and is cleared at the top of initView. Only the no-cover, non-video branch
     * copies path into it. The second adapter is always built with this list, so in the other
     * branches that adapter starts with no rows.
     */
    private List<String> paths = new ArrayList<>();
    /**
     * Raw list taken from the "path" serializable extra. It is null if the extra is absent.
     */
    private List<String> path;
    /**
     * getStringExtra replaces this empty-string default, and it returns null when the extra is
     * missing.
     */
    private String title = "";
    private String titleURl = "";
    private String linkage = "";
    private String content = "";
    private boolean isVideo;
    /**
     * Reused buffer for friend rows. It is cleared and refilled on each successful friend load,
     * then passed to the first adapter.
     */
    private List<MyGoodFriendListBean.FriendsBean> systemNotifyList = new ArrayList<>();
    private List<MyGoodFriendListBean.FriendsBean> systemNotifyListad = new ArrayList<>();

    /**
     * Attached in initView and never replaced, so every conversation callback in this class comes
     * from this one instance.
     */
    private EaseConversationPresenterImpl presenter;
    @Override
    public int getLayoutRes() {
        return R.layout.activity_goodfriend_lists;
    }

    @Override
    public void initView() {
        // Clearing first keeps a repeated initView from adding the path entries a second time.
        paths.clear();
        uid = SpUtils.getString("uid", "");
        title = getIntent().getStringExtra("title");
        titleURl = getIntent().getStringExtra("titleURl");
        // Unchecked cast. The caller must put a List<String> under "path", or this line throws
        // ClassCastException.
        path = (List<String>) getIntent().getSerializableExtra("path");
        isVideo = getIntent().getBooleanExtra("isVideo", false);

        // attachView must come before loadData so the presenter's callbacks reach this activity.
        // setShowSystemMessage(false) is set first so that it applies to this load.
        presenter = new EaseConversationPresenterImpl();
        presenter.attachView(this);
        presenter.setShowSystemMessage(false);
        presenter.loadData();

        // TextUtils.isEmpty is true for both null and "", so a missing cover extra also takes the
        // no-cover branch.
        if (TextUtils.isEmpty(titleURl)) {
            //没有封面
            if (!isVideo) {
                // Copies path into paths, so in this branch the first and second adapters are
                // built from the same list object.
                paths.addAll(path);
                // Pull-to-refresh and load-more are turned off because each list is filled once
                // per screen, by getData and the presenter load.
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.setEnableRefresh(false);
                refreshLayout.setBackgroundColor(getResources().getColor(R.color.colorFFF1F0F5));
                //设置系统消息的RecyclerView的类型
                systemNotifyRv.setLayoutManager(new LinearLayoutManager(FxMyGoodFriendListActivity.this));
                // Nested scrolling is off so the list does not compete with the enclosing refresh
                // layout for scroll gestures.
                systemNotifyRv.setNestedScrollingEnabled(false);
                //设置系统消息的adapter
                adapter = new FxMyGoodFriendListAdapter(FxMyGoodFriendListActivity.this, paths, isVideo, title, titleURl);
                systemNotifyRv.setAdapter(adapter);

                systemNotifyRvSed.setLayoutManager(new LinearLayoutManager(FxMyGoodFriendListActivity.this));
                systemNotifyRvSed.setNestedScrollingEnabled(false);
                // The second adapter's rows are later replaced through setData in mHandler, after
                // the conversations load.
                fxMyGoodFriendListAdaptersed = new FxMyGoodFriendListAdaptersed(FxMyGoodFriendListActivity.this, paths, isVideo, title, titleURl);
                systemNotifyRvSed.setAdapter(fxMyGoodFriendListAdaptersed);
                setStatusBarTransparent(false);

                // Starts the friend request only after both adapters exist, because
                // onMyGoodFriendListSuccess writes to adapter.
                getData();
            } else {
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.setEnableRefresh(false);
                refreshLayout.setBackgroundColor(getResources().getColor(R.color.colorFFF1F0F5));
                //设置系统消息的RecyclerView的类型
                systemNotifyRv.setLayoutManager(new LinearLayoutManager(FxMyGoodFriendListActivity.this));
                systemNotifyRv.setNestedScrollingEnabled(false);
                //设置系统消息的adapter
                adapter = new FxMyGoodFriendListAdapter(FxMyGoodFriendListActivity.this, path, isVideo, title, titleURl);

                systemNotifyRv.setAdapter(adapter);

                systemNotifyRvSed.setLayoutManager(new LinearLayoutManager(FxMyGoodFriendListActivity.this));
                systemNotifyRvSed.setNestedScrollingEnabled(false);
                fxMyGoodFriendListAdaptersed = new FxMyGoodFriendListAdaptersed(FxMyGoodFriendListActivity.this, paths, isVideo, title, titleURl);
                systemNotifyRvSed.setAdapter(fxMyGoodFriendListAdaptersed);
                setStatusBarTransparent(false);
                getData();
            }
        } else {
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setBackgroundColor(getResources().getColor(R.color.colorFFF1F0F5));
            //设置系统消息的RecyclerView的类型
            systemNotifyRv.setLayoutManager(new LinearLayoutManager(FxMyGoodFriendListActivity.this));
            systemNotifyRv.setNestedScrollingEnabled(false);
            //设置系统消息的adapter
            adapter = new FxMyGoodFriendListAdapter(FxMyGoodFriendListActivity.this, path, isVideo, title, titleURl);

            systemNotifyRv.setAdapter(adapter);

            systemNotifyRvSed.setLayoutManager(new LinearLayoutManager(FxMyGoodFriendListActivity.this));
            systemNotifyRvSed.setNestedScrollingEnabled(false);
            fxMyGoodFriendListAdaptersed = new FxMyGoodFriendListAdaptersed(FxMyGoodFriendListActivity.this, paths, isVideo, title, titleURl);
            systemNotifyRvSed.setAdapter(fxMyGoodFriendListAdaptersed);
            setStatusBarTransparent(false);
            getData();
        }

    }


    /**
     * Compresses the bitmap as JPEG at quality 100 into a fixed folder under the external storage
     * root. The file is named after the current millisecond count, so a call at 1234567 ms writes
     * "1234567.jpg". mkdir creates only that one folder level. I/O errors are printed, and the
     * File is returned even when the write did not complete.
     */
    public static File saveImage( Bitmap image ) {
        File pictureFile = new File(Environment.getExternalStorageDirectory(), "Boohee");
        if (!pictureFile.exists()) {
            pictureFile.mkdir();
        }
        String filename = System.currentTimeMillis() + ".jpg";
        File file = new File(pictureFile, filename);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            image.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }


    /**
     * Makes a new empty .jpg in the app-specific Pictures directory. The name prefix is "JPEG_"
     * plus the current local time in yyyyMMdd_HHmmss, plus an underscore. createTempFile adds
     * random digits after the prefix, so two calls in the same second still get different files.
     * It returns null when creation throws IOException.
     */
    private File createImageFile() {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        // getExternalFilesDir can return null when storage is unavailable. File.createTempFile
        // then falls back to the system temp directory.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = null;
        try {
            image = File.createTempFile(
                    imageFileName,  /* prefix */
                    ".jpg",         /* suffix */
                    storageDir      /* directory */
            );

        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }

    /**
     * Shows the loading indicator, then asks OnePrester for this uid's friends. The reply arrives
     * in onMyGoodFriendListSuccess or onError, and each of them hides the indicator.
     */
    public void getData() {
        showLoading();
        OnePrester.getInstance().getMyGoodFriendList(uid, this);
    }

    @Override
    public void onError(int code, String message) {
        hideLoading();
        ToastUtil.showCustomToast(message);
    }

    @OnClick(R.id.tv_left)
    public void onViewClicked() {
        finish();

    }


    @Override
    public void onMyGoodFriendListSuccess(MyGoodFriendListBean myGoodFriendListBean) {
        hideLoading();
        systemNotifyList.clear();
        if (myGoodFriendListBean != null) {
            systemNotifyList.addAll(myGoodFriendListBean.getFriends());

            adapter.setData(systemNotifyList);

            List<MyGoodFriendListBean.FriendsBean> friendsBeans = myGoodFriendListBean.getFriends();
            for (int i = 0; i < friendsBeans.size(); i++) {
                MyGoodFriendListBean.FriendsBean userConn = friendsBeans.get(i);
                CmApplication.getInstance().mUserCacheManager.save(userConn.getId(), userConn.getNickname(), userConn.getAvatar(), userConn.getCard());
            }
        }
    }

    @Override
    public void onActivitybmListSuccess(ActivitybmListBean activitybmListBean) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.tv_left,R.id.tv_one, R.id.tv_two})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_one:
                type = 1;
                tv_two.setBackgroundColor(getResources().getColor(R.color.transparent));
                tv_one.setBackground(getResources().getDrawable(R.drawable.ashape_wlite_box8r));
                systemNotifyRvSed.setVisibility(View.GONE);
                systemNotifyRv.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_two:
                type = 2;
                tv_one.setBackgroundColor(getResources().getColor(R.color.transparent));
                tv_two.setBackground(getResources().getDrawable(R.drawable.ashape_wlite_box8r));
                systemNotifyRv.setVisibility(View.GONE);
                systemNotifyRvSed.setVisibility(View.VISIBLE);

                break;
        }
    }

    @Override
    public void loadConversationListSuccess(final List<EaseConversationInfo> conversations) {
        if(conversations != null&& conversations.size()>0){
            for (int i=0;i<conversations.size();i++) {

                final EaseConversationInfo item = conversations.get(i);
                // The presenter's info objects are cast to EMConversation. Each one supplies the
                // id, unread count, type and last message used below.
                EMConversation itemConversation= (EMConversation) item.getInfo();
                final long timestamp = item.getTimestamp();
                String conversationId = itemConversation.conversationId();
                final String conversationIdg = itemConversation.conversationId();
                final int UnreadMsgCount = itemConversation.getUnreadMsgCount();
                EMConversation conversation = itemConversation;
                String message = "";
                boolean isgroup = false;

                EMConversation otherConversation = (EMConversation) item.getInfo();
                String atmsg = null;

                // For group chats, atmsg holds the "@ me" label only when EaseAtMessageHelper
                // reports a mention of the current user. Otherwise it stays null.
                if (conversation.getType() == EMConversation.EMConversationType.GroupChat) { // 如果是群聊，获取@我的消息
                    atmsg = EaseAtMessageHelper.get().hasAtMeMsg(conversationIdg) ? "[有人@我]" : null;

                    EMGroup group = EMClient.getInstance().groupManager().getGroup(conversationIdg);
                    if (group != null) {
                        group.getGroupName();
                    }
                    isgroup = true;
                } else {
                    isgroup = false;
                }

                EMMessage lastMessage = otherConversation.getLastMessage();
                // Builds the default summary. EaseCommonUtils makes a text digest of the last
                // message, EaseSmileUtils converts emoji codes to spans, and toString then drops
                // the spans, leaving plain text.
                message = EaseCommonUtils.getMessageDigest(lastMessage, FxMyGoodFriendListActivity.this).toString();
                Spannable span = EaseSmileUtils.getSmiledText(FxMyGoodFriendListActivity.this, message);

                message = span.toString();

                // A display time string for the row, made by EaseDateUtils from the last message's
                // send time.
                String createtime = EaseDateUtils.getTimestampString(FxMyGoodFriendListActivity.this, new Date(lastMessage.getMsgTime()));

                boolean fail=false;

                // The failure flag is set only for outgoing messages whose status is FAIL.
                // Incoming messages never set it.
                if (lastMessage.direct() == EMMessage.Direct.SEND && lastMessage.status() == EMMessage.Status.FAIL) {
                    fail= true;
                }
                String mentioned = atmsg;

                // A saved draft overrides both the mention label and the summary. For example, a
                // group with an @-mention and a draft shows the draft label and the draft text.
                String unSendMsg = EasePreferenceManager.getInstance().getUnSendMsgInfo(conversationIdg);
                if (!TextUtils.isEmpty(unSendMsg)) { // 如果有草稿，要显示草稿
                    mentioned = "[草稿]";
                    message = unSendMsg;
                }

                // Each of the five custom JSON attributes is read separately. A missing attribute
                // throws HyphenateException, which is caught and leaves that variable null, so
                // null means "absent" in the tests below.
                JSONObject unSendMsgg = null;
                try {
                    unSendMsgg = lastMessage.getJSONObjectAttribute("circle");
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
                JSONObject unSendMsgKnowledge = null;
                try {
                    unSendMsgKnowledge = lastMessage.getJSONObjectAttribute("Knowledge");
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
                JSONObject unSendMsgActivity = null;
                try {
                    unSendMsgActivity = lastMessage.getJSONObjectAttribute("activity");
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
                JSONObject unSendMsgGroup = null;
                try {
                    unSendMsgGroup = lastMessage.getJSONObjectAttribute("group");
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
                JSONObject unSendMsgJoin = null;
                try {
                    unSendMsgJoin = lastMessage.getJSONObjectAttribute("chatRecord");
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }

                Log.i("hanshuai","===conversationId===="+conversationId +"===message===="+message
                        +"===UnreadMsgCount===="+UnreadMsgCount+"===item.getType()===="+((EMConversation)item.getInfo()).getType() +"===isGroup()===="+((EMConversation)item.getInfo()).isGroup()
                        +"===EMMessage.Direct.SEND===="+lastMessage.direct()+"==EMMessage.Status.FAIL=="+lastMessage.status()+"==unSendMsg==="+unSendMsgg);
                EMMessage last = otherConversation.getLastMessage();

                // Only TXT messages go through the custom-attribute rewriting below. Other types
                // keep the digest text, apart from the location case further down.
                if (last.getType().equals(EMMessage.Type.TXT)) {
                    EMTextMessageBody body = (EMTextMessageBody) last.getBody();
                    Log.i("hanshuai", "==EMTextMessageBody: ==" + body.getMessage());
                    // Rewriting happens when the text body is empty, equals the literal marker, or
                    // any of the five attributes is present.
                    if (body.getMessage().length()==0||body.getMessage().equals("zdyxx")||unSendMsgg != null||unSendMsgActivity != null||unSendMsgKnowledge != null||unSendMsgGroup != null||unSendMsgJoin !=null) {
                        try {
                            Log.i("hanshuai", "==AllMessages: =circle=" + unSendMsgg);

                            // The "des" fields are applied in order: circle, then group, then
                            // activity, so a later one wins. If both circle and activity are
                            // present, the activity's "des" becomes the summary.
                            if (unSendMsgg != null) {
                                message = unSendMsgg.getString("des");
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            Log.i("hanshuai", "==AllMessages: =group=" + unSendMsgGroup);

                            if (unSendMsgGroup != null) {
                                message = unSendMsgGroup.getString("des");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            Log.i("hanshuai", "==AllMessages: =activity=" + unSendMsgActivity);

                            if (unSendMsgActivity != null) {
                                message = unSendMsgActivity.getString("des");
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Log.i("hanshuai", "==AllMessages: =Knowledge=" + unSendMsgKnowledge);
                        // Default label used for a received knowledge message whose status is
                        // neither "1" nor "2".
                        String knowledgeMessage = "对方发起了知识收费";
                        if (unSendMsgKnowledge != null) {
                            // For received knowledge messages, status "1" picks the rejection text
                            // and "2" the acceptance text. The result lives only in
                            // knowledgeMessage until the choice at the end of this block.
                            if (lastMessage.direct() == EMMessage.Direct.RECEIVE) {
                                try {
                                    String status = unSendMsgKnowledge.getString("knowledgeStatu");
                                    if (status != null) {
                                        if (status.equals("1")) {
                                            knowledgeMessage = "拒绝知识收费请求";
                                        } else if (status.equals("2")) {
                                            knowledgeMessage = "接受知识收费请求";
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            } else {
                                // For sent knowledge messages, status "1" or "2" rewrites message
                                // directly. knowledgeMessage then copies it, so any other status
                                // keeps the summary built above.
                                try {
                                    String status = unSendMsgKnowledge.getString("knowledgeStatu");
                                    if (status.equals("1")) {

                                        message = "拒绝知识收费请求";
                                    } else if (status.equals("2")) {
                                        message = "接受知识收费请求";
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                knowledgeMessage = message;
                            }
                        } else {
                            // With no knowledge attribute, knowledgeMessage carries the current
                            // summary through unchanged.
                            knowledgeMessage = message;
                        }
                        // A chatRecord attribute outranks everything else and forces the
                        // chat-record label. Otherwise the knowledge result becomes the summary.
                        // For example, a received knowledge message with status "2" ends as the
                        // acceptance text.
                        if (unSendMsgJoin != null){
                            message = "[聊天记录]";
                        } else {
                            message = knowledgeMessage;
                        }
                    }
                }
                // Incoming location messages get this fixed label. Sent ones keep their digest.
                if (lastMessage.getType()== EMMessage.Type.LOCATION&&lastMessage.direct()!= EMMessage.Direct.SEND) {
                    message="[位&%^1置]";
                }

                if (isgroup){
                    final ThreeInfo qwinfo = new ThreeInfo();
                    qwinfo.setId(conversationId);
                    // On a cache hit the name and avatars come from local storage, and the avatar
                    // list is split on commas. For example, "a,b" gives two URLs. On a miss the
                    // item is added right away without a name. The response later fills in the
                    // same object and refreshes the adapter.
                    UserCacheInfo info1 = CmApplication.getInstance().mUserCacheManager.getQun(conversationId);
                    if (info1 != null) {
                        qwinfo.setName(info1.getNickName());
                        qwinfo.setUrl(info1.getAvatarUrl());
                        qwinfo.setAvatarUrls(info1.getAvatarUrls().split(","));

                    }else {
                        // A cache miss builds a fresh client and cache manager for each
                        // conversation. The POST body is the Gson JSON of QunOrderBean, carrying
                        // the signed-in uid and the group id.
                        OkHttpClient client = new OkHttpClient();
                        UserCacheManager userCacheManager = new UserCacheManager(this);
                        String url = "https://chat-service.example/api/account/get_ltq_info";
                        //创建Gson对象
                        Gson gson = new GsonBuilder().create();
                        QunOrderBean orderBean = new QunOrderBean();
                        orderBean.setUid(SpUtils.getString("uid", ""));
                        orderBean.setQun_id(conversationId);
                        String gsonString = gson.toJson(orderBean);

                        try {
                            // The parse result is discarded, so this only prints a JSONException.
                            // The request sends gsonString either way.
                            new JSONObject(gsonString);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), gsonString);
                        client.newCall(new Request.Builder().url(url).post(body).build())
                                .enqueue(new okhttp3.Callback() {
                                    @Override
                                    public void onFailure(Call call, IOException e) {

                                    }

                                    @Override
                                    public void onResponse(Call call, Response response) throws IOException {
                                        // Runs on OkHttp's background thread. Lines are trimmed
                                        // and joined with no separator, so " {\"code\":" and
                                        // "\"200\"} " become "{\"code\":\"200\"}".
                                        BufferedReader in = new BufferedReader(
                                                new InputStreamReader(response.body().byteStream()));

                                        String line = "";
                                        String result = "";

                                        while ((line = in.readLine()) != null) {

                                            result += line.trim();

                                        }

                                        final String finalResult = result;
                                        // Parsing and row updates move to the UI thread because
                                        // the adapter can only be notified there. Malformed JSON
                                        // returns early and leaves the row unchanged.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Gson gson = new Gson();

                                                QunChatRoomListBean rootBean11;
                                                try {
                                                    rootBean11 = gson.fromJson(finalResult, QunChatRoomListBean.class);
                                                } catch (JsonSyntaxException e) {
                                                    e.printStackTrace();
                                                    return;
                                                }

                                                // The first content element is used only when
                                                // content is non-empty and code is the string "200".
                                                if (rootBean11 != null && rootBean11.content!=null && !rootBean11.content.isEmpty()){
                                                    if ("200".equals(rootBean11.code)){
                                                        qwinfo.setUrl(rootBean11.content.get(0).avatar1);
                                                        qwinfo.setName(rootBean11.content.get(0).name);
                                                        // The cache entry stores the group's avatar as a
                                                        // one-element array, beside the same URL passed as a
                                                        // plain string.
                                                        List<String> lista=new ArrayList<>();
                                                        lista.add(rootBean11.content.get(0).avatar1);
                                                        String[] content=lista.toArray(new String[lista.size()]);
                                                        userCacheManager.save(conversationId, rootBean11.content.get(0).name, content,  rootBean11.content.get(0).avatar1,"");
                                                        // qwinfo is already in RECEIVEList and handed to the
                                                        // adapter, so refreshing shows the new name without
                                                        // rebuilding the list.
                                                        fxMyGoodFriendListAdaptersed.notifyDataSetChanged();
                                                    }
                                                }
                                            }
                                        });

                                    }
                                });

                    }
                    // These fields are set at once whether the name came from the cache or is
                    // still pending. Only name and avatar can arrive later.
                    qwinfo.setTitle(message);
                    qwinfo.setCreatetime(createtime);
                    qwinfo.setTimestamp(timestamp);
                    qwinfo.setNumber(UnreadMsgCount);
                    qwinfo.setMentioned(mentioned);
                    qwinfo.setFail(fail);
                    qwinfo.setMtype("2");
                    // The row is added before any HTTP reply comes back. A later reply changes
                    // this same object.
                    RECEIVEList.add(qwinfo);
                    Log.i("hanshuai","==AllMessages: =Name="+qwinfo.getName() );

                    // Only the last index triggers publishing, and mHandler then runs on the main
                    // looper. A pending HTTP lookup can therefore finish after the list is shown.
                    if (i==conversations.size()-1){

                        Message msg=new Message();
                        msg.what=1;
                        mHandler.sendMessage(msg);

                    }
                }else {
                    final ThreeInfo friendsBean = new ThreeInfo();
                    friendsBean.setId(conversationId);
                    // Single-chat names normally come from the entries saved by
                    // onMyGoodFriendListSuccess. Only conversations with non-cached users reach
                    // the HTTP branch.
                    UserCacheInfo info1 = CmApplication.getInstance().mUserCacheManager.get(conversationId);
                    if (info1 != null) {
                        friendsBean.setName(info1.getNickName());
                        friendsBean.setUrl(info1.getAvatarUrl());
                    }else {
                        OkHttpClient client = new OkHttpClient();
                        UserCacheManager userCacheManager = new UserCacheManager(this);
                        String url = "https://chat-service.example/api/Account/userinfodetail";
                        //创建Gson对象
                        Gson gson = new GsonBuilder().create();
                        // Unlike the group request, uid here is the peer's id and account_id is
                        // the signed-in user's id.
                        OrderBean orderBean = new OrderBean();
                        orderBean.setUid(conversationId);
                        orderBean.setAccount_id(SpUtils.getString("uid", ""));
                        String gsonString = gson.toJson(orderBean);

                        try {
                            new JSONObject(gsonString);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), gsonString);
                        client.newCall(new Request.Builder().url(url).post(body).build())
                                .enqueue(new okhttp3.Callback() {
                                    @Override
                                    public void onFailure(Call call, IOException e) {

                                    }

                                    @Override
                                    public void onResponse(Call call, Response response) throws IOException {
                                        BufferedReader in = new BufferedReader(
                                                new InputStreamReader(response.body().byteStream()));

                                        String line = "";
                                        String result = "";

                                        while ((line = in.readLine()) != null) {

                                            result += line.trim();

                                        }

                                        final String finalResult = result;
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Gson gson = new Gson();
                                                EditBeans rootBean11;
                                                try {
                                                    rootBean11 = gson.fromJson(finalResult, EditBeans.class);
                                                } catch (JsonSyntaxException e) {
                                                    e.printStackTrace();
                                                    return;
                                                }

                                                // The reply is applied only when content is non-null
                                                // and code is the string "200". The nickname, avatar
                                                // and card are then cached under the peer id.
                                                if (rootBean11 != null && rootBean11.getContent()!=null){
                                                    if ("200".equals(rootBean11.getCode())){
                                                        friendsBean.setUrl(rootBean11.getContent().getAvatar());
                                                        friendsBean.setName(rootBean11.getContent().getNickname());
                                                        userCacheManager.save(conversationId, rootBean11.getContent().getNickname(), rootBean11.getContent().getAvatar(),rootBean11.getContent().getCard());
                                                        fxMyGoodFriendListAdaptersed.notifyDataSetChanged();
                                                    }
                                                }
                                            }
                                        });

                                    }
                                });

                    }
                    friendsBean.setTitle(message);
                    System.out.println("wwwwwwwwwwwwwwwwwwwwww"+message);

                    friendsBean.setCreatetime(createtime);
                    friendsBean.setTimestamp(timestamp);
                    friendsBean.setNumber(UnreadMsgCount);
                    friendsBean.setMentioned(mentioned);
                    friendsBean.setFail(fail);
                    friendsBean.setMtype("1");
                    if (lastMessage!=null){
                        friendsBean.setLastMessage(lastMessage);
                    }
                    // Conversations whose last message's conversation id equals this literal are
                    // left out of the list. The last-index check below still sends the publish
                    // message.
                    if (!lastMessage.conversationId().equals("189")){
                        RECEIVEList.add(friendsBean);
                    }
                    Log.i("hanshuai","==AllMessages: =Name="+friendsBean.getName() );
                    if (i==conversations.size()-1){
                        Message msg=new Message();
                        msg.what=1;
                        mHandler.sendMessage(msg);
                    }
                }
            }
        }else {
        // With no conversations, the handler still publishes RECEIVEList, so the second adapter
        // gets its current contents.
        Message msg=new Message();
        msg.what=1;
        mHandler.sendMessage(msg);
    }
        EventBus.getDefault().post(new MainEvents("", 1));
    }

    /**
     * Selected tab, set only by the tab clicks. The default 1 matches the friend list being the
     * first tab.
     */
    int type=1;
    /**
     * Backing list for the second adapter. loadConversationListSuccess appends rows, and mHandler
     * sorts the same list object in place before passing it on.
     */
    private List<ThreeInfo> RECEIVEList = new ArrayList<>();

    /**
     * Bound to the main looper, so sorting and setData always run on the UI thread, whichever
     * thread sent the message. Collections.sort uses ThreeInfo's own Comparable ordering.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                Collections.sort(RECEIVEList);
                fxMyGoodFriendListAdaptersed.setData(RECEIVEList);
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Together with the callbacks below, this does nothing, so a no-data or failed load leaves the
     * second list as it was.
     */
    @Override
    public void loadConversationListNoData() {

    }

    @Override
    public void loadConversationListFail(String msg) {

    }

    @Override
    public void sortConversationListSuccess(List<EaseConversationInfo> conversationList) {

    }

    @Override
    public void refreshList() {

    }

    @Override
    public void refreshList(int index) {

    }

    @Override
    public void deleteItem(int position) {

    }

    @Override
    public void deleteItemFail(int position, String msg) {

    }

    @Override
    public Context context() {
        return this;
    }
}
