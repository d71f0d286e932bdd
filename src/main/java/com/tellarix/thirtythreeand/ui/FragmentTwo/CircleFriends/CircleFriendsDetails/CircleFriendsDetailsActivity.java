/*
 * Shows one feed post with its likers, media and comments. The current user can like it, comment
 * or reply with up to two images or one video, delete it, save watermarked copies of its images,
 * and share or forward it. All post views are inflated from a separate layout and added as the
 * header of the comment RecyclerView, so the post scrolls together with the rows held by
 * CircleFriendsDetailsAdapter. The post is drawn in initView from a bean passed in the intent, and
 * again in CircleFriendsListSuccess whenever a presenter refresh returns. Likes, comments,
 * deletions and uploads go through presenter singletons whose callbacks this class implements. The
 * composer state in pid, p_uid, typeIds, urlList, fileListUrl, url and thum_image is shared by the
 * attachment buttons, the upload callbacks and both send paths, and AddMessageSuccess resets it
 * after a comment is added.
 */
package com.tellarix.thirtythreeand.ui.FragmentTwo.CircleFriends.CircleFriendsDetails;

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
import android.provider.Settings;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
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
import androidx.recyclerview.widget.RecyclerView;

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
import com.tellarix.thirtythreeand.ui.FragmentFour.GuangGaoActivity;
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
import com.tellarix.thirtythreeand.ui.FragmentTwo.UserInformation.UserInformationActivity;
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
import com.hyphenate.easecallkit.Sqlite.UserCacheInfos;
import com.hyphenate.easecallkit.Sqlite.UserCacheManagers;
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
 * Serves as the view for several presenters and as the listener of the share dialog. Each callback
 * below hides the loading dialog it belongs to and then refreshes the post or the comments through
 * getData, or opens another screen.
 */
public class CircleFriendsDetailsActivity extends BaseActivity implements View.OnClickListener, OnRefreshLoadMoreListener, ICircleFriendsDetailsViewer, DialogShare.OnDialogShareListener, ICircleFriendsFetailViewer, IUserInformationViewer, IPdltViewer, IPengyouquanViewer, IPengyouquanViewer1 {

    /**
     * Both pull-to-refresh and load-more are switched off in intRecyclerview, so this layout only
     * wraps the list; the delete confirmation popup is anchored to it.
     */
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * The first item is the inflated post header added in intRecyclerview; every following row
     * comes from adapterlist.
     */
    @BindView(R.id.subject_rv)
    SwipeMenuRecyclerView mRecyclerview;
    /**
     * These header views carry no BindView annotation. intRecyclerview looks them up in the
     * inflated post layout, so they stay null until it has run. tv1 holds the liker nicknames
     * joined by " ,  ", which at() then turns into profile links.
     */
    TextView tvLeft, tv1;
    TextView tvTitle;
    TextView tv_time, tv_like, tv_gg, tv_qe;
    /**
     * Hidden whenever the composer is reset; a tap on it clears pid, so the next comment is posted
     * at top level instead of as a reply.
     */
    @BindView(R.id.tv_huifu)
    TextView tv_huifu;
    /**
     * Receives "ID号：" plus the poster's card just before a watermark is drawn. It sits inside
     * ll_watermark_info, whose drawn pixels become the watermark.
     */
    @BindView(R.id.tv_addressert)
    TextView tv_addressert;
    TextView tv_pinglun, tv_pinglun_num;
    TextView tv_send;
    ShapedImageView iv_image;
    ImageView iv_like, iv_imagesed;
    LinearLayout ll_like;
    TextView tv_voice_time;
    VoiceLineView voiceLineView;
    TextView tv_start;
    /**
     * True while the post's voice clip is playing. A tap on ll_voice flips it, and the completion
     * listener sets it back to false when playback ends.
     */
    boolean isOpen;
    LinearLayout linlay, ll_voice;
    @BindView(R.id.tv_fabu)
    TextView tv_fabu;
    /**
     * Comment text. Its keyboard action sends the comment the same way the tv_fabu button does.
     */
    @BindView(R.id.et_input)
    EditText et_input;
    /**
     * iv_dp attaches one video and sets typeIds to "2"; iv_tp below attaches up to two images and
     * sets typeIds to "1". Their selected state is switched by onGetUpdateSuccess, the delete
     * buttons and AddMessageSuccess.
     */
    @BindView(R.id.iv_dp)
    TextView iv_dp;
    @BindView(R.id.iv_tp)
    TextView iv_tp;
    /**
     * rel1 and rel2 are the two attachment preview slots, shown with tupian1 and tupian2 and
     * cleared with del1 and del2. They mirror urlList index 0 and index 1.
     */
    @BindView(R.id.rel1)
    RelativeLayout rel1;
    @BindView(R.id.rel2)
    RelativeLayout rel2;
    @BindView(R.id.tupian1)
    ImageView tupian1;
    @BindView(R.id.tupian2)
    ImageView tupian2;
    @BindView(R.id.del1)
    ImageView del1;
    @BindView(R.id.del2)
    ImageView del2;
    @BindView(R.id.two_input)
    LinearLayout two_input;
    LinearLayout ll_send, ll_pic, ll_pinglun, ll_all, rl_picssed;
    TextView tv_content, tv_dingwei, tv_vip, tv_name, tv_del;
    RelativeLayout rel9;
    ImageView jz_iv;
    RelativeLayout rl_top, rel_one;
    NoScrollGridView gv_img;
    MyJzvdStd jz_video;
    /**
     * Current user id read from SpUtils under "uid". Both send paths do nothing while it is empty,
     * and comparing it with the poster's account id decides whether the delete button shows.
     */
    public String UID;
    /**
     * String extra "type" from the launching intent, handed to the comment adapter with every
     * setData call.
     */
    String type;
    /**
     * The post now on screen. CircleFriendsListSuccess replaces it on every refresh and also
     * stores it in CmApplication.pldataPl, and the click handlers read it at tap time, so they act
     * on the latest data.
     */
    public CircleFriendsListInfo bean;
    boolean isTrue;
    /**
     * Post id from the intent extra "id". It is the key for every presenter call and goes into the
     * share URLs.
     */
    public String id;
    private TextView videotitle;
    /**
     * Intent extra "jwd", copied into the share URLs built by most onshare_* methods.
     */
    private String jwd;
    private static final String PARAM_UID = "uid";
    private int typeId;
    /**
     * Stays false until the first comment succeeds. From then on CircleFriendsListSuccess rebinds
     * only the comment list and leaves the header as it was.
     */
    private boolean about;
    private EasePopupWindow pMenu;
    private ClipboardManager clipboard;
    private CircleFriendsDetailsAdapter adapterlist;

    /**
     * width is the screen width in pixels captured in initView, the base for every media size on
     * the screen. with and high hold the pixel size of the last saved video thumbnail, which
     * getDataMsg sends with a comment.
     */
    private int width, with, high;
    private Transferee transferee;
    /**
     * Index of the image last long-pressed in the Transferee viewer built by onPic; that viewer's
     * save button loads bean.getImages().get(posid).
     */
    private int posid;
    @BindView(R.id.ll_watermark_info)
    LinearLayout ll_watermark_info;
    /**
     * Server URLs of uploaded attachments in slot order. The send paths join at most the first
     * two.
     */
    private List<String> urlList = new ArrayList<>();
    /**
     * Local picker paths handed to the upload presenter; it is cleared before each new pick.
     */
    private List<FileBean> fileList = new ArrayList<>();
    /**
     * Local paths of a picked video. Entry 0 is the file a thumbnail frame is read from when a
     * video comment is sent.
     */
    private List<String> fileListUrl = new ArrayList<>();

