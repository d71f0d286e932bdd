/*
 * Lets the user compose a feed post of text plus either pictures, one video or one voice clip,
 * then publish it or keep it as a server-side draft. initView reads shared content from the
 * launching intent and asks for the user's saved draft, whose callback onGetUpdateCgSuccess
 * refills the text and media; picker, camera and recorder results arrive in onActivityResult and
 * onFinish, each switching mediaMode and the visible media block. The lists mList, mListed, images
 * and fileList, with VideoBean, VideoimageBean and MP3Bean, hold the chosen media until tv_right
 * (publish) or the back-button popup (draft) passes them with the text to
 * FourPresenter.ToPostCircleFriendsFx. Newly chosen videos of 10000 KB or more are re-encoded with
 * RxFFmpeg first, and a circular bar combines encoding and upload progress through setPro.
 * afterTextChanged turns a typed http or https address into a link label and keeps the address in
 * titleURl, which is posted with the text.
 */
package com.tellarix.thirtythreeand.ui.login.fx;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.carlos.voiceline.mylibrary.VoiceLineView;
import com.tellarix.thirtythreeand.CmApplication;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.ui.FragmentFour.FourPresenter;
import com.tellarix.thirtythreeand.ui.FragmentFour.IPengyouquanViewer;
import com.tellarix.thirtythreeand.ui.FragmentFour.PengyouquanPrester;
import com.tellarix.thirtythreeand.ui.FragmentFour.PostCircleFriends.CirclePgBar;
import com.tellarix.thirtythreeand.ui.FragmentFour.PostCircleFriends.IPostCircleFriendsViewer;
import com.tellarix.thirtythreeand.ui.FragmentFour.PostCircleFriends.JzActivitysHd;
import com.tellarix.thirtythreeand.ui.FragmentFour.PostCircleFriends.SendGridpostAdapter;
import com.tellarix.thirtythreeand.ui.FragmentFour.PostCircleFriendsEvent;
import com.tellarix.thirtythreeand.ui.FragmentFour.cg.PyqCgBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.bean.FileBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyActivityOrder.OnAdapterListener;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyVIP.MyVIPActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.Withdrawal.EditBalance.IEditBalanceViewer;
import com.tellarix.thirtythreeand.ui.MainActivity;
import com.tellarix.thirtythreeand.utils.GlideRoundTransform;
import com.tellarix.thirtythreeand.utils.GlideUtils;
import com.tellarix.thirtythreeand.utils.LogUtil;
import com.tellarix.thirtythreeand.utils.MyImageEngin;
import com.tellarix.thirtythreeand.utils.PicScan.PicScanActivitys;
import com.tellarix.thirtythreeand.utils.SpUtils;
import com.tellarix.thirtythreeand.utils.ToastUtil;
import com.tellarix.thirtythreeand.utils.Utils;
import com.tellarix.thirtythreeand.utils.filesel.FileSelHelper;
import com.tellarix.thirtythreeand.widget.AudioManagerView.AudioManager;
import com.tellarix.thirtythreeand.widget.AudioManagerView.DialogManager;
import com.tellarix.thirtythreeand.widget.AudioManagerView.MediaManager;
import com.tellarix.thirtythreeand.widget.ConfirmPopup;
import com.tellarix.thirtythreeand.widget.ConfirmPopupCg;
import com.tellarix.thirtythreeand.widget.MyJzvdStd;
import com.tellarix.thirtythreeand.widget.NoScrollGridView;
import com.tellarix.thirtythreeand.widget.VVPMenuPopFx;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.modules.chat.EaseBingYuMenu;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseCompat;
import com.hyphenate.easeui.utils.EaseFileUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.util.PathUtil;
import com.lxj.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.microshow.rxffmpeg.RxFFmpegCommandList;
import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import wobiancao.nice9.lib.ImageNice9Layout;

/**
 * Acts as the viewer for several presenters: posting ends in onPostCircleFriendsSuccess or
 * onError, picture uploads in onGetUpdateSuccess, the draft in onGetUpdateCgSuccess, recording in
 * wellPrepared and onFinish, and text edits in the TextWatcher methods.
 */
