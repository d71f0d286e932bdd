/*
 * Shows one post with its author, text or link, images, video or voice clip and likers in a header
 * view, and the post's comments in a swipe list below it. Each resume calls getData, and the
 * presenter calls CircleFriendsListSuccess, which stores the result in bean and fills the header
 * and the adapter. Sending a comment has two stages: the pickers plus onActivityResult upload
 * files and collect their URLs in urlList, then tv_fabu or the keyboard action calls getDataMsg.
 * For a video, the first frame is saved and uploaded first, and onGetUpdateSuccess1 then sends the
 * comment. The share dialog callbacks build share links or chat messages from bean, and each
 * presenter success callback reloads the post through getData.
 */
package com.tellarix.thirtythreeand.ui.FragmentTwo.CircleFriends.CircleFriendsDetails;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.Html;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZMediaSystem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.carlos.voiceline.mylibrary.VoiceLineView;
import com.tellarix.thirtythreeand.CmApplication;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.common.LoadingDialog3;
import com.tellarix.thirtythreeand.ui.FragmentFour.IPengyouquanViewer;
import com.tellarix.thirtythreeand.ui.FragmentFour.IPengyouquanViewer1;
import com.tellarix.thirtythreeand.ui.FragmentFour.PengyouquanPrester;
import com.tellarix.thirtythreeand.ui.FragmentFour.PostCircleFriends.JzActivityPyq2;
import com.tellarix.thirtythreeand.ui.FragmentFour.cg.PyqCgBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.bean.FileBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyGoodFriend.MyGoodFriendListBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyVIP.MyVIPActivity;
import com.tellarix.thirtythreeand.ui.FragmentThree.PersonalChatRoom.PersonalChatRoomActivity;
import com.tellarix.thirtythreeand.ui.FragmentThree.pdlt.IPdltViewer;
import com.tellarix.thirtythreeand.ui.FragmentThree.pdlt.PdltPrester;
import com.tellarix.thirtythreeand.ui.FragmentTwo.CircleFriends.CircleFriendsListInfo;
import com.tellarix.thirtythreeand.ui.FragmentTwo.CircleFriends.VideoInfosTwoActivity;
import com.tellarix.thirtythreeand.ui.FragmentTwo.CircleFriends.presenter.CircleFriendsPresenter;
import com.tellarix.thirtythreeand.ui.FragmentTwo.CircleFriends.viewer.ICircleFriendsFetailViewer;
import com.tellarix.thirtythreeand.ui.FragmentTwo.ToReport.ToReportActivity;
import com.tellarix.thirtythreeand.ui.FragmentTwo.TwoPrester;
import com.tellarix.thirtythreeand.ui.FragmentTwo.UserInformation.IUserInformationViewer;
import com.tellarix.thirtythreeand.ui.login.RealAuthenticationActivity;
import com.tellarix.thirtythreeand.utils.GlideRoundTransform;
import com.tellarix.thirtythreeand.utils.GlideUtils;
import com.tellarix.thirtythreeand.utils.PhotoUtil;
import com.tellarix.thirtythreeand.utils.PicScan.PicListActivity;
import com.tellarix.thirtythreeand.utils.PicScan.PicScanActivitys;
import com.tellarix.thirtythreeand.utils.SpUtils;
import com.tellarix.thirtythreeand.utils.ToastUtil;
import com.tellarix.thirtythreeand.utils.Utils;
import com.tellarix.thirtythreeand.widget.AudioManagerView.MediaManager;
import com.tellarix.thirtythreeand.widget.ConfirmPopup;
import com.tellarix.thirtythreeand.widget.DialogFriendsShare;
import com.tellarix.thirtythreeand.widget.DialogShare;
import com.tellarix.thirtythreeand.widget.MyJzvdStd;
import com.tellarix.thirtythreeand.widget.NoScrollGridView;
import com.tellarix.thirtythreeand.widget.ShapedImageView;
import com.hitomi.tilibrary.style.index.CircleIndexIndicator;
import com.hitomi.tilibrary.style.progress.ProgressBarIndicator;
import com.hitomi.tilibrary.transfer.TransferConfig;
import com.hitomi.tilibrary.transfer.Transferee;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMUserInfo;
import com.hyphenate.easecallkit.Sqlite.UserCacheManager;
import com.hyphenate.easeui.modules.menu.EasePopupWindow;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.utils.shuiyin.WaterMaskUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.vansz.glideimageloader.GlideImageLoader;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.zhihu.matisse.Matisse;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 圈子：帖子
 */
