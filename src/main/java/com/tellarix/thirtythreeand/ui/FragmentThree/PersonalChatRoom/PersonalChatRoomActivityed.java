/*
 * Hosts the screen for a single conversation by embedding an EaseChatFragment and reacting to the
 * numeric action codes that the fragment passes back through its OnComfirmListener. Those codes
 * open other screens, show popups, record or pick media, download and watermark videos, or
 * maintain the local sticker tables. The intent extras read in initView drive the rest: chatType 2
 * adds the announcement request, the group change listener and a room detail fetch on each resume,
 * and ChatRoomDetailSuccess fills bean, beanlist and isGroupOwner for the top-right menu and the
 * share actions. Results from started activities come back through onActivityResult and are sent
 * on chatLayout, which only the fragment's callback assigns, so every send path depends on that
 * callback having fired first. Sticker groups live in two greenDAO tables, SetUpProcess for groups
 * and SetExperProcess for their items, and queryProgressById turns one group into a panel of the
 * emoji menu.
 */
package com.tellarix.thirtythreeand.ui.FragmentThree.PersonalChatRoom;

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
import com.tellarix.thirtythreeand.ui.FragmentTwo.CircleFriends.CircleFriendsDetails.CircleFriendsDetailsActivitys;
import com.tellarix.thirtythreeand.ui.FragmentTwo.ToReport.ToReportActivity;
import com.tellarix.thirtythreeand.ui.FragmentTwo.UserInformation.UserInformationActivity;
import com.tellarix.thirtythreeand.utils.GlideUtils;
import com.tellarix.thirtythreeand.utils.HttpDownloader;
import com.tellarix.thirtythreeand.utils.MyImageEngin;
import com.tellarix.thirtythreeand.utils.SpUtils;
import com.tellarix.thirtythreeand.utils.ToastUtil;
import com.tellarix.thirtythreeand.widget.ConfirmPopup;
import com.tellarix.thirtythreeand.widget.DelRaplancePopup66;
import com.tellarix.thirtythreeand.widget.DialogFriendsShare;
import com.tellarix.thirtythreeand.widget.DialogFriendsShareed1;
import com.tellarix.thirtythreeand.widget.DialogShare;
import com.tellarix.thirtythreeand.widget.DownloadUtil;
import com.tellarix.thirtythreeand.widget.EWMPopup;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMGroupChangeListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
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
import com.hyphenate.easeui.conference.LiveDataBus;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;
import com.hyphenate.easeui.model.EaseEvent;
import com.hyphenate.easeui.modules.chat.ChatRoomDetailBean;
import com.hyphenate.easeui.modules.chat.EaseChatFragment;
import com.hyphenate.easeui.modules.chat.EaseChatLayout;
import com.hyphenate.easeui.modules.chat.EaseInputEditText;
import com.hyphenate.easeui.ui.EaseShowVideoActivity;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseCompat;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.widget.DemoListDialogFragment;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.UriUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONException;
import org.json.JSONObject;

public class PersonalChatRoomActivityed extends BaseActivity implements DelRaplancePopup66.OnComfirmListener, IChatRoomListViewer, IPersonalChatRoomViewer, IChatRoomDetailViewer, DialogShare.OnDialogShareListener, IExperViewer, GetDataViewer, IjoinViewer {
    /**
     * Request code that startCamera passes with the system camera intent; onActivityResult matches
     * it and sends photoURI as an image message.
     */
    public static final int REQUEST_CAMERA = 6688;
    /**
     * Static so that the file created by the static getCameraIntent outlives the call; it is
     * replaced on each new camera request.
     */
    public static File mTmpFile;
    /**
     * Content URI for mTmpFile, written by getCameraIntent and read back in onActivityResult when
     * REQUEST_CAMERA returns RESULT_OK.
     */
    private static Uri photoURI;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    /**
     * Created and attached in initView; the listener set on it is the main entry for user actions
     * inside the chat.
     */
    private EaseChatFragment chatFragment;
    @BindView(R.id.tv_right)
    ImageView tv_right;
    /**
     * Output URI for the in-app video capture started by action type 3698, later passed to
     * sendVideoMessage when request code 1 returns.
     */
    private Uri mImageUri;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    /**
     * Peer or group id read from the intent; when chatType is 2 it is the group id used for
     * announcements, room detail, sharing, reporting and leaving.
     */
    private String conversationId;
    /**
     * Target group of a join started from a group card or an event, set by onOnClick and read back
     * in onJoinSuccess once the join check returns.
     */
    private String conversationId1;
    //会话类型：单聊,群聊
    private int chatType;
    /**
     * Title extra from the intent, shown in the header and forwarded to the sticker and transfer
     * screens.
     */
    private String titlename;
    /**
     * Duration in milliseconds of the last recorded video, as returned by getLocalVideoDuration; 0
     * when the metadata could not be read.
     */
    private int localVideoDuration;
    public ProgressBar pBar;
    /**
     * Path and query prefix appended to the share host; each share method adds qun_id, uid and,
     * for platform shares, scanType=3.
     */
    private String shareUrlPath = "/dist/index.html#/charRoom?";
    /**
     * Share description. initView overwrites it with the title extra and ChatRoomDetailSuccess
     * overwrites it again with the room contents, so shares made before the detail arrives use the
     * title.
     */
    private String text = "33+";
    /**
     * Not reassigned in this class; it is the title passed to ChatRoomAdd when leaving or
     * dissolving a room. Locals named title in the callbacks shadow it.
     */
    private String title = "33+";
    /**
     * Announcement popup built by onGongGaoSuccess; kept so a later tap on the title or
     * announcement label can hide it.
     */
    private DelRaplancePopup66 mDelRaplancePopup;
    private String uid;
    @BindView(R.id.tv_lookgg)
    TextView tv_lookgg;
    @BindView(R.id.tv_addressert)
    TextView tv_addressert;
    private String msgId;
    /**
     * Toggle flipped by each tap on the title or announcement label; false after the flip means
     * fetch and show the announcement, true means hide it.
     */
    private boolean aBoolean = false;
    @BindView(R.id.ivavatar)
    ImageView ivavatar;
    //截图View
    @BindView(R.id.ll_watermark_info)
    LinearLayout ll_watermark_info;
    @BindView(R.id.ll_all)
    LinearLayout ll_all;
    /**
     * Screen width and height in pixels captured in initView; createWatermarkImage divides the
     * video size by the width to scale the watermark.
     */
    private int widthpm;
    private int heightpm;
    /**
     * Temporary mp4 created for the capture of action type 3698; onActivityResult reads its size
     * and duration when request code 1 returns.
     */
    private File imageFile;
    private File photoFile;
    /**
     * Snapshot of all sticker group rows taken in initView, used to decide whether the recent
     * group must be moved to the front.
     */
    private List<SetUpProcess> listCha;
    /**
     * Path of the PNG produced by createWatermarkImage, used as the second ffmpeg input.
     */
    private String watermarkImage;
    /**
     * Dim layer laid over the content while the top-right menu is open; removed by tapping it or
     * by any menu choice in onComfirm.
     */
    private View overlayView;
    ProgressDialog progressDialog = null;

    //群组变动监听，仅打印日志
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
        public void onRequestToJoinDeclined(String groupId, String groupName, String decliner, String reason) {
            Log.i("Application", "EMGroupChangeListener加群申请被拒绝: " + groupId + groupName);
        }

        @Override
        public void onInvitationAccepted(String groupId, String invitee, String reason) {
            Log.i("Application", "EMGroupChangeListener群组邀请被同意: " + groupId + reason);
        }

