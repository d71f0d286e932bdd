/*
 * Hosts the chat screen for one conversation (single chat, group or chat room) by embedding an
 * EaseChatFragment and acting on the numeric action codes that the fragment sends back through its
 * listener. Presenter callbacks arrive through the viewer interfaces this class implements, and
 * they fill group detail, announcement and title state, which the menu, share and leave flows read
 * later. Sticker groups are kept in two greenDAO tables, one row per group and one row per
 * sticker, and are loaded from there into the input menu's emoji panel. Camera, album, transfer
 * and compression results come back through onActivityResult and are sent with the chat layout
 * captured from the fragment. EventBus and the SDK message and group listeners are registered in
 * initView and removed in onDestroy.
 */
package com.tellarix.thirtythreeand.ui.FragmentThree.PersonalChatRoom;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellarix.thirtythreeand.CmApplication;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.common.DialogHint;
import com.tellarix.thirtythreeand.db.SetExperProcess;
import com.tellarix.thirtythreeand.db.SetExperProcessDao;
import com.tellarix.thirtythreeand.db.SetUpProcess;
import com.tellarix.thirtythreeand.db.SetUpProcessDao;
import com.tellarix.thirtythreeand.ui.FragmentFive.ChatRoomList.ChatRoomListBean;
import com.tellarix.thirtythreeand.ui.FragmentFive.ChatRoomList.IChatRoomListViewer;
import com.tellarix.thirtythreeand.ui.FragmentFive.CreateChatRoom.IjoinViewer;
import com.tellarix.thirtythreeand.ui.FragmentFive.EventDetails.EventDetailsActivity;
import com.tellarix.thirtythreeand.ui.FragmentFive.FivePrester;
import com.tellarix.thirtythreeand.ui.FragmentFive.JoinBean;
import com.tellarix.thirtythreeand.ui.FragmentFive.JoinPrester;
import com.tellarix.thirtythreeand.ui.FragmentFour.MainEvents14;
import com.tellarix.thirtythreeand.ui.FragmentFour.PostCircleFriends.JzActivityPyq3;
import com.tellarix.thirtythreeand.ui.FragmentFour.PostCircleFriends.JzActivitysHx;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyGoodFriend.MyGoodFriendListBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyRecharge.RechargeActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyVIP.MyVIPActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.UserQuestionnaire.bean.EditBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.UserQuestionnaire.bean.GetDataBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.UserQuestionnaire.presenter.QuestPresenter;
import com.tellarix.thirtythreeand.ui.FragmentOne.UserQuestionnaire.viewer.GetDataViewer;
import com.tellarix.thirtythreeand.ui.FragmentThree.ChatRoomDetail.ChatRoomDetailActivity;
import com.tellarix.thirtythreeand.ui.FragmentThree.ChatRoomDetail.IChatRoomDetailViewer;
import com.tellarix.thirtythreeand.ui.FragmentThree.PersonalChatRoom.xj.TakePictureActivitys;
import com.tellarix.thirtythreeand.ui.FragmentThree.PersonalChatRoom.xj.TakePictureActivitysd;
import com.tellarix.thirtythreeand.ui.FragmentThree.ThreePrester;
import com.tellarix.thirtythreeand.ui.FragmentThree.biaoqing.ExperBean;
import com.tellarix.thirtythreeand.ui.FragmentThree.biaoqing.ExperListAdapter;
import com.tellarix.thirtythreeand.ui.FragmentThree.biaoqing.ExperPrester;
import com.tellarix.thirtythreeand.ui.FragmentThree.biaoqing.ExpressionListActivity;
import com.tellarix.thirtythreeand.ui.FragmentThree.biaoqing.IExperViewer;
import com.tellarix.thirtythreeand.ui.FragmentThree.transfer.TransferActivity;
import com.tellarix.thirtythreeand.ui.FragmentThree.transfer.TransferDetailActivity;
import com.tellarix.thirtythreeand.ui.FragmentThree.transfer.ZzEvent;
import com.tellarix.thirtythreeand.ui.FragmentTwo.CircleFriends.CircleFriendsDetails.CircleFriendsDetailsActivitys;
import com.tellarix.thirtythreeand.ui.FragmentTwo.ToReport.ToReportActivity;
import com.tellarix.thirtythreeand.ui.FragmentTwo.UserInformation.UserInformationActivity;
import com.tellarix.thirtythreeand.utils.GlideUtils;
import com.tellarix.thirtythreeand.utils.HttpDownloader;
import com.tellarix.thirtythreeand.utils.MyImageEngin;
import com.tellarix.thirtythreeand.utils.SpUtils;
import com.tellarix.thirtythreeand.utils.ToastUtil;
import com.tellarix.thirtythreeand.widget.ConfirmPopup;
import com.tellarix.thirtythreeand.widget.ConfirmPopupTc;
import com.tellarix.thirtythreeand.widget.DelRaplancePopup66;
import com.tellarix.thirtythreeand.widget.DialogFriendsShare;
import com.tellarix.thirtythreeand.widget.DialogFriendsShareed1;
import com.tellarix.thirtythreeand.widget.DialogShare;
import com.tellarix.thirtythreeand.widget.DownloadUtil;
import com.tellarix.thirtythreeand.widget.EWMPopup;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMGroupChangeListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMucSharedFile;
import com.hyphenate.chat.EMUserInfo;
import com.hyphenate.easecallkit.Sqlite.UserCacheInfo;
import com.hyphenate.easecallkit.Sqlite.UserCacheInfos;
import com.hyphenate.easecallkit.Sqlite.UserCacheManager;
import com.hyphenate.easecallkit.Sqlite.UserCacheManagers;
import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.av.HbActivity;
import com.hyphenate.easeui.av.HbActivitys;
import com.hyphenate.easeui.bean.AsdBean;
import com.hyphenate.easeui.bean.EUidBean;
import com.hyphenate.easeui.conference.LiveDataBus;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;
import com.hyphenate.easeui.model.EaseEvent;
import com.hyphenate.easeui.modules.chat.ChatRoomDetailBean;
import com.hyphenate.easeui.modules.chat.EaseChatFragment;
import com.hyphenate.easeui.modules.chat.EaseChatLayout;
import com.hyphenate.easeui.modules.chat.EaseInputEditText;
import com.hyphenate.easeui.ui.EaseShowVideoActivity;
import com.hyphenate.easeui.ui.EaseShowVideoActivitys;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseCompat;
import com.hyphenate.easeui.utils.EaseFileUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.utils.Util;
import com.hyphenate.easeui.widget.DemoListDialogFragment;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.PathUtil;
import com.hyphenate.util.UriUtils;
import com.lxj.matisse.Matisse;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.vincent.videocompressor.VideoCompress;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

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
import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Besides the activity lifecycle, this class receives results from several singleton presenters,
 * which call back through the implemented viewer interfaces (join, chat room list, detail, sticker
 * list, questionnaire data), and from EventBus subscriptions. Much of its state is filled in
 * asynchronously, so fields such as bean, beanlist, chatLayout and huiyuan can still be null when
 * an early click or callback reads them.
 */
public class PersonalChatRoomActivity extends BaseActivity implements DelRaplancePopup66.OnComfirmListener, IChatRoomListViewer, IPersonalChatRoomViewer, IChatRoomDetailViewer, DialogShare.OnDialogShareListener, IExperViewer, GetDataViewer, IjoinViewer {
    public static final int CODE_PERSON = 5;
    /**
     * Request code shared by startCamera and onActivityResult. The Android 13+ photo path uses it,
     * and its result is read from the static photoURI.
     */
    public static final int REQUEST_CAMERA = 6688;
    protected static final int REQUEST_CODE_CAMERA = 2;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    ImageView tv_right;
    @BindView(R.id.ll_all)
    LinearLayout ll_all;
    @BindView(R.id.tv_lookgg)
    TextView tv_lookgg;
    @BindView(R.id.tv_addressert)
    TextView tv_addressert;
    @BindView(R.id.ivavatar)
    ImageView ivavatar;
    /**
     * Static, so the latest capture file outlives this instance and is shared by every instance.
     * getCameraIntent overwrites it on each camera launch.
     */
    public static File mTmpFile;
    /**
     * FileProvider content URI of the last camera target file. It is written in getCameraIntent
     * before the camera starts and read back when a REQUEST_CAMERA result arrives, which may be
     * after the activity was recreated.
     */
    private static Uri photoURI;

    private EaseChatFragment chatFragment;
    private String conversationId;
    private int chatType;
    /**
     * Stays null until the fragment first fires one of its listener callbacks, which store the
     * layout here. onActivityResult, queryProgressById, the transfer handlers and the emoji-group
     * event all depend on that callback having run first.
     */
    private EaseChatLayout chatLayout;
    private DelRaplancePopup66 mDelRaplancePopup;
    /**
     * Group detail from the last ChatRoomDetailSuccess. It is null until getData returns, so the
     * right-hand menu button does nothing before then, and sendGoodsMsg reads its id, label and
     * announcement.
     */
    private ChatRoomDetailBean.ListBean bean;
    /**
     * Group members from the same detail response. Its size feeds the title count and the menu
     * popup, and its first element supplies the avatar and name for the locked-room QR popup.
     */
    List<ChatRoomDetailBean.UserBean> beanlist;
    private String uid;
    private String msgId;
    private String watermarkImage;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    /**
     * Screen width and height in pixels, read once in initView. createWatermarkImage uses them to
     * choose the watermark scale against the video size.
     */
    private int widthpm;
    private int heightpm;
    @BindView(R.id.ll_watermark_info)
    LinearLayout ll_watermark_info;
    private View overlayView;
    private File photoFile;
    /**
     * Written only on the Matisse capture result path (request code 2). The recorded-video result
     * (request code 1) passes whatever value it currently holds.
     */
    private int localVideoDuration;
    private Uri mCurrentPhotoUri;
    private Uri mImageUri;
    private String thumbPath;
    /**
     * Overwritten in initView by the intent extra, which may be null, and forwarded to the
     * fragment arguments.
     */
    private String xianshi = "";
    /**
     * Target group of the join flow. onOnClick stores the group id and title here before the join
     * request, because onJoinSuccess gets only the server bean and reads the id and title from
     * these fields.
     */
    private String conversationId1;
    private String title1;
    ProgressDialog progressDialog1 = null;
    private File imageFile;
    private String localUri;
    private String titlename;
    /**
     * Snapshot of the sticker-group table taken in initView. The rebuild step re-inserts rows from
     * this in-memory list after deleting them from the database.
     */
    private List<SetUpProcess> listCha;
    public ProgressBar pBar;
    /**
     * Labels for the two-item call dialog. Position 0 and position 1 map to the two cases in
     * showSelectDialog, which pass group_ids 0 and 1 to the invite screen.
     */
    private static final String[] calls = {"语音会话", "视频会话"};

