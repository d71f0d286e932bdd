/*
 * Hosts a chat screen built around EaseChatLayout. Arguments choose the conversation.
 * onViewCreated wires the listeners, adds extra extend-menu items and starts three asynchronous
 * HTTP lookups whose replies land in codeBean1/codeBean, kaiYan and huiyuan. onActivityCreated
 * then loads the messages. Most user actions are not handled here; they are passed to the
 * OnComfirmListener as integer tags, so that listener must be set before onViewCreated runs,
 * because that method already calls it. Picked media, files and locations return through
 * onActivityResult and are sent as chat messages. Paid-knowledge requests travel as text messages
 * carrying a "Knowledge" attribute, which this class both builds and reacts to.
 */
package com.hyphenate.easeui.modules.chat;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.easecallkit.EaseCallKit;
import com.hyphenate.easecallkit.Sqlite.UserCacheInfo;
import com.hyphenate.easecallkit.Sqlite.UserCacheInfos;
import com.hyphenate.easecallkit.Sqlite.UserCacheManager;
import com.hyphenate.easecallkit.Sqlite.UserCacheManagers;
import com.hyphenate.easecallkit.base.EaseCallType;
import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.av.HbActivity;
import com.hyphenate.easeui.av.VideoCallActivity;
import com.hyphenate.easeui.bean.AsdBean;
import com.hyphenate.easeui.bean.CodeBean;
import com.hyphenate.easeui.bean.CodeBeaned;
import com.hyphenate.easeui.bean.EUidBean;
import com.hyphenate.easeui.bean.JuejuBean;
import com.hyphenate.easeui.bean.OrderBean;
import com.hyphenate.easeui.manager.EaseAtMessageHelper;
import com.hyphenate.easeui.manager.EaseDingMessageHelper;
import com.hyphenate.easeui.modules.chat.interfaces.OnAddMsgAttrsBeforeSendEvent;
import com.hyphenate.easeui.modules.chat.interfaces.OnChatLayoutListener;
import com.hyphenate.easeui.modules.chat.interfaces.OnChatRecordTouchListener;
import com.hyphenate.easeui.modules.chat.interfaces.OnMenuChangeListener;
import com.hyphenate.easeui.modules.chat.interfaces.OnRecallMessageResultListener;
import com.hyphenate.easeui.modules.menu.EasePopupWindowHelper;
import com.hyphenate.easeui.modules.menu.MenuItemBean;
import com.hyphenate.easeui.ui.base.EaseBaseFragment;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseCompat;
import com.hyphenate.easeui.utils.EaseFileUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.tellarix.thirtythreeand.utils.GlideRoundTransform;
import com.tellarix.thirtythreeand.utils.ToastUtil;
import com.hyphenate.easeui.widget.DemoListDialogFragment;
import com.hyphenate.easeui.widget.DemoListDialogFragmentzhishi;
import com.tellarix.thirtythreeand.utils.SoftKeyBoardListener;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowText;
import com.hyphenate.easeui.widget.chatrow.TxtBean;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.EMLog;
import com.hyphenate.util.PathUtil;
import com.hyphenate.util.UriUtils;
import com.hyphenate.util.VersionUtils;
import com.lxj.matisse.Matisse;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EaseChatFragment extends EaseBaseFragment implements OnChatLayoutListener, OnMenuChangeListener, OnAddMsgAttrsBeforeSendEvent, OnChatRecordTouchListener, OnRecallMessageResultListener {
    /**
     * Labels for showSelectDialog. Its click handler treats position 0 as the voice call and
     * position 1 as the video call, so this order must match those branches.
     */
    private static final String[] calls = {"语音通话", "视频通话"};
    /**
     * Labels for showSelectPhotoDialog. Position 0 is forwarded with second value 2 and position 1
     * with 22, which equal REQUEST_CODE_CAMERA and REQUEST_CODE_LOCALS.
     */
    private static final String[] photo = {"拍照", "录像"};

    private static final String TAG = EaseChatFragment.class.getSimpleName();
    /**
     * onActivityResult dispatches on these values. A result whose code is not tested there is
     * ignored after the super call.
     */
    protected static final int REQUEST_CODE_MAP = 1369;
    protected static final int REQUEST_CODE_CAMERA = 2;
    protected static final int REQUEST_CODE_LOCAL = 3;
    protected static final int REQUEST_CODE_LOCALS = 22;
    protected static final int REQUEST_CODE_DING_MSG = 4;
    protected static final int REQUEST_CODE_SELECT_VIDEO = 11;
    protected static final int REQUEST_CODE_SELECT_VIDEOO = 101;
    protected static final int REQUEST_CODE_SELECT_FILE = 12;
    public EaseChatLayout chatLayout;
    /**
     * Static, so the value read from the most recent fragment's arguments is shared by every
     * instance. When it equals "1", the layout listener's first branch computes the list height as
     * heightsc minus moren7 plus 90 dp.
     */
    protected static String xianshi = "";
    protected File cameraFile;
    // conversation id
    public String conversationId;
    // chat type, default is single chat
    public int chatType;
    // define a historyMsgId if only want to show some message
    public String historyMsgId;
    // whether roam the conversation messages
    public boolean isRoam;
    /**
     * Optional media handed in through arguments. initData sends it once after loading: as a video
     * when thumbPath is "1", otherwise as an image.
     */
    private String localUri;
    private int localVideoDuration;
    private String thumbPath;
    private LinearLayout lin_gd;
    private SmartRefreshLayout srlRefresh;
    private FrameLayout extend_menu_container;
    private EaseChatMessageListLayout layout_chat_message;
    private RelativeLayout rel_hb;
    private RelativeLayout rel_del;
    private RelativeLayout reljt;
    private TextView tv_yy201;
    private TextView tv_yy2012;
    private TextView tv_del201;
    private LinearLayout rl_bottom1;
    private TextView viewid;
    private EaseChatInputMenu layout_menu;
    private NestedScrollView newtedScrollView;
    private RecyclerView message_list;
    private EaseInputEditText editText;
    private boolean isSoftActive;

    /**
     * Editor over the "testuid" preferences. initData and initDatas reset "intUid" to 0 through
     * it, and the knowledge-accept path stores the order id under "onecid".
     */
    private SharedPreferences.Editor editor;
    /**
     * Reply from getDszhishi holding the voice and video prices. getDs proceeds only when this is
     * non-null with code "200", so until that request returns the paid-knowledge menu item does
     * nothing.
     */
    private AsdBean kaiYan;
    /**
     * Reply from getHuiyuan. showSelectDialog starts a voice call at once when its content status
     * is "1", without asking the host for tag 312.
     */
    private AsdBean huiyuan;
    /**
     * Status-only parse of the frpengyou reply. Its code, "201" or "200", decides between getDo
     * and the call paths in fr and showSelectDialog.
     */
    private CodeBean codeBean1;
    /**
     * Full parse of the same reply, stored only when the code is "200". A content.is_hy of "1"
     * lets a call start without the tag 312 hand-off.
     */
    private CodeBeaned codeBean;
    private String sdf;
    private Dialog dialog;
    private SharedPreferences preferences;
    private String uid;
    private OnChatLayoutListener listener;
    /**
     * Baseline height of the message list, taken on the first layout pass that reports a non-zero
     * height. Every later adjustment subtracts from this fixed baseline rather than from the
     * current height, so repeated layout passes do not keep shrinking the list.
     */
    private int heightsc = 0;
    private  int  heightsc11 = 0;
    private  int  heightsc12 = 0;
    private int moren2 = 800;
    private int moren10 = 0;


    /**
     * Set once initData or initDatas has initialised chatLayout. onResume checks it so it does not
     * refresh before the layout has been set up.
     */
    public boolean isMessageInit;
    /**
     * Refreshed from UserCacheManager each time getHuiyuan or getDszhishi returns.
     * showSelectDialogs sends it as toUserName in the Knowledge attribute.
     */
    private String myNickName;

    /**
     * Arguments are read before inflation, so conversationId and chatType are already set when
     * onViewCreated compares and uses them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // inflate layout
        initArguments();
        View view = inflater.inflate(getLayoutId(), null);
        return  view;
    }

    @LayoutRes
    private int getLayoutId() {
        return R.layout.ease_fragment_chat_list;
    }

    /**
     * Order matters here. EventBus and the SDK listener are registered first. uid is read from
     * preferences before the requests below, because they all post it. Views are found before menu
     * items are registered. conversationId must be non-null, because equals is called on it.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
        EMClient.getInstance().chatManager().addMessageListener(msgListener);
        preferences = getActivity().getSharedPreferences("testuid", Context.MODE_PRIVATE);
        uid = preferences.getString("uid","");
        editor = preferences.edit();
        initView();
        initListener();
        // The "189" conversation gets none of the extra items. The video item is added for every
        // other conversation. Transfer, zhishi and both file items are added only when chatType is
        // 1, so group chats see only video and biaoqing.
        if (!conversationId.equals("189")) {
            chatLayout.getChatInputMenu().getChatExtendMenu().registerMenuItem(R.string.attach_video, R.drawable.g59, R.id.extend_item_video);
        }
        if (chatType==1&&!conversationId.equals("189")){
            chatLayout.getChatInputMenu().getChatExtendMenu().registerMenuItem(R.string.attach_zhuanzhang, R.drawable.n118, R.id.extend_item_zhuangzhang);
            chatLayout.getChatInputMenu().getChatExtendMenu().registerMenuItem(R.string.attach_zhishi, R.drawable.g101, R.id.extend_item_zhishi);
        }
        if (!conversationId.equals("189")&&chatType==1){
            chatLayout.getChatInputMenu().getChatExtendMenu().registerMenuItem(R.string.attach_files, R.drawable.g55, R.id.extend_item_files);
            chatLayout.getChatInputMenu().getChatExtendMenu().registerMenuItem(R.string.attach_file, R.drawable.g53, R.id.extend_item_file);
        }
        if (!conversationId.equals("189")){
        chatLayout.getChatInputMenu().getChatExtendMenu().registerMenuItem(R.string.attach_biaoqing, R.drawable.icon_biaoqing, R.id.extend_item_biaoqing);}
        // EaseIM holds these as static fields. onChatExtendMenuItemClick reads them back to decide
        // whether to check the peer in UserCacheManagers.
        EaseIM.getInstance();
        EaseIM.QunUserIds = chatType;
        EaseIM.getInstance();
        EaseIM.UserIds= conversationId;
        // The host is notified with tags 15 and 1123 first. The three requests that follow run
        // concurrently, and their replies fill codeBean1/codeBean, kaiYan and huiyuan in whatever
        // order they arrive.
        getCiaoQing();
        onComfirmListener.onComfirm(1123, 0,"","",null,"",chatLayout);
        frpengyou();
        getDszhishi();
        getHuiyuan();
    }
    /**
     * Relays the event's scuu and name to the host under tag 488, together with the current
     * conversation id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPicEvent(EaseChatLayout.ResouresInfoEventurl event) {
        onComfirmListener.onComfirm(488,0,event.scuu,event.name,null,conversationId,chatLayout);
    }
    /**
     * Handles a decision on a knowledge request raised from a text row. scuu "10" only notifies
     * the host (tag 40). "10998" sends a plain refusal text to event.userId. Any other value
     * echoes the request back with its new status. Example: scuu "3" sends the refusal text and
     * clears UserCacheManager.aBoolean, while scuu "2" sends the acceptance text and stores
     * knowledgeOrder under "onecid".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPicEvent(EaseChatRowText.ResouresInfoEvent event) {
        System.out.println("qqqqqqqqqqqqqqqqqqqqqqqqqqqqqq" +event.scuu);
        if (event.scuu.equals("10")) {
            onComfirmListener.onComfirm(40, 0, "", "", null, conversationId, chatLayout);
        }else if(event.scuu.equals("10998")){
            EMMessage messages = EMMessage.createTxtSendMessage("已拒绝知识收费请求", event.userId);
            // Every message this class creates carries the same em_apns_ext object, holding one
            // fixed key whose value is an activity class name.
            JSONObject extObj = new JSONObject();
            try {
                extObj.put("em_huawei_push_badge_class", "com.tellarix.thirtythreeand.ui.login.WelcomeActivity");
            }catch (JSONException e) {
                e.printStackTrace();
            }
            messages.setAttribute("em_apns_ext", extObj);
            // These replies are always sent as one-to-one chat, whatever chatType the fragment
            // has.
            messages.setChatType(EMMessage.ChatType.Chat);
            chatLayout.sendMessage(messages);
       }else {
            // Every field of the incoming request is copied under the same key, so msgListener on
            // the other side can read it back unchanged. Only knowledgeStatu carries the new
            // status from scuu.
            JSONObject properties = new JSONObject();
            try {
                properties.put("userId", event.userId);
                properties.put("toUserId", event.toUserId);
                properties.put("creatTime", event.creatTime);
                properties.put("knowType", event.knowType);
                properties.put("price", event.price);
                properties.put("toUserName", event.toUserName);
                properties.put("knowledgeOrder", event.knowledgeOrder);
                properties.put("knowledgeStatu", event.scuu);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (event.scuu.equals("3")) {
                sdf = "已拒绝知识收费请求";
                UserCacheManager.aBoolean = false;
            } else {
                sdf = "已接受知识收费请求";
                // commit writes synchronously, so the order id is stored before the reply message
                // is sent.
                editor.putString("onecid", event.knowledgeOrder);
                editor.commit();
            }
            // 创建一条文本消息，sdf为文本内容，event.userId为对方用户的id
            EMMessage message = EMMessage.createTxtSendMessage(sdf, event.userId);
            JSONObject extObj = new JSONObject();
            try {
                extObj.put("em_huawei_push_badge_class", "com.tellarix.thirtythreeand.ui.login.WelcomeActivity");
            }catch (JSONException e) {
                e.printStackTrace();
            }
            message.setAttribute("em_apns_ext", extObj);
            //增加自己特定的属性
            message.setAttribute("Knowledge", properties);
            message.setChatType(EMMessage.ChatType.Chat);
            //发送消息
            chatLayout.sendMessage(message);
        }
    }


    /**
     * The end of a call from VideoCallActivity is reported to the host as tag 10 with the current
     * conversation id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPicEvent(VideoCallActivity.ResouresInfoEvented event) {
        onComfirmListener.onComfirm(10,0,"","",null,conversationId,chatLayout);
    }

    /**
     * Routes a call request by index9 and the frpengyou reply. Code "201" hands off to getDo. Code
     * "200" with index9 1 does nothing for is_hy "1" and otherwise sends tag 312 to the host. Code
     * "200" with any other index9 goes to getDs. Other codes do nothing. codeBean1 is read without
     * a null check, so the frpengyou reply must already have arrived.
     */
    public void fr(int index9) {
        if (codeBean1.getCode().equals("201")){
            getDo(conversationId);
        }else if (codeBean1.getCode().equals("200")){
            if (index9==1){
                if (codeBean.content.is_hy.equals("1")) {
                    //会员不做处理
                } else{
                    onComfirmListener.onComfirm(312, 312,"","",null,"",chatLayout);
                }
            }else {
                getDs(index9);
            }
        }
    }
    /**
     * Posts uid and conversationId as JSON. On the UI thread it always stores codeBean1 and stores
     * codeBean only for code "200". On failure nothing is stored, and codeBean1 keeps its previous
     * value, which is null on first load; showSelectDialog checks for that before reading it.
     */
    public void frpengyou(){
        GsonBuilder builder = new GsonBuilder();
        JuejuBean juejuBean=new JuejuBean();
        juejuBean.setUid(uid);
        juejuBean.setUid2(conversationId);
        Gson gson = builder.create();
        String s = gson.toJson(juejuBean);
        OkHttpClient client = new OkHttpClient();
        JSONObject json1=null ;
        try {
            json1 = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), s);
        Request request = new Request.Builder().url("http://api.example/api/secondary/pd_friend").post(body).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                BufferedReader br = new BufferedReader(new InputStreamReader(response.body().byteStream()));
                String line;
                StringBuilder responseData = new StringBuilder();
                // Each line is trimmed and joined with no separator, producing a single-line body
                // for Gson.
                while ((line = br.readLine()) != null) {
                    responseData.append(line.trim());//去掉首尾空白后直接拼接
                }
                String json = responseData.toString();
                // Parsing and field assignment run on the UI thread, the same thread on which the
                // click handlers later read these fields.
                EaseChatFragment.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Gson gson = new Gson();
                        codeBean1 = gson.fromJson(json, CodeBean.class);
                        // A "201" reply leaves codeBean untouched. fr and showSelectDialog never
                        // read codeBean on that code; they go to getDo instead.
                        if (codeBean1.getCode().equals("201")) {
                            return;
                        }
                        if (codeBean1.getCode().equals("200")) {
                            codeBean = gson.fromJson(json, CodeBeaned.class);
                        }
                    }
                });
            }
        });
    }
    /**
     * Forwards the peer's id to the host in the name slot, under tag 3129898 with 312 as the
     * second value.
     */
    private void getDo(String con) {
        onComfirmListener.onComfirm(3129898, 312,con,"",null,"",chatLayout);
    }
    /**
     * Starts the paid-knowledge flow only once kaiYan holds a "200" reply; otherwise the call has
     * no effect. In single chat (chatType 1) it clears UserCacheManager.aBoolean and shows the
     * priced choice dialog. In other chat types it sends tag 4 to the host instead.
     */
    private void getDs(int intext) {
        if (kaiYan != null && kaiYan.getCode().equals("200")){
            if (chatType == 1) {
                UserCacheManager.aBoolean = false;
                showSelectDialogs(kaiYan);
            } else {
                onComfirmListener.onComfirm(4, 0,"","",null,conversationId,chatLayout);
            }
        }
    }
    /**
     * Posts uid and stores the parsed AsdBean in huiyuan on the UI thread, refreshing myNickName
     * from the user cache at the same time. If the fragment is no longer attached when the reply
     * arrives, the callback returns before reading the body, and both fields keep their old
     * values.
     */
    private void getHuiyuan() {
        EUidBean eUidBean=new EUidBean();
        eUidBean.setUid(uid);
        GsonBuilder builder = new GsonBuilder();
        Gson gson = builder.create();
        String s = gson.toJson(eUidBean);
        OkHttpClient client = new OkHttpClient();
        JSONObject json1=null ;
        try {
            json1 = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), s);
        Request request = new Request.Builder().url("http://api.example/api/account/get_yuyinset").post(body).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                BufferedReader br = new BufferedReader(new InputStreamReader(response.body().byteStream()));
                String line;
                StringBuilder responseData = new StringBuilder();
                // getActivity() is null after detach, and the runnable below needs an activity to
                // post to.
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                SharedPreferences sp1 = activity.getSharedPreferences("testuid", Context.MODE_PRIVATE);
                while ((line = br.readLine()) != null) {
                    responseData.append(line.trim());//去掉不可见字符再直接拼接
                }
                String json = responseData.toString();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        myNickName=UserCacheManager.getMyNickName();
                        Gson gson = new Gson();
             huiyuan = gson.fromJson(json, AsdBean.class);

                    }
                });

            }
        });
    }
    /**
     * Same request shape as getHuiyuan, sent to a different endpoint. The reply lands in kaiYan
     * and supplies the voice and video prices that showSelectDialogs displays and that the
     * Knowledge messages carry.
     */
    private void getDszhishi() {
        EUidBean eUidBean=new EUidBean();
        eUidBean.setUid(uid);
        GsonBuilder builder = new GsonBuilder();
        Gson gson = builder.create();
        String s = gson.toJson(eUidBean);
        OkHttpClient client = new OkHttpClient();
        JSONObject json1=null ;
        try {
            json1 = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), s);
        Request request = new Request.Builder().url("http://api.example/api/secondary/get_vid_info").post(body).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                BufferedReader br = new BufferedReader(new InputStreamReader(response.body().byteStream()));
                String line;
                StringBuilder responseData = new StringBuilder();
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                SharedPreferences sp1 = activity.getSharedPreferences("testuid", Context.MODE_PRIVATE);
                while ((line = br.readLine()) != null) {
                    responseData.append(line.trim());//去掉首尾空白后直接拼接
                }
                String json = responseData.toString();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        myNickName=UserCacheManager.getMyNickName();
                        Gson gson = new Gson();
                        kaiYan = gson.fromJson(json, AsdBean.class);

                    }
                });
            }
        });
    }
    /**
     * Messages are loaded here rather than in onViewCreated. By this point initView and
     * initListener have run, so chatLayout has its views and callbacks before data arrives.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }
    /**
     * With no bundle every field keeps its default and conversationId stays null, which
     * onViewCreated cannot handle. A bundle with "conversationId" is therefore required. chatType
     * defaults to 1 when the key is absent.
     */
    public void initArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            conversationId = bundle.getString("conversationId");
            chatType = bundle.getInt("chatType", 1);
            historyMsgId = bundle.getString("history_msg_id");
            String xianshiArg = bundle.getString( "xianshi");
            localUri = bundle.getString( "localUri");
            thumbPath = bundle.getString( "thumbPath");
            // xianshi is static, so this overwrites the value seen by every instance of the
            // fragment.
            xianshi=xianshiArg;
            isRoam = bundle.getBoolean("isRoaming", false);
        }
    }
    public void initView() {
        //get chat layout
        chatLayout = findViewById(R.id.layout_chat);
        extend_menu_container = findViewById(R.id.extend_menu_container);
        layout_menu = findViewById(R.id.layout_menu);
        editText = findViewById(R.id.et_sendmessage);
        tv_yy201 = findViewById(R.id.tv_yy201);
        tv_yy2012 = findViewById(R.id.tv_yy2012);
        tv_del201 = findViewById(R.id.tv_del201);
        rl_bottom1 = findViewById(R.id.rl_bottom1);
        // Closing the quote bar resets EaseIM.leixcngshis to "0". The next layout pass therefore
        // stops subtracting rl_bottom1's height from the message list.
        tv_del201.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EaseIM.getInstance();
                EaseIM.leixcngshis="0";
                tv_yy201.setText("");
                tv_yy2012.setText("");
                rl_bottom1.setVisibility(View.GONE);
            }
        });
        lin_gd = findViewById(R.id.lin_gd);
        rel_hb = findViewById(R.id.rel_hb);
        rel_del = findViewById(R.id.rel_del);
        reljt = findViewById(R.id.reljt);
        viewid = findViewById(R.id.viewid);
        layout_chat_message = findViewById(R.id.layout_chat_message);
        message_list = findViewById(R.id.message_list);
        newtedScrollView = findViewById(R.id.newtedScrollView);
        chatLayout.getChatMessageListLayout().setItemShowType(EaseChatMessageListLayout.ShowType.NORMAL);
        chatLayout.getChatMessageListLayout().setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_E6F6F6F8));
        chatLayout.getChatInputMenu().setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_E6F6F6F8));
        srlRefresh =  findViewById(R.id.srl_refresh);
        SmartRefreshLayout srlRefresh1=  findViewById(R.id.srl_refresh1);
        // The main refresh layout allows pull-to-refresh only; load-more is switched off on both
        // refresh layouts.
        srlRefresh.setEnabled(true);
        srlRefresh.setEnableLoadMore(false);
        srlRefresh1.setEnableLoadMore(false);
        ViewTreeObserver viewTreeObserver = layout_chat_message.getViewTreeObserver();
        // Runs on every layout pass, so each branch computes the height from the fixed heightsc
        // baseline. EaseIM.leixcngshi ("0", "1", "2", "11", "111") picks the outer branch, and
        // leixcngshis or leixcngshishang pick the inner one. Any other leixcngshi value applies
        // nothing. Inside a matched branch, an unmatched inner value keeps the current height but
        // still reapplies the params.
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 在这里获取布局可用高度
                if (heightsc==0){
                    heightsc = layout_chat_message.getHeight();
                }
                int availableHeight = layout_chat_message.getHeight();
                int widsdc  = layout_chat_message.getWidth();
                // 获取布局的LayoutParams
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layout_chat_message.getLayoutParams();
                // The width is pinned to the measured width, so only the height changes between
                // passes.
                layoutParams.width=widsdc;
                EaseIM.getInstance();
                if (EaseIM.leixcngshi.equals("0")) {
                    EaseIM.getInstance();
                    if (EaseIM.leixcngshis.equals("0")) {
                        // Example with heightsc 1600 px, moren7 700 px and density 3: dpToPx(90)
                        // is 270, so the list becomes 1600 − 700 + 270 = 1170 px.
                        if (xianshi!=null&&xianshi.equals("1")) {
                            layoutParams.height = heightsc -EaseIM.getInstance().moren7+dpToPx(90);
                        }else {
                            EaseIM.getInstance();
                            // leixcngshishang "0" to "3" subtract 0, 15, 35 or 55 dp from the
                            // baseline. At density 3, "2" gives 1600 − 105 = 1495 px.
                            if (EaseIM.leixcngshishang.equals("0")) {
                                layoutParams.height = heightsc;
                            } else {
                                EaseIM.getInstance();
                                if (EaseIM.leixcngshishang.equals("1")) {
                                    layoutParams.height = heightsc - dpToPx(15);
                                }else {
                                    EaseIM.getInstance();
                                    if (EaseIM.leixcngshishang.equals("2")) {
                                        layoutParams.height = heightsc - dpToPx(35);
                                    }else {
                                        EaseIM.getInstance();
                                        if (EaseIM.leixcngshishang.equals("3")) {
                                            layoutParams.height = heightsc -dpToPx(55);
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        EaseIM.getInstance();
                        // States "3" and "4" are set by the quote menu item. Both take the quote
                        // bar's current height off the baseline.
                        if (EaseIM.leixcngshis.equals("3")) {
                            layoutParams.height = heightsc -rl_bottom1.getHeight();
                        } else {
                            EaseIM.getInstance();
                            if (EaseIM.leixcngshis.equals("4")) {
                                layoutParams.height = heightsc -rl_bottom1.getHeight();
                            }
                        }
                    }
                    layout_chat_message.setLayoutParams(layoutParams);
                }else{
                EaseIM.getInstance();
                // When leixcngshi is "1", every inner case subtracts moren7 and adds back 90 dp;
                // states "3" and "4" additionally subtract the quote bar.
                if (EaseIM.leixcngshi.equals("1")) {
                    EaseIM.getInstance();
                    if (EaseIM.leixcngshis.equals("0")) {
                        layoutParams.height = heightsc -EaseIM.getInstance().moren7+dpToPx(90);
                    }else{
                        EaseIM.getInstance();
                    if (EaseIM.leixcngshis.equals("3")) {
                        layoutParams.height = heightsc -EaseIM.getInstance().moren7-rl_bottom1.getHeight()+dpToPx(90);
                    }else{
                        EaseIM.getInstance();
                        if (EaseIM.leixcngshis.equals("4")) {
                            layoutParams.height = heightsc -EaseIM.getInstance().moren7-rl_bottom1.getHeight()+dpToPx(90);
                        }}
                    }
                    layout_chat_message.setLayoutParams(layoutParams);
                }else{
                EaseIM.getInstance();
                if (EaseIM.leixcngshi.equals("2")) {
                    // moren8 starts from moren7 on each pass. With leixcngshishang "0", if the
                    // measured height differs from heightsc − moren8, moren8 becomes the real
                    // difference, so the list keeps the height it was laid out at. Example:
                    // heightsc 1600, moren7 700, measured 950 gives moren8 650 and a height of
                    // 950.
                    EaseIM.getInstance().moren8=EaseIM.getInstance().moren7;
                    EaseIM.getInstance();
                    if (EaseIM.leixcngshis.equals("0")) {
                        EaseIM.getInstance();
                        if (EaseIM.leixcngshishang.equals("0")) {
                            if (availableHeight!=(heightsc - EaseIM.getInstance().moren8)){
                                EaseIM.getInstance().moren8=(heightsc - availableHeight);}
                            layoutParams.height = heightsc - EaseIM.getInstance().moren8;
                        } else {
                            EaseIM.getInstance();
                            if (EaseIM.leixcngshishang.equals("1")) {
                                // The remaining leixcngshishang values use moren7 directly and
                                // offset it by +40 dp, +15 dp or −10 dp, ignoring the measured
                                // height.
                                layoutParams.height = heightsc - EaseIM.getInstance().moren7+dpToPx(40);
                            }else {
                                EaseIM.getInstance();
                                if (EaseIM.leixcngshishang.equals("2")) {
                                    layoutParams.height = heightsc - EaseIM.getInstance().moren7+dpToPx(15);
                                }else {
                                    EaseIM.getInstance();
                                    if (EaseIM.leixcngshishang.equals("3")) {
                                        layoutParams.height = heightsc - EaseIM.getInstance().moren7-dpToPx(10);
                                    }
                                }
                            }
                        }
                    } else {
                        EaseIM.getInstance();
                        if (EaseIM.leixcngshis.equals("3")) {
                            layoutParams.height = heightsc -EaseIM.getInstance().moren7-rl_bottom1.getHeight();
                        } else {
                            EaseIM.getInstance();
                            if (EaseIM.leixcngshis.equals("4")) {
                                layoutParams.height = heightsc -EaseIM.getInstance().moren7-rl_bottom1.getHeight();
                            }
                        }
                    }
                    layout_chat_message.setLayoutParams(layoutParams);
                }else{
                EaseIM.getInstance();
                // Same pattern for "11", except that state "0" subtracts moren7 with no 90 dp
                // offset.
                if (EaseIM.leixcngshi.equals("11")) {
                    EaseIM.getInstance();
                    if (EaseIM.leixcngshis.equals("0")) {
                        layoutParams.height = heightsc - EaseIM.getInstance().moren7;
                    } else {
                        EaseIM.getInstance();
                        if (EaseIM.leixcngshis.equals("3")) {
                            layoutParams.height = heightsc -EaseIM.getInstance().moren7-rl_bottom1.getHeight()+dpToPx(90);
                        } else {
                            EaseIM.getInstance();
                            if (EaseIM.leixcngshis.equals("4")) {
                                layoutParams.height = heightsc -EaseIM.getInstance().moren7-rl_bottom1.getHeight()+dpToPx(90);
                            }
                        }
                    }
                    layout_chat_message.setLayoutParams(layoutParams);
                }else{
                EaseIM.getInstance();
                // For "111", leixcngshishang "0" depends on EaseIM.aBooleanGdai11: when true the
                // quote bar is subtracted, otherwise 90 dp is added back.
                if (EaseIM.leixcngshi.equals("111")) {
                    EaseIM.getInstance();
                    if (EaseIM.leixcngshishang.equals("0")) {
                        if (EaseIM.aBooleanGdai11) {
                            layoutParams.height = heightsc - EaseIM.getInstance().moren7 - rl_bottom1.getHeight();
                        } else {
                            layoutParams.height = heightsc - EaseIM.getInstance().moren7 + dpToPx(90);
                        }
                    } else {
                        EaseIM.getInstance();
                        if (EaseIM.leixcngshishang.equals("1")) {
                            layoutParams.height = heightsc - EaseIM.getInstance().moren7 + dpToPx(40);
                        } else {
                            EaseIM.getInstance();
                            if (EaseIM.leixcngshishang.equals("2")) {
                                layoutParams.height = heightsc - EaseIM.getInstance().moren7 + dpToPx(15);
                            } else {
                                EaseIM.getInstance();
                                if (EaseIM.leixcngshishang.equals("3")) {
                                    layoutParams.height = heightsc - EaseIM.getInstance().moren7 - dpToPx(10);
                                }
                            }
                        }
                    }
                    layout_chat_message.setLayoutParams(layoutParams);
                }
}
                }
                }
                }
            }
        });
        // Only the hide event does anything. If leixcngshi is "2" or "111", both leixcngshi and
        // leixcngshis return to "0", so the next layout pass uses the first branch with no
        // quote-bar subtraction.
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                int widsdc  = viewid.getWidth();
                EaseIM.getInstance();
                if (EaseIM.leixcngshi.equals("2")||EaseIM.leixcngshi.equals("111")){
                    EaseIM.getInstance();
                    EaseIM.leixcngshi="0";
                    EaseIM.getInstance();
                    EaseIM.leixcngshis="0";
                }
            }
        });
        // In group chat (chatType 2), a jump request from the edit text asks the host, through
        // onComfirm1 with tag 1, to choose a contact, unless EaseIM.aBooleanGdai is set.
        editText.setOnJumpListener(new AtEdittext.OnJumpListener() {
            @Override
            public void goToChooseContact(int requestCode) {
                if (chatType == 2 && !EaseIM.aBooleanGdai) {
                    onComfirmListener.onComfirm1(1, editText,chatLayout);
                }
            }
        });

        EaseIM.getInstance();
        // Multi-select starts off. onBubbleClick and onMenuItemClick swallow all input while it is
        // true, and initDatas turns it off again.
        EaseIM.aBooleanGd = false;
        // Both buttons only notify the host, passing the same value in both tag arguments.
        rel_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onComfirmListener.onComfirm(999999, 999999, "", "", null, "", chatLayout);
            }
        });
        rel_hb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onComfirmListener.onComfirm(99999900, 99999900,"","",null,"",chatLayout);
            }
        });
    }
    /**
     * Uses the system display density rather than the fragment's context and rounds half up. At
     * density 2.75, 15 dp becomes (int)(41.25 + 0.5) = 41 px.
     */
    public  int dpToPx(int dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * chatLayout must already be found by initView. After this, its bubble, menu, send, record and
     * recall callbacks all come back to this fragment.
     */
    public void initListener() {
        chatLayout.setOnChatLayoutListener(this);
        chatLayout.setOnPopupWindowItemClickListener(this);
        chatLayout.setOnAddMsgAttrsBeforeSendEvent(this);
        chatLayout.setOnChatRecordTouchListener(this);
        chatLayout.setOnRecallMessageResultListener(this);
    }

    /**
     * Picks the load mode for chatLayout: HISTORY around historyMsgId when one is given, otherwise
     * ROAM or the plain init depending on isRoam. It then resets "intUid" so onResume will
     * refresh, and sends any argument media. thumbPath must be non-null whenever localUri is set,
     * because equals is called on it.
     */
    public void initData() {
        if (!TextUtils.isEmpty(historyMsgId)) {
            chatLayout.init(EaseChatMessageListLayout.LoadDataType.HISTORY, conversationId, chatType);
            chatLayout.loadData(historyMsgId);
        } else {
            if (isRoam) {
                chatLayout.init(EaseChatMessageListLayout.LoadDataType.ROAM, conversationId, chatType);
            } else {
                chatLayout.init(conversationId, chatType);
            }
            chatLayout.loadDefaultData();
        }
        isMessageInit = true;
        editor.putInt("intUid", 0);
        editor.commit();
        if (localUri!=null&&!TextUtils.isEmpty(localUri)){
            if (thumbPath.equals("1")){
                chatLayout.sendVideoMessage(Uri.parse(localUri),0);
            }else {
                chatLayout.sendImageMessage(Uri.parse(localUri));
            }
        }
    }

    /**
     * Leaves multi-select mode by clearing the selection list and flag and swapping lin_gd back
     * for the input menu. It then repeats initData's loading steps but does not resend the
     * argument media.
     */
    public void initDatas() {
        EaseIM.getInstance().booleanList.clear();
        EaseIM.getInstance();
        EaseIM.aBooleanGd = false;
        lin_gd.setVisibility(View.GONE);
        layout_menu.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(historyMsgId)) {
            chatLayout.init(EaseChatMessageListLayout.LoadDataType.HISTORY, conversationId, chatType);
            chatLayout.loadData(historyMsgId);
        } else {
            if (isRoam) {
                chatLayout.init(EaseChatMessageListLayout.LoadDataType.ROAM, conversationId, chatType);
            } else {
                chatLayout.init(conversationId, chatType);
            }
            chatLayout.loadDefaultData();
        }
        isMessageInit = true;
        editor.putInt("intUid", 0);
        editor.commit();
    }
    public void initDatased() {
        chatLayout.getChatMessageListLayout().refreshMessages();
    }
    /**
     * A value of 2 stored under "intUid" suppresses this refresh. initData and initDatas reset it
     * to 0, so the suppression lasts only until the next load.
     */
    @Override
    public void onResume() {
        super.onResume();
        int intUid = preferences.getInt("intUid", 0);
        if (isMessageInit && intUid != 2) {
            chatLayout.getChatMessageListLayout().refreshMessages();
        }
    }
    public void setOnChatLayoutListener(OnChatLayoutListener listener) {
        this.listener = listener;
    }
    /**
     * Consumes every click while multi-select is on. A host listener, when set, takes over
     * entirely. Otherwise only text messages are classified, by their JSON attributes, into a host
     * tag: circle 1, group 2, activity 3, fxurl 3639, transfer 3118. Later checks overwrite
     * earlier ones, so a message with both group and transfer yields 3118. Non-text messages
     * return false so the layout's default handling runs.
     */
    @Override
    public boolean onBubbleClick(EMMessage message) {
        EaseIM.getInstance();
        if (EaseIM.aBooleanGd) {
            return true;
        }
        Log.i("Application", listener+  "==onBubbleClick: =EaseChatFragment="+message.getBody());
        if (this.listener != null) {
            return this.listener.onBubbleClick(message);
        }
        EMMessage.Type messageType = message.getType();
        int intext = 0;
        if (messageType.equals(EMMessage.Type.TXT)) {
            EMTextMessageBody emTextMessageBody = (EMTextMessageBody) message.getBody();
            String messages = emTextMessageBody.getMessage();
            Log.i("Application", "==EMTextMessageBody: ==" + messages);
            JSONObject jSONObject = null;
            try {
                jSONObject = message.getJSONObjectAttribute("circle");
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
            JSONObject jSONObject1 = null;
            try {
                jSONObject1 = message.getJSONObjectAttribute("group");
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
            JSONObject jSONObject2 = null;
            try {
                jSONObject2 = message.getJSONObjectAttribute("activity");
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
            JSONObject jSONObject333333 = null;
            try {
                jSONObject333333 = message.getJSONObjectAttribute("chatRecord");
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
            JSONObject jSONObject22 = null;
            try {
                jSONObject22 = message.getJSONObjectAttribute("fxurl");
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
            JSONObject jSONObject333 = null;
            try {
                jSONObject333 = message.getJSONObjectAttribute("transfer");
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
            // Empty text or the text "zdyxx" also enter this branch but set no tag. intext stays 0
            // and the method returns false.
            if (jSONObject333 != null || jSONObject22 != null || messages.length() == 0 || messages.equals("zdyxx") || jSONObject != null || jSONObject1 != null || jSONObject2 != null||jSONObject333333!=null) {
                Log.i("Application", "==onBubbleClick: =circle=" + jSONObject);
                if (jSONObject != null) {
                    intext = 1;
                }
                Log.i("Application", "==onBubbleClick: =group=" + jSONObject1);
                if (jSONObject1 != null) {
                    intext = 2;
                }
                Log.i("Application", "==onBubbleClick: =activity=" + jSONObject2);
                if (jSONObject2 != null) {
                    intext = 3;
                }
                // Each element of recordList becomes a TxtBean. The ArrayList is Serializable,
                // which the intent extra requires. A missing titleDes or recordList ends the
                // attempt without opening the screen.
                if (jSONObject333333!=null){
                    try {
                        jSONObject333333 = message.getJSONObjectAttribute("chatRecord");
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                    }
                    try {
                        String titleDes = jSONObject333333.getString("titleDes");
                        JSONArray recordList = jSONObject333333.getJSONArray("recordList");
                        Gson gson = new Gson();
                        List<TxtBean> mList = new ArrayList<>();
                        for (int i = 0; i < recordList.length(); i++) {
                            mList.add(gson.fromJson(recordList.optJSONObject(i).toString(), TxtBean.class));
                        }
                        Intent intent = new Intent(getContext(), HbActivity.class);
                        intent.putExtra("recordList", (Serializable) mList);
                        intent.putExtra("titleDes", titleDes);
                        getContext().startActivity(intent);
                    }catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // −3 marks the click as handled here, and the check below sends nothing to the
                    // host for it. A later fxurl or transfer attribute would still overwrite it.
                    intext=-3;
                }
                if (jSONObject22 != null) {
                    intext = 3639;
                }
                if (jSONObject333 != null) {
                    intext = 3118;
                }
            } else {
                intext = 0;
            }
        }
        if (intext != 0&&intext!=-3) {
            onComfirmListener.onComfirm(intext, 100,"","",message,"",chatLayout);
            return true;
        }
        return false;
    }
    /**
     * Quote-tap counterpart of onBubbleClick. The default tag is 97352 instead of 0, so plain text
     * and non-text messages also reach the host. fxurl maps to 97353, and transfer is not
     * examined. Only the chatRecord case (−3) opens HbActivity and skips the host call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPicEvent(EaseChatRowText.MessageYinyongEvent event) {
        EMMessage message=event.message;
        EMMessage.Type messageType = message.getType();
        int intext = 97352;
        if (messageType.equals(EMMessage.Type.TXT)) {
            EMTextMessageBody emTextMessageBody = (EMTextMessageBody) message.getBody();
            String messages = emTextMessageBody.getMessage();
            Log.i("Application", "==EMTextMessageBody: ==" + messages);
            JSONObject jSONObject = null;
            try {
                jSONObject = message.getJSONObjectAttribute("circle");
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
            JSONObject jSONObject1 = null;
            try {
                jSONObject1 = message.getJSONObjectAttribute("group");
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
            JSONObject jSONObject2 = null;
            try {
                jSONObject2 = message.getJSONObjectAttribute("activity");
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
            JSONObject jSONObject333333 = null;
            try {
                jSONObject333333 = message.getJSONObjectAttribute("chatRecord");
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
            JSONObject jSONObject22 = null;
            try {
                jSONObject22 = message.getJSONObjectAttribute("fxurl");
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
            if (jSONObject22 != null|| messages.length() == 0 || messages.equals("zdyxx") || jSONObject != null || jSONObject1 != null || jSONObject2 != null||jSONObject333333!=null) {
                Log.i("Application", "==onBubbleClick: =circle=" + jSONObject);
                if (jSONObject != null) {
                    intext = 1;
                }
                Log.i("Application", "==onBubbleClick: =group=" + jSONObject1);
                if (jSONObject1 != null) {
                    intext = 2;
                }
                Log.i("Application", "==onBubbleClick: =activity=" + jSONObject2);
                if (jSONObject2 != null) {
                    intext = 3;
                }
                if (jSONObject333333!=null){
                    try {
                        jSONObject333333 = message.getJSONObjectAttribute("chatRecord");
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                    }
                    try {
                        String titleDes = jSONObject333333.getString("titleDes");
                        JSONArray recordList = jSONObject333333.getJSONArray("recordList");
                        Gson gson = new Gson();
                        List<TxtBean> mList = new ArrayList<>();
                        for (int i = 0; i < recordList.length(); i++) {
                            mList.add(gson.fromJson(recordList.optJSONObject(i).toString(), TxtBean.class));
                        }
                        Intent intent = new Intent(getContext(), HbActivity.class);
                        intent.putExtra("recordList", (Serializable) mList);
                        intent.putExtra("titleDes", titleDes);
                        getContext().startActivity(intent);
                    }catch (JSONException e) {
                        e.printStackTrace();
                    }
                    intext=-3;
                }
                if (jSONObject22 != null) {
                    intext = 97353;
                }
            } else {
                intext = 97352;
            }
        }
        if (intext != -3) {
            onComfirmListener.onComfirm(intext, 100,"","",message,"",chatLayout);
        }
    }
    /**
     * Long clicks are consumed only when a host listener exists and returns true. Without one, the
     * layout's own handling runs.
     */
    @Override
    public boolean onBubbleLongClick(View v, EMMessage message) {
        if (this.listener != null) {
            return this.listener.onBubbleLongClick(v, message);
        }
        return false;
    }
    /**
     * The tapped user's name travels in the second string slot, with the conversation id in the
     * last one, under tag 10999.
     */
    @Override
    public void onUserAvatarClick(String username) {
        onComfirmListener.onComfirm(10999, 0,"",username,null,conversationId,chatLayout);
    }
    @Override
    public void onUserAvatarLongClick(String username) {
        if (this.listener != null) {
            this.listener.onUserAvatarLongClick(username);
        }
    }
    /**
     * SDK callback added in onViewCreated and removed in onDestroyView. For each received message
     * whose Knowledge attribute has knowledgeStatu "2", it starts a call to toUserId: voice when
     * knowType is "1", video otherwise. The rebuilt attribute goes along as the call extension. A
     * missing key throws inside the loop body, which skips only that message.
     */
    EMMessageListener msgListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            //收到消息
            Log.i("Application", "onMessageReceived收到消息:亲亲我群无群无 " +messages);
            for (EMMessage message : messages){
                JSONObject jSONObject = null;
                try {
                    jSONObject = message.getJSONObjectAttribute("Knowledge");
                    if (jSONObject!=null){
                        String scuu = jSONObject.getString("knowledgeStatu");
                        String userId = jSONObject.getString("userId");
                        String toUserId = jSONObject.getString("toUserId");
                        String knowType = jSONObject.getString("knowType");
                        // Read as a long, because the sender stores System.currentTimeMillis() /
                        // 1000, a seconds value.
                        Long creatTime = jSONObject.getLong("creatTime");
                        String price = jSONObject.getString("price");
                        String toUserName = jSONObject.getString("toUserName");
                        String knowledgeOrder = jSONObject.getString("knowledgeOrder");
                        JSONObject propertiess = new JSONObject();
                        propertiess.put("userId", userId);
                        propertiess.put("toUserId", toUserId);
                        propertiess.put("creatTime", creatTime);
                        propertiess.put("knowType", knowType);
                        propertiess.put("price", price);
                        propertiess.put("toUserName", toUserName);
                        propertiess.put("knowledgeOrder", knowledgeOrder);
                        propertiess.put("knowledgeStatu", scuu);
                        Map<String, Object> map = new HashMap<>();
                        map.put("Knowledge", propertiess);
                        if (scuu.equals("2")){
                            if (knowType.equals("1")) {
                                EaseCallKit.getInstance().startSingleCall(EaseCallType.SINGLE_VOICE_CALL, toUserId, map, VideoCallActivity.class);
                            } else {
                                EaseCallKit.getInstance().startSingleCall(EaseCallType.SINGLE_VIDEO_CALL, toUserId, map, VideoCallActivity.class);
                            }
                        }
                    }
                } catch (HyphenateException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        @Override
        public void onMessageRead(List<EMMessage> messages) {
            //收到已读回执
            Log.i("Application", "onMessageRead收到已读回执:2 " +messages);
        }
        @Override
        public void onMessageDelivered(List<EMMessage> message) {
            //收到已送达回执
            Log.i("Application", "onMessageDelivered收到已送达回执:3 " +message);
        }
        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
            //消息被撤回
            Log.i("Application", "onMessageRecalled消息被撤回:4 " +messages);
        }
        @Override
        public void onMessageChanged(EMMessage message, Object change) {
            //消息状态变动
            Log.i("Application", "onMessageChanged消息状态变动:5 " +message+change);
        }
    };

    public  void getCiaoQing(){
        onComfirmListener.onComfirm(15,0,"","",null,conversationId,chatLayout);
    }
    /**
     * In single chat (QunUserIds 1), a cached peer whose isFasong is false and whose getGeshu
     * exceeds 5 blocks every item with a toast. A count of 6 blocks and 5 does not. Without a
     * cache entry nothing is blocked. Otherwise itemId picks the action, and unmatched ids do
     * nothing.
     */
    @Override
    public void onChatExtendMenuItemClick(View view, int itemId) {
        EaseIM.getInstance();
        if (EaseIM.QunUserIds==1){
            UserCacheManagers userCacheManager1 = new UserCacheManagers(getActivity());
            EaseIM.getInstance();
            UserCacheInfos friendInfo = userCacheManager1.getFromCache(EaseIM.UserIds);
            if (friendInfo!=null){
                if (!friendInfo.isFasong()){
                    if (friendInfo.getGeshu()>5){
                        ToastUtil.showMyToast(getActivity(), "对方回复您之后，您才可以继续发消息");
                        return;
                    }
                }
            }
        }
        if (itemId == R.id.extend_item_take_picture) {
            selectPicFromCamera();
        } else if (itemId == R.id.extend_item_picture) {
            selectPicFromLocal();
        } else if (itemId == R.id.extend_item_location) {
            startMapLocation(REQUEST_CODE_MAP);
        } else   if (itemId == R.id.extend_item_video) {
            UserCacheManager.aBoolean = false;
            // In single chat the user chooses voice or video in a dialog. In other chat types the
            // host receives tag 4 instead.
            if (chatType == 1) {
                showSelectDialog(1);
            } else {
                onComfirmListener.onComfirm(4, 0,"","",null,conversationId,chatLayout);
            }
        } else if (itemId == R.id.extend_item_file) {
        } else if (itemId == R.id.extend_item_files) {
            selectFileFromLocal();
        } else if (itemId == R.id.extend_item_zhishi) {
            // uid is re-read before the paid flow, so the order uses the value stored at click
            // time rather than the one from onViewCreated.
            uid = preferences.getString("uid","");
            getDs(2);
        } else if (itemId == R.id.extend_item_biaoqing) {
            layout_menu.gb();
            onComfirmListener.onComfirm(412,0,"","",null,conversationId,chatLayout);
        } else if (itemId == R.id.extend_item_take_lx) {
            onComfirmListener.onComfirm(3698,1,"","",null,"",chatLayout);
        } else if (itemId == R.id.extend_item_zhuangzhang) {
            onComfirmListener.onComfirm(412118,0,"","",null,conversationId,chatLayout);
        }
    }

    /**
     * Voice/video picker. Both positions return early while codeBean1 is null, and code "201" goes
     * to getDo. For voice with index9 1, a huiyuan status of "1" or a codeBean is_hy of "1" starts
     * the call; otherwise the host gets tag 312. Video checks only is_hy. Other index9 values go
     * to getDs.
     */
    private void showSelectDialog(int index9) {
        //选择语音通话还是视频通话
        new DemoListDialogFragment.Builder((AppCompatActivity) mContext)
                .setData(calls)
                .setCancelColorRes(R.color.color_3478fe)
                .setWindowAnimations(R.style.animate_dialog)
                .setOnItemClickListener(new DemoListDialogFragment.OnDialogItemClickListener() {
                    @Override
                    public void OnItemClick(View view, int position) {
                        // Unlike the map built in msgListener, this extension carries an empty
                        // Knowledge object.
                        Map<String, Object> m = new HashMap<>();
                        m.put("Knowledge", new JSONObject());
                        if (codeBean1 == null) {
                            return;
                        }
                        if (position==0) {
                            if (codeBean1.getCode().equals("201")) {
                                getDo(conversationId);
                            } else {
                                if (index9 == 1) {
                                    if (huiyuan != null && huiyuan.getContent().getStatus().equals("1")) {
                                        EaseCallKit.getInstance().startSingleCall(EaseCallType.SINGLE_VOICE_CALL, conversationId, m, VideoCallActivity.class);
                                    }else if (codeBean != null && codeBean.content.is_hy.equals("1")) {
                                        EaseCallKit.getInstance().startSingleCall(EaseCallType.SINGLE_VOICE_CALL, conversationId, m, VideoCallActivity.class);
                                    } else {
                                            onComfirmListener.onComfirm(312, 312,"","",null,"",chatLayout);
                                    }
                                } else {
                                    getDs(index9);
                                }
                            }
                        }
                        if (position==1){
                            if (codeBean1.getCode().equals("201")) {
                                getDo(conversationId);
                            }else if (codeBean1.getCode().equals("200")) {
                                if (index9 == 1) {
                                    if (codeBean.content.is_hy.equals("1")) {
                                        EaseCallKit.getInstance().startSingleCall(EaseCallType.SINGLE_VIDEO_CALL, conversationId, m, VideoCallActivity.class);
                                    } else {
                                            onComfirmListener.onComfirm(312, 312,"","",null,"",chatLayout);
                                    }
                                } else {
                                    getDs(index9);
                                }
                            }
                        }
                    }
                })
                .show();
    }
    /**
     * Labels show the prices from kaiYan; with voice_price "2.00" the first label reads "语音
     * (收取¥2.00/分钟)". Picking an entry posts an order of type "1" (voice) or "2" (video) for this
     * conversation. A "201" reply only shows a toast. A "200" reply sends a text message whose
     * Knowledge attribute carries the order details, which the peer's row event and msgListener
     * read back.
     */
    private void showSelectDialogs(AsdBean kaiYan) {
        String video12 = kaiYan.getContent().getVoice_price();
        String video13 = kaiYan.getContent().getVideo_price();
       String[] s=new String[]{"语音  (收取¥"+video12+"/分钟)","视频  (收取¥"+video13+"/分钟)"};
        new DemoListDialogFragmentzhishi.Builder((AppCompatActivity) mContext)
                .setData(s)
                .setCancelColorRes(R.color.color_3478fe)
                .setWindowAnimations(R.style.animate_dialog)
                .setOnItemClickListener(new DemoListDialogFragmentzhishi.OnDialogItemClickListener() {
                    @Override
                    public void OnItemClick(View view, int position) {
                          if (position==0){
                              GsonBuilder builder = new GsonBuilder();
                              OrderBean orderBean=new OrderBean();
                              orderBean.setUid(uid);
                              orderBean.setAccount_id(conversationId);
                              orderBean.setType("1");
                              Gson gson = builder.create();
                              String s = gson.toJson(orderBean);
                              OkHttpClient client = new OkHttpClient();
                              JSONObject json=null ;
                              try {
                                  json = new JSONObject(s);
                              } catch (JSONException e) {
                                  e.printStackTrace();
                              }
                              RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), s);
                              Request request = new Request.Builder().url("http://api.example/api/secondary/create_ff_order").post(body).build();
                              client.newCall(request).enqueue(new Callback() {
                                  @Override
                                  public void onFailure(Call call, IOException e) {
                                  }
                                  @Override
                                  public void onResponse(Call call, Response response) throws IOException {
                                      BufferedReader br = new BufferedReader(new InputStreamReader(response.body().byteStream()));
                                      String line;
                                      StringBuilder responseData = new StringBuilder();
                                      while ((line = br.readLine()) != null) {
                                          responseData.append(line.trim());//去掉不可见字符再直接拼接
                                      }
                                      // The same body is parsed twice: as CodeBean for the status,
                                      // and as AsdBean to take the new order id from content.
                                      String responses = responseData.toString();

                                      String json = responseData.toString();
                                      EaseChatFragment.this.runOnUiThread(new Runnable() {
                                          @Override
                                          public void run() {
                              Gson gson = new Gson();
                              CodeBean codeBean = gson.fromJson(json, CodeBean.class);
                              if (codeBean.getCode().equals("201")) {
                                  ToastUtil.showMyToast(getContext(),"已有知识收费进行中");
                              } else if (codeBean.getCode().equals("200")) {
                                  AsdBean kaiY0 = gson.fromJson(responses, AsdBean.class);
                                  EMMessage message = EMMessage.createTxtSendMessage("我发起了知识收费", conversationId);
                                  JSONObject extObj = new JSONObject();
                                  try {
                                      extObj.put("em_huawei_push_badge_class", "com.tellarix.thirtythreeand.ui.login.WelcomeActivity");
                                  } catch (JSONException e) {
                                      e.printStackTrace();
                                  }
                                  message.setAttribute("em_apns_ext", extObj);
                                  JSONObject properties = new JSONObject();
                                  try {
                                      //增加自己特定的属性
                                      properties.put("userId", uid);
                                      properties.put("toUserId", conversationId);
                                      // Seconds, not milliseconds: 12,345,678 ms is stored as
                                      // 12,345.
                                      properties.put("creatTime", System.currentTimeMillis() / 1000);
                                      String knowType = "1";
                                      properties.put("knowType", knowType);
                                      // kaiYan here is the method parameter, so the price sent
                                      // matches the one shown in the label, even if the field has
                                      // been replaced since the dialog opened.
                                      String price = kaiYan.getContent().getVoice_price();
                                      properties.put("price", price);
                                      properties.put("toUserName", myNickName);
                                      String knowledgeOrder = kaiY0.getContent().getId();
                                      properties.put("knowledgeOrder", knowledgeOrder);
                                      message.setAttribute("Knowledge", properties);
                                      message.setChatType(EMMessage.ChatType.Chat);
                                      // 发送消息
                                      chatLayout.sendMessage(message);
                                  } catch (JSONException e) {
                                      e.printStackTrace();
                                      Log.i("Application", "JSONException:=== " + e.toString());
                                  }
                              }   }
                                      });
                                  }
                              });
                          }
                        if (position==1){
                            GsonBuilder builder = new GsonBuilder();
                            OrderBean orderBean=new OrderBean();
                            orderBean.setUid(uid);
                            orderBean.setAccount_id(conversationId);
                            // Type "2" selects the video order; everything else mirrors the voice
                            // branch, with the video price and knowType "2".
                            orderBean.setType("2");
                            Gson gson = builder.create();
                            String s = gson.toJson(orderBean);
                            OkHttpClient client = new OkHttpClient();
                            JSONObject json=null ;
                            try {
                                json = new JSONObject(s);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), s);
                            Request request = new Request.Builder().url("http://api.example/api/secondary/create_ff_order").post(body).build();
                            client.newCall(request).enqueue(new Callback() {
                                @Override
                                public void onFailure(Call call, IOException e) {
                                }
                                @Override
                                public void onResponse(Call call, Response response) throws IOException {
                                    BufferedReader br = new BufferedReader(new InputStreamReader(response.body().byteStream()));
                                    String line;
                                    StringBuilder responseData = new StringBuilder();
                                    while ((line = br.readLine()) != null) {
                                        responseData.append(line.trim());//去掉不可见字符再直接拼接
                                    }
                                    String responses = responseData.toString();
                                    String json = responseData.toString();
                                    EaseChatFragment.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                Gson gson = new Gson();
                                CodeBean codeBean = gson.fromJson(json, CodeBean.class);
                                if (codeBean.getCode().equals("201")) {
                                    ToastUtil.showMyToast(getContext(),"已有知识收费进行中");
                                } else if (codeBean.getCode().equals("200")) {
                                    AsdBean kaiY0=gson.fromJson(responses,AsdBean.class);
                                    EMMessage message = EMMessage.createTxtSendMessage("我发起了知识收费",conversationId);
                                    JSONObject extObj = new JSONObject();
                                    try {
                                        extObj.put("em_huawei_push_badge_class", "com.tellarix.thirtythreeand.ui.login.WelcomeActivity");
                                    }catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    message.setAttribute("em_apns_ext", extObj);
                                    JSONObject properties=new JSONObject();
                                    try {
                                        //增加自己特定的属性
                                        properties.put("userId",uid);
                                        properties.put("toUserId",conversationId);
                                        properties.put("creatTime",System.currentTimeMillis()/1000);
                                        String knowType = "2";
                                        properties.put("knowType", knowType);
                                        String price = kaiYan.getContent().getVideo_price();
                                        properties.put("price", price);
                                        properties.put("toUserName",myNickName);
                                        String knowledgeOrder = kaiY0.getContent().getId();
                                        properties.put("knowledgeOrder",knowledgeOrder);
                                        message.setAttribute("Knowledge", properties);
                                        message.setChatType(EMMessage.ChatType.Chat);
                                        // 发送消息
                                        chatLayout.sendMessage(message);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        Log.i("Application", "JSONException:=== "+e.toString());
                                    }
                                }         }
                                             });
                                }});
                        }
                       }
                })
                .show();

    }

    /**
     * Errors go only to the host listener. Without one they are dropped.
     */
    @Override
    public void onChatError(int code, String errorMsg) {
        if (this.listener != null) {
            this.listener.onChatError(code, errorMsg);
        }
    }

    /**
     * Only RESULT_OK is handled. Cancelled pickers and unknown request codes end after the super
     * call.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("Application", "onActivityResultresultCode== " + resultCode + "==requestCode==" + requestCode);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_CAMERA) {
                onActivityResultForCamera(data);
            } else if (requestCode == REQUEST_CODE_LOCAL) {
                onActivityResultForLocalPhotos(data);
            } else if (requestCode == REQUEST_CODE_MAP) {
                onActivityResultForMapLocation(data);
            } else if (requestCode == REQUEST_CODE_DING_MSG) {
                onActivityResultForDingMsg(data);
            } else if (requestCode == REQUEST_CODE_SELECT_FILE) {
                onActivityResultForLocalFiles(data);
            } else if (requestCode == REQUEST_CODE_SELECT_VIDEO) {
                onActivityResultForVideo(data);
            }
        }
    }

    /**
     * handle the click event for camera
     */
    protected void selectPicFromCamera() {
        // No camera is launched here. The photo/video dialog forwards the choice to the host.
        showSelectPhotoDialog();
    }

    /**
     * Focus is requested at once. The keyboard request runs 100 ms later on the Timer's own
     * thread, not on the UI thread.
     */
    public void setasd() {
        if (editText != null) {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            // 延迟弹出软键盘
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(editText, 0);
                }
            }, 100);
        }
    }
    /**
     * select pic from local
     */
    protected void selectPicFromLocal() {
        // Local picking is delegated to the host with second value 3, the same number as
        // REQUEST_CODE_LOCAL.
        onComfirmListener.onComfirm(0, 3,"","",null,"",chatLayout);
    }
    /**
     * start map to choose location
     */
    protected void startMapLocation(int requestCode){
        // Map selection is delegated to the host under tag 36393, carrying the request code as the
        // second value.
        onComfirmListener.onComfirm(36393,requestCode,"","",null,"",chatLayout);
    }
    /**
     * select video
     */
    private File videoFile;
    /**
     * Returns without doing anything when no SD card is present. Otherwise it asks a camera app to
     * record into a new file under the SDK video path, named from the current user and a
     * millisecond timestamp with a .jpg extension. videoFile is kept so onActivityResultForVideo
     * can find the recording.
     */
    protected void selectVideoFromLocal() {
        if(!checkSdCardExist()) {
            return;
        }
        videoFile = new File(PathUtil.getInstance().getVideoPath(), EMClient.getInstance().getCurrentUser()
                + System.currentTimeMillis() + ".jpg");
        //noinspection ResultOfMethodCallIgnored
        videoFile.getParentFile().mkdirs();

        startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT,
                        EaseCompat.getUriForFile(getContext(), videoFile)),
                REQUEST_CODE_SELECT_VIDEO);
    }

    /**
     * select file
     */
    protected void selectFileFromLocal() {
        Intent intent = new Intent();
        if (VersionUtils.isTargetQ(getActivity())) {
            intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                intent.setAction(Intent.ACTION_GET_CONTENT);
            } else {
                intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
            }
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        startActivityForResult(intent, REQUEST_CODE_SELECT_FILE);
    }
    /**
     * capture new image
     */
    protected void onActivityResultForCamera(@NonNull Intent data) {
        Log.i("Application", "onActivityResultForCamera:getData " + data.getData());
        String captureImagePath = Matisse.obtainCaptureImageResult(data);
        Log.i("Application", "onActivityResultForCamera:captureImagePath " + captureImagePath);
        String captureVideoPath = Matisse.obtainCaptureVideoResult(data);
        Log.i("Application", "onActivityResultForCamera:captureVideoPath " + captureVideoPath);
        if (captureVideoPath != null) {
            Matisse.obtainCropResult(data);
            Matisse.obtainSelectUriResult(data);
            Matisse.obtainSelectPathResult(data);
            // 文件大小，单位KB
            float sizeMb = new File(captureVideoPath).length()/1024f;
            if (sizeMb<30000) {
            localVideoDuration = getLocalVideoDuration(captureVideoPath);
            int duration = UriUtils.getVideoOrAudioDuration(mContext, Uri.parse(captureVideoPath));
            chatLayout.sendVideoMessage(Uri.parse(captureVideoPath), duration);
            }else {
                ToastUtil.showMyToast(getContext(),"视频大于30M无法发送");
            }
        } else {
            chatLayout.sendImageMessage(Uri.parse(captureImagePath));
        }
    }
    /**
     * Sends the recording only if the target file exists. The duration comes from the "dur" extra
     * and defaults to 0.
     */
    protected void onActivityResultForVideo(@NonNull Intent data) {
        if(videoFile != null && videoFile.exists()){
            int videosDuration = data.getIntExtra("dur", 0);
            chatLayout.sendVideoMessage(Uri.parse(videoFile.getAbsolutePath()), videosDuration);
        }
    }
    /**
     * Uses available() on a fresh stream as the size. When the file is absent, an empty file is
     * created and 0 is returned.
     */
    private static long getFileSize(File f) {
        long size = 0;
        try {
            if (f.exists()) {
                FileInputStream fis = null;
                fis = new FileInputStream(f);
                size = fis.available();
            }
            else {
                f.createNewFile();
                Log.e("获取文件大小", "文件不存在!");
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 格式化单位
     */
    public String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return size + "B";
        }
        double megaByte = kiloByte / 1024;
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result1 = new BigDecimal(Double.toString(megaByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(gigaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "TB";
    }
    /**
     * select local image
     */
    protected void onActivityResultForLocalPhotos(@Nullable Intent data) {
        if (data == null) {
            return;
        }
        List <Uri>selectedImage = Matisse.obtainSelectUriResult(data);
        List <String>imgpaths = Matisse.obtainSelectPathResult(data);
        Log.i("Application", "onActivityResultForCamera:selectedImage " + selectedImage);
        if (selectedImage!=null&&selectedImage.size()>=0){
            for (int i = 0; i <selectedImage.size() ; i++) {
                Uri selectedUri= selectedImage.get(i);
                String filePath = EaseFileUtils.getFilePath(mContext, selectedUri);
                String fileName = EaseCompat.getFileNameByUri(mContext, selectedUri);
                if(EaseCompat.isVideoFile(mContext, fileName)){
                    // Same KB threshold as the camera path. Both oversize branches show the same
                    // toast and move on to the next item.
                    float sizeMb = (float) new File(imgpaths.get(i)).length()/(1024);
                    if (sizeMb<30000) {
                        localVideoDuration = getLocalVideoDuration(imgpaths.get(i));
                        chatLayout.sendVideoMessage(selectedUri, localVideoDuration);
                    }else {
                        if (sizeMb>60000){
                            ToastUtil.showMyToast(getContext(),"视频大于30M无法发送");
                            continue;
                        }else {
                        ToastUtil.showMyToast(getContext(),"视频大于30M无法发送");
                        continue;}
                    }
                }
                else {
                if (!TextUtils.isEmpty(filePath) && new File(filePath).exists()) {
                        if (imgpaths != null) {
                            if (imgpaths.get(i).contains(".gif")) {
                                String url1=imgpaths.get(i);
                                // Glide decodes the gif only to read its dimensions. The file
                                // message is sent from that callback, so gifs may go out after
                                // later items in the loop.
                                Glide.with(this).asBitmap().load(url1).into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        int imageWidth = resource.getWidth();
                                        int imageHeight = resource.getHeight();
                                        EMMessage messaged11 = EMMessage.createFileSendMessage(url1, conversationId);
                                        JSONObject extObj = new JSONObject();
                                        try {
                                            extObj.put("em_huawei_push_badge_class", "com.tellarix.thirtythreeand.ui.login.WelcomeActivity");
                                        }catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        JSONObject propertiess = new JSONObject();
                                        try {
                                            propertiess.put("h", imageHeight);
                                            propertiess.put("w", imageWidth);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        messaged11.setAttribute("em_apns_ext", extObj);
                                        messaged11.setAttribute("gif", propertiess);
                                        // The chat type follows chatType: 1 becomes single chat,
                                        // and any other value group chat.
                                        if (chatType == 1) {
                                            messaged11.setChatType(EMMessage.ChatType.Chat);
                                        } else {
                                            messaged11.setChatType(EMMessage.ChatType.GroupChat);
                                        }
                                        chatLayout.sendMessage(messaged11);
                                    }
                                });

                            } else {
                                chatLayout.sendImageMessage(Uri.parse(imgpaths.get(i)));
                            }
                        } else {
                            // With no Matisse paths, the image is downsampled and recompressed by
                            // getimage, then scaled and saved by saveFile before sending.
                            Bitmap bitmap = getimage(filePath);
                            try {
                                saveFile(bitmap, data);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        if (imgpaths != null) {
                            if (imgpaths.get(i).contains(".gif")) {
                                String url1=imgpaths.get(i);
                                Glide.with(this).asBitmap().load(url1).into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        int imageWidth = resource.getWidth();
                                        int imageHeight = resource.getHeight();
                                        EMMessage messaged11 = EMMessage.createFileSendMessage(url1, conversationId);
                                        JSONObject extObj = new JSONObject();
                                        try {
                                            extObj.put("em_huawei_push_badge_class", "com.tellarix.thirtythreeand.ui.login.WelcomeActivity");
                                        }catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        JSONObject propertiess = new JSONObject();
                                        try {
                                            propertiess.put("h", imageHeight);
                                            propertiess.put("w", imageWidth);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        messaged11.setAttribute("em_apns_ext", extObj);
                                        messaged11.setAttribute("gif", propertiess);
                                        if (chatType == 1) {
                                            messaged11.setChatType(EMMessage.ChatType.Chat);
                                        } else {
                                            messaged11.setChatType(EMMessage.ChatType.GroupChat);
                                        }
                                        chatLayout.sendMessage(messaged11);
                                    }
                                });

                            } else {
                                chatLayout.sendImageMessage(Uri.parse(imgpaths.get(i)));
                            }
                        } else {
                            // When no usable file path exists, Glide loads the uri with a radius-5
                            // rounded transform, and the resulting bitmap goes through saveFile.
                            RequestOptions options = new RequestOptions()
                                    .transform(new GlideRoundTransform(5));
                            Glide.with(this).asBitmap().load(selectedUri).apply(options).into(new SimpleTarget<Bitmap>() {

                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    Bitmap bitmap = resource;

                                    try {
                                        saveFile(bitmap, data);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });

                        }
                    }
                }
            }
        }
    }
    /**
     * Creates a temp file in the app's external Pictures directory, named JPEG_ plus a
     * second-precision timestamp. Returns null if creation throws.
     */
    private File createImageFile() {
        //创建临时图片文件
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = null;
        try {
            image = File.createTempFile(imageFileName, ".jpg", storageDir);
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        return image;
    }

    /**
     * Scales the bitmap to 85% on each side (1000×800 becomes 850×680) and writes it as JPEG to a
     * temp file. It then writes it again through saveImage and sends that second file, provided
     * the file exists and is non-empty.
     */
    public void saveFile(Bitmap bm, Intent data) throws IOException {
        int width = bm.getWidth();
        int height = bm.getHeight();
        // 计算缩放比例
        float scaleWidth = ((float) 0.85);
        float scaleHeight = ((float) 0.85);
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap newBmp = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, false);
        FileOutputStream fos = null;
        try {
            File imageGifVideoFile = createImageFile();
            fos = new FileOutputStream(imageGifVideoFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // If compress returns false, nothing below runs and no message is sent.
        if (newBmp.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
            try {
                fos.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            File file = saveImage(newBmp);
            if (!file.exists() || file.length() == 0) {
                return;
            }
            EaseFileUtils.saveUriPermission(mContext, Uri.parse(file.getAbsolutePath()), data);
            chatLayout.sendImageMessage(Uri.parse(file.getAbsolutePath()));
        }
    }
    /**
     * Writes into a fixed folder under external storage, creating it if missing, with a
     * millisecond timestamp as the name. On an IO error the File is still returned, and saveFile's
     * length check catches the empty result.
     */
    public static File saveImage(Bitmap bmp) {
        File appDir = new File(Environment.getExternalStorageDirectory(), "Boohee");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            //通过io流的方式来压缩保存图片
            boolean b = bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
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
     * Lowers JPEG quality in steps of 10 until the encoding is at most 1000 KB. The first loop
     * pass re-encodes at 100, so 90 is the second real attempt; a 2500 KB start tries 100, 90, 80
     * and so on.
     */
    private Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG,100, baos);//质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        int options = 100;
        while ( baos.toByteArray().length / 1024>1000) {  //循环判断如果压缩后图片是否大于1M,大于继续压缩
            baos.reset();//重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;//每次都减少10
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);//把ByteArrayInputStream数据生成图片
        return bitmap;
    }

    /**
     * 根据路径获得图片并压缩，返回bitmap用于显示
     */
    private Bitmap getimage(String srcPath) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // 开始读入图片，此时把options.inJustDecodeBounds 设回true，即只读边不读内容
        newOpts.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        float maxHeight = 1280f;// 这里设置高度为1280f
        float maxWidth = 720f;// 这里设置宽度为720f
        // 缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        int beize = 1;// be=1表示不缩放
        if (w > h && w > maxWidth) {// 如果宽度大的话根据宽度固定大小缩放
            beize = (int) (newOpts.outWidth / maxWidth);
        } else if (w < h && h > maxHeight) {// 如果高度高的话根据高度固定大小缩放
            beize = (int) (newOpts.outHeight / maxHeight);
        }
        if (beize <= 0) beize = 1;
        newOpts.inSampleSize = beize;// 设置缩放比例
        bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        return compressImage(bitmap);// 压缩好比例大小后再进行质量压缩
    }
    /**
     * Returns milliseconds. Any failure, including a missing duration key, yields 0.
     */
    public static int getLocalVideoDuration(String filePath) {
        int duration = 0;
        try {
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            mmr.setDataSource(filePath);
            duration = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return duration;
    }
    /**
     * Returns whole seconds (integer division), 0 on failure. The retriever is released in finally
     * whatever happens. A User-Agent header is sent when reading remote sources.
     */
    private int getPlayTime(String url) {
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        int time =0;
        try {
            if (url != null){
                HashMap<String, String> headers = new HashMap<>();
                headers.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
                retr.setDataSource(url, headers);
            }
            String time1 = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION); // 播放时长
            time = Integer.parseInt(time1) / 1000 ;
        } catch (Exception ex) {
            Log.e("TAG", "MediaMetadataRetriever exception " + ex);
        } finally {
            try { retr.release(); } catch (IOException e) { e.printStackTrace(); }
        }
        return  time;
    }
    /**
     * send map
     */
    protected void onActivityResultForMapLocation(@Nullable Intent data){
        if (data == null) {
            return;
        }
        double latitude = data.getDoubleExtra("latitude", 0);
        double longitude = data.getDoubleExtra("longitude", 0);
        String locationAddress = data.getStringExtra("address");
        String buildingName=data.getStringExtra("name");
        if(locationAddress != null && !locationAddress.equals("")){
            chatLayout.sendLocationMessage(latitude, longitude, locationAddress,buildingName);
        }else{
            if(listener != null){
                this.listener.onChatError(-1, getResources().getString(R.string.unable_to_get_loaction));
            }
        }
    }
    /**
     * select ding-type msg
     */
    protected void onActivityResultForDingMsg(@Nullable Intent data) {
        if (data == null) {
            return;
        }
        String msgContent = data.getStringExtra("msg");
        EMLog.i(TAG, "To send the ding-type msg, content: " + msgContent);
        // create and send ding-type message
        EMMessage dingMsg = EaseDingMessageHelper.get().createDingMessage(conversationId, msgContent);
        chatLayout.sendMessage(dingMsg);
    }


    /**
     * Prefers an existing real file path. Otherwise it saves the uri permission from the result
     * intent and sends the content uri itself.
     */
    protected void onActivityResultForLocalFiles(@Nullable Intent data) {
        if(data == null){
            return;
        }
        Uri uri = data.getData();
        if(uri != null) {
            String filePath = EaseFileUtils.getFilePath(mContext, uri);
            if (!TextUtils.isEmpty(filePath) && new File(filePath).exists()) {
                chatLayout.sendFileMessage(Uri.parse(filePath));
            } else {
                EaseFileUtils.saveUriPermission(mContext, uri, data);
                chatLayout.sendFileMessage(uri);
            }
        }
    }


    /**
     * check whether the sd card exists
     * @return true existence
     */
    protected boolean checkSdCardExist(){
        return EaseCommonUtils.isSdcardExist();
    }

    @Override
    public void addMsgAttrsBeforeSend(EMMessage message) {

    }

    @Override
    public void onChatSuccess(EMMessage message) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPicEvent(EaseChatRowText.ResouresInfoEvents events) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //监听输入过程中的变化
    }

    /**
     * Hides recall for messages older than 30 minutes (1,800,000 ms), measured from message time
     * to now.
     */
    @Override
    public void onPreMenu(EasePopupWindowHelper helper, EMMessage message) {
        if (System.currentTimeMillis() - message.getMsgTime() > 30 * 60 * 1000) {
            helper.findItemVisible(R.id.action_chat_recall, false);
        }
        EMMessage.Type type=message.getType();
        switch (type){

        }
        if (chatType == 1){

        }

    }

    /**
     * All items are ignored while multi-select is on. Recall, video share (tag 13256),
     * multi-select, forward and quote are handled and return true; any other item returns false so
     * the layout handles it.
     */
    @Override
    public boolean onMenuItemClick(MenuItemBean item, EMMessage message) {
        EaseIM.getInstance();
        if (EaseIM.aBooleanGd){

            return true;}
        if (item.getItemId() == R.id.action_chat_recall) {
            chatLayout.recallMessage(message);
            return true;
        }else if (item.getItemId() == R.id.action_chat_recall_void) {
            // The body is cast to a video body and toString is called on its local uri. This item
            // must therefore be offered only on video messages that have a local uri.
            EMVideoMessageBody videoBody = (EMVideoMessageBody) message.getBody();
            String remoteUrl = videoBody.getRemoteUrl();
            String from = message.getFrom();
            Uri localUri = videoBody.getLocalUri();
            onComfirmListener.onComfirm(13256, 11,remoteUrl,localUri.toString(),null,from,chatLayout);
            return true;
        }
        else if(item.getItemId() == R.id.action_multi_select) {
            // Entering multi-select clears the previous selection, shows lin_gd and reloads the
            // list through loadDatas. initDatas undoes each of these steps.
            chatLayout.getChatInputMenu().hideExtendContainer();
            EaseIM.getInstance().booleanList.clear();
            EaseIM.getInstance();
            EaseIM.aBooleanGd=true;
            lin_gd.setVisibility(View.VISIBLE);
            chatLayout.loadDatas();
            return true;
      }else if(item.getItemId() == R.id.action_action_forward) {
            onComfirmListener.onComfirm(999999001, 999999001,"","",message,"",chatLayout);
            return true;
      }else if(item.getItemId() == R.id.action_action_yinyong) {
            // Builds a one-line quote preview. Text uses its digest with emoji spans, but the
            // attributes override it in the order circle, activity, group, chatRecord, Knowledge,
            // with the last one present winning. Other types get a fixed bracket label, and
            // unknown types an empty string.
            EMMessage.Type messageType = message.getType();
            String sdf;
            switch (messageType){
                case TXT:
                    sdf=EaseSmileUtils.getSmiledText(getActivity(), EaseCommonUtils.getMessageDigest(message, getActivity())).toString();
                    try {
                        if (message.getJSONObjectAttribute("circle")!=null){
                            sdf="[朋友圈]";
                        }
                   } catch (HyphenateException e) {
                        e.printStackTrace();
                   }
                    try {
                        if (message.getJSONObjectAttribute("activity")!=null){
                            sdf="[活动]";
                        }
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                    }
                    try {
                        if (message.getJSONObjectAttribute("group")!=null){
                        sdf="[聊天室]";
                        }
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                    }
                    try {
                        if (message.getJSONObjectAttribute("chatRecord")!=null){
                            sdf="[聊天记录]";
                        }
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                    }
                    try {
                        if (message.getJSONObjectAttribute("Knowledge")!=null){
                            sdf="[知识收费]";
                        }
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                    }
                    break;
                case IMAGE:
                    sdf="[照片]";
                    break;
                case VOICE:
                    sdf="[语音]";
                    break;
                case LOCATION:
                    sdf="[位置]";
                    break;
                case VIDEO:
                    sdf="[视频]";
                    break;
                default:
                    sdf="";
                    break;
            }
            // userCacheInfo is used without a null check, so the sender must be present in the
            // user cache.
            String userId = message.getFrom();
            new UserCacheManager(getActivity());
            UserCacheInfo userCacheInfo = UserCacheManager.get(userId);
            rl_bottom1.setVisibility(View.VISIBLE);
            Spannable spannable = EaseSmileUtils.getSmiledText(mContext, userCacheInfo.getNickName()+":"+sdf);
            tv_yy201.setText(spannable, TextView.BufferType.SPANNABLE);
            tv_yy2012.setText(spannable, TextView.BufferType.SPANNABLE);
            // If the preview text measures narrower than the edit text, tv_yy201 is hidden and
            // leixcngshis becomes "3". Otherwise tv_yy201 is shown and it becomes "4". Both states
            // make the layout listener subtract rl_bottom1.
            if (editText.getWidth()>tv_yy201.getPaint().measureText(userCacheInfo.getNickName()+":"+sdf)){
                EaseIM.getInstance();
                EaseIM.leixcngshis="3";
                tv_yy201.setVisibility(View.GONE);
            }else {
                EaseIM.getInstance();
                EaseIM.leixcngshis="4";
                tv_yy201.setVisibility(View.VISIBLE);
            }
            // The quoted message id is recorded with EaseAtMessageHelper.
            EaseAtMessageHelper.get().addAtyinyong(message.getMsgId());
            return true;
        }
        return false;
    }
    /**
     * Falls back to the uri's path when the query gives no cursor. Otherwise it returns the DATA
     * column of the first row.
     */
    public  String getRealPathFromURI(Activity act, Uri contentUri) {
        Cursor cursor = act.managedQuery(contentUri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
        if (cursor == null) {
            return contentUri.getPath();
        } else {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        }
    }
    ProgressDialog progressDialog = null;

    /**
     * The back key cannot cancel the dialog, but a touch outside it can. recallSuccess and
     * recallFail dismiss it when it is showing.
     */
    private void  showProgressBar() {
        View progressView = View.inflate(mContext, R.layout.demo_layout_progress_recall, null);
        dialog = new Dialog(mContext, R.style.dialog_recall);
        dialog.setContentView(progressView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
    @Override
    public void recallSuccess(EMMessage message) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void recallFail(int code, String errorMsg) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
    /**
     * Always consumes the touch. On the very first touch, tracked by "onRecordTouch" in the
     * "testuid" preferences, the flag is set to 1 and the host gets tag 1551; later touches do
     * nothing else.
     */
    @Override
    public boolean onRecordTouch(View v, MotionEvent event) {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("testuid", Context.MODE_PRIVATE);
        int onRecordTouch = sharedPreferences.getInt("onRecordTouch", 0);
        if (onRecordTouch==0){
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("onRecordTouch", 1);
            editor.commit();
            onComfirmListener.onComfirm(1551,0,"","",null,conversationId,chatLayout);
        }
        return true;
    }
    /**
     * Mirrors the registration in onViewCreated. EventBus throws when the same subscriber
     * registers twice, so a recreated view depends on this unregister.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        EMClient.getInstance().chatManager().removeMessageListener(msgListener);
    }
    /**
     * Host callback. Every call in this class uses tag as the action selector and fills the other
     * slots as that action needs, often with empty strings and a null message.
     */
    public interface OnComfirmListener {
        void onComfirm(int tag, int tag1, String name, String uid, EMMessage message, String tag2, EaseChatLayout chatLayout);

        void onComfirm1(int tag, EaseInputEditText editText, EaseChatLayout chatLayout);
    }

    /**
     * Must be set before onViewCreated, because every forwarded action calls it without a null
     * check.
     */
    private OnComfirmListener onComfirmListener;

    public void setOnComfirmListener(OnComfirmListener onComfirmListener) {
        this.onComfirmListener = onComfirmListener;
    }

    /**
     * Forwards the choice to the host under tag 300003, with 2 for the first entry and 22 for the
     * second.
     */
    private void showSelectPhotoDialog() {
        //选择拍照还是录像
        new DemoListDialogFragment.Builder((AppCompatActivity) mContext)
                .setData(photo)
                .setCancelColorRes(R.color.black)
                .setWindowAnimations(R.style.animate_dialog)
                .setOnItemClickListener(new DemoListDialogFragment.OnDialogItemClickListener() {
                    @Override
                    public void OnItemClick(View view, int position) {
                        if (position == 0) {
                            onComfirmListener.onComfirm(300003, 2,"","",null,"",chatLayout);
                        } else if (position == 1) {
                            onComfirmListener.onComfirm(300003, 22,"","",null,"",chatLayout);
                        }
                    }
                })
                .show();
    }
}