        @Override
        public void onInvitationDeclined(String groupId, String invitee, String reason) {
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
     * Exposes the layout last handed over by the fragment callback; null until that callback has
     * run.
     */
    public EaseChatLayout getChatLayout() {
        return chatLayout;
    }

    /**
     * Lets outside code supply the layout, which the send and emoji menu paths then use instead of
     * waiting for a fragment callback.
     */
    public void setChatLayout(EaseChatLayout chatLayout) {
        this.chatLayout = chatLayout;
    }

    /**
     * Dereferenced by onActivityResult, queryProgressById and the sticker event handler, so those
     * paths require it to be set first.
     */
    private EaseChatLayout chatLayout;

    /**
     * Reads the intent extras, prepares the sticker tables, starts the requests that depend on
     * chatType and attaches the chat fragment whose listener dispatches every in-chat action. The
     * listener and EventBus registration made here are undone in onDestroy.
     */
    @Override
    public void initView() {
        setStatusBarTransparent(true);
        // Clears the shared multi-select list so that messages selected on an earlier chat screen
        // are not deleted by this screen's type 999999 confirmation.
        EaseIM.getInstance().booleanList.clear();
        // The result arrives in onBingyuListSuccess, which caches the returned names under the key
        // bingyulist.
        ThreePrester.getInstance().BingyuList(this);
        // Needed for the @Subscribe handlers below to receive events; unregistered in onDestroy.
        EventBus.getDefault().register(this);
        CmApplication.getInstance().asong = false;
        WindowManager wm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);

        // Raw display size in pixels, read once; later rotation does not update these values.
        widthpm = wm.getDefaultDisplay().getWidth();
        heightpm = wm.getDefaultDisplay().getHeight();
        uid = SpUtils.getString("uid", "");
        titlename = getIntent().getStringExtra("title");
        text = titlename;
        conversationId = getIntent().getStringExtra("conversationId");
        msgId = getIntent().getStringExtra("history_msg_id");
        chatType = getIntent().getIntExtra("chatType", 0);
        // For chatType 1 the questionnaire detail of the peer is requested with this screen as the
        // viewer.
        if(chatType==1){
            QuestPresenter.getInstance().GetDataDetail(conversationId, this);
        }
        Log.i("Application", "==conversationId=" + conversationId + "==chatType=" + chatType + "==titlename=" + titlename);
        pBar = (ProgressBar) findViewById(R.id.pb_bar);

        tvTitle.setText(titlename);
        // The flag read here is only used at the end of the block to set it to 1 on the first
        // visit.
        String scbiaoqing = SpUtils.getString("scbiaoqing", "0");
        SetUpProcessDao setUpProcessDao1 = CmApplication.getInstance().getDaoSession().getSetUpProcessDao();
        listCha = setUpProcessDao1.queryBuilder().list();
        // Items whose Pid is -1 form the recent sticker group; the reorder below only happens when
        // at least one such item exists.
        QueryBuilder<SetExperProcess> builders1 = CmApplication.getInstance().getDaoSession().getSetExperProcessDao().queryBuilder();
        builders1.where(SetExperProcessDao.Properties.Pid.eq("-1"));
        List<SetExperProcess> listChas = builders1.list();
        if (listChas.size() > 0) {
            // Looks for a group row with id -1. The early break happens only when that row sits at
            // index 1; in every other position the scan just continues, and aboolean ends true
            // whenever the row exists anywhere.
            boolean aboolean = false;
            for (int i = 0; i < listCha.size(); i++) {
                if (listCha.get(i).getIds().equals("-1")) {
                    aboolean = true;
                    if (i == 1) {
                        break;
                    }
                }
            }
            // The in-memory listCha keeps the rows after they are deleted, so re-adding them
            // copies their ids, names, types and paths. Example: rows A, B without -1 become -1,
            // A, B in insertion order, which aVoidAll then adds to the panel with the recent group
            // first.
            if (!aboolean) {
                //重建分组，把常用表情放到最前面
                for (int i = 0; i < listCha.size(); i++) {
                    setUpProcessDao1.delete(listCha.get(i));
                }
                add("-1", "常用表情", ".jpg", "-1");
                for (int j = 0; j < listCha.size(); j++) {
                    add(listCha.get(j).getIds() + "", listCha.get(j).getName(), listCha.get(j).getType(), listCha.get(j).getPath());
                }
            }
        }
        if (scbiaoqing.equals("0")) {
            SpUtils.putString("scbiaoqing", "1");
        }
        // Group chats fetch the announcement at once, show the announcement label and menu icon,
        // and listen to group changes; each listener callback only logs.
        if (chatType == 2) {
            ThreePrester.getInstance().GongGao(conversationId, this);
            tv_lookgg.setVisibility(View.VISIBLE);
            tv_right.setVisibility(View.VISIBLE);
            EMClient.getInstance().groupManager().addGroupChangeListener(mEMGroupChangeListener);
        }
        chatFragment = new EaseChatFragment();
        // onComfirm1 opens the member picker for mentions; onComfirm dispatches on the type code
        // sent by the fragment, each branch below handling one code.
        chatFragment.setOnComfirmListener(new EaseChatFragment.OnComfirmListener() {
            @Override
            public void onComfirm1(int type, EaseInputEditText input, EaseChatLayout chatLayout) {
                //@别人
                String id = conversationId;
                // A single pick inserts that member's mention; picking everyone inserts the -100
                // mention with the whole list. Both add a trailing space so the next typed text is
                // not joined to the mention.
                DialogFriendsShareed1.OnDialogFriendsListener onDialogFriendsListeners = new DialogFriendsShareed1.OnDialogFriendsListener() {
                    @Override
                    public void onItem(ChatRoomDetailBean.UserBean bean) {
                        input.handleResult1(bean.getAccount_id(), bean.getName());
                        input.getText().insert(input.getSelectionStart(), " ");
                    }

                    @Override
                    public void onItemAll(List<ChatRoomDetailBean.UserBean> list) {
                        input.handleResult1All("-100", "所有人", list);
                        chatFragment.setasd();
                        input.getText().insert(input.getSelectionStart(), " ");
                    }
                };
                new DialogFriendsShareed1(PersonalChatRoomActivityed.this, id, PersonalChatRoomActivityed.this, onDialogFriendsListeners).show();
            }

            @Override
            public void onComfirm(int type, int what, String path, String name, EMMessage message, String userId, EaseChatLayout chatLayout) {
                // Stored on every callback so later sends from onActivityResult and the emoji menu
                // calls use the layout currently shown.
                PersonalChatRoomActivityed.this.chatLayout = chatLayout;
                // Type 40 shows confirm popup variant 16; confirming opens the recharge screen.
                if (type == 40) {
                    ConfirmPopup confirmPopup = new ConfirmPopup(PersonalChatRoomActivityed.this, 16, "");
                    confirmPopup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                        @Override
                        public void onConfirm() {
                            startActivity(new Intent(PersonalChatRoomActivityed.this, RechargeActivity.class));
                        }
                    });
                    confirmPopup.show(ll_all);
                } else if (type == 488) {
                    // Type 488 records a sticker as recently used: earlier rows with the same path
                    // are deleted, the sticker is appended, and the oldest row is dropped if the
                    // group grows past 16.
                    SetExperProcessDao setUpProcessDao11 = CmApplication.getInstance().getDaoSession().getSetExperProcessDao();
                    QueryBuilder<SetExperProcess> builders11 = setUpProcessDao11.queryBuilder();
                    builders11.where(SetExperProcessDao.Properties.Pid.eq("-1"));
                    List<SetExperProcess> list1 = builders11.list();
                    for (int i = 0; i < list1.size(); i++) {
                        if (list1.get(i).getPath().equals(path)) {
                            setUpProcessDao11.delete(list1.get(i));
                        }
                    }
                    ExperBean.DetailBean detailBean = new ExperBean.DetailBean();
                    // list1 was read before the deletions, so the id is based on the old count.
                    // Example: five recent rows, one of them the same sticker, gives id 6 while
                    // four rows remain plus the new one.
                    detailBean.setId(list1.size() + 1 + "");
                    detailBean.setName(name);
                    detailBean.setImage(path);
                    addcys("-1", detailBean);
                    QueryBuilder<SetExperProcess> builders2 = CmApplication.getInstance().getDaoSession().getSetExperProcessDao().queryBuilder();
                    builders2.where(SetExperProcessDao.Properties.Pid.eq("-1"));
                    List<SetExperProcess> list11 = builders2.list();

                    //常用表情最多保留16个
                    if (list11.size() > 16) {
                        // Deletes one row, the first returned by the query; since each call
                        // inserts one row, this keeps the group from growing. Example: 16 rows
                        // plus a new sticker gives 17, and removing the first returns it to 16.
                        setUpProcessDao11.delete(list11.get(0));
                    }

                } else if (type == 999999) {
                    // Type 999999 asks for confirmation before deleting all multi-selected
                    // messages and clearing the multi-select mode flag.
                    ConfirmPopup confirmPopup1 = new ConfirmPopup(PersonalChatRoomActivityed.this, 19, "");
                    confirmPopup1.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                        @Override
                        public void onConfirm() {
                            EaseIM.getInstance().aBooleanGd = false;
                            // Walks from the end so removing entry i does not shift entries still
                            // to be visited; after the loop the list is empty and the fragment
                            // reloads its messages.
                            for (int i = EaseIM.getInstance().booleanList.size() - 1; i >= 0; i--) {

                                PersonalChatRoomActivityed.this.chatLayout.deleteMessage(EaseIM.getInstance().booleanList.get(i).message);
                                EaseIM.getInstance().booleanList.remove(i);
                            }
                            chatFragment.initDatas();
                        }
                    });
                    confirmPopup1.show(ll_all);
                } else if (type == 312) {
                    // Type 312 shows popup variant 21; confirming opens the VIP screen with type
                    // 0.
                    ConfirmPopup confirmPopup1 = new ConfirmPopup(PersonalChatRoomActivityed.this, 21, "");
                    confirmPopup1.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                        @Override
                        public void onConfirm() {
                            Intent intent13 = new Intent(PersonalChatRoomActivityed.this, MyVIPActivity.class);
                            intent13.putExtra("type", "0");
                            startActivity(intent13);

                        }
                    });
                    confirmPopup1.show(ll_all);
                } else if (type == 3129898) {
                    // Type 3129898 explains that calls need friendship; the positive button opens
                    // the user profile, here reading the user id from path.
                    DialogHint.Builder dialog = new DialogHint.Builder(PersonalChatRoomActivityed.this);
                    dialog.setTitle("语音视频通话");
                    dialog.setMessage("你和对方不是好友关系,不能使用语音视频功能");
                    dialog.setMessageSize(12);
                    dialog.setNegativeButton("我再想想", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    dialog.setPositiveButton("成为好友", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent intent15 = new Intent(PersonalChatRoomActivityed.this, UserInformationActivity.class);
                            intent15.putExtra("Id", "" + path);
                            startActivity(intent15);
                        }
                    });
                    dialog.create().show();
                } else if (type == 10) {
                    // Type 10 opens the recharge screen without a confirmation step.
                    startActivity(new Intent(PersonalChatRoomActivityed.this, RechargeActivity.class));

                } else if (type == 97352) {
                    // Type 97352 reduces the message to its text digest, with smileys converted
                    // and then flattened to a plain string, and passes it as the title of the
                    // quote screen.
                    String title = EaseSmileUtils.getSmiledText(PersonalChatRoomActivityed.this, EaseCommonUtils.getMessageDigest(message, PersonalChatRoomActivityed.this)).toString();
                    startActivity(new Intent(PersonalChatRoomActivityed.this, YinyongActivity.class).putExtra("title", title));
                } else if (type == 97353) {
                    // Type 97353 reads the fxurl attribute; a missing attribute or key throws and
                    // is only logged, so nothing opens.
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = message.getJSONObjectAttribute("fxurl");
                        String title = jsonObject.getString("title");
                        String titleURl = jsonObject.getString("titleURl");
                        startActivity(new Intent(PersonalChatRoomActivityed.this, YinyongActivity.class).putExtra("title", title).putExtra("titleURl", titleURl));
                    } catch (HyphenateException | JSONException e) {
                        e.printStackTrace();
                    }
                } else if (type == 99999900) {
                    // Type 99999900 and type 999999001 both forward the message: finish only
                    // schedules closing this screen, so the forward screen still starts with the
                    // message id.
                    finish();
                    String msgs = message.getMsgId();
                    startActivity(new Intent(PersonalChatRoomActivityed.this, ZhuanFaActivity.class).putExtra("msgid", msgs));
                } else if (type == 999999001) {
                    finish();
                    String msgs = message.getMsgId();
                    startActivity(new Intent(PersonalChatRoomActivityed.this, ZhuanFaActivity.class).putExtra("msgid", msgs));
                } else if (type == 1) {
                    // Type 1 opens a shared circle post. The unused keys are still read with
                    // getString, which throws when a key is absent, so a card missing any of the
                    // four keys opens nothing.
                    try {
                        JSONObject jsonObject1 = message.getJSONObjectAttribute("circle");
                        Log.i("Application", "==onComfirm: =circle=" + jsonObject1);
                        if (jsonObject1 != null) {
                            String des = jsonObject1.getString("des");
                            String circleId = jsonObject1.getString("circleId");
                            String avatar = jsonObject1.getString("avatar");
                            String title = jsonObject1.getString("title");
                            startActivity(new Intent(PersonalChatRoomActivityed.this, CircleFriendsDetailsActivitys.class).putExtra("id", circleId).putExtra("type", "1").putExtra("jwd", ""));

                        }
                    } catch (HyphenateException | JSONException e) {
                        e.printStackTrace();
                    }
                } else if (type == 2) {

                    // Type 2 handles a shared group card by starting the join check through
                    // onOnClick; all six keys must be present, otherwise the JSONException skips
                    // the join.
                    try {
                        JSONObject jsonObject2 = message.getJSONObjectAttribute("group");
                        Log.i("Application", "==onComfirm: =group=" + jsonObject2);
                        if (jsonObject2 != null) {
                            String groupId = jsonObject2.getString("groupId");
                            String avatar = jsonObject2.getString("avatar");
                            String label = jsonObject2.getString("label");
                            String title = jsonObject2.getString("title");
                            String gonggao = jsonObject2.getString("gonggao");
                            String des = jsonObject2.getString("des");
                            onOnClick(groupId, title);
                        }
                    } catch (HyphenateException | JSONException e) {
                        e.printStackTrace();
                    }
                } else if (type == 3) {
                    // Type 3 opens the shared event; all seven keys are read, so a card missing
                    // any of them opens nothing.
                    try {
                        JSONObject jsonObject3 = message.getJSONObjectAttribute("activity");
                        Log.i("Application", "==onComfirm: =activity=" + jsonObject3);
                        if (jsonObject3 != null) {
                            String des = jsonObject3.getString("des");
                            String activityId = jsonObject3.getString("activityId");
                            String cover = jsonObject3.getString("cover");
                            String userAvatar = jsonObject3.getString("userAvatar");
                            String title = jsonObject3.getString("title");
                            String user_id = jsonObject3.getString("user_id");
                            String userName = jsonObject3.getString("userName");
                            Intent intent5 = new Intent(PersonalChatRoomActivityed.this, EventDetailsActivity.class);
                            intent5.putExtra("Activitype_id", activityId);
                            startActivity(intent5);
                        }
                    } catch (HyphenateException | JSONException e) {
                        e.printStackTrace();
                    }
                } else if (type == 4) {
                    // Type 4 offers the video or voice call choice, using userId as the group id.
                    showSelectDialog(userId);
                } else if (type == 3118) {
                    // Type 3118 opens the transfer detail for the order in the transfer attribute;
                    // the request code 119 result sends a refresh transfer message.
                    try {
                        JSONObject message9 = message.getJSONObjectAttribute("transfer");
                        String des1 = message9.getString("order");
                        // True when this device sent the transfer message, letting the detail
                        // screen tell payer from payee.
                        boolean isSender = message.direct() == EMMessage.Direct.SEND;
                        Intent intent14 = new Intent(PersonalChatRoomActivityed.this, TransferDetailActivity.class);
                        intent14.putExtra("order", des1);
                        intent14.putExtra("isSender", isSender);
                        startActivityForResult(intent14, 119);

                    } catch (HyphenateException | JSONException e) {
                        e.printStackTrace();
                    }
                } else if (type == 15) {
                    // Type 15 fetches the built-in sticker list only on the first visit; the flag
                    // is set before the request, so a failed request is not retried on later
                    // visits.
                    if (SpUtils.getString("biaoqing", "0").equals("0")) {
                        SpUtils.putString("biaoqing", "1");
                        //表情初始化
                        ExperPrester.getInstance().ExperList(PersonalChatRoomActivityed.this);
                    }
                } else if (type == 1123) {
                    // Type 1123 rebuilds the emoji menu from the local sticker tables.
                    aVoidAll();
                } else if (type == 412) {
                    // Type 412 opens the sticker list with the chat's identity and closes this
                    // screen, so returning from there needs a new chat screen.
                    Intent intent1 = new Intent(PersonalChatRoomActivityed.this, ExpressionListActivity.class);
                    intent1.putExtra("chatType", chatType);
                    intent1.putExtra("conversationId", conversationId);
                    intent1.putExtra("title", titlename);
                    startActivity(intent1);
                    finish();

                } else if (type == 412118) {
                    // Type 412118 starts a transfer; the result comes back under request and
                    // result code 118 and is sent as a transfer message.
                    Intent intent2 = new Intent(PersonalChatRoomActivityed.this, TransferActivity.class);
                    intent2.putExtra("conversationId", conversationId);
                    intent2.putExtra("title", titlename);
                    startActivityForResult(intent2, 118);
                } else if (type == 0) {
                    // Type 0 opens the media picker from the fragment, so the selection result
                    // returns to the fragment under the request code what, with at most 9 items.
                    openAlbum(chatFragment, what, 9);
                } else if (type == 3698) {
                    // Type 3698 records a video with the system camera into a file of the app; the
                    // result returns under request code 1.
                    Intent intent3 = new Intent("android.media.action.VIDEO_CAPTURE");
                    // 检查设备是否支持相机
                    if (intent3.resolveActivity(getPackageManager()) != null) {
                        // 创建文件来保存视频
                        imageFile = createImageFiles();
                        // 如果文件创建成功，设置Uri作为输出
                        if (imageFile != null) {
                            // From Android N a file URI given to another app throws
                            // FileUriExposedException, so a content URI is used there and a plain
                            // file URI only on older versions.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                mImageUri = EaseCompat.getUriForFile(PersonalChatRoomActivityed.this, imageFile);
                            } else {
                                mImageUri = Uri.fromFile(imageFile);
                            }
                            intent3.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
                            // 设置最大录制时长和质量级别 最大15秒
                            intent3.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                            intent3.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15);
                            // 启动相机Activity
                            startActivityForResult(intent3, 1);
                        }
                    }
                } else if (type == 13256) {
                    // Type 13256 saves a received video with a watermark; an empty path stops here
                    // before any views are changed.
                    if (TextUtils.isEmpty(path)) {
                        return;
                    }
                    // Fills the watermark views with the sender's card and avatar before download
                    // starts, because createWatermarkImage draws those views as they are at that
                    // time.
                    new UserCacheManager(PersonalChatRoomActivityed.this);
                    UserCacheInfo userCacheInfo = UserCacheManager.get(userId);
                    tv_addressert.setText("：" + userCacheInfo.getCard());
                    GlideUtils.setImageCircle(userCacheInfo.getAvatarUrl(), ivavatar);

                    // A millisecond timestamp keeps repeated downloads from overwriting one
                    // another.
                    String videoName = "video_" + System.currentTimeMillis() + ".mp4";
                    showLoading1();
                    // The loading indicator shown above is hidden on download failure, on ffmpeg
                    // error and on ffmpeg finish.
                    DownloadUtil.get().download(path, Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/" + "mp4/", videoName, new DownloadUtil.OnDownloadListener() {
                        @Override
                        public void onDownloadSuccess(File file) {

                            // Rebuilds the path from the same directory and name given to the
                            // download instead of using the file passed to this callback.
                            String absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/" + "mp4";
                            File new2 = new File(absolutePath, videoName);
                            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                            retriever.setDataSource(new2.getPath());
                            // Pixel size of the downloaded video as strings; createWatermarkImage
                            // parses them, so they must be numeric.
                            String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                            String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                            try {
                                retriever.release();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Renders the watermark views to a PNG scaled to the video size.
                            watermarkImage = createWatermarkImage(width, height);
                            // Fixed output directory with a timestamped name, kept apart from the
                            // downloaded source file.
                            String videoName111 = "/storage/emulated/0/DCIM/" + "videos_" + System.currentTimeMillis() + ".mp4";
                            // 给视频加水印
                            String[] command = {"ffmpeg", "-y", "-i", new2.getAbsolutePath(), "-i", watermarkImage, "-filter_complex", "[0:v]scale=iw:ih[outv0];[1:0]scale=0.0:0.0[outv1];[outv0][outv1]overlay=10:10", "-preset", "superfast", videoName111};
                            // Input 0 is the video and input 1 the PNG; the filter overlays the
                            // image 10 pixels from the top-left corner, -y overwrites an existing
                            // output and the superfast preset favours speed over size.
                            RxFFmpegInvoke.getInstance()
                                    .runCommandRxJava(command)
                                    .subscribe(new RxFFmpegSubscriber() {
                                        @Override
                                        public void onFinish() {

                                            // Only after ffmpeg finishes is the output scanned, so
                                            // the gallery never lists a half-written file.
                                            File file1 = new File(videoName111);

                                            // 提醒系统重新扫描文件
                                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                            Uri uri = Uri.fromFile(file1);
                                            intent.setData(uri);
                                            sendBroadcast(intent);
                                            ToastUtil.showCustomToast("视频已下载");
                                            hideLoading1();

                                        }

                                        @Override
                                        public void onProgress(int progress, long progressTime) {

                                        }

                                        @Override
                                        public void onCancel() {

                                        }

                                        @Override
                                        public void onError(String message) {
                                            hideLoading1();

                                        }
                                    });


                        }

                        @Override
                        public void onDownloading(int progress) {
                        }

                        @Override
                        public void onDownloadFailed() {
                            // A failed download skips the watermark step and only hides the
                            // loading indicator.
                            hideLoading1();

                        }
                    });
                } else if (type == 10999) {
                    // Type 10999 opens a user profile; in this code the user id arrives in name.
                    Intent intent12 = new Intent(PersonalChatRoomActivityed.this, UserInformationActivity.class);
                    intent12.putExtra("Id", "" + name);
                    startActivity(intent12);
                } else if (type == 3639) {
                    try {
                        // Type 3639 opens the shared link only for http or https schemes and only
                        // when some browsable activity can handle it; other schemes are ignored.
                        Uri browserUri = Uri.parse(message.getJSONObjectAttribute("fxurl").getString("titleURl"));
                        String scheme = browserUri.getScheme();
                        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, browserUri);
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            if (intent.resolveActivity(getPackageManager()) != null) {
                                startActivity(intent);
                            }
                        }
                    } catch (HyphenateException | JSONException e) {
                        e.printStackTrace();
                    }
                } else if (type == 300003) {
                    // Android 13 replaced storage read permission with per-media permissions, so
                    // the set requested depends on the SDK level; older versions use the base
                    // class array permissions2.
                    String[] permissionArray = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                            ? new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.CAMERA", "android.permission.RECORD_AUDIO"}
                            : permissions2;
                    permissions("多个权限", permissionArray, new BaseActivity.PermissionsResultListener() {
                        @Override
                        public void onPermissionGranted() {
                            // what 2 takes a photo: on Android 13 and above through the system
                            // camera with REQUEST_CAMERA, below it through the in-app picture
                            // screen with code 456. Other values open the other capture screen
                            // with code 4567.
                            if (what == 2) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    startCamera(PersonalChatRoomActivityed.this, 1);
                                } else {
                                    Intent intent = new Intent(PersonalChatRoomActivityed.this, TakePictureActivitys.class);  //页面名
                                    startActivityForResult(intent, 456);
                                }
                            } else {
                                Intent intent = new Intent(PersonalChatRoomActivityed.this, TakePictureActivitysd.class);  //页面名
                                startActivityForResult(intent, 4567);
                            }
                        }

                        @Override
                        public void onPermissionDenied(List<String> deniedList) {
                            // Only the first denied permission is checked; the toast appears when
                            // no rationale would be shown, which includes the case where the user
                            // chose not to be asked again.
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(PersonalChatRoomActivityed.this, deniedList.get(0))) {
                                //暂无权限，可以去设置界面进行修改
                                ToastUtil.showCustomToast("没有权限");
                            }

                        }
                    });
                }
            }
        });
        // A bundle carrying only the history message id is built first.
        Bundle bundle = new Bundle();
        bundle.putString("history_msg_id", msgId);
        chatFragment.setArguments(bundle);
        chatFragment.setArguments(getIntent().getExtras());
        // The fragment goes into the container view of this layout, and all in-chat actions then
        // arrive through the listener set above.
        getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commit();
        // Partly transparent background behind the chat content.
        ll_all.setBackgroundColor(getResources().getColor(R.color.color_E6F6F6F8));
    }


    private Uri mCurrentPhotoUri;
    /**
     * Labels for showSelectDialog: position 0 is the video call and position 1 the voice call.
     */
    private static final String[] calls = {"视频通话", "语音通话"};

    /**
     * Builds a plain text message to the given recipient and sends it through sendMessage.
     */
    private static void sendTextMessage(String content, String to) {
        EMMessage message = EMMessage.createTxtSendMessage(to, content);

        sendMessage(message);
    }

    /**
     * The status callback is attached before sending so it catches the outcome; success posts a
     * message_forward event on LiveDataBus, while error and progress are ignored.
     */
    private static void sendMessage(EMMessage message) {
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                LiveDataBus.get().with("message_forward").postValue(
                        new EaseEvent(CmApplication.getInstance().getString(R.string.has_been_send), EaseEvent.TYPE.MESSAGE));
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
     * Creates a file in the app's own Pictures directory; createTempFile adds a unique part to the
     * prefix, so calls within the same second do not collide. Returns null on IOException, and the
     * type 3698 branch then starts no capture.
     */
    private File createImageFiles() {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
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
     * Scales the watermark with the video: v is a video dimension over the screen width, capped at
     * 1.7. Example on a 1080 by 2340 screen: a 720 by 1280 video gives 720/1080 ≈ 0.67; a 3840 by
     * 2160 video exceeds 2340 in width, gives 2160/1080 = 2.0 and is capped to 1.7.
     */
    private String createWatermarkImage(String width, String height) {
        float v = 1;
        if (Integer.parseInt(width) > heightpm) {

            v = Integer.parseInt(height) * 1.0F / widthpm;


        } else if (Integer.parseInt(height) > heightpm) {
            v = Integer.parseInt(width) * 1.0F / widthpm;
        } else {
            v = Integer.parseInt(width) * 1.0F / widthpm;
        }
        if(v>1.7f){
            v=1.7f;
        }

        // ll_watermark_info must already be laid out, because a view with zero width or height
        // cannot be turned into a bitmap.
        Bitmap bitmap = Bitmap.createBitmap(ll_watermark_info.getWidth(), ll_watermark_info.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        ll_watermark_info.draw(canvas);
        // 创建缩放矩阵
        Matrix matrix = new Matrix();
        matrix.postScale(v, v);
        // Filtering is on so the scaled text and avatar stay smooth.
        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // 将缩放后的 Bitmap 保存成图片文件
        String imagePath = saveImageToGallerys(scaledBitmap, "watermark_" + "dataTake" + ".png");
        return imagePath;
    }

    /**
     * Writes the bitmap as a lossless PNG under DCIM/Camera, creating the folder if needed. Write
     * errors are only logged, so the returned path can point to a missing or partial file.
     */
    public String saveImageToGallerys(Bitmap bitmap, String name) {
        String SAVE_PIC_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera";//保存到SD卡
        File bitmapFile = new File(SAVE_PIC_PATH);
        File folder = new File(bitmapFile, "");
        if (!folder.exists()) {
            folder.mkdirs();
        }

        File file = new File(folder, name);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return file.getAbsolutePath();
    }

    // 获取文件名和后缀名
    public static String getFileExtensionFromUrls(String url) {
        // Returns the last path segment of a URL, not just its extension, after removing any
        // fragment and query. Example: /a/b/clip.mp4?x=1#t gives clip.mp4. Names with characters
        // outside letters, digits, underscore, dot, hyphen, parentheses and percent, such as a
        // space, give an empty string, as does a null or empty URL.
        if (!TextUtils.isEmpty(url)) {
            // The index must be above 0, so a # or ? in the first position is not stripped.
            int fragment = url.lastIndexOf('#');
            if (fragment > 0) {
                url = url.substring(0, fragment);
            }

            int query = url.lastIndexOf('?');
            if (query > 0) {
                url = url.substring(0, query);
            }

            // Without any slash the whole remaining string counts as the file name.
            int filenamePos = url.lastIndexOf('/');
            String filename = 0 <= filenamePos ? url.substring(filenamePos + 1) : url;

            if (!filename.isEmpty() &&
                    Pattern.matches("[a-zA-Z_0-9\\.\\-\\(\\)\\%]+", filename)) {
                return filename;
            }
        }
        return "";
    }

    @Override
    public void onChatRoomListSuccess(List<ChatRoomListBean> ChatRoomListBeans) {

    }

    /**
     * The join check result: a blocked user only sees a toast; otherwise the SDK joins
     * conversationId1, and on success the join is reported to the server with type 1, which
     * onChatRoomAddSuccess leaves without action.
     */
    @Override
    public void onJoinSuccess(JoinBean JoinBeans) {
        if (JoinBeans.getIs_black().equals("1")) {
            ToastUtil.showCustomToast("您已被群主拉黑，无法进入此聊天室");
        } else {
            EMClient.getInstance().groupManager().asyncJoinGroup(conversationId1, new EMCallBack() {
                @Override
                public void onSuccess() {
                    FivePrester.getInstance().ChatRoomAdd(uid, conversationId1, title1, 1, PersonalChatRoomActivityed.this);

                }

                @Override
                public void onError(int i, String s) {
                    Log.i("Application", "asyncJoinGroup===onError: " + i + s);
                    // On SDK error code 601 the group chat screen opens anyway with the target
                    // group's id, title and member count.
                    if (i == 601) {
                        Intent intent = new Intent(PersonalChatRoomActivityed.this, PersonalChatRoomActivity.class);
                        intent.putExtra("chatType", 2);
                        intent.putExtra("conversationId", conversationId1);
                        intent.putExtra("title", title1);
                        intent.putExtra("Usernum", JoinBeans.getUser_num());
                        startActivity(intent);
                    }
                }

                @Override
                public void onProgress(int i, String s) {

                }
            });
        }

    }

    @Override
    public void onJoinSuccess1(JoinBean JoinBeans) {

    }

    /**
     * Copies a file in 1024-byte chunks. It returns without doing anything when the source is
     * missing, not a regular file or unreadable, creates the target's parent directories, and
     * deletes an existing target first only when rewrite is true.
     */
    public static void copyfile(File fromFile, File toFile, Boolean rewrite) {
        if (!fromFile.exists()) {
            return;
        }
        if (!fromFile.isFile()) {
            return;
        }
        if (!fromFile.canRead()) {
            return;
        }
        if (!toFile.getParentFile().exists()) {
            toFile.getParentFile().mkdirs();
        }
        if (toFile.exists() && rewrite) {
            toFile.delete();
        }
        try {
            FileInputStream fosfrom = new FileInputStream(fromFile);
            FileOutputStream fosto = new FileOutputStream(toFile);
            byte[] bt = new byte[1024];
            int c;
            // read returns -1 at the end of the stream, so the loop ends there.
            while ((c = fosfrom.read(bt)) > 0) {
                fosto.write(bt, 0, c);
            }
            fosfrom.close();
            fosto.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 图片保存到相册
     *
     * @param mContext
     * @param bitmap
     */
    public static boolean saveImageToGallery(Context mContext, Bitmap bitmap) {
        // Saves to the public Pictures directory under a millisecond name as a JPEG at quality
        // 100. Returns false only when writing fails; a failed close is logged and still counts as
        // success.
        File filePictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile();
        File folder = new File(filePictures, "");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        String fileName = System.currentTimeMillis() + ".jpeg";
        File file = new File(folder, fileName);

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);

            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // The media scan broadcast makes the new image appear in gallery apps.
        Intent localIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(file.getPath())));
        mContext.sendBroadcast(localIntent);
        return true;
    }

    /**
     * Group screens refresh the room detail on each resume, so bean, the member list and the owner
     * flag are current after returning from member or detail screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // ARGB colour with alpha E6, matching the background set in initView.
        getWindow().setNavigationBarColor(0xE6F6F6F8);
        if (chatType == 2) {
            getData();
        }
    }


    /**
     * Header taps: the left label closes the screen; the title and announcement label toggle the
     * announcement and then open the top-right menu too.
     */
    @OnClick({R.id.tv_left, R.id.tv_right, R.id.tv_title, R.id.tv_lookgg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_title:
            case R.id.tv_lookgg:
                // aBoolean starts false, so the first tap sets it true and hides the announcement
                // that initView fetched; the next tap sets it false and fetches and shows it
                // again.
                aBoolean = !aBoolean;
                if (!aBoolean) {
                    showLoading();
                    ThreePrester.getInstance().GongGao(conversationId, this);
                } else {
                    if (mDelRaplancePopup != null) {
                        mDelRaplancePopup.hidePopup();
                    }
                }
                // 不中断，继续弹出右上角菜单
            case R.id.tv_right:
                // bean is filled only by ChatRoomDetailSuccess, which only group screens request,
                // so on a one-to-one chat these taps open no menu.
                if (bean != null) {
                    // Menu variant 3 receives the lock flag, the owner id and the member count;
                    // the chosen item comes back through onComfirm.
                    DelRaplancePopup66 delRaplancePopup = new DelRaplancePopup66(this, 3, bean.getIs_lock(), bean.getAccount_id(), "", beanlist.size(), 0);
                    delRaplancePopup.setOnComfirmListener(this);
                    // The overlay dims the screen behind the menu; tapping it hides the menu and
                    // removes the overlay, and the parent check keeps a second tap from removing
                    // it twice.
                    overlayView = new View(this);
                    overlayView.setBackgroundColor(Color.argb(80, 0, 0, 0));
                    overlayView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    ViewGroup rootView = (ViewGroup) findViewById(android.R.id.content);
                    rootView.addView(overlayView);
                    overlayView.setOnClickListener(v -> {
                        if (overlayView != null && overlayView.getParent() != null) {
                            delRaplancePopup.hidePopup();
                            ((ViewGroup) overlayView.getParent()).removeView(overlayView);
                        }
                    });
                    delRaplancePopup.show(tv_right);
                }

                break;
        }
    }

    /**
     * Handles the top-right menu choice: 0 opens members, 1 shares, 2 reports, 3 leaves or
     * dissolves the room. The overlay is removed first so it never outlives the menu.
     */
    @Override
    public void onComfirm(int type, String content) {
        if (overlayView != null && overlayView.getParent() != null) {
            ((ViewGroup) overlayView.getParent()).removeView(overlayView);
        }
        if (type == 0) {
            Log.i("Application", "onComfirm: 成员");
            Intent intent = new Intent(PersonalChatRoomActivityed.this, ChatRoomDetailActivity.class);
            intent.putExtra("conversationId", conversationId);
            startActivity(intent);


        } else if (type == 1) {
            Log.i("Application", "onComfirm: 分享");
            // An is_lock of 0 uses the normal share dialog; any other value shows a QR popup
            // instead.
            if (bean.getIs_lock().equals("0")) {
                new DialogShare(2, this, "", this).show();
            } else {
                // The QR popup uses the first entry of the member list for avatar and name.
                EWMPopup ewmPopup11 = new EWMPopup(this, 2, beanlist.get(0).getAvatar(), bean, beanlist.get(0).getName(), conversationId);
                ewmPopup11.setOnComfirmListener(new EWMPopup.OnPopupListener() {
                    @Override
                    public void onConfirm(LinearLayout view) {
                        // The drawing cache turns the popup's card into a bitmap; it is destroyed
                        // after saving so the cache does not stay in memory.
                        view.setDrawingCacheEnabled(true);
                        view.buildDrawingCache();
                        Bitmap bitmap = view.getDrawingCache();
                        boolean saved = saveImageToGallery(PersonalChatRoomActivityed.this, bitmap);
                        // 清理绘图缓存
                        view.destroyDrawingCache();
                        if (saved) ToastUtil.showCustomToast("图片保存成功！");
                    }
                });
                ewmPopup11.show(ll_top);
            }

        } else if (type == 2) {
            Log.i("Application", "onComfirm: 举报");
            Intent intent = new Intent(PersonalChatRoomActivityed.this, ToReportActivity.class);
            intent.putExtra("Id", conversationId + "");
            intent.putExtra("type", 1);
            startActivity(intent);
        } else if (type == 3) {
            Log.i("Application", "onComfirm: 退出聊天室");
            // The owner cannot leave, so the group is dissolved and the server told with type 3;
            // onChatRoomAddSuccess then notifies the main screen and closes this one.
            if (isGroupOwner) {
                //群主解散群组
                EMClient.getInstance().groupManager().asyncDestroyGroup(conversationId, new EMCallBack() {

                    @Override
                    public void onSuccess() {
                        FivePrester.getInstance().ChatRoomAdd(uid, conversationId, title, 3, PersonalChatRoomActivityed.this);
                    }

                    @Override
                    public void onProgress(int progress, String status) {

                    }

                    @Override
                    public void onError(int code, String info) {
                        Log.i("Application", "asyncLeaveGroup===onError: " + code + info);
                    }
                });
            } else if (type == 5) {
                EMMessage.createTxtSendMessage("zdyxx", conversationId);

            } else if (content.equals("2")) {
                // A content value of 2 asks for confirmation before leaving; the dialog warns that
                // the ticket becomes void.
                DialogHint.Builder dialog = new DialogHint.Builder(this);
                dialog.setTitle("退出聊天室");
                dialog.setMessage("退出聊天室门票即作废，再次进入需要再次购");
                dialog.setMessageSize(12);
                dialog.setNegativeButton("我再想想", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                dialog.setPositiveButton("确认退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

//                退出群组
                        EMClient.getInstance().groupManager().asyncLeaveGroup(conversationId, new EMCallBack() {

                            @Override
                            public void onSuccess() {
                                FivePrester.getInstance().ChatRoomAdd(uid, conversationId, title, 2, PersonalChatRoomActivityed.this);
                            }

                            @Override
                            public void onProgress(int progress, String status) {

                            }

                            @Override
                            public void onError(int code, String info) {
                                Log.i("Application", "asyncLeaveGroup===onError: " + code + info);
                            }
                        });
                    }
                });
                dialog.create().show();

            } else {
//                退出群组
                EMClient.getInstance().groupManager().asyncLeaveGroup(conversationId, new EMCallBack() {

                    @Override
                    public void onSuccess() {
                        FivePrester.getInstance().ChatRoomAdd(uid, conversationId, title, 2, PersonalChatRoomActivityed.this);
                    }

                    @Override
                    public void onProgress(int progress, String status) {

                    }

                    @Override
                    public void onError(int code, String info) {
                        Log.i("Application", "asyncLeaveGroup===onError: " + code + info);

                    }
                });
            }
        }
    }

    /**
     * Server answer to ChatRoomAdd: type 2, leaving, closes the screen; type 3, dissolving, also
     * posts MainEvents14 so other screens can refresh. Type 1, sent after a join, has no action
     * here.
     */
    @Override
    public void onChatRoomAddSuccess(String msg, String conversationId1, int type) {
        if (type == 2) {
            ToastUtil.showCustomToast("退出聊天室成功！");
            finish();
        } else if (type == 3) {
            ToastUtil.showCustomToast("解散聊天室成功！");
            EventBus.getDefault().post(new MainEvents14("", 1));
            finish();
        }
    }

    @Override
    public void onshare_gz(int position) {

    }

    @Override
    public void onshare_jb(int position) {

    }

    @Override
    public void onshare_notlike(int position) {

    }

    @Override
    public void onshare_sl(int position) {

    }

    @Override
    public void onshare_wx(int position) {
        // All platform shares build the same link with the group id, own uid and scanType=3; the
        // user's name and avatar come from SpUtils.
        UMWeb web1 = new UMWeb("http://share.example" + shareUrlPath + "qun_id=" + conversationId + "&uid=" + CmApplication.getInstance().getUid() + "&scanType=3");
        web1.setTitle(SpUtils.getString("user_name", ""));//标题
        web1.setThumb(new UMImage(this, SpUtils.getString("user_head", "")));  //缩略图
        web1.setDescription(text);//描述
        new ShareAction(this)
                .withMedia(web1)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener)
                .share();

    }

    @Override
    public void onshare_qq(int position) {
        // Same link and fields as the WEIXIN share, sent to SHARE_MEDIA.QQ.
        UMWeb web1 = new UMWeb("http://share.example" + shareUrlPath + "qun_id=" + conversationId + "&uid=" + CmApplication.getInstance().getUid() + "&scanType=3");
        web1.setTitle(SpUtils.getString("user_name", ""));//标题
        web1.setThumb(new UMImage(this, SpUtils.getString("user_head", "")));  //缩略图
        web1.setDescription(text);//描述
        new ShareAction(this)
                .withMedia(web1)
                .setPlatform(SHARE_MEDIA.QQ)
                .setCallback(shareListener)
                .share();
    }

    @Override
    public void onshare_friend(int position) {
        Log.i("Application", "onshare_friend: " + (shareUrlPath + text));
        // For WEIXIN_CIRCLE the title and description both combine the user name with text, since
        // that platform shows the title rather than the description.
        UMWeb web1 = new UMWeb("http://share.example" + shareUrlPath + "qun_id=" + conversationId + "&uid=" + CmApplication.getInstance().getUid() + "&scanType=3");
        web1.setTitle(SpUtils.getString("user_name", "") + "~" + text);//标题
        web1.setThumb(new UMImage(this, SpUtils.getString("user_head", "")));  //缩略图
        web1.setDescription(SpUtils.getString("user_name", "") + "~" + text);//描述
        new ShareAction(this)
                .withMedia(web1)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(shareListener)
                .share();
    }

    @Override
    public void onshare_z(int position) {
        // Same link and fields as the WEIXIN share, sent to SHARE_MEDIA.QZONE.
        UMWeb web1 = new UMWeb("http://share.example" + shareUrlPath + "qun_id=" + conversationId + "&uid=" + CmApplication.getInstance().getUid() + "&scanType=3");
        web1.setTitle(SpUtils.getString("user_name", ""));//标题
        web1.setThumb(new UMImage(this, SpUtils.getString("user_head", "")));  //缩略图
        web1.setDescription(text);//描述
        new ShareAction(this)
                .withMedia(web1)
                .setPlatform(SHARE_MEDIA.QZONE)
                .setCallback(shareListener)
                .share();
    }

    @Override
    public void onshare_weibo(int position) {
        // For SINA the description carries an app tag prefix before the user name and text.
        UMWeb web1 = new UMWeb("http://share.example" + shareUrlPath + "qun_id=" + conversationId + "&uid=" + CmApplication.getInstance().getUid() + "&scanType=3");
        web1.setTitle(SpUtils.getString("user_name", ""));//标题
        web1.setThumb(new UMImage(this, SpUtils.getString("user_head", "")));  //缩略图
        web1.setDescription("33+价值社交#" + SpUtils.getString("user_name", "") + "~" + text);//描述
        new ShareAction(this)
                .withMedia(web1)
                .setPlatform(SHARE_MEDIA.SINA)
                .setCallback(shareListener)
                .share();
    }

    /**
     * Shares the room to a chosen friend or group inside the app.
     */
    @Override
    public void onshare_haoyou(int position) {

        new DialogFriendsShare(1, this, R.style.recharge_pay_dialog, new DialogFriendsShare.OnDialogFriendsListener() {
            @Override
            public void onItem(MyGoodFriendListBean.FriendsBean bean) {
                Log.i("Application", "onItem: "+bean.getNickname());
                new UserCacheManagers(PersonalChatRoomActivityed.this);
                UserCacheInfos userCacheInfos = UserCacheManagers.getFromCache(bean.getId());
                // Sending is blocked when the cache shows the other side has not replied and more
                // than five messages were already sent. Example: a count of 6 blocks, a count of 5
                // sends; a friend with no cache entry is allowed.
                if (userCacheInfos != null && !userCacheInfos.isFasong() && userCacheInfos.getGeshu() > 5) {
                    ToastUtil.showMyToasts("对方回复您之后，您才可以继续发消息");
                }else{
                    sendGoodsMsg(bean);

                }
            }
        }).show();
    }

    /**
     * The parameter is the recipient, while this.bean is the room being shared, so
     * ChatRoomDetailSuccess must have run first. After sending, this screen closes and a chat with
     * the recipient opens.
     */
    public void sendGoodsMsg(MyGoodFriendListBean.FriendsBean bean) {
        // The text body is a marker; the recipient's chat renders the group attribute as a group
        // card.
        EMMessage message = EMMessage.createTxtSendMessage("zdyxx", bean.getId());
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("em_huawei_push_badge_class", "com.tellarix.thirtythreeand.ui.login.WelcomeActivity");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Push extension attribute naming the app's welcome activity class for notification
        // badges.
        message.setAttribute("em_apns_ext", jsonObject);
        //定义extMsg扩展消息
        try {
            // 创建群组分享消息的属性
            JSONObject fxJson = new JSONObject();
            fxJson.put("title", SpUtils.getString("user_name", ""));
            // Group id, label and announcement come from the shared room, while title, avatar and
            // description come from the current user.
            fxJson.put("groupId", this.bean.getQun_id());
            fxJson.put("avatar", SpUtils.getString("user_head", ""));
            fxJson.put("label", this.bean.getLabel());
            fxJson.put("gonggao", this.bean.getGonggao());
            fxJson.put("des", SpUtils.getString("user_name", "") + "~" + text);
            message.setAttribute("group", fxJson);
            // The chat type must match the recipient, otherwise the message goes to the wrong kind
            // of conversation.
            if (bean.isGroup()) {
                message.setChatType(EMMessage.ChatType.GroupChat);
            } else {
                message.setChatType(EMMessage.ChatType.Chat);
            }

            // 发送消息
            EMClient.getInstance().chatManager().sendMessage(message);
            // finish only schedules closing, so the code below still runs and opens the
            // recipient's chat with chatType 2 for a group and 1 for a person.
            finish();
            Intent intent = new Intent(this, PersonalChatRoomActivity.class);
            if (bean.isGroup()) {
                intent.putExtra("chatType", 2);
            } else {
                intent.putExtra("chatType", 1);
            }
            intent.putExtra("conversationId", bean.getId());
            intent.putExtra("title", bean.getNickname());
            startActivity(intent);
            final EMUserInfo userInfo = new EMUserInfo();
            userInfo.setUserId(bean.getId());
            userInfo.setNickName(bean.getNickname());
            userInfo.setAvatarUrl(bean.getAvatar());
            UserCacheManager.save(bean.getId(), bean.getNickname(), bean.getAvatar(), bean.getCard());
            // Saves the recipient into the local user cache, and updates the SDK's own profile
            // only when the recipient is the current user.
            if (bean.getId().equals(CmApplication.getInstance().getUid())) {
                EMClient.getInstance().userInfoManager().updateOwnInfo(userInfo, new EMValueCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        Log.d("Application", "设置用户属性" + s);
                    }

                    @Override
                    public void onError(int i, String s) {
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.i("Application", "JSONException:=== " + e.toString());
        }

    }

    /**
     * QR popup variant 1 shows the current user's avatar and name with the room; confirming saves
     * the card image to the gallery.
     */
    @Override
    public void onshare_erweim(int position) {
        EWMPopup ewmPopup = new EWMPopup(this, 1, SpUtils.getString("user_head", ""), bean, SpUtils.getString("user_name", ""), conversationId);
        ewmPopup.setOnComfirmListener(new EWMPopup.OnPopupListener() {
            @Override
            public void onConfirm(LinearLayout view) {
                view.setDrawingCacheEnabled(true);
                view.buildDrawingCache();
                Bitmap bitmap = view.getDrawingCache();
                boolean saved = saveImageToGallery(PersonalChatRoomActivityed.this, bitmap);
                // 清理绘图缓存
                view.destroyDrawingCache();
                if (saved) ToastUtil.showCustomToast("图片保存成功！");
            }
        });
        ewmPopup.show(ll_top);
    }

    @Override
    public void onshare_fz(int position) {
        // The copied link puts uid before qun_id and carries no scanType, unlike the platform
        // share links.
        String signature = "http://share.example" + shareUrlPath + "uid=" + CmApplication.getInstance().getUid() + "&qun_id=" + conversationId;

        //复制链接到系统剪贴板
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setText(signature);
    }

    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };


    /**
     * Handles results of started screens. The share SDK gets every result first so its login and
     * share callbacks complete; the rest is chosen by request code and, for some screens, a
     * matching custom result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            String absolutePath = imageFile.getAbsolutePath();
            File selectedFile = new File(absolutePath);
            localVideoDuration = getLocalVideoDuration(absolutePath);
            // Size limit of 30,000 KB, about 29.3 MB. Example: a 25,600 KB recording is sent,
            // while a 31,000 KB one only shows the warning toast.
            float fileSizeKB = selectedFile.length() / 1024.0f;
            if (fileSizeKB < (30 * 1000)) {  //判断文件大小，单位是k
                chatLayout.sendVideoMessage(mImageUri, localVideoDuration);
            } else {
                ToastUtil.showMyToast("视频过大,请缩短录制时间");
            }

        } else if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
            // photoURI was set by getCameraIntent before the camera started.
            chatLayout.sendImageMessage(photoURI);
        } else if (requestCode == 1369 && resultCode == RESULT_OK) {
            if (data != null) {
                double latitude = data.getDoubleExtra("latitude", 0);
                double longitude = data.getDoubleExtra("longitude", 0);
                String locationAddress = data.getStringExtra("address");
                String locationName = data.getStringExtra("name");
                // The location is sent only with a non-empty address; latitude and longitude fall
                // back to 0 when missing.
                if (locationAddress != null && !locationAddress.equals("")) {
                    chatLayout.sendLocationMessage(latitude, longitude, locationAddress, locationName);
                }
            }

        } else if (requestCode == 100 && resultCode == RESULT_OK) {
            // Request code 100 brings back a video URI whose duration is read from the media
            // itself.
            final Uri uri = data.getParcelableExtra("uri");
            final int duration = UriUtils.getVideoOrAudioDuration(this, uri);
            chatLayout.sendVideoMessage(uri, duration);
        } else if (requestCode == 456 && resultCode == 456) {
            // The in-app camera screen returns its own result code 456 with the picture path in
            // myPath.
            String playCardNum = data.getStringExtra("myPath");

            chatLayout.sendImageMessage(Uri.parse(playCardNum));
        } else if (requestCode == 118 && resultCode == 118) {
            // Request code 118 returns from TransferActivity with the order in the name extra; the
            // transfer message sent to the peer is always a one-to-one chat message.
            String order = data.getStringExtra("name");
            String jine = data.getStringExtra("et_tix");
            EMMessage message = EMMessage.createTxtSendMessage("转账", conversationId);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("em_huawei_push_badge_class", "com.tellarix.thirtythreeand.ui.login.WelcomeActivity");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            message.setAttribute("em_apns_ext", jsonObject);
            JSONObject jsonObject1 = new JSONObject();
            try {
                jsonObject1.put("order", order);
                message.setAttribute("transfer", jsonObject1);
                message.setChatType(EMMessage.ChatType.Chat);
                chatLayout.sendMessage(message);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (requestCode == 119 && resultCode == 119) {
            // Request code 119 returns from the transfer detail; the extra refresh flag lets both
            // sides update the shown state of that order.
            String order = data.getStringExtra("name");

            EMMessage message = EMMessage.createTxtSendMessage("转账", conversationId);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("em_huawei_push_badge_class", "com.tellarix.thirtythreeand.ui.login.WelcomeActivity");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            message.setAttribute("em_apns_ext", jsonObject);
            JSONObject jsonObject1 = new JSONObject();
            try {
                jsonObject1.put("order", order);
                jsonObject1.put("refresh", "1");
                message.setAttribute("transfer", jsonObject1);
                message.setChatType(EMMessage.ChatType.Chat);
                chatLayout.sendMessage(message);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


    }


    @Override
    public void ChangeNikeNameSuccess() {

    }

    @Override
    public void ChangeGroupNameSuccess() {

    }

    /**
     * Flattens the returned items to their names and caches them under bingyulist; a null list
     * leaves the cache unchanged.
     */
    @Override
    public void onBingyuListSuccess(List<BingyuInfo> beans) {
        if (beans != null) {
            String[] strings = new String[beans.size()];
            for (int i = 0; i < beans.size(); i++) {
                strings[i] = beans.get(i).getName();
            }
            UserCacheManager.save("bingyulist", "", strings, "", "");
        }
    }

    /**
     * The popup appears only when the announcement text is not empty; otherwise the label becomes
     * invisible but keeps its space in the layout.
     */
    @Override
    public void onGongGaoSuccess(GongGaoBean groupBeans) {
        hideLoading();
        if (groupBeans != null && !TextUtils.isEmpty(groupBeans.getGonggao())) {

            tv_lookgg.setVisibility(View.VISIBLE);
            mDelRaplancePopup = new DelRaplancePopup66(PersonalChatRoomActivityed.this, groupBeans);
            mDelRaplancePopup.show(ll_top);
        } else {
            tv_lookgg.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void GetDataSuccess4(List<GetDataBean> getDataBeans) {

    }


    /**
     * Requests the room detail with a loading indicator; the answer goes to ChatRoomDetailSuccess
     * or onError.
     */
    public void getData() {
        showLoading();
        ThreePrester.getInstance().ChatRoomDetail(conversationId, uid, "", "0", this);
    }

    /**
     * Code 201 only explains that the user was deleted and keeps the screen; any other code closes
     * the chat screen after a failure toast.
     */
    @Override
    public void onError(int i, String s) {
        hideLoading();
        if (i == 201) {
            ToastUtil.showCustomToast("此用户已被注销，无法接收到您的消息");
        } else {
            ToastUtil.showCustomToast("数据请求失败");
            finish();

        }
    }

    /**
     * Room record from the last detail answer; the menu, sharing and leaving read it.
     */
    private ChatRoomDetailBean.ListBean bean;
    List<ChatRoomDetailBean.UserBean> beanlist;
    /**
     * True when the room owner id equals the current uid; decides between dissolving and leaving
     * in onComfirm.
     */
    boolean isGroupOwner = false;

    @Override
    public void ChatRoomDetailSuccess(ChatRoomDetailBean groupBeans) {
        hideLoading();
        if (groupBeans != null) {
            // Replaces the share description with the room contents.
            text = groupBeans.getContents();
            bean = groupBeans.getList();
            beanlist = groupBeans.getUser();
            if (bean.getAccount_id().equals(uid)) {
                isGroupOwner = true;
            } else {
                isGroupOwner = false;
            }
            // Caches each member's name, avatar and card so message rows and mentions can show
            // them.
            if (beanlist != null) {
                for (int i = 0; i < beanlist.size(); i++) {
                    final ChatRoomDetailBean.UserBean chatRoomMember = beanlist.get(i);
                    UserCacheManager.save(chatRoomMember.getAccount_id(), chatRoomMember.getName(), chatRoomMember.getAvatar(), chatRoomMember.getCard());
                }
            }

        }

    }

    @Override
    public void GetDataSuccess(List<GetDataBean> ChatRoomDetailBeans, int chatType) {

    }

    @Override
    public void GetDataSuccess3(List<GetDataBean> ChatRoomDetailBeans) {

    }

    /**
     * Opens the Matisse picker from a fragment, so the result goes to that fragment's
     * onActivityResult under code. All media types are offered, in-picker capture is off and
     * selection is numbered up to maxSelable.
     */
    public static void openAlbum(Fragment fragment, int code, int maxSelable) {
        Set<MimeType> mimeTypeSet = new HashSet();
        mimeTypeSet.add(MimeType.MPEG);
        mimeTypeSet.add(MimeType.JPEG);
        mimeTypeSet.add(MimeType.PNG);
        mimeTypeSet.add(MimeType.GIF);
        Matisse.from(fragment)
                .choose(MimeType.ofAll())
                .capture(false)
                .captureStrategy(new CaptureStrategy(true, "com.tellarix.thirtythreeand.fileProvider"))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .countable(true)
                .maxSelectable(maxSelable)
                .thumbnailScale(1)
                .theme(R.style.Matisse_Zhihu)
                .imageEngine(new MyImageEngin())
                .forResult(code);
    }


    //下载文件到本地
    class downloadMP3Thread1 extends Thread {
        /**
         * URL to fetch and the file name to save it as under DCIM/Camera.
         */
        private String item, name;

        public downloadMP3Thread1(String item, String name) {
            this.item = item;
            this.name = name;
        }

        /**
         * Runs on a worker thread; only a result of 0 triggers the media scan and the toast, which
         * runOnUiThread posts to the main thread.
         */
        @Override
        public void run() {
            HttpDownloader httpDownloader = new HttpDownloader();
            int result = httpDownloader.downloadFiles(item, "/DCIM/Camera", name);

            if (result == 0) {

                String SAVE_PIC_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera";//保存到SD卡
                File file = new File(SAVE_PIC_PATH, name);

                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.fromFile(file);
                intent.setData(uri);
                sendBroadcast(intent);
                runOnUiThread(new Runnable() {
                    public void run() {
                        ToastUtil.showCustomToast("保存完成");
                    }
                });
            }

        }
    }

    /**
     * Builds one emoji menu group from the sticker items whose Pid equals id and adds it to the
     * chat input menu. It returns the rows, or null when any step throws.
     */
    public List<SetExperProcess> queryProgressById(String id, String path1, String name) {
        List<SetExperProcess> listCha;
        try {
            QueryBuilder<SetExperProcess> builders = CmApplication.getInstance().getDaoSession().getSetExperProcessDao().queryBuilder();
            builders.where(SetExperProcessDao.Properties.Pid.eq(id));
            listCha = builders.list();
            EaseEmojiconGroupEntity religion = new EaseEmojiconGroupEntity();
            EaseEmojicon[] EaseEmojicons = new EaseEmojicon[listCha.size()];

            // The recent group is filled from the end and then reversed, so the row inserted last,
            // the most recent sticker, shows first. Example with three rows: codes emhh1000,
            // emhh999 and emhh998 are shown in the order 998, 999, 1000.
            if (id.equals("-1")) {

                for (int i = listCha.size() - 1; i >= 0; i--) {
                    // indexOf returns -1 for an image path with no dot, and substring(-1) then
                    // throws, so the whole group is skipped and null returned.
                    String substring = listCha.get(i).getImage().substring(listCha.get(i).getImage().indexOf("."));
                    EaseEmojicons[i] = new EaseEmojicon(listCha.get(i).getImage(), null, EaseEmojicon.Type.BIG_EXPRESSION);
                    EaseEmojicons[i].setBigIconPath(listCha.get(i).getImage());
                    // A sticker without a name falls back to its one-based position.
                    if (TextUtils.isEmpty(listCha.get(i).getName())) {
                        EaseEmojicons[i].setName((i + 1) + "");

                    } else {
                        EaseEmojicons[i].setName(listCha.get(i).getName());
                    }
                    EaseEmojicons[i].setIdentityCode("emhh" + (1000 - i));
                }
                List<EaseEmojicon> list = Arrays.asList(EaseEmojicons);
                Collections.reverse(list);
                religion.setEmojiconList(list);

            } else {

                for (int i = 0; i < listCha.size(); i++) {
                    String substring = listCha.get(i).getImage().substring(listCha.get(i).getImage().indexOf("."));
                    EaseEmojicons[i] = new EaseEmojicon(listCha.get(i).getImage(), null, EaseEmojicon.Type.BIG_EXPRESSION);
                    EaseEmojicons[i].setBigIconPath(listCha.get(i).getImage());
                    if (TextUtils.isEmpty(listCha.get(i).getName())) {
                        EaseEmojicons[i].setName((i + 1) + "");

                    } else {
                        EaseEmojicons[i].setName(listCha.get(i).getName());
                    }
                    // Other groups keep table order and get codes from emhh1001 upward, which
                    // stays clear of the recent group's codes at 1000 and below.
                    EaseEmojicons[i].setIdentityCode("emhh" + (i + 1000 + 1));
                }
                religion.setEmojiconList(Arrays.asList(EaseEmojicons));
            }
            // The recent group uses a bundled drawable as its tab icon; other groups use their
            // stored icon path.
            if (path1.equals("-1")) {
                religion.setIcon(R.drawable.huanxin_cy);
            } else {
                religion.setIconPath(path1);
            }
            religion.setName(name);
            religion.setType(EaseEmojicon.Type.BIG_EXPRESSION);
            // chatLayout must already be set, otherwise this throws and the method returns null.
            chatLayout.getChatInputMenu().getEmojiconMenu().addEmojiconGroup(religion);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return listCha;
    }


    /**
     * Adds every group to the emoji menu: first the recent group, then the others in reverse table
     * order. Example: table rows -1, A, B are added as -1, B, A.
     */
    private void aVoidAll() {
        SetUpProcessDao setUpProcessDao1 = CmApplication.getInstance().getDaoSession().getSetUpProcessDao();
        List<SetUpProcess> listCha = setUpProcessDao1.queryBuilder().list();
        if (listCha != null && !listCha.isEmpty()) {
            for (int i = 0; i < listCha.size(); i++) {
                if (listCha.get(i).getIds().equals("-1")) {
                    SetUpProcess schedule = listCha.get(i);
                    String id = schedule.getIds();
                    String path = schedule.getPath();
                    String name = schedule.getName();
                    queryProgressById(id, path, name);
                }

            }
            for (int i = listCha.size() - 1; i >= 0; i--) {
                if (!listCha.get(i).getIds().equals("-1")) {
                    SetUpProcess schedule = listCha.get(i);
                    String id = schedule.getIds();
                    String path = schedule.getPath();
                    String name = schedule.getName();
                    queryProgressById(id, path, name);

                }

            }
        }
    }

    /**
     * Adds each group whose id matches; duplicate rows with the same id each add their own panel.
     */
    private void aname(String id) {
        SetUpProcessDao setUpProcessDao1 = CmApplication.getInstance().getDaoSession().getSetUpProcessDao();
        List<SetUpProcess> listCha = setUpProcessDao1.queryBuilder().list();
        if (listCha != null && !listCha.isEmpty()) {
            for (int i = 0; i < listCha.size(); i++) {
                SetUpProcess schedule = listCha.get(i);
                if (id.equals(schedule.getIds())) {
                    String path = schedule.getPath();
                    String name = schedule.getName();
                    queryProgressById(id, path, name);
                }
            }

        }
    }

    private void anames(String url) {
    }

    /**
     * Unregisters from EventBus and removes the group listener so neither keeps calling this
     * screen after it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        EMClient.getInstance().groupManager().removeGroupChangeListener(mEMGroupChangeListener);
    }

    /**
     * Title of the group being joined, paired with conversationId1.
     */
    private String title1;

    /**
     * Stores the target group and asks the server whether the user may join; the answer arrives in
     * onJoinSuccess.
     */
    public void onOnClick(String conversationId, String title) {
        //群组id
        conversationId1 = conversationId;
        title1 = title;
        JoinPrester.getInstance().Join(conversationId,PersonalChatRoomActivityed.this);
    }

    @Override
    public void GetDataDetailSuccess(EditBean dataBeans) {

    }

    /**
     * Saves the first three sticker groups and their items to the local tables and adds each group
     * to the emoji menu. A null list is ignored; indexes 0 to 2 are read directly, so the list
     * needs at least three entries.
     */
    @Override
    public void Success(List<ExperBean> experBeans) {
        if (experBeans == null) {
            return;
        }
        add(experBeans.get(0).getId(), experBeans.get(0).getName(), experBeans.get(0).getType(), experBeans.get(0).getImage());
        for (int j = 0; j < experBeans.get(0).getDetail().size(); j++) {
            adds(experBeans.get(0), experBeans.get(0).getDetail().get(j));
        }
        aname(experBeans.get(0).getId());

        add(experBeans.get(1).getId(), experBeans.get(1).getName(), experBeans.get(1).getType(), experBeans.get(1).getImage());
        for (int j = 0; j < experBeans.get(1).getDetail().size(); j++) {
            adds(experBeans.get(1), experBeans.get(1).getDetail().get(j));
        }
        aname(experBeans.get(1).getId());

        add(experBeans.get(2).getId(), experBeans.get(2).getName(), experBeans.get(2).getType(), experBeans.get(2).getImage());
        for (int j = 0; j < experBeans.get(2).getDetail().size(); j++) {
            adds(experBeans.get(2), experBeans.get(2).getDetail().get(j));
        }
        aname(experBeans.get(2).getId());

    }

    /**
     * Inserts one group row; insertion order is later relied on by initView's reorder and by
     * aVoidAll.
     */
    private void add(String id, String name, String type, String path) {
        SetUpProcess setUpProcess = new SetUpProcess();
        setUpProcess.setIds(id);
        setUpProcess.setType(type);
        setUpProcess.setName(name);
        setUpProcess.setPath(path);
        CmApplication.getInstance().getDaoSession().insert(setUpProcess);
    }

    /**
     * Inserts one sticker item under its group's id, storing the image URL both as image and as
     * path.
     */
    private void adds(ExperBean DetailBean, ExperBean.DetailBean DetailBean1) {
        SetExperProcess setExperProcess = new SetExperProcess();
        setExperProcess.setPid(DetailBean.getId());
        setExperProcess.setIds(DetailBean1.getId());
        setExperProcess.setName(DetailBean1.getName());
        setExperProcess.setImage(DetailBean1.getImage());
        setExperProcess.setPath(DetailBean1.getImage());
        CmApplication.getInstance().getDaoSession().insert(setExperProcess);
    }

    /**
     * Same as adds but with an explicit group id, which the type 488 branch uses to file items
     * under the recent group.
     */
    private void addcys(String pid, ExperBean.DetailBean DetailBean1) {
        SetExperProcess setExperProcess = new SetExperProcess();
        setExperProcess.setPid(pid);
        setExperProcess.setIds(DetailBean1.getId());
        setExperProcess.setName(DetailBean1.getName());
        setExperProcess.setImage(DetailBean1.getImage());
        setExperProcess.setPath(DetailBean1.getImage());
        CmApplication.getInstance().getDaoSession().insert(setExperProcess);
    }

    /**
     * An empty typeid means a group was added and should appear in the menu; otherwise typeid is
     * parsed as an int and that group is removed from the menu.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPicEvent(ExperListAdapter.ResouresInfoEvent e) {
        if (TextUtils.isEmpty(e.typeid)) {
            aname(e.id);
        } else {
            chatLayout.getChatInputMenu().getEmojiconMenu().removeEmojiconGroup(Integer.parseInt(e.typeid));
        }

    }

    /**
     * Card taps from the HbActivitys screens: type 1 opens a circle post, 2 an event, 3 starts the
     * group join check. Other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPicEvent(HbActivitys.ResouresInfoEvented e) {
        if (e.type.equals("1")) {
            startActivity(new Intent(PersonalChatRoomActivityed.this, CircleFriendsDetailsActivitys.class).putExtra("id", e.id).putExtra("type", "1").putExtra("jwd", ""));

        } else if (e.type.equals("2")) {
            Intent intent5 = new Intent(PersonalChatRoomActivityed.this, EventDetailsActivity.class);
            intent5.putExtra("Activitype_id", e.id);
            startActivity(intent5);
        } else if (e.type.equals("3")) {
            onOnClick(e.id, e.titles);

        }

    }


    /**
     * Same handling as the HbActivitys event, for events posted by HbActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPicEvent(HbActivity.ResouresInfoEvented e) {
        if (e.type.equals("1")) {
            startActivity(new Intent(PersonalChatRoomActivityed.this, CircleFriendsDetailsActivitys.class).putExtra("id", e.id).putExtra("type", "1").putExtra("jwd", ""));

        } else if (e.type.equals("2")) {
            Intent intent5 = new Intent(PersonalChatRoomActivityed.this, EventDetailsActivity.class);
            intent5.putExtra("Activitype_id", e.id);
            startActivity(intent5);
        } else if (e.type.equals("3")) {
            onOnClick(e.id, e.titles);

        }

    }

    /**
     * Duration in milliseconds of a local video file; 0 when the file cannot be read or the
     * metadata is missing.
     */
    public static int getLocalVideoDuration(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            return Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //获取网络视频时长，单位秒
    private int getPlayTime(String mUri) throws IOException {
        // Reads a remote video's duration in whole seconds through the retriever, sending a
        // browser User-Agent header. Integer division drops the rest, so 65,400 ms gives 65; any
        // exception gives 0.
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            if (mUri != null) {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
                mmr.setDataSource(mUri, headers);
            }
            return Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000;
        } catch (Exception ex) {
            Log.e("TAG", "MediaMetadataRetriever exception " + ex);
            return 0;
        } finally {
            mmr.release();
        }
    }

    /**
     * Offers the two call kinds and opens the invite screen for the group. group_ids is 1 for
     * position 0, the video call, and 0 for position 1, the voice call.
     */
    private void showSelectDialog(String groupId) {
        new DemoListDialogFragment.Builder(this)
                .setData(calls)
                .setCancelColorRes(R.color.black)
                .setWindowAnimations(R.style.animate_dialog)
                .setOnItemClickListener(new DemoListDialogFragment.OnDialogItemClickListener() {
                    @Override
                    public void OnItemClick(View view, int position) {
                        if (position == 0) {
                            Intent intent = new Intent(PersonalChatRoomActivityed.this, ConferenceInviteActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("group_id", groupId);
                            intent.putExtra("group_ids", 1);
                            startActivity(intent);
                        } else if (position == 1) {
                            Intent intent = new Intent(PersonalChatRoomActivityed.this, ConferenceInviteActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("group_id", groupId);
                            intent.putExtra("group_ids", 0);
                            startActivity(intent);
                        }
                    }
                })
                .show();
    }

    /**
     * Nothing starts when no camera app was found, since getCameraIntent then returns null after
     * its toast.
     */
    private static void startCamera(Activity activity, int type) {
        Intent intent = getCameraIntent(activity, type);
        if (intent != null) {
            activity.startActivityForResult(intent, REQUEST_CAMERA);
        }
    }

    //type传2表示录像，其他表示拍照
    private static Intent getCameraIntent(Activity activity, int type) {
        // Besides choosing the action, this creates the output file and stores its URI in the
        // static fields that onActivityResult reads when REQUEST_CAMERA returns.
        Intent intent = new Intent();
        if (type == 2) {
            intent.setAction("android.media.action.VIDEO_CAPTURE");
        } else {
            intent.setAction("android.media.action.IMAGE_CAPTURE");
        }
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            mTmpFile = createTmpFile(activity, type == 2 ? ".mp4" : ".jpg");
            // The authority must match the FileProvider declared for the app, or getUriForFile
            // throws.
            photoURI = FileProvider.getUriForFile(activity, "com.tellarix.thirtythreeand.fileProvider", mTmpFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            return intent;
        }
        Toast.makeText(activity, "没有找到系统的相机", Toast.LENGTH_SHORT).show();
        return null;
    }

    public static File createTmpFile(Context context, String suffix) {
        // With external storage mounted, the file goes to the public Pictures directory and is
        // created at once; an IOException gives null.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File pic = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            // The name has one-second resolution, so two calls in the same second return the same
            // file; the exists check then skips creating it again.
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
        // Without mounted storage the file path points into the app's cache directory and is not
        // created here.
        File cacheDir = context.getCacheDir();
        String fileName = "multi_image_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        return new File(cacheDir, fileName + suffix);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_personalchatroom;
    }

    /**
     * Opens the video player for a tapped video, filling the poster's card and avatar from the
     * local user cache keyed by event.card.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EaseShowVideoActivity.ResouresInfoEventsederat event) {
        new UserCacheManager(PersonalChatRoomActivityed.this);
        UserCacheInfo userCacheInfo = UserCacheManager.get(event.card);

        Intent intent11 = new Intent(PersonalChatRoomActivityed.this, JzActivitysHx.class);
        intent11.putExtra("VideoBean", event.num);
        intent11.putExtra("VideoBeanUrl", "" + event.getContent());
        intent11.putExtra("type", "0");
        intent11.putExtra("card", userCacheInfo.getCard());
        intent11.putExtra("avatar", userCacheInfo.getAvatarUrl());
        startActivity(intent11);

    }
}
