/*
 * Builds and sends a moments-style post from text plus one kind of media, and keeps or drops a
 * saved draft. initView asks for the draft, which onGetUpdateCgSuccess loads into the form. The
 * add button leads through permissions to a picker, the camera or a recorder, and their results
 * come back in onActivityResult or onFinish. Pictures are uploaded at once and only the returned
 * URLs are kept. showMode sets mediaMode and the visible views, and post measures a picture or
 * cover (re-encoding a large video first) before send hands everything to FourPresenter. Answers
 * come back through onPostCircleFriendsSuccess or onError, and the posting flag tells the two
 * error sources apart.
 */
package com.tellarix.thirtythreeand.ui.FragmentFour.PostCircleFriends;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.carlos.voiceline.mylibrary.VoiceLineView;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseCompat;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.util.PathUtil;
import com.tellarix.thirtythreeand.CmApplication;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.ui.FragmentFour.FourPresenter;
import com.tellarix.thirtythreeand.ui.FragmentFour.IPengyouquanViewer;
import com.tellarix.thirtythreeand.ui.FragmentFour.PengyouquanPrester;
import com.tellarix.thirtythreeand.ui.FragmentFour.PostCircleFriendsEvent;
import com.tellarix.thirtythreeand.ui.FragmentFour.cg.PyqCgBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.bean.FileBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyVIP.MyVIPActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.Withdrawal.EditBalance.IEditBalanceViewer;
import com.tellarix.thirtythreeand.ui.MainActivity;
import com.tellarix.thirtythreeand.ui.login.fx.FxsPostCircleFriendsActivity;
import com.tellarix.thirtythreeand.utils.GlideRoundTransform;
import com.tellarix.thirtythreeand.utils.GlideUtils;
import com.tellarix.thirtythreeand.utils.PicScan.PicScanActivitys;
import com.tellarix.thirtythreeand.utils.SpUtils;
import com.tellarix.thirtythreeand.utils.ToastUtil;
import com.tellarix.thirtythreeand.utils.Utils;
import com.tellarix.thirtythreeand.widget.AudioManagerView.AudioManager;
import com.tellarix.thirtythreeand.widget.AudioManagerView.DialogManager;
import com.tellarix.thirtythreeand.widget.AudioManagerView.MediaManager;
import com.tellarix.thirtythreeand.widget.ConfirmPopup;
import com.tellarix.thirtythreeand.widget.ConfirmPopupCg;
import com.tellarix.thirtythreeand.widget.MyJzvdStd;
import com.tellarix.thirtythreeand.widget.NoScrollGridView;
import com.tellarix.thirtythreeand.widget.VVPMenuPop;

import io.microshow.rxffmpeg.RxFFmpegCommandList;
import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import wobiancao.nice9.lib.ImageNice9Layout;

/**
 * Tab 4's post screen: text plus one kind of media (up to 9 pictures, one video or one voice
 * clip), with the saved draft loaded on open and kept or dropped on leaving. The share-in copy of
 * the same flow is FxsPostCircleFriendsActivity.
 */