public class CircleFriendsDetailsActivitys extends BaseActivity implements View.OnClickListener,
        OnRefreshLoadMoreListener,ICircleFriendsDetailsViewer, DialogShare.OnDialogShareListener, ICircleFriendsFetailViewer, IUserInformationViewer, IPdltViewer, IPengyouquanViewer1, IPengyouquanViewer {
    private static final String PARAM_UID = "uid";
    private static final int RIGHT_BOTTOM = 2;
    private static final String SCHEMA = "com.youku.paike://message_private_url";
    /**
     * Pull-to-refresh and load-more are both turned off in intRecyclerview, so this layout mostly
     * serves as the anchor view for the delete confirmation popup.
     */
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Holds the manually inflated header as its header view, followed by one row per comment from
     * adapterlist.
     */
    @BindView(R.id.subject_rv)
    SwipeMenuRecyclerView mRecyclerview;
    /**
     * Comment text box. Its hint changes between the default prompt and "回复 name:" when the reply
     * target (pid/p_uid) is set or cleared.
     */
    @BindView(R.id.et_input)
    EditText et_input;
    /**
     * Thumbnail of urlList index 0. tupian2 shows index 1, and rel1/rel2 are the boxes that show
     * or hide them.
     */
    @BindView(R.id.tupian1)
    ImageView tupian1;
    @BindView(R.id.tupian2)
    ImageView tupian2;
    /**
     * Removes the first pending attachment; see the del1 case in onClick.
     */
    @BindView(R.id.del1)
    ImageView del1;
    @BindView(R.id.del2)
    ImageView del2;
    @BindView(R.id.rel1)
    RelativeLayout rel1;
    @BindView(R.id.rel2)
    RelativeLayout rel2;
    /**
     * Video picker button. Its selected state marks that an attachment is pending and is cleared
     * whenever urlList becomes empty.
     */
    @BindView(R.id.iv_sp)
    TextView iv_sp;
    @BindView(R.id.iv_tp)
    TextView iv_tp;
    @BindView(R.id.two_input)
    LinearLayout two_input;
    /**
     * Send button. It is also the anchor view for the "open settings" popup shown when a media
     * permission is denied.
     */
    @BindView(R.id.tv_fabu)
    TextView tv_fabu;
    /**
     * Reply indicator. Every path that clears the reply target hides it.
     */
    @BindView(R.id.tv_huifu)
    TextView tv_huifu;
    /**
     * Comment list adapter. Its callbacks delete comments, like comments and choose a reply target
     * (see intRecyclerview).
     */
    private CircleFriendsDetailsAdapters adapterlist;
    private CircleFriendsListInfo circleFriendsListInfo;
    /**
     * Last post detail from the server, set in CircleFriendsListSuccess. Click and share handlers
     * dereference it, so they need at least one successful load first.
     */
    public CircleFriendsListInfo bean;

    /**
     * Post id from the intent extra "id". Every presenter call and every share link uses it.
     */
    public String id;
    /**
     * Current user id from SpUtils. When it is empty the send paths do nothing.
     */
    public String UID;
    /**
     * Intent extra "type". initView calls equals on it, so the extra must be present. It is passed
     * to the adapter with each comment list.
     */
    String type;
    /**
     * Stores the type argument that onshare_sl received.
     */
    private int typeId;
    /**
     * Location string from the intent. The share links built in onshare_wx, onshare_friend,
     * onshare_z and onshare_weibo carry it as the jwd parameter.
     */
    private String jwd;
    /**
     * Popup that copies the post text, created on each long press of tv_content.
     */
    private EasePopupWindow pMenu;
    private ClipboardManager clipboard;
    private Transferee transferee;
    /**
     * Parent comment id for replies. An empty string means a top-level comment on the post.
     */
    public String pid = "";
    /**
     * Kind of attachment sent to AddMessage: "0" none, "1" images, "2" video. The picker buttons
     * set it, and it resets to "0" when urlList empties or after a successful send.
     */
    public String typeIds = "0";
    /**
     * Text captured at send time. It has to live in a field because the video path sends the
     * comment later, from onGetUpdateSuccess1, after et_input has been cleared.
     */
    private String input;
    /**
     * Comma-joined upload URLs for the comment. It holds at most the first two entries of urlList.
     */
    public String url = "";
    /**
     * Screen width in pixels, read once in initView. It sizes the video box, the single image and
     * the grid cells.
     */
    private int width;
    private String imageed = "";
    /**
     * Server URLs returned by the upload presenter in onGetUpdateSuccess. Only indexes 0 and 1 are
     * shown and sent.
     */
    private List<String> urlList = new ArrayList<>();
    /**
     * Local paths of the picked video. Index 0 is the file the send paths take a frame from.
     */
    private List<String> fileListUrl = new ArrayList<>();
    /**
     * FileBean list given to getMyPic. onActivityResult rebuilds it on each pick.
     */
    private List<FileBean> fileList = new ArrayList<>();
    /**
     * URL of the uploaded video frame. It is "" until onGetUpdateSuccess1 sets it.
     */
    public String thum_image = "";
    /**
     * User id of the comment author being replied to, sent with the comment.
     */
    public String p_uid = "";
    @BindView(R.id.tv_addressert)
    TextView tv_addressert;
    @BindView(R.id.ll_watermark_info)
    LinearLayout ll_watermark_info;
    /**
     * watermarkBitmap is the final image, sourBitmap the full image loaded for saving, and
     * waterBitmap the scaled snapshot of ll_watermark_info.
     */
    private Bitmap watermarkBitmap;
    private Bitmap sourBitmap;
    private Bitmap waterBitmap;
    /**
     * Ratio of the source image width to the screen width. It scales the watermark snapshot.
     * Example: a 1080 px wide image on a 720 px screen gives 1.5.
     */
    private float ishuiyin;
    /**
     * Pixel size of the saved video frame, set in saveImageToGallery(Context, Bitmap) and sent
     * with the comment. with holds the width.
     */
    private int high;
    private int with;
    private String tel;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_circlefriendsdetails_list;
    }

    /**
     * Reads the stored user id and the intent extras, builds the header and the comment list, and
     * registers the keyboard's send action. Data is not loaded here; onResume loads it.
     */
    @Override
    public void initView() {
        setStatusBar(R.color.white,true);
        clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        //获取屏幕的宽
        width = wm.getDefaultDisplay().getWidth();
        UID = SpUtils.getString("uid", "");
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        jwd = getIntent().getStringExtra("jwd");
        transferee = Transferee.getDefault(this);
        circleFriendsListInfo = (CircleFriendsListInfo) getIntent().getSerializableExtra("circleFriendsListInfo");
        // Publishes the open post id through a static field on the application class, where other
        // screens can read it.
        CmApplication.asongpyq=id;
        // This has to run before the lines below, because ll_all and tvTitle are only looked up
        // from the inflated header inside intRecyclerview.
        intRecyclerview();
        // Both branches apply the same white status bar, white background and title, so the value
        // of type does not change the header here.
        if (!type.equals("2")) {
            setStatusBar(R.color.white,true);
            ll_all.setBackgroundColor(getResources().getColor(R.color.white));
            tvTitle.setText("帖子");
        } else {
            setStatusBar(R.color.white,true);
            ll_all.setBackgroundColor(getResources().getColor(R.color.white));
            tvTitle.setText("帖子");
        }

        // Any editor action on the input sends the comment, repeating the tv_fabu case in onClick.
        // Returning true consumes the action even when nothing is sent.
        et_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (UID.length() > 0) {
                    input = et_input.getText().toString();
                    url = "";
                    // Joins at most two URLs. Example: ["a","b","c"] gives "a,b", and ["a"] gives
                    // "a".
                    if (urlList.size() > 0) {
                        for (int i = 0; i < urlList.size(); i++) {
                            if (i == 0) {
                                url = urlList.get(i);
                            } else if (i == 1) {
                                url = url + "," + urlList.get(i);
                            }
                        }
                    } else {
                        // With no uploaded attachment the comment goes out as plain text, even if
                        // a picker button had set typeIds.
                        typeIds = "0";
                    }
                    // Clears the box before the asynchronous send. The text is already copied into
                    // input.
                    et_input.setText("");
                    thum_image = "";
                    // A video comment is not sent here. The code takes a frame, saves it, and
                    // saveImageToGallery uploads it. The send happens in onGetUpdateSuccess1 once
                    // that upload returns.
                    if (typeIds.equals("2")) {

                        MediaMetadataRetriever media = new MediaMetadataRetriever();
                        // Needs a local path in fileListUrl, which only the video picker result
                        // (request 10011) fills.
                        media.setDataSource(fileListUrl.get(0));// videoPath 本地视频的路径
                        // Asks for the frame at 1 microsecond with OPTION_CLOSEST_SYNC, so the
                        // nearest sync frame, normally the opening one, becomes the thumbnail.
                        Bitmap bitmap2 = media.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                        try {
                            media.release();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        thum_image = saveImageToGallery(CircleFriendsDetailsActivitys.this, bitmap2);
                    } else {
                        getDataMsg(input, pid, 1);
                    }
                    hideSoftInput(CircleFriendsDetailsActivitys.this, et_input);
                }
                return true;
            }
        });
    }

    /**
     * The header layout is inflated by hand, so its views are found with findViewById and not
     * through the activity's BindView fields. It is then attached to the list together with the
     * adapter and its callbacks.
     */
    public void intRecyclerview() {
        View headerViewViews = LayoutInflater.from(this).inflate(R.layout.item_circlefriendsdetails_layout, null, false);
        rel_one = headerViewViews.findViewById(R.id.rel_one);
        tv1 = headerViewViews.findViewById(R.id.tv1);
        rl_picssed = headerViewViews.findViewById(R.id.rl_picssed);
        iv_imagesed = headerViewViews.findViewById(R.id.iv_imagesed);
        rel9 = headerViewViews.findViewById(R.id.rel9);
        jz_iv = headerViewViews.findViewById(R.id.jz_iv);
        rl_top = headerViewViews.findViewById(R.id.rl_top);
        ll_all = headerViewViews.findViewById(R.id.ll_all);
        tvLeft = headerViewViews.findViewById(R.id.tv_left);
        tvTitle = headerViewViews.findViewById(R.id.tv_title);
        tv_like = headerViewViews.findViewById(R.id.tv_like);
        iv_like = headerViewViews.findViewById(R.id.iv_like);
        ll_like = headerViewViews.findViewById(R.id.ll_like);
        tv_pinglun = headerViewViews.findViewById(R.id.tv_pingluntop);
        ll_pinglun = headerViewViews.findViewById(R.id.ll_pinglun);
        tv_send = headerViewViews.findViewById(R.id.tv_send);
        ll_send = headerViewViews.findViewById(R.id.ll_send);
        tv_voice_time = headerViewViews.findViewById(R.id.tv_voice_time);
        voiceLineView = headerViewViews.findViewById(R.id.voicLine);
        tv_start = headerViewViews.findViewById(R.id.tv_start);
        ll_voice = headerViewViews.findViewById(R.id.ll_voice);
        linlay = headerViewViews.findViewById(R.id.linlay);
        gv_img = headerViewViews.findViewById(R.id.gv_img);
        ll_pic = headerViewViews.findViewById(R.id.ll_pic);
        jz_video = headerViewViews.findViewById(R.id.jz_video);
        tv_time = headerViewViews.findViewById(R.id.tv_time);
        tv_content = headerViewViews.findViewById(R.id.tv_content);
        tv_dingwei = headerViewViews.findViewById(R.id.tv_dingwei);
        tv_vip = headerViewViews.findViewById(R.id.tv_vip);
        tv_name = headerViewViews.findViewById(R.id.tv_name);
        tv_del = headerViewViews.findViewById(R.id.tv_del);
        iv_image = headerViewViews.findViewById(R.id.iv_image);
        tv_pinglun_num = headerViewViews.findViewById(R.id.tv_pinglun_num);
        tv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!TextUtils.isEmpty(bean.getLinkage())){
                    if(bean.getLinkage().contains("http://")||bean.getLinkage().contains("https://")){
                        Uri uri = Uri.parse(bean.getLinkage());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }
                }

            }
        });

        // A long press shows a copy popup placed above the author's name. It returns true so the
        // press does not also count as a click.
        tv_content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int[] location = new int[2];
                int[] nameLocation = new int[2];
                //获取在整个屏幕内的绝对坐标，注意这个值是要从屏幕顶端算起，也就是包括了通知栏的高度
                v.getLocationOnScreen(location);
                tv_name.getLocationOnScreen(nameLocation);

                 pMenu = new EasePopupWindow(CircleFriendsDetailsActivitys.this, true);
                View rootView = LayoutInflater.from(CircleFriendsDetailsActivitys.this).inflate(R.layout.tv_corner_copy, null);
                pMenu.setContentView(rootView);
                // Any touch on the popup copies and dismisses. A title without "###" is copied as
                // is. Otherwise the link replaces the marker. Example: "see ### now" with link L
                // copies "see L    now". "abc###" splits to ["abc"] because String.split drops
                // trailing empty parts, so it copies "abc"+L.
                rootView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent event) {
                        String text = bean.getTitle();
                        String url = bean.getLinkage();
                        if(!text.contains("###")){
                            clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
                        }else{
                            if(!TextUtils.isEmpty(text)){
                                String[] split = text.split("###");
                                if(split.length>1){
                                    clipboard.setPrimaryClip(ClipData.newPlainText(null, split[0]+url+"    "+split[1]));
                                }else{
                                    // A title that is only "###" splits to an empty array, so only
                                    // the link is copied.
                                    if(split.length==0){
                                        clipboard.setPrimaryClip(ClipData.newPlainText(null, url));
                                    }else if(split.length==1){
                                        clipboard.setPrimaryClip(ClipData.newPlainText(null, split[0]+url));
                                    }else{
                                        clipboard.setPrimaryClip(ClipData.newPlainText(null, text+url));
                                    }
                                }
                            }
                        }
                        pMenu.dismiss();
                        return true;
                    }
                });
                // y is the name's top on screen minus its height minus 10dp, so the popup sits one
                // name-height above the name. x is half the content view's width.
                int y=nameLocation[1]-tv_name.getHeight()-Utils.dpToPx(10);
                int x=v.getWidth()/2;
                pMenu.showAtLocation(v,0,x,y);
                return true;
            }
        });
        // Opens the video player screen. It passes the video URL, thumbnail, avatar, card and the
        // server-reported width and height.
        jz_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CircleFriendsDetailsActivitys.this, JzActivityPyq2.class);
                intent.putExtra("VideoBean", bean.getVideo());
                intent.putExtra("thumimg",bean.getVideo_thumimg());
                intent.putExtra("avatar",bean.getAvatar());
                intent.putExtra("card",bean.getCard());
                intent.putExtra("width",bean.getWidth());
                intent.putExtra("height",bean.getHeight());
                startActivity(intent);
            }
        });
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftInput(CircleFriendsDetailsActivitys.this, et_input);
                finish();
            }
        });

        // Opens the share dialog. Its choices come back to this activity through the onshare_*
        // callbacks.
        ll_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DialogShare(1, CircleFriendsDetailsActivitys.this, "", CircleFriendsDetailsActivitys.this).show();
            }
        });
        // The like toggle updates the count, icon and liker names at once, then calls the server.
        // DianZhanSuccess reloads with status -1, and CircleFriendsListSuccess only stores bean
        // for that status, so this local state is not redrawn.
        ll_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String like = bean.getZan_count();
                String userName = SpUtils.getString("user_name", "");
                // iszan "1" means the viewer has liked the post. Tapping then counts down (example
                // "5" becomes "4"), switches the state to "2" and removes the viewer's name from
                // the liker list. Integer.parseInt needs a numeric count.
                if (iszan.equals("1")) {
                    iszan = "2";
                    int zan_count = Integer.parseInt(like);
                    String count = zan_count - 1 + "";
                    tv_like.setText(count);
                    bean.setZan_count(count);
                    iv_like.setBackground(getResources().getDrawable(R.drawable.n13));
                    List<CircleFriendsListInfo.DzrNameBean> dzr_name = bean.getDzr_name();
                    //点赞人的名字
                    for (int i = 0; i < dzr_name.size(); i++) {
                        String nickname = dzr_name.get(i).getNickname();
                        if (userName.equals(nickname)) {
                            dzr_name.remove(i);
                            break;
                        }
                    }

                    if (dzr_name == null || dzr_name.size() < 1) {
                        rel_one.setVisibility(View.GONE);
                    } else {
                        rel_one.setVisibility(View.VISIBLE);
                        //点赞名字
                        String name = "";
                        // Rebuilds the names separated by commas. Example: [A, B, C] gives "A, B,
                        // C".
                        for (int i = 0; i < dzr_name.size(); i++) {
                            if (i == 0) {
                                name = name + dzr_name.get(i).getNickname();
                            } else {
                                name = name + ", " + dzr_name.get(i).getNickname();
                            }
                        }
                        tv1.setText(name);
                    }
                } else {
                    // Liking counts up and appends ", name" to the current text. If the list is
                    // empty the name alone is shown.
                    int zan_count = Integer.parseInt(like);
                    String count = zan_count + 1 + "";
                    iszan = "1";
                    tv_like.setText(count);
                    bean.setZan_count(count);
                    iv_like.setBackground(getResources().getDrawable(R.drawable.n14));
                    rel_one.setVisibility(View.VISIBLE);
                    if(bean.getDzr_name().size()>0){
                        tv1.setText(tv1.getText().toString()+", "+userName);
                    }else{
                        tv1.setText(userName);
                    }

                }
                //点赞、取消点赞
                getdianpid("", iszan);
            }
        });
        // Cancels the reply target so the next send is a top-level comment. p_uid keeps its value
        // here.
        tv_huifu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pid = "";
                tv_huifu.setVisibility(View.GONE);
            }
        });
        // Asks for confirmation and then deletes the whole post. CircleFriendsDeteleSuccess closes
        // the screen when that succeeds.
        tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfirmPopup confirm = new ConfirmPopup(CircleFriendsDetailsActivitys.this, 0, "");
                confirm.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                    @Override
                    public void onConfirm() {
                        showLoading();
                        CircleFriendsPresenter.getInstance().getCircleFriendDetele(id,CircleFriendsDetailsActivitys.this);
                    }
                });
                confirm.show(refreshLayout);

            }
        });

        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        // The header is attached before the adapter is set, so it occupies list position 0 and the
        // comments start at position 1.
        mRecyclerview.addHeaderView(headerViewViews);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {

                return true;
            }
        };
        mRecyclerview.setLayoutManager(mLayoutManager);
        mRecyclerview.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {

            }
        });
        adapterlist = new CircleFriendsDetailsAdapters(CircleFriendsDetailsActivitys.this, new CircleFriendsDetailsAdapters.OnComfirmListener() {
            @Override
            public void getDel(String id) {
                // Deletes one comment by its id under this post's id. The outer id is qualified
                // because the parameter has the same name.
                CircleFriendsPresenter.getInstance().getCircleFriendDetelePl(CircleFriendsDetailsActivitys.this.id, id, CircleFriendsDetailsActivitys.this);
            }

            @Override
            public void getdianpid(String id, String status) {
                CircleFriendsDetailsActivitys.this.getdianpid(id, status);
            }

            // An empty name clears the reply state and restores the default hint. Otherwise the
            // comment id and author id become pid and p_uid for the next send.
            @Override
            public void gethuifu(String id, String name, String p_uid) {
                if (TextUtils.isEmpty(name)) {
                    hideSoftInput(CircleFriendsDetailsActivitys.this, et_input);
                    tv_huifu.setVisibility(View.GONE);
                    et_input.setText("");
                    pid = "";
                    CircleFriendsDetailsActivitys.this.p_uid = "";
                    et_input.setHint("请文明礼貌评论");
                } else {
                    CircleFriendsDetailsActivitys.this.pid = id;
                    CircleFriendsDetailsActivitys.this.p_uid = p_uid;
                    tv_huifu.setVisibility(View.GONE);
                    et_input.setHint("回复 " + name + ":");
                    InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // toggleSoftInput flips the keyboard's visibility instead of forcing it open.
                    manager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }


            }
        });
        mRecyclerview.setAdapter(adapterlist);
        getIntent().getIntExtra("tc", 0);
        // Focus is requested so the input is ready for typing as soon as the screen opens.
        et_input.setFocusable(true);
        et_input.setFocusableInTouchMode(true);
        et_input.requestFocus();

        // Tapping the header background resets the reply target, in the same way as an empty-name
        // gethuifu callback.
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftInput(CircleFriendsDetailsActivitys.this, et_input);
                tv_huifu.setVisibility(View.GONE);
                et_input.setText("");
                pid = "";
                p_uid = "";
                et_input.setHint("请文明礼貌评论");
            }
        });
    }

    //调用onresume刷新页面
    @Override
    protected void onResume() {
        super.onResume();
        getData(0);
        getWindow().setNavigationBarColor(0xe6f6f6f8);
    }

    //刷新数据
    public void getData(int status) {
        showLoading();
        CircleFriendsPresenter.getInstance().getCircleFriendsDetail(id, CmApplication.getInstance().LatLongposition, status, this);
    }

    /**
     * Like state of the viewer: "1" liked, "2" not liked. CircleFriendsListSuccess sets it from
     * ifzan.
     */
    String iszan;
    int screen = 1;

    /**
     * ButterKnife routes the send button, both delete icons and both picker buttons here.
     */
    @OnClick({R.id.tv_fabu, R.id.del1, R.id.del2, R.id.iv_sp, R.id.iv_tp})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Same send logic as the keyboard action in initView. A video attachment waits for the
            // frame upload; anything else calls getDataMsg at once.
            case R.id.tv_fabu:
                if (UID.length() > 0) {
                    input = et_input.getText().toString();
                    url = "";
                    if (urlList.size() > 0) {
                        for (int i = 0; i < urlList.size(); i++) {
                            if (i == 0) {
                                url = urlList.get(i);
                            } else if (i == 1) {
                                url = url + "," + urlList.get(i);
                            }
                        }
                    } else {
                        typeIds = "0";
                    }
                    et_input.setText("");
                    thum_image = "";
                    if (typeIds.equals("2")) {
                        MediaMetadataRetriever media = new MediaMetadataRetriever();
                        media.setDataSource(fileListUrl.get(0));// videoPath 本地视频的路径
                        Bitmap bitmap2 = media.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                        try {
                            media.release();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        thum_image = saveImageToGallery(CircleFriendsDetailsActivitys.this, bitmap2);
                    } else {
                        getDataMsg(input, pid, 1);
                    }
                    hideSoftInput(CircleFriendsDetailsActivitys.this, et_input);
                }
                break;
            // The video picker is blocked while images are attached. Any pending attachment stops
            // it, and otherwise it picks one video with request code 10011.
            case R.id.iv_sp:
                if (typeIds.equals("1") && urlList.size() > 0) {
                    return;
                } else {
                    // typeIds becomes "2" before the check below. A press that then returns
                    // because urlList is not empty leaves it at "2".
                    typeIds = "2";
                    //判断是否已存在视频
                    if (urlList.size() > 0) {
                        return;
                    }
                    //首次申请权限时先弹出权限说明

                    LayoutInflater inflaterin = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    String[] permissionList;
                    // API 33 and higher ask for the granular media permissions plus the camera.
                    // Older versions use the inherited permissions3 array.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        permissionList = new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", Manifest.permission.CAMERA};
                    } else {
                        permissionList = permissions3;
                    }
                    // The stored "tupian" flag is shared by both picker buttons. The permission
                    // explanation dialog appears only on the first press of either one.
                    String tupian = SpUtils.getString("tupian", "");
                    if (TextUtils.isEmpty(tupian)) {
                        SpUtils.putString("tupian", "1");

                        View v = inflaterin.inflate(R.layout.dialog_hint_qx, null);
                        Dialog dialog = new Dialog(this);
                        dialog.setContentView(v);
                        TextView title = v.findViewById(R.id.title);
                        TextView message = v.findViewById(R.id.message);
                        title.setText("存储空间/照片权限说明");
                        message.setText("用于上传拍照场景中读取和写入相册和文件内容");
                        Window window = dialog.getWindow();
                        //设置窗口参数
                        WindowManager.LayoutParams attributes = window.getAttributes();

                        window.setGravity(Gravity.CENTER);
                        window.setBackgroundDrawable(new ColorDrawable(0));
                        dialog.show();
                        // A grant closes the explanation dialog and opens the picker. A denial
                        // offers a popup that leads to settings.
                        CircleFriendsDetailsActivitys.this.permissions("多个权限", permissionList, new PermissionsResultListener() {
                            @Override
                            public void onPermissionGranted() {
                                dialog.dismiss();
                                PhotoUtil.openAlbumsp(CircleFriendsDetailsActivitys.this, 10011, 1);
                            }

                            @Override
                            public void onPermissionDenied(List<String> deniedPermission) {
                                ConfirmPopup confirmPopup = new ConfirmPopup(CircleFriendsDetailsActivitys.this, 28, "");
                                confirmPopup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                                    @Override
                                    public void onConfirm() {
                                        Intent intent = new Intent();
                                        // Opens this package's app details page in system
                                        // settings, where the user can grant the permission by
                                        // hand.
                                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                        Uri uri = Uri.parse("package:" + getPackageName());
                                        intent.setData(uri);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                    }
                                });
                                confirmPopup.show(tv_fabu);
                            }
                        });
                    } else {
                        CircleFriendsDetailsActivitys.this.permissions("多个权限", permissionList, new PermissionsResultListener() {
                            @Override
                            public void onPermissionGranted() {
                                PhotoUtil.openAlbumsp(CircleFriendsDetailsActivitys.this, 10011, 1);
                            }

                            @Override
                            public void onPermissionDenied(List<String> deniedPermission) {
                                ConfirmPopup confirmPopup = new ConfirmPopup(CircleFriendsDetailsActivitys.this, 28, "");
                                confirmPopup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                                    @Override
                                    public void onConfirm() {
                                        Intent intent = new Intent();
                                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                        Uri uri = Uri.parse("package:" + getPackageName());
                                        intent.setData(uri);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                    }
                                });
                                confirmPopup.show(tv_fabu);
                            }
                        });
                    }
                }
                break;
            // The image picker is blocked while a video is attached and accepts at most two images
            // in total. With one image already uploaded, 2 - 1 = 1 more can be picked, under
            // request code 1001.
            case R.id.iv_tp:
                if (typeIds.equals("2") && urlList.size() > 0) {
                    return;
                } else {
                    typeIds = "1";
                    //最多只能选择两张照片
                    if (urlList.size() > 1) {
                        return;
                    }
                    //首次申请权限时先弹出权限说明
                    LayoutInflater inflaterin = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    String[] permissionList;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        permissionList = new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", Manifest.permission.CAMERA};
                    } else {
                        permissionList = permissions3;
                    }
                    String tupian = SpUtils.getString("tupian", "");
                    if (TextUtils.isEmpty(tupian)) {
                        SpUtils.putString("tupian", "1");

                        View v = inflaterin.inflate(R.layout.dialog_hint_qx, null);
                        Dialog dialog = new Dialog(this);
                        dialog.setContentView(v);
                        TextView title = v.findViewById(R.id.title);
                        TextView message = v.findViewById(R.id.message);
                        title.setText("存储空间/照片权限说明");
                        message.setText("用于上传拍照场景中读取和写入相册和文件内容");
                        Window window = dialog.getWindow();
                        //设置窗口参数
                        WindowManager.LayoutParams attributes = window.getAttributes();

                        window.setGravity(Gravity.CENTER);
                        window.setBackgroundDrawable(new ColorDrawable(0));
                        dialog.show();
                        CircleFriendsDetailsActivitys.this.permissions("多个权限", permissionList, new PermissionsResultListener() {
                            @Override
                            public void onPermissionGranted() {
                                dialog.dismiss();
                                PhotoUtil.openAlbum12(CircleFriendsDetailsActivitys.this, 1001, 2 - urlList.size());
                            }

                            @Override
                            public void onPermissionDenied(List<String> deniedPermission) {
                                ConfirmPopup confirmPopup = new ConfirmPopup(CircleFriendsDetailsActivitys.this, 28, "");
                                confirmPopup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                                    @Override
                                    public void onConfirm() {
                                        Intent intent = new Intent();
                                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                        Uri uri = Uri.parse("package:" + getPackageName());
                                        intent.setData(uri);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                    }
                                });
                                confirmPopup.show(tv_fabu);
                            }
                        });
                    } else {
                        CircleFriendsDetailsActivitys.this.permissions("多个权限", permissionList, new PermissionsResultListener() {
                            @Override
                            public void onPermissionGranted() {
                                PhotoUtil.openAlbum12(CircleFriendsDetailsActivitys.this, 1001, 2 - urlList.size());
                            }

                            @Override
                            public void onPermissionDenied(List<String> deniedPermission) {
                                ConfirmPopup confirmPopup = new ConfirmPopup(CircleFriendsDetailsActivitys.this, 28, "");
                                confirmPopup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                                    @Override
                                    public void onConfirm() {
                                        Intent intent = new Intent();
                                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                        Uri uri = Uri.parse("package:" + getPackageName());
                                        intent.setData(uri);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                    }
                                });
                                confirmPopup.show(tv_fabu);
                            }
                        });
                    }
                }
                break;
            // Removes the first attachment and the first local video path. With two URLs the
            // second moves to index 0, so tupian1 is reloaded with it and the second box is
            // hidden.
            case R.id.del1:

                if (fileListUrl.size() > 0) {
                    fileListUrl.remove(0);
                }
                if (urlList.size() != 0) {
                    if (urlList.size() == 1) {
                        urlList.remove(0);
                        rel1.setVisibility(View.GONE);
                    } else if (urlList.size() == 2) {
                        urlList.remove(0);
                        rel2.setVisibility(View.GONE);
                        GlideUtils.setImageFillet(2, urlList.get(0), tupian1);
                    }
                }

                // Once nothing is pending, the type goes back to "0" and both picker buttons lose
                // their selected look.
                if (urlList.size() == 0) {
                    typeIds = "0";
                    iv_sp.setSelected(false);
                    iv_tp.setSelected(false);
                }
                break;
            // Removes the second URL, or the only one if a single URL remains, and hides the
            // second box.
            case R.id.del2:
                if (urlList.size() != 0) {
                    if (urlList.size() == 1) {
                        urlList.remove(0);
                    } else if (urlList.size() == 2) {
                        urlList.remove(1);
                    }
                }
                rel2.setVisibility(View.GONE);
                if (urlList.size() == 0) {
                    typeIds = "0";
                    iv_sp.setSelected(false);
                    iv_tp.setSelected(false);
                }

                break;
        }
    }

    //发表评论
    public void getDataMsg(String pl_contents, String pid, int type) {
        showLoading();
        CircleFriendsPresenter.getInstance().AddMessage(id, UID, pl_contents, pid, type, typeIds, url, thum_image, with, high, p_uid, this);
    }

    //点赞、取消点赞
    public void getdianpid(String pid, String iszan) {
        showLoading();
        CircleFriendsPresenter.getInstance().DianZhan(id, UID, pid, iszan, this);
    }

    /**
     * Runs after a forward is recorded. The reload shows the new forward count.
     */
    @Override
    public void ZhuanFaSuccess() {
        hideLoading();
        getData(0);
    }

    /**
     * Clears the whole composer (text, reply id, frame URL, attachments, type, thumbnails and
     * selected buttons) and reloads with the status the presenter returned.
     */
    @Override
    public void AddMessageSuccess(int status) {
        hideLoading1();
        et_input.setText("");
        pid = "";
        thum_image="";
        urlList.clear();
        fileListUrl.clear();
        tv_huifu.setVisibility(View.GONE);
        typeIds = "0";
        rel1.setVisibility(View.GONE);
        rel2.setVisibility(View.GONE);
        iv_sp.setSelected(false);
        iv_tp.setSelected(false);
        tv_huifu.setVisibility(View.GONE);
        getData(status);
    }

    /**
     * Reloads with -1, which only refreshes bean and leaves the header state set by the like
     * toggle.
     */
    @Override
    public void DianZhanSuccess() {
        hideLoading();
        getData(-1);
    }

    /**
     * Path and query prefix added to the share host. The post id, location and current user id
     * follow as query parameters.
     */
    private String shareUrlPath = "/dist/index.html#/friendDetail?";
    /**
     * Default text added to share descriptions. Each full load replaces it with the post's
     * contents.
     */
    private String text = "很有趣的朋友圈~快来看看吧";
    private String title = "33+";
    /**
     * Reports a forward to the server when a share starts, whatever the share's outcome. The other
     * callbacks do nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            CircleFriendsPresenter.getInstance().ZhuanFa(id, CircleFriendsDetailsActivitys.this);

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
     * Index of the image last long-pressed in the image viewer. The viewer's save button loads the
     * image at this index.
     */
    private int posid;
    /**
     * With status -1 this only stores bean and the application-wide copy. Any other status redraws
     * the header and hands the comments to the adapter.
     */
    @Override
    public void CircleFriendsListSuccess(CircleFriendsListInfo bean, int status) {
        hideLoading();
        this.bean = bean;
        CmApplication.pldataPl = bean;
        if(status!=-1){
            text = bean.getContents();
            List<CircleFriendsListInfo.DzrNameBean> dzr_name = bean.getDzr_name();
            // A missing or empty liker list hides the names row. Otherwise the names are joined
            // with ", ".
            if (dzr_name == null || dzr_name.size() < 1) {
                rel_one.setVisibility(View.GONE);
            } else {
                rel_one.setVisibility(View.VISIBLE);
                //点赞名字
                String name = "";
                for (int i = 0; i < dzr_name.size(); i++) {
                    if (i == 0) {
                        name = name + dzr_name.get(i).getNickname();
                    } else {
                        name = name + ", " + dzr_name.get(i).getNickname();
                    }
                }
                tv1.setText(name);
            }

            GlideUtils.setImageCircle(bean.getAvatar(), iv_image);

            // Three cases: no title and no link hide the text view. A title with no separate link
            // is scanned for a URL. A separate link is inserted at the "###" marker in the title.
            if(TextUtils.isEmpty(bean.getTitle())&&TextUtils.isEmpty(bean.getLinkage())){
                tv_content.setVisibility(View.GONE);
            }else{
                if(TextUtils.isEmpty(bean.getLinkage())){
                    if(bean.getTitle().contains("http://")||bean.getTitle().contains("https://")){
                        int i = bean.getTitle().indexOf("http");
                        String s = bean.getTitle().substring(0, i);
                        bean.setLinkage(bean.getTitle().substring(i,bean.getTitle().length()));
                        bean.setTitle(s);
                        // Parses the img src as a drawable resource id and draws it at its
                        // intrinsic size.
                        Html.ImageGetter imgGetter = new Html.ImageGetter() {
                            @Override
                            public Drawable getDrawable(String source) {
                                //source 为图片资源 id
                                int id = Integer.parseInt(source);
                                Drawable d = getResources().getDrawable(id);
                                int dp10 = Utils.dpToPx(10);
                                d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                                return d;
                            }
                        };
                        // htmlEncode escapes the user's text so it cannot add markup. The link is
                        // shown as an icon followed by a blue label, not as the raw URL.
                        tv_content.setText(Html.fromHtml("<font  color='#000000'> "+TextUtils.htmlEncode(s)+" </font> " + " <img src=\"2131231913\"><font color='#4A85BE'>"+"网页链接</font>",imgGetter,null));
                    }else{
                        tv_content.setText(bean.getTitle());
                    }
                }else{
                    Html.ImageGetter imgGetter = new Html.ImageGetter() {
                                        @Override
                                        public Drawable getDrawable(String source) {
                                            //source 为图片资源 id
                                            int id = Integer.parseInt(source);
                                            Drawable d = getResources().getDrawable(id);
                                            int dp10 = Utils.dpToPx(10);
                                            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                                            return d;
                                        }
                                    };
                    if(!TextUtils.isEmpty(bean.getTitle())){
                        String title = bean.getTitle();
                        // The "###" marker in the title becomes the link icon and label, and the
                        // text after it follows. EaseSmileUtils turns emoji codes into images.
                        // When the title is empty here, no text is set and the view keeps what it
                        // showed before.
                        String[] split = title.split("###");
                        if(split.length>1){
                            Spannable spannable = EaseSmileUtils.getSmiledText(this , Html.fromHtml(TextUtils.htmlEncode(split[0])  + " </font> " + " <img src=\"2131231913\"><font color='#4A85BE'>"+"网页链接</font>"+TextUtils.htmlEncode(split[1])  , imgGetter, null));
                            tv_content.setText(spannable, TextView.BufferType.SPANNABLE);
                        }else{
                            if(split.length==0){
                               Spannable spannable = EaseSmileUtils.getSmiledText(this , Html.fromHtml(" </font> " + " <img src=\"2131231913\"><font color='#4A85BE'>"+"网页链接</font>" , imgGetter, null));
                                tv_content.setText(spannable, TextView.BufferType.SPANNABLE);
                            }else{
                                if(split.length==1){
                                    Spannable spannable = EaseSmileUtils.getSmiledText(this , Html.fromHtml(TextUtils.htmlEncode(split[0])  + " </font> " + " <img src=\"2131231913\"><font color='#4A85BE'>"+"网页链接</font>" , imgGetter, null));
                                    tv_content.setText(spannable, TextView.BufferType.SPANNABLE);
                                }else{
                                    Spannable spannable = EaseSmileUtils.getSmiledText(this , Html.fromHtml(TextUtils.htmlEncode(bean.getTitle())  + " </font> " + " <img src=\"2131231913\"><font color='#4A85BE'>"+"网页链接</font>" , imgGetter, null));
                                    tv_content.setText(spannable, TextView.BufferType.SPANNABLE);
                                }
                            }
                        }
                    }
                }
                // Sets LinkMovementMethod on the view so any link spans in the text can react to
                // taps.
                tv_content.setMovementMethod(LinkMovementMethod.getInstance());
                tv_content.setVisibility(View.VISIBLE);
            }


            tv_name.setText(bean.getNickname());
            tv_time.setText(bean.getCreatetime());
            tv_send.setText(bean.getZf_count());
            tv_pinglun.setText(bean.getPl_count());
            tv_like.setText(bean.getZan_count());
            tv_voice_time.setText(bean.getAudio_length());

            // A server value of "0" means not liked. It maps to iszan "2" and the n13 icon.
            if (bean.getIfzan().equals("0")) {
                iszan = "2";
                iv_like.setBackground(getResources().getDrawable(R.drawable.n13));
            } else {
                iv_like.setBackground(getResources().getDrawable(R.drawable.n14));
                iszan = "1";
            }
            // Video box width is the screen width minus 82dp, and its height is capped at 1.5
            // times that width. Example: 1080 px at 3x density gives width 834. A height/width of
            // 1920/1080 (1.78) caps the height at 1251, while 720/1280 gives 720*834/1280 = 469.
            // The width must not be zero.
            if (TextUtils.isEmpty(bean.getVideo())) {
                rel9.setVisibility(View.GONE);
            } else {
                rel9.setVisibility(View.VISIBLE);
                rl_picssed.setVisibility(View.GONE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rel9.getLayoutParams();
                int dpToPx = Utils.dpToPx(82);
                layoutParams.width = width - dpToPx;
                if (bean.getHeight() * 1.0f / bean.getWidth() > 1.5f) {
                    layoutParams.height = (int) ((width - dpToPx) * 1.5);
                } else {
                    layoutParams.height = bean.getHeight() * (width - dpToPx) / bean.getWidth();
                }
                rel9.setLayoutParams(layoutParams);
                GlideUtils.setImages(bean.getVideo_thumimg(), jz_iv);
            }

            if (TextUtils.isEmpty(bean.getAudio())) {
                ll_voice.setVisibility(View.GONE);
            } else {
                ll_voice.setVisibility(View.VISIBLE);
            }
            // Image count picks the layout: 2 or 4 images use a two-column grid, 3 and 5 or more
            // use the grid with its layout's column count, 1 uses the single large view, and 0
            // hides the grid.
            if (bean.getImages().size() > 1 && bean.getImages().size() != 4&&bean.getImages().size() != 2) {
                gv_img.setVisibility(View.VISIBLE);
                rl_picssed.setVisibility(View.GONE);
            } else {
                if(bean.getImages().size() == 4){
                    gv_img.setVisibility(View.VISIBLE);
                    gv_img.setNumColumns(2);
                    rl_picssed.setVisibility(View.GONE);
                }else if(bean.getImages().size() == 2){
                    gv_img.setVisibility(View.VISIBLE);
                    gv_img.setNumColumns(2);
                    rl_picssed.setVisibility(View.GONE);
                }else{
                    if (bean.getImages().size() == 1) {
                        rl_picssed.setVisibility(View.VISIBLE);
                        gv_img.setVisibility(View.GONE);
                        // When the server gives a height, the single image gets the same box as a
                        // video. Glide loads it with a same-URL thumbnail, RESOURCE disk caching
                        // and 5-radius rounding. Both listener methods return false, so Glide
                        // still handles the target itself.
                        if(bean.getHeight()>0){
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rl_picssed.getLayoutParams();
                            int dpToPx = Utils.dpToPx(82);
                            layoutParams.width = width - dpToPx;
                            if (bean.getHeight() * 1.0f / bean.getWidth() > 1.5f) {
                                layoutParams.height = (int) ((width - dpToPx) * 1.5);
                            } else {
                                layoutParams.height = bean.getHeight() * (width - dpToPx) / bean.getWidth();
                            }
                            rl_picssed.setLayoutParams(layoutParams);
                            RequestBuilder<Drawable> thumbnail = Glide.with(CmApplication.getInstance()).load(bean.getImages().get(0));
                            RequestOptions options = new RequestOptions().transform(new GlideRoundTransform(5));

                            Glide.with(CmApplication.getInstance()).load(bean.getImages().get(0)).skipMemoryCache(false).thumbnail(thumbnail).diskCacheStrategy(DiskCacheStrategy.RESOURCE).dontAnimate().apply(options).listener(new RequestListener<Drawable>() {

                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    return false;
                                }
                            }).into(iv_imagesed);
                        }else{
                            // Without a server height the bitmap is decoded first, so its own
                            // dimensions can size the box before the rounded image is set.
                            RequestOptions options = new RequestOptions().transform(new GlideRoundTransform(5));
                            Glide.with(this).asBitmap().load(bean.getImages().get(0)).apply(options).into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    int width = resource.getWidth();
                                    int height = resource.getHeight();
                                    // The ratio is bitmap width over bitmap height, and
                                    // its thresholds pick the box size: above 1 the height is
                                    // fixed at 125dp and the width scales; from 0.5 to 1 the width
                                    // is 125dp; below 0.5 the width is 70dp. Example at 3x
                                    // density: an 800x400 bitmap in the first branch gets a 375px
                                    // height and 800*375/400 = 750px width.
                                    float v = width * 1.0f / height;
                                    if(v>1){
                                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rl_picssed.getLayoutParams();
                                        int dpToPx = Utils.dpToPx(125);
                                        layoutParams.width = width *dpToPx/ height ;
                                        layoutParams.height = dpToPx;
                                        rl_picssed.setLayoutParams(layoutParams);
                                        GlideUtils.setImageFilletsd(5,bean.getImages().get(0),iv_imagesed);
                                    }else{
                                        if(v<=1&&v>=0.5){
                                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rl_picssed.getLayoutParams();
                                            int dpToPx = Utils.dpToPx(125);
                                            layoutParams.width =dpToPx;
                                            layoutParams.height = height *dpToPx/ width ;
                                            rl_picssed.setLayoutParams(layoutParams);
                                            GlideUtils.setImageFilletsd(5,bean.getImages().get(0),iv_imagesed);
                                        }else{
                                            if(v<0.5){
                                                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rl_picssed.getLayoutParams();
                                                int dpToPx = Utils.dpToPx(70);
                                                layoutParams.width =dpToPx;
                                                layoutParams.height = height *dpToPx/ width ;
                                                rl_picssed.setLayoutParams(layoutParams);
                                                GlideUtils.setImageFilletsd(5,bean.getImages().get(0),iv_imagesed);
                                            }
                                        }
                                    }
                                }
                            });
                        }
                    } else {
                        gv_img.setVisibility(View.GONE);
                    }
                }



            }

            View p = View.inflate(this, R.layout.photo, null);
            LinearLayout ll_menu = p.findViewById(R.id.ll_menu);
            TextView tv_video = p.findViewById(R.id.tv_video);
            TextView tv_cancel = p.findViewById(R.id.tv_cancel);

            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ll_menu.setVisibility(View.GONE);
                }
            });

            tv_video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tv_addressert.setText("ID号："+bean.getCard());
                    ll_watermark_info.post(new Runnable() {
                        @Override
                        public void run() {
                            int measuredHeight = ll_watermark_info.getHeight();
                            int measuredWidth = ll_watermark_info.getWidth();
                        }
                    });
                    WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                    int ll_width = wm.getDefaultDisplay().getWidth();
                    RequestOptions options = new RequestOptions()
                            .transform(new GlideRoundTransform(0));
                    Glide.with(CircleFriendsDetailsActivitys.this).asBitmap()
                            .load(bean.getImages().get(0))
                            .apply(options)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    int width1 = resource.getWidth();
                                    int height = resource.getHeight();
                                    sourBitmap=resource;
                                    ishuiyin = (width1*1.0f/ll_width);
                                    takeVideo();
                                }
                            });
                }
            });

            // Opening the single image also cancels any reply. The viewer gets a one-element list
            // and the poster's card.
            iv_imagesed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideSoftInput(CircleFriendsDetailsActivitys.this, et_input);
                    tv_huifu.setVisibility(View.GONE);
                    et_input.setText("");
                    pid = "";
                    p_uid = "";
                    et_input.setHint("请文明礼貌评论");
                    ArrayList<String> list = new ArrayList<>();
                    list.add(bean.getImages().get(0));
                    Intent intent = new Intent(CircleFriendsDetailsActivitys.this, PicScanActivitys.class);
                    intent.putExtra("type", 0);
                    intent.putExtra("img_urls", list);
                    intent.putExtra("account_id", bean.getCard());
                    startActivity(intent);
                }
            });

            //标记会员
            if (bean.getIs_hy().equals("1")) {
                tv_vip.setVisibility(View.VISIBLE);
            } else {
                tv_vip.setVisibility(View.GONE);
            }
            if (bean.getYc_wz().equals("0")) {
                tv_del.setVisibility(View.VISIBLE);
            } else {
                tv_dingwei.setVisibility(View.GONE);
            }
            // This check runs after the yc_wz check, so whether tv_del is visible depends only on
            // whether the post belongs to the current user. Distance text is set only on other
            // users' posts.
            if (bean.getAccount_id().equals(UID)) {
                tv_del.setVisibility(View.VISIBLE);
            } else {
                tv_del.setVisibility(View.GONE);
                tv_dingwei.setText(" " + bean.getJuli());
            }
            switch (type) {
                case "1":
                    break;
                case "2":
                    break;
                case "3":
                    break;

            }

            // Status 1 also scrolls to list position pldata.size(). The header is at position 0,
            // so that is the last comment, for example position 3 with three comments.
            if (status != 1) {
                adapterlist.setData(bean.getPldata(), type);
            } else {
                adapterlist.setData(bean.getPldata(), type);
                mRecyclerview.smoothScrollToPosition(bean.getPldata().size());
            }

            // The grid adapter and the viewer are bound for every non-empty image list, including
            // the single-image case where the grid stays hidden.
            onPic(gv_img, bean.getImages(), bean.getCard());

            // isOpen tracks playback. A tap while playing stops playback and restores the idle
            // icon. A tap while stopped plays the clip, and the completion listener resets the
            // state when it ends.
            ll_voice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bean.getAudio() != null && !TextUtils.isEmpty(bean.getAudio())) {
                        if (isOpen) {
                            isOpen = false;
                            isTrue = false;
                            voiceLineView.invalidate();
                            MediaManager.release();
                            linlay.setBackgroundResource(R.drawable.icono01);
                        } else {
                            isOpen = true;
                            isTrue = true;
                            linlay.setBackgroundResource(R.drawable.icono02);
                            MediaManager.playSound(bean.getAudio(), new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mediaPlayer) {
                                    isOpen = false;
                                    isTrue = false;
                                    voiceLineView.invalidate();
                                    linlay.setBackgroundResource(R.drawable.icono01);
                                }
                            });
                        }
                    } else {
                        ToastUtil.showCustomToast("没有语音！");
                    }

                }
            });

            if (bean.getIfzan().equals("0")) {
                iv_like.setBackgroundResource(R.drawable.n13);
            } else {
                iv_like.setBackgroundResource(R.drawable.n14);
            }
        }
    }
    
    /**
     * The post was deleted, so the screen closes.
     */
    @Override
    public void CircleFriendsDeteleSuccess(String s) {
        hideLoading();
        CircleFriendsDetailsActivitys.this.finish();
    }

    /**
     * A comment was deleted, so the list reloads with status 0.
     */
    @Override
    public void CircleFriendsDeteleplSuccess(String s) {
        hideLoading();
        getData(0);
    }

    /**
     * Binds the image grid to a Transferee viewer with an overlay view. A long press in the viewer
     * records the image index and shows the overlay menu, whose save button writes a watermarked
     * copy. A tap on a grid item opens PicScanActivitys with that one image and resets the reply
     * target.
     */
    protected void onPic(NoScrollGridView imgItem, final ArrayList<String> img_urls, String account_id) {
        if (img_urls == null || img_urls.size() <= 0) {
            return;
        }
        View p = View.inflate(this, R.layout.photo, null);
        RelativeLayout rl_root = p.findViewById(R.id.rl_root);
        LinearLayout ll_menu = p.findViewById(R.id.ll_menu);
        TextView tv_video = p.findViewById(R.id.tv_video);
        TextView tv_cancel = p.findViewById(R.id.tv_cancel);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_menu.setVisibility(View.GONE);
            }
        });

        tv_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The card number is written into the watermark view before the image loads, so
                // the snapshot taken in takeVideo carries it.
                tv_addressert.setText("ID号："+bean.getCard());
                ll_watermark_info.post(new Runnable() {
                    @Override
                    public void run() {
                        int measuredHeight = ll_watermark_info.getHeight();
                        int measuredWidth = ll_watermark_info.getWidth();
                    }
                });
                WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                int ll_width = wm.getDefaultDisplay().getWidth();
                RequestOptions options = new RequestOptions()
                        .transform(new GlideRoundTransform(0));
                Glide.with(CircleFriendsDetailsActivitys.this).asBitmap()
                        .load(bean.getImages().get(posid))
                        .apply(options)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                int width = resource.getWidth();
                                int height = resource.getHeight();
                                sourBitmap=resource;
                                // Ratio of image width to screen width. Example: 2160 px on a 1080
                                // px screen gives 2.0, so the watermark snapshot is drawn at twice
                                // its on-screen size.
                                ishuiyin = (width*1.0f/ll_width);
                                takeVideo();
                            }
                        });
            }
        });

        // Transferee reports the page index. Storing it in posid lets the save button pick the
        // matching URL.
        Transferee.OnTransfereeLongClickListener longClickListener = new Transferee.OnTransfereeLongClickListener() {
            @Override
            public void onLongClick(ImageView imageView, String s, int i) {
                posid=i;
                ll_menu.setVisibility(View.VISIBLE);
            }
        };


        TransferConfig build = TransferConfig.build()
                .setSourceUrlList(img_urls)
                .setProgressIndicator(new ProgressBarIndicator())
                .setIndexIndicator(new CircleIndexIndicator())
                .setImageLoader(GlideImageLoader.with(this))
                .enableScrollingWithPageChange(true)
                .setCustomView(p)
                .enableDragHide(true)
                .setOnLongClickListener(longClickListener);
        // Connects the viewer to the grid's iv_thum views so it can animate from and to each
        // thumbnail.
        build.bindListView(imgItem, R.id.iv_thum);
        imgItem.setAdapter(new GridAdapter(this, img_urls));
        imgItem.setOnItemClickListener((parent, view, position, id) -> {
            hideSoftInput(CircleFriendsDetailsActivitys.this, et_input);
            tv_huifu.setVisibility(View.GONE);
            et_input.setText("");
            pid = "";
            p_uid = "";
            et_input.setHint("请文明礼貌评论");
            ArrayList<String> list1 = new ArrayList<>();
            list1.add(img_urls.get(position));
            Intent intent = new Intent(CircleFriendsDetailsActivitys.this, PicScanActivitys.class);
            intent.putExtra("type", 0);
            intent.putExtra("img_urls", list1);
            intent.putExtra("account_id", bean.getCard());
            startActivity(intent);
        });

    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {

    }

    /**
     * View holder for XiaoAdapter cells, kept in the convertView tag.
     */
    public class CommentHolder {
        ShapedImageView iv_image;
        RelativeLayout rel_banner;
        RelativeLayout rl_allitem;
    }

    /**
     * Grid adapter over image URLs. Each cell opens PicListActivity at its index with the whole
     * list and the account id.
     */
    public class XiaoAdapter extends BaseAdapter {
        int type = 0;
        ArrayList<String> notifylist;
        String account_id;

        public XiaoAdapter(ArrayList<String> notifylist, int type, String account_id) {
            this.notifylist = notifylist;
            this.type = type;
            this.account_id = account_id;
        }

        @Override
        public int getCount() {
            if (notifylist != null) {
                return notifylist.size();
            }
            return 0;
        }

        @Override
        public Object getItem(int position) {
            return notifylist.get(position);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            CommentHolder holder;
            if (convertView == null) {
                holder = new CommentHolder();
                convertView = LayoutInflater.from(CircleFriendsDetailsActivitys.this).inflate(R.layout.item_grid_pyq, parent, false);
                holder.rl_allitem = convertView.findViewById(R.id.rl_allitem);
                holder.iv_image = convertView.findViewById(R.id.iv_image);
                holder.rel_banner = convertView.findViewById(R.id.rel_banner);
                WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                int screenWidth = wm.getDefaultDisplay().getWidth();
                wm.getDefaultDisplay().getHeight();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.rel_banner.getLayoutParams();
                // Cell side: with 2 or 4 images it is half of (screen width - 82dp), otherwise a
                // third. Example: 1080 px at 3x density gives 834, so cells are 417 or 278 px.
                // Sizes are set only when a cell is created.
                if (notifylist.size() != 4 && notifylist.size() != 2) {
                    layoutParams.width = (screenWidth - Utils.dpToPx(82)) / 3;
                    layoutParams.height = (screenWidth - Utils.dpToPx(82)) / 3;
                } else {
                    layoutParams.width = (screenWidth - Utils.dpToPx(82)) / 2;
                    layoutParams.height = (screenWidth - Utils.dpToPx(82)) / 2;
                }
                holder.rel_banner.setLayoutParams(layoutParams);
                convertView.setTag(holder);
            } else {
                holder = (CommentHolder) convertView.getTag();
            }
            GlideUtils.setImageFillet(5, notifylist.get(position), holder.iv_image);
            holder.rl_allitem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.i("Application", "===setOnItemClickListener:==== " + notifylist.size());
                    Intent intent = new Intent(CircleFriendsDetailsActivitys.this, PicListActivity.class);
                    intent.putExtra("index", position);
                    intent.putExtra("img_urls", notifylist);
                    intent.putExtra("account_id", account_id);
                    startActivity(intent);
                }
            });
            return convertView;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
    }

    /**
     * Grid adapter for onPic. It uses the same half or third sizing rule, taken from the
     * activity's width field, and draws each image with 5-radius rounding.
     */
    private class GridAdapter extends CommonAdapter<String> {
        private ArrayList<String> imagelist;


        GridAdapter(Context context, ArrayList<String> imagelist) {
            super(context, R.layout.item_image, imagelist);
            this.imagelist = imagelist;
        }


        @Override
        protected void convert(ViewHolder holder, String item, int position) {
            ImageView img = holder.getView(R.id.iv_thum);
            ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
            if (imagelist.size() != 4&&imagelist.size() != 2) {
                layoutParams.width = (width - Utils.dpToPx(82)) / 3;
                layoutParams.height = (width - Utils.dpToPx(82)) / 3;
            }else {
                layoutParams.width = (width - Utils.dpToPx(82)) / 2;
                layoutParams.height = (width - Utils.dpToPx(82)) / 2;
            }
            img.setLayoutParams(layoutParams);
            GlideUtils.setImageFillet(5, item, img);
        }
    }


    /**
     * The video frame upload has finished. The frame URL is stored and the comment held in input
     * is sent now, completing the two-stage video send.
     */
    @Override
    public void onGetUpdateSuccess1(String url) {
        thum_image = url;

        getDataMsg(input, pid, 1);
    }

    /**
     * Upload result for picked media. The comma-separated URLs are appended to urlList, and the
     * first two are shown in the two thumbnail boxes, which are hidden first so a shorter list
     * leaves no stale box.
     */
    @Override
    public void onGetUpdateSuccess(String url) {
        hideLoading1();
        String[] split = url.split(",");
        rel1.setVisibility(View.GONE);
        rel2.setVisibility(View.GONE);
        for (int i = 0; i < split.length; i++) {
            urlList.add(split[i]);
        }
        // typeIds decides which picker button is drawn selected after an upload.
        if (typeIds.equals("1")) {
            iv_sp.setSelected(true);
        } else if (typeIds.equals("2")) {
            iv_tp.setSelected(true);
        }
        for (int i = 0; i < urlList.size(); i++) {
            if (i == 0) {
                GlideUtils.setImageFillet(2, urlList.get(i), tupian1);
                rel1.setVisibility(View.VISIBLE);
            } else if (i == 1) {
                GlideUtils.setImageFillet(2, urlList.get(i), tupian2);
                rel2.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onGetUpdateCgSuccess(PyqCgBean bean) {

    }

    /**
     * Hides the player's overlay controls and prepares the URL with the system media engine. The
     * full-screen button then opens VideoInfosTwoActivity for the same file.
     */
    protected void onVideoPlayer(MyJzvdStd jzvdStd, String Videofile, String Name,final int type) {
        jzvdStd.backButton.setVisibility(View.GONE);
        jzvdStd.fullscreenButton.setVisibility(View.INVISIBLE);
        jzvdStd.bottomProgressBar.setVisibility(View.GONE);
        jzvdStd.videoCurrentTime.setVisibility(View.GONE);
        jzvdStd.loadingProgressBar.setVisibility(View.GONE);
        jzvdStd.batteryTimeLayout.setVisibility(View.GONE);
        jzvdStd.mRetryBtn.setVisibility(View.GONE);
        jzvdStd.mRetryLayout.setVisibility(View.GONE);
        jzvdStd.batteryLevel.setVisibility(View.GONE);
        jzvdStd.tinyBackImageView.setVisibility(View.GONE);
        jzvdStd.titleTextView.setVisibility(View.GONE);
        jzvdStd.setUp(Videofile, "", 0, JZMediaSystem.class);
        jzvdStd.fullscreenButton.setVisibility(View.VISIBLE);
        jzvdStd.fullscreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CircleFriendsDetailsActivitys.this,VideoInfosTwoActivity.class);
                intent.putExtra("Videofile",Videofile);
                intent.putExtra("Name","");
                startActivity(intent);
            }
        });
    }

    /**
     * The description uses the title: a title longer than 11 characters keeps its first 10 plus
     * "...", and a title of 11 or fewer is used whole. The default text follows on a new line.
     * Example: a 12-character title shows 10 of its characters.
     */
    @Override
    public void onshare_wx(int type) {

        String text1 = bean.getTitle();
        UMWeb web = new UMWeb("http://share.example" + shareUrlPath + "id=" + id + "&jwd=" + jwd+"&uid="+CmApplication.getInstance().getUid());
        web.setTitle(bean.getNickname());
        web.setThumb(new UMImage(this, bean.getAvatar()));
        if (TextUtils.isEmpty(text1)) {
            web.setDescription("...  \n" + text);
        }else{
            if (text1.length() > 11) {
                web.setDescription(text1.substring(0, 10) + "...  \n" + text);
            }else{
                web.setDescription(text1 + "  \n" + text);

            }
        }

        new ShareAction(this)
                .withMedia(web)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener)
                .share();
    }

    @Override
    public void onshare_qq(int type) {
        // This link uses bean's id and the stored "lat" preference, with a fixed fallback, in
        // place of the intent's location.
        String lat = SpUtils.getString("lat", "116.422400977,39.9348272723");
        String text1 = bean.getTitle();
        UMWeb web = new UMWeb("http://share.example" + shareUrlPath + "id=" + bean.getId() + "&jwd=" + lat+"&uid="+CmApplication.getInstance().getUid());
        web.setTitle(bean.getNickname());
        web.setThumb(new UMImage(this, bean.getAvatar()));
        if (TextUtils.isEmpty(text1)) {
            web.setDescription("...  \n" + text);
        }else{
            if (text1.length() > 11) {
                web.setDescription(text1.substring(0, 10) + "...  \n" + text);
            }else{
                web.setDescription(text1 + "  \n" + text);

            }
        }

        //进行分享
        new ShareAction(this)
                .withMedia(web)
                .setPlatform(SHARE_MEDIA.QQ)
                .setCallback(shareListener)
                .share();
    }

    /**
     * The title is the nickname, two spaces and the post title. If that is longer than 17
     * characters it is cut to 16 plus "...". Example: a 3-character nickname and a 15-character
     * title give 20, so the first 16 are kept.
     */
    @Override
    public void onshare_friend(int type) {
        Log.i("Application","onshare_friend: "+shareUrlPath+text);
        String text1 = bean.getTitle();
        UMWeb web = new UMWeb("http://share.example" + shareUrlPath + "id=" + id + "&jwd=" + jwd+"&uid="+CmApplication.getInstance().getUid());
        web.setThumb(new UMImage(this, bean.getAvatar()));
        if (TextUtils.isEmpty(text1)) {
            web.setTitle(bean.getNickname()+"...  \n" + text);
        }else{
            if(((bean.getNickname()+"  "+text1).length()>17)){
                web.setTitle((bean.getNickname()+"  "+text1).substring(0,16)+"...\n" + text);
            }else {
                web.setTitle(bean.getNickname()+"  "+text1+"\n" + text);
            }
        }
        //进行分享
        new ShareAction(this)
                .withMedia(web)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(shareListener)
                .share();
    }

    /**
     * Title is the post title, and the description is the nickname, a line break, "33+" and the
     * title.
     */
    @Override
    public void onshare_z(int type) {

        String text1 = bean.getTitle();
        UMWeb web = new UMWeb("http://share.example" + shareUrlPath + "id=" + id + "&jwd=" + jwd+"&uid="+CmApplication.getInstance().getUid());
        web.setTitle(text1);
        web.setThumb(new UMImage(this, bean.getAvatar()));
        web.setDescription(bean.getNickname() + "  \n" + "33+" + text1);

        //进行分享
        new ShareAction(this)
                .withMedia(web)
                .setPlatform(SHARE_MEDIA.QZONE)
                .setCallback(shareListener)
                .share();
    }

    /**
     * Title is the fixed "33+" field. The post title is cut to 13 characters plus "..." when it is
     * longer than 13.
     */
    @Override
    public void onshare_weibo(int type) {

        String text1 = bean.getTitle();
        UMWeb web = new UMWeb("http://share.example" + shareUrlPath + "id=" + id + "&jwd=" + jwd+"&uid="+CmApplication.getInstance().getUid());
        web.setTitle(title);
        web.setThumb(new UMImage(this, bean.getAvatar()));

        if (TextUtils.isEmpty(text1)) {
            web.setDescription("33+价值社交#" + bean.getNickname() + "-...~" + text);
        }else{
            if(text1.length()>13){
                web.setDescription("33+价值社交#" + bean.getNickname() + "-" + (text1.substring(0, 13)) + "...~" + text);
            }else{
                web.setDescription("33+价值社交#" + bean.getNickname() + "-" + text1 + "~" + text);
            }
        }

        //进行分享
        new ShareAction(this)
                .withMedia(web)
                .setPlatform(SHARE_MEDIA.SINA)
                .setCallback(shareListener)
                .share();
    }

    /**
     * After a friend or group is picked, the forward is recorded and the post is sent to it as a
     * chat message.
     */
    @Override
    public void onshare_haoyou(int type) {
        new DialogFriendsShare(1, this, R.style.recharge_pay_dialog, new DialogFriendsShare.OnDialogFriendsListener() {
            @Override
            public void onItem(MyGoodFriendListBean.FriendsBean friendsBean) {
                Log.i("Application", "onItem: " + friendsBean.getNickname());
                CircleFriendsPresenter.getInstance().ZhuanFa(CircleFriendsDetailsActivitys.this.id, CircleFriendsDetailsActivitys.this);
                CircleFriendsDetailsActivitys.this.sendGoodsMsg(friendsBean);
            }
        }).show();
    }

    //把帖子以自定义消息发给好友并进入聊天页
    public void sendGoodsMsg(MyGoodFriendListBean.FriendsBean friendsBean) {
        EMMessage message = EMMessage.createTxtSendMessage("zdyxx", friendsBean.getId());
        JSONObject pushExt = new JSONObject();
        try {
            pushExt.put("em_huawei_push_badge_class", "com.tellarix.thirtythreeand.ui.login.WelcomeActivity");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        message.setAttribute("em_apns_ext", pushExt);
        Log.i("Application", "sendGoodsMsg: " + message);
        try {
            String content = bean.getTitle().replace("\n", "");
            JSONObject circle = new JSONObject();
            // Uses the poster's nickname when the post has a title, and the recipient's nickname
            // otherwise.
            circle.put("title", bean.getTitle() == null ? friendsBean.getNickname() : bean.getNickname());
            circle.put("circleId", bean.getId());
            circle.put("avatar", bean.getAvatar());
            if (TextUtils.isEmpty(content)) {
                circle.put("des", "...  \n" + text);
            } else if (content.length() > 11) {
                circle.put("des", content.substring(0, 10) + "...  \n" + text);
            } else {
                circle.put("des", content + "  \n" + text);
            }
            message.setAttribute("circle", circle);
            // The recipient's isGroup flag selects group chat or one-to-one chat, for both the
            // message and the chat screen opened below.
            message.setChatType(friendsBean.isGroup() ? EMMessage.ChatType.GroupChat : EMMessage.ChatType.Chat);
            EMClient.getInstance().chatManager().sendMessage(message);
            Log.i("Application", "sendGoodsMsg: " + bean.getId());
            new LoadingDialog3(this, "分享成功").show();
            finish();
            Intent intent = new Intent(this, PersonalChatRoomActivity.class);
            if (friendsBean.isGroup()) {
                intent.putExtra("chatType", 2);
            } else {
                intent.putExtra("chatType", 1);
            }
            intent.putExtra("conversationId", friendsBean.getId());
            intent.putExtra("title", friendsBean.getNickname());
            startActivity(intent);
            EMUserInfo info = new EMUserInfo();
            info.setUserId(friendsBean.getId());
            info.setNickName(friendsBean.getNickname());
            info.setAvatarUrl(friendsBean.getAvatar());
            UserCacheManager mUserCacheManager = CmApplication.getInstance().mUserCacheManager;
            UserCacheManager.save(friendsBean.getId(), friendsBean.getNickname(), friendsBean.getAvatar(), friendsBean.getCard());
            // The user profile service is updated only when the recipient is the current user.
            if (friendsBean.getId().equals(CmApplication.getInstance().getUid())) {
                EMClient.getInstance().userInfoManager().updateOwnInfo(info, new EMValueCallBack<String>() {
                    @Override
                    public void onSuccess(String value) {
                        Log.d("Application", "设置用户属性" + value);
                    }

                    @Override
                    public void onError(int error, String errorMsg) {

                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.i("Application", "JSONException:=== " + e.toString());
        }
    }

    /**
     * Follows the poster (flag 0). onshare_notlike sends flag 1 to unfollow, and
     * onGetisLikeSuccess shows the matching toast.
     */
    @Override
    public void onshare_gz(int type) {
        showLoading();
        TwoPrester.getInstance().isLike(UID, bean.getAccount_id(), 0, this);
    }

    @Override
    public void onshare_notlike(int type) {
        showLoading();
        TwoPrester.getInstance().isLike(UID, bean.getAccount_id(), 1, this);
    }

    @Override
    public void onshare_erweim(int type) {

    }

    /**
     * Copies the share link to the clipboard, built the same way as in onshare_qq.
     */
    @Override
    public void onshare_fz(int type) {
        String lat = SpUtils.getString("lat", "116.422400977,39.9348272723");
        String s = "http://share.example" + shareUrlPath + "id=" + bean.getId() + "&jwd=" + lat+"&uid="+CmApplication.getInstance().getUid();
        ClipboardManager cm = (ClipboardManager) CircleFriendsDetailsActivitys.this.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(s);

    }

    @Override
    public void onshare_jb(int type) {
        Intent intent = new Intent(CircleFriendsDetailsActivitys.this, ToReportActivity.class);
        intent.putExtra("Id", bean.getAccount_id() + "");
        startActivity(intent);
    }

    /**
     * Asks the server whether a private chat with the poster is allowed. The answer arrives in
     * Success.
     */
    @Override
    public void onshare_sl(int type) {
        this.typeId = type;
        PdltPrester.getInstance().Pdlt(bean.getAccount_id(), this);
    }



    /**
     * Runs right after onResume, so the loading indicator that getData shows there is hidden
     * straight away.
     */
    @Override
    protected void onPostResume() {
        super.onPostResume();
        hideLoading();
    }

    /**
     * The Umeng share SDK gets every result first so its callbacks can finish. Request 1001 is the
     * image picker and 10011 the video picker. Both upload the picked paths, and the result
     * arrives in onGetUpdateSuccess.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            List<Uri> uris = Matisse.obtainResult(data);
            List<String> path;
            if (uris != null)
                if (uris.get(0) != null) {
                    path = Matisse.obtainPathResult(data);
                    fileList.clear();
                    for (int i = 0; i < uris.size(); i++) {
                        FileBean fileBean = new FileBean();
                        fileBean.setUrls(path.get(i));
                        fileList.add(fileBean);
                    }
                    showLoading1();
                    PengyouquanPrester.getInstance().getMyPic(fileList, this);
                    File file = new File(path.get(0));

                }
        } else if (requestCode == 10011 && resultCode == RESULT_OK) {
            List<Uri> uris = Matisse.obtainResult(data);
            if (uris != null)
                if (uris.get(0) != null) {
                    List<String> path = Matisse.obtainPathResult(data);
                    fileList.clear();
                    // Only the video path records local files, because the send step needs the
                    // video file itself to take a frame.
                    fileListUrl.clear();
                    for (int i = 0; i < uris.size(); i++) {
                        FileBean fileBean = new FileBean();
                        fileBean.setUrls(path.get(i));
                        fileList.add(fileBean);
                        fileListUrl.add(path.get(i));
                    }
                    showLoading1();
                    PengyouquanPrester.getInstance().getMyPic(fileList, this);

                }
        }
    }

    /**
     * Focuses the field and asks for the keyboard with SHOW_IMPLICIT.
     */
    public void showInput(EditText editText) {
        //编辑框获取焦点
        editText.requestFocus();
        //调起软键盘
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 显示键盘
     */
    public static void showKeyboard(View view) {
        InputMethodManager inputManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            view.requestFocus();
            inputManager.showSoftInput(view, 0);
        }
    }

    /**
     * 关闭键盘
     *
     * @param activity
     */
    public static void hideSoftInput(Activity activity) {
        View view = activity.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Clears focus before hiding the keyboard, so the field does not keep it after the keyboard
     * closes.
     */
    public static void hideSoftInput(Context context, EditText editText) {
        editText.clearFocus();
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    @Override
    public void onGetisLikeSuccess(int status) {
        hideLoading();
        if (status == 0) {//点击关注
            ToastUtil.showMyToast("关注成功");
        } else if (status == 1) {//点击取消关注
            ToastUtil.showMyToast("取消关注成功");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Stops the header's video, releases the shared audio player and closes the keyboard.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (jz_video != null) {
            jz_video.releaseAllVideos();
        }
        MediaManager.release();
        hideSoftInput(this, et_input);
    }

    /**
     * isTrue and isOpen are flipped together by the voice clip play and stop paths. The header
     * view fields below are assigned in intRecyclerview.
     */
    boolean isTrue;
    ImageView jz_iv;
    TextView tv_voice_time, tv_start;
    ImageView iv_imagesed;
    LinearLayout ll_voice, linlay;
    ShapedImageView iv_image;
    ImageView iv_like;
    boolean isOpen;
    LinearLayout rl_picssed;
    private TextView videotitle;
    MyJzvdStd jz_video;
    TextView tv_del, tv_pinglun_num, tv_vip, tv_name, tv_time, tv_content, tv_dingwei, tv_send, tv_pinglun, tv_like, tvLeft, tvTitle;
    RelativeLayout rel_one;
    TextView tv1;
    RelativeLayout rl_top,rel9;
    LinearLayout ll_all, ll_pic, ll_like, ll_pinglun, ll_send;
    NoScrollGridView gv_img;
    VoiceLineView voiceLineView;

    /**
     * Result of the private chat check: "1" opens the chat with the poster, and "2" to "5" show
     * popups that lead to the VIP or verification screens.
     */
    @Override
    public void Success(String type) {
        if (type.equals("1")) {
            Intent intent = new Intent(this, PersonalChatRoomActivity.class);
            intent.putExtra("chatType", 1);
            intent.putExtra("conversationId", bean.getAccount_id());
            intent.putExtra("title", bean.getNickname());
            startActivity(intent);
        } else if (type.equals("2")) {
            ConfirmPopup confirmPopup = new ConfirmPopup(this, 24, "");
            confirmPopup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent(CircleFriendsDetailsActivitys.this, MyVIPActivity.class);
                    intent.putExtra("type", "0");
                    startActivity(intent);
                }
            });
            confirmPopup.show(ll_all);
        } else if (type.equals("3")) {
            ConfirmPopup confirmPopup = new ConfirmPopup(this, 25, "");
            confirmPopup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent(CircleFriendsDetailsActivitys.this, RealAuthenticationActivity.class);
                    intent.putExtra("type", "1");
                    startActivity(intent);
                }
            });
            confirmPopup.show(ll_all);
        } else if (type.equals("4")) {
            ConfirmPopup confirmPopup = new ConfirmPopup(this, 26, "");
            confirmPopup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent(CircleFriendsDetailsActivitys.this, MyVIPActivity.class);
                    intent.putExtra("type", "1");
                    startActivity(intent);
                }
            });
            confirmPopup.show(ll_all);
        } else if (type.equals("5")) {
            ConfirmPopup confirmPopup = new ConfirmPopup(this, 26, "");
            confirmPopup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent(CircleFriendsDetailsActivitys.this, MyVIPActivity.class);
                    intent.putExtra("type", "1");
                    startActivity(intent);
                }
            });
            confirmPopup.show(ll_all);
        }
    }

    /**
     * Shared error callback for all the presenters here. It hides the loading indicator and shows
     * the server message.
     */
    @Override
    public void onError(int statusCode, String message) {
        hideLoading();
        ToastUtil.showCustomToast(message);
    }

    /**
     * Combines the loaded image with the watermark and saves it under a millisecond-stamped name.
     */
    public void takeVideo() {
        //生成带水印的图片并保存
        String waterMckName = "image_"+System.currentTimeMillis()+".jpg";
        saveImageToGallery(saveWaterMask(2,ishuiyin),waterMckName);
    }

    /**
     * 生成水印图片
     */
    private Bitmap createWatermarkImage(float proportion) {
        Bitmap bitmap = Bitmap.createBitmap(ll_watermark_info.getWidth(), ll_watermark_info.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        ll_watermark_info.draw(canvas);
        Matrix matrix=new Matrix();
        matrix.postScale(proportion,proportion);
        bitmap=Bitmap.createBitmap(bitmap,0,0,bitmap.getWidth(),bitmap.getHeight(),matrix,true);
        return bitmap;
    }


    /**
     * Places the scaled watermark in the bottom-right corner of sourBitmap with no offset.
     */
    private Bitmap saveWaterMask(int WaterMaskPos, float proportion) {
        waterBitmap = createWatermarkImage(proportion);
        int sourWidth = sourBitmap.getWidth();
        int sourHeigth  = sourBitmap.getHeight();
        // 右下角
        watermarkBitmap = WaterMaskUtil.createWaterMaskRightBottom(CircleFriendsDetailsActivitys.this,
                sourBitmap, waterBitmap, 0, 0);
        return watermarkBitmap;
    }

    /**
     * Writes the bitmap as a quality-100 JPEG to DCIM/Camera/image, then asks the media scanner to
     * index it. A write failure returns early with no scan and no toast.
     */
    public void saveImageToGallery(Bitmap bmp,String title) {
        // 首先保存图片
        String root = Environment.getExternalStorageDirectory().getAbsolutePath()+"/DCIM/Camera/image";
        File appDir = new File(root);
        File file1 = new File(appDir, "");
        if (!file1.exists()) {
            file1.mkdirs();
        }
        File imgpath = new File(file1, title);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(imgpath);
            //压缩
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            //刷新

            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        } finally {
            try {
                if (null != fos) {
                    fos.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 其次通知系统图库
        CircleFriendsDetailsActivitys.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(imgpath.getPath()))));
        ToastUtil.showCustomToast("下载完成");
    }

    /**
     * Saves a video frame under Pictures as a quality-100 JPEG and starts its upload. The comment
     * is sent in onGetUpdateSuccess1 when the upload returns. It returns the local path, or ""
     * with no upload if writing fails. The stored width and height travel with the comment.
     */
    public String saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        File appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile();
        File file1 = new File(appDir,"");
        if(!file1.exists()){
            file1.mkdirs();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(file1, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            //压缩
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            //刷新
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            try {
                if(null != fos) fos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        List<FileBean> fileList=new ArrayList<>();
        FileBean fileBean = new FileBean();
        fileBean.setUrls(file.getPath());
        fileList.add(fileBean);
        PengyouquanPrester.getInstance().getMyPic1(fileList,this);
        with=bmp.getWidth();
        high=bmp.getHeight();
        return file.getPath();
    }

}