    /**
     * No-op share callback passed to every ShareAction. Results are not acted on, but the builder
     * is given a listener on each share.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    public EaseChatLayout getChatLayout() {
        return chatLayout;
    }

    public void setChatLayout(EaseChatLayout chatLayout) {
        this.chatLayout = chatLayout;
    }

    @Override
    public int getLayoutRes() {
        // Pan mode keeps the input box visible by shifting the window instead of resizing the
        // layout when the keyboard opens. initView sets it again.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_personalchatroom;
    }
    /**
     * Toggle for the announcement popup. Odd clicks on the title or notice button set it true and
     * request the announcement, even clicks hide the popup. onGongGaoSuccess shows the popup only
     * while it is true.
     */
    private boolean aBoolean = false;
    @Override
    public void initView() {
      setStatusBarTransparent(true);
        // Clears the shared multi-select list kept on the EaseIM singleton, so messages picked in
        // an earlier chat are not deleted by the bulk-delete action here.
        EaseIM.getInstance().booleanList.clear();
        // Must be paired with the unregister in onDestroy. Otherwise the bus keeps a reference to
        // this activity and keeps delivering the @Subscribe events to it.
        EventBus.getDefault().register(this);
        CmApplication.getInstance();
        CmApplication.asong = false;
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // getDefaultDisplay().getWidth()/getHeight() give the display size in pixels. Both values
        // stay fixed for the life of the activity.
        widthpm = windowManager.getDefaultDisplay().getWidth();
        heightpm = windowManager.getDefaultDisplay().getHeight();
        // Current user id from shared preferences, defaulting to "". It is compared with the group
        // owner id and sent with the detail and leave requests.
        uid = SpUtils.getString("uid", "");

        titlename = getIntent().getStringExtra("title");
         localUri = getIntent().getStringExtra("localUri");
         thumbPath= getIntent().getStringExtra("thumbPath");
        text = titlename;
        conversationId = getIntent().getStringExtra("conversationId");
        xianshi = getIntent().getStringExtra("xianshi");

        // Starts the asynchronous membership request. Until its response arrives on the UI thread,
        // huiyuan stays null and the voice-call option falls back to the VIP flag check.
        getHuiyuan();
        msgId = getIntent().getStringExtra("history_msg_id");
        chatType = getIntent().getIntExtra("chatType", 0);
        // Registered before the fragment is attached so incoming transfer refreshes are not
        // missed. It is removed in onDestroy.
        EMClient.getInstance().chatManager().addMessageListener(msgListener);

        // The conversationId extra is required here, because equals is called on it directly. For
        // types other than 1 and the special id "189", the title shows a member count, taken from
        // the Usernum extra when present or else from Join1, whose answer arrives in
        // onJoinSuccess1.
        if (chatType != 1 && !conversationId.equals("189")) {
            String Usernum = getIntent().getStringExtra("Usernum");
            if (Usernum!=null){
                tvTitle.setText(titlename+ "(" + Usernum + ")");
            }else {
                JoinPrester.getInstance().Join1(conversationId, PersonalChatRoomActivity.this);
            }

        }
        // The exact complement of the branch above: single chats and the "189" conversation show
        // the plain title and load detail data through QuestPresenter, whose success callbacks are
        // empty in this class.
        if (chatType == 1 || conversationId.equals("189")) {
            QuestPresenter.getInstance().GetDataDetail(conversationId,PersonalChatRoomActivity.this);
            tvTitle.setText(titlename);
        }

        Log.i("Application", "==conversationId=" + conversationId +"==chatType="+ chatType +
                "==titlename=" + titlename);
        pBar = (ProgressBar) findViewById(R.id.pb_bar);

        String scbiaoqing = SpUtils.getString("scbiaoqing","0");

        SetUpProcessDao setUpProcess = CmApplication.getInstance().getDaoSession().getSetUpProcessDao();
         listCha = setUpProcess.queryBuilder().list();

        // Finds stored stickers under parent id "-1", the frequently used group. Only when such
        // stickers exist does the code check that the matching group row exists.
        QueryBuilder<SetExperProcess> builder = CmApplication.getInstance().getDaoSession().getSetExperProcessDao().queryBuilder();
        builder.where(SetExperProcessDao.Properties.Pid.eq("-1"));
        List<SetExperProcess> list = builder.list();
        if (list.size()>0){
            boolean aBoolean = false;
            for (int i = 0; i < listCha.size(); i++) {
                if (listCha.get(i).getIds().equals("-1")){
                    if (i==1){
                        aBoolean = true;
                    }else {
                        aBoolean = true;
                    }
                }
            }
            // When no group row has id "-1", the group table is rebuilt so that the "-1" row is
            // inserted first, followed by the old rows in their previous order. Example: table
            // rows [A, B] with no "-1" become ["-1", A, B]. The re-insert reads the in-memory
            // listCha, which still holds A and B after the deletes.
            if (!aBoolean){
                for (int i = 0; i < listCha.size(); i++) {
                    setUpProcess.delete(listCha.get(i));
                }
                add("-1","常用表情",".jpg","-1");
                for (int i = 0; i < listCha.size(); i++) {
                    add(listCha.get(i).getIds()+"",listCha.get(i).getName(),listCha.get(i).getType(),listCha.get(i).getPath());
                }
            }
        }

        // First-run marker. It is only ever set from "0" to "1" here and is not read again in this
        // class.
        if (scbiaoqing.equals("0")){
            SpUtils.putString("scbiaoqing","1");
        }

        // Group chats (type 2) load the announcement, show the notice and menu buttons, and listen
        // for group changes. Every other type instead loads the word list that onBingyuListSuccess
        // caches.
        if (chatType == 2) {
            ThreePrester.getInstance().GongGao(conversationId, PersonalChatRoomActivity.this);
            tv_lookgg.setVisibility(View.VISIBLE);
            tv_right.setVisibility(View.VISIBLE);
            EMClient.getInstance().groupManager().addGroupChangeListener(mEMGroupChangeListener);
        }else {
            ThreePrester.getInstance().BingyuList(PersonalChatRoomActivity.this);
        }

        chatFragment = new EaseChatFragment();
        //set click listener

        chatFragment.setOnComfirmListener(new EaseChatFragment.OnComfirmListener() {
            @Override
            public void onComfirm(int type,int querycode, String url, String name, EMMessage message, String imgs, EaseChatLayout chatLayout) {
                // Caches the layout on every callback, so later activity results and sticker loads
                // can send messages or change the emoji menu.
                PersonalChatRoomActivity.this.chatLayout = chatLayout;
                if (type == 0) {//id
                    // Android 13 and later use the split media permissions. Older versions use the
                    // permissions2 set from the base class.
                    String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? new String[]{
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_VIDEO,
                            Manifest.permission.CAMERA,
                            Manifest.permission.RECORD_AUDIO,
                    } : permissions2;
                    permissions("多个权限", permissions, new PermissionsResultListener() {
                        @Override
                        public void onPermissionGranted() {
                            // Passing the fragment makes the picker's result go to the fragment,
                            // not this activity. At most 9 items can be selected.
                            openAlbum(chatFragment, querycode, 9);
                        }

                        @Override
                        public void onPermissionDenied(List<String> permissionNames) {
                            // Only the first denied permission is checked. The toast appears when
                            // the system will no longer show a rationale for it, which happens
                            // when the user chose not to be asked again.
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(PersonalChatRoomActivity.this, permissionNames.get(0))) {
                                ToastUtil.showCustomToast("没有权限");
                            }
                        }
                    });
                } else if (type == 1551) {

                } else if (type == 1) {//circle
                    JSONObject jsonObject;
                    try {
                        // Circle-share messages carry a "circle" JSON attribute. Only circleId is
                        // used to open the detail screen. Missing keys throw JSONException, which
                        // is caught and logged.
                        jsonObject = message.getJSONObjectAttribute("circle");
                        Log.i("Application", "==onComfirm: =circle=" + jsonObject);
                        if (jsonObject != null) {
                            String des = jsonObject.getString("des");
                            String circleId = jsonObject.getString("circleId");
                            String avatar = jsonObject.getString("avatar");
                            String title = jsonObject.getString("title");
                            startActivity(new Intent(PersonalChatRoomActivity.this, CircleFriendsDetailsActivitys.class).putExtra("id", circleId).putExtra("type", "1").putExtra("jwd",""));

                        }
                    } catch (HyphenateException | JSONException e) {
                        e.printStackTrace();
                    }

                } else if (type == 2) {//group
                    JSONObject jsonObject;

                    try {
                        // Group-card messages start the join flow through onOnClick with the
                        // card's groupId and title. The other fields are read but not used.
                        jsonObject = message.getJSONObjectAttribute("group");
                        Log.i("Application", "==onComfirm: =group=" + jsonObject);
                        if (jsonObject != null) {
                            String groupId = jsonObject.getString("groupId");
                            String avatar = jsonObject.getString("avatar");
                            String label = jsonObject.getString("label");
                            String title = jsonObject.getString("title");
                            String gonggao = jsonObject.getString("gonggao");
                            String des = jsonObject.getString("des");
                            onOnClick(groupId, title);

                        }
                    } catch (HyphenateException | JSONException e) {
                        e.printStackTrace();
                    }
                } else if (type == 3) {//activity

                    JSONObject jsonObject;
                    try {
                        // Activity-card messages open the event detail screen by activityId.
                        jsonObject = message.getJSONObjectAttribute("activity");
                        Log.i("Application", "==onComfirm: =activity=" + jsonObject);
                        if (jsonObject != null) {
                            String des = jsonObject.getString("des");
                            String activityId = jsonObject.getString("activityId");
                            String cover = jsonObject.getString("cover");
                            String userAvatar = jsonObject.getString("userAvatar");
                            String title = jsonObject.getString("title");
                            String user_id = jsonObject.getString("user_id");
                            String userName = jsonObject.getString("userName");
                            Intent intent = new Intent(PersonalChatRoomActivity.this, EventDetailsActivity.class);
                            intent.putExtra("Activitype_id", activityId);
                            startActivity(intent);

                        }
                    } catch (HyphenateException | JSONException e) {
                        e.printStackTrace();
                    }
                } else if (type == 4) {//直接拨打语音视频
                    // Call button: imgs carries the id passed as group_id to the call invite
                    // screen.
                    showSelectDialog(imgs);
                } else if (type == 10) {//充值
                    startActivity(new Intent(PersonalChatRoomActivity.this, RechargeActivity.class));
                }else if (type==412){//表情
                        // Opens the sticker list with enough extras to reopen this chat, then
                        // finishes this screen.
                        Intent intent = new Intent(PersonalChatRoomActivity.this, ExpressionListActivity.class);
                        intent.putExtra("chatType",chatType);
                        intent.putExtra("conversationId",conversationId);
                        intent.putExtra("title",titlename);
                        startActivity(intent);
                finish();
                }else if (type==412118){
                    // Starts the transfer form. Its result (result code 118) becomes a transfer
                    // message in onActivityResult.
                    Intent intent = new Intent(PersonalChatRoomActivity.this, TransferActivity.class);
                    intent.putExtra("conversationId",conversationId);
                    intent.putExtra("title",titlename);
                    startActivityForResult(intent,118);
                } else if (type==3118){
                    try {
                        // Transfer bubbles carry the order id in the "transfer" attribute. The
                        // detail screen is told whether this user sent it, and result code 119
                        // makes onActivityResult send a refresh message.
                        JSONObject transfer = message.getJSONObjectAttribute("transfer");
                        String order = transfer.getString("order");
                        boolean isSender= message.direct()== EMMessage.Direct.SEND;

                        Intent intent = new Intent(PersonalChatRoomActivity.this, TransferDetailActivity.class);
                        intent.putExtra("order",order);
                        intent.putExtra("isSender",isSender);
                        startActivityForResult(intent, 119);
                    } catch (HyphenateException | JSONException e) {
                        e.printStackTrace();
                    }

                }else if (type==1123){
                    // Loads every stored sticker group into the emoji panel, frequently used
                    // first.
                    aVoidAll();
                }else if (type==15){
                    // The "biaoqing" flag is written before the request is sent, so the server
                    // sticker list is fetched at most once while the flag stays "1"; its answer
                    // arrives in Success.
                    String scbiaoqing2 = SpUtils.getString("biaoqing","0");
                    if (scbiaoqing2.equals("0")){
                        SpUtils.putString("biaoqing","1");
                        ExperPrester.getInstance().ExperList(PersonalChatRoomActivity.this);
                    }
                }else if (type == 40) {
                    ConfirmPopup confirmPopupTc = new ConfirmPopup(PersonalChatRoomActivity.this, 16, "");
                    confirmPopupTc.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                        @Override
                        public void onConfirm() {
                            startActivity(new Intent(PersonalChatRoomActivity.this, RechargeActivity.class));
                        }
                    });
                    confirmPopupTc.show(ll_all);
                }else if (type==488){
                    // Adds a sticker to the frequently used group. A row with the same path is
                    // deleted first so the sticker moves to the newest position, a new row is
                    // inserted, and the group is trimmed to 16 by deleting its first row.
                    SetExperProcessDao setExperProcess = CmApplication.getInstance().getDaoSession().getSetExperProcessDao();
                    QueryBuilder<SetExperProcess> builder = setExperProcess.queryBuilder();
                    builder.where(SetExperProcessDao.Properties.Pid.eq("-1"));
                    List<SetExperProcess> und = builder.list();

                   for (int i = 0; i < und.size(); i++) {
                       if (und.get(i).getPath().equals(url)){
                            setExperProcess.delete(und.get(i));
                       }
                   }
                        // The id is the pre-delete row count plus one. Example: 5 rows of which
                        // one matches → the old row is deleted and the new row gets id "6". With
                        // 16 rows and no match, 17 exist after the insert, so the first row is
                        // deleted.
                        ExperBean.DetailBean bean = new ExperBean.DetailBean();
                        bean.setId(und.size()+1+"");
                        bean.setName(name);
                        bean.setImage(url);
                        addcys("-1",bean);
                        builder = setExperProcess.queryBuilder();
                        builder.where(SetExperProcessDao.Properties.Pid.eq("-1"));
                        und = builder.list();
                        if (und.size() > 16) {
                            setExperProcess.delete(und.get(0));
                        }
                }else if (type==13256){
                     // Video save with watermark. url must contain "http" or nothing happens. imgs
                     // is the user-cache key whose card text and avatar are written into the
                     // watermark layout before the download starts, so the later snapshot captures
                     // them.
                     String isvideo = url;
                        if (isvideo!=null && !TextUtils.isEmpty(isvideo) &&isvideo.contains("http")){
                            UserCacheManager cacheManager = new UserCacheManager(PersonalChatRoomActivity.this);
                            UserCacheInfo c = cacheManager.get(imgs);
                            tv_addressert.setText(""+c.getCard());
                            GlideUtils.setImageCircle(c.getAvatarUrl(),ivavatar);
                            // A millisecond timestamp keeps each download name unique within the
                            // camera folder.
                            String finalFileExtensionFromUrls = "video_"+System.currentTimeMillis()+".mp4";
                            showLoading1();
                            DownloadUtil.get().download(isvideo, Environment.getExternalStorageDirectory().getAbsolutePath() +"/DCIM/Camera/", finalFileExtensionFromUrls, new DownloadUtil.OnDownloadListener() {
                                @Override
                                public void onDownloadSuccess(File file) {
                                    String videoPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera";
                                    File file1 = new File(videoPath, finalFileExtensionFromUrls);

                                    MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                                    // Width and height come back as metadata strings and are
                                    // parsed in createWatermarkImage. The retriever is released
                                    // before FFmpeg starts.
                                    mediaMetadataRetriever.setDataSource(file1.getPath());

                                    String width = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                                    String height = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                                    try {
                                        mediaMetadataRetriever.release();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    watermarkImage = createWatermarkImage(width,height);
                                    // Folder name is "h" plus whole days since the epoch. Example:
                                    // 1,700,000,000,000 ms /1000/60/60/24 → 19675, so the folder
                                    // is h19675. saveImageToGallerys builds the same folder, which
                                    // puts the watermark and the output video in the same folder
                                    // on the same day.
                                    String outputPath2 = Environment.getExternalStorageDirectory().getAbsolutePath() +"/DCIM/h"+ System.currentTimeMillis()/1000/60/60/24 + "/videos_" + System.currentTimeMillis() + ".mp4";

                                    // -y overwrites an existing output. The filter graph overlays
                                    // the second input, the watermark PNG, onto the first, the
                                    // video, at 10 px from the left and top. The superfast preset
                                    // trades file size for encoding speed.
                                    String[] commands = new String[]{"ffmpeg","-y", "-i", file1.getAbsolutePath(), "-i", watermarkImage, "-filter_complex", "[0:v]scale=iw:ih[outv0];[1:0]scale=" + 0.0 + ":" + 0.0 + "[outv1];[outv0][outv1]overlay=10:10", "-preset", "superfast", outputPath2};
                                    RxFFmpegInvoke.getInstance().runCommandRxJava(commands).subscribe(new RxFFmpegSubscriber() {
                                        @Override
                                        public void onFinish() {
                                            File fileq = new File(outputPath2);
                                            // The media scan broadcast makes the new file appear
                                            // in the gallery. The loading dialog is hidden only on
                                            // finish or error.
                                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                            intent.setData(Uri.fromFile(fileq));
                                            sendBroadcast(intent);
                                            ToastUtil.showCustomToast("视频已保存");
                                            hideLoading1();
                                        }

                                        @Override
                                        public void onProgress(int progress, long progressTime) {
                                            System.out.println("qqqqqqqqqqqq"+progress);
                                        }

                                        @Override
                                        public void onError(String message) {
                                            hideLoading1();
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });

                                }

                                @Override
                                public void onDownloading(int progress) {

                                }

                                @Override
                                public void onDownloadFailed() {
                                    hideLoading1();
                                }
                            });
                        }else {
                            return;
                        }
                }else if (type==10999){
                    Intent intent = new Intent(PersonalChatRoomActivity.this, UserInformationActivity.class);
                    intent.putExtra("Id", "" + name);
                    startActivity(intent);
                }else if (type == 3698) {//小视频
                    Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                    if (takeVideoIntent.resolveActivity(getPackageManager()) != null) {
                        imageFile = createImageFiles();
                        if (imageFile != null) {
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                                mImageUri = EaseCompat.getUriForFile(PersonalChatRoomActivity.this,
                                        imageFile);
                            } else {
                                mImageUri = Uri.fromFile(imageFile);
                            }
                            takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
                            takeVideoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                            takeVideoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15);
                            startActivityForResult(takeVideoIntent, 1);
                        }
                    }

                }else if (type==999999){
                    // Bulk delete of the messages selected in EaseIM.booleanList after
                    // confirmation. The loop runs from the end so that removing an index does not
                    // shift entries not yet visited, and the fragment reloads its data afterwards.
                    ConfirmPopup confirmPopup = new ConfirmPopup(PersonalChatRoomActivity.this,19, "");
                    confirmPopup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                        @Override
                        public void onConfirm() {
                            EaseIM.getInstance();
                            EaseIM.aBooleanGd=false;
                            for (int i = EaseIM.getInstance().booleanList.size()-1; i >=0; i--) {
                                chatLayout.deleteMessage(EaseIM.getInstance().booleanList.get(i).message);
                                EaseIM.getInstance().booleanList.remove(i);
                            }
                            chatFragment.initDatas();
                        }
                    });
                    confirmPopup.show(ll_all);
                } else if (type==312){
                    ConfirmPopup confirmPopup = new ConfirmPopup(PersonalChatRoomActivity.this, 21, "");
                    confirmPopup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                        @Override
                        public void onConfirm() {
                            Intent intent = new Intent(PersonalChatRoomActivity.this, MyVIPActivity.class);
                            intent.putExtra("type","0");
                            startActivity(intent);
                        }
                    });
                    confirmPopup.show(ll_all);
                }else if (type==3129898){
                    // Shown when a call is tried with someone who is not a friend. url carries
                    // that user's id, and the positive button opens their profile.
                    DialogHint.Builder builder = new DialogHint.Builder(PersonalChatRoomActivity.this);
                    builder.setTitle("语音视频通话");
                    builder.setMessage("你和对方不是好友关系,不能使用语音视频功能");
                    builder.setMessageSize(12);
                    builder.setNegativeButton("我再想想", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    });
                    builder.setPositiveButton("成为好友", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent intent = new Intent(PersonalChatRoomActivity.this, UserInformationActivity.class);
                            intent.putExtra("Id", "" + url);
                            startActivity(intent);
                        }
                    });
                    builder.create().show();

                } else if (type == 300003) {//拍照 and 小视频
                    // Camera action after permissions. querycode 2 means photo: on Android 13+ the
                    // system camera is used (result REQUEST_CAMERA), below that the in-app camera
                    // (result 456). Any other querycode opens the in-app video recorder (result
                    // 4567).
                    String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? new String[]{
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_VIDEO,
                            Manifest.permission.CAMERA,
                            Manifest.permission.RECORD_AUDIO,
                    } : permissions2;
                    permissions("多个权限", permissions, new PermissionsResultListener() {
                        @Override
                        public void onPermissionGranted() {
                            if (querycode==2){
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                                    startCamera(PersonalChatRoomActivity.this, 1);
                                }else {
                                    Intent intent = new Intent(PersonalChatRoomActivity.this, TakePictureActivitys.class);
                                    startActivityForResult(intent, 456);
                                }
                            }else {
                                Intent intent = new Intent(PersonalChatRoomActivity.this, TakePictureActivitysd.class);
                                startActivityForResult(intent, 4567);
                            }

                        }

                        @Override
                        public void onPermissionDenied(List<String> permissionNames) {
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(PersonalChatRoomActivity.this, permissionNames.get(0))) {
                                ToastUtil.showCustomToast("没有权限");
                            }
                        }
                    });
                }else if (type == 99999900) {
                    // Multi-forward passes the msgId field, which holds the history_msg_id extra.
                    // The screen finishes before the forward screen starts.
                    finish();
                    Intent intent = new Intent(PersonalChatRoomActivity.this, ZhuanFaActivitydx.class);
                    intent.putExtra("msgid", msgId);
                    startActivity(intent);
                }else if (type == 999999001) {//单个转发
                    finish();
                    // Single forward uses the tapped message's own id. This local variable hides
                    // the field of the same name.
                    String msgId = message.getMsgId();
                    Intent intent = new Intent(PersonalChatRoomActivity.this, ZhuanFaActivity.class);
                    intent.putExtra("msgid", msgId);
                    startActivity(intent);
                }else if (type == 97352) {//引用
                        // The digest is converted through the smiley parser and then reduced to
                        // plain text with toString, so emoji spans are not kept in the quote.
                        String text = EaseSmileUtils.getSmiledText(PersonalChatRoomActivity.this, EaseCommonUtils.getMessageDigest(message, PersonalChatRoomActivity.this)).toString();
                        startActivity(new Intent(PersonalChatRoomActivity.this, YinyongActivity.class).putExtra("title", text));

                }else if (type == 97353) {//url
                        try {
                            JSONObject jsonObject;
                            // Link messages keep their title and URL in the "fxurl" attribute.
                            jsonObject = message.getJSONObjectAttribute("fxurl");
                            String title = jsonObject.getString("title");
                            String titleURl = jsonObject.getString("titleURl");
                            startActivity(new Intent(PersonalChatRoomActivity.this, YinyongActivity.class).putExtra("title",title).putExtra("titleURl",titleURl));
                        } catch (HyphenateException | JSONException e) {
                            e.printStackTrace();
                        }
                }else if (type == 3639) {//url
                    try {
                        JSONObject jsonObject;
                        jsonObject = message.getJSONObjectAttribute("fxurl");
                        String titleURl = jsonObject.getString("titleURl");
                        // Only http and https links are opened, in a browsable activity. Any other
                        // scheme returns silently, and resolveActivity keeps startActivity from
                        // throwing when no browser can handle the link.
                        Uri uri = Uri.parse(titleURl);
                        String scheme = uri.getScheme();
                        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
                            return;
                        }
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        if (intent.resolveActivity(getPackageManager()) != null) {
                            startActivity(intent);
                        }

                    } catch (HyphenateException | JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onComfirm1(int i, EaseInputEditText et_sendmessage,EaseChatLayout chatLayout1) {
                // Mention picker. The conversation id is passed as the group whose members are
                // listed. Picking one member inserts that mention; picking all inserts the "-100"
                // all-members marker with the full list. Each is followed by a space at the cursor
                // so typing continues after the mention.
                String uid = conversationId;
                DialogFriendsShareed1.OnDialogFriendsListener onDialogFriendsListener = new DialogFriendsShareed1.OnDialogFriendsListener() {
                    @Override
                    public void onItem(ChatRoomDetailBean.UserBean item) {
                        et_sendmessage.handleResult1(item.getAccount_id() ,  item.getName());
                        chatFragment.setasd();
                        et_sendmessage.getText().insert(et_sendmessage.getSelectionStart(), " ");
                    }

                    @Override
                    public void onItemAll(List<ChatRoomDetailBean.UserBean> beanList) {
                        et_sendmessage.handleResult1All("-100", "所有人",beanList);
                        chatFragment.setasd();
                        et_sendmessage.getText().insert(et_sendmessage.getSelectionStart(), " ");
                    }

                };
                new DialogFriendsShareed1(PersonalChatRoomActivity.this, uid, PersonalChatRoomActivity.this, onDialogFriendsListener).show();
            }
        });

        Bundle args = new Bundle();
        args.putString("history_msg_id", msgId);
        args.putString("xianshi",xianshi);
        args.putString("localUri",localUri);
        args.putString("thumbPath",thumbPath);
        chatFragment.setArguments(args);
        chatFragment.setArguments(getIntent().getExtras());
        // The fragment is added only after its listener and arguments are set, so its first
        // callbacks already reach this activity.
        getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commit();

        ll_all.setBackgroundColor(getResources().getColor(R.color.color_E6F6F6F8));
        // Posting to a view runs the check after layout, when the anchor view can host a popup.
        // Any stored value other than "0" shows a blocking popup whose confirm button closes this
        // chat.
        tvLeft.post(new Runnable() {
            @Override
            public void run() {
                if (!SpUtils.getString("qingshaonianmima","0").equals("0")) {
                    ConfirmPopupTc confirmPopupTc = new ConfirmPopupTc(PersonalChatRoomActivity.this, 41, "");
                    confirmPopupTc.setOnComfirmListener(new ConfirmPopupTc.OnPopupListener() {
                        @Override
                        public void onConfirm() {
                            finish();
                        }
                    });
                    confirmPopupTc.show(tvLeft);
                }
            }
        });
    }

    /**
     * Null input is ignored. The EaseIM flag is set before focus is requested, and SHOW_IMPLICIT
     * asks for the keyboard without forcing it.
     */
    private void showSoftKeyboards(EditText et) {
        if (et == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        EaseIM.getInstance();
        EaseIM.leixcngshi = "2";
        et.requestFocus();
        imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Re-sends a received image to a friend or group. The status callback is attached before
     * downloadAttachment starts so completion is not missed. SDK callbacks arrive off the UI
     * thread and are posted back, and the send is skipped if the activity is finishing or
     * destroyed.
     */
    private void downloadImage(String messageId, MyGoodFriendListBean.FriendsBean item) {
        showLoading();
        EMMessage msg = EMClient.getInstance().chatManager().getMessage(messageId);
        msg.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing() && !isDestroyed()) {
                            hideLoading();
                            // The new message reuses the downloaded local file. The chat type
                            // follows the recipient's isGroup flag.
                            EMMessage message = EMMessage.createImageSendMessage(((EMImageMessageBody) msg.getBody()).getLocalUri(), true, item.getId());
                            if (item.isGroup()) {
                                message.setChatType(EMMessage.ChatType.GroupChat);
                            } else {
                                message.setChatType(EMMessage.ChatType.Chat);
                            }
                            EMClient.getInstance().chatManager().sendMessage(message);
                            chatFragment.initDatas();
                        }
                    }
                });
            }

            @Override
            public void onError(int error, String errorMsg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        // Error code 400 is reported as an expired image. Other errors only hide
                        // the loading indicator.
                        if (error == 400) {
                            Toast.makeText(getApplicationContext(), R.string.Image_expired, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {
                String str = getResources().getString(R.string.Download_the_pictures_new);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }
        });
        EMClient.getInstance().chatManager().downloadAttachment(msg);
    }

    /**
     * Call-type chooser. Voice (position 0) is allowed when the fetched membership status is "1"
     * or the user_vip preference is not "0". Video (position 1) checks only the VIP flag.
     * Otherwise a VIP upsell popup is shown. NEW_TASK is added to each invite intent.
     */
    private void showSelectDialog(String groupid) {
        new DemoListDialogFragment.Builder(PersonalChatRoomActivity.this)
                .setData(calls)
                .setCancelColorRes(R.color.black)
                .setWindowAnimations(R.style.animate_dialog)
                .setOnItemClickListener(new DemoListDialogFragment.OnDialogItemClickListener() {
                    @Override
                    public void OnItemClick(View view, int position) {
                        switch (position) {
                            case 0:
                                if (huiyuan != null && huiyuan.getContent() != null && "1".equals(huiyuan.getContent().getStatus())){
                                    Intent intent = new Intent(PersonalChatRoomActivity.this,ConferenceInviteActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.putExtra("group_id",groupid);
                                    intent.putExtra("group_ids",0);
                                    startActivity(intent);
                                }else {
                                    if (SpUtils.getString("user_vip","0").equals("0")) {
                                        ConfirmPopup confirmPopup = new ConfirmPopup(PersonalChatRoomActivity.this, 21, "");
                                        confirmPopup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                                            @Override
                                            public void onConfirm() {
                                                Intent intent = new Intent(PersonalChatRoomActivity.this, MyVIPActivity.class);
                                                intent.putExtra("type", "0");
                                                startActivity(intent);
                                            }
                                        });
                                        confirmPopup.show(ll_all);
                                    } else {
                                        Intent intent = new Intent(PersonalChatRoomActivity.this,ConferenceInviteActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.putExtra("group_id",groupid);
                                        intent.putExtra("group_ids",0);
                                        startActivity(intent);
                                    }
                                }
                                break;
                            case 1:
                                if(SpUtils.getString("user_vip","0").equals("0")) {
                                    ConfirmPopup confirmPopup = new ConfirmPopup(PersonalChatRoomActivity.this, 21, "");
                                    confirmPopup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                                        @Override
                                        public void onConfirm() {
                                            Intent intent = new Intent(PersonalChatRoomActivity.this, MyVIPActivity.class);
                                            intent.putExtra("type", "0");
                                            startActivity(intent);
                                        }
                                    });
                                    confirmPopup.show(ll_all);
                                }else {
                                    Intent intent = new Intent(PersonalChatRoomActivity.this,ConferenceInviteActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.putExtra("group_id",groupid);
                                    intent.putExtra("group_ids",1);
                                    startActivity(intent);
                                }
                                break;
                        }
                    }
                })
                .show();
    }

    /**
     * Share description. It starts as "33+", initView sets it to the title extra, and
     * ChatRoomDetailSuccess replaces it with the room contents. title is not reassigned in this
     * class and is sent with the leave and dissolve requests.
     */
    private String text = "33+";
    private String title = "33+";

    /**
     * Stores the target group before the asynchronous join check, because onJoinSuccess reads
     * these fields rather than its arguments.
     */
    public void onOnClick(String conversationId, String title) {
        conversationId1 = conversationId;
        title1 = title;
        JoinPrester.getInstance().Join(conversationId, PersonalChatRoomActivity.this);

    }

    /**
     * Returns silently when the source is missing, is not a regular file or cannot be read.
     * Missing parent directories of the target are created, and an existing target is deleted
     * first when rewrite is true.
     */
    public static void copyfile(File srcFile, File destFile, Boolean rewrite) {
        if (!srcFile.exists()) { // 源文件不存在
            return;
        }

        if (!srcFile.isFile()) { // 不是文件
            return;
        }
        if (!srcFile.canRead()) { // 不能读取
            return;
        }

        if (!destFile.getParentFile().exists()) { // 目标文件所在的目录不存在
            destFile.getParentFile().mkdirs(); // 创建目标文件所在的目录
        }
        if (destFile.exists() && rewrite) { // 目标文件已经存在
            destFile.delete(); // 删除已经存在的目标文件
        }


        // 准备复制文件
        int readByte = 0;
        FileInputStream ins=null;
        FileOutputStream outs = null;
        try {
            // 打开源文件
            ins = new FileInputStream(srcFile);
            // 打开目标文件的输出流
            outs = new FileOutputStream(destFile);
            byte[] buf = new byte[1024];
            // read returns -1 at end of stream. Only the bytes read in each pass are written, so
            // the last partial buffer is copied exactly.
            while ((readByte = ins.read(buf)) > 0) {
                outs.write(buf, 0, readByte);
            }
            ins.close();//源文件关闭
            outs.close();//要复制文件关闭
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Sticker events from the list screen. An empty typeid means a group was added, so it is
     * loaded by id. Otherwise typeid is parsed as the index of the emoji group to remove and must
     * be numeric.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPicEvent(ExperListAdapter.ResouresInfoEvent event) {
        if (TextUtils.isEmpty(event.typeid)){
            aname(event.id);
        }else {
            chatLayout.getChatInputMenu().getEmojiconMenu().removeEmojiconGroup(Integer.parseInt(event.typeid));
        }
    }

    /**
     * Card taps from this event type: "1" opens a circle post, "2" an event, "3" starts the group
     * join flow. Other types are ignored. The next handler does the same for a second event class.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPicEvent(HbActivitys.ResouresInfoEvented event) {
        if (event.type.equals("1")) {
            startActivity(new Intent(PersonalChatRoomActivity.this, CircleFriendsDetailsActivitys.class).putExtra("id", event.id).putExtra("type", "1").putExtra("jwd",""));
        } else if (event.type.equals("2")) {
            Intent intent = new Intent(PersonalChatRoomActivity.this, EventDetailsActivity.class);
            intent.putExtra("Activitype_id", event.id);
            startActivity(intent);
        } else if (event.type.equals("3")) {
            onOnClick(event.id,event.titles);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPicEvent(HbActivity.ResouresInfoEvented event) {
        if (event.type.equals("1")) {
            startActivity(new Intent(PersonalChatRoomActivity.this, CircleFriendsDetailsActivitys.class).putExtra("id", event.id).putExtra("type", "1").putExtra("jwd",""));
        } else if (event.type.equals("2")) {
            Intent intent = new Intent(PersonalChatRoomActivity.this, EventDetailsActivity.class);
            intent.putExtra("Activitype_id", event.id);
            startActivity(intent);
        } else if (event.type.equals("3")) {
            onOnClick(event.id,event.titles);
        }
    }

    /**
     * Builds one emoji group from the sticker rows whose parent id equals id and adds it to the
     * input menu. It returns those rows, or null if anything throws, for example while chatLayout
     * is still null, in which case no group is added.
     */
    public List<SetExperProcess> queryProgressById(String id, String zu,String title) {
        try {
            QueryBuilder<SetExperProcess> builder = CmApplication.getInstance().getDaoSession().getSetExperProcessDao().queryBuilder();
            builder.where(SetExperProcessDao.Properties.Pid.eq(id));
            List<SetExperProcess> list = builder.list();
            EaseEmojiconGroupEntity easeEmojiconGroupEntity = new EaseEmojiconGroupEntity();
            EaseEmojicon[] easemojicons = new EaseEmojicon[list.size()];
            // The frequently used group fills the array from the end, gives identity codes
            // "emhh"+(1000-i), then reverses the list so the newest row shows first. Example: 3
            // rows → codes emhh1000, emhh999, emhh998, displayed as row 2, row 1, row 0.
            if (id.equals("-1")){
                for (int i = list.size()-1; i >=0; i--) {
                    // Each image path must contain a '.'. Otherwise indexOf returns -1, substring
                    // throws, and the catch below drops the whole group.
                    String format = list.get(i).getImage().substring(list.get(i).getImage().indexOf("."));//后缀名
                    easemojicons[i] = new EaseEmojicon(list.get(i).getImage(), null, EaseEmojicon.Type.BIG_EXPRESSION);
                    easemojicons[i].setBigIconPath(list.get(i).getImage());
                    if (TextUtils.isEmpty(list.get(i).getName())){
                        // Rows without a name get their 1-based position as the label.
                        easemojicons[i].setName(""+(i+1));
                    }else {
                        easemojicons[i].setName(list.get(i).getName());
                    }
                    easemojicons[i].setIdentityCode("emhh" + (1000-i));
                }
                List<EaseEmojicon> asList = Arrays.asList(easemojicons);
                Collections.reverse(asList);
                easeEmojiconGroupEntity.setEmojiconList(asList);

            }else {
                for (int i = 0; i < list.size(); i++) {
                    String format = list.get(i).getImage().substring(list.get(i).getImage().indexOf("."));//后缀名
                    easemojicons[i] = new EaseEmojicon(list.get(i).getImage(), null, EaseEmojicon.Type.BIG_EXPRESSION);
                    easemojicons[i].setBigIconPath(list.get(i).getImage());
                    if (TextUtils.isEmpty(list.get(i).getName())){
                        easemojicons[i].setName(""+(i+1));
                    }else {
                        easemojicons[i].setName(list.get(i).getName());
                    }
                    // Other groups get codes from emhh1001 upward in table order. Example: i = 0 →
                    // emhh1001, i = 2 → emhh1003.
                    easemojicons[i].setIdentityCode("emhh" + (i+1000+1));
                }
                easeEmojiconGroupEntity.setEmojiconList(Arrays.asList(easemojicons));
            }
            // "-1" as the icon path selects the built-in frequently-used drawable. Any other value
            // is treated as an icon path.
            if (zu.equals("-1")){
                easeEmojiconGroupEntity.setIcon(R.drawable.huanxin_cy);
            }else {
                easeEmojiconGroupEntity.setIconPath(zu);
            }
            easeEmojiconGroupEntity.setName(title);
            easeEmojiconGroupEntity.setType(EaseEmojicon.Type.BIG_EXPRESSION);
            chatLayout.getChatInputMenu().getEmojiconMenu().addEmojiconGroup(easeEmojiconGroupEntity);

            return list;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * The frequently used group is added first, then every other group from the last table row to
     * the first, which sets the tab order in the emoji panel. An empty table returns at once.
     */
    private void aVoidAll() {
            SetUpProcessDao setUpProcess = CmApplication.getInstance().getDaoSession().getSetUpProcessDao();
            List<SetUpProcess> listCha = setUpProcess.queryBuilder().list();
            if (!(listCha != null && !listCha.isEmpty())) {
                return;
            }
            for (int i = 0; i < listCha.size(); i++) {
                if (listCha.get(i).getIds().equals("-1")){
                    SetUpProcess bean = listCha.get(i);
                    queryProgressById(bean.getIds(), bean.getPath(),bean.getName());
                }
            }
            for (int i = listCha.size()-1; i >=0; i--) {
                if (!listCha.get(i).getIds().equals("-1")){
                    SetUpProcess bean = listCha.get(i);
                    queryProgressById(bean.getIds(), bean.getPath(),bean.getName());
                }
            }

    }
    private void anames(String id) {
    }

    /**
     * Loads into the menu every group row whose ids equals id, so a duplicated group row adds the
     * group twice.
     */
    private void aname(String id) {
                List<SetUpProcess> listCha = CmApplication.getInstance().getDaoSession().getSetUpProcessDao().queryBuilder().list();
                if (!(listCha != null && !listCha.isEmpty())) {
                    return;
                }
                for (int i = 0; i < listCha.size(); i++) {
                    SetUpProcess bean = listCha.get(i);
                        if (id.equals(bean.getIds())) {
                            queryProgressById(id, bean.getPath(),bean.getName());

                        }
                }
    }

    @Override
    public void onJoinSuccess1(JoinBean qun_id) {
        // Answer to Join1 from initView, used only to show the member count in the title.
        tvTitle.setText(titlename+ "(" + qun_id.getUser_num() + ")");
    }

    @Override
    public void onJoinSuccess(final JoinBean qun_id) {
            // Users blocked in this room ("1") get a toast and do not join. Otherwise the SDK join
            // runs, and on success the server is told through ChatRoomAdd type 1, which
            // onChatRoomAddSuccess does not act on.
            if (qun_id.getIs_black().equals("1")){
                ToastUtil.showCustomToast("您已被群主拉黑，无法进入此聊天室");
            }else {
                EMClient.getInstance().groupManager().asyncJoinGroup(conversationId1, new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        FivePrester.getInstance().ChatRoomAdd(uid, conversationId1, title1, 1, PersonalChatRoomActivity.this);
                    }

                    @Override
                    public void onProgress(int progress, String status) {

                    }

                    @Override
                    public void onError(int error, String msg) {
                        Log.i("Application", "asyncJoinGroup===onError: " + error + msg);
                        // SDK error 601 means the user is already a member, so the group screen
                        // opens directly with the server's member count.
                        if (error == 601) {//已在群组中
                            Intent intent = new Intent(PersonalChatRoomActivity.this, PersonalChatRoomActivityed.class);
                            intent.putExtra("chatType", 2);
                            intent.putExtra("conversationId", conversationId1);
                            intent.putExtra("title", title1);
                            intent.putExtra("Usernum", qun_id.getUser_num());
                            startActivity(intent);
                        }
                    }

                });
            }

    }

    @Override
    protected void onResume() {
        super.onResume();
        getWindow().setNavigationBarColor(0xe6f6f6f8);
        // Group chats reload their detail on every resume, so member count, owner flag and the
        // cached member names stay current after returning from member or settings screens.
        if (chatType == 2) {
            getData();
        }
    }

    /**
     * Creates a uniquely named temp .mp4 in the app-specific Pictures folder, which needs no
     * storage permission. Returns null if creation fails, and the caller then does not launch the
     * camera.
     */
    private File createImageFiles() {
        @SuppressLint("SimpleDateFormat") String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "VIDEO_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = null;
        try {
            image = File.createTempFile(imageFileName, ".mp4", storageDir);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }

    /**
     * Despite its name, returns the file name of the URL's last path segment after removing the
     * fragment and then the query. Example: "x/y/clip(1).mp4?a=1#t" → "clip(1).mp4". A name with
     * characters outside letters, digits, '_', '.', '-', '(', ')', '%' gives "".
     */
    public static String getFileExtensionFromUrls(String url) {
        if (!TextUtils.isEmpty(url)) {
            int fragment = url.lastIndexOf('#');
            // Only a marker after position 0 is cut, so a string starting with '#' or '?' keeps
            // that character.
            if (fragment > 0) {
                url = url.substring(0, fragment);
            }
            int query = url.lastIndexOf('?');
            if (query > 0) {
                url = url.substring(0, query);
            }
            int filenamePos = url.lastIndexOf('/');
            if (filenamePos >= 0) {
                filenamePos++;
                url = url.substring(filenamePos);
            }
            if (!url.isEmpty() && Pattern.matches("[a-zA-Z_0-9\\.\\-\\(\\)\\%]+", url)) {
                return url;
            }
        }
        return "";
    }

    /**
     * Set from the detail response. It decides whether the leave action dissolves the group or
     * only leaves it.
     */
    boolean isOwner = false;

    @OnClick({R.id.tv_title,R.id.tv_left, R.id.tv_lookgg, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_title:
            case R.id.tv_lookgg:
                // The title and the notice button share one toggle. Showing the popup goes through
                // a fresh GongGao request, whose callback opens the popup only while the toggle is
                // true.
                aBoolean = !aBoolean;
                if (aBoolean){
                    showLoading();
                    ThreePrester.getInstance().GongGao(conversationId, PersonalChatRoomActivity.this);

                }else {
                  if (mDelRaplancePopup!=null){
                      mDelRaplancePopup.hidePopup();
                  }
                }
                break;
            case R.id.tv_right:
                if (bean != null) {
                    // The menu needs group detail, so the click is ignored until getData has
                    // filled bean. The popup receives the lock flag, owner id and member count.
                    DelRaplancePopup66 delRaplancePopup2 = new DelRaplancePopup66(this, 3, bean.getIs_lock(), bean.getAccount_id(), "",beanlist.size(),0);
                    delRaplancePopup2.setOnComfirmListener(this);
                    // 创建覆盖层
                    overlayView = new View(this);
                    // A full-screen dim layer (alpha 80 of 255 black) is added to the content
                    // root. Tapping it closes the popup and removes the layer. onComfirm removes
                    // it too, so it does not stay over the screen after a menu choice.
                    overlayView.setBackgroundColor(Color.argb(80, 0, 0, 0));
                    overlayView.setLayoutParams(new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));

                    // 将覆盖层添加到根视图中
                    ViewGroup rootView = findViewById(android.R.id.content);
                    rootView.addView(overlayView);

                    // 在覆盖层上设置点击事件监听器来关闭弹窗
                    overlayView.setOnClickListener(v -> {
                        if (overlayView != null && overlayView.getParent() != null) {
                            delRaplancePopup2.hidePopup();
                            ViewGroup parentView = (ViewGroup) overlayView.getParent();
                            parentView.removeView(overlayView);
                        }
                    });
                    delRaplancePopup2.show1(tv_right);
                }
                break;
        }
    }

    /**
     * type 0 成员 1 分享 2 举报 3 退出群聊
     */
    @Override
    public void onComfirm(int type,String zt) {
        // 查找覆盖层所在的父视图并将其从父视图中移除
        if (overlayView != null && overlayView.getParent() != null) {
            ViewGroup parentView = (ViewGroup) overlayView.getParent();
            parentView.removeView(overlayView);
        }
        // Menu actions: 0 members, 1 share, 2 report, 3 leave or dissolve. The overlay is removed
        // first, whatever the choice.
        if (type == 0) {
            Log.i("Application", "onComfirm: 成员");
            Intent intent = new Intent(this, ChatRoomDetailActivity.class);
            intent.putExtra("conversationId", conversationId);
            startActivity(intent);
        }
        else if (type == 1) {
            Log.i("Application", "onComfirm: 分享");
            // Unlocked rooms ("0") use the normal share dialog. Locked rooms show a QR popup built
            // from the first member's avatar and name, and saving it writes the popup's drawing
            // cache to the gallery.
            if (bean.getIs_lock().equals("0")){
                DialogShare dialogApply = new DialogShare(2, PersonalChatRoomActivity.this, "", PersonalChatRoomActivity.this);
                dialogApply.show();
            }else {
                EWMPopup confirmPopup = new EWMPopup(PersonalChatRoomActivity.this, 2, beanlist.get(0).getAvatar(), this.bean, beanlist.get(0).getName(), conversationId);
                confirmPopup.setOnComfirmListener(new EWMPopup.OnPopupListener() {
                    @Override
                    public void onConfirm(LinearLayout view) {
                        // The cache must be enabled and built before getDrawingCache returns a
                        // bitmap. It is destroyed only after the save, since the bitmap belongs to
                        // the cache.
                        view.setDrawingCacheEnabled(true);
                        view.buildDrawingCache();
                        Bitmap bitmap = view.getDrawingCache();
                        boolean saved = saveImageToGallery(PersonalChatRoomActivity.this, bitmap);
                        view.destroyDrawingCache();
                        if (saved) ToastUtil.showCustomToast("图片保存成功！");
                    }
                });

                confirmPopup.show(ll_top);
            }
        } else if (type == 2) {
            Log.i("Application", "onComfirm: 举报");
            Intent intent = new Intent(this, ToReportActivity.class);
            intent.putExtra("Id", "" + conversationId);
            intent.putExtra("type", 1);
            startActivity(intent);
        } else if (type == 3) {
            Log.i("Application", "onComfirm: 退出聊天室");
            // Owners dissolve the group and report type 3; others leave and report type 2.
            // onChatRoomAddSuccess then closes the screen.
            if (isOwner) {//解散群
                EMClient.getInstance().groupManager().asyncDestroyGroup(conversationId, new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        FivePrester.getInstance().ChatRoomAdd(uid, conversationId, title, 3, PersonalChatRoomActivity.this);
                    }

                    @Override
                    public void onProgress(int progress, String status) {

                    }

                    @Override
                    public void onError(int error, String msg) {
                        Log.i("Application", "asyncLeaveGroup===onError: " + error + msg);
                    }

                });
            }  else if (type==5){
                EMMessage.createTxtSendMessage("zdyxx", conversationId);
            }else {
                // Status "2" shows a confirmation first, because leaving voids the entry ticket.
                // Other statuses leave at once.
                if (zt.equals("2")){
                    DialogHint.Builder builder = new DialogHint.Builder(this);
                    builder.setTitle("退出聊天室");
                    builder.setMessage("退出聊天室门票即作废，再次进入需要再次购");
                    builder.setMessageSize(12);
                    builder.setNegativeButton("我再想想", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    });
                    builder.setPositiveButton("确认退出", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            EMClient.getInstance().groupManager().asyncLeaveGroup(conversationId, new EMCallBack() {
                                @Override
                                public void onSuccess() {
                                    FivePrester.getInstance().ChatRoomAdd(uid, conversationId, title, 2, PersonalChatRoomActivity.this);
                                }

                                @Override
                                public void onProgress(int progress, String status) {

                                }

                                @Override
                                public void onError(int error, String msg) {
                                    Log.i("Application", "asyncLeaveGroup===onError: " + error + msg);
                                }

                            });
                        }
                    });
                    builder.create().show();
                }else {
                    EMClient.getInstance().groupManager().asyncLeaveGroup(conversationId, new EMCallBack() {
                        @Override
                        public void onSuccess() {
                            FivePrester.getInstance().ChatRoomAdd(uid, conversationId, title, 2, PersonalChatRoomActivity.this);
                        }

                        @Override
                        public void onProgress(int progress, String status) {

                        }

                        @Override
                        public void onError(int error, String msg) {
                            Log.i("Application", "asyncLeaveGroup===onError: " + error + msg);
                        }

                    });
                }
            }
        }

    }


    @Override
    public void onChatRoomAddSuccess(String qun_id, String account_id, int type) {
        // Only leave (2) and dissolve (3) are handled: each posts MainEvents14 so other screens
        // can refresh their lists, then closes. Join reports (type 1) do nothing here.
        if (type == 2) {
            ToastUtil.showCustomToast("退出聊天室成功！");
            EventBus.getDefault().post(new MainEvents14("", 1));
            finish();
        } else if (type == 3) {
            ToastUtil.showCustomToast("解散聊天室成功！");
            EventBus.getDefault().post(new MainEvents14("", 1));
            finish();
        }
    }

    @Override
    public void onChatRoomListSuccess(List<ChatRoomListBean> beans) {

    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        // Shared error callback of the presenters. Code 201 closes the screen when the message
        // mentions dissolving and otherwise warns that the user account is gone. Every other code
        // shows a generic failure and closes the screen.
        hideLoading();
        if (errorCode==201){
            if (errorMsg.toString().contains("解散")){
                finish();
            }else {
                ToastUtil.showCustomToast("此用户已被注销，无法接收到您的消息");
            }
        }else {
            ToastUtil.showCustomToast("数据请求失败");
            finish();
        }

    }

    @Override
    public void ChatRoomDetailSuccess(ChatRoomDetailBean bean) {
        hideLoading();
        if (bean!=null){
            text = bean.getContents();
        this.bean=bean.getList();
        beanlist=bean.getUser();
        // Ownership is decided by comparing the room's account_id with the stored uid.
        if (this.bean.getAccount_id().equals(uid)){
            isOwner=true;
        }else {
            isOwner=false;
        }
        if (beanlist!=null){
            tvTitle.setText(titlename+ "(" + beanlist.size() + ")");
            for (int i = 0; i < beanlist.size(); i++) {
                ChatRoomDetailBean.UserBean userBean = beanlist.get(i);
                // Caches every member's name, avatar and card so chat bubbles and the watermark
                // flow can look them up by account id.
                CmApplication.getInstance().mUserCacheManager.save(userBean.getAccount_id(), userBean.getName(), userBean.getAvatar(), userBean.getCard());
            }
        }}
    }

    @Override
    public void onBingyuListSuccess(List<BingyuInfo> bean) {
        if (bean!=null){
            // Stores the word list under the fixed cache key "bingyulist" with the names as an
            // array. A null list is ignored.
            String[] bingyulist = new String[bean.size()];
        for (int i = 0; i < bean.size(); i++) {
            bingyulist[i] = bean.get(i).getName();
        }
        CmApplication.getInstance().mUserCacheManager.save("bingyulist", "", bingyulist, "", "");
    }
    }

    @Override
    public void onGongGaoSuccess(GongGaoBean bean) {
        hideLoading();
        // An empty announcement hides the notice button. A non-empty one shows it, and the popup
        // opens only when the user toggled it. The fetch from initView therefore only sets
        // visibility.
        if (bean!=null&& !TextUtils.isEmpty(bean.getGonggao())){
            tv_lookgg.setVisibility(View.VISIBLE);
            if (aBoolean){
                mDelRaplancePopup = new DelRaplancePopup66(this, bean);
                mDelRaplancePopup.show(ll_top);
            }
        }else{
                tv_lookgg.setVisibility(View.INVISIBLE);
            }
    }

    public void getData() {
        showLoading();
        // The loading indicator is hidden in ChatRoomDetailSuccess or onError.
        ThreePrester.getInstance().ChatRoomDetail(conversationId, uid, "", "0", PersonalChatRoomActivity.this);

    }

    @Override
    public void onshare_wx(int type) {
        // Every share target builds the same room link from the share path, this conversation id,
        // the app uid and scanType=3. The targets differ only in platform constant, title and
        // description; this one uses the user name as title and the room text as description.
        UMWeb web = new UMWeb( "http://app.example"+shareUrlPath+"qun_id="+conversationId+"&uid="+CmApplication.getInstance().getUid()+"&scanType=3");
        web.setTitle(SpUtils.getString("user_name", ""));//标题
        web.setThumb(new UMImage(PersonalChatRoomActivity.this, SpUtils.getString("user_head", "")));  //缩略图
        web.setDescription(text);//描述
        new ShareAction(PersonalChatRoomActivity.this).withMedia(web)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener).share();

    }

    @Override
    public void onshare_qq(int type) {
        UMWeb web = new UMWeb( "http://app.example"+shareUrlPath+"qun_id="+conversationId+"&uid="+CmApplication.getInstance().getUid()+"&scanType=3");
        web.setTitle(SpUtils.getString("user_name", ""));//标题
        web.setThumb(new UMImage(PersonalChatRoomActivity.this, SpUtils.getString("user_head", "")));  //缩略图
        web.setDescription(text);//描述
        new ShareAction(PersonalChatRoomActivity.this).withMedia(web)
                .setPlatform(SHARE_MEDIA.QQ)
                .setCallback(shareListener).share();
    }

    @Override
    public void onshare_jb(int type) {

    }

    @Override
    public void onshare_sl(int type) {

    }

    @Override
    public void onshare_gz(int type) {

    }

    @Override
    public void onshare_notlike(int type) {

    }

    private String shareUrlPath = "/dist/index.html#/charRoom?";

    @Override
    public void onshare_friend(int type) {
        Log.i("Application", "onshare_friend: "+shareUrlPath+text);
                UMWeb web = new UMWeb( "http://app.example"+shareUrlPath+"qun_id="+conversationId+"&uid="+CmApplication.getInstance().getUid()+"&scanType=3");
                // The moments-style target puts user name and room text in both title and
                // description, joined by "~".
                web.setTitle(SpUtils.getString("user_name", "")+"~"+text);//标题
                web.setThumb(new UMImage(PersonalChatRoomActivity.this, SpUtils.getString("user_head", "")));  //缩略图
                web.setDescription(SpUtils.getString("user_name", "")+"~"+text);//描述
                new ShareAction(PersonalChatRoomActivity.this).withMedia(web)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(shareListener).share();

    }

    @Override
    public void onshare_weibo(int type) {
        UMWeb web = new UMWeb("http://app.example"+shareUrlPath+"qun_id="+conversationId+"&uid="+CmApplication.getInstance().getUid()+"&scanType=3");
        web.setTitle(SpUtils.getString("user_name",""));//标题
        web.setThumb(new UMImage(PersonalChatRoomActivity.this,SpUtils.getString("user_head","")) );  //缩略图
        // This target prefixes a fixed tag to the description.
        web.setDescription("33+价值社交#"+SpUtils.getString("user_name","")+"~"+text);//描述
        new ShareAction(PersonalChatRoomActivity.this).withMedia(web)
                .setPlatform(SHARE_MEDIA.SINA)
                .setCallback(shareListener).share();
    }

    @Override
    public void onshare_z(int type) {
        UMWeb web = new UMWeb("http://app.example"+shareUrlPath+"qun_id="+conversationId+"&uid="+CmApplication.getInstance().getUid()+"&scanType=3");
        web.setTitle(SpUtils.getString("user_name",""));//标题
        web.setThumb(new UMImage(PersonalChatRoomActivity.this,SpUtils.getString("user_head","")) );  //缩略图
        web.setDescription(text);//描述
        new ShareAction(PersonalChatRoomActivity.this).withMedia(web)
                .setPlatform(SHARE_MEDIA.QZONE)
                .setCallback(shareListener).share();
    }

    @Override
    public void onshare_haoyou(int type) {
        // Friend picker for sharing the room card. A friend whose cache entry is marked as not
        // replied (isFasong false) and whose count (getGeshu) is above 5 is blocked. Example:
        // count 6 and not replied → toast, nothing sent. Missing cache entries are not limited.
        DialogFriendsShare dialogFriendsShare = new DialogFriendsShare(1, PersonalChatRoomActivity.this,R.style.recharge_pay_dialog,new DialogFriendsShare.OnDialogFriendsListener() {
            @Override
            public void onItem(MyGoodFriendListBean.FriendsBean item) {
                Log.i("Application", "onItem: "+item.getNickname());
                UserCacheManagers cacheManager = new UserCacheManagers(PersonalChatRoomActivity.this);
                UserCacheInfos c = cacheManager.getFromCache(item.getId());
                if (c!=null){
                    if (!c.isFasong()&&c.getGeshu()>5){
                        ToastUtil.showMyToasts("对方回复您之后，您才可以继续发消息");
                        return;
                    }
                }
                sendGoodsMsg(item);
            }
        });
        dialogFriendsShare.show();
    }
    public void sendGoodsMsg(MyGoodFriendListBean.FriendsBean item){
        // Sends a custom text message whose body is only a marker. The room card data rides in the
        // "group" attribute, so this.bean must already be loaded. em_apns_ext adds the push
        // extension.
        EMMessage message = EMMessage.createTxtSendMessage("zdyxx", item.getId());
        JSONObject aps = new JSONObject();
        try {
            aps.put("em_huawei_push_badge_class", "com.tellarix.thirtythreeand.ui.login.WelcomeActivity");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        message.setAttribute("em_apns_ext", aps);
        try {
            JSONObject object = new JSONObject();
            object.put("title", SpUtils.getString("user_name", ""));//标题
            object.put("groupId", this.bean.getQun_id());
            object.put("avatar", SpUtils.getString("user_head",""));//头像
            object.put("label", this.bean.getLabel());
            object.put("gonggao", this.bean.getGonggao());
            object.put("des",SpUtils.getString("user_name", "")+"~"+text);
            message.setAttribute("group", object);
            if (item.isGroup()){
                message.setChatType(EMMessage.ChatType.GroupChat);
            }else {
                message.setChatType(EMMessage.ChatType.Chat);
            }
            EMClient.getInstance().chatManager().sendMessage(message);
            // After sending, this screen is replaced by the chat with the recipient: type 2 for
            // groups, 1 for single chats.
            finish();
            Intent intent = new Intent(PersonalChatRoomActivity.this, PersonalChatRoomActivity.class);
            if (item.isGroup()){
                intent.putExtra("chatType",2);
            }else {
                intent.putExtra("chatType",1);
            }
            intent.putExtra("conversationId",item.getId());
            intent.putExtra("title", item.getNickname());
            startActivity(intent);
            EMUserInfo userInfo1 = new EMUserInfo();
            userInfo1.setUserId(item.getId()); // 设置用户ID
            userInfo1.setNickName(item.getNickname()); // 设置昵称
            userInfo1.setAvatarUrl(item.getAvatar()); // 设置头像URL
            CmApplication.getInstance().mUserCacheManager.save(item.getId(),item.getNickname(),item.getAvatar(),item.getCard());

            // 更新自己的用户属性
            if (item.getId().equals(CmApplication.getInstance().getUid())) {
                EMClient.getInstance().userInfoManager().updateOwnInfo(userInfo1, new EMValueCallBack<String>() {
                            @Override
                            public void onSuccess(String reslut) {
                               Log.d("Application", "设置用户属性" + reslut);
                            }

                            @Override
                            public void onError(int errorCode, String errorString) {
                            }
                        });
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Log.i("Application", "JSONException:=== " + e.toString());
        }
    }
    @Override
    public void onshare_erweim(int type) {
        // Same QR popup as in the locked-room share, but with the current user's avatar and name.
        EWMPopup confirmPopup = new EWMPopup(PersonalChatRoomActivity.this, 1, SpUtils.getString("user_head",""), this.bean, SpUtils.getString("user_name",""), conversationId);
        confirmPopup.setOnComfirmListener(new EWMPopup.OnPopupListener() {
            @Override
            public void onConfirm(LinearLayout view) {
                view.setDrawingCacheEnabled(true);
                view.buildDrawingCache();
                Bitmap bitmap = view.getDrawingCache();
                boolean saved = saveImageToGallery(PersonalChatRoomActivity.this, bitmap);
                view.destroyDrawingCache();
                if (saved) ToastUtil.showCustomToast("图片保存成功！");
            }
        });
        confirmPopup.show(ll_top);
    }

    @Override
    public void onshare_fz(int type) {
        // Copies the same room link built by the share targets, using the text-only
        // ClipboardManager.setText.
        String linkmessage = "http://app.example"+shareUrlPath+"qun_id="+conversationId+"&uid="+CmApplication.getInstance().getUid()+"&scanType=3";
        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        cm.setText(linkmessage);
    }

    /**
     * Opens the Matisse picker from a fragment with all media types, in-picker capture off,
     * numbered selection and at most size items. The result goes to the fragment under
     * requestCode.
     */
    public static void openAlbum(Fragment fragment, int requestCode,int size) {
        Set<MimeType> mimeTypes = new HashSet<>();
        mimeTypes.add(MimeType.MPEG);
        mimeTypes.add(MimeType.JPEG);
        mimeTypes.add(MimeType.PNG);
        mimeTypes.add(MimeType.GIF);
        com.zhihu.matisse.Matisse.from(fragment)
                .choose(MimeType.ofAll())
                .capture(false) //是否提供拍照功能
                .captureStrategy(new CaptureStrategy(true, "com.tellarix.thirtythreeand.fileProvider"))//存储到哪里
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//横竖屏切换
                .countable(true)//true:选中后显示数字;false:选中后显示对号
                .maxSelectable(size)//可以选择的最多数目
                .thumbnailScale(1f)//缩略图的比例
                .theme(R.style.Matisse_Zhihu)//主题
                .imageEngine(new MyImageEngin())//使用的图片加载引擎
                .forResult(requestCode);
    }
    /**
     * Created on first use by the compression path and reused, so repeated compressions share one
     * non-cancelable dialog.
     */
    ProgressDialog progressDialog = null;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded first so the share SDK can finish flows that came back through an activity
        // result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {

            // Recorded videos must be under 30000 KB. Example: 20,480,000 bytes / 1024 = 20000 →
            // sent. 31,744,000 bytes → 31000 → a toast asks for a shorter recording.
            if (imageFile.length() / 1024f < 30000) {
                chatLayout.sendVideoMessage(mImageUri, localVideoDuration);
            } else {
                ToastUtil.showMyToast("视频过大,请缩短录制时间");
            }
        }
          else if (requestCode == 123 && resultCode == RESULT_OK) {
            chatLayout.sendImageMessage(mCurrentPhotoUri);
        } else if (requestCode == 456 && resultCode == 456) {
            String myPath = data.getStringExtra("myPath");
            chatLayout.sendImageMessage(Uri.parse(myPath));
        } else if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
                chatLayout.sendImageMessage(photoURI);
        } else if (requestCode == 4567 && resultCode == 4567) {
            String myPath = data.getStringExtra("myPath");
            int playTime = UriUtils.getVideoOrAudioDuration(this,Uri.parse(myPath));
            chatLayout.sendVideoMessage(Uri.parse(myPath),playTime);
        }else if (requestCode == 100 && resultCode == RESULT_OK) {
            Uri uri = data.getParcelableExtra("uri");
            int playTime = UriUtils.getVideoOrAudioDuration(this,uri);
            chatLayout.sendVideoMessage(uri,playTime);
        }else if (requestCode == 1369 && resultCode == RESULT_OK) {
            if (data != null) {
                double latitude = data.getDoubleExtra("latitude",0);
                double longitude = data.getDoubleExtra("longitude",0);
                String address = data.getStringExtra("address");
                String bookName=data.getStringExtra("name");
                // A location is sent only with a non-empty address. Missing coordinates default to
                // 0.
                if (address != null && !address.equals("")) {

                    chatLayout.sendLocationMessage(latitude, longitude,address,bookName);
                }
            }
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            Log.i("Application", "onActivityResultForCamera:getData " + data.getData());
            String captureImagePath = Matisse.obtainCaptureImageResult(data);
            Log.i("Application", "onActivityResultForCamera:captureImagePath " + captureImagePath);
            String captureVideoPath = Matisse.obtainCaptureVideoResult(data);
            Log.i("Application", "onActivityResultForCamera:captureVideoPath " + captureVideoPath);


            // Matisse capture results: a video path means a video was recorded, else the image
            // path is sent. Videos over 30000 KB are compressed at low quality into Downloads and
            // sent only if the compressed file is under the same limit.
            if (captureVideoPath != null) {
                List<Uri> imageUris = Matisse.obtainCropResult(data);
                List<Uri> imageUris2 = Matisse.obtainSelectUriResult(data);
                List<String> imagePaths = Matisse.obtainSelectPathResult(data);


                if ((new File(captureVideoPath).length() / 1024f) < 30000) {
                    localVideoDuration = getLocalVideoDuration(captureVideoPath);
                    int playTime = UriUtils.getVideoOrAudioDuration(this,Uri.parse(captureVideoPath));
                    chatLayout.sendVideoMessage(Uri.parse(captureVideoPath),playTime);
                } else {
                    String videoname = "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".mp4";
                    String folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
                    String destPath = folder + File.separator + videoname;
                    try {
                        VideoCompress.compressVideoLow(Util.getFilePath(this, Uri.parse(captureVideoPath)), destPath, new VideoCompress.CompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess() {
                                progressDialog.dismiss();

                                if ((new File(destPath).length() / 1024f) < 30000) {
                                    int playTime = UriUtils.getVideoOrAudioDuration(PersonalChatRoomActivity.this,Uri.parse(destPath));
                                    chatLayout.sendVideoMessage(Uri.parse(destPath),playTime);

                                } else {
                                    ToastUtil.showMyToast("视频过大,重新选择");
                                }
                            }

                            @Override
                            public void onFail() {
                                progressDialog.dismiss();
                            }

                            @Override
                            public void onProgress(float percent) {
                            }
                        });

                        if (progressDialog == null) {
                            progressDialog = new ProgressDialog(this);
                            progressDialog.setMessage(getString(R.string.recorder_video_processing));
                            progressDialog.setCancelable(false);
                        }
                        // The dialog is shown after compression starts and is dismissed in
                        // onSuccess and onFail.
                        progressDialog.show();
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                chatLayout.sendImageMessage(Uri.parse(captureImagePath));
            }

        }else if (requestCode == 118 && resultCode == 118) {
            // The transfer form returns the order id as "name". The message body is a fixed label
            // and the order goes in the "transfer" attribute so the fragment can render a transfer
            // bubble.
            String order = data.getStringExtra("name");
            String money = data.getStringExtra("et_tix");
            EMMessage message = EMMessage.createTxtSendMessage("转账", conversationId);
            JSONObject aps = new JSONObject();
            try {
                aps.put("em_huawei_push_badge_class", "com.tellarix.thirtythreeand.ui.login.WelcomeActivity");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            message.setAttribute("em_apns_ext", aps);
            try {
                JSONObject object = new JSONObject();
                object.put("order", order);
                message.setAttribute("transfer", object);
                message.setChatType(EMMessage.ChatType.Chat);
                chatLayout.sendMessage(message);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if (requestCode == 119 && resultCode == 119) {
            String order = data.getStringExtra("name");
            EMMessage message = EMMessage.createTxtSendMessage("转账", conversationId);
            JSONObject aps = new JSONObject();
            try {
                aps.put("em_huawei_push_badge_class", "com.tellarix.thirtythreeand.ui.login.WelcomeActivity");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            message.setAttribute("em_apns_ext", aps);
            try {
                JSONObject object = new JSONObject();
                object.put("order", order);
                // refresh "1" tells the other side's msgListener to reload the chat, so its
                // transfer bubble shows the new state. The ZzEvent handler below sends the same
                // message.
                object.put("refresh", "1");
                message.setAttribute("transfer", object);
                message.setChatType(EMMessage.ChatType.Chat);
                chatLayout.sendMessage(message);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ZzEvent event) {
        // 处理接收到的事件
        String order = event.getContent();
        EMMessage message = EMMessage.createTxtSendMessage("转账", conversationId);
        JSONObject aps = new JSONObject();
        try {
            aps.put("em_huawei_push_badge_class", "com.tellarix.thirtythreeand.ui.login.WelcomeActivity");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        message.setAttribute("em_apns_ext", aps);
        try {
            JSONObject object = new JSONObject();
            object.put("order", order);
            object.put("refresh", "1");
            message.setAttribute("transfer", object);
            message.setChatType(EMMessage.ChatType.Chat);
            chatLayout.sendMessage(message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns the duration in milliseconds, or 0 if the file cannot be read or has no duration.
     * The retriever is always released in finally.
     */
    public static int getLocalVideoDuration(String filePath) {
        int duration = 0;
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(filePath);
            duration= Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            try {
                mmr.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return duration;
    }

    /**
     * Reads the duration with a browser User-Agent header and returns whole seconds. Example:
     * 15480 ms → 15. Any failure, including a null URI that leaves no data source, gives 0.
     */
    private int getPlayTime(String mUri) throws IOException {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            if (mUri != null) {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
                mmr.setDataSource(mUri, headers);
            }
            // 时长，秒为单位
            return Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000;
        } catch (Exception e) {
            Log.e("TAG", "MediaMetadataRetriever exception " + e);
            return 0;
        } finally {
            mmr.release();
        }
    }

    /**
     * Writes a frame as a full-quality JPEG into the SDK video folder and returns its path, or ""
     * when the URI does not exist or extraction fails. A readable file path is used when
     * available, otherwise the content URI.
     */
    private String getThumbPath(Uri videoUri) {
        if (!EaseFileUtils.isFileExistByUri(this, videoUri)) {
            return "";
        }
        String filePath = EaseFileUtils.getFilePath(this, videoUri);
        boolean isSuccess = false;
        File file = new File(PathUtil.getInstance().getVideoPath(), "thvideo" + System.currentTimeMillis() + ".jpeg");
        if (!TextUtils.isEmpty(filePath) && new File(filePath).exists()) {
            try {
                FileOutputStream fos = new FileOutputStream(file);
                MediaMetadataRetriever refrever = new MediaMetadataRetriever();
                refrever.setDataSource(filePath);
                Bitmap bitmap = refrever.getFrameAtTime(); //获取第一帧图片
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.close();
                refrever.release();
                isSuccess = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                FileOutputStream fos = new FileOutputStream(file);
                MediaMetadataRetriever ref = new MediaMetadataRetriever();
                ref.setDataSource(this, videoUri);
                Bitmap bitmap = ref.getFrameAtTime();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.close();
                isSuccess = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (isSuccess) {
            return file.getAbsolutePath();
        }
        return "";
    }

    /**
     * 获取指定文件的播放时长
     * @param uri 多媒体文件的路径
     * @return int 时长,毫秒为单位
     * @throws IOException
     */
    private int getTimeLong(String uri) throws IOException
    {
        // The duration is in milliseconds. A missing value makes parseInt throw.
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        retr.setDataSource(uri);
        String timeStr = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        retr.release();
        return Integer.parseInt(timeStr);
    }

    private static void sendTextMessage(String toChatUsername, String content) {
        EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername);
        sendMessage(message);
    }

    /**
     * The status callback is attached before the send, so the "has been sent" event reaches
     * LiveDataBus on success. Errors are ignored.
     */
    private static void sendMessage(EMMessage message) {
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                LiveDataBus.get().with("message_forward").postValue(new EaseEvent(CmApplication.getInstance().getString(R.string.has_been_send), EaseEvent.TYPE.MESSAGE));
            }

            @Override
            public void onError(int code, String error) {

            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    /**
     * Saves the bitmap as a full-quality JPEG named by the current millisecond in the public
     * Pictures folder. It returns false only if writing throws, and on success broadcasts a media
     * scan so the gallery picks it up.
     */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap) {
        // 首先保存图片
        File appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile();
        File appDire = new File(appDir, "");
        if (!appDire.exists()) {
            appDire.mkdirs();
        }
        String fileName = System.currentTimeMillis() + ".jpeg";
        File file = new File(appDire, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
        return true;
    }
    /**
     * Scale factor for the watermark snapshot, derived from the video size against the screen
     * width and capped at 1.7. Example, screen 1080×2340: portrait 720×1280 → 720/1080 ≈ 0.67.
     * Landscape 1920×1080 → 1080/1080 = 1.0. Portrait 2160×3840 → 3840 > 2340, so 2160/1080 = 2.0,
     * capped to 1.7.
     */
    private String createWatermarkImage(String width,String height) {
        float bili;
        if (Integer.parseInt(width)<Integer.parseInt(height)){
            if (Integer.parseInt(width)>heightpm){
                bili=(Integer.parseInt(height))*1.0f/widthpm;
            }else if (Integer.parseInt(height)>heightpm){
                bili=(Integer.parseInt(width))*1.0f/widthpm;
            }else {
                bili=(Integer.parseInt(width))*1.0f/widthpm;
            }
        }else {
            if (Integer.parseInt(height)>heightpm){
                bili=(Integer.parseInt(width))*1.0f/widthpm;
            }else if (Integer.parseInt(width)>heightpm){
                bili=(Integer.parseInt(height))*1.0f/widthpm;
            }else {
                bili=(Integer.parseInt(height))*1.0f/widthpm;
            }
        }
        if (bili>1.7f){
            bili=1.7f;
        }

        // Snapshots the watermark layout into a bitmap. The layout must already be measured, since
        // a zero width or height makes createBitmap throw.
        Bitmap water = Bitmap.createBitmap(ll_watermark_info.getWidth(), ll_watermark_info.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(water);
        ll_watermark_info.draw(canvas);
        Matrix matrix = new Matrix();
        // 设置缩放比例
        matrix.postScale(bili, bili);
        // Applies the scale in one matrix pass with filtering. The result is written as a PNG for
        // FFmpeg's second input.
        water = Bitmap.createBitmap(water, 0, 0, water.getWidth(), water.getHeight(), matrix, true);
        return saveImageToGallerys(water, "watermark_dataTake.png");
    }
    /**
     * Writes into the per-day "h<days>" folder under the storage root under a fixed name, so each
     * call replaces the previous watermark. The path is returned whether or not the write
     * succeeded.
     */
    public String saveImageToGallerys(Bitmap bmp, String name) {
        String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() +"/DCIM/h"+ System.currentTimeMillis()/1000/60/60/24;
        File appDir = new File(dirPath);
        File file = new File(appDir, "");
        if (!file.exists()) {
            file.mkdirs();
        }
        File desfile = new File(file, name);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(desfile);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return desfile.getAbsolutePath();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registrations made in initView, so bus events and SDK callbacks stop reaching
        // this finished activity.
        EventBus.getDefault().unregister(this);
        EMClient.getInstance().chatManager().removeMessageListener(msgListener);
        EMClient.getInstance().groupManager().removeGroupChangeListener(mEMGroupChangeListener);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EaseShowVideoActivity.ResouresInfoEventsederat event) {
        // The event's card value is the cache key for the poster, whose card text and avatar are
        // passed to the video screen.
        UserCacheManager cacheManager = new UserCacheManager(PersonalChatRoomActivity.this);
        UserCacheInfo c = cacheManager.get(event.card);
        Intent intent = new Intent(PersonalChatRoomActivity.this,JzActivitysHx.class);
        intent.putExtra("VideoBean", event.num);
        intent.putExtra("VideoBeanUrl", "" + event.getContent());
        intent.putExtra("type", "0");
        intent.putExtra("card", c.getCard());
        intent.putExtra("avatar", c.getAvatarUrl());
        startActivity(intent);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EaseShowVideoActivitys.ResouresInfoEventsederatnew event) {
        Intent intent = new Intent(PersonalChatRoomActivity.this, JzActivityPyq3.class);
        intent.putExtra("VideoBean", event.num);
        startActivity(intent);
    }
    @Override
    public void Success(List<ExperBean> list) {
        // Expects at least four sticker groups. They are stored from index 3 down to 0, each group
        // row followed by its detail rows, and each group is loaded into the panel right after
        // insertion. This order decides the table and tab order.
        if (list==null){
            return;
        }
        add(list.get(3).getId(), list.get(3).getName(), list.get(3).getType(), list.get(3).getImage());
        for (int i = 0; i < list.get(3).getDetail().size(); i++) {
            adds(list.get(3), list.get(3).getDetail().get(i));
        }
        aname(list.get(3).getId());

        add(list.get(2).getId(), list.get(2).getName(), list.get(2).getType(), list.get(2).getImage());
        for (int i = 0; i < list.get(2).getDetail().size(); i++) {
            adds(list.get(2), list.get(2).getDetail().get(i));
        }
        aname(list.get(2).getId());

        add(list.get(1).getId(), list.get(1).getName(), list.get(1).getType(), list.get(1).getImage());
        for (int i = 0; i < list.get(1).getDetail().size(); i++) {
            adds(list.get(1), list.get(1).getDetail().get(i));
        }
        aname(list.get(1).getId());

        add(list.get(0).getId(), list.get(0).getName(), list.get(0).getType(), list.get(0).getImage());
        for (int i = 0; i < list.get(0).getDetail().size(); i++) {
            adds(list.get(0), list.get(0).getDetail().get(i));
        }
        aname(list.get(0).getId());

    }

    /**
     * Inserts one sticker-group row. The path is the group icon, and "-1" there selects the
     * built-in icon in queryProgressById.
     */
    private void add(String id, String name,String type,String path) {
        SetUpProcess listCha = new SetUpProcess();
        listCha.setIds(id);
        listCha.setType(type);
        listCha.setName(name);
        listCha.setPath(path);
        CmApplication.getInstance().getDaoSession().insert(listCha);
    }

    /**
     * Inserts one sticker row under its group's id. The image URL is stored as both image and
     * path, and the path is what the frequently used flow matches on.
     */
    private void adds(ExperBean list, ExperBean.DetailBean bean45) {
        SetExperProcess listCha = new SetExperProcess();
        listCha.setPid(list.getId());
        listCha.setIds(bean45.getId());
        listCha.setName(bean45.getName());
        listCha.setImage(bean45.getImage());
        listCha.setPath(bean45.getImage());
        CmApplication.getInstance().getDaoSession().insert(listCha);
    }
    /**
     * Same as adds, but with an explicit parent id, so it can file a sticker under the frequently
     * used group "-1".
     */
    private void addcys(String pid,ExperBean.DetailBean bean) {
        SetExperProcess listCha = new SetExperProcess();
        listCha.setPid(pid);
        listCha.setIds(bean.getId());
        listCha.setName(bean.getName());
        listCha.setImage(bean.getImage());
        listCha.setPath(bean.getImage());
        CmApplication.getInstance().getDaoSession().insert(listCha);
    }

    /**
     * Does nothing when no camera app exists (getCameraIntent has already shown a toast). The
     * result returns under REQUEST_CAMERA.
     */
    private static void startCamera(Activity activity, int type) {
        Intent cameraIntent = getCameraIntent(activity, type);
        if (cameraIntent != null) {
            activity.startActivityForResult(cameraIntent, REQUEST_CAMERA);
        }
    }

    // type 为 2 时录像，否则拍照
    private static Intent getCameraIntent(Activity activity, int type) {
        Intent intent = new Intent();
        if (type == 2) {
            intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
        } else {
            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        }
        // The temp file and its FileProvider URI are created only after a camera app is found.
        // Both go into static fields, which onActivityResult reads. Type 2 records to .mp4, other
        // types capture a .jpg.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            mTmpFile = createTmpFile(activity, type == 2 ? ".mp4" : ".jpg");
            photoURI = FileProvider.getUriForFile(activity, "com.tellarix.thirtythreeand.fileProvider", mTmpFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            return intent;
        }
        Toast.makeText(activity, "没有找到系统的相机", Toast.LENGTH_SHORT).show();
        return null;
    }

    public static File createTmpFile(Context context, String suffix) {
        // With external storage mounted, the file is created in the public Pictures folder, and
        // null is returned if creation fails. Otherwise a cache-dir file object is returned
        // without being created. Names have second resolution, so two calls in the same second
        // share one file.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File pic = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            String fileName = "multi_image_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
            File tmpFile = new File(pic, fileName + suffix);
            if (!tmpFile.exists()) {
                try {
                    tmpFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                    return null;
                }
            }
            return tmpFile;
        }
        File cacheDir = context.getCacheDir();
        String fileName = "multi_image_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        return new File(cacheDir, fileName + suffix);
    }

    /**
     * Background download into the camera folder. Result 0 is handled as success (media scan and a
     * toast on the UI thread), result 1 only hides the loading indicator, and any other result
     * does neither.
     */
    class downloadMP3Thread1 extends Thread {//下载MP3线程
        private String item = "";
        private String name = "";

        public downloadMP3Thread1(String item1, String name1) {
            item = item1;
            name = name1;

        }

        @Override
        public void run() {

            HttpDownloader httpDownloader = new HttpDownloader();
            int result = httpDownloader.downloadFiles(item, "/DCIM/Camera", name);
            if (result == 0) {
                hideLoading1();
                String videoPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera";
                File file1 = new File(videoPath, name);
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(file1));
                sendBroadcast(intent);
                runOnUiThread(new Runnable() {
                    public void run() {
                        ToastUtil.showCustomToast("保存完成");
                    }
                });
            } else if (result == 1) {
                hideLoading1();
            }
        }
    }
    /**
     * GetDataViewer callbacks are not needed on this screen. They exist only to satisfy the
     * interface used with QuestPresenter.
     */
    @Override
    public void GetDataSuccess(List<GetDataBean> beans, int ifAuthenticationr2) {

    }

    @Override
    public void GetDataDetailSuccess(EditBean bean) {

    }

    @Override
    public void GetDataSuccess3(List<GetDataBean> beans) {

    }

    @Override
    public void GetDataSuccess4(List<GetDataBean> beans) {

    }

    @Override
    public void ChangeNikeNameSuccess() {

    }

    @Override
    public void ChangeGroupNameSuccess() {

    }

    /**
     * Only logs group events. Registered in initView for group chats and removed in onDestroy.
     */
    EMGroupChangeListener mEMGroupChangeListener = new EMGroupChangeListener() {
        @Override
        public void onMemberJoined(String groupId, String member) {
            Log.i("Application", "EMGroupChangeListener群组加入新成员通知: " + groupId + member);
        }

        @Override
        public void onAnnouncementChanged(String groupId, String announcement) {
            Log.i("Application", "EMGroupChangeListener群公告变动通知: " + groupId + announcement);
        }

        @Override
        public void onAutoAcceptInvitationFromGroup(String groupId, String inviter, String inviteMessage) {
            Log.i("Application", "EMGroupChangeListener接收邀请时自动加入到群组的通知: " + groupId + inviteMessage);
        }

        @Override
        public void onAdminRemoved(String groupId, String administrator) {
            Log.i("Application", "EMGroupChangeListener管理员移除的通知: " + groupId + administrator);
        }

        @Override
        public void onUserRemoved(String groupId, String groupName) {
            Log.i("Application", "EMGroupChangeListener当前用户被管理员移: " + groupId + groupName);
        }

        @Override
        public void onInvitationReceived(String groupId, String groupName, String inviter, String reason) {
            Log.i("Application", "EMGroupChangeListener接收到群组加入邀请: " + groupId + groupName);
        }

        @Override
        public void onRequestToJoinReceived(String groupId, String groupName, String applicant, String reason) {
            Log.i("Application", "EMGroupChangeListener用户申请加入群: " + groupId + groupName);
        }

        @Override
        public void onRequestToJoinAccepted(String groupId, String groupName, String accepter) {
            Log.i("Application", "EMGroupChangeListener加群申请被同意: " + groupId + groupName);
        }

        @Override
        public void onRequestToJoinDeclined(String groupId, String groupName, String accepter, String reason) {
            Log.i("Application", "EMGroupChangeListener加群申请被拒绝: " + groupId + groupName);
        }

        @Override
        public void onInvitationAccepted(String groupId, String inviter, String reason) {
            Log.i("Application", "EMGroupChangeListener群组邀请被同意: " + groupId + reason);
        }

        @Override
        public void onInvitationDeclined(String groupId, String inviter, String reason) {
            Log.i("Application", "EMGroupChangeListener群组邀请被拒绝: " + groupId + reason);
        }

        @Override
        public void onGroupDestroyed(String groupId, String groupName) {
            Log.i("Application", "EMGroupChangeListener群组销毁: " + groupId + groupName);
        }

        @Override
        public void onMuteListAdded(String groupId, List<String> mutes, long muteExpire) {
            Log.i("Application", "EMGroupChangeListener成员禁言的通知: " + groupId + muteExpire);
        }

        @Override
        public void onMuteListRemoved(String groupId, List<String> mutes) {
            Log.i("Application", "EMGroupChangeListener成员从禁言列表里移除通知: " + groupId + mutes);
        }

        @Override
        public void onWhiteListAdded(String groupId, List<String> whitelist) {
            Log.i("Application", "EMGroupChangeListener成员被加到白名单中: " + groupId + whitelist);
        }

        @Override
        public void onWhiteListRemoved(String groupId, List<String> whitelist) {
            Log.i("Application", "EMGroupChangeListener成员从白名单中被移除: " + groupId + whitelist);
        }

        @Override
        public void onAllMemberMuteStateChanged(String groupId, boolean isMuted) {
            Log.i("Application", "EMGroupChangeListener全员禁言是否开启: " + groupId + isMuted);
        }


        @Override
        public void onAdminAdded(String groupId, String administrator) {
            Log.i("Application", "EMGroupChangeListener增加管理员的通知: " + groupId + administrator);
        }

        @Override
        public void onOwnerChanged(String groupId, String newOwner, String oldOwner) {
            Log.i("Application", "EMGroupChangeListener群所有者变动通知: " + groupId + newOwner);
        }

        @Override
        public void onMemberExited(String groupId, String member) {
            Log.i("Application", "EMGroupChangeListener群成员退出通知: " + groupId + member);
        }

        @Override
        public void onSharedFileAdded(String groupId, EMMucSharedFile sharedFile) {
            Log.i("Application", "EMGroupChangeListener增加共享文件的通知: " + groupId + sharedFile);
        }

        @Override
        public void onSharedFileDeleted(String groupId, String fileId) {
            Log.i("Application", "EMGroupChangeListener群共享文件删除通知: " + groupId + fileId);
        }
    };
    /**
     * Posts the uid as JSON to fetch call-membership settings. The body is read line by line, each
     * line trimmed and joined, then parsed into huiyuan on the UI thread. A failed request is
     * ignored and leaves huiyuan null.
     */
    private void getHuiyuan(){
        EUidBean bean = new EUidBean();
        bean.setUid(uid);
        Gson gson = new GsonBuilder().create();
        String requestJson = gson.toJson(bean);
        OkHttpClient client = new OkHttpClient();
        JSONObject jsonObject= null;
        try {
            jsonObject = new JSONObject(requestJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), requestJson);
        Request request = new Request.Builder().url("http://app.example/api/account/get_yuyinset").post(requestBody).build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {//子线程
            @Override
            public void onFailure(Call call, IOException e) {
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                BufferedReader reader = new BufferedReader(new InputStreamReader(response.body().byteStream()));
                String line;
                String sbs = "";
                while ((line = reader.readLine()) != null) {
                    sbs += line.trim();
                }
                String finalJson = sbs;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Gson gson = new Gson();
                        huiyuan = (gson.fromJson(finalJson, AsdBean.class));
                    }
                });
            }
        });
    }
    /**
     * Null until getHuiyuan's response has been parsed. showSelectDialog checks it and its content
     * for null before reading the status.
     */
    private AsdBean huiyuan;
    EMMessageListener msgListener = new EMMessageListener() {

        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            // Each message has its own try, so a bad attribute on one message does not stop the
            // rest. A missing "transfer" attribute or "refresh" key throws and is caught.
            for (EMMessage msg : messages) {
            try {
                JSONObject jsonObject = msg.getJSONObjectAttribute("transfer");
                if (jsonObject!=null) {
                    boolean isSender = msg.direct() == EMMessage.Direct.SEND;
                    // Only incoming transfer messages flagged refresh "1" reload the chat, on the
                    // UI thread, since SDK callbacks arrive on a background thread.
                    if (isSender==false){
                        String order = jsonObject.getString("refresh");
                        if (order != null && order.equals("1")) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    chatFragment.initDatased();
                                }
                            });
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
            Log.i("Application", "onMessageRead收到已读回执: " + messages);
        }

        @Override
        public void onMessageDelivered(List<EMMessage> messages) {
            Log.i("Application", "onMessageDelivered收到已送达回执: " + messages);
        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
            Log.i("Application", "onMessageRecalled消息被撤回: " + messages);
        }

        /**
         * 消息的状态改变回调。
         */
        @Override
        public void onMessageChanged(EMMessage message, Object change) {
            Log.i("Application", "onMessageChanged消息状态变动: " + message + change);
        }
    };
}