public class PostCircleFriendsActivity extends BaseActivity implements IPostCircleFriendsViewer,
        AudioManager.AudioStateListener, DialogManager.AudioFinishRecorderListener, TextWatcher,
        IPengyouquanViewer, IEditBalanceViewer {

    /**
     * Text for the link icon and its label as linkText renders them: the object-replacement
     * character Html.fromHtml leaves for the img tag, then the label. post swaps it for "###", and
     * the draft loader splits on "###" to put it back.
     */
    private static final String LINK_LABEL = "\ufffc网页链接";

    TextView tvLeft;
    TextView tv_right;
    EditText et_content;
    RelativeLayout rl_video;
    MyJzvdStd jz_video;
    TextView tv_jzdel;
    NoScrollGridView gridView;
    LinearLayout ll_voice;
    TextView tv_start;
    VoiceLineView voicLine;
    TextView tv_voice_time;
    TextView tv_voicedel;
    TextView tv_add;
    TextView tv_only;
    TextView isLock;
    LinearLayout lin;
    ImageView jzIv;
    /**
     * Shows video progress: the re-encode fills the first half and the upload the rest (see
     * setPro).
     */
    CirclePgBar pgbar;
    ImageNice9Layout mImageNice9Layout;

    /** Media mode sent with the post: 0 text, 1 pictures, 2 video, 3 voice. */
    private int mediaMode = 0;
    /** is_haoyou: 1 = friends only. */
    private int type = 0;
    /**
     * Taken once in initView and sent as the poster id.
     */
    private String uid;
    /**
     * "0" while no draft is loaded; onGetUpdateCgSuccess sets it to the draft's id, which send
     * passes on and onLeave's cancel branch deletes.
     */
    private String cgId = "0";
    /**
     * "0" for a real send and "2" for saving as the draft; the success toast is skipped for "2".
     */
    private String is_del = "0";
    /**
     * These three hold the loaded draft's server-side media; uploadPictures, setVideo and onFinish
     * clear them so a post carries either the draft's media or new local media, not both.
     */
    private String edit_video = "";
    private String edit_audio = "";
    private String edit_video_thumimg = "";
    /**
     * Link cut out of the typed text or taken from the draft; once non-empty, afterTextChanged
     * stops looking for links, and send passes it as the linkage.
     */
    private String titleURl = "";
    /**
     * Always whole seconds as "N.00″", even past 60 s: 75.4 s is shown as "1′15″" but sent as
     * "75.00″".
     */
    private String audio_length;
    /**
     * Size of the single picture measured in post; other text-only or several-picture sends reuse
     * whatever was last measured, 0 at first.
     */
    private int width = 0;
    private int height = 0;
    /** Uploaded picture URLs (what is posted). */
    private List<String> images = new ArrayList<>();
    /** Preview entries, in the order of images. */
    private ArrayList<String> mList = new ArrayList<>();
    /**
     * Rebuilt from images on every post; a size of exactly 1 makes post measure that picture.
     */
    private List<FileBean> fileList = new ArrayList<>();
    /**
     * Local video path; after a re-encode it points at the new file.
     */
    private FileBean VideoBean;
    /**
     * Saved first-frame cover of the local video; its size is what a new video post measures.
     */
    private FileBean VideoimageBean;
    private FileBean MP3Bean;
    /**
     * Local recording or the draft's audio address; the lin tap plays only when this is set.
     */
    private String MP3filePath;
    /**
     * True while a clip plays; the completion callback resets it together with the icon.
     */
    private boolean isOpen;
    private File cameraFile;
    private File imageFile;
    private Uri mImageUri;
    private SendGridpostAdapter adapter;
    private AudioManager mAudioManager;
    /** 1 while the video is being re-encoded: upload progress then fills the second half. */
    private int daxiao;
    /** True from sending the post until its answer. */
    private boolean posting;

    /**
     * Created with the activity on the main thread, so setPro's posts update the bar there;
     * onDestroy clears it.
     */
    private final Handler handler = new Handler();

    @Override
    public int getLayoutRes() {
        return R.layout.activity_post_circle_friends;
    }

    @Override
    public void initView() {
        setStatusBar(R.color.white, true);
        // The draft answer comes later, in onGetUpdateCgSuccess, or in onError while posting is
        // still false.
        PengyouquanPrester.getInstance().getMyCg(this);
        uid = CmApplication.getInstance().getUid();
        // Extra "type" equal to "1" opens with friends-only already chosen.
        if ("1".equals(getIntent().getStringExtra("type"))) {
            type = 1;
            tv_only.setSelected(true);
        }
        // Send stays off until afterTextChanged or showMode finds text or media.
        tv_right.setClickable(false);
        tv_add.setSelected(true);
        et_content.addTextChangedListener(this);
        // The cursor shows only after the first touch; the listener returns false so the EditText
        // still handles the touch.
        et_content.setCursorVisible(false);
        et_content.setMinimumHeight(Utils.dpToPx(140));
        et_content.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    et_content.setCursorVisible(true);
                }
                return false;
            }
        });
        // Voice recordings go into recorder_audios on external storage.
        String dir = Environment.getExternalStorageDirectory() + "/recorder_audios";
        mAudioManager = new AudioManager(dir);
        mAudioManager.setOnAudioStateListener(this);

        adapter = new SendGridpostAdapter(this);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener((parent, view, position, id) -> openPicture(position));
        // images loses the entry here and mList in removePicture, keeping both lists the same
        // length and order.
        adapter.setOnDeleteListener(index -> {
            images.remove(index);
            removePicture(index);
        });
        // The nine-grid has already taken the picture out of images.
        mImageNice9Layout.setItemDelegate(new ImageNice9Layout.ItemDelegate() {
            @Override
            public void onItemClick(int index) {
                removePicture(index);
            }
        });
        mImageNice9Layout.setItemP(new ImageNice9Layout.ItemDelegateP() {
            @Override
            public void onItemClick(int index) {
                openPicture(index);
            }
        });
    }

    /**
     * Only the tapped picture is passed to the viewer, as a one-entry list; index must be valid
     * for mList.
     */
    private void openPicture(int index) {
        ArrayList<String> urls = new ArrayList<>();
        urls.add(mList.get(index));
        Intent intent = new Intent(this, PicScanActivitys.class);
        intent.putExtra("type", 0);
        intent.putExtra("img_urls", urls);
        startActivity(intent);
    }

    /**
     * Rebinds both picture views and marks adding as open again, since there are now fewer than 9;
     * removing the last picture returns the form to text mode.
     */
    private void removePicture(int index) {
        mList.remove(index);
        adapter.setData(mList);
        mImageNice9Layout.bindData(images, 1, mImageNice9Layout);
        tv_add.setSelected(true);
        if (images.isEmpty()) {
            showMode(0);
        }
    }

    /** Shows the part of the form that belongs to a media mode. */
    private void showMode(int mode) {
        mediaMode = mode;
        rl_video.setVisibility(mode == 2 ? View.VISIBLE : View.GONE);
        // The grid view is always hidden; the nine-grid is what shows pictures.
        gridView.setVisibility(View.GONE);
        mImageNice9Layout.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
        ll_voice.setVisibility(mode == 3 ? View.VISIBLE : View.GONE);
        if (mode == 0) {
            tv_add.setText(" 添加照片/视频/语音");
            tv_add.setSelected(true);
            et_content.setMinimumHeight(Utils.dpToPx(140));
            // In text mode send depends on whether anything is typed.
            tv_right.setClickable(!TextUtils.isEmpty(et_content.getText().toString()));
        } else {
            et_content.setMinimumHeight(Utils.dpToPx(30));
            tv_add.setText(mode == 1 ? " 继续添加照片" : " 继续添加");
            // Adding looks active only for pictures under 9; with video or voice, PerminssionNext
            // opens nothing.
            tv_add.setSelected(mode == 1 && images.size() < 9);
            tv_right.setClickable(true);
        }
    }

    /**
     * Tap handler for the form's buttons, chosen by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin:
                if (MP3filePath != null) {
                    if (isOpen) {
                        isOpen = false;
                        // A second tap stops playback by releasing MediaManager.
                        MediaManager.release();
                        lin.setBackgroundResource(R.drawable.icono01);
                    } else {
                        isOpen = true;
                        lin.setBackgroundResource(R.drawable.icono02);
                        MediaManager.playSound(MP3filePath, mp -> {
                            isOpen = false;
                            lin.setBackgroundResource(R.drawable.icono01);
                        });
                    }
                }
                break;
            case R.id.tv_left:
                onLeave();
                break;
            case R.id.tv_only:
                // Toggles is_haoyou between 0 and 1 and mirrors it on the button.
                type = type == 1 ? 0 : 1;
                tv_only.setSelected(type == 1);
                break;
            case R.id.is_lock:
                // When user_vip is "0", popup 13 appears and its confirm opens MyVIPActivity; any
                // other value toggles the lock, which post sends as "1" or "0".
                if (SpUtils.getString("user_vip", "").equals("0")) {
                    ConfirmPopup popup = new ConfirmPopup(this, 13, "");
                    popup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                        @Override
                        public void onConfirm() {
                            Intent intent = new Intent(PostCircleFriendsActivity.this, MyVIPActivity.class);
                            intent.putExtra("type", "0");
                            startActivity(intent);
                        }
                    });
                    popup.show(isLock);
                } else {
                    isLock.setSelected(!isLock.isSelected());
                }
                break;
            case R.id.jz_iv:
                // Prefers the new local video over the draft's address.
                if (VideoBean != null || !TextUtils.isEmpty(edit_video)) {
                    Intent intent = new Intent(this, JzActivitysHd.class);
                    intent.putExtra("VideoBean", VideoBean != null ? VideoBean.getUrls() : edit_video);
                    startActivity(intent);
                }
                break;
            case R.id.tv_add:
                onAdd();
                break;
            case R.id.tv_voicedel:
                // Drops both a new recording and the draft's audio, then returns to text mode.
                MP3Bean = null;
                MP3filePath = null;
                edit_audio = "";
                showMode(0);
                break;
            case R.id.tv_jzdel:
                // Drops the new video with its cover and the draft's video, then returns to text
                // mode.
                VideoBean = null;
                VideoimageBean = null;
                edit_video = "";
                edit_video_thumimg = "";
                showMode(0);
                break;
            case R.id.tv_right:
                // Disabled until there is text or media.
                if (!tv_right.isClickable()) {
                    break;
                }
                // Marks a real send, so the success toast shows and the draft is not kept.
                is_del = "0";
                post();
                break;
        }
    }

    /** Back with something to keep asks (popup 38) whether to keep it as the draft. */
    private void onLeave() {
        // Closes at once only with no draft loaded and nothing typed or added; otherwise confirm
        // saves the form as the draft and cancel deletes the draft by cgId and closes without
        // waiting for the answer.
        if (cgId.equals("0") && TextUtils.isEmpty(et_content.getText().toString().trim())
                && images.isEmpty() && MP3Bean == null && VideoimageBean == null) {
            finish();
            return;
        }
        ConfirmPopupCg popup = new ConfirmPopupCg(this, 38, "");
        popup.setOnComfirmListener(new ConfirmPopupCg.OnPopupListener() {
            @Override
            public void onConfirm() {
                is_del = "2";
                post();
            }

            @Override
            public void onCancel() {
                FourPresenter.getInstance().getDelCg(cgId, PostCircleFriendsActivity.this);
                finish();
            }
        });
        popup.show(tvLeft);
    }

    /** First use explains the permissions once (yuyin), then asks for them. */
    private void onAdd() {
        Dialog hint = null;
        // The flag is written before the hint shows, so the hint appears only on the first add
        // ever; it is dismissed only when the permissions are granted.
        if (TextUtils.isEmpty(SpUtils.getString("yuyin", ""))) {
            SpUtils.putString("yuyin", "1");
            View hintView = LayoutInflater.from(this).inflate(R.layout.dialog_hint_qx, null);
            hint = new Dialog(this);
            hint.setContentView(hintView);
            ((TextView) hintView.findViewById(R.id.title)).setText("语音/存储空间/照片权限说明");
            ((TextView) hintView.findViewById(R.id.message)).setText("发送语音，上传拍照场景中读取和写入相册和文件的服务");
            hint.getWindow().setGravity(Gravity.CENTER);
            hint.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            hint.show();
        }
        final Dialog shown = hint;
        // From Android 13 the media-specific read permissions are asked with camera and
        // microphone; older versions use the permissions field.
        String[] perms = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO} : permissions;
        permissions("多个权限", perms, new PermissionsResultListener() {
            @Override
            public void onPermissionGranted() {
                if (shown != null) {
                    shown.dismiss();
                }
                PerminssionNext();
            }

            @Override
            public void onPermissionDenied(List<String> denied) {
                // On denial, popup 28's confirm opens this app's system settings page.
                ConfirmPopup popup = new ConfirmPopup(PostCircleFriendsActivity.this, 28, "");
                popup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                    @Override
                    public void onConfirm() {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                });
                popup.show(tv_add);
            }
        });
    }

    /** The media menu opens only with no media yet; with pictures only the picker opens. */
    private void PerminssionNext() {
        // Video or voice mode opens nothing: one clip per post.
        if (mediaMode == 0) {
            new VVPMenuPop(this).show();
        } else if (mediaMode == 1) {
            takePhoto();
        }
    }

    /** Sends the post (is_del "0") or saves it as the draft (is_del "2"). */
    private void post() {
        // Four paths: exactly one picture is measured first; a draft video is measured from its
        // cover; a new video is measured from its cover, re-encoded first when large; anything
        // else is sent at once.
        fileList.clear();
        // Comma-joined URLs, e.g. ["a","b"] becomes "a,b".
        String imagesStr = TextUtils.join(",", images);
        for (String image : images) {
            FileBean fileBean = new FileBean();
            fileBean.setUrls(image);
            fileList.add(fileBean);
        }
        final String inl = isLock.isSelected() ? "1" : "0";
        // The link label goes to the server as "###" so the draft loader can split the text around
        // it.
        final String content = et_content.getText().toString().replace(LINK_LABEL, "###");
        RequestOptions options = new RequestOptions().transform(new GlideRoundTransform(5));
        // A failed load hides the loader and nothing is sent; success also keeps the size in the
        // width and height fields.
        if (fileList.size() == 1) {
            showLoading1();
            Glide.with(this).asBitmap().load(fileList.get(0).getUrls()).apply(options).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    width = resource.getWidth();
                    height = resource.getHeight();
                    send(imagesStr, inl, content, width, height);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    hideLoading1();
                }
            });
        } else if (mediaMode == 2 && !TextUtils.isEmpty(edit_video)) {
            // A draft video is measured by its saved cover address and sent with an empty picture
            // list.
            showLoading();
            sendWithSizeOf(edit_video_thumimg, inl, content, options);
        } else if (mediaMode == 2 && VideoBean != null) {
            showLoading();
            // Reset first so upload progress fills the whole bar unless a re-encode sets it to 1.
            daxiao = 0;
            pgbar.setVisibility(View.VISIBLE);
            pgbar.getProgress(0);
            // Size in KB: a 12,000,000-byte file is 11,718.75 KB, over 10,000, so it is re-encoded
            // before upload.
            if (new File(VideoBean.getUrls()).length() / 1024f < 10000) {
                sendWithSizeOf(VideoimageBean.getUrls(), inl, content, options);
            } else {
                daxiao = 1;
                // Output goes into DCIM under a timestamped name, so each run writes a new file.
                String videoPath = "/storage/emulated/0/DCIM/video_" + System.currentTimeMillis() + ".mp4";
                RxFFmpegCommandList cmdList = new RxFFmpegCommandList();
                cmdList.append("-i");
                cmdList.append(VideoBean.getUrls());
                cmdList.append("-vf");
                // Runs -i input -vf boxblur=1:1 -preset superfast output.
                cmdList.append("boxblur=1:1");
                cmdList.append("-preset");
                cmdList.append("superfast");
                cmdList.append(videoPath);
                RxFFmpegInvoke.getInstance().runCommandRxJava(cmdList.build()).subscribe(new RxFFmpegSubscriber() {
                    @Override
                    public void onFinish() {
                        // Points VideoBean at the re-encoded file so that file is uploaded.
                        VideoBean.setUrls(videoPath);
                        sendWithSizeOf(VideoimageBean.getUrls(), inl, content, options);
                    }

                    @Override
                    public void onProgress(int progress, long progressTime) {
                        // Encode progress fills the first half: 60 shows as 30; values up to 2 are
                        // ignored.
                        if (progress > 2) {
                            pgbar.getProgress(progress / 2);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onError(String message) {
                        // An encode error stops here and nothing is posted.
                        hideLoading();
                        pgbar.setVisibility(View.GONE);
                    }
                });
            }
        } else {
            // Text-only, voice, or several pictures: no measuring, and the width and height fields
            // go as they are.
            showLoading1();
            send(imagesStr, inl, content, width, height);
        }
    }

    /**
     * Sends with the loaded bitmap's size and an empty picture list; a failed load hides both
     * loaders and the bar, and nothing is sent.
     */
    private void sendWithSizeOf(String picture, String inl, String content, RequestOptions options) {
        Glide.with(this).asBitmap().load(picture).apply(options).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                send("", inl, content, resource.getWidth(), resource.getHeight());
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                hideLoading();
                hideLoading1();
                pgbar.setVisibility(View.GONE);
            }
        });
    }

    private void send(String imagesStr, String inl, String content, int w, int h) {
        // Set before the call so onError treats a failure as the post's, not the draft load's or a
        // picture upload's.
        posting = true;
        // The presenter forwards by position: draft id, is_del, edit_video, edit_audio,
        // edit_video_thumimg, images, yc_wz, uid, title, is_haoyou, lat, files, audio_length,
        // mode, width, height, linkage.
        FourPresenter.getInstance().ToPostCircleFriends(this, cgId, is_del, edit_video, edit_audio,
                edit_video_thumimg, imagesStr, inl, uid, content, type + "",
                "" + CmApplication.getInstance().LatLongposition, fileList, VideoBean, MP3Bean,
                VideoimageBean, audio_length, mediaMode, w, h, titleURl, this);
    }

    /** Album pick (pictures, or one video), up to the free picture places. */
    public void takePhoto() {
        // At 9 pictures the picker does not open.
        if (9 == images.size()) {
            ToastUtil.showCustomToast("最多9张图片");
            return;
        }
        // Request 1001 allows only the free places: with 6 pictures, at most 3 more.
        FxsPostCircleFriendsActivity.openAlbum(this, 1001, 9 - images.size());
    }

    /** Camera photo into cameraFile (request 2). */
    public void takeVideo() {
        // Without external storage no capture starts.
        if (!EaseCommonUtils.isSdcardExist()) {
            return;
        }
        // Named from the chat user and the current time in the image directory; the parent folders
        // are made first.
        cameraFile = new File(PathUtil.getInstance().getImagePath(),
                EMClient.getInstance().getCurrentUser() + System.currentTimeMillis() + ".jpeg");
        cameraFile.getParentFile().mkdirs();
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, EaseCompat.getUriForFile(this, cameraFile)), 2);
    }

    /** Camera video of at most 15 s (request 1). */
    public void takePhotoed() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // Nothing starts when no app handles video capture.
        if (intent.resolveActivity(getPackageManager()) == null) {
            return;
        }
        try {
            // Temp file in the app's external pictures directory; if it cannot be made, no capture
            // starts.
            imageFile = File.createTempFile("VIDEO_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_",
                    ".mp4", getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        } catch (IOException e) {
            return;
        }
        mImageUri = EaseCompat.getUriForFile(this, imageFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
        // High quality, limited to 15 seconds.
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15);
        startActivityForResult(intent, 1);
    }

    /** Voice recording; onFinish gets the file. */
    public void takeVoice() {
        // This activity is passed as the finish listener, so onFinish receives the recording.
        new DialogManager(this, mAudioManager, this).show(et_content);
    }

    /**
     * Hands the work to the share-in screen's method, which returns the saved path.
     */
    public static String saveImageToGallery(Context context, Bitmap bitmap) {
        return FxsPostCircleFriendsActivity.saveImageToGallery(context, bitmap);
    }

    /** Upload progress of the video post (0-100); at 99 the bar goes away. */
    public void setPro(float pg) {
        // Posted to the handler so the bar is changed on the main thread whichever thread reports.
        handler.post(() -> {
            if (pg >= 99) {
                pgbar.setVisibility(View.GONE);
            } else {
                // After a re-encode the upload fills the second half: 40 shows as 70.
                pgbar.getProgress(daxiao == 0 ? pg : pg / 2 + 50);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks and captures change nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        // The kind is judged from the first URI's file name: one video goes to setVideo, anything
        // else is uploaded as pictures.
        if (requestCode == 1001 && data != null) {
            List<Uri> uriList = com.zhihu.matisse.Matisse.obtainResult(data);
            List<String> paths = com.zhihu.matisse.Matisse.obtainPathResult(data);
            if (paths == null || paths.isEmpty()) {
                return;
            }
            String fileName = EaseCompat.getFileNameByUri(this, uriList.get(0));
            if (paths.size() == 1 && EaseCompat.isVideoFile(this, fileName)) {
                setVideo(paths.get(0));
            } else {
                uploadPictures(paths);
            }
        } else if (requestCode == 1 && imageFile != null
                && EaseCompat.isVideoFile(this, EaseCompat.getFileNameByUri(this, mImageUri))) {
            setVideo(imageFile.getAbsolutePath());
        } else if (requestCode == 2 && cameraFile != null && cameraFile.exists()) {
            List<String> paths = new ArrayList<>();
            paths.add(cameraFile.getAbsolutePath());
            uploadPictures(paths);
        }
    }

    /** Pictures are uploaded first (duo_file); onGetUpdateSuccess adds their URLs. */
    private void uploadPictures(List<String> paths) {
        // The new pictures replace the draft's video and audio addresses.
        edit_audio = "";
        edit_video = "";
        edit_video_thumimg = "";
        List<FileBean> files = new ArrayList<>();
        for (String path : paths) {
            FileBean fileBean = new FileBean();
            fileBean.setUrls(path);
            files.add(fileBean);
        }
        // The form switches to picture mode before the upload; onError switches back if no picture
        // arrives.
        showMode(1);
        showLoading1();
        PengyouquanPrester.getInstance().getMyPic(files, this);
    }

    /** A video: its first frame is saved as the cover. */
    private void setVideo(String path) {
        edit_audio = "";
        edit_video = "";
        edit_video_thumimg = "";
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(path);
        // Frame at 1 microsecond, nearest sync frame, used as the cover; an exception from release
        // is ignored.
        Bitmap bitmap = media.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        try {
            media.release();
        } catch (Exception ignored) {
        }
        VideoimageBean = new FileBean();
        // The cover is saved to a file whose path is the cover sent with the post.
        VideoimageBean.setUrls(saveImageToGallery(this, bitmap));
        VideoBean = new FileBean();
        VideoBean.setUrls(path);
        jz_video.setUp(path, "", Jzvd.SCREEN_NORMAL);
        GlideUtils.setImageFillet(5, bitmap, jzIv);
        Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_SCROP);
        jz_video.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        showMode(2);
    }

    @Override
    public void wellPrepared() {
    }

    /** End of a voice recording: up to 60 s shown as "NN.00″", longer as "m′ss″". */
    @Override
    public void onFinish(float seconds, String filePath) {
        // A new recording replaces the draft's media addresses.
        edit_audio = "";
        edit_video = "";
        edit_video_thumimg = "";
        MP3filePath = filePath;
        if (seconds <= 60) {
            tv_voice_time.setText(Math.round(seconds) + ".00″");
        } else {
            tv_voice_time.setText((int) (seconds / 60) + "′" + Math.round(seconds % 60) + "″");
        }
        audio_length = Math.round(seconds) + ".00″";
        MP3Bean = new FileBean();
        MP3Bean.setUrls(filePath);
        showMode(3);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /** A typed link becomes the 网页链接 label; text after four spaces stays after it. */
    @Override
    public void afterTextChanged(Editable editable) {
        // With a link already taken, no more parsing; this also stops the setText below from
        // parsing its own output again.
        if (!TextUtils.isEmpty(titleURl)) {
            return;
        }
        String text = et_content.getText().toString();
        if (TextUtils.isEmpty(text)) {
            // Empty text leaves send on only when media is attached.
            tv_right.setClickable(mediaMode != 0);
            return;
        }
        if (text.contains("http://") || text.contains("https://")) {
            int start = text.indexOf("http");
            String[] parts = text.substring(start).split("    ");
            titleURl = parts[0];
            et_content.setText(linkText(text.substring(0, start), parts.length > 1 ? parts[1] : ""));
        }
        tv_right.setClickable(true);
    }

    /**
     * Builds the before text in black, the link icon, the label in blue, then the after text; the
     * ImageGetter reads the img source as a drawable resource id.
     */
    private Spannable linkText(String before, String after) {
        Html.ImageGetter imageGetter = new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                Drawable d = getResources().getDrawable(Integer.parseInt(source));
                d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                return d;
            }
        };
        return EaseSmileUtils.getSmiledText(this, Html.fromHtml("<font color='#000000'> " + before
                + " </font>  <img src=\"" + R.drawable.link_icon + "\"><font color='#4A85BE'>网页链接</font>"
                + after, imageGetter, null));
    }

    @Override
    public void onPostCircleFriendsSuccess(String id) {
        // The toast is skipped when only the draft was saved.
        if (!is_del.equals("2")) {
            ToastUtil.showCustomToast("发布成功");
        }
        hideLoading();
        hideLoading1();
        // Hands the new id to MainActivity with 10, then empties the Boohee folder on external
        // storage and closes.
        MainActivity.startGoto(this, 10, id, "");
        deleteAllFiles(new File(Environment.getExternalStorageDirectory(), "Boohee"));
        finish();
    }

    /**
     * Depth-first: each entry's contents go before the entry itself; root is kept, and a plain
     * file gives null and is skipped.
     */
    private void deleteAllFiles(File root) {
        File[] files = root.listFiles();
        if (files != null) {
            for (File f : files) {
                deleteAllFiles(f);
                f.delete();
            }
        }
    }

    @Override
    public void onDelCgSuccess() {
    }

    @Override
    public void onEditBalanceSuccess() {
    }

    /** A failed post closes the screen; a failed draft load or picture upload only says why. */
    @Override
    public void onError(int code, String msg) {
        hideLoading();
        hideLoading1();
        if (!posting) {
            // A failed upload with no picture yet returns the form to text mode.
            if (mediaMode == 1 && images.isEmpty()) {
                showMode(0);
            }
            if (!TextUtils.isEmpty(msg)) {
                ToastUtil.showCustomToast(msg);
            }
            return;
        }
        // A failed post announces PostCircleFriendsEvent and closes the screen.
        EventBus.getDefault().post(new PostCircleFriendsEvent());
        finish();
    }

    @Override
    public void onGetUpdateSuccess(String imageUrl) {
        hideLoading1();
        // Comma-separated URLs, capped at 9 and skipping empties: with 7 held, "u1,u2,u3" adds u1
        // and u2 and drops u3.
        for (String url : imageUrl.split(",")) {
            if (images.size() < 9 && !TextUtils.isEmpty(url)) {
                images.add(url);
                mList.add(url);
            }
        }
        adapter.setData(mList);
        mImageNice9Layout.bindData(images, 1, mImageNice9Layout);
        showMode(images.isEmpty() ? 0 : 1);
    }

    /** Restores the saved draft: text (link as its label, cut at 285), pictures, video or voice. */
    @Override
    public void onGetUpdateCgSuccess(PyqCgBean bean) {
        // No draft leaves the form empty.
        if (bean == null) {
            return;
        }
        String title = bean.title == null ? "" : bean.title;
        String link = bean.linkage;
        // With no separate link, the link is cut from the title at its first "http".
        if (TextUtils.isEmpty(link) && (title.contains("http://") || title.contains("https://"))) {
            int start = title.indexOf("http");
            link = title.substring(start);
            title = title.substring(0, start);
        }
        if (!TextUtils.isEmpty(link)) {
            // The text before and after "###" go around the rebuilt link label.
            String[] parts = title.split("###");
            Spannable spannable = linkText(parts.length > 0 ? parts[0] : "", parts.length > 1 ? parts[1] : "");
            // Over 285 characters the rich text is cut to 284; plain text is cut to 280 plus
            // "...".
            et_content.setText(spannable.length() > 285 ? spannable.subSequence(0, 284) : spannable,
                    TextView.BufferType.SPANNABLE);
            et_content.setMovementMethod(LinkMovementMethod.getInstance());
        } else if (!TextUtils.isEmpty(title)) {
            et_content.setText(title.length() > 285 ? title.substring(0, 280) + "..." : title);
        }
        // Setting this keeps afterTextChanged from parsing the loaded text again.
        titleURl = link == null ? "" : link;
        cgId = bean.id;
        if (bean.images != null && !bean.images.isEmpty()) {
            // Draft pictures become the posted list and are added to the previews.
            images = new ArrayList<>(bean.images);
            mList.addAll(images);
            adapter.setData(mList);
            mImageNice9Layout.bindData(images, 1, mImageNice9Layout);
            showMode(1);
        }
        // The modes apply in order, so if a draft has several media kinds, voice wins over video
        // and video over pictures.
        if (!TextUtils.isEmpty(bean.editVideo)) {
            edit_video = bean.editVideo;
            edit_video_thumimg = bean.editVideoThumimg;
            jz_video.setUp(edit_video, "", Jzvd.SCREEN_NORMAL);
            GlideUtils.setImageFillet(5, edit_video_thumimg, jzIv);
            Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_SCROP);
            jz_video.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            showMode(2);
        }
        if (!TextUtils.isEmpty(bean.editAudio)) {
            edit_audio = bean.editAudio;
            MP3filePath = edit_audio;
            tv_voice_time.setText(bean.audioLength);
            audio_length = bean.audioLength;
            showMode(3);
        }
        // Loaded text turns send on even without media.
        if (!TextUtils.isEmpty(et_content.getText().toString())) {
            tv_right.setClickable(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getWindow().setNavigationBarColor(Color.WHITE);
    }

    @Override
    protected void onDestroy() {
        // Drops pending setPro updates, then releases the audio player and video players before
        // the base class tears down.
        handler.removeCallbacksAndMessages(null);
        MediaManager.release();
        if (jz_video != null) {
            Jzvd.releaseAllVideos();
            if (jz_video.mediaInterface != null) {
                jz_video.mediaInterface.release();
            }
        }
        super.onDestroy();
    }
}