    /**
     * Turns every liker nickname found in json into a tappable span. Example: likers "ab" and "cd"
     * with text "ab ,  cd" give spans at 0 to 2 and 6 to 8, and lis becomes [0, 6]. A tap on the
     * second span matches lis index 1 and opens the profile of dzr_name entry 1.
     */
    public void at(CircleFriendsListInfo bean, String json, TextView tv) {
        List<CircleFriendsListInfo.DzrNameBean> dzr_name = bean.getDzr_name();
        SpannableString spanStr = new SpannableString(json);
        // Start offsets of the matched nicknames, in liker order. The click handler finds its own
        // offset here and uses that index to read the user id from dzr_name.
        final List<Integer> lis = new ArrayList<>();
        int from = 0;
        for (int j = 0; dzr_name != null && j < dzr_name.size(); j++) {
            // Each nickname is searched for after the end of the previous one, so a nickname that
            // also appears inside an earlier name is linked at its own position.
            final int indexService = json.indexOf(dzr_name.get(j).getNickname(), from);
            if (indexService != -1) {
                lis.add(indexService);
                from = indexService + dzr_name.get(j).getNickname().length();
                // The span covers exactly the nickname. SPAN_EXCLUSIVE_EXCLUSIVE keeps text
                // inserted at either edge outside the link.
                spanStr.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        for (int i = 0; i < lis.size(); i++) {
                            if (indexService == lis.get(i)) {
                                String id = dzr_name.get(i).getId();
                                // A tap on the current user's own name does nothing, so the user
                                // is not sent to a profile page of themselves.
                                if (id.equals(CmApplication.getInstance().getUid())) {
                                    return;
                                }
                                Intent intent = new Intent(CircleFriendsDetailsActivity.this, UserInformationActivity.class);
                                intent.putExtra("Id", "" + id);
                                startActivity(intent);
                                return;
                            }
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // Linked names use one fixed colour and no underline, unlike default
                        // links.
                        ds.setColor(0xFF2E7BFD);
                        ds.setUnderlineText(false);
                    }
                }, indexService, indexService + dzr_name.get(j).getNickname().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        tv.setText(spanStr);
        // LinkMovementMethod is what passes touch events to the ClickableSpans; without it the
        // names would show but not respond.
        tv.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * Reads the intent and preferences, builds the header through intRecyclerview, binds the
     * passed bean if there is one, and finally wires the keyboard send action. The order matters
     * because the header fields are assigned only inside intRecyclerview.
     */
    @Override
    public void initView() {
        setStatusBar(R.color.white, true);
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Screen width in pixels; the video box, the single image box and the grid cells are all
        // sized from it.
        width = wm.getDefaultDisplay().getWidth();
        transferee = Transferee.getDefault(CircleFriendsDetailsActivity.this);
        UID = SpUtils.getString(PARAM_UID, "");
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        jwd = getIntent().getStringExtra("jwd");
        // Bean passed in by the caller. When it is absent, none of the header binding below runs,
        // and the post shows only after a CircleFriendsListSuccess refresh.
        circleFriendsListInfo = (CircleFriendsListInfo) getIntent().getSerializableExtra("circleFriendsListInfo");
        // Records the open post's id in an application-wide static field.
        CmApplication.asongpyq = id;
        // Must run before the header views are touched below, because it assigns them.
        intRecyclerview();
        if (!type.equals("2")) {
            setStatusBar(R.color.white, true);
            ll_all.setBackgroundColor(getResources().getColor(R.color.white));
            tvTitle.setText("帖子");
        } else {
            setStatusBar(R.color.white, true);
            ll_all.setBackgroundColor(getResources().getColor(R.color.white));
            tvTitle.setText("帖子");
        }
        if (circleFriendsListInfo != null) {
            bean = circleFriendsListInfo;
            // Stores the bean application-wide as well, the same way CircleFriendsListSuccess does
            // after a refresh.
            CmApplication.pldataPl = bean;
            text = bean.getContents();
            List<CircleFriendsListInfo.DzrNameBean> dzr_name = bean.getDzr_name();
            // Builds the likers line. Example: likers "ab" and "cd" give "ab ,  cd" and show
            // rel_one; a null or empty list hides the row.
            if (dzr_name != null) {
                if (dzr_name.size() >= 1) {
                    rel_one.setVisibility(View.VISIBLE);
                    String str = "";
                    for (int j = 0; j < dzr_name.size(); j++) {
                        if (j == 0) {
                            str = str + dzr_name.get(j).getNickname();
                        } else {
                            str = str + " ,  " + dzr_name.get(j).getNickname();
                        }
                    }
                    tv1.setText(str);
                } else {
                    rel_one.setVisibility(View.GONE);
                }
            } else {
                rel_one.setVisibility(View.GONE);
            }

            GlideUtils.setImageCircle(bean.getAvatar(), iv_image);
            // The text box is hidden only when both title and linkage are empty. A linkage with an
            // empty title leaves the text unset but still shows the box.
            if (TextUtils.isEmpty(bean.getTitle()) && TextUtils.isEmpty(bean.getLinkage())) {
                tv_content.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(bean.getLinkage())) {
                    if (!TextUtils.isEmpty(bean.getTitle())) {
                        // The title is HTML-escaped before splitting, so user text cannot add tags
                        // to the markup built here. The link image and label go where the ###
                        // marker was: "ab###cd" renders "ab", the image, the label, then "cd". A
                        // title made only of markers splits into an empty array and shows just the
                        // image and label.
                        String[] split = TextUtils.htmlEncode(bean.getTitle()).split("###");
                        Html.ImageGetter imageGetter = new Html.ImageGetter() {
                            @Override
                            public Drawable getDrawable(String source) {
                                int id = Integer.parseInt(source);

                                //根据id从资源文件中获取图片对象
                                Drawable d = getResources().getDrawable(id);
                                int dp = Utils.dpToPx(10);
                                d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                                return d;
                            }
                        };
                        if (split.length > 1) {
                            Spannable spe = EaseSmileUtils.getSmiledText(CircleFriendsDetailsActivity.this, Html.fromHtml(split[0] + " </font>  <img src=\"2131231913\"><font color='#4A85BE'>网页链接</font>" +
                                    split[1], imageGetter, null));
                            tv_content.setText(spe, TextView.BufferType.SPANNABLE);
                        } else if (split.length == 0) {
                            Spannable spe = EaseSmileUtils.getSmiledText(CircleFriendsDetailsActivity.this, Html.fromHtml(" </font>  <img src=\"2131231913\"><font color='#4A85BE'>网页链接</font>", imageGetter, null));
                            tv_content.setText(spe, TextView.BufferType.SPANNABLE);
                        } else if (split.length == 1) {
                            Spannable spe = EaseSmileUtils.getSmiledText(CircleFriendsDetailsActivity.this, Html.fromHtml(split[0] + " </font>  <img src=\"2131231913\"><font color='#4A85BE'>网页链接</font>", imageGetter, null));
                            tv_content.setText(spe, TextView.BufferType.SPANNABLE);
                        } else {
                            Spannable spe = EaseSmileUtils.getSmiledText(CircleFriendsDetailsActivity.this, Html.fromHtml(bean.getTitle() + " </font>  <img src=\"2131231913\"><font color='#4A85BE'>网页链接</font>", imageGetter, null));
                            tv_content.setText(spe, TextView.BufferType.SPANNABLE);
                        }
                    }
                } else {
                    // Without a stored linkage, the title is split at the first "http" it
                    // contains. For a title of four letters, a space and then a web address, the
                    // index is 5; the title keeps those five characters and linkage gets the
                    // address.
                    if (bean.getTitle().contains("http://") || bean.getTitle().contains("https://")) {
                        int i1 = bean.getTitle().indexOf("http");
                        String substring = bean.getTitle().substring(0, i1);
                        String title1 = bean.getTitle();
                        String bgsubstring = title1.substring(i1, title1.length());
                        // Writes the split back into the bean, so the tv_content tap and the copy
                        // popup both find the address in linkage.
                        bean.setLinkage(bgsubstring);
                        bean.setTitle(substring);
                        Html.ImageGetter imageGetter = new Html.ImageGetter() {
                            @Override
                            public Drawable getDrawable(String source) {
                                int id = Integer.parseInt(source);

                                //根据id从资源文件中获取图片对象
                                Drawable d = getResources().getDrawable(id);
                                int dp = Utils.dpToPx(10);
                                d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                                return d;
                            }
                        };
                        tv_content.setText(Html.fromHtml("<font  color='#000000'> " + TextUtils.htmlEncode(substring) + " </font>  <img src=\"2131231913\"><font color='#4A85BE'>网页链接</font>", imageGetter, null));

                    } else {
                        tv_content.setText(bean.getTitle());
                    }

                }
                // Lets the Html-built spans receive taps.
                tv_content.setMovementMethod(LinkMovementMethod.getInstance());
                tv_content.setVisibility(View.VISIBLE);
            }
            tv_name.setText(bean.getNickname());
            tv_time.setText(bean.getCreatetime());
            tv_send.setText(bean.getZf_count());
            tv_pinglun.setText(bean.getPl_count());
            tv_like.setText(bean.getZan_count());
            tv_voice_time.setText(bean.getAudio_length());
            // ifzan "0" means not liked. iszan stores "2" for not liked and "1" for liked, and the
            // ll_like handler toggles between these two values.
            if (bean.getIfzan().equals("0")) {
                iszan = "2";
                iv_like.setBackground(getResources().getDrawable(R.drawable.n13));
            } else {
                iv_like.setBackground(getResources().getDrawable(R.drawable.n14));
                iszan = "1";
            }
            // A video hides the single-image box and sizes its thumbnail box as wide as the screen
            // minus 82dp. Example with a 1080px screen and 1dp = 3px: the box is 834px wide. A
            // 720x1280 video has ratio 1.78, above 1.5, so its height is capped at 1251; a
            // 1280x720 video gets 720*834/1280 = 469.
            if (TextUtils.isEmpty(bean.getVideo())) {
                rel9.setVisibility(View.GONE);
            } else {
                rel9.setVisibility(View.VISIBLE);
                rl_picssed.setVisibility(View.GONE);
                RelativeLayout.LayoutParams RelLayoutParams1 = (RelativeLayout.LayoutParams) rel9.getLayoutParams();
                int dpToPx1 = Utils.dpToPx(82);
                RelLayoutParams1.width = width - dpToPx1;
                if (bean.getWidth() == 0 || bean.getHeight() * 1f / bean.getWidth() > 1.5f) {
                    RelLayoutParams1.height = (int) ((width - dpToPx1) * 1.5);
                } else {
                    // When getWidth() is 0, the capped branch runs, so this integer division
                    // never divides by zero.
                    RelLayoutParams1.height = bean.getHeight() * (width - dpToPx1) / bean.getWidth();
                }
                rel9.setLayoutParams(RelLayoutParams1);

                GlideUtils.setImages(bean.getVideo_thumimg(), jz_iv);
            }
            // The voice row shows only when the post has an audio URL.
            if (TextUtils.isEmpty(bean.getAudio())) {
                ll_voice.setVisibility(View.GONE);
            } else {
                ll_voice.setVisibility(View.VISIBLE);
            }
            // One image uses the single sized box. Two or four images use a two-column grid.
            // Three, or five and more, use the grid with whatever column count it already has.
            // With no images only the grid is hidden.
            if (bean.getImages().size() > 1 && bean.getImages().size() != 4 && bean.getImages().size() != 2) {
                gv_img.setVisibility(View.VISIBLE);
                rl_picssed.setVisibility(View.GONE);
            } else if (bean.getImages().size() == 4) {
                gv_img.setVisibility(View.VISIBLE);
                gv_img.setNumColumns(2);
                rl_picssed.setVisibility(View.GONE);
            } else if (bean.getImages().size() == 2) {
                gv_img.setVisibility(View.VISIBLE);
                gv_img.setNumColumns(2);
                rl_picssed.setVisibility(View.GONE);
            } else if (bean.getImages().size() == 1) {
                rl_picssed.setVisibility(View.VISIBLE);
                gv_img.setVisibility(View.GONE);
                // A positive server height means the server sent the image size. The box then
                // takes the screen width minus 82dp, and its height follows the image ratio,
                // capped at 1.5 times that width. If the server width is 0, the float ratio is
                // infinite, so the cap applies and the integer division is not reached.
                if (bean.getHeight() > 0) {
                    LinearLayout.LayoutParams RelLayoutParams1 = (LinearLayout.LayoutParams) rl_picssed.getLayoutParams();
                    int dpToPx1 = Utils.dpToPx(82);
                    RelLayoutParams1.width = width - dpToPx1;
                    if (bean.getHeight() * 1f / bean.getWidth() > 1.5f) {
                        RelLayoutParams1.height = (int) ((width - dpToPx1) * 1.5);
                    } else {
                        RelLayoutParams1.height = bean.getHeight() * (width - dpToPx1) / bean.getWidth();
                    }
                    rl_picssed.setLayoutParams(RelLayoutParams1);
                    GlideUtils.setImageFillet(5, bean.getImages().get(0), iv_imagesed);
                } else {
                    // Without a server size, the bitmap is loaded first only to measure it; the
                    // box is resized and the image is then loaded again into iv_imagesed.
                    RequestOptions options = new RequestOptions().transform(new GlideRoundTransform(5));
                    Glide.with(CircleFriendsDetailsActivity.this).asBitmap().load(bean.getImages().get(0)).apply(options).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            int width1 = resource.getWidth();
                            int height1 = resource.getHeight();
                            // With 1dp = 3px: a 1000x500 image (ratio 2) gets height 375 and width
                            // 1000*375/500 = 750. A 600x900 image (0.67) gets width 375 and height
                            // 562. A 300x900 image (0.33) uses the narrower 70dp, so width 210 and
                            // height 630.
                            float lsit = width1 * 1f / height1;
                            if (lsit > 1) {
                                LinearLayout.LayoutParams RelLayoutParams = (LinearLayout.LayoutParams) rl_picssed.getLayoutParams();
                                int dpToPx = Utils.dpToPx(125);
                                RelLayoutParams.width = width1 * dpToPx / height1;
                                RelLayoutParams.height = dpToPx;
                                rl_picssed.setLayoutParams(RelLayoutParams);
                                GlideUtils.setImageFilletsd(5, bean.getImages().get(0), iv_imagesed);
                            } else if (lsit <= 1 && lsit >= 0.5) {
                                LinearLayout.LayoutParams RelLayoutParams = (LinearLayout.LayoutParams) rl_picssed.getLayoutParams();
                                int dpToPx = Utils.dpToPx(125);
                                RelLayoutParams.width = dpToPx;
                                RelLayoutParams.height = dpToPx * height1 / width1;
                                rl_picssed.setLayoutParams(RelLayoutParams);
                                GlideUtils.setImageFilletsd(5, bean.getImages().get(0), iv_imagesed);
                            } else if (lsit < 0.5) {
                                LinearLayout.LayoutParams RelLayoutParams = (LinearLayout.LayoutParams) rl_picssed.getLayoutParams();
                                int dpToPx = Utils.dpToPx(70);
                                RelLayoutParams.width = dpToPx;
                                RelLayoutParams.height = dpToPx * height1 / width1;
                                rl_picssed.setLayoutParams(RelLayoutParams);
                                GlideUtils.setImageFilletsd(5, bean.getImages().get(0), iv_imagesed);
                            }
                        }
                    });
                }

            } else {
                gv_img.setVisibility(View.GONE);
            }
            Transferee transferee = Transferee.getDefault(CircleFriendsDetailsActivity.this);
            // Builds the save menu from the photo layout. Cancel hides the menu. Save stamps the
            // poster's card into the watermark view, loads the first image at full size with a
            // zero-radius transform, and passes it to takeVideo.
            View inflate = View.inflate(CircleFriendsDetailsActivity.this, R.layout.photo, null);
            LinearLayout ll_menu = inflate.findViewById(R.id.ll_menu);
            TextView tv_video = inflate.findViewById(R.id.tv_video);
            TextView tv_cancel = inflate.findViewById(R.id.tv_cancel);
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ll_menu.setVisibility(View.GONE);
                }
            });
            tv_video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tv_addressert.setText("ID号：" + bean.getCard());
                    ll_watermark_info.post(new Runnable() {
                        @Override
                        public void run() {
                            int measuredHeight = ll_watermark_info.getHeight();
                            int measuredWidth = ll_watermark_info.getWidth();

                        }
                    });

                    WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                    int width = wm.getDefaultDisplay().getWidth();
                    RequestOptions options = new RequestOptions().transform(new GlideRoundTransform(0));
                    Glide.with(CircleFriendsDetailsActivity.this).asBitmap().load(bean.getImages().get(0)).apply(options).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            int width1 = resource.getWidth();
                            int height1 = resource.getHeight();
                            sourBitmap = resource;
                            // Scale of the image relative to the screen. Example: a 2160px-wide
                            // image on a 1080px screen gives 2.0, so the watermark is drawn at
                            // twice its on-screen size and keeps the same proportion to the image.
                            ishuiyin = width1 * 1.0f / width;
                            takeVideo();
                        }
                    });
                }
            });

            // A post flagged as an ad (is_gg "1" with a gg_url) opens GuangGaoActivity with that
            // URL. Otherwise the composer goes back to top-level mode and the single image opens
            // in PicScanActivitys with the poster's card.
            iv_imagesed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(bean.getGg_url()) && bean.getIs_gg().equals("1")) {
                        startActivity(new Intent(CircleFriendsDetailsActivity.this, GuangGaoActivity.class).putExtra("msg", bean.getGg_url()));
                    } else {
                        hideSoftInput(CircleFriendsDetailsActivity.this, et_input);
                        tv_huifu.setVisibility(View.GONE);
                        et_input.setText("");
                        pid = "";
                        p_uid = "";
                        et_input.setHint("请文明礼貌评论");
                        ArrayList<String> notifys = new ArrayList<>();
                        notifys.add(bean.getImages().get(0));
                        Intent intent = new Intent(CircleFriendsDetailsActivity.this, PicScanActivitys.class);
                        intent.putExtra("type", 0);
                        intent.putExtra("img_urls", notifys);
                        intent.putExtra("account_id", bean.getCard());
                        startActivity(intent);
                    }
                }
            });
            // Each flag is compared with equals on the bean's value, so these fields must be
            // non-null. is_hy "1" shows the VIP tag, a non-"0" is_qyyh_switch shows tv_qe, and a
            // non-"0" is_gg shows tv_gg, which opens gg_url.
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
            // Only the poster sees the delete button. Other users see the distance in tv_dingwei
            // instead, with a leading space.
            if (bean.getAccount_id().equals(UID)) {
                tv_del.setVisibility(View.VISIBLE);
            } else {
                tv_del.setVisibility(View.GONE);
                tv_dingwei.setText(" " + bean.getJuli());
            }
            if (bean.getIs_qyyh_switch().equals("0")) {
                tv_qe.setVisibility(View.GONE);
            } else {
                tv_qe.setVisibility(View.VISIBLE);
            }
            if (bean.getIs_gg().equals("0")) {
                tv_gg.setVisibility(View.GONE);
            } else {
                tv_gg.setVisibility(View.VISIBLE);
            }
            switch (type) {
                case "1":
                    break;
                case "2":
                    break;
                case "3":
                    break;
            }
            // Hands the comments and the screen's type string to the adapter. onPic then fills the
            // image grid.
            adapterlist.setData(bean.getPldata(), type);
            onPic(gv_img, bean.getImages(), bean.getCard());
            // Toggles the voice clip. A tap while playing releases the player and restores the
            // idle icon; a tap while idle starts playback, and the completion listener restores
            // the idle state when the clip ends.
            ll_voice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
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
                                public void onCompletion(MediaPlayer mp) {
                                    //此处播放完成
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
            // Re-runs at() on the likers line just built, so each nickname becomes a profile link.
            String text1 = tv1.getText().toString();
            at(bean, text1, tv1);
        }
        // The keyboard's action key sends the comment the way tv_fabu does, only without its
        // loading dialog. Returning true consumes the action, so no default editor behaviour
        // follows.
        et_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // With no stored uid nothing is sent, but the action is still consumed.
                if (UID.length() > 0) {
                    input = et_input.getText().toString();
                    url = "";
                    // Joins the uploaded URLs with commas. Example: ["u1", "u2"] gives "u1,u2";
                    // any entry after the second is left out.
                    if (urlList.size() > 0) {
                        for (int j = 0; j < urlList.size(); j++) {
                            if (j == 0) {
                                url = urlList.get(j);
                            } else if (j == 1) {
                                url = url + "," + urlList.get(j);
                            }
                        }
                    } else {
                        // With no attachments the comment goes out as plain text, whatever button
                        // was pressed before.
                        typeIds = "0";
                    }
                    et_input.setText("");
                    thum_image = "";
                    // For a video, a frame of the first picked file is saved as a JPEG and
                    // uploaded. The comment is not sent here but from onGetUpdateSuccess1, once
                    // the thumbnail URL comes back. Text and image comments are sent at once, with
                    // pid as the reply target.
                    if (typeIds.equals("2")) {
                        MediaMetadataRetriever media = new MediaMetadataRetriever();
                        media.setDataSource(fileListUrl.get(0));//在获取前，设置文件路径（应该只能是本地路径）
                        Bitmap bitmap = media.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);//获得视频第一帧的Bitmap对象
                        try {
                            media.release();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        thum_image = saveImageToGallery(CircleFriendsDetailsActivity.this, bitmap);
                    } else {
                        getDataMsg(input, pid, 1);
                    }
                    hideSoftInput(CircleFriendsDetailsActivity.this, et_input);
                    // Attachments are dropped only when a send was attempted, that is, when a uid
                    // is stored.
                    urlList.clear();
                }
                return true;
            }
        });
    }

    /**
     * Bean passed in by the caller through the "circleFriendsListInfo" extra; null when the caller
     * passed none.
     */
    private CircleFriendsListInfo circleFriendsListInfo;

    /**
     * Inflates the post layout, assigns every header field from it, and wires their listeners. It
     * then adds the layout as the list header and attaches the comment adapter. initView calls
     * this before binding anything, because the header fields are null until this runs.
     */
    public void intRecyclerview() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.item_circlefriendsdetails_layout, null, false);
        rel_one = (RelativeLayout) inflate.findViewById(R.id.rel_one);
        tv1 = (TextView) inflate.findViewById(R.id.tv1);
        rl_picssed = (LinearLayout) inflate.findViewById(R.id.rl_picssed);
        iv_imagesed = (ImageView) inflate.findViewById(R.id.iv_imagesed);
        rel9 = (RelativeLayout) inflate.findViewById(R.id.rel9);
        jz_iv = inflate.findViewById(R.id.jz_iv);
        rl_top = inflate.findViewById(R.id.rl_top);
        ll_all = inflate.findViewById(R.id.ll_all);
        tvLeft = inflate.findViewById(R.id.tv_left);
        tvTitle = inflate.findViewById(R.id.tv_title);

        tv_like = inflate.findViewById(R.id.tv_like);
        iv_like = inflate.findViewById(R.id.iv_like);
        ll_like = (LinearLayout) inflate.findViewById(R.id.ll_like);
        tv_pinglun = inflate.findViewById(R.id.tv_pingluntop);
        ll_pinglun = (LinearLayout) inflate.findViewById(R.id.ll_pinglun);

        tv_send = inflate.findViewById(R.id.tv_send);
        ll_send = (LinearLayout) inflate.findViewById(R.id.ll_send);
        tv_voice_time = inflate.findViewById(R.id.tv_voice_time);
        voiceLineView = (VoiceLineView) inflate.findViewById(R.id.voicLine);
        tv_start = inflate.findViewById(R.id.tv_start);
        ll_voice = inflate.findViewById(R.id.ll_voice);
        linlay = inflate.findViewById(R.id.linlay);
        gv_img = inflate.findViewById(R.id.gv_img);
        ll_pic = inflate.findViewById(R.id.ll_pic);
        jz_video = inflate.findViewById(R.id.jz_video);
        tv_time = inflate.findViewById(R.id.tv_time);
        tv_content = inflate.findViewById(R.id.tv_content);
        tv_dingwei = inflate.findViewById(R.id.tv_dingwei);
        tv_vip = inflate.findViewById(R.id.tv_vip);
        tv_name = inflate.findViewById(R.id.tv_name);
        tv_del = inflate.findViewById(R.id.tv_del);
        tv_gg = inflate.findViewById(R.id.tv_gg);
        tv_qe = inflate.findViewById(R.id.tv_qe);
        iv_image = inflate.findViewById(R.id.iv_image);
        tv_pinglun_num = inflate.findViewById(R.id.tv_pinglun_num);
        tv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(bean.getLinkage()) && (bean.getLinkage().contains("http://")
                        || bean.getLinkage().contains("https://"))) {
                    Uri uri = Uri.parse(bean.getLinkage());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            }
        });
        // A long press shows a small copy popup. Any touch on the popup puts the post text on the
        // clipboard and dismisses it.
        tv_content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                int[] location = new int[2];
                int[] location2 = new int[2];
                view.getLocationOnScreen(location);
                tv_name.getLocationOnScreen(location2);
                pMenu = new EasePopupWindow(CircleFriendsDetailsActivity.this, true);
                View contentView = LayoutInflater.from(CircleFriendsDetailsActivity.this).inflate(R.layout.tv_corner_copy, null);
                pMenu.setContentView(contentView);
                contentView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        String title = bean.getTitle();
                        String linkage = bean.getLinkage();
                        // A title without the ### marker is copied as is. Otherwise the linkage
                        // goes where the marker was: title "ab###cd" with linkage L copies "ab" +
                        // L + "    cd", and a title made only of markers copies just L.
                        if (!title.contains("###")) {
                            clipboard.setPrimaryClip(ClipData.newPlainText(null, (title)));
                        } else {
                            if (!TextUtils.isEmpty(title)) {
                                String[] split = title.split("###");
                                if (split.length > 1) {
                                    clipboard.setPrimaryClip(ClipData.newPlainText(null, (split[0] + linkage + "    " + split[1])));
                                } else if (split.length == 0) {
                                    clipboard.setPrimaryClip(ClipData.newPlainText(null, (linkage)));
                                } else if (split.length == 1) {
                                    clipboard.setPrimaryClip(ClipData.newPlainText(null, (split[0] + linkage)));
                                } else {
                                    clipboard.setPrimaryClip(ClipData.newPlainText(null, (title + linkage)));
                                }
                            }
                        }
                        pMenu.dismiss();
                        return true;
                    }
                });
                // Places the popup at half the text width, and above the name row by the name's
                // height plus 10dp.
                int y = (location2[1] - tv_name.getHeight()) - Utils.dpToPx(10);
                int x = view.getWidth() / 2;
                pMenu.showAtLocation(view, Gravity.NO_GRAVITY, x, y);
                return true;
            }
        });
        // An ad post opens its gg_url. Any other post opens the video player screen with the video
        // URL, thumbnail, card, avatar and the server width and height.
        jz_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(bean.getGg_url()) && bean.getIs_gg().equals("1")) {
                    startActivity(new Intent(CircleFriendsDetailsActivity.this, GuangGaoActivity.class).putExtra("msg", bean.getGg_url()));
                }  else {
                    Intent intent = new Intent(CircleFriendsDetailsActivity.this, JzActivityPyq2.class);
                    intent.putExtra("VideoBean", bean.getVideo());
                    intent.putExtra("thumimg", bean.getVideo_thumimg());
                    intent.putExtra("card", bean.getCard());
                    intent.putExtra("avatar", bean.getAvatar());
                    intent.putExtra("width", bean.getWidth());
                    intent.putExtra("height", bean.getHeight());
                    startActivity(intent);
                }
            }
        });
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideSoftInput(CircleFriendsDetailsActivity.this, et_input);
                finish();
            }
        });
        // Opens the share dialog with this activity as its listener; the chosen action comes back
        // through the onshare_* methods below.
        ll_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DialogShare(1, CircleFriendsDetailsActivity.this, "", CircleFriendsDetailsActivity.this).show();
            }
        });
        // Updates the like state on screen at once, then reports it to the server. iszan "1" means
        // the user currently likes the post, so a tap unlikes it.
        ll_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String like_count = bean.getZan_count();
                int likecount;
                String user_name = SpUtils.getString("user_name", "");
                if (iszan.equals("1")) {
                    iszan = "2";
                    // The count is kept as a string and parsed, so it must be numeric. Example:
                    // "7" becomes 6 on unlike and is stored back as "6".
                    likecount = Integer.parseInt(like_count) - 1;
                    tv_like.setText("" + likecount);
                    bean.setZan_count("" + likecount);
                    iv_like.setBackground(getResources().getDrawable(R.drawable.n13));
                    List<CircleFriendsListInfo.DzrNameBean> dzr_name = bean.getDzr_name();
                    for (int j = 0; dzr_name != null && j < dzr_name.size(); j++) {
                        // The current user is matched by the "user_name" preference against the
                        // nicknames, and only the first match is removed before the line is
                        // rebuilt.
                        if (user_name.equals(dzr_name.get(j).getNickname())) {
                            dzr_name.remove(j);
                            break;
                        }
                    }
                    if (dzr_name != null) {
                        if (dzr_name.size() >= 1) {
                            rel_one.setVisibility(View.VISIBLE);
                            String str = "";
                            for (int j = 0; j < dzr_name.size(); j++) {
                                if (j == 0) {
                                    str = str + dzr_name.get(j).getNickname();
                                } else {
                                    str = str + " ,  " + dzr_name.get(j).getNickname();
                                }
                            }
                            tv1.setText(str);
                        } else {
                            rel_one.setVisibility(View.GONE);
                        }
                    } else {
                        rel_one.setVisibility(View.GONE);
                    }
                } else {
                    likecount = Integer.parseInt(like_count) + 1;
                    iszan = "1";
                    tv_like.setText("" + likecount);
                    bean.setZan_count("" + likecount);
                    iv_like.setBackground(getResources().getDrawable(R.drawable.n14));
                    // On like, the user's name is appended to the shown text only. dzr_name is not
                    // changed, so at() below does not link the new name.
                    rel_one.setVisibility(View.VISIBLE);
                    if (bean.getDzr_name() != null && bean.getDzr_name().size() > 0) {
                        tv1.setText(tv1.getText().toString() + " ,  " + user_name);
                    } else {
                        tv1.setText(user_name);
                    }
                }
                // An empty pid likes the post itself; the adapter passes a comment id through the
                // same method. DianZhanSuccess refreshes with type -1, which does not redraw the
                // header, so the local update made here stays on screen.
                getdianpid("", iszan);
                String text1 = tv1.getText().toString();
                at(bean, text1, tv1);
            }
        });
        // Cancels reply mode for the next comment but leaves the input text and hint as they are.
        tv_huifu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pid = "";
                tv_huifu.setVisibility(View.GONE);
            }
        });
        tv_gg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(bean.getGg_url())) {
                    startActivity(new Intent(CircleFriendsDetailsActivity.this, GuangGaoActivity.class).putExtra("msg", bean.getGg_url()));
                }
            }
        });
        tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Asks for confirmation first. On confirm the post is deleted with the loading
                // dialog shown, and CircleFriendsDeteleSuccess closes the screen.
                ConfirmPopup popup = new ConfirmPopup(CircleFriendsDetailsActivity.this, 0, "");
                popup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                    @Override
                    public void onConfirm() {//点击确定按钮监听事件
                        showLoading();
                        CircleFriendsPresenter.getInstance().getCircleFriendDetele(id, CircleFriendsDetailsActivity.this);
                    }
                });
                popup.show(refreshLayout);
            }
        });
        // Both gestures are off, so the onRefresh and onLoadMore listeners set next are never
        // triggered by the user.
        refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        refreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        // The post becomes the first list item, so the comments scroll beneath it.
        mRecyclerview.addHeaderView(inflate);
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        mRecyclerview.setLayoutManager(gridLayoutManager);
        mRecyclerview.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
            }
        });
        // Adapter rows report comment deletes, comment likes and reply taps through these
        // callbacks. Each one reuses the activity's own presenter calls or composer state.
        adapterlist = new CircleFriendsDetailsAdapter(CircleFriendsDetailsActivity.this, new CircleFriendsDetailsAdapter.OnComfirmListener() {
            @Override
            public void getDel(String pid) {
                showLoading66();
                CircleFriendsPresenter.getInstance().getCircleFriendDetelePl(id, pid, CircleFriendsDetailsActivity.this);
            }

            @Override
            public void getdianpid(String pid, String zanType) {
                CircleFriendsDetailsActivity.this.getdianpid(pid, zanType);
            }

            @Override
            public void gethuifu(String msgpid, String nickname, String huifuid) {
                // An empty nickname from a row means the reply is cancelled, and the composer
                // returns to a top-level comment.
                if (TextUtils.isEmpty(nickname)) {
                    hideSoftInput(CircleFriendsDetailsActivity.this, et_input);
                    tv_huifu.setVisibility(View.GONE);
                    et_input.setText("");
                    pid = "";
                    p_uid = "";
                    et_input.setHint("请文明礼貌评论");
                } else {
                    // Stores the target comment id and the target user id for the next send, and
                    // prompts with the nickname. toggleSoftInput then opens the keyboard.
                    pid = msgpid;
                    p_uid = huifuid;
                    tv_huifu.setVisibility(View.GONE);
                    et_input.setHint("回复 " + nickname + ":");
                    InputMethodManager manager = ((InputMethodManager) CircleFriendsDetailsActivity.this.getSystemService(Activity.INPUT_METHOD_SERVICE));
                    manager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }

            }
        });
        mRecyclerview.setAdapter(adapterlist);
        getIntent().getIntExtra("tc", 0);
        // The input takes focus as soon as the screen is built.
        et_input.setFocusable(true);
        et_input.setFocusableInTouchMode(true);
        et_input.requestFocus();
        // A tap on the post body hides the keyboard and returns the composer to a top-level
        // comment with the default hint.
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //隐藏软键盘
                hideSoftInput(CircleFriendsDetailsActivity.this, et_input);
                tv_huifu.setVisibility(View.GONE);
                et_input.setText("");
                pid = "";
                p_uid = "";
                et_input.setHint("请文明礼貌评论");
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Sets the navigation bar colour each time the screen resumes.
        getWindow().setNavigationBarColor(0xE6F6F6F8);
    }

    /**
     * Asks the presenter for the post detail using the post id and the app's stored position. type
     * tells CircleFriendsListSuccess how to apply the result: -1 and -9 only store the bean, and 1
     * also scrolls to the last comment.
     */
    public void getData(int type) {
        showLoading66();
        CircleFriendsPresenter.getInstance().getCircleFriendsDetail(id, CmApplication.getInstance().LatLongposition, type, this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_circlefriendsdetails_list;
    }


    boolean isLongClick;

    /**
     * "1" when the current user likes the post, "2" when not. It is set from ifzan on each full
     * bind and flipped by the like button.
     */
    String iszan;
    private String input;
    /**
     * pid is the comment being replied to, "" for top level. typeIds is "0" for text, "1" for
     * images and "2" for video. url is the comma-joined attachment list, and thum_image is the
     * video thumbnail sent with a comment.
     */
    public String pid = "", typeIds = "0", url = "", thum_image = "";
    /**
     * User id of the comment author being replied to; it is cleared together with pid.
     */
    public String p_uid = "";

    /**
     * Handles the send button, the video and image attachment buttons, and both preview delete
     * buttons.
     */
    @OnClick({R.id.tv_fabu, R.id.iv_dp, R.id.iv_tp, R.id.del1, R.id.del2})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.del1:
                // Removes slot 0 and the first local video path. Example: with [a, b], b moves
                // into tupian1 and rel2 hides; with [a], rel1 hides. Once nothing is left, the
                // type goes back to text and both buttons are unselected.
                if (fileListUrl.size() > 0) {
                    fileListUrl.remove(0);
                }
                if (urlList.size() == 0) {
                } else if (urlList.size() == 1) {
                    urlList.remove(0);
                    rel1.setVisibility(View.GONE);
                } else if (urlList.size() == 2) {
                    urlList.remove(0);
                    rel2.setVisibility(View.GONE);
                    GlideUtils.setImageFillet(2, urlList.get(0), tupian1);
                }
                if (urlList.size() == 0) {
                    typeIds = "0";
                    iv_dp.setSelected(false);
                    iv_tp.setSelected(false);
                }
                break;
            // Removes the second image, or the only one if just one is attached. The second slot
            // is hidden in every case.
            case R.id.del2:
                if (urlList.size() == 0) {
                } else if (urlList.size() == 1) {
                    urlList.remove(0);
                } else if (urlList.size() == 2) {
                    urlList.remove(1);
                }
                rel2.setVisibility(View.GONE);
                if (urlList.size() == 0) {
                    typeIds = "0";
                    iv_dp.setSelected(false);
                    iv_tp.setSelected(false);
                }
                break;
            case R.id.iv_dp:
                // A video cannot be added while images are attached. Once a video is attached,
                // further taps only keep typeIds at "2".
                if (typeIds.equals("1") && urlList.size() > 0) {
                    return;
                }
                typeIds = "2";
                if (urlList.size() > 0) {
                    return;
                }
                String[] pers;
                // API 33 and later ask for the media and camera permissions; older releases use
                // the permissions3 set.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    pers = new String[]{
                            android.Manifest.permission.READ_MEDIA_IMAGES,
                            android.Manifest.permission.READ_MEDIA_VIDEO,
                            android.Manifest.permission.CAMERA,
                    };
                } else {
                    pers = permissions3;
                }
                // The explanation dialog shows only the first time. The "tupian" preference that
                // records this is shared with the image button, so whichever button is tapped
                // first shows it.
                String string = SpUtils.getString("tupian", "");
                if (TextUtils.isEmpty(string)) {
                    SpUtils.putString("tupian", "1");
                    LayoutInflater factory = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                    View inflate = factory.inflate(R.layout.dialog_hint_qx, null);
                    final Dialog dialog33 = new Dialog(CircleFriendsDetailsActivity.this);
                    dialog33.setContentView(inflate);
                    TextView title = (TextView) inflate.findViewById(R.id.title);
                    title.setText("存储空间/照片权限说明");
                    TextView message = (TextView) inflate.findViewById(R.id.message);
                    message.setText("用于上传拍照场景中读取和写入相册和文件内容");
                    Window dialogWindow = dialog33.getWindow();
                    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                    dialogWindow.setGravity(Gravity.CENTER);
                    dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
                    dialog33.show();
                    // Once the permissions are granted, the picker opens for one item with request
                    // code 10011, which onActivityResult treats as a video pick. A denial offers a
                    // popup that leads to the app's system settings page.
                    permissions("多个权限", pers, new PermissionsResultListener() {
                        @Override
                        public void onPermissionGranted() {
                            dialog33.dismiss();
                            PhotoUtil.openAlbumsp(CircleFriendsDetailsActivity.this, 10011, 1);
                        }

                        @Override
                        public void onPermissionDenied(List<String> deniedPermissions) {
                            ConfirmPopup popup = new ConfirmPopup(CircleFriendsDetailsActivity.this, 28, "");
                            popup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                                @Override
                                public void onConfirm() {//点击确定按钮监听事件
                                    Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    localIntent.setData(Uri.parse("package:" + getPackageName()));
                                    localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(localIntent);
                                }
                            });
                            popup.show(tv_fabu);
                        }
                    });
                } else {
                    permissions("多个权限", pers, new PermissionsResultListener() {
                        @Override
                        public void onPermissionGranted() {
                            PhotoUtil.openAlbumsp(CircleFriendsDetailsActivity.this, 10011, 1);
                        }

                        @Override
                        public void onPermissionDenied(List<String> deniedPermissions) {
                            ConfirmPopup popup = new ConfirmPopup(CircleFriendsDetailsActivity.this, 28, "");
                            popup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                                @Override
                                public void onConfirm() {//点击确定按钮监听事件
                                    Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    localIntent.setData(Uri.parse("package:" + getPackageName()));
                                    localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(localIntent);
                                }
                            });
                            popup.show(tv_fabu);
                        }
                    });
                }
                break;
            case R.id.iv_tp:
                // Images cannot be added while a video is attached, and at most two are kept.
                // Example: with one image attached, the picker asks for 2 - 1 = 1 more; with two
                // attached, the tap returns early.
                if (typeIds.equals("2") && urlList.size() > 0) {
                    return;
                }
                typeIds = "1";
                if (urlList.size() > 1) {
                    return;
                }
                String[] perp;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    perp = new String[]{
                            android.Manifest.permission.READ_MEDIA_IMAGES,
                            android.Manifest.permission.READ_MEDIA_VIDEO,
                            android.Manifest.permission.CAMERA,
                    };
                } else {
                    perp = permissions3;
                }
                String string1 = SpUtils.getString("tupian", "");
                if (TextUtils.isEmpty(string1)) {
                    SpUtils.putString("tupian", "1");
                    LayoutInflater factory1 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                    View inflate1 = factory1.inflate(R.layout.dialog_hint_qx, null);
                    final Dialog dialog331 = new Dialog(CircleFriendsDetailsActivity.this);
                    dialog331.setContentView(inflate1);
                    TextView title = (TextView) inflate1.findViewById(R.id.title);
                    title.setText("存储空间/照片权限说明");
                    TextView message = (TextView) inflate1.findViewById(R.id.message);
                    message.setText("用于上传拍照场景中读取和写入相册和文件内容");
                    Window dialogWindow = dialog331.getWindow();
                    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                    dialogWindow.setGravity(Gravity.CENTER);
                    dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
                    dialog331.show();
                    permissions("多个权限", perp, new PermissionsResultListener() {
                        @Override
                        public void onPermissionGranted() {
                            dialog331.dismiss();
                            PhotoUtil.openAlbum12(CircleFriendsDetailsActivity.this, 1001, 2 - urlList.size());
                        }

                        @Override
                        public void onPermissionDenied(List<String> deniedPermissions) {
                            ConfirmPopup popup = new ConfirmPopup(CircleFriendsDetailsActivity.this, 28, "");
                            popup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                                @Override
                                public void onConfirm() {//点击确定按钮监听事件
                                    Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    localIntent.setData(Uri.parse("package:" + getPackageName()));
                                    localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(localIntent);
                                }
                            });
                            popup.show(tv_fabu);
                        }
                    });
                } else {
                    permissions("多个权限", perp, new PermissionsResultListener() {
                        @Override
                        public void onPermissionGranted() {
                            PhotoUtil.openAlbum12(CircleFriendsDetailsActivity.this, 1001, 2 - urlList.size());
                        }

                        @Override
                        public void onPermissionDenied(List<String> deniedPermissions) {
                            ConfirmPopup popup = new ConfirmPopup(CircleFriendsDetailsActivity.this, 28, "");
                            popup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                                @Override
                                public void onConfirm() {//点击确定按钮监听事件
                                    Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    localIntent.setData(Uri.parse("package:" + getPackageName()));
                                    localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(localIntent);
                                }
                            });
                            popup.show(tv_fabu);
                        }
                    });
                }
                break;
            case R.id.tv_fabu:
                // Same send logic as the keyboard action. The loading dialog shown here is hidden
                // again at the end of this same call, and getDataMsg shows its own.
                showLoading();
                if (UID.length() > 0) {
                    input = et_input.getText().toString();
                    url = "";
                    if (urlList.size() > 0) {
                        for (int j = 0; j < urlList.size(); j++) {
                            if (j == 0) {
                                url = urlList.get(j);
                            } else if (j == 1) {
                                url = url + "," + urlList.get(j);
                            }
                        }
                    } else {
                        typeIds = "0";
                    }
                    et_input.setText("");
                    thum_image = "";
                    if (typeIds.equals("2")) {
                        MediaMetadataRetriever media = new MediaMetadataRetriever();
                        media.setDataSource(fileListUrl.get(0));//在获取前，设置文件路径（应该只能是本地路径）
                        Bitmap bitmap = media.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);//获得视频第一帧的Bitmap对象
                        try {
                            media.release();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        thum_image = saveImageToGallery(CircleFriendsDetailsActivity.this, bitmap);
                    } else {
                        getDataMsg(input, pid,1);
                    }
                    hideSoftInput(CircleFriendsDetailsActivity.this, et_input);
                }
                // Attachments are cleared here even when no uid is stored. Both buttons then stay
                // selected until AddMessageSuccess or a delete clears them.
                urlList.clear();
                iv_dp.setSelected(true);
                iv_tp.setSelected(true);
                hideLoading();
                break;

        }
    }

    /**
     * Sends the composer state with the comment. The values are taken from the fields at call
     * time, so typeIds, url, thum_image, with, high and p_uid must be set before this is called.
     */
    public void getDataMsg(String input, String pid,int f) {
        showLoading1();
        CircleFriendsPresenter.getInstance().AddMessage(id, UID, input, pid,f, typeIds, url, thum_image,with,high,p_uid, this);
    }

    /**
     * pid "" likes the post; a comment id likes that comment. zanType is the new iszan value, "1"
     * for like and "2" for unlike.
     */
    public void getdianpid(String pid, String zanType) {
        showLoading();
        CircleFriendsPresenter.getInstance().DianZhan(id, UID, pid, zanType, this);
    }

    /**
     * Runs after a forward is recorded, and reloads the post with type 0.
     */
    @Override
    public void ZhuanFaSuccess() {
        hideLoading();
        getData(0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result to the share SDK first, so share flows started from this screen can
        // complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            List<Uri> uris = Matisse.obtainResult(data);
            List<String> paths = Matisse.obtainPathResult(data);
            // Only the first entry is checked; paths must line up with uris index for index.
            if (uris != null && uris.get(0) != null) {
                fileList.clear();
                for (int i = 0; i < uris.size(); i++) {
                    FileBean bean = new FileBean();
                    bean.setUrls(paths.get(i));
                    fileList.add(bean);
                }
                showLoading1();
                // Uploads the picked images; onGetUpdateSuccess then receives the comma-separated
                // URLs.
                PengyouquanPrester.getInstance().getMyPic(fileList, this);
                File file = new File(paths.get(0));
            }
        } else if (requestCode == 10011 && resultCode == Activity.RESULT_OK) {
            List<Uri> uris = Matisse.obtainResult(data);
            List<String> paths = Matisse.obtainPathResult(data);
            if (uris != null && uris.get(0) != null) {
                fileList.clear();
                // A video pick also keeps its local paths, because a thumbnail frame is read from
                // entry 0 when the comment is sent.
                fileListUrl.clear();
                for (int i = 0; i < uris.size(); i++) {
                    FileBean bean = new FileBean();
                    bean.setUrls(paths.get(i));
                    fileList.add(bean);
                    fileListUrl.add(paths.get(i));
                }
                showLoading1();
                PengyouquanPrester.getInstance().getMyPic(fileList, this);
            }
        }
    }

    /**
     * Appends the uploaded URLs to any already attached and redraws the two slots. Example: with
     * one image attached and "b" returned, tupian1 keeps the first image and tupian2 shows b.
     */
    @Override
    public void onGetUpdateSuccess(String urls) {
        hideLoading1();
        String[] split = urls.split(",");
        rel1.setVisibility(View.GONE);
        rel2.setVisibility(View.GONE);
        for (int i = 0; i < split.length; i++) {
            urlList.add(split[i]);
        }
        // After images, the video button is marked selected; after a video, the image button is.
        if (typeIds.equals("1")) {
            iv_dp.setSelected(true);
        } else if (typeIds.equals("2")) {
            iv_tp.setSelected(true);
        }
        for (int j = 0; j < urlList.size(); j++) {
            if (j == 0) {
                GlideUtils.setImageFillet(2, urlList.get(j), tupian1);
                rel1.setVisibility(View.VISIBLE);
            } else if (j == 1) {
                GlideUtils.setImageFillet(2, urlList.get(j), tupian2);
                rel2.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Runs when the video thumbnail upload returns. It stores the thumbnail URL and only then
     * sends the comment, which completes the video path started in the send code.
     */
    @Override
    public void onGetUpdateSuccess1(String urls) {
        thum_image = urls;
        getDataMsg(input, pid,1);
    }

    @Override
    public void onGetUpdateCgSuccess(PyqCgBean pyqCgBean) {
    }

    /**
     * Hides both loading dialogs, since the failing request may have shown either one, and toasts
     * the server message.
     */
    @Override
    public void onError(int code, String message) {
        hideLoading();
        hideLoading1();
        ToastUtil.showCustomToast(message);
    }

    @Override
    protected void onPostResume() {
        // Clears any loading dialog left from before the screen was paused.
        super.onPostResume();
        hideLoading();
    }

    /**
     * Resets the composer to a top-level text comment and switches later refreshes to comment-only
     * rebinding. urlList is emptied on the send paths, not here.
     */
    @Override
    public void AddMessageSuccess(int i) {
        hideLoading1();
        et_input.setText("");
        pid = "";
        p_uid = "";
        thum_image = "";
        tv_huifu.setVisibility(View.GONE);
        // From now on, refreshes rebind only the comment list.
        about = true;
        int size = urlList.size();
        typeIds = "0";
        rel1.setVisibility(View.GONE);
        rel2.setVisibility(View.GONE);
        iv_dp.setSelected(false);
        iv_tp.setSelected(false);
        tv_huifu.setVisibility(View.GONE);
        // Reloads the post, passing on the value received here as the refresh type.
        getData(i);
    }

    @Override
    public void DianZhanSuccess() {
        // -1 makes CircleFriendsListSuccess store the new bean without redrawing the header.
        hideLoading();
        getData(-1);
    }

    /**
     * Stores the refreshed post, then chooses how much to redraw. -1 and -9 stop after storing.
     * After a comment has been sent, only the comments are rebound. Otherwise the whole header is
     * rebuilt the same way initView does it.
     */
    @Override
    public void CircleFriendsListSuccess(CircleFriendsListInfo bean, int type) {
        hideLoading();
        hideLoading66();
        this.bean = bean;
        CmApplication.pldataPl = bean;
        // The bean is still replaced, so later taps read the new data.
        if (type == -1 || type == -9) {
            return;
        }
        // Type 1 also scrolls the list to the position equal to the comment count.
        if (about) {
            if (type != 1) {
                adapterlist.setData(bean.getPldata(), this.type);
            } else {
                adapterlist.setData(bean.getPldata(), this.type);
                mRecyclerview.smoothScrollToPosition(bean.getPldata().size());
            }
        } else {
            // Full header rebind. It matches the binding in initView except for the single-image
            // load below and the image tap, which has no ad check here.
            text = bean.getContents();
            List<CircleFriendsListInfo.DzrNameBean> dzr_name = bean.getDzr_name();
            if (dzr_name != null) {
                if (dzr_name.size() >= 1) {
                    rel_one.setVisibility(View.VISIBLE);
                    String str = "";
                    for (int j = 0; j < dzr_name.size(); j++) {
                        if (j == 0) {
                            str = str + dzr_name.get(j).getNickname();
                        } else {
                            str = str + " ,  " + dzr_name.get(j).getNickname();
                        }
                    }
                    tv1.setText(str);
                } else {
                    rel_one.setVisibility(View.GONE);
                }
            } else {
                rel_one.setVisibility(View.GONE);
            }

            GlideUtils.setImageCircle(bean.getAvatar(), iv_image);
            if (TextUtils.isEmpty(bean.getTitle()) && TextUtils.isEmpty(bean.getLinkage())) {
                tv_content.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(bean.getLinkage())) {
                    if (!TextUtils.isEmpty(bean.getTitle())) {

                        Html.ImageGetter imageGetter = new Html.ImageGetter() {
                            @Override
                            public Drawable getDrawable(String source) {
                                int id = Integer.parseInt(source);

                                //根据id从资源文件中获取图片对象
                                Drawable d = getResources().getDrawable(id);
                                int dp = Utils.dpToPx(10);
                                d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                                return d;
                            }
                        };
                        String[] split = TextUtils.htmlEncode(bean.getTitle()).split("###");
                        if (split.length > 1) {
                            Spannable spe = EaseSmileUtils.getSmiledText(CircleFriendsDetailsActivity.this, Html.fromHtml(split[0] + " </font>  <img src=\"2131231913\"><font color='#4A85BE'>网页链接</font>" +
                                    split[1], imageGetter, null));
                            tv_content.setText(spe, TextView.BufferType.SPANNABLE);
                        } else if (split.length == 0) {
                            Spannable spe = EaseSmileUtils.getSmiledText(CircleFriendsDetailsActivity.this, Html.fromHtml(" </font>  <img src=\"2131231913\"><font color='#4A85BE'>网页链接</font>", imageGetter, null));
                            tv_content.setText(spe, TextView.BufferType.SPANNABLE);
                        } else if (split.length == 1) {
                            Spannable spe = EaseSmileUtils.getSmiledText(CircleFriendsDetailsActivity.this, Html.fromHtml(split[0] + " </font>  <img src=\"2131231913\"><font color='#4A85BE'>网页链接</font>", imageGetter, null));
                            tv_content.setText(spe, TextView.BufferType.SPANNABLE);
                        } else {
                            Spannable spe = EaseSmileUtils.getSmiledText(CircleFriendsDetailsActivity.this, Html.fromHtml(bean.getTitle() + " </font>  <img src=\"2131231913\"><font color='#4A85BE'>网页链接</font>", imageGetter, null));
                            tv_content.setText(spe, TextView.BufferType.SPANNABLE);
                        }
                    }
                } else {
                    if (bean.getTitle().contains("http://") || bean.getTitle().contains("https://")) {
                        int i1 = bean.getTitle().indexOf("http");
                        String substring = bean.getTitle().substring(0, i1);
                        String title1 = bean.getTitle();
                        String bgsubstring = title1.substring(i1, title1.length());
                        bean.setLinkage(bgsubstring);
                        bean.setTitle(substring);
                        Html.ImageGetter imageGetter = new Html.ImageGetter() {
                            @Override
                            public Drawable getDrawable(String source) {
                                int id = Integer.parseInt(source);

                                //根据id从资源文件中获取图片对象
                                Drawable d = getResources().getDrawable(id);
                                int dp = Utils.dpToPx(10);
                                d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                                return d;
                            }
                        };
                        tv_content.setText(Html.fromHtml("<font  color='#000000'> " + TextUtils.htmlEncode(substring) + " </font>  <img src=\"2131231913\"><font color='#4A85BE'>网页链接</font>", imageGetter, null));

                    } else {
                        tv_content.setText(bean.getTitle());
                    }

                }
                tv_content.setMovementMethod(LinkMovementMethod.getInstance());
                tv_content.setVisibility(View.VISIBLE);
            }
            tv_name.setText(bean.getNickname());
            tv_time.setText(bean.getCreatetime());
            tv_send.setText(bean.getZf_count());
            tv_pinglun.setText(bean.getPl_count());
            tv_like.setText(bean.getZan_count());
            tv_voice_time.setText(bean.getAudio_length());
            if (bean.getIfzan().equals("0")) {
                iszan = "2";
                iv_like.setBackground(getResources().getDrawable(R.drawable.n13));
            } else {
                iv_like.setBackground(getResources().getDrawable(R.drawable.n14));
                iszan = "1";
            }
            if (TextUtils.isEmpty(bean.getVideo())) {
                rel9.setVisibility(View.GONE);
            } else {
                rel9.setVisibility(View.VISIBLE);
                rl_picssed.setVisibility(View.GONE);
                RelativeLayout.LayoutParams RelLayoutParams1 = (RelativeLayout.LayoutParams) rel9.getLayoutParams();
                int dpToPx1 = Utils.dpToPx(82);
                RelLayoutParams1.width = width - dpToPx1;
                if (bean.getWidth() == 0 || bean.getHeight() * 1f / bean.getWidth() > 1.5f) {
                    RelLayoutParams1.height = (int) ((width - dpToPx1) * 1.5);
                } else {
                    RelLayoutParams1.height = bean.getHeight() * (width - dpToPx1) / bean.getWidth();
                }
                rel9.setLayoutParams(RelLayoutParams1);

                GlideUtils.setImages(bean.getVideo_thumimg(), jz_iv);
            }
            if (TextUtils.isEmpty(bean.getAudio())) {
                ll_voice.setVisibility(View.GONE);
            } else {
                ll_voice.setVisibility(View.VISIBLE);
            }
            if (bean.getImages().size() > 1 && bean.getImages().size() != 4 && bean.getImages().size() != 2) {
                gv_img.setVisibility(View.VISIBLE);
                rl_picssed.setVisibility(View.GONE);
            } else if (bean.getImages().size() == 4) {
                gv_img.setVisibility(View.VISIBLE);
                gv_img.setNumColumns(2);
                rl_picssed.setVisibility(View.GONE);
            } else if (bean.getImages().size() == 2) {
                gv_img.setVisibility(View.VISIBLE);
                gv_img.setNumColumns(2);
                rl_picssed.setVisibility(View.GONE);
            } else if (bean.getImages().size() == 1) {
                rl_picssed.setVisibility(View.VISIBLE);
                gv_img.setVisibility(View.GONE);
                // The server size is known, so the box is sized before loading, with the same 1.5
                // cap and infinite-ratio rule as in initView.
                if (bean.getHeight() > 0) {
                    LinearLayout.LayoutParams RelLayoutParams1 = (LinearLayout.LayoutParams) rl_picssed.getLayoutParams();
                    int dpToPx1 = Utils.dpToPx(82);
                    RelLayoutParams1.width = width - dpToPx1;
                    if (bean.getHeight() * 1f / bean.getWidth() > 1.5f) {
                        RelLayoutParams1.height = (int) ((width - dpToPx1) * 1.5);
                    } else {
                        RelLayoutParams1.height = bean.getHeight() * (width - dpToPx1) / bean.getWidth();
                    }
                    rl_picssed.setLayoutParams(RelLayoutParams1);
                    // A thumbnail request for the same URL fills the view until the full image is
                    // ready. RESOURCE caching stores the transformed result, and dontAnimate skips
                    // the fade.
                    RequestBuilder<Drawable> thumbnailRequest = Glide.with(CmApplication.getInstance()).load(bean.getImages().get(0));

                    RequestOptions options = new RequestOptions().transform(new GlideRoundTransform(5));
                    Glide.with(CmApplication.getInstance())
                            .load(bean.getImages().get(0))
                            .skipMemoryCache(false)
                            .thumbnail(thumbnailRequest)//大图没加载完之前，就显示缩略图
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .dontAnimate()
                            .apply(options)
                            .listener(new RequestListener<Drawable>() {
                                // Both callbacks return false, so Glide still places the result or
                                // the failure drawable in the view itself.
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    return false;
                                }
                            })
                            .into(iv_imagesed);
                } else {
                    RequestOptions options = new RequestOptions().transform(new GlideRoundTransform(5));
                    Glide.with(CircleFriendsDetailsActivity.this).asBitmap().load(bean.getImages().get(0)).apply(options).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            int width1 = resource.getWidth();
                            int height1 = resource.getHeight();
                            float lsit = width1 * 1f / height1;
                            if (lsit > 1) {
                                LinearLayout.LayoutParams RelLayoutParams = (LinearLayout.LayoutParams) rl_picssed.getLayoutParams();
                                int dpToPx = Utils.dpToPx(125);
                                RelLayoutParams.width = width1 * dpToPx / height1;
                                RelLayoutParams.height = dpToPx;
                                rl_picssed.setLayoutParams(RelLayoutParams);
                                GlideUtils.setImageFilletsd(5, bean.getImages().get(0), iv_imagesed);
                            } else if (lsit <= 1 && lsit >= 0.5) {
                                LinearLayout.LayoutParams RelLayoutParams = (LinearLayout.LayoutParams) rl_picssed.getLayoutParams();
                                int dpToPx = Utils.dpToPx(125);
                                RelLayoutParams.width = dpToPx;
                                RelLayoutParams.height = dpToPx * height1 / width1;
                                rl_picssed.setLayoutParams(RelLayoutParams);
                                GlideUtils.setImageFilletsd(5, bean.getImages().get(0), iv_imagesed);
                            } else if (lsit < 0.5) {
                                LinearLayout.LayoutParams RelLayoutParams = (LinearLayout.LayoutParams) rl_picssed.getLayoutParams();
                                int dpToPx = Utils.dpToPx(70);
                                RelLayoutParams.width = dpToPx;
                                RelLayoutParams.height = dpToPx * height1 / width1;
                                rl_picssed.setLayoutParams(RelLayoutParams);
                                GlideUtils.setImageFilletsd(5, bean.getImages().get(0), iv_imagesed);
                            }
                        }
                    });
                }
            } else {
                gv_img.setVisibility(View.GONE);
            }
            Transferee transferee = Transferee.getDefault(CircleFriendsDetailsActivity.this);
            View inflate = View.inflate(CircleFriendsDetailsActivity.this, R.layout.photo, null);
            LinearLayout ll_menu = inflate.findViewById(R.id.ll_menu);
            TextView tv_video = inflate.findViewById(R.id.tv_video);
            TextView tv_cancel = inflate.findViewById(R.id.tv_cancel);
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ll_menu.setVisibility(View.GONE);
                }
            });
            tv_video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tv_addressert.setText("ID号：" + bean.getCard());
                    ll_watermark_info.post(new Runnable() {
                        @Override
                        public void run() {
                            int measuredHeight = ll_watermark_info.getHeight();
                            int measuredWidth = ll_watermark_info.getWidth();

                        }
                    });

                    WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                    int width = wm.getDefaultDisplay().getWidth();
                    RequestOptions options = new RequestOptions().transform(new GlideRoundTransform(0));
                    Glide.with(CircleFriendsDetailsActivity.this).asBitmap().load(bean.getImages().get(0)).apply(options).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            int width1 = resource.getWidth();
                            int height1 = resource.getHeight();
                            sourBitmap = resource;
                            ishuiyin = width1 * 1.0f / width;
                            takeVideo();
                        }
                    });
                }
            });

            // Unlike the initView version, this tap always opens the image viewer, even for an ad
            // post.
            iv_imagesed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideSoftInput(CircleFriendsDetailsActivity.this, et_input);
                    tv_huifu.setVisibility(View.GONE);
                    et_input.setText("");
                    pid = "";
                    p_uid = "";
                    et_input.setHint("请文明礼貌评论");
                    ArrayList<String> notifys = new ArrayList<>();
                    notifys.add(bean.getImages().get(0));
                    Intent intent = new Intent(CircleFriendsDetailsActivity.this, PicScanActivitys.class);
                    intent.putExtra("type", 0);
                    intent.putExtra("img_urls", notifys);
                    intent.putExtra("account_id", bean.getCard());
                    startActivity(intent);
                }
            });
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
            if (bean.getAccount_id().equals(UID)) {
                tv_del.setVisibility(View.VISIBLE);
            } else {
                tv_del.setVisibility(View.GONE);
                tv_dingwei.setText(" " + bean.getJuli());
            }
            if (bean.getIs_qyyh_switch().equals("0")) {
                tv_qe.setVisibility(View.GONE);
            } else {
                tv_qe.setVisibility(View.VISIBLE);
            }
            if (bean.getIs_gg().equals("0")) {
                tv_gg.setVisibility(View.GONE);
            } else {
                tv_gg.setVisibility(View.VISIBLE);
            }
            switch (this.type) {
                case "1":
                    break;
                case "2":
                    break;
                case "3":
                    break;
            }
            // Same comment rebind and optional scroll as the comments-only path above.
            if (type != 1) {
                adapterlist.setData(bean.getPldata(), this.type);
            } else {
                adapterlist.setData(bean.getPldata(), this.type);
                mRecyclerview.smoothScrollToPosition(bean.getPldata().size());
            }
            onPic(gv_img, bean.getImages(), bean.getCard());
            ll_voice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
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
                                public void onCompletion(MediaPlayer mp) {
                                    //此处播放完成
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
     * View holder for XiaoAdapter, cached in the row's tag.
     */
    public class CommentHolder {
        ShapedImageView iv_image;
        RelativeLayout rel_banner, rl_allitem;
    }

    /**
     * Grid adapter over image URLs. A tap opens PicListActivity at the tapped index with the full
     * list and the account id.
     */
    public class XiaoAdapter extends BaseAdapter {
        ArrayList<String> notifylist;
        String account_id;
        int type = 0;

        public XiaoAdapter(ArrayList<String> lastnotifyLists, int type, String account_id) {
            this.notifylist = lastnotifyLists;
            this.type = type;
            this.account_id = account_id;
        }

        @Override
        public int getCount() {
            if (notifylist != null) {
                return notifylist.size();
            }
            return notifylist.size();
        }

        @Override
        public Object getItem(int position) {
            return notifylist.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Cell size is computed only when a row is first inflated; recycled rows keep it, and only
         * the image and click listener are rebound.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final CommentHolder holder;
            if (convertView == null) {
                holder = new CommentHolder();
                convertView = LayoutInflater.from(CircleFriendsDetailsActivity.this).inflate(R.layout.item_grid_pyq, parent, false);
                holder.rl_allitem = convertView.findViewById(R.id.rl_allitem);
                holder.iv_image = (ShapedImageView) convertView.findViewById(R.id.iv_image);
                holder.rel_banner = (RelativeLayout) convertView.findViewById(R.id.rel_banner);
                WindowManager wm = (WindowManager) CircleFriendsDetailsActivity.this.getSystemService(Context.WINDOW_SERVICE);
                int width = wm.getDefaultDisplay().getWidth();
                int height = wm.getDefaultDisplay().getHeight();
                //设置图片自适应图片
                RelativeLayout.LayoutParams RelLayoutParams = (RelativeLayout.LayoutParams) holder.rel_banner.getLayoutParams();
                // Example with a 1080px screen and 1dp = 3px: two or four images give 834/2 =
                // 417px squares, and any other count gives 834/3 = 278px.
                if (notifylist.size() == 4 || notifylist.size() == 2) {
                    RelLayoutParams.width = (width - Utils.dpToPx(82)) / 2;
                    RelLayoutParams.height = (width - Utils.dpToPx(82)) / 2;
                } else {
                    RelLayoutParams.width = (width - Utils.dpToPx(82)) / 3;
                    RelLayoutParams.height = (width - Utils.dpToPx(82)) / 3;
                }
                holder.rel_banner.setLayoutParams(RelLayoutParams);
                convertView.setTag(holder);
            } else {
                holder = (CommentHolder) convertView.getTag();
            }
            GlideUtils.setImageFillet(5, notifylist.get(position), holder.iv_image);
            // The listener is rebound on every call, so a recycled row opens the position it now
            // shows.
            holder.rl_allitem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.i("Application", "===setOnItemClickListener:==== " + notifylist.size());
                    Intent intent = new Intent(CircleFriendsDetailsActivity.this, PicListActivity.class);
                    intent.putExtra("index", position);
                    intent.putExtra("img_urls", notifylist);
                    intent.putExtra("account_id", account_id);
                    startActivity(intent);
                }
            });
            return convertView;
        }
    }

    /**
     * Adapter used by onPic for the post's image grid. Each cell is made square using the
     * activity's screen width.
     */
    private class GridAdapter extends CommonAdapter<String> {
        private ArrayList<String> imagelist;

        GridAdapter(Context context, ArrayList<String> dataList) {
            super(context, R.layout.item_image, dataList);
            this.imagelist = dataList;
        }

        @Override
        protected void convert(ViewHolder holder, String item, int position) {
            ImageView picture = holder.getView(R.id.iv_thum);
            ViewGroup.LayoutParams layoutParams = picture.getLayoutParams();
            // Same rule as XiaoAdapter: half of the screen width minus 82dp for two or four
            // images, a third otherwise.
            if (imagelist.size() == 4 || imagelist.size() == 2) {
                layoutParams.width = (width - Utils.dpToPx(82)) / 2;
                layoutParams.height = (width - Utils.dpToPx(82)) / 2;
            } else {
                layoutParams.width = (width - Utils.dpToPx(82)) / 3;
                layoutParams.height = (width - Utils.dpToPx(82)) / 3;
            }
            picture.setLayoutParams(layoutParams);
            GlideUtils.setImageFillet(5, item, picture);
        }
    }

    /**
     * Both gestures are disabled in intRecyclerview, so these handlers have nothing to do.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    /**
     * Runs after the post is deleted: it hides loading, writes "-1" to the application-wide
     * asongpyqs and closes the screen.
     */
    @Override
    public void CircleFriendsDeteleSuccess(String message) {
        CmApplication.asongpyqs = "-1";
        hideLoading();
        finish();
    }

    /**
     * A comment was deleted; reloads the post with type 0 so the list and counts match the server.
     */
    @Override
    public void CircleFriendsDeteleplSuccess(String message) {
        hideLoading();
        getData(0);
    }

    /**
     * Binds the multi-image grid and its tap handling; nothing is done when the list is null or
     * empty. The save menu and the Transferee setup are prepared here too, with the long-press
     * position kept in posid.
     */
    protected void onPic(NoScrollGridView gv, ArrayList<String> lastnotifyLists, String account_id) {
        ArrayList<String> urls = new ArrayList<>();
        if (lastnotifyLists != null && lastnotifyLists.size() > 0) {
            View inflate = View.inflate(CircleFriendsDetailsActivity.this, R.layout.photo, null);
            RelativeLayout rl_root = inflate.findViewById(R.id.rl_root);
            LinearLayout ll_menu = inflate.findViewById(R.id.ll_menu);
            TextView tv_video = inflate.findViewById(R.id.tv_video);
            TextView tv_cancel = inflate.findViewById(R.id.tv_cancel);
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ll_menu.setVisibility(View.GONE);
                }
            });
            tv_video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tv_addressert.setText("ID号：" + bean.getCard());
                    ll_watermark_info.post(new Runnable() {
                        @Override
                        public void run() {
                            int measuredHeight = ll_watermark_info.getHeight();
                            int measuredWidth = ll_watermark_info.getWidth();

                        }
                    });

                    WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                    int width = wm.getDefaultDisplay().getWidth();
                    RequestOptions options = new RequestOptions().transform(new GlideRoundTransform(0));
                    // Loads the image the user long-pressed, not always the first one, and
                    // watermarks it the same way as the single-image save.
                    Glide.with(CircleFriendsDetailsActivity.this).asBitmap().load(bean.getImages().get(posid)).apply(options).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            int width1 = resource.getWidth();
                            int height1 = resource.getHeight();
                            sourBitmap = resource;
                            ishuiyin = width1 * 1.0f / width;
                            takeVideo();
                        }
                    });
                }
            });

            TransferConfig config = TransferConfig.build()
                    .setSourceUrlList(lastnotifyLists)
                    .setProgressIndicator(new ProgressBarIndicator())
                    .setIndexIndicator(new CircleIndexIndicator())
                    .setImageLoader(GlideImageLoader.with(CircleFriendsDetailsActivity.this))
                    .enableScrollingWithPageChange(true)
                    .setCustomView(inflate)
                    .enableDragHide(true)
                    .setOnLongClickListener(new Transferee.OnTransfereeLongClickListener() {
                        // Records which image was pressed and shows the save menu.
                        @Override
                        public void onLongClick(ImageView imageView, String imageUri, int pos) {
                            posid = pos;
                            ll_menu.setVisibility(View.VISIBLE);
                        }
                    })
                    .bindListView(gv, R.id.iv_thum);
            // Each cell is sized by GridAdapter from the number of images.
            gv.setAdapter(new GridAdapter(CircleFriendsDetailsActivity.this, lastnotifyLists));
            //设置点击事件
            gv.setOnItemClickListener((parent, view, position, id) -> {
                if (!TextUtils.isEmpty(bean.getGg_url()) && bean.getIs_gg().equals("1")) {
                    startActivity(new Intent(CircleFriendsDetailsActivity.this, GuangGaoActivity.class).putExtra("msg", bean.getGg_url()));
                } else {
                    hideSoftInput(CircleFriendsDetailsActivity.this, et_input);
                    tv_huifu.setVisibility(View.GONE);
                    et_input.setText("");
                    pid = "";
                    p_uid = "";
                    et_input.setHint("请文明礼貌评论");
                    ArrayList<String> notifys = new ArrayList<>();
                    notifys.add(lastnotifyLists.get(position));
                    Intent intent = new Intent(CircleFriendsDetailsActivity.this, PicScanActivitys.class);
                    intent.putExtra("type", 0);
                    intent.putExtra("img_urls", notifys);
                    intent.putExtra("account_id", bean.getCard());
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Prepares a player with most of its built-in controls hidden and then sets up the URL. The
     * full-screen button is shown again after setUp and opens VideoInfosTwoActivity with the same
     * file.
     */
    protected void onVideoPlayer(MyJzvdStd jzvdStd, String videofile, String thumImage, int position) {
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
        jzvdStd.setUp(videofile, "", 0, JZMediaSystem.class);
        jzvdStd.fullscreenButton.setVisibility(View.VISIBLE);
        jzvdStd.fullscreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CircleFriendsDetailsActivity.this, VideoInfosTwoActivity.class);
                intent.putExtra("Videofile", videofile);
                intent.putExtra("Name", "");
                startActivity(intent);
            }
        });
    }

    /**
     * Focuses the view and asks for the keyboard; nothing happens when the input service is
     * unavailable.
     */
    public static void showKeyboard(View mEditText) {
        InputMethodManager imm = (InputMethodManager) mEditText.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            mEditText.requestFocus();
            imm.showSoftInput(mEditText, 0);
        }
    }

    /**
     * Same as showKeyboard but as an instance method with SHOW_IMPLICIT, which the system may
     * decline when the user did not ask for input.
     */
    public void showInput(EditText editText) {
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Hides the keyboard for the whole window, using the decor view token; nothing happens before
     * the window has a decor view.
     */
    public static void hideSoftInput(Activity activity) {
        View view = activity.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Clears focus before hiding, so the field does not reopen the keyboard right away.
     */
    public static void hideSoftInput(Context context, EditText editText) {
        editText.clearFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }


    /**
     * Shares a web page link to the WEIXIN platform, using the poster's nickname as title and
     * avatar as thumbnail. A title longer than 11 characters keeps its first 10 plus "...": a
     * 12-character title shows 10 characters, an 11-character one shows in full. The fixed text
     * field follows on a new line.
     */
    @Override
    public void onshare_wx(int i) {
        String title = bean.getTitle();
        UMWeb web = new UMWeb("http://share.example" + sharePath + "id=" + id + "&jwd=" + jwd + "&uid=" + CmApplication.getInstance().getUid());
        web.setTitle(bean.getNickname());//标题
        web.setThumb(new UMImage(this, bean.getAvatar()));  //缩略图
        if (TextUtils.isEmpty(title)) {
            web.setDescription("..." + "  \n" + text);//描述
        } else {
            if (title.length() > 11) {
                web.setDescription(title.substring(0, 10) + "..." + "  \n" + text);//描述
            } else {
                web.setDescription(title + "  \n" + text);//描述
            }
        }

        new ShareAction(this).withMedia(web)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener)
                .share();
    }

    @Override
    public void onshare_erweim(int i) {

    }

    /**
     * Names the file from the current time in milliseconds, draws the watermark onto sourBitmap
     * and saves the result to the camera folder. sourBitmap and ishuiyin must be set first, as the
     * save handlers do just before calling.
     */
    public void takeVideo() {
        String name = "image_" + System.currentTimeMillis() + ".jpg";
        Bitmap bmp = saveWaterMask(2, ishuiyin);
        saveImageToGallery(bmp, name);

    }

    /**
     * Draws ll_watermark_info as it is now laid out into a bitmap and scales it by suofa. The view
     * must already have a non-zero size, because Bitmap.createBitmap rejects a zero width or
     * height.
     */
    private Bitmap createWatermarkImage(float suofa) {
        Bitmap waterbitmap = Bitmap.createBitmap(ll_watermark_info.getWidth(), ll_watermark_info.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(waterbitmap);
        ll_watermark_info.draw(canvas);

        Matrix matrix = new Matrix(); // 创建操作图片用的矩阵对象
        matrix.postScale(suofa, suofa);// 模拟操作图片进行缩放
        Bitmap resizeBmp = Bitmap.createBitmap(waterbitmap, 0, 0, waterbitmap.getWidth(), waterbitmap.getHeight(), matrix, true);// 创建被Matrix操作后的图片对象
        return resizeBmp;
    }

    /**
     * sourBitmap is the image last loaded by a save handler; waterBitmap and watermarkBitmap keep
     * the last watermark and the last stamped result.
     */
    private Bitmap sourBitmap, waterBitmap, watermarkBitmap;
    /**
     * Image width divided by screen width, set by the save handlers and used as the watermark
     * scale.
     */
    private float ishuiyin;


    //图片水印
    private Bitmap saveWaterMask(int position, float suofa) {
        // The watermark is scaled to the image and then placed at the bottom right with no offset.
        waterBitmap = createWatermarkImage(suofa);
        int width = sourBitmap.getWidth();
        int height = sourBitmap.getHeight();
        watermarkBitmap = WaterMaskUtil.createWaterMaskRightBottom(this, sourBitmap, waterBitmap, 0, 0);
        return watermarkBitmap;
    }


    private static final int RIGHT_BOTTOM = 2;

    /**
     * Saves to DCIM/Camera/image and asks the media scanner to index the file so the gallery shows
     * it. Write errors are logged, and then neither the scan nor the completion toast runs.
     */
    public void saveImageToGallery(Bitmap bmp, String picName) {
        // 首先保存图片
        String appDirImagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera/image";
        File appDir = new File(appDirImagePath);
        File file = new File(appDir, "");
        if (!file.exists()) {
            file.mkdirs();
        }

        // The caller's name is used as the file name, so each millisecond-based name creates a new
        // file.
        File imageFile = new File(file, picName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(imageFile);
            // JPEG at quality 100, so the saved copy loses as little as the format allows.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // 最后通知图库更新
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(imageFile.getPath()))));
        ToastUtil.showCustomToast("下载完成");
    }

    /**
     * Saves a video thumbnail frame under the public Pictures directory and starts its upload. It
     * returns the local path, or "" when writing fails, in which case no upload is started and
     * with and high keep their old values.
     */
    public String saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        File appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile();
        File file = new File(appDir, "");
        if (!file.exists()) {
            file.mkdirs();
        }
        // Time-based name, so repeated sends do not overwrite each other.
        String fileName = System.currentTimeMillis() + ".jpg";
        File imageFile = new File(file, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(imageFile);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        List<FileBean> fileList1 = new ArrayList<>();
        FileBean bean = new FileBean();
        bean.setUrls(imageFile.getPath());
        fileList1.add(bean);
        // Starts the thumbnail upload; onGetUpdateSuccess1 then receives the URL and sends the
        // comment.
        PengyouquanPrester.getInstance().getMyPic1(fileList1, this);
        // Pixel size of the thumbnail, sent with the comment by getDataMsg.
        with = bmp.getWidth();
        high = bmp.getHeight();
        return imageFile.getPath();
    }

    /**
     * Copies the share link to the clipboard. Unlike most share methods here, it takes the id from
     * the bean and the position from the stored "lat" preference, with a fixed default when the
     * preference is unset.
     */
    @Override
    public void onshare_fz(int i) {
        String lat = SpUtils.getString("lat", "116.422400977,39.9348272723");
        String url = "http://share.example" + sharePath + "id=" + bean.getId() + "&jwd=" + lat + "&uid=" + CmApplication.getInstance().getUid();
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(url);
    }

    /**
     * Opens the friend picker. Forwarding is refused when the cached user info shows no reply yet
     * and more than five messages already sent; example: a count of 5 still sends, 6 is refused.
     * With no cache entry the count is 0.
     */
    @Override
    public void onshare_haoyou(int i) {
        DialogFriendsShare dialog = new DialogFriendsShare(1, this, R.style.recharge_pay_dialog, new DialogFriendsShare.OnDialogFriendsListener() {
            @Override
            public void onItem(MyGoodFriendListBean.FriendsBean friendsBean) {
                Log.i("Application", "onItem: " + friendsBean.getNickname());
                UserCacheManagers cacheManagers = new UserCacheManagers(CircleFriendsDetailsActivity.this);
                UserCacheInfos userCacheInfos = cacheManagers.getFromCache(friendsBean.getId());
                boolean isfriend = false;
                if (userCacheInfos != null) {
                    isfriend = userCacheInfos.isFasong();
                }
                if (!isfriend) {
                    int geshu = 0;
                    if (userCacheInfos == null) {
                        geshu = 0;
                    } else {
                        geshu = userCacheInfos.getGeshu();
                    }
                    if (geshu > 5) {
                        ToastUtil.showMyToasts("对方回复您之后，您才可以继续发消息");
                        return;
                    }
                }

                // Records the forward on the server, then sends the chat message.
                CircleFriendsPresenter.getInstance().ZhuanFa(id, CircleFriendsDetailsActivity.this);
                sendGoodsMsg(friendsBean);
            }
        });
        dialog.show();
    }

    /**
     * Sends the post to a friend or group as a chat message carrying a circle card, then leaves
     * this screen for that chat. The message also caches the friend's name and avatar, so the chat
     * screen can show them.
     */
    public void sendGoodsMsg(MyGoodFriendListBean.FriendsBean friendsBean) {
        EMMessage message = EMMessage.createTxtSendMessage("zdyxx", friendsBean.getId());
        JSONObject huawei = new JSONObject();
        try {
            // Adds a push extension attribute naming the activity to open; a JSON error here is
            // only logged, and the message is still sent.
            huawei.put("em_huawei_push_badge_class", "com.tellarix.thirtythreeand.ui.login.WelcomeActivity");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        message.setAttribute("em_apns_ext", huawei);
        Log.i("Application", "sendGoodsMsg: " + message);
        try {
            String replace = bean.getTitle() == null ? "" : bean.getTitle().replace("\n", "");
            JSONObject circle = new JSONObject();
            // A post with no title uses the friend's nickname as the card title; otherwise the
            // poster's nickname is used.
            circle.put("title", bean.getTitle() == null ? friendsBean.getNickname() : bean.getNickname());
            circle.put("circleId", bean.getId());
            circle.put("avatar", bean.getAvatar());
            if (TextUtils.isEmpty(replace)) {
                circle.put("des", "..." + "  \n" + text);
            } else {
                // Same 11/10 truncation as the share text, applied after line breaks are removed.
                if (replace.length() > 11) {
                    circle.put("des", replace.substring(0, 10) + "..." + "  \n" + text);
                } else {
                    circle.put("des", replace + "  \n" + text);
                }
            }
            message.setAttribute("circle", circle);
            // The chat type must match the target, because the id is either a group or a user.
            if (friendsBean.isGroup()) {
                message.setChatType(EMMessage.ChatType.GroupChat);
            } else {
                message.setChatType(EMMessage.ChatType.Chat);
            }

            EMClient.getInstance().chatManager().sendMessage(message);
            Log.i("Application", "sendGoodsMsg: " + bean.getId());
            LoadingDialog3 shareSuccessDialog = new LoadingDialog3(CircleFriendsDetailsActivity.this, "分享成功");
            shareSuccessDialog.show();
            // The screen is finished first; the chat screen is then started from it, with chatType
            // 2 for a group and 1 for a single chat.
            finish();
            Intent intent = new Intent(CircleFriendsDetailsActivity.this, PersonalChatRoomActivity.class);
            if (friendsBean.isGroup()) {
                intent.putExtra("chatType", 2);
            } else {
                intent.putExtra("chatType", 1);
            }
            intent.putExtra("conversationId", friendsBean.getId());
            intent.putExtra("title", friendsBean.getNickname());
            startActivity(intent);


            EMUserInfo userInfo = new EMUserInfo();
            userInfo.setUserId(friendsBean.getId());
            userInfo.setNickName(friendsBean.getNickname());
            userInfo.setAvatarUrl(friendsBean.getAvatar());
            CmApplication.getInstance().mUserCacheManager.save(friendsBean.getId(), friendsBean.getNickname(), friendsBean.getAvatar(), friendsBean.getCard());
            // Only when the target is the current user's own id is that user's own profile
            // updated; the result is just logged.
            if (friendsBean.getId().equals(CmApplication.getInstance().getUid())) {
                EMClient.getInstance().userInfoManager().updateOwnInfo(userInfo, new EMValueCallBack<String>() {
                    @Override
                    public void onSuccess(String value) {
                        Log.d("Application", "设置用户属性" + value);
                    }

                    @Override
                    public void onError(int error, String errorMsg) {

                    }
                });
            }
        } catch (final JSONException e) {
            e.printStackTrace();
            Log.i("Application", "JSONException:=== " + e.toString());
        }
    }

    /**
     * Shares to the SINA platform. The description starts with a fixed prefix and the poster's
     * nickname. Titles longer than 13 characters are cut to 13 plus "..."; example: a 14-character
     * title shows its first 13.
     */
    @Override
    public void onshare_weibo(int i) {
        String title = bean.getTitle();
        UMWeb web = new UMWeb("http://share.example" + sharePath + "id=" + id + "&jwd=" + jwd + "&uid=" + CmApplication.getInstance().getUid());
        web.setThumb(new UMImage(this, bean.getAvatar()));  //缩略图
        // Uses the class's title field, not the post title.
        web.setTitle(this.title);//标题
        if (TextUtils.isEmpty(title)) {
            web.setDescription("33+价值社交" + "#" + bean.getNickname() + "-..." + "~" + text);//描述
        } else {
            if (title.length() > 13) {
                String substring = title.substring(0, 13);
                web.setDescription("33+价值社交" + "#" + bean.getNickname() + "-" + substring + "..." + "~" + text);//描述
            } else {
                web.setDescription("33+价值社交" + "#" + bean.getNickname() + "-" + title + "~" + text);//描述
            }
        }
        new ShareAction(this).withMedia(web)
                .setPlatform(SHARE_MEDIA.SINA)
                .setCallback(shareListener)
                .share();
    }

    /**
     * Shares to QZONE with the post title as page title and the nickname and title in the
     * description.
     */
    @Override
    public void onshare_z(int i) {
        String title = bean.getTitle();
        UMWeb web = new UMWeb("http://share.example" + sharePath + "id=" + id + "&jwd=" + jwd + "&uid=" + CmApplication.getInstance().getUid());
        web.setTitle(title);//标题
        web.setThumb(new UMImage(this, bean.getAvatar()));  //缩略图
        web.setDescription(bean.getNickname() + "  \n" + "33+" + title);//描述
        new ShareAction(this).withMedia(web)
                .setPlatform(SHARE_MEDIA.QZONE)
                .setCallback(shareListener)
                .share();
    }

    /**
     * Shares to QQ with the same description rules as WEIXIN. Like onshare_fz, it takes the id
     * from the bean and the position from the stored "lat" preference.
     */
    @Override
    public void onshare_qq(int i) {
        String lat = SpUtils.getString("lat", "116.422400977,39.9348272723");
        String title = bean.getTitle();
        UMWeb web = new UMWeb("http://share.example" + sharePath + "id=" + bean.getId() + "&jwd=" + lat + "&uid=" + CmApplication.getInstance().getUid());
        web.setTitle(bean.getNickname());//标题
        web.setThumb(new UMImage(this, bean.getAvatar()));  //缩略图
        if (TextUtils.isEmpty(title)) {
            web.setDescription("..." + "  \n" + text);//描述
        } else {
            if (title.length() > 11) {
                web.setDescription(title.substring(0, 10) + "..." + "  \n" + text);//描述
            } else {
                web.setDescription(title + "  \n" + text);//描述
            }
        }

        new ShareAction(this).withMedia(web)
                .setPlatform(SHARE_MEDIA.QQ)
                .setCallback(shareListener)
                .share();
    }

    /**
     * Fixed parts of the share messages: the page path and query prefix, the line added after
     * descriptions, and the page title used for SINA.
     */
    private String sharePath = "/dist/index.html#/friendDetail?";
    private String text = "很有趣的朋友圈~快来看看吧";
    private String title = "33+";

    /**
     * Shares to WEIXIN_CIRCLE, where only the title is set. Nickname and post title are joined
     * with two spaces; if that is longer than 17 characters, the first 16 plus "..." are kept.
     */
    @Override
    public void onshare_friend(int i) {
        Log.i("Application", "onshare_friend: " + sharePath + text);
        String title = bean.getTitle();
        UMWeb web = new UMWeb("http://share.example" + sharePath + "id=" + id + "&jwd=" + jwd + "&uid=" + CmApplication.getInstance().getUid());
        web.setThumb(new UMImage(this, bean.getAvatar()));  //缩略图
        if (TextUtils.isEmpty(title)) {
            web.setTitle(bean.getNickname() + "..." + "  \n" + text);
        } else {
            String s = bean.getNickname() + "  " + title;
            if (s.length() > 17) {
                web.setTitle(s.substring(0, 16) + "...\n" + text);
            } else {
                web.setTitle(bean.getNickname() + "  " + title + "\n" + text);
            }
        }
        new ShareAction(this).withMedia(web)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(shareListener)
                .share();
    }

    /**
     * Follows the poster. onGetisLikeSuccess shows the follow toast for 0 and the unfollow toast
     * for 1, the same codes this method and onshare_notlike pass.
     */
    @Override
    public void onshare_gz(int i) {
        showLoading();
        TwoPrester.getInstance().isLike(UID, bean.getAccount_id(), 0, this);
    }

    @Override
    public void onGetisLikeSuccess(int i) {
        hideLoading();
        if (i == 0) {
            ToastUtil.showMyToast("关注成功");
        } else if (i == 1) {
            ToastUtil.showMyToast("取消关注成功");
        }
    }

    /**
     * Keeps the chosen position and asks whether a private chat with the poster is allowed;
     * Success handles the answer.
     */
    @Override
    public void onshare_sl(int position) {
        this.typeId = position;
        PdltPrester.getInstance().Pdlt(bean.getAccount_id(), this);
    }

    /**
     * Key "1" opens the chat. "2" offers a membership page with type "0", "3" offers real-name
     * authentication, and "4" and "5" offer the membership page with type "1". Any other key does
     * nothing.
     */
    @Override
    public void Success(String key) {
        if (key.equals("1")) {
            Intent intent = new Intent(this, PersonalChatRoomActivity.class);
            intent.putExtra("chatType", 1);
            intent.putExtra("conversationId", bean.getAccount_id());
            intent.putExtra("title", bean.getNickname());
            startActivity(intent);
        } else if (key.equals("2")) {
            ConfirmPopup popup = new ConfirmPopup(this, 24, "");
            popup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                @Override
                public void onConfirm() {//点击确定按钮监听事件
                    Intent intent2 = new Intent(CircleFriendsDetailsActivity.this, MyVIPActivity.class);
                    intent2.putExtra("type", "0");
                    startActivity(intent2);
                }
            });
            popup.show(ll_all);
        } else if (key.equals("3")) {
            //            实名注册
            ConfirmPopup popup = new ConfirmPopup(this, 25, "");
            popup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                @Override
                public void onConfirm() {//点击确定按钮监听事件
                    Intent intent2 = new Intent(CircleFriendsDetailsActivity.this, RealAuthenticationActivity.class);
                    intent2.putExtra("type", "1");
                    startActivity(intent2);
                }
            });
            popup.show(ll_all);
        } else if (key.equals("4")) {
            ConfirmPopup popup = new ConfirmPopup(this, 26, "");
            popup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                @Override
                public void onConfirm() {//点击确定按钮监听事件
                    Intent intent2 = new Intent(CircleFriendsDetailsActivity.this, MyVIPActivity.class);
                    intent2.putExtra("type", "1");
                    startActivity(intent2);
                }
            });
            popup.show(ll_all);
        } else if (key.equals("5")) {
            ConfirmPopup popup = new ConfirmPopup(this, 26, "");
            popup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                @Override
                public void onConfirm() {//点击确定按钮监听事件
                    Intent intent2 = new Intent(CircleFriendsDetailsActivity.this, MyVIPActivity.class);
                    intent2.putExtra("type", "1");
                    startActivity(intent2);
                }
            });
            popup.show(ll_all);
        }
    }

    /**
     * Unfollows the poster, passing 1 to the same presenter call used by onshare_gz.
     */
    @Override
    public void onshare_notlike(int i) {
        showLoading();
        TwoPrester.getInstance().isLike(UID, bean.getAccount_id(), 1, this);
    }

    /**
     * Opens the report screen for the poster's account.
     */
    @Override
    public void onshare_jb(int i) {

        Intent intent = new Intent(this, ToReportActivity.class);
        intent.putExtra("Id", "" + bean.getAccount_id());
        startActivity(intent);
    }

    /**
     * Records the forward when a share starts, so the forward count rises even if the share is
     * cancelled or fails later; the other callbacks do nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            // ZhuanFaSuccess then reloads the post with type 0.
            CircleFriendsPresenter.getInstance().ZhuanFa(id, CircleFriendsDetailsActivity.this);
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Stops all video players and the voice clip, and hides the keyboard, when the screen is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (jz_video != null) {
            MyJzvdStd.releaseAllVideos();
        }
        MediaManager.release();
        hideSoftInput(CircleFriendsDetailsActivity.this, et_input);
    }
}