public class FxsPostCircleFriendsActivity extends BaseActivity implements IPostCircleFriendsViewer, AudioManager.AudioStateListener, DialogManager.AudioFinishRecorderListener, TextWatcher, IPengyouquanViewer, IEditBalanceViewer {


    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.tv_jzdel)
    TextView tv_jzdel;
    @BindView(R.id.tv_voicedel)
    TextView tv_voicedel;
    @BindView(R.id.tv_only)
    TextView tv_only;
    @BindView(R.id.tv_right)
    TextView tv_right;

    /**
     * Paths shown in the grid adapter and opened in the picture preview by position; each picker
     * result rebuilds it from mListed, so the two stay equal in content.
     */
    private ArrayList<String> mList = new ArrayList<>();
    /**
     * Running list of every picked item across picks; the delete listeners remove the same index
     * from it as from mList so the positions stay matched.
     */
    private ArrayList<String>  mListed = new ArrayList<>();
    /**
     * Pixel size of the single picture, filled only when exactly one image is posted; every other
     * post sends whatever these fields already hold, 0 on a fresh screen.
     */
    private  int width =0;
    private int height=0;
    @BindView(R.id.gv_img)
    NoScrollGridView gridView;
    @BindView(R.id.is_lock)
    TextView isLock;
    @BindView(R.id.rl_video)
    RelativeLayout rl_video;
    @BindView(R.id.jz_video)
    MyJzvdStd jz_video;
    @BindView(R.id.tv_start)
    TextView tv_start;
    /**
     * Id of the loaded draft, "0" while none is loaded. onGetUpdateCgSuccess replaces it, and any
     * value other than "0" makes the back button ask whether to save or discard.
     */
    private  String cgId="0";
    /**
     * "0" when tv_right publishes and "2" when the back popup saves a draft;
     * onPostCircleFriendsSuccess skips the success toast for "2".
     */
    private  String is_del="0";
    private SendGridpostAdapter adapter;
    private boolean isVideoFx;


     /**
      * Set to "1" when the lock toggle is selected and "0" otherwise, just before each post.
      */
     private  String inl;
     /**
      * Server copies of video, audio and video cover restored from a draft. Each new pick clears
      * them so that old draft media is not sent again, and a non-empty edit_video makes tv_right
      * skip compression.
      */
     private  String edit_video="";
     private  String edit_audio="";
     private  String edit_video_thumimg="";
    /**
     * Shared title, link and media paths read from the launching intent in initView.
     */
    private String titleFx="";
    private String titleURlFx="";
    private List<String> pathFx= new ArrayList<>();
    @BindView(R.id.tv_left)
    TextView tvLeft;
    private List<String>  picStrings = new ArrayList<>();

    @BindView(R.id.image_nice9_layout)
    ImageNice9Layout mImageNice9Layout;
    private Uri fileUri;
    private File imageFile;
    protected File cameraFile;
    private Uri mImageUri;
    boolean isTrue;
    /**
     * Rebuilt from images right before a post; in the album and intent paths it briefly holds the
     * newly picked local paths handed to getMyPic.
     */
    private List<FileBean> fileList = new ArrayList<>();
    FileBean VideoBean;
    FileBean MP3Bean;
    FileBean VideoimageBean;
    /**
     * Whether the voice clip is playing; the lin click flips it and the playback completion
     * callback resets it.
     */
    Boolean isOpen = false;
    /**
     * Toggled between 0 and 1 by tv_only and sent to the presenter as a string.
     */
    private  int type=0;
    VVPMenuPopFx mVVPMenuPop;
    /**
     * Which media the post carries: 0 none, 1 pictures, 2 video, 3 voice. It picks the add action
     * in PerminssionNext and the video branch when posting.
     */
    private  int mediaMode = 0;
    /**
     * Picture paths or uploaded URLs that are actually posted, joined with commas; its size is
     * checked against the limit of nine. imagesgd is cleared and filled in parallel by some paths.
     */
    private List<String> images= new ArrayList<>();
    private List<String> imagesgd= new ArrayList<>();
    /**
     * Voice length text such as "43.00″", set by onFinish or taken from a draft.
     */
    String audio_length;
    protected static final int REQUEST_CODE_SELECT_VIDEO  = 11;
    private static final int ID_COPY = android.R.id.copy;

    private List<String> imagestijiao= new ArrayList<>();
    protected static final int REQUEST_CODE_CAMERA = 2;
    private String uid;
    @BindView(R.id.jz_iv)
    ImageView jzIv;
    @BindView(R.id.pgbar)
    CirclePgBar pgbar;
    ProgressDialog progressDialog = null;
    /**
     * daxiao is 1 when the video is being re-encoded, which makes setPro map upload progress onto
     * the second half of the bar; daxiaoTime is raised and lowered by the two handlers at the
     * bottom.
     */
    private int daxiao;
    private int daxiaoTime;
    @BindView(R.id.tv_voice_time)
    TextView tv_voice_time;
    private float MP3seconds;
    private String MP3filePath;
    @BindView(R.id.lin)
    LinearLayout lin;
    @BindView(R.id.ll_voice)
    LinearLayout ll_voice;
    private DialogManager mDialogManager;
    private AudioManager mAudioManager;
    @BindView(R.id.voicLine)
    VoiceLineView voicLine;
    /**
     * title and titleURl are set by afterTextChanged from the typed text. A non-empty titleURl
     * stops further link processing, and it is posted as the link.
     */
    private String title = "";
    private  String titleURl="";


    @Override
    public int getLayoutRes() {
        return R.layout.activity_post_circle_friends;
    }

    /**
     * Sets up the compose screen. The draft request goes out first; its callback may later add
     * draft images or switch mediaMode on top of what the intent set here.
     */
    @Override
    public void initView() {
        setStatusBar(R.color.white, true);
        //获取我的草稿接口
        PengyouquanPrester.getInstance().getMyCg(this);
        uid = CmApplication.getInstance().getUid();
        // Publish stays disabled until text or media makes afterTextChanged or a result handler
        // enable it.
        tv_right.setClickable(false);

           tv_add.setSelected(true);

        et_content.addTextChangedListener(this);
        // The cursor is hidden until the first touch; the touch listener below shows it.
        et_content.setCursorVisible(false);
        et_content.setMinimumHeight(Utils.dpToPx(140));
        et_content.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    et_content.setCursorVisible(true);
                }
                // Returning false lets the EditText still handle the touch for focus and the
                // keyboard.
                return false;
            }
        });
        titleFx =  getIntent().getStringExtra("title");
        titleURlFx =  getIntent().getStringExtra("titleURl");
        pathFx = (ArrayList<String>) getIntent().getSerializableExtra("path");
        isVideoFx =  getIntent().getBooleanExtra("isVideo",false);
        // With no shared link the intent carries local media in "path"; with a link the text
        // branch below is taken instead.
        if (TextUtils.isEmpty(titleURlFx)){
            // Shared video: only the first path is used, and its first frame becomes the cover.
            if (isVideoFx){
                    mediaMode=2;
                    rl_video.setVisibility(View.VISIBLE);
                    gridView.setVisibility(View.GONE);
                    mImageNice9Layout.setVisibility(View.GONE);
                    ll_voice.setVisibility(View.GONE);
                tv_add.setText(" 继续添加");
                tv_add.setSelected(false);
                    edit_audio = "";
                    edit_video_thumimg = "";
                    edit_video = "";
                    MediaMetadataRetriever media = new MediaMetadataRetriever();
                    media.setDataSource(pathFx.get(0));
                    //获取第一帧图像的bitmap对象
                    Bitmap bitmap = media.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    releaseRetriever(media);
                    // The frame is written as a JPEG into the public Pictures folder, and that
                    // path becomes the cover file sent with the post.
                    String imagePath = saveImageToGallery(this, bitmap);
                    Log.i("Application", mediaMode + "onActivityResultForCamera:saveImageToGallery " + getFormatSize(getFileSize(new File(pathFx.get(0)))));
                    VideoimageBean = new FileBean();
                    VideoimageBean.setUrls(imagePath);
                    jz_video.setUp(pathFx.get(0), "", 0);
                    GlideUtils.setImageFillet(5, bitmap, jzIv);
                    Jzvd.setVideoImageDisplayType(2);
                    jz_video.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    String uploadFilePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()
                            + File.separator + "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".mp4";
                    VideoBean = new FileBean();
                    // VideoBean points at the original local file; the post may later swap it for
                    // an encoded copy.
                    VideoBean.setUrls(pathFx.get(0));

            }else {
                    rl_video.setVisibility(View.GONE);
                    gridView.setVisibility(View.GONE);
                    mImageNice9Layout.setVisibility(View.VISIBLE);
                    ll_voice.setVisibility(View.GONE);
                    mediaMode=1;
                tv_add.setText(" 继续添加照片");
                tv_add.setSelected(true);
                    // Shared pictures: any earlier draft server media is cleared so only these
                    // pictures are sent.
                    imagesgd.clear();
                    edit_audio = "";
                    edit_video_thumimg = "";
                    edit_video = "";
                    if (pathFx != null && pathFx.size() > 0) {
                        mList.clear();
                        fileList.clear();
                        for (int i = 0; i < pathFx.size(); i++) {
                            // Each path goes into mListed and a FileBean; mList is then copied
                            // from mListed so both lists line up by position.
                            mListed.add(String.valueOf(pathFx.get(i)));
                            FileBean fileBean = new FileBean();
                            fileBean.setUrls(pathFx.get(i));
                            fileList.add(fileBean);
                        }
                        for (int i = 0; i < mListed.size(); i++) {
                            mList.add(mListed.get(i));
                        }
                   // Hands the new files to the presenter; images is not filled here, so the
                   // nine-picture check below sees only what earlier callbacks added.
                   PengyouquanPrester.getInstance().getMyPic(fileList,this);
                    }
                if (images.size()==9){
                    tv_add.setSelected(false);
                }
            }
        }else {
            //编辑分享内容
            et_content.setText(titleFx + titleURlFx);

        }
        // The recorder must exist before takeVoice builds its dialog around mAudioManager.
        intAudioRecorder();
        adapter = new SendGridpostAdapter(this);
        gridView.setAdapter(adapter);
        // Opens the preview with only the tapped item, looked up in mList at the same position.
        gridView.setOnItemClickListener((parent, view1, position, id) -> {
            ArrayList<String> possessionListBeans = new ArrayList<>();
            possessionListBeans.add(mList.get(position));
                Intent intent = new Intent(this, PicScanActivitys.class);
                intent.putExtra("type",0);
                intent.putExtra("img_urls", possessionListBeans);
                startActivity(intent);
        });

        adapter.setOnDeleteListener(new OnAdapterListener() {
            @Override
            public void onCallback(int positon) {
                et_content.setMinimumHeight(Utils.dpToPx(140));
                mListed.remove(positon);
                images.remove(positon);
                mList.remove(positon);
                adapter.notifyDataSetChanged();
                if (images.size()==0){
                    mediaMode=0;
                    rl_video.setVisibility(View.GONE);
                    gridView.setVisibility(View.GONE);
                    ll_voice.setVisibility(View.GONE);
                    mImageNice9Layout.setVisibility(View.GONE);
                    tv_add.setText(" 添加照片/视频/语音");
                    tv_add.setSelected(true);
                    tv_right.setClickable(false);
                }
            }
        });
        // Removes the tapped index from mListed and mList, then redraws the nine-picture layout
        // from images; an empty images list resets the screen to mode 0.
        mImageNice9Layout.setItemDelegate(new ImageNice9Layout.ItemDelegate() {
            @Override
            public void onItemClick(int index) {
                mListed.remove(index);
                mList.remove(index);
                mImageNice9Layout.bindData(images, 1, mImageNice9Layout);
                if (images.size()==0){
                    mediaMode=0;
                    rl_video.setVisibility(View.GONE);
                    gridView.setVisibility(View.GONE);
                    ll_voice.setVisibility(View.GONE);
                    mImageNice9Layout.setVisibility(View.GONE);
                    tv_add.setText(" 添加照片/视频/语音");
                    tv_add.setSelected(true);
                    tv_right.setClickable(false);
                    et_content.setMinimumHeight(Utils.dpToPx(140));
                    }
            }
        });

        // Shows a single-item preview of the tapped picture, read from mList by index.
        mImageNice9Layout.setItemP(new ImageNice9Layout.ItemDelegateP() {
            @Override
            public void onItemClick(int index) {
                ArrayList<String> possessionListBeans = new ArrayList<>();
                possessionListBeans.add(mList.get(index));
                Intent intent = new Intent(FxsPostCircleFriendsActivity.this, PicScanActivitys.class);
                intent.putExtra("type",0);
                intent.putExtra("img_urls", possessionListBeans);
                startActivity(intent);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        getWindow().setNavigationBarColor(Color.WHITE);
    }


    /**
     * Dispatches all bound click targets: voice playback, back with draft handling, visibility,
     * lock, video preview, adding media, deleting media and publishing.
     */
    @OnClick({R.id.is_lock, R.id.tv_add, R.id.tv_jzdel, R.id.jz_iv, R.id.tv_left, R.id.tv_only, R.id.tv_voicedel, R.id.tv_right,R.id.lin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin:
                // Playback needs MP3filePath, which is set by a recording or a restored draft; a
                // second tap stops it through MediaManager.release and shows the idle icon.
                if (MP3filePath != null) {
                    if (isOpen) {
                        isOpen = false;
                        isTrue = false;
                        MediaManager.release();
                        lin.setBackgroundResource(R.drawable.icono01);
                    } else {
                        isOpen = true;
                        isTrue = true;
                        lin.setBackgroundResource(R.drawable.icono02);
                        // When playback ends on its own, the completion callback restores the idle
                        // state and icon so the next tap plays again.
                        MediaManager.playSound(MP3filePath, mp -> {
                            isOpen = false;
                            isTrue = false;
                            lin.setBackgroundResource(R.drawable.icono01);
                        });
                    }
                }
                break;
            case R.id.tv_left:
                // Asks only when there is something to keep: a loaded draft, non-blank text, a
                // picture, a voice clip or a video cover. Otherwise it leaves at once.
                if (!cgId.equals("0")||!TextUtils.isEmpty(et_content.getText().toString().trim())||images.size()>=1||MP3Bean!=null||VideoimageBean!=null){
                        ConfirmPopupCg mConfirmPopup = new ConfirmPopupCg(this, 38, "");
                        mConfirmPopup.setOnComfirmListener(new ConfirmPopupCg.OnPopupListener() {
                            @Override
                            public void onConfirm() {
                                // Confirm saves a draft by running the publish flow with is_del
                                // "2".
                                is_del="2";
                                fileList.clear();
                                String images_str = "";
                                // Joins the picture paths with commas, for example
                                // ["a.jpg","b.jpg"] becomes "a.jpg,b.jpg".
                                for (int i = 0; i < images.size(); i++) {
                                    FileBean fileBean = new FileBean();
                                    fileBean.setUrls(images.get(i));
                                    fileList.add(fileBean);
                                    if (i == 0) {
                                        images_str = images.get(i);
                                    } else {
                                        images_str +="," + images.get(i);
                                    }
                                }

                                if (isLock.isSelected()){
                                    inl="1";
                                }else {
                                    inl="0";
                                }

                                // With exactly one picture, it is loaded first so its width and
                                // height can go with the post.
                                if (fileList.size() == 1) {
                                    showLoading1();
                                    String content = et_content.getText().toString();
                                    // Html.fromHtml turns the link image into the object
                                    // replacement character, so the character plus the link label
                                    // is swapped for "###". onGetUpdateCgSuccess splits on "###"
                                    // to put the label back.
                                    String markedContent = content.replace("\ufffc网页链接", "###");
                                    RequestOptions options = new RequestOptions().transform(new GlideRoundTransform(5));
                                    String   finalImages_str = images_str;

                                    Glide.with(FxsPostCircleFriendsActivity.this).asBitmap().load(fileList.get(0).getUrls()).apply(options).into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                            // These set the fields, not locals, because the
                                            // single-picture post reads width and height from
                                            // them.
                                            width= resource.getWidth();
                                            height = resource.getHeight();

                                            FourPresenter.getInstance().ToPostCircleFriendsFx(FxsPostCircleFriendsActivity.this,cgId,is_del,edit_video,edit_audio,edit_video_thumimg, finalImages_str,inl, uid, markedContent, type + "", "" + CmApplication.getInstance().LatLongposition, fileList, VideoBean,MP3Bean,VideoimageBean,audio_length,mediaMode,width,height,titleURl,FxsPostCircleFriendsActivity.this);

                                        }

                                        @Override
                                        public void onLoadFailed(Drawable errorDrawable) {
                                            // A failed load only hides the dialog; nothing is
                                            // posted.
                                            hideLoading1();
                                        }
                                    });
                                } else {
                                    showLoading();
                                    String content = et_content.getText().toString().replace("\ufffc网页链接", "###");

                                    RequestOptions options = new RequestOptions().transform(new GlideRoundTransform(5));

                                    if (mediaMode ==2) {//视频
                                        // Resets both counters, shows the bar at 0 and queues a
                                        // message that raises daxiaoTime after 200 ms.
                                        daxiao = 0;
                                        daxiaoTime = 0;

                                        pgbar.setVisibility(View.VISIBLE);
                                        pgbar.getProgress(0);
                                        handler.sendEmptyMessageDelayed(0, 200);
                                        //不压缩视频
                                        if (new File(VideoBean.getUrls()).length()/1024f<10000){
                                            // The cover is loaded only to measure it; width and
                                            // height here are locals passed straight to the post.
                                            Glide.with(FxsPostCircleFriendsActivity.this).asBitmap().load(VideoimageBean.getUrls()).apply(options).into(new SimpleTarget<Bitmap>() {
                                                @Override
                                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                                    // The bar is set full once the cover is ready;
                                                    // setPro then takes over during the upload.
                                                    pgbar.getProgress(100);
                                                    int width= resource.getWidth();
                                                    int height = resource.getHeight();
                                                    FourPresenter.getInstance().ToPostCircleFriendsFx(FxsPostCircleFriendsActivity.this,cgId,is_del,edit_video,edit_audio,edit_video_thumimg, "",inl, uid, content, type + "", "" + CmApplication.getInstance().LatLongposition, fileList, VideoBean, MP3Bean,VideoimageBean,audio_length,mediaMode,width,height,titleURl,FxsPostCircleFriendsActivity.this);

                                                }

                                                @Override
                                                public void onLoadFailed(Drawable errorDrawable) {
                                                    hideLoading();
                                                    hideLoading1();
                                                    pgbar.setVisibility(View.GONE);
                                                }
                                            });
                                        }else {//压缩视频
                                            // Marks the compression path. setPro then puts upload
                                            // progress on the second half of the bar, because
                                            // encoding fills only the first half.
                                            daxiao = 1;

                                            // The encoded copy goes to the DCIM folder under a
                                            // millisecond-stamped name, so runs do not overwrite
                                            // each other.
                                            String videoName = "video_" + System.currentTimeMillis() + ".mp4";
                                            String videoPath = "/storage/emulated/0/DCIM/" + videoName;
                                            String cmd = "ffmpeg -y -i " + VideoimageBean.getUrls() + " -vf boxblur=25:5 -preset superfast " + videoPath;
                                            String[] commmand = cmd.split(" ");
                                            RxFFmpegCommandList cmdList = new RxFFmpegCommandList();
                                            // Re-encodes the original video through a 1-pixel box
                                            // blur at the superfast x264 preset, writing to
                                            // videoPath.
                                            cmdList.append("-i");
                                            cmdList.append(VideoBean.getUrls());
                                            cmdList.append("-vf");
                                            cmdList.append("boxblur=1:1");
                                            cmdList.append("-preset");
                                            cmdList.append("superfast");//在视频质量不错的情况下，编码速度快
                                            cmdList.append(videoPath);
                                            RxFFmpegInvoke.getInstance()
                                                    .runCommandRxJava(cmdList.build())
                                                    .subscribe(new RxFFmpegSubscriber(){

                                                        @Override
                                                        public void onFinish() {
                                                            // After encoding, VideoBean points at the new file,
                                                            // so the post uploads the encoded copy rather than
                                                            // the original.
                                                            VideoBean.setUrls(videoPath);

                                                            Glide.with(FxsPostCircleFriendsActivity.this).asBitmap().load(VideoimageBean.getUrls()).apply(options).into(new SimpleTarget<Bitmap>() {
                                                                @Override
                                                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                                                    int width= resource.getWidth();
                                                                    int height = resource.getHeight();
                                                                    FourPresenter.getInstance().ToPostCircleFriendsFx(FxsPostCircleFriendsActivity.this,cgId,is_del,edit_video,edit_audio,edit_video_thumimg, "",inl, uid, content, type + "", "" + CmApplication.getInstance().LatLongposition, fileList, VideoBean, MP3Bean,VideoimageBean,audio_length,mediaMode,width,height,titleURl,FxsPostCircleFriendsActivity.this);

                                                                }

                                                                @Override
                                                                public void onLoadFailed(Drawable errorDrawable) {
                                                                    hideLoading();
                                                                    hideLoading1();
                                                                    pgbar.setVisibility(View.GONE);
                                                                }

                                                            });


                                                        }

                                                        @Override
                                                        public void onProgress(int progress, long progressTime) {
                                                            // 当前的进度和视频总时间(ms)
                                                            System.out.println("qqqqqqqqqqq"+progress);
                                                            // ffmpeg percent is halved onto the first half of
                                                            // the bar: 60 shows as 30. Values of 2 or less leave
                                                            // the bar unchanged.
                                                            if (progress>2){

                                                                pgbar.getProgress(progress/2);
                                                            }
                                                        }

                                                        @Override
                                                        public void onCancel() {
                                                            System.out.println("qqqqqqqqqqqqqqqq0000000000000");
                                                        }

                                                        @Override
                                                        public void onError(String message) {
                                                            System.out.println("qqqqqqqqqqqqqqqq"+message);
                                                            // An encoding error hides the dialogs and the bar,
                                                            // and nothing is posted.
                                                            hideLoading();
                                                            hideLoading1();
                                                            pgbar.setVisibility(View.GONE);
                                                        }

                                                    });
                                        }

                                    } else {//图片



                                        showLoading1();
                                        // Pictures, or no media: posted at once with the joined
                                        // paths and the current width and height fields.
                                        FourPresenter.getInstance().ToPostCircleFriendsFx(FxsPostCircleFriendsActivity.this,cgId,is_del,edit_video,edit_audio,edit_video_thumimg, images_str,inl, uid, content, type + "", "" + CmApplication.getInstance().LatLongposition, fileList, VideoBean,MP3Bean,VideoimageBean,audio_length,mediaMode,width,height,titleURl,FxsPostCircleFriendsActivity.this);

                                    }
                                }

                            }

                            @Override
                            public void onCancel() {
                                // Cancel discards: the draft with the current cgId is deleted and
                                // the screen closes.
                                FourPresenter.getInstance().getDelCg(cgId,FxsPostCircleFriendsActivity.this);
                                finish();
                            }
                        });
                        mConfirmPopup.show(tvLeft);
                }else {
                    finish();
                }
                break;
            case R.id.tv_only:
                // Flips type between 0 and 1, with the selected state of tv_only showing the
                // current value.
                if (type == 1) {
                    type = 0;
                    tv_only.setSelected(false);
                } else {
                    type = 1;
                    tv_only.setSelected(true);
                }
                break;
            case R.id.is_lock:
                // A stored user_vip of "0" blocks the lock and offers the membership screen
                // instead; any other stored value lets the lock toggle.
                if (SpUtils.getString("user_vip","").equals("0")){
            ConfirmPopup permissionsRePopup = new ConfirmPopup(FxsPostCircleFriendsActivity.this, 13, "");
            permissionsRePopup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent(FxsPostCircleFriendsActivity.this, MyVIPActivity.class);
                    intent.putExtra("type", "0");
                    startActivity(intent);
                }
            });
            permissionsRePopup.show(isLock);
        }else {
                    isLock.setSelected(!isLock.isSelected());
        }
                break;
            case R.id.jz_iv:
                        // Opens the full player with the current VideoBean path.
                        Intent intent1  = new Intent(this, JzActivitysHd.class);
                        intent1.putExtra("VideoBean",VideoBean.getUrls());

        startActivity(intent1);
                break;
            case R.id.tv_add:
                //首次进入该页面时使用该表示判断
                if (TextUtils.isEmpty(SpUtils.getString("yuyin", ""))) {
                    SpUtils.putString("yuyin", "1");
                    LayoutInflater inflaterce = (LayoutInflater) this.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
                    View loginView = inflaterce.inflate(R.layout.dialog_hint_qx, null);
                    Dialog dialog = new Dialog(this);
                    dialog.setContentView(loginView);
                    TextView tv_content = loginView.findViewById(R.id.message);
                    TextView tv_title = loginView.findViewById(R.id.title);
                    tv_title.setText("语音/存储空间/照片权限说明");
                    tv_content.setText("发送语音，上传拍照场景中读取和写入相册和文件的服务");
                    Window dialogWindow = dialog.getWindow();
                    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                    dialogWindow.setGravity(Gravity.CENTER);
                    dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.show();
                    // From Android 13 the request names media image, media video, camera and
                    // microphone permissions; older versions use the inherited permissions array.
                    permissions("多个权限", Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO} : permissions, new PermissionsResultListener() {
                        @Override
                        public void onPermissionGranted() {
                            // The explanation dialog is dismissed only when permissions are
                            // granted.
                            dialog.dismiss();
                            PerminssionNext();
                        }

                        @Override
                        public void onPermissionDenied(List<String> permissions) {
                            for (int i = 0; i < permissions.size(); i++) {
                                System.out.println("qqqqqqqqqqqqqqqqqq" + permissions.get(i));

                            }

                            // On denial a popup offers the app's system settings page, where the
                            // user can grant them by hand.
                            ConfirmPopup permissionsRePopup = new ConfirmPopup(FxsPostCircleFriendsActivity.this, 28, "");
                            permissionsRePopup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                                @Override
                                public void onConfirm() {


                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.parse("package:" + FxsPostCircleFriendsActivity.this.getPackageName());
                                    intent.setData(uri);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);

                                }
                            });
                            permissionsRePopup.show(tv_add);
                        }
                    });
                } else {
                    permissions("多个权限", Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO} : permissions, new PermissionsResultListener() {
                        @Override
                        public void onPermissionGranted() {
                            PerminssionNext();
                        }

                        @Override
                        public void onPermissionDenied(List<String> permissions) {
                            ConfirmPopup permissionsRePopup = new ConfirmPopup(FxsPostCircleFriendsActivity.this, 28, "");
                            permissionsRePopup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                                @Override
                                public void onConfirm() {
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.parse("package:" + FxsPostCircleFriendsActivity.this.getPackageName());
                                    intent.setData(uri);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);

                                }
                            });
                            permissionsRePopup.show(tv_add);
                        }
                    });
                }
                break;
            case R.id.tv_voicedel:
                // Removes the voice clip: mode 0, no audio bean or length, draft audio cleared and
                // publish disabled.
                mediaMode=0;
                MP3Bean = null;
                audio_length = null;
                edit_audio = "";
                tv_add.setText(" 添加照片/视频/语音");
                tv_add.setSelected(true);
                tv_right.setClickable(false);
                rl_video.setVisibility(View.GONE);
                gridView.setVisibility(View.GONE);
                mImageNice9Layout.setVisibility(View.GONE);
                ll_voice.setVisibility(View.GONE);
                break;
            case R.id.tv_jzdel:
                // Removes the video and its cover, clears draft video fields and restores the tall
                // text box.
                mediaMode=0;
                VideoBean = null;
                VideoimageBean = null;
                edit_video = "";
                edit_video_thumimg = "";
                tv_add.setText(" 添加照片/视频/语音");
                tv_add.setSelected(true);
                rl_video.setVisibility(View.GONE);
                gridView.setVisibility(View.GONE);
                mImageNice9Layout.setVisibility(View.GONE);
                ll_voice.setVisibility(View.GONE);
                et_content.setMinimumHeight(Utils.dpToPx(140));
                break;
            case R.id.tv_right:
                 // Publishes with is_del "0", building fileList and the comma-joined path string
                 // the same way as the draft save.
                 is_del="0";
                fileList.clear();
                String in="";
                for (int i = 0; i < images.size(); i++) {
                    FileBean fileBean = new FileBean();
                    fileBean.setUrls(images.get(i));
                    fileList.add(fileBean);
                    if (i == 0) {
                        in = images.get(i);
                    } else {
                        in +="," + images.get(i);
                    }
                }

                if (isLock.isSelected()){
                    inl="1";
                }else {
                    inl="0";
                }

                // One picture: its size is measured through Glide before the post, as in the draft
                // save.
                if (fileList.size() == 1) {
                    showLoading1();
                    // The link marker is swapped for "###" exactly as in the draft save, so the
                    // server text keeps the link position.
                    String content = et_content.getText().toString().replace("\ufffc网页链接", "###");
                    RequestOptions options = new RequestOptions().transform(new GlideRoundTransform(5));
                    String images_str = in;
                    Glide.with(FxsPostCircleFriendsActivity.this).asBitmap().load(fileList.get(0).getUrls()).apply(options).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            width= resource.getWidth();
                            height = resource.getHeight();

                            FourPresenter.getInstance().ToPostCircleFriendsFx(FxsPostCircleFriendsActivity.this,cgId,is_del,edit_video,edit_audio,edit_video_thumimg, images_str,inl, uid, content, type + "", "" + CmApplication.getInstance().LatLongposition, fileList, VideoBean,MP3Bean,VideoimageBean,audio_length,mediaMode,width,height,titleURl,FxsPostCircleFriendsActivity.this);

                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            hideLoading1();
                        }
                    });

                } else {
                    showLoading();
                    String content = et_content.getText().toString().replace("\ufffc网页链接", "###");

                    RequestOptions options = new RequestOptions().transform(new GlideRoundTransform(5));

                    if (mediaMode ==2) {//视频
                        // A video restored from a draft already has edit_video, so it skips
                        // compression. Its cover is loaded only to get width and height.
                        if (!TextUtils.isEmpty(edit_video)){

                            Glide.with(FxsPostCircleFriendsActivity.this).asBitmap().load(edit_video_thumimg).apply(options).into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    pgbar.getProgress(100);
                                    int width= resource.getWidth();
                                    int height = resource.getHeight();
                                    FourPresenter.getInstance().ToPostCircleFriendsFx(FxsPostCircleFriendsActivity.this,cgId,is_del,edit_video,edit_audio,edit_video_thumimg, "",inl, uid, content, type + "", "" + CmApplication.getInstance().LatLongposition, fileList, VideoBean, MP3Bean,VideoimageBean,audio_length,mediaMode,width,height,titleURl,FxsPostCircleFriendsActivity.this);

                                }

                                @Override
                                public void onLoadFailed(Drawable errorDrawable) {
                                    hideLoading();
                                    hideLoading1();
                                    pgbar.setVisibility(View.GONE);
                                }
                            });

                        }else {
                            // A newly chosen video: counters reset, bar shown at 0, and the same
                            // 10000 KB rule picks direct upload or ffmpeg.
                            daxiao = 0;
                            daxiaoTime = 0;

                            pgbar.setVisibility(View.VISIBLE);
                            pgbar.getProgress(0);
                            handler.sendEmptyMessageDelayed(0, 200);

                            //不压缩视频
                            if (new File(VideoBean.getUrls()).length()/1024f<10000){
                                Glide.with(FxsPostCircleFriendsActivity.this).asBitmap().load(VideoimageBean.getUrls()).apply(options).into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        pgbar.getProgress(100);
                                        int width= resource.getWidth();
                                        int height = resource.getHeight();
                                        FourPresenter.getInstance().ToPostCircleFriendsFx(FxsPostCircleFriendsActivity.this,cgId,is_del,edit_video,edit_audio,edit_video_thumimg, "",inl, uid, content, type + "", "" + CmApplication.getInstance().LatLongposition, fileList, VideoBean, MP3Bean,VideoimageBean,audio_length,mediaMode,width,height,titleURl,FxsPostCircleFriendsActivity.this);

                                    }

                                    @Override
                                    public void onLoadFailed(Drawable errorDrawable) {
                                        hideLoading();
                                        hideLoading1();
                                        pgbar.setVisibility(View.GONE);
                                    }
                                });
                            }else {//压缩视频
                            //需要进行压缩
                            daxiao = 1;
                            // Same DCIM output and blur encoding as in the draft save path.
                            String videoName = "video_" + System.currentTimeMillis() + ".mp4";
                            String videoPath = "/storage/emulated/0/DCIM/" + videoName;

                            String cmd = "ffmpeg -y -i " + VideoimageBean.getUrls() + " -vf boxblur=25:5 -preset superfast " + videoPath;
                            String[] commmand = cmd.split(" ");

                            RxFFmpegCommandList cmdList = new RxFFmpegCommandList();
                            cmdList.append("-i");
                            cmdList.append(VideoBean.getUrls());
                            cmdList.append("-vf");
                            cmdList.append("boxblur=1:1");
                            cmdList.append("-preset");
                            cmdList.append("superfast");
                            cmdList.append(videoPath);
                            RxFFmpegInvoke.getInstance()
                                    .runCommandRxJava(cmdList.build())
                                    .subscribe(new RxFFmpegSubscriber(){

                                        @Override
                                        public void onFinish() {
                                            // The encoded file replaces the original in VideoBean
                                            // before the cover is measured and the post is sent.
                                            VideoBean.setUrls(videoPath);
                                            Glide.with(FxsPostCircleFriendsActivity.this).asBitmap().load(VideoimageBean.getUrls()).apply(options).into(new SimpleTarget<Bitmap>() {
                                                @Override
                                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                                    int width= resource.getWidth();
                                                    int height = resource.getHeight();
                                                    FourPresenter.getInstance().ToPostCircleFriendsFx(FxsPostCircleFriendsActivity.this,cgId,is_del,edit_video,edit_audio,edit_video_thumimg, "",inl, uid, content, type + "", "" + CmApplication.getInstance().LatLongposition, fileList, VideoBean, MP3Bean,VideoimageBean,audio_length,mediaMode,width,height,titleURl,FxsPostCircleFriendsActivity.this);

                                                }

                                                @Override
                                                public void onLoadFailed(Drawable errorDrawable) {
                                                    hideLoading();
                                                    hideLoading1();
                                                    pgbar.setVisibility(View.GONE);
                                                }

                                            });


                                        }

                                        @Override
                                        public void onProgress(int progress, long progressTime) {
                                            // 当前的进度和视频总时间(ms)
                                            System.out.println("qqqqqqqqqqq"+progress);
                                            // Same halving as the draft path, keeping encoding on
                                            // the first half of the bar.
                                            if (progress>2){

                                                pgbar.getProgress(progress/2);
                                            }
                                        }

                                        @Override
                                        public void onCancel() {
                                            System.out.println("qqqqqqqqqqqqqqqq0000000000000");
                                        }

                                        @Override
                                        public void onError(String message) {
                                            System.out.println("qqqqqqqqqqqqqqqq"+message);
                                            hideLoading();
                                            hideLoading1();
                                            pgbar.setVisibility(View.GONE);
                                        }

                                    });

                        }
                        }

                    } else {
                        showLoading1();

                        // Pictures, voice or text only: posted straight away with the current
                        // width and height fields.
                        FourPresenter.getInstance().ToPostCircleFriendsFx(this,cgId,is_del,edit_video,edit_audio,edit_video_thumimg, in,inl, uid, content, type + "", "" + CmApplication.getInstance().LatLongposition, fileList, VideoBean, MP3Bean,VideoimageBean,audio_length,mediaMode,width,height,titleURl,FxsPostCircleFriendsActivity.this);
                    }

                    return;
                }
                break;
        }
    }

    /**
     * Called after permissions are granted. With no media it opens the media menu; with pictures
     * it opens the album for the remaining slots. Video and voice modes do nothing.
     */
    private void PerminssionNext() {
        if (mediaMode==0){
            mVVPMenuPop = new VVPMenuPopFx(FxsPostCircleFriendsActivity.this);
            mVVPMenuPop.show();
        }else if (mediaMode==1){
            // Slots left are 9 minus pictures held, so 7 pictures allow 2 more; at 9 a toast
            // appears instead.
            if (9 == images.size()) {
                ToastUtil.showCustomToast("最多9张图片");
                return;
            }
            Log.i("Application", "takePhoto: ");
            openAlbum(this, 1001, 9 - images.size());
        }
    }


    /**
     * Creates a uniquely named JPEG in the app's own Pictures folder; returns null if creation
     * throws.
     */
    private File createImageFile() {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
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
     * Same as createImageFile but with a VIDEO_ prefix and .mp4 suffix, used as the recording
     * target.
     */
    private File createImageFiles() {
        // Create a video file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "VIDEO_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = null;
        try {
            image = File.createTempFile(
                    imageFileName,  /* prefix */
                    ".mp4",         /* suffix */
                    storageDir      /* directory */
            );
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }

    protected boolean checkSdCardExist() {
        return EaseCommonUtils.isSdcardExist();
    }


    /**
     * Launches the system camera to write a JPEG under the chat image folder; the result arrives
     * with request code 2. With no external storage it returns without launching.
     */
    public void takeVideo() {
        if (!checkSdCardExist()) {
            return;
        }
        // The name joins the current chat user and the time in milliseconds, so each capture gets
        // a new file.
        cameraFile = new File(PathUtil.getInstance().getImagePath(),
                EMClient.getInstance().getCurrentUser()
                        + System.currentTimeMillis() + ".jpeg");
        // The folder is created before the camera app tries to write into it.
        cameraFile.getParentFile().mkdirs();
        startActivityForResult(
                new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(
                        MediaStore.EXTRA_OUTPUT, EaseCompat.getUriForFile(this,cameraFile)), REQUEST_CODE_CAMERA);
    }

    /**
     * Records a video with the system recorder into a temp file; the result arrives with request
     * code 1 and is read from imageFile.
     */
    public void takePhotoed() {
        //调用系统录制视频的Action
        Intent intent1 = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // Skips launching when no app on the device handles video capture.
        if(intent1.resolveActivity(this.getPackageManager()) != null){
            imageFile = createImageFiles();
            if (imageFile != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    mImageUri = EaseCompat.getUriForFile(FxsPostCircleFriendsActivity.this,imageFile);
                } else {
                    mImageUri = Uri.fromFile(imageFile);
                }
                intent1.putExtra(MediaStore.EXTRA_OUTPUT,mImageUri);
                // Quality 1 asks for high quality, and the recording is limited to 15 seconds.
                intent1.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                //设置录制时间
                intent1.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15);
                startActivityForResult(intent1, 1);
            }
        }
    }




    /**
     * Opens the album for the remaining picture slots, or shows the nine-picture toast when full.
     */
    public void takePhoto() {
        if (9 == images.size()) {
            ToastUtil.showCustomToast("最多9张图片");
            return;
        }
        Log.i("Application", "takePhoto: ");
        openAlbum(this, 1001, 9 - images.size());
    }

    /**
     * 语音输入
     */
    public void takeVoice() {
        // Shows the recording dialog over the text box; the finished clip comes back through
        // onFinish.
        Log.i("Application", "takeVoice: ");
        mDialogManager = new DialogManager(this, mAudioManager,this);
        mDialogManager.show(et_content);
    }


    /**
     * Turns a gallery URI into a downscaled JPEG in the app's Pictures folder and adds it to
     * images via savebitmap.
     */
    public void bitmapFactory(Uri uri) {
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        // Resolves the file path from the media store DATA column of the first row.
        Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
        cursor.moveToFirst();
        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
        String picturePath = cursor.getString(columnIndex);
        cursor.close();


        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds only the image size is read and no pixels are allocated, giving
        // outWidth and outHeight for the sample size.
        options.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(picturePath, options);

        // 计算缩放比例
        options.inJustDecodeBounds = false;
        // The second decode uses the power-of-two sample size to load a smaller bitmap.
        options.inSampleSize = caculateSampleSize(options, 500, 50);
        bitmap = BitmapFactory.decodeFile(picturePath, options);

        File returnFile = createImageFile();
        savebitmap(bitmap, returnFile.getPath());

    }


    /**
     * Writes the bitmap as JPEG quality 80; the path is added to images and imagesgd only when
     * compress reports success.
     */
    public void savebitmap(Bitmap bitmap, String path) {

        try (BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(path))) {

            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bufferedOutputStream)) {
                bufferedOutputStream.flush();
                images.add(path);
                imagesgd.add(path);
            }
        } catch (IOException e) {

            e.printStackTrace();

        }
    }

    /**
     * Doubles the sample size while the longer side stays above 1000 px. For 4000×3000 the long
     * side goes 4000, 2000, 1000, so the result is 4; images of 1000 px or less get 1.
     */
    private int caculateSampleSize(BitmapFactory.Options options, int maxLength, int minLength) {
        int sampleSize = 1;
        int longSide = Math.max(options.outHeight, options.outWidth);
        int sholtSide = 1000;
        while (longSide > sholtSide) {
            sampleSize *= 2;
            longSide /= 2;
        }
        return sampleSize;
    }




    /**
     * Routes picker and camera results by request code; every branch switches mediaMode and the
     * visible media block, and publish is enabled.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("Application", resultCode + "onActivityResult: " + requestCode);
        // Publish is enabled before the request code is checked, including for cancelled results.
        tv_right.setClickable(true);
        //拍照
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            // Code 1002 returns either a captured image or a captured video; a non-null video path
            // decides which.
            String ionageFile = Matisse.obtainCaptureImageResult(data);
            Log.i("Application", "onActivityResultForCamera:captureImagePath " + ionageFile);
            String videoName = Matisse.obtainCaptureVideoResult(data);
            Log.i("Application", "onActivityResultForCamera:captureVideoPath " + videoName);

            // With media shown, the text box shrinks to 30 dp; the delete paths restore 140 dp.
            et_content.setMinimumHeight(Utils.dpToPx(30));

            if (videoName !=null) {
                mediaMode=2;
                rl_video.setVisibility(View.VISIBLE);
                gridView.setVisibility(View.GONE);
                mImageNice9Layout.setVisibility(View.GONE);
                ll_voice.setVisibility(View.GONE);
                tv_add.setText(" 继续添加照片/视频");
                tv_add.setSelected(false);
                VideoBean = new FileBean();
                VideoBean.setUrls(videoName);
                VideoimageBean = new FileBean();
                VideoimageBean.setUrls(ionageFile);
                jz_video.setUp(videoName, "", 0);
                // The first frame is shown as the rounded cover, while the captured image stays
                // the cover file to upload.
                MediaMetadataRetriever media = new MediaMetadataRetriever();
                media.setDataSource(videoName);
                //获取第一帧图像的bitmap对象
                Bitmap bitmap = media.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                releaseRetriever(media);
                GlideUtils.setImageFillet(5, bitmap, jzIv);
                jz_video.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Jzvd.setVideoImageDisplayType(1);
            } else {
                rl_video.setVisibility(View.GONE);
                gridView.setVisibility(View.GONE);
                mImageNice9Layout.setVisibility(View.VISIBLE);
                ll_voice.setVisibility(View.GONE);
                mediaMode=1;
                tv_add.setText(" 继续添加照片");
                tv_add.setSelected(true);
                // The picture is added only while mList holds fewer than 10 entries, and both the
                // grid adapter and the nine-picture layout are refreshed.
                if (mList.size() < 10) {
                    mListed.add(String.valueOf(ionageFile));
                    images.add(ionageFile);
                    mList.clear();
                    for (int i = 0; i < mListed.size(); i++) {
                        mList.add(mListed.get(i));
                    }
                    adapter.setData(mList);
                    mImageNice9Layout.bindData(images, 1, mImageNice9Layout);
                }
                if (images.size()==9){
                    tv_add.setSelected(false);
                }
            }
            tv_right.setClickable(true);
        } else {
            // Video selection result: VideoBean stores the returned content URI as text.
            if (requestCode == REQUEST_CODE_SELECT_VIDEO && resultCode == RESULT_OK) {
                et_content.setMinimumHeight(Utils.dpToPx(30));
                mediaMode=2;
                rl_video.setVisibility(View.VISIBLE);
                gridView.setVisibility(View.GONE);
                mImageNice9Layout.setVisibility(View.GONE);
                ll_voice.setVisibility(View.GONE);
                tv_add.setText(" 继续添加");
                tv_add.setSelected(false);

                if (data != null) {
                    Uri uri = data.getData();
                    // Preparing a MediaPlayer reads the duration; a failed prepare only logs.
                    MediaPlayer mediaPlayer = new MediaPlayer();
                    try {
                        mediaPlayer.setDataSource(this, uri);
                        mediaPlayer.prepare();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    int duration = mediaPlayer.getDuration();
                    mediaPlayer.release();
                    VideoBean = new FileBean();
                    VideoBean.setUrls(uri.toString());
                    VideoimageBean = new FileBean();
                    // The cover file is the URI last set in mImageUri by takePhotoed.
                    VideoimageBean.setUrls(mImageUri.toString());

                    GlideUtils.setImageFillet(5, uri, jzIv);

                }
                tv_right.setClickable(true);
            } else if (requestCode == 1001 && resultCode == RESULT_OK) {
                et_content.setMinimumHeight(Utils.dpToPx(30));

                List<Uri> uriList = com.zhihu.matisse.Matisse.obtainResult(data);
                List<String> path = com.zhihu.matisse.Matisse.obtainPathResult(data);
                String filePath = EaseCompat.getFileNameByUri(this, uriList.get(0));
                boolean isVideoFile = EaseCompat.isVideoFile(this, filePath);
                // Exactly one video selected: it replaces any draft media and its first frame
                // becomes the saved cover.
                if (path.size() == 1 && isVideoFile) {
                    //视频
                    mediaMode=2;
                    rl_video.setVisibility(View.VISIBLE);
                    gridView.setVisibility(View.GONE);
                    mImageNice9Layout.setVisibility(View.GONE);
                    ll_voice.setVisibility(View.GONE);
                    tv_add.setText(" 继续添加");
                    tv_add.setSelected(false);
                    edit_audio = "";
                    edit_video_thumimg = "";
                    edit_video = "";
                    MediaMetadataRetriever media = new MediaMetadataRetriever();
                    media.setDataSource(path.get(0));
                    //获取第一帧图像的bitmap对象
                    Bitmap bitmap = media.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    releaseRetriever(media);

                    String imagePath = saveImageToGallery(this, bitmap);
                    Log.i("Application", mediaMode + "onActivityResultForCamera:saveImageToGallery " + getFormatSize(getFileSize(new File(path.get(0)))));
                    VideoimageBean = new FileBean();
                    VideoimageBean.setUrls(imagePath);
                    jz_video.setUp(path.get(0), "", 0);
                    //将视频第一帧设置大封面
                    GlideUtils.setImageFillet(5, bitmap, jzIv);
                    Jzvd.setVideoImageDisplayType(2);
                    jz_video.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    String uploadFilePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()
                            + File.separator + "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".mp4";
                    VideoBean = new FileBean();
                    VideoBean.setUrls(path.get(0));

                } else {
                    rl_video.setVisibility(View.GONE);
                    gridView.setVisibility(View.GONE);
                    mImageNice9Layout.setVisibility(View.VISIBLE);
                    ll_voice.setVisibility(View.GONE);
                    mediaMode=1;
                    tv_add.setText(" 继续添加照片");
                    tv_add.setSelected(true);
                    imagesgd.clear();
                    edit_audio = "";
                    edit_video_thumimg = "";
                    edit_video = "";
                    // Pictures: mListed gets the URI strings while fileList gets the file paths
                    // for upload, and mList is rebuilt from mListed.
                    if (uriList != null && uriList.size() > 0) {
                        mList.clear();
                        fileList.clear();
                        for (int i = 0; i < uriList.size(); i++) {

                            mListed.add(String.valueOf(uriList.get(i)));
                            FileBean fileBean = new FileBean();
                            fileBean.setUrls(path.get(i));
                            fileList.add(fileBean);
                        }

                        for (int i = 0; i < mListed.size(); i++) {
                            Log.i("Application", resultCode + "onActivityResult: " + mListed.get(i));
                            mList.add(mListed.get(i));
                        }


                        // Only the new picks in fileList are uploaded; their URLs are appended to
                        // images in onGetUpdateSuccess.
                        PengyouquanPrester.getInstance().getMyPic(fileList,this);

                    }
                    if (images.size()==9){
                        tv_add.setSelected(false);
                    }
                }
                tv_right.setClickable(true);
            } else if (requestCode == 1 && resultCode == RESULT_OK) {
                // Result of takePhotoed: the recorded file in imageFile is checked as a video
                // before it is used.
                boolean isVideoFile = EaseCompat.isVideoFile(this, EaseCompat.getFileNameByUri(this, mImageUri));
                et_content.setMinimumHeight(Utils.dpToPx(30));
                if (isVideoFile) {
                    mediaMode=2;
                    rl_video.setVisibility(View.VISIBLE);
                    gridView.setVisibility(View.GONE);
                    mImageNice9Layout.setVisibility(View.GONE);
                    ll_voice.setVisibility(View.GONE);
                    tv_add.setText(" 继续添加");
                    tv_add.setSelected(false);
                    MediaMetadataRetriever media = new MediaMetadataRetriever();
                    media.setDataSource(imageFile.getAbsolutePath());
                    // The first frame is saved as a JPEG in the public Pictures folder and becomes
                    // the cover file.
                    String imagePath = saveImageToGallery(this, media.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC));
                    releaseRetriever(media);
                    VideoimageBean = new FileBean();
                    VideoimageBean.setUrls(imagePath);
                    GlideUtils.setImageFillet(5, imageFile.getAbsolutePath(), jzIv);
                    String uploadFilePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()
                            + File.separator + "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".mp4";
                    VideoBean = new FileBean();
                    VideoBean.setUrls(imageFile.getAbsolutePath());
                }
                tv_right.setClickable(true);
            } else if (requestCode == 2 && resultCode == RESULT_OK) {
                rl_video.setVisibility(View.GONE);
                gridView.setVisibility(View.GONE);
                mImageNice9Layout.setVisibility(View.VISIBLE);
                ll_voice.setVisibility(View.GONE);
                mediaMode=1;
                tv_add.setText(" 继续添加照片");
                tv_add.setSelected(true);
                if (cameraFile != null && cameraFile.exists()) {
                    Uri originalUri = Uri.parse(cameraFile.getAbsolutePath());
                    if (originalUri != null) {
                        mList.clear();
                        // The path is appended to mListed and images, and mList is rebuilt so all
                        // three stay aligned.
                        mListed.add(cameraFile.getAbsolutePath());
                        images.add(cameraFile.getAbsolutePath());
                        for (int i = 0; i < mListed.size(); i++) {
                            Log.i("Application", resultCode + "onActivityResult: " + mListed.get(i));
                            mList.add(mListed.get(i));
                        }
                        adapter.setData(mList);
                        mImageNice9Layout.bindData(images, 1, mImageNice9Layout);
                    }
                    if (images.size()==9){
                        tv_add.setSelected(false);
                    }
                }
                tv_right.setClickable(true);
            } else if (requestCode ==100 && resultCode == RESULT_OK) {
                // Code 100 carries the video as the "uri" extra; getThumbPath builds its cover.
                et_content.setMinimumHeight(Utils.dpToPx(30));
                Uri uri = (Uri) data.getParcelableExtra("uri");
                String videoPathFx = getThumbPath(uri);
                mediaMode=2;
                rl_video.setVisibility(View.VISIBLE);
                gridView.setVisibility(View.GONE);
                mImageNice9Layout.setVisibility(View.GONE);
                ll_voice.setVisibility(View.GONE);
                tv_add.setText(" 继续添加");
                tv_add.setSelected(false);
                VideoBean = new FileBean();
                VideoBean.setUrls(uri.toString());
                VideoimageBean = new FileBean();
                VideoimageBean.setUrls(videoPathFx);
                GlideUtils.setImageFillet(5, videoPathFx, jzIv);
                tv_right.setClickable(true);
            }
        }
    }

    /**
     * Returns the size from FileInputStream.available(), an int, so the value tops out at
     * Integer.MAX_VALUE bytes. A missing file is created empty and 0 is returned.
     */
    private static long getFileSize(File file) {
        long size = 0;
        try {
            File parentFile = file;
            if (parentFile.exists()) {
                try (FileInputStream fis = new FileInputStream(file)) {
                    size = fis.available();
                }
            } else {
                file.createNewFile();
                Log.e("获取文件大小", "文件不存在!");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }


    /**
     * Releases the retriever and only logs errors, so the caller continues.
     */
    private static void releaseRetriever(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Formats bytes by dividing by 1024 per step: 5242880 gives 5120 KB, then 5 MB, printed as
     * "5.00MB". Anything from 1 KB up to under 1 GB prints in MB, so 2048 bytes prints "0.00MB";
     * under 1 KB prints raw bytes.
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
            // Two decimals, rounding halves up.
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
     * Recordings go to recorder_audios on external storage, and this activity receives the
     * recorder's state callbacks.
     */
    public void intAudioRecorder() {
        String dir = Environment.getExternalStorageDirectory() + "/recorder_audios";
        mAudioManager = new AudioManager(dir);
        mAudioManager.setOnAudioStateListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Turns the first http or https part of the text into a blue "网页链接" label with an icon, and
     * keeps the address in titleURl.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        // Once titleURl is set, later edits are left alone. This also ends the recursion, because
        // the setText calls below fire this watcher again.
        if (!TextUtils.isEmpty(titleURl)){
            return;
        }
        if (!TextUtils.isEmpty(et_content.getText().toString())) {

            // Four spaces separate the address from text typed after it.
            if (et_content.getText().toString().contains("    ")){
                if (et_content.getText().toString().contains("http://")||et_content.getText().toString().contains("https://")){
                    // indexOf finds the first "http", so everything before it is the post text.
                    int start = et_content.getText().toString().indexOf("http");
                    //内容
                    String contentFx = et_content.getText().toString().substring(0, start);
                    //其他
                    String otherStr = et_content.getText().toString().substring(start,et_content.getText().toString().length());
                    String[] strings=otherStr.split("    ");
                    title =contentFx;
                    titleURl=strings[0];

                    //自定义标记
                    Html.ImageGetter imageGetter = new Html.ImageGetter() {
                        @Override
                        public Drawable getDrawable(String source) {
                            int id = Integer.parseInt(source);
                            //根据id从资源文件中获取图片对象
                            Drawable d = getResources().getDrawable(id);
                            int size =    EaseBingYuMenu.dpToPx(10);
                            d.setBounds(0, 0,d.getIntrinsicWidth(), d.getIntrinsicHeight());
                            return d;
                        }
                    };
                    // Clearing first, then setting the styled text, leaves only the label in the
                    // box; both calls re-enter this watcher and return early.
                    et_content.setText("");
                    if (strings.length>1){
                        Spannable spannable = EaseSmileUtils.getSmiledText(FxsPostCircleFriendsActivity.this, Html.fromHtml("<font  color='#000000'>" + " "+contentFx+" "+"</font>" + "  " + "<img src=\"2131231913\">"+"<font color='#4A85BE'>" + "网页链接"+ "</font>"+strings[1],imageGetter, null));
                        et_content.setText(spannable);
                    }else {

                        Spannable spannable = EaseSmileUtils.getSmiledText(FxsPostCircleFriendsActivity.this, Html.fromHtml("<font  color='#000000'>" + " "+contentFx+" "+"</font>" + "  " + "<img src=\"2131231913\">"+"<font color='#4A85BE'>" + "网页链接"+ "</font>",imageGetter, null));
                        et_content.setText(spannable);
                    }

                }else {
                    // Without an address, title and titleURl are cleared unless the label is
                    // already present.
                    if (!et_content.getText().toString().contains("网页链接")){
                        title ="";
                        titleURl="";
                    }
                }
            }else {
                // No four-space separator: everything from "http" to the end is treated as the
                // address.
                if (et_content.getText().toString().contains("http://")||et_content.getText().toString().contains("https://")){
                int start = et_content.getText().toString().indexOf("http");
                //内容
                String contentFx = et_content.getText().toString().substring(0, start);
                //其他
                String otherStr = et_content.getText().toString().substring(start,et_content.getText().toString().length());
                title =contentFx;
                titleURl=otherStr;

                //自定义标记
                Html.ImageGetter imageGetter = new Html.ImageGetter() {
                    @Override
                    public Drawable getDrawable(String source) {
                        int id = Integer.parseInt(source);
                        //根据id从资源文件中获取图片对象
                        Drawable d = getResources().getDrawable(id);
                        int size =    EaseBingYuMenu.dpToPx(10);
                        d.setBounds(0, 0,d.getIntrinsicWidth(), d.getIntrinsicHeight());
                        return d;
                    }
                };
                et_content.setText("");

                    Spannable spannable = EaseSmileUtils.getSmiledText(FxsPostCircleFriendsActivity.this, Html.fromHtml("<font  color='#000000'>" + " "+contentFx+" "+"</font>" + "  " + "<img src=\"2131231913\">"+"<font color='#4A85BE'>" + "网页链接"+ "</font>",imageGetter, null));
                    et_content.setText(spannable);

                }else {
                    if (!et_content.getText().toString().contains("网页链接")){
                        title ="";
                        titleURl="";
                    }
                    // With no address in the text, title becomes the whole text.
                    title =et_content.getText().toString();

                }

            }
            // Publish is enabled whenever the box is not empty and disabled when it is.
            tv_right.setClickable(true);

        } else {
            tv_right.setClickable(false);
        }
    }

    /**
     * After a successful publish or draft save, it goes to the main screen with code 10 and the
     * post id, clears the Boohee folder and closes.
     */
    @Override
    public void onPostCircleFriendsSuccess(String id) {
        if (!is_del.equals("2")){
        ToastUtil.showCustomToast("发布成功");}
        hideLoading();
        hideLoading1();
        MainActivity.startGoto(this, 10,id, "");

        deleteAllFiles(new File(Environment.getExternalStorageDirectory(), "Boohee"));
        finish();
    }

    /**
     * Empties each directory before deleting it, because File.delete fails on a non-empty
     * directory. Plain files are deleted directly, and delete errors are swallowed.
     */
    private void deleteAllFiles(File root) {
        File files[] = root.listFiles();
        if (files != null)
            for (File f : files) {
                if (f.isDirectory()) { // 判断是否为文件夹
                    deleteAllFiles(f);
                    try {
                        f.delete();
                    } catch (Exception e) {
                    }
                } else {
                    if (f.exists()) { // 判断是否存在
                        deleteAllFiles(f);
                        try {
                            f.delete();
                        } catch (Exception e) {
                        }
                    }
                }
            }
    }

    @Override
    public void onDelCgSuccess() {

    }

    /**
     * Any presenter error closes the screen after posting a PostCircleFriendsEvent on the
     * EventBus.
     */
    @Override
    public void onError(int code, String msg) {
        hideLoading();
        hideLoading1();
        EventBus.getDefault().post(new PostCircleFriendsEvent());

        finish();
    }
    /**
     * Stops voice playback and releases all video players before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        MediaManager.release();
        if (jz_video != null) {
            Jzvd.releaseAllVideos();
            if (jz_video.mediaInterface != null) {
                jz_video.mediaInterface.release();
            }
        }
        super.onDestroy();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers to this activity.
        ButterKnife.bind(this);
    }



    /**
     * Makes a JPEG cover for a video URI in the chat video folder, returning its path or "" when
     * the URI is missing or any step throws.
     */
    @SuppressLint("NewApi")
    private String getThumbPath(Uri currentUri) {
        if (!EaseFileUtils.isFileExistByUri(this, currentUri)) {
            return "";
        }
        String localPath;
        localPath = EaseFileUtils.getFilePath(this, currentUri);

        File file = new File(PathUtil.getInstance().getVideoPath(), "thvideo"
                + System.currentTimeMillis() + ".jpeg");
        boolean result = false;
        try {
            // With no readable local file, a frame is taken straight from the URI; otherwise the
            // micro thumbnail of the file is used.
            if (TextUtils.isEmpty(localPath) || !new File(localPath).exists()) {
                // 没有本地文件时从 Uri 取一帧
                FileOutputStream fos = new FileOutputStream(file);
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(this, currentUri);
                    retriever.getFrameAtTime().
                            compress(Bitmap.CompressFormat.JPEG, 100, fos);
                } finally {
                    releaseRetriever(retriever);
                    fos.close();
                }
                result = true;
            } else {
                FileOutputStream fos = new FileOutputStream(file);
                ThumbnailUtils.createVideoThumbnail(localPath, MediaStore.Images.Thumbnails.MICRO_KIND).
                        compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.close();
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (result) {
            return file.getAbsolutePath();
        }
        return "";
    }

    /**
     * Appends each comma-separated URL to images: "u1,u2" adds two entries. Then it redraws the
     * nine-picture layout and marks the add button full at nine.
     */
    @Override
    public void onGetUpdateSuccess(String imageUrl) {
        hideLoading1();
        String[] splitImags = imageUrl.split(",");
        for (int i = 0; i < splitImags.length; i++) {
            images.add(splitImags[i]);
        }
        mImageNice9Layout.bindData(images, 1, mImageNice9Layout);
        if (images.size()==9){
            tv_add.setSelected(false);
        }
    }

    /**
     * Refills the screen from the saved draft: text with the link label, then pictures, video and
     * voice. A null bean changes nothing.
     */
    @Override
    public void onGetUpdateCgSuccess(PyqCgBean bean) {
        if (bean==null){
            return;
        }

        if (!TextUtils.isEmpty(bean.title)||!TextUtils.isEmpty(bean.linkage)){
            // With no stored link, the title itself may contain the address, which is split off
            // into linkage.
            if (TextUtils.isEmpty(bean.linkage)){
                //存在
                if (bean.title.contains("http://")||bean.title.contains("https://")){
                    int start = bean.title.indexOf("http");
                    //内容
                    String contentFx = bean.title.substring(0, start);
                    //其他
                    String otherStr = bean.title.substring(start,bean.title.length());

                    // The bean is rewritten so the linkage assignment after this block picks up
                    // the split address.
                    bean.linkage=otherStr;
                    bean.title=contentFx;
                    //自定义标记
                    Html.ImageGetter imageGetter = new Html.ImageGetter() {
                        @Override
                        public Drawable getDrawable(String source) {
                            int id = Integer.parseInt(source);
                            //根据id从资源文件中获取图片对象
                            Drawable d = getResources().getDrawable(id);
                            int size =    Utils.dpToPx(10);
                            d.setBounds(0, 0,d.getIntrinsicWidth(), d.getIntrinsicHeight());
                            return d;
                        }
                    };

                    if (!TextUtils.isEmpty(contentFx)){
                    // "###" marks where the link label sat. "abc###def" gives ["abc","def"], so
                    // the label goes between them; "abc###" gives ["abc"]; "###" alone gives an
                    // empty array, so only the label shows.
                    String[] strings=contentFx.split("###");
                    if (strings.length>1){
                        Spannable spannable = EaseSmileUtils.getSmiledText(FxsPostCircleFriendsActivity.this, Html.fromHtml(strings[0]+" " +
                                "</font>" + "  " + "<img src=\"2131231913\">"+"<font color='#4A85BE'>" + "网页链接"+ "</font>"+strings[1],imageGetter, null));

               // Styled text longer than 285 characters is cut to its first 284.
               if (spannable.length()>285){

                   et_content.setText(spannable.subSequence(0,284), TextView.BufferType.SPANNABLE);

               }else {

                   et_content.setText(spannable, TextView.BufferType.SPANNABLE);
               }
                    }else if (strings.length==0){
                        Spannable spannable = EaseSmileUtils.getSmiledText(FxsPostCircleFriendsActivity.this, Html.fromHtml(
                                " " +
                                "</font>" + "  " + "<img src=\"2131231913\">"+"<font color='#4A85BE'>" + "网页链接"+ "</font>",imageGetter, null));

                        if (spannable.length()>285){

                            et_content.setText(spannable.subSequence(0,284), TextView.BufferType.SPANNABLE);
                        }else {

                            et_content.setText(spannable, TextView.BufferType.SPANNABLE);
                        }
                    }else   if (strings.length==1){
                            Spannable spannable = EaseSmileUtils.getSmiledText(FxsPostCircleFriendsActivity.this, Html.fromHtml(strings[0]+" " +
                                    "</font>" + "  " + "<img src=\"2131231913\">"+"<font color='#4A85BE'>" + "网页链接"+ "</font>",imageGetter, null));
                            if (spannable.length()>285){
                                et_content.setText(spannable.subSequence(0,284), TextView.BufferType.SPANNABLE);
                            }else {
                                et_content.setText(spannable, TextView.BufferType.SPANNABLE);
                            }
                        }else {

                            Spannable spannable = EaseSmileUtils.getSmiledText(FxsPostCircleFriendsActivity.this, Html.fromHtml(
                                    bean.title+" " +
                                            "</font>" + "  " + "<img src=\"2131231913\">"+"<font color='#4A85BE'>" + "网页链接"+ "</font>",imageGetter, null));
                            if (spannable.length()>285){
                                et_content.setText(spannable.subSequence(0,284), TextView.BufferType.SPANNABLE);
                            }else {
                                et_content.setText(spannable, TextView.BufferType.SPANNABLE);
                            }
                        }
                    }else {
                        // With no text before the address, the label is appended to what the box
                        // already holds.
                        et_content.append(Html.fromHtml("<font  color='#000000'>" + " "+contentFx+" "+"</font>" + "  " + "<img src=\"2131231913\">"+"<font color='#4A85BE'>" + "网页链接"+ "</font>",imageGetter, null));

                    }



                }else {
                // A plain title over 285 characters keeps its first 280 plus "...", 283 characters
                // in all.
                if (bean.title.length()>285){
                   String truncatedTitle = bean.title.substring(0,280);
                    et_content.setText(truncatedTitle+"...");
                }else {
                    et_content.setText(bean.title);
                }
                }

            }else {
                    //自定义标记
                    Html.ImageGetter imageGetter = new Html.ImageGetter() {
                        @Override
                        public Drawable getDrawable(String source) {
                            int id = Integer.parseInt(source);
                            //根据id从资源文件中获取图片对象
                            Drawable d = getResources().getDrawable(id);
                            int size =    Utils.dpToPx(10);
                            d.setBounds(0, 0,d.getIntrinsicWidth(), d.getIntrinsicHeight());
                            return d;
                        }
                    };
                    if (!TextUtils.isEmpty(bean.title)){
                        String[] strings=bean.title.split("###");
                        if (strings.length>1){
                            Spannable spannable = EaseSmileUtils.getSmiledText(FxsPostCircleFriendsActivity.this, Html.fromHtml(strings[0]+" " +
                                    "</font>" + "  " + "<img src=\"2131231913\">"+"<font color='#4A85BE'>" + "网页链接"+ "</font>"+strings[1],imageGetter, null));
                            if (spannable.length()>285){
                                et_content.setText(spannable.subSequence(0,284), TextView.BufferType.SPANNABLE);
                            }else {
                                et_content.setText(spannable, TextView.BufferType.SPANNABLE);
                            }
                        }else if (strings.length==0){
                            Spannable spannable = EaseSmileUtils.getSmiledText(FxsPostCircleFriendsActivity.this, Html.fromHtml(
                                    " " +
                                            "</font>" + "  " + "<img src=\"2131231913\">"+"<font color='#4A85BE'>" + "网页链接"+ "</font>",imageGetter, null));

                            if (spannable.length()>285){

                                et_content.setText(spannable.subSequence(0,284), TextView.BufferType.SPANNABLE);
                            }else {

                                et_content.setText(spannable, TextView.BufferType.SPANNABLE);
                            }
                        }else  if (strings.length==1){
                            Spannable spannable = EaseSmileUtils.getSmiledText(FxsPostCircleFriendsActivity.this, Html.fromHtml(strings[0]+" " +
                                    "</font>" + "  " + "<img src=\"2131231913\">"+"<font color='#4A85BE'>" + "网页链接</font>",imageGetter, null));

                            if (spannable.length()>285){

                                et_content.setText(spannable.subSequence(0,284), TextView.BufferType.SPANNABLE);
                            }else {

                                et_content.setText(spannable, TextView.BufferType.SPANNABLE);
                            }
                        }else {
                            Spannable spannable = EaseSmileUtils.getSmiledText(FxsPostCircleFriendsActivity.this, Html.fromHtml(bean.title+" " +
                                    "</font>" + "  " + "<img src=\"2131231913\">"+"<font color='#4A85BE'>" + "网页链接" + "</font>",imageGetter, null));

                            if (spannable.length()>285){

                                et_content.setText(spannable.subSequence(0,284), TextView.BufferType.SPANNABLE);
                            }else {

                                et_content.setText(spannable, TextView.BufferType.SPANNABLE);
                            }
                        }
                    }


            }
            // Lets the spans in the restored text respond to taps.
            et_content.setMovementMethod(LinkMovementMethod.getInstance());
                        }

        // The draft's link and id replace the current ones, and its images are appended. The
        // back-button save and discard use cgId from here on.
        titleURl=bean.linkage;

        // From here on, the back-button save and discard both act on the loaded draft.
        cgId=bean.id;
        // images gains the draft's entries. mListed and mList receive the same entries, so
        // positions line up for deletion and preview.
        images.addAll(bean.images);

        mListed.addAll(bean.images);
        mList.addAll(bean.images);
        if (images.size()>0){
            mediaMode=1;
            mImageNice9Layout.setVisibility(View.VISIBLE);
        }else {
            mImageNice9Layout.setVisibility(View.GONE);
        }
        mImageNice9Layout.bindData(images, 1, mImageNice9Layout);
        // A draft video switches to mode 2, overriding the picture mode set just above.
        if (!TextUtils.isEmpty(bean.editVideo)){
                    mediaMode=2;
            rl_video.setVisibility(View.VISIBLE);
            edit_video=bean.editVideo;
            edit_video_thumimg=bean.editVideoThumimg;
            // The server video and cover are shown. edit_video stays set, so tv_right posts
            // without re-encoding.
            jz_video.setUp(edit_video, "", 0);
           GlideUtils.setImageFillet(5, edit_video_thumimg, jzIv);
            Jzvd.setVideoImageDisplayType(2);
            jz_video.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            tv_add.setText(" 继续添加");
            tv_add.setSelected(false);
            tv_right.setClickable(true);


        }
        // A draft voice clip runs last, so mode 3 wins over pictures or video from the same draft.
        if (!TextUtils.isEmpty(bean.editAudio)){
                    mediaMode=3;
            edit_audio=bean.editAudio;
            ll_voice.setVisibility(View.VISIBLE);


            tv_add.setText(" 继续添加");
            tv_add.setSelected(false);
            // MP3filePath takes the server audio address, so the lin click plays the draft clip.
            MP3filePath=edit_audio;
            tv_voice_time.setText(bean.audioLength);
            audio_length = bean.audioLength ;
            tv_right.setClickable(true);
        }
    }

    @Override
    public void onEditBalanceSuccess() {

    }

    @Override
    public void wellPrepared() {
        LogUtil.d("录音准备完毕");
    }

    /**
     * 录音完成后回调
     *
     * @param seconds
     * @param filePath
     */
    @Override
    public void onFinish(float seconds, String filePath) {
        rl_video.setVisibility(View.GONE);
        gridView.setVisibility(View.GONE);
        mImageNice9Layout.setVisibility(View.GONE);
        ll_voice.setVisibility(View.VISIBLE);
        mediaMode=3;
                    edit_audio = "";
                    edit_video_thumimg = "";
                    edit_video = "";
        tv_add.setText(" 继续添加");
        tv_add.setSelected(false);
        LogUtil.d("录音完毕=====" + filePath + seconds);
        MP3filePath = filePath;
        MP3seconds = seconds;
        // Up to 60 seconds prints whole seconds: 42.6 gives "43.00″". Longer clips print minutes
        // and seconds: 75.4 gives "1′15″".
        if (MP3seconds<=60) {
            tv_voice_time.setText( Math.round(MP3seconds)+".00″");
        } else {
            tv_voice_time.setText((int) (MP3seconds/60)+"′"+Math.round(MP3seconds%60)+"″");
        }

        // The posted length is always rounded whole seconds in the short form, so 75.4 s is sent
        // as "75.00″".
        audio_length =Math.round(MP3seconds)+".00″";

        LogUtil.d("录音完毕==MP3filePath===" + MP3filePath);
        MP3Bean = new FileBean();
        MP3Bean.setUrls(MP3filePath);
                  FileSelHelper.getSelFileByUri(this,Uri.fromFile(new File(MP3filePath)));
           tv_right.setClickable(true);
    }

    /**
     * Opens the picture and video picker with camera capture through the app's file provider,
     * allowing maxSelectable items; 0 opens nothing.
     */
    public static void openAlbum(Activity activity, int code, int maxSelectable) {
        if (maxSelectable == 0) return;
        Set<MimeType> TYPE_ALL = new HashSet<>();
        TYPE_ALL.add(MimeType.JPEG);
        TYPE_ALL.add(MimeType.PNG);
        com.zhihu.matisse.Matisse.from(activity)
                .choose(MimeType.ofAll())
                .capture(true)
                .captureStrategy(
                        new CaptureStrategy(true, "com.tellarix.thirtythreeand.fileProvider"))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .countable(true)
                .maxSelectable(maxSelectable)
                .thumbnailScale(0.85f)
                .theme(R.style.Matisse_Zhihu)
                .imageEngine(new MyImageEngin())
                .forResult(code);
    }

    /**
     * Writes the bitmap as a full-quality JPEG named by the current millisecond in public
     * Pictures, asks the media scanner to index it, and returns the path whether or not the write
     * succeeded.
     */
    public static String saveImageToGallery(Context context, Bitmap bitmap) {
        // 首先保存图片
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile();
        File appDir = new File(dir, "");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);

        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
        return file.getPath();
    }

/**
 * Raises daxiaoTime for each message; the post flow queues one 200 ms after the bar appears.
 */
private Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        daxiaoTime ++;
    }
};
    /**
     * Lowers daxiaoTime for each message sent by setPro.
     */
    private Handler handler_setdate = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            daxiaoTime --;
        }
    };
    /**
     * Shows upload progress on the bar and hides it at 99 or more.
     */
    public void setPro(float pg) {
        if (pg>=99){
            pgbar.setVisibility(View.GONE);
        }else {
        Message msg =new Message();
        msg.obj = pg;
        handler_setdate.sendMessage(msg);
        // With compression (daxiao 1), upload progress lands on 50–100 after the encoding half, so
        // pg 40 shows as 70. Without compression the bar shows pg directly.
        if (daxiao ==0){
        pgbar.getProgress(pg);
        }else {
            pgbar.getProgress(pg/2+50);
        }
        }
    }






}
