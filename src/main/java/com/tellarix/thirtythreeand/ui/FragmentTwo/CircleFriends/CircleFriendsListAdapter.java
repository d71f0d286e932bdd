package com.tellarix.thirtythreeand.ui.FragmentTwo.CircleFriends;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.carlos.voiceline.mylibrary.VoiceLineView;
import com.danikula.videocache.HttpProxyCacheServer;
import com.tellarix.thirtythreeand.CmApplication;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.ui.FragmentFour.GuangGaoActivity;
import com.tellarix.thirtythreeand.ui.FragmentFour.PostCircleFriends.JzActivityPyq2;
import com.tellarix.thirtythreeand.ui.FragmentTwo.CircleFriends.CircleFriendsDetails.CircleFriendsDetailsActivity;
import com.tellarix.thirtythreeand.ui.FragmentTwo.UserInformation.UserInformationActivity;
import com.tellarix.thirtythreeand.utils.GlideRoundTransform;
import com.tellarix.thirtythreeand.utils.GlideUtils;
import com.tellarix.thirtythreeand.utils.LogUtil;
import com.tellarix.thirtythreeand.utils.PicScan.PicListActivity;
import com.tellarix.thirtythreeand.utils.SpUtils;
import com.tellarix.thirtythreeand.utils.ToastUtil;
import com.tellarix.thirtythreeand.utils.Utils;
import com.tellarix.thirtythreeand.widget.AudioManagerView.MediaManager;
import com.tellarix.thirtythreeand.widget.MyJzvdStdpuq;
import com.tellarix.thirtythreeand.widget.NoScrollGridView;
import com.tellarix.thirtythreeand.widget.NoScrollListView;
import com.tellarix.thirtythreeand.widget.ShapedImageView;
import com.hitomi.tilibrary.loader.ImageLoader;
import com.hitomi.tilibrary.style.index.CircleIndexIndicator;
import com.hitomi.tilibrary.style.progress.ProgressBarIndicator;
import com.hitomi.tilibrary.transfer.TransferConfig;
import com.hitomi.tilibrary.transfer.Transferee;
import com.hyphenate.easeui.modules.menu.EasePopupWindow;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.vansz.glideimageloader.GlideImageLoader;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * Touch, popup, playback and screen-width state live in fields shared by all rows, so whichever
 * row was touched last decides their values. Per-row data is instead captured by the anonymous
 * listeners that onBindViewHolder creates around each bean and holder. The inner adapter classes
 * are non-static, so they read width, flag, jwd, mContext and onComfirmListener directly from the
 * enclosing instance.
 */
public class CircleFriendsListAdapter extends RecyclerView.Adapter<CircleFriendsListAdapter.ReadingSubjectHolder> {
    private static final Pattern urlPattern = Pattern.compile("(?:^|[\\W])((ht|f)tp(s?):\\/\\/|www\\.)(([\\w\\-]+\\.){1,}?([\\w\\-.~]+\\/?)*[\\p{Alnum}.,%_=?&#\\-+()\\[\\]\\*$~@!:/{};']*)",
            Pattern.CASE_INSENSITIVE | Pattern.MULTILINE | Pattern.DOTALL);
    public   String asd="0";
    private List<CircleFriendsListInfo> mList;
    private BaseActivity mContext;
    /**
     * Passed unchanged as the "type" extra on every CircleFriendsDetailsActivity intent built in
     * this adapter, including those launched from the nested comment and reply rows.
     */
    public String flag;
    private OnComfirmListener onComfirmListener;
    private String account_id = "";
    private String pid = "";
    private int width;
    /**
     * Set to "1" when a like is added and "2" when it is removed, just before getSc receives it;
     * being a field, it holds the value for whichever row was toggled last.
     */
    public String iszan;
    /**
     * Read once when the adapter is built. A post whose account_id equals it gets the delete
     * button, so a uid stored later is not seen by this instance.
     */
    public String UID = SpUtils.getString("uid", "");
    /**
     * Page index of the last long-press in the grid viewer built by onPic; the overlay's save
     * button passes it to onBaocun. Before any long-press it holds the int default 0.
     */
    private int posid;
    /**
     * Set by setData and forwarded as the "jwd" extra to CircleFriendsDetailsActivity; it is null
     * until setData runs.
     */
    private String jwd;

    /**
     * Obtained once in the constructor and written by both copy popups that a title can open.
     */
    private ClipboardManager clipboard;
    /**
     * Reset to false on each ACTION_DOWN on a title and set true once a held, nearly still touch
     * shows the copy menu. The title's click handler navigates only while it is false, so a press
     * that opened the menu does not also open the post or link.
     */
    boolean isLongClick;
    /**
     * Raw screen coordinates of the last title ACTION_DOWN, truncated to int; the move check
     * measures against them and the copy menu is placed relative to them.
     */
    private int preX, preY;
    private float preRawXf, preRawYf;
    /**
     * System.currentTimeMillis() at the last title ACTION_DOWN; a move event counts as a long
     * press once more than 500 ms have passed since then.
     */
    private long time;
    private View lastTouchedView;
    /**
     * The copy popup this adapter tracks. Each title ACTION_DOWN dismisses the previous one before
     * building a new one, and the long-click handler replaces the reference with a popup of its
     * own.
     */
    private EasePopupWindow pMenu;
    boolean yidong;
    /**
     * 视频缓存代理
     */
    private HttpProxyCacheServer httpProxyCacheServer;
    /**
     * Once created, the proxy is kept for the life of the process, so the cache server is not
     * rebuilt each time an adapter is made.
     */
    private static HttpProxyCacheServer sharedProxyCacheServer;

    /** The one caching proxy server of the feed adapters, made on first use. */
    static HttpProxyCacheServer sharedProxyCacheServer(Context context) {
        // The application context is passed so that the static server does not hold on to the
        // BaseActivity that happened to create it.
        if (sharedProxyCacheServer == null) {
            sharedProxyCacheServer = new HttpProxyCacheServer(context.getApplicationContext());
        }
        return sharedProxyCacheServer;
    }
    /**
     * All adapters share one caching proxy server, and the video URLs bound below go through
     * it.
     */
    public CircleFriendsListAdapter(BaseActivity context, String flag, OnComfirmListener onComfirmListener) {
        // The instance field only caches the shared server; each video bind asks it for a proxy
        // URL.
        httpProxyCacheServer = sharedProxyCacheServer(context);


        mContext = context;
        this.flag = flag;
        this.onComfirmListener = onComfirmListener;
        clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show
     * only after another notify call. Binding also changes beans in place (the title and linkage
     * split, like state and counts, and liker names), and the caller's objects see those changes.
     * asd is reset to "0" and every row is redrawn.
     */
    public void setData(List<CircleFriendsListInfo> mList, String jwd) {
        this.mList = mList;
        this.jwd = jwd;
        asd= "0";
        notifyDataSetChanged();
    }

    /**
     * Stores any string in asd and redraws every row; nothing else is changed.
     */
    public void setDatas(String str) {
        this.asd= str;
        notifyDataSetChanged();
    }
    /**
     * Inflates item_circlefriends_gvlist with attachToRoot false, so the parent supplies the
     * layout params while RecyclerView does the attaching. Each call also builds a holder whose
     * constructor rewrites the width field.
     */
    @Override
    public CircleFriendsListAdapter.ReadingSubjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_circlefriends_gvlist, parent, false);
        return new CircleFriendsListAdapter.ReadingSubjectHolder(view);
    }

    /**
     * Fills one row from mList.get(position). The special id "-101" shows only ll_item2. Any other
     * post sets the title, header, counters, media blocks and visibility flags, attaches new
     * listeners to the clickable views, and then builds the likers line and the nested comment
     * adapter. Listeners capture bean, holder and position, so they act on the data as it was
     * bound here.
     */
    @Override
    public void onBindViewHolder(CircleFriendsListAdapter.ReadingSubjectHolder holder, int position) {

        // Marks the holder as not recyclable, so while this flag is set RecyclerView keeps it out
        // of the reuse pool instead of handing its views to another post.
        holder.setIsRecyclable(false);
        CircleFriendsListInfo bean = mList.get(position);
        // One Transferee for this context, used both by the single-image viewer below and by the
        // grid viewer that onPic sets up.
        Transferee transferee = Transferee.getDefault(mContext);
        // A post with this id shows only ll_item2. The else branch is skipped entirely, so none of
        // the row's other views or listeners are touched for it.
        if (bean.getId().equals("-101")) {

            holder.ll_item2.setVisibility(View.VISIBLE);


        } else {
            holder.ll_item2.setVisibility(View.GONE);
            // The title view is hidden only when both the title and the linkage are empty; a
            // linkage on its own still shows the title area.
            if (TextUtils.isEmpty(bean.getTitle()) && TextUtils.isEmpty(bean.getLinkage())) {
                holder.tv_title.setVisibility(View.GONE);
            } else {
                holder.tv_title.setVisibility(View.VISIBLE);

                // With a linkage, the shown text is made of the title's pieces around an inline
                // image and a blue link label, built as HTML. The linkage itself is not printed;
                // it is only opened when the title is clicked.
                if (!TextUtils.isEmpty(bean.getLinkage())) {
                    //加载表情，并在标题后附加链接图标
                    Html.ImageGetter imgGetter = new Html.ImageGetter() {
                        public Drawable getDrawable(String source) {
                            Drawable drawable = null;
                            // The img src from the HTML template is parsed as an int and loaded
                            // with getResources().getDrawable. A src that is not an integer makes
                            // parseInt throw NumberFormatException.
                            int pos = Integer.parseInt(source);
                            drawable = mContext.getResources().getDrawable(pos);
                            int i =Utils.dpToPx(10);
                            // Html.fromHtml places the returned Drawable at its bounds, so setting
                            // them to the intrinsic size gives the image its natural room in the
                            // text instead of an empty box.
                            drawable.setBounds(0,0,
                                    drawable.getIntrinsicWidth(),  drawable.getIntrinsicHeight());
                            return drawable;
                        }
                    };
                    if (!TextUtils.isEmpty(bean.getTitle())){

                        // Splits the title at "###" so the link label can sit between the first
                        // two pieces. String.split drops trailing empty strings: "abc###" gives
                        // one piece, "###" gives none, and "###abc" gives two ("" and "abc"). With
                        // three or more pieces, only the first two are shown.
                        String[] titleParts=bean.getTitle().split("###");
                        if (titleParts.length>1){
                            // Each piece is HTML-encoded, so user text such as "<b>" shows
                            // literally. Html.fromHtml then builds the spans with imgGetter, and
                            // EaseSmileUtils.getSmiledText runs over the result. For example,
                            // "Read ### now" renders "Read ", the image, the blue label and then "
                            // now".
                            Spannable span =EaseSmileUtils.getSmiledText(mContext, Html.fromHtml( TextUtils.htmlEncode(titleParts[0])+" </font>  <img src=\"2131231913\">" + "<font color='#4A85BE'>" + "网页链接" + "</font>"+TextUtils.htmlEncode(titleParts[1]),imgGetter,null));
                            // A result longer than 285 characters keeps indexes 0 to 283, so a
                            // 300-character span shows 284 characters; a result of exactly 285 is
                            // shown whole.
                            if (span.length()>285){
                                holder. tv_title.setText(span.subSequence(0,284), TextView.BufferType.SPANNABLE);
                            }else {
                                holder.tv_title.setText(span, TextView.BufferType.SPANNABLE);
                            }

                        }else if (titleParts.length==0){

                            // No pieces means the title consisted only of "###" markers, so just
                            // the image and the label are shown.
                            Spannable span =EaseSmileUtils.getSmiledText(mContext, Html.fromHtml(" </font>  <img src=\"2131231913\">" + "<font color='#4A85BE'>" + "网页链接" + "</font>",imgGetter,null));
                            if (span.length()>285){
                                holder.tv_title.setText(span.subSequence(0,284), TextView.BufferType.SPANNABLE);
                            }else {
                                holder.tv_title.setText(span, TextView.BufferType.SPANNABLE);
                            }
                        }else if (titleParts.length==1){
                            // One piece covers a title with no "###" as well as one that ends in
                            // it; the image and the label follow the encoded text.
                            Spannable span =EaseSmileUtils.getSmiledText(mContext, Html.fromHtml( TextUtils.htmlEncode(titleParts[0])+" </font>  <img src=\"2131231913\">" + "<font color='#4A85BE'>" + "网页链接" + "</font>",imgGetter,null));
                            if (span.length()>285){
                                holder.tv_title.setText(span.subSequence(0,284), TextView.BufferType.SPANNABLE);
                            }else {
                                holder.tv_title.setText(span, TextView.BufferType.SPANNABLE);
                            }
                        }else {

                            Spannable span =EaseSmileUtils.getSmiledText(mContext, Html.fromHtml( TextUtils.htmlEncode(bean.getTitle())+" </font>  <img src=\"2131231913\">"  + "<font color='#4A85BE'>" + "网页链接" + "</font>",imgGetter,null));
                            if (span.length()>285){
                                holder.tv_title.setText(span.subSequence(0,284), TextView.BufferType.SPANNABLE);
                            }else {
                                holder.tv_title.setText(span, TextView.BufferType.SPANNABLE);
                            }
                        }

                    }

                } else {

                    if (bean.getTitle().contains("http://") || bean.getTitle().contains("https://")) {
                        int u = bean.getTitle().indexOf("http");
                        String title1 = bean.getTitle().substring(0, u);
                        // substring(u, length) keeps everything from "http" to the end, so any
                        // words written after the URL become part of the linkage too.
                        bean.setLinkage(bean.getTitle().substring(u, bean.getTitle().length()));
                        bean.setTitle(title1);




                        Html.ImageGetter imgGetter = new Html.ImageGetter() {
                            public Drawable getDrawable(String source) {
                                Drawable drawable = null;
                                //根据id从资源文件中获取图片对象
                                int pos = Integer.parseInt(source);
                                drawable = mContext.getResources().getDrawable(pos);
                                int i =Utils.dpToPx(10);
                                drawable.setBounds(0,0,
                                        drawable.getIntrinsicWidth(),  drawable.getIntrinsicHeight());
                                return drawable;
                            }
                        };
                        // An empty title1 means the title began with the URL; in that case the
                        // HTML is appended instead of being set.
                        if (!TextUtils.isEmpty(title1)){

                            // The same split and rendering as in the linkage branch, applied to
                            // the text that stood before the URL.
                            String[] titleParts=title1.split("###");
                            if (titleParts.length>1){
                                Spannable span =EaseSmileUtils.getSmiledText(mContext, Html.fromHtml( TextUtils.htmlEncode(titleParts[0])+" </font>  <img src=\"2131231913\">" + "<font color='#4A85BE'>" + "网页链接" + "</font>"+TextUtils.htmlEncode(titleParts[1]),imgGetter,null));
                                if (span.length()>285){
                                    holder. tv_title.setText(span.subSequence(0,284), TextView.BufferType.SPANNABLE);
                                }else {
                                    holder.tv_title.setText(span, TextView.BufferType.SPANNABLE);
                                }

                            }else if (titleParts.length==0){

                                Spannable span =EaseSmileUtils.getSmiledText(mContext, Html.fromHtml(" </font>  <img src=\"2131231913\">" + "<font color='#4A85BE'>" + "网页链接" + "</font>",imgGetter,null));
                                if (span.length()>285){
                                    holder.tv_title.setText(span.subSequence(0,284), TextView.BufferType.SPANNABLE);
                                }else {
                                    holder.tv_title.setText(span, TextView.BufferType.SPANNABLE);
                                }
                            }else if (titleParts.length==1){
                                Spannable span =EaseSmileUtils.getSmiledText(mContext, Html.fromHtml( TextUtils.htmlEncode(titleParts[0])+" </font>  <img src=\"2131231913\">" + "<font color='#4A85BE'>" + "网页链接" + "</font>",imgGetter,null));
                                if (span.length()>285){
                                    holder.tv_title.setText(span.subSequence(0,284), TextView.BufferType.SPANNABLE);
                                }else {
                                    holder.tv_title.setText(span, TextView.BufferType.SPANNABLE);
                                }
                            }else {

                                Spannable span =EaseSmileUtils.getSmiledText(mContext, Html.fromHtml( TextUtils.htmlEncode(bean.getTitle())+" </font>  <img src=\"2131231913\">"  + "<font color='#4A85BE'>" + "网页链接" + "</font>",imgGetter,null));
                                if (span.length()>285){
                                    holder.tv_title.setText(span.subSequence(0,284), TextView.BufferType.SPANNABLE);
                                }else {
                                    holder.tv_title.setText(span, TextView.BufferType.SPANNABLE);
                                }
                            }

                        }else {

                            // append adds to whatever tv_title already holds instead of replacing
                            // it. Because title1 is empty here, the appended HTML carries only
                            // spacing, the image and the label.
                            holder.tv_title.append(Html.fromHtml("<font  color='#000000'> " + TextUtils.htmlEncode(title1) + " </font>  <img src=\"2131231913\">" + "<font color='#4A85BE'>" + "网页链接" + "</font>",imgGetter,null));
                        }


                    } else {
                        // A plain title over 285 characters is cut to its first 280 plus "...", so
                        // 300 characters become 283. A title of exactly 285 characters is shown
                        // whole.
                        if (bean.getTitle().length() > 285) {
                            holder. tv_title.setText(bean.getTitle().substring(0, 280) + "...");
                        } else {
                            holder.tv_title.setText(bean.getTitle());
                        }
                    }
                }
                // LinkMovementMethod lets taps reach the ClickableSpans in the title and makes the
                // TextView handle touch for them. It is set on every visible title, plain text
                // included.
                holder.tv_title.setMovementMethod(LinkMovementMethod.getInstance());
            }

            holder.tv_name.setText(bean.getNickname());
            holder.tv_time.setText(bean.getCreatetime());

            GlideUtils.setImageCircle(bean.getAvatar(), holder.iv_image);

            // The counts are shown exactly as the bean's strings; the like handler below parses
            // zan_count as an int when it changes it.
            holder.tv_send.setText(bean.getZf_count());
            holder.tv_pinglun.setText(bean.getPl_count());
            holder.tv_like.setText(bean.getZan_count());
            holder.tv_voice_time.setText(bean.getAudio_length() + "");
            // "0" shows n13 and any other value shows n14; the like toggle below switches between
            // the same two drawables.
            if (bean.getIfzan().equals("0")) {
                holder.iv_like.setBackgroundResource(R.drawable.n13);
            } else {
                holder.iv_like.setBackgroundResource(R.drawable.n14);
            }

            // rel9 is shown only for posts that have a video URL.
            if (TextUtils.isEmpty(bean.getVideo())) {
                holder.rel9.setVisibility(View.GONE);
            } else {
                holder.rel9.setVisibility(View.VISIBLE);
                // The cast requires rel9's parent to be a RelativeLayout; the params' width and
                // height are then overwritten from the screen width.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.rel9.getLayoutParams();
                // With a known height, the player box is the screen width minus 77dp wide and
                // follows the post's height/width ratio, capped at 1.5 times its width. For
                // example, with width 1080 and dpToPx(77) returning 231 the box is 849 wide. A
                // 1920×1080 post gives 849×1080/1920 = 477 high, while 720×1280 gives 1509, a
                // ratio of 1.78, so it is capped to 1273.
                if (bean.getHeight()>0){
                    int i =Utils.dpToPx(77);
                    params.width =   width-i;
                    int h=(width-i);
                    params.height = (h)*bean.getHeight() / bean.getWidth();
                    float a=params.height*1.0f/params.width;
                    if (a> 1.5){
                        params.height=(int)(params.width*1.5);
                    }

                    holder.rel9.setLayoutParams(params);
                    // The poster gets the thumbnail with radius 0 and CENTER_CROP. The player is
                    // then given the proxy URL from httpProxyCacheServer rather than the raw video
                    // URL, so playback goes through the local cache server.
                    GlideUtils.setImageFillet(0,bean.getVideo_thumimg(),holder.jz_video.posterImageView);
                    holder.jz_video.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    //定义video播放源
                    holder.jz_video.setUp(httpProxyCacheServer.getProxyUrl(bean.getVideo()),"",0);
                    // Called on the player class, not on this row's player instance.
                    MyJzvdStdpuq.setVideoImageDisplayType(2);
                }else {
                    // With no positive height, the box height comes from the post's height/width,
                    // or 0 when the width is 0, and no cap is applied. This branch sets the poster
                    // but gives jz_video no video source.
                    int i =Utils.dpToPx(77);
                    params.width =   width-i;
                    params.height = bean.getWidth() != 0 ? (width-i)*bean.getHeight() / bean.getWidth() : 0;
                    holder.rel9.setLayoutParams(params);

                    GlideUtils.setImageFillet(0,bean.getVideo_thumimg(),holder.jz_video.posterImageView);
                }

            }

            // ll_voice is shown only when the post has an audio URL; its click handler plays that
            // URL.
            if (TextUtils.isEmpty(bean.getAudio())) {
                holder.ll_voice.setVisibility(View.GONE);
            } else {
                holder.ll_voice.setVisibility(View.VISIBLE);
            }
            // rl_picssed is hidden first; the branches below decide whether the single-image box
            // or the grid stays visible.
            holder.rl_picssed.setVisibility(View.GONE);

            // The image count picks the layout. One image uses the large single-image box, and 2
            // or 4 images use a two-column grid. Three, five or more use the grid without setting
            // a column count here. Zero hides both.
            if (bean.getImages().size()>1&&bean.getImages().size()!=4&&bean.getImages().size()!=2) {
                holder.rl_picssed.setVisibility(View.GONE);
                holder.gv_img.setVisibility(View.VISIBLE);

            }else if (bean.getImages().size()==2){
                holder.rl_picssed.setVisibility(View.GONE);
                holder.gv_img.setVisibility(View.VISIBLE);
                holder.gv_img.setNumColumns(2);
            }else if (bean.getImages().size()==4){
                holder.rl_picssed.setVisibility(View.GONE);
                holder.gv_img.setVisibility(View.VISIBLE);
                holder.gv_img.setNumColumns(2);
            }else if (bean.getImages().size()==1){
                // A single image is shown in rl_picssed. Its box is sized from the post's own
                // dimensions when they are known, and otherwise from the decoded bitmap.
                holder.rl_picssed.setVisibility(View.VISIBLE);
                holder.gv_img.setVisibility(View.GONE);

                // The box is the screen width minus 77dp wide, and its height follows the post's
                // ratio, capped at 1.5 times the width. For example, with width 1080 and
                // dpToPx(77) returning 231 the box is 849 wide: 1200×900 gives 849×900/1200 = 636,
                // while 1000×3000 has a ratio of 3 and is capped to 1273. A width of 0 makes the
                // float ratio infinite, so the cap is taken and no integer division happens.
                if (bean.getHeight()>0){
                    RelativeLayout.LayoutParams  linearParams =(RelativeLayout.LayoutParams) holder.rl_picssed.getLayoutParams(); //取控件当前的布局参数


                    int  i =Utils.dpToPx(77);
                    linearParams.width=(width)-i;
                    float b=bean.getHeight()*1.0f/bean.getWidth();
                    if (b>1.5f) {
                        linearParams.height = (int)((width-i)*1.5);
                    }else {
                        int h=(width-i)*bean.getHeight();
                        linearParams.height =h/ bean.getWidth();
                    }
                    holder.rl_picssed.setLayoutParams(linearParams);
                    ArrayList<String> strings = new ArrayList<>();
                    strings.add(bean.getImages().get(0));
                    // Here the config serves to obtain a GlideImageLoader, whose loadSource is
                    // asked to fetch the first image with empty callbacks. The config itself is
                    // not passed to transferee in this branch.
                    TransferConfig config = TransferConfig.build()
                            .setSourceUrlList(strings)

                            .setImageLoader(GlideImageLoader.with(mContext))
                            .enableJustLoadHitPage(true)
                            .bindImageView(holder.iv_imagesed);
                    config.getImageLoader().loadSource(bean.getImages().get(0), new ImageLoader.SourceCallback() {
                        @Override
                        public void onStart() {


                        }

                        @Override
                        public void onProgress(int progress) {




                        }

                        @Override
                        public void onDelivered(int status, File source) {

                        }
                    });
                    // The visible thumbnail is drawn separately by GlideUtils with corner radius
                    // 5.
                    GlideUtils.setImageFillet(
                            5, bean.getImages().get(0), holder.iv_imagesed);
                }else {

                    // Without a known size, the image is first decoded as a Bitmap with a
                    // rounded-corner transform, and the box is sized in onResourceReady. That
                    // callback runs later, so the row first lays out with the box's current size.
                    RequestOptions requestOptions = new RequestOptions().transform(new GlideRoundTransform(
                            5));
                    Glide.with(mContext)

                            .asBitmap()
                            .load(bean.getImages().get(0))
                            .apply(requestOptions)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    int w = resource.getWidth();
                                    int h = resource.getHeight();
                                   // b divides the decoded bitmap width by its height. Above
                                   // 1 the box is 125dp tall; from 0.5 to 1 it is 125dp wide;
                                   // below 0.5 it is 70dp wide, with the other side scaled. With
                                   // 125dp = 375 and a 400×300 bitmap in the first case, the box
                                   // is 500×375.
                                   float b= w*1.0f/h;
                                    if (b>1) {
                                       RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)   holder.rl_picssed.getLayoutParams();
                                        int fixedSide=Utils.dpToPx(125);
                                        layoutParams.width=(fixedSide*w)/h;
                                        layoutParams.height=fixedSide;
                                        holder.rl_picssed.setLayoutParams(layoutParams);

                                        GlideUtils.setImageFillet(
                                                5, bean.getImages().get(0), holder.iv_imagesed);
                                    }else if (b<=1&&b>=0.5f){
                                        // For example, with dpToPx(125) returning 375, a 300×450
                                        // bitmap has a ratio of 0.667, so the box is 375 wide and
                                        // 375×450/300 = 562 high.
                                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)   holder.rl_picssed.getLayoutParams();
                                        int fixedSide=Utils.dpToPx(125);
                                        layoutParams.width=fixedSide;
                                        layoutParams.height=(fixedSide*h)/w;
                                        holder.rl_picssed.setLayoutParams(layoutParams);

                                        GlideUtils.setImageFillet(
                                                5, bean.getImages().get(0), holder.iv_imagesed);
                                    }else if (b<0.5f){
                                        // Very tall images use a 70dp side: if dpToPx(70) returns
                                        // 210, a 200×600 bitmap (ratio 0.333) gets a 210×630 box.
                                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)   holder.rl_picssed.getLayoutParams();
                                        int fixedSide=Utils.dpToPx(70);
                                        layoutParams.width=fixedSide;
                                        layoutParams.height=(fixedSide*h)/w;
                                        holder.rl_picssed.setLayoutParams(layoutParams);

                                        GlideUtils.setImageFillet(
                                                5, bean.getImages().get(0), holder.iv_imagesed);
                                    }

                                }
                            });
                }

            }else {
                // With no images, both the single-image box and the grid are hidden.
                holder.rl_picssed.setVisibility(View.GONE);
                holder.gv_img.setVisibility(View.GONE);
            }


            // The null check lets a post without is_hy hide tv_vip instead of throwing.
            if (bean.getIs_hy()!=null&&bean.getIs_hy().equals("1")){
                holder.tv_vip.setVisibility(View.VISIBLE);
            }else {
                holder.tv_vip.setVisibility(View.GONE);
            }
            // On the viewer's own post the delete button appears, and its click only reports the
            // post id and bind position to getDel. This adapter does not remove the item from
            // mList itself.
            if (bean.getAccount_id().equals(UID)) {
                holder.tv_dingwei.setVisibility(View.GONE);
                holder.tv_del.setVisibility(View.VISIBLE);
                holder.tv_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        onComfirmListener.getDel(bean.getId(), position);

                    }
                });
            } else {
                holder.tv_dingwei.setVisibility(View.GONE);
                holder.tv_del.setVisibility(View.GONE);
                holder.tv_dingwei.setText(" " + bean.getJuli());
                if (bean.getYc_wz().equals("0")) {
                    holder.tv_dingwei.setVisibility(View.GONE);
                } else {
                    holder.tv_dingwei.setVisibility(View.GONE);
                }

            }


            // tv_qe shows for any is_qyyh_switch other than "0". Like the other equals calls on
            // bean strings here, a null value throws NullPointerException.
            if (bean.getIs_qyyh_switch().equals("0")) {
                holder.tv_qe.setVisibility(View.GONE);
            } else {
                holder.tv_qe.setVisibility(View.VISIBLE);
            }

            // tv_gg shows for any is_gg other than "0".
            if (bean.getIs_gg().equals("0")) {
                holder.tv_gg.setVisibility(View.GONE);
            } else {
                holder.tv_gg.setVisibility(View.VISIBLE);

            }
            // tv_gg checks the preference first: with "1" it opens GuangGaoActivity only if gg_url
            // is non-empty, and otherwise it calls getwj. ll_item below checks gg_url first, so
            // there getwj fires only for posts that have a gg_url.
            holder.tv_gg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SpUtils.getString("wjdc", "0").equals("1")){

                        if (!TextUtils.isEmpty(bean.getGg_url())) {
                            mContext.startActivity(new Intent(mContext, GuangGaoActivity.class)
                                    .putExtra("msg", bean.getGg_url()));


                        }

                    }else {
                        onComfirmListener.getwj();
                    }


                }
            });
            holder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!TextUtils.isEmpty(bean.getGg_url())) {
                        if (SpUtils.getString("wjdc", "0").equals("1")){
                            mContext.startActivity(new Intent(mContext, GuangGaoActivity.class)
                                    .putExtra("msg", bean.getGg_url()));
                        }else {
                            onComfirmListener.getwj();
                        }



                    }

                }
            });

            // A new photo overlay is inflated on each bind for the single-image viewer. Its
            // ll_menu is the save and cancel menu that a long press inside the viewer shows.
            View inflate = View.inflate(mContext, R.layout.photo, null);
            LinearLayout ll_menu = inflate.findViewById(R.id.ll_menu);
            TextView tv_video = inflate.findViewById(R.id.tv_video);
            TextView tv_cancel = inflate.findViewById(R.id.tv_cancel);
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ll_menu.setVisibility(View.GONE);
                }
            });


            // Save reports page 0 because the single-image viewer holds one URL.
            tv_video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SpUtils.getString("wjdc", "0").equals("1")){
                        onComfirmListener.onBaocun(bean, 0);
                    }else {
                        onComfirmListener.getwj();
                    }
                }
            });



            // Ad posts (non-empty gg_url and is_gg "1") open GuangGaoActivity. Other taps open the
            // viewer on the first image, with iv_imagesed as its origin view. ll_menu is hidden
            // before show, so a menu left open during an earlier viewing does not reappear.
            holder.iv_imagesed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SpUtils.getString("wjdc", "0").equals("1")){
                        if (!TextUtils.isEmpty(bean.getGg_url())&&bean.getIs_gg().equals("1")){
                            mContext.startActivity(new Intent(mContext, GuangGaoActivity.class)
                                    .putExtra("msg", bean.getGg_url()));
                        }else {
                            ArrayList<String> strings = new ArrayList<>();
                            strings.add(bean.getImages().get(0));
                            ll_menu.setVisibility(View.GONE);
                            transferee.apply(TransferConfig.build()
                                    .setSourceUrlList(strings)
                                    .setImageLoader(GlideImageLoader.with(mContext))
                                    .enableJustLoadHitPage(true)
                                    .setCustomView(inflate)
                                    .setOnLongClickListener(new Transferee.OnTransfereeLongClickListener() {
                                        @Override
                                        public void onLongClick(ImageView imageView, String imageUri, int pos) {
                                            ll_menu.setVisibility(View.VISIBLE);

                                        }
                                    })
                                    .bindImageView(holder.iv_imagesed)).show();
                        }


                    }else {
                        onComfirmListener.getwj();
                    }


                }
            });



            // The grid gets its adapter and viewer setup from onPic, which does nothing when the
            // image list is null or empty.
            onPic(holder.gv_img, holder.rl_pics, bean.getImages(), bean.getImages(), bean.getCard(), transferee, bean);

            // Taps on vVideo that are not ads start JzActivityPyq2 with the raw video URL rather
            // than the proxy URL, together with the thumbnail, card, avatar and the post's width
            // and height.
            holder.jz_video.vVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SpUtils.getString("wjdc", "0").equals("1")){

                        if (!TextUtils.isEmpty(bean.getGg_url())&&bean.getIs_gg().equals("1")){
                            mContext.startActivity(new Intent(mContext, GuangGaoActivity.class)
                                    .putExtra("msg", bean.getGg_url()));
                        }else {
                            Intent intent = new Intent(mContext, JzActivityPyq2.class);
                            intent.putExtra("VideoBean", bean.getVideo());
                            intent.putExtra("thumimg", bean.getVideo_thumimg());
                            intent.putExtra("card", bean.getCard());
                            intent.putExtra("avatar", bean.getAvatar());
                            intent.putExtra("width", bean.getWidth());
                            intent.putExtra("height", bean.getHeight());

                            mContext.startActivity(intent);
                        }

                    }else {
                        onComfirmListener.getwj();
                    }


                }


            });

            // isOpen belongs to the adapter, not the row: after any row starts playback, the next
            // tap on a voice button releases MediaManager instead of starting another sound.
            holder.ll_voice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SpUtils.getString("wjdc", "0").equals("1")){
                        if (bean.getAudio() == null || TextUtils.isEmpty(bean.getAudio())) {
                            ToastUtil.showCustomToast("没有语音！");
                        } else {
                            if (isOpen) {

                                isOpen = false;
                                isTrue = false;
                                MediaManager.release();
                                holder.linlay.setBackgroundResource(R.drawable.icono01);
                            } else {
                                isOpen = true;
                                isTrue = true;
                                holder.linlay.setBackgroundResource(R.drawable.icono02);
                                // The completion callback resets isOpen and the icon of the row
                                // that started playback.
                                MediaManager.playSound(bean.getAudio(), new MediaPlayer.OnCompletionListener() {

                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        isOpen = false;
                                        isTrue = false;
                                        holder.linlay.setBackgroundResource(R.drawable.icono01);

                                    }
                                });
                            }

                        }
                    }else {
                        onComfirmListener.getwj();
                    }



                }
            });

            // rel1 and line2 open the same details screen with the id, type, jwd and the whole
            // bean. overridePendingTransition is called right after startActivity so that it
            // replaces that launch's animation.
            holder.rel1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SpUtils.getString("wjdc", "0").equals("1")){
                        mContext.startActivity(new Intent(mContext, CircleFriendsDetailsActivity.class).putExtra("id", bean.getId()).putExtra("type", flag).putExtra("jwd", jwd).putExtra("circleFriendsListInfo", bean));
                        mContext.overridePendingTransition(R.anim.abc_slide_in_bottom, R.anim.abc_slide_out_bottom);
                    }else {
                        onComfirmListener.getwj();
                    }



                }
            });

            holder.line2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SpUtils.getString("wjdc", "0").equals("1")){
                        mContext.startActivity(new Intent(mContext, CircleFriendsDetailsActivity.class).putExtra("id", bean.getId()).putExtra("type", flag).putExtra("jwd", jwd).putExtra("circleFriendsListInfo", bean));
                        mContext.overridePendingTransition(R.anim.abc_slide_in_bottom, R.anim.abc_slide_out_bottom);
                    }else {
                        onComfirmListener.getwj();
                    }
                }
            });
            // The title's touch listener only records state and returns false, so
            // LinkMovementMethod, the long-click listener and the click listener still receive the
            // same events.
            holder.tv_title.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    lastTouchedView = v;
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:  //按下事件
                            // Each press builds a new EasePopupWindow and copy view but does not
                            // show them; the move case below does the showing.
                            time = System.currentTimeMillis();
                            preX = (int) (event.getRawX() / 1);//获取触摸事件触摸位置的原始X坐标
                            preY = (int) (event.getRawY() / 1);//获取触摸事件触摸位置的原始Y坐标
                            //重置长按状态并准备复制菜单
                            isLongClick = false;
                            yidong = false;
                            if (pMenu != null) {
                                pMenu.dismiss();
                            }
                            pMenu = new EasePopupWindow(mContext, true);
                            View popupView = LayoutInflater.from(mContext).inflate(R.layout.tv_corner_copy, null);
                            pMenu.setContentView(popupView);
                            // Any touch on the popup content copies and dismisses the popup, and
                            // returning true stops the event there. A title with "###" is copied
                            // with the linkage in place of the marker: a title "a###b" with
                            // linkage U gives "a" + U + four spaces + "b", "a###" gives "a" + U,
                            // and "###" gives U alone. A title without "###" is copied as it is,
                            // without the linkage.
                            popupView.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    String str = bean.getTitle();
                                    String url = bean.getLinkage();
                                    if (str.contains("###")) {
                                        if (!TextUtils.isEmpty(str)){

                                            String[] titleParts=str.split("###");
                                            if (titleParts.length>1){
                                                clipboard.setPrimaryClip(ClipData.newPlainText(null,
                                                        titleParts[0] + url + "    "+titleParts[1]));

                                            }else if (titleParts.length==0){

                                                clipboard.setPrimaryClip(ClipData.newPlainText(null, url));

                                            }else if (titleParts.length==1){

                                                clipboard.setPrimaryClip(ClipData.newPlainText(null,
                                                        titleParts[0] + url ));
                                            }else {

                                                clipboard.setPrimaryClip(ClipData.newPlainText(null,
                                                        str + url));
                                            }

                                        }


                                    } else {
                                        clipboard.setPrimaryClip(ClipData.newPlainText(null, str));
                                    }

                                    pMenu.dismiss();
                                    ToastUtil.showCustomToast("已复制");
                                    return true;
                                }
                            });


                            break;
                        case MotionEvent.ACTION_MOVE://移动事件

                            //按住超过500毫秒且移动不超过100像素时弹出复制菜单
                            if (System.currentTimeMillis() - time > 500 &
                                    event.getRawX() - preX < 100 &
                                    event.getRawX() - preX > -100 &
                                    event.getRawY() - preY < 100 &
                                    event.getRawY() - preY > -100) {

                                // A move event counts as a long press only after 500 ms, with both
                                // raw offsets strictly within ±100 px of the press point. The menu
                                // is placed 50dp left of and 70dp above that point: a press at
                                // (600, 900) with dpToPx giving 150 and 210 puts it at (450, 690).
                                isLongClick = true;

                                pMenu.showAtLocation(v, Gravity.NO_GRAVITY, preX - Utils.dpToPx(50), preY - Utils.dpToPx(70));
                            }
                            break;
                        case MotionEvent.ACTION_UP:  //抬起事件

                            yidong = true;
                            break;
                    }
                    // Returning false leaves the event for the title's own handling, so click and
                    // long-click detection still run.
                    return false;
                }
            });

            // The long-click path builds its own popup. It is placed horizontally at half the
            // title's width and vertically at the name view's screen top minus that view's height
            // minus 10dp. For example, a name at y 400 that is 60 high, with dpToPx(10) returning
            // 30, gives y 310, and a 900-wide title gives x 450. Returning true consumes the long
            // press, so the title's click is not fired as well.
            holder.tv_title.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int[] main = new int[2];
                    int[] mai = new int[2];
                    v.getLocationOnScreen(main);
                    holder.tv_name.getLocationOnScreen(mai);
                    pMenu = new EasePopupWindow(mContext, true);
                    View popupView = LayoutInflater.from(mContext).inflate(R.layout.tv_corner_copy, null);
                    pMenu.setContentView(popupView);


                    int popupY = mai[1] - holder.tv_name.getHeight() - Utils.dpToPx(10);
                    int popupX = (v.getWidth()) / 2;

                    // The same copy rules as the press popup, but this one dismisses without
                    // showing a toast.
                    popupView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            String str = bean.getTitle();
                            String url = bean.getLinkage();
                            if (str.contains("###")) {
                                if (!TextUtils.isEmpty(str)){

                                    String[] titleParts=str.split("###");
                                    if (titleParts.length>1){
                                        clipboard.setPrimaryClip(ClipData.newPlainText(null,
                                                titleParts[0] + url + "    "+titleParts[1]));

                                    }else if (titleParts.length==0){

                                        clipboard.setPrimaryClip(ClipData.newPlainText(null, url));

                                    }else if (titleParts.length==1){

                                        clipboard.setPrimaryClip(ClipData.newPlainText(null,
                                                titleParts[0] + url ));
                                    }else {

                                        clipboard.setPrimaryClip(ClipData.newPlainText(null,
                                                str + url));
                                    }

                                }


                            } else {
                                clipboard.setPrimaryClip(ClipData.newPlainText(null, str));
                            }

                            pMenu.dismiss();
                            return true;
                        }
                    });
                    pMenu.showAtLocation(v, Gravity.NO_GRAVITY, popupX, popupY);
                    return true;
                }


            });


            holder.tv_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SpUtils.getString("wjdc", "0").equals("1")){



                        // The title's touch listener sets isLongClick during the same gesture,
                        // before the click arrives on lift.
                        if (!isLongClick) {
                                if (TextUtils.isEmpty(bean.getLinkage())) {
                            mContext.startActivity(new Intent(mContext, CircleFriendsDetailsActivity.class).putExtra("id", bean.getId()).putExtra("type", flag).putExtra("jwd", jwd).putExtra("circleFriendsListInfo", bean));
                            mContext.overridePendingTransition(R.anim.abc_slide_in_bottom, R.anim.abc_slide_out_bottom);
                                }else {
                                    if (bean.getLinkage().contains("http://") || bean.getLinkage().contains("https://")) {
                                        Uri uri = Uri.parse(bean.getLinkage());
                                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                        mContext.startActivity(intent);
                                    }

                                }

                        }
                    }else {
                        onComfirmListener.getwj();
                    }


                }
            });


            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SpUtils.getString("wjdc", "0").equals("1")){
                        mContext.startActivity(new Intent(mContext, CircleFriendsDetailsActivity.class).putExtra("id", bean.getId()).putExtra("type", flag).putExtra("jwd", jwd).putExtra("circleFriendsListInfo", bean));
                        mContext.overridePendingTransition(R.anim.abc_slide_in_bottom, R.anim.abc_slide_out_bottom);
                    }else {
                        onComfirmListener.getwj();
                    }



                }
            });
            // The avatar opens UserInformationActivity with the poster's account_id as the "Id"
            // extra, made a String by concatenation.
            holder.iv_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SpUtils.getString("wjdc", "0").equals("1")){
                        Intent intent = new Intent(mContext, UserInformationActivity.class);

                        intent.putExtra("Id", "" + bean.getAccount_id());
                        mContext.startActivity(intent);
                    }else {
                        onComfirmListener.getwj();
                    }


                }
            });

            // Sharing is handed entirely to getFx with the bean.
            holder.ll_send.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SpUtils.getString("wjdc", "0").equals("1")){
                        onComfirmListener.getFx(bean);
                    }else {
                        onComfirmListener.getwj();
                    }

                }
            });

            // The same extras as the other details launches, plus "tc" set to 1, which only this
            // comment button sends.
            holder.ll_pinglun.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SpUtils.getString("wjdc", "0").equals("1")){
                        mContext.startActivity(new Intent(mContext, CircleFriendsDetailsActivity.class).putExtra("id", bean.getId()).putExtra("type", flag).putExtra("tc", 1).putExtra("jwd", jwd).putExtra("circleFriendsListInfo", bean));
                        mContext.overridePendingTransition(R.anim.abc_slide_in_bottom, R.anim.abc_slide_out_bottom);
                    }else {
                        onComfirmListener.getwj();
                    }

                }
            });

            // Likes update the bean and the row at once and then tell getSc, so the UI does not
            // wait for any result. Adding a like sets ifzan to "1", adds 1 to zan_count, appends a
            // DzrNameBean with the current uid and the stored user_name, and appends the name to
            // tv1; removing it does the reverse. Integer.parseInt throws if zan_count is not a
            // plain integer string.
            holder.ll_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SpUtils.getString("wjdc", "0").equals("1")){
                        String psd = bean.getZan_count();
                        String name = SpUtils.getString("user_name", "");
                        if (bean.getIfzan().equals("0")) {
                            iszan = "1";
                            bean.setIfzan("1");
                            // For example, "7" becomes 8 and is written back as "8", and tv1 "Ann"
                            // with user_name "Bo" becomes "Ann ,  Bo".
                            int likeCount = Integer.parseInt(psd) + 1;
                            bean.setZan_count(likeCount + "");
                            holder.rel_one.setVisibility(View.VISIBLE);
                            holder.tv_like.setText(likeCount + "");
                            holder.iv_like.setBackgroundResource(R.drawable.n14);

                            // The likers list must be non-null here, because add is called on it
                            // directly.
                            List<CircleFriendsListInfo.DzrNameBean> strings = bean.getDzr_name();
                            CircleFriendsListInfo.DzrNameBean dzrNameBean = new CircleFriendsListInfo.DzrNameBean();
                            dzrNameBean.setId(CmApplication.getInstance().getUid());
                            dzrNameBean.setNickname(name);
                            strings.add(dzrNameBean);
                            if (strings.size() > 1) {
                                holder.tv1.setText(holder.tv1.getText().toString() + " ,  " + name);
                            } else {
                                holder.tv1.setText(name);
                            }
                        } else {
                            // Unliking removes the first liker whose nickname equals the stored
                            // user_name, matching by name rather than by id. tv1 is then rebuilt
                            // from the remaining names, or rel_one and linm are hidden when none
                            // remain.
                            int likeCount = Integer.parseInt(psd) - 1;
                            holder.tv_like.setText(likeCount + "");
                            bean.setIfzan("0");
                            bean.setZan_count(likeCount + "");
                            holder.iv_like.setBackgroundResource(R.drawable.n13);
                            iszan = "2";

                            List<CircleFriendsListInfo.DzrNameBean> strings = bean.getDzr_name();
                            for (int i = 0; i < strings.size(); i++) {
                                if (name.equals(strings.get(i).getNickname())) {
                                    strings.remove(i);
                                    break;
                                }
                            }
                            if (strings == null || strings.size() < 1) {
                                holder.rel_one.setVisibility(View.GONE);
                                holder.linm.setVisibility(View.GONE);
                            } else {
                                holder.rel_one.setVisibility(View.VISIBLE);
                                holder.linm.setVisibility(View.VISIBLE);
                                String sts = "";
                                for (int i = 0; i < strings.size(); i++) {
                                    if (i == 0) {
                                        sts = sts + strings.get(i).getNickname();
                                    } else {
                                        sts = sts + " ,  " + strings.get(i).getNickname();
                                    }


                                }
                                holder.tv1.setText(sts);
                            }
                        }

                        // getSc receives the updated bean and iszan. at() then rebuilds the
                        // clickable name spans over tv1's new text, because the setText calls
                        // above replaced the earlier spans.
                        onComfirmListener.getSc(bean, iszan);
                        String str = holder.tv1.getText().toString();
                        at(bean, str, holder.tv1);
                    }else {
                        onComfirmListener.getwj();
                    }

                }
            });


            // The comment area rel is shown only when pldata has entries.
            List<CircleFriendsListInfo.PldataBean> pldataBeans = bean.getPldata();
            if (pldataBeans == null || pldataBeans.size() < 1) {
                holder.rel.setVisibility(View.GONE);
            } else {
                holder.rel.setVisibility(View.VISIBLE);
            }

            // Likers are joined with " ,  " in list order: ["Ann", "Bo", "Cy"] gives "Ann ,  Bo ,
            // Cy". With no likers, rel_one and linm are hidden and tv1 keeps its previous text.
            List<CircleFriendsListInfo.DzrNameBean> strings = bean.getDzr_name();
            if (strings == null || strings.size() < 1) {
                holder.rel_one.setVisibility(View.GONE);
                holder.linm.setVisibility(View.GONE);
            } else {
                holder.rel_one.setVisibility(View.VISIBLE);
                holder.linm.setVisibility(View.VISIBLE);
                String sts = "";
                for (int i = 0; i < strings.size(); i++) {
                    if (i == 0) {
                        sts = sts + strings.get(i).getNickname();
                    } else {
                        sts = sts + " ,  " + strings.get(i).getNickname();
                    }


                }
                holder.tv1.setText(sts);
            }
            // at() runs even when there are no likers; it then sets tv1's current text again
            // without adding spans.
            String str = holder.tv1.getText().toString();
            at(bean, str, holder.tv1);

            List<CircleFriendsListInfo.PldataBean> pldata = bean.getPldata();
            // The post id goes into XiaoAdapters' type field, which later serves as the post id
            // for comment likes and details launches. A new adapter is made on each bind.
            XiaoAdapters adapter = new XiaoAdapters(pldata, bean.getId(), bean);
            holder.slv_pl.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            holder.slv_pl.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });

        }

    }

    /**
     * Turns each liker's nickname in content into a ClickableSpan over its first occurrence, and
     * indexService1 collects those start offsets in liker order. For example, "Ann ,  Bo" gets
     * spans [0,3) and [7,9); a tap on "Bo" finds its start 7 at list index 1 and opens
     * UserInformationActivity for liker 1. If that liker's id is the current uid, nothing opens.
     * Two likers with the same nickname get the same range, and a tap resolves to the first of
     * them.
     */
    public void at(CircleFriendsListInfo bean, String content, TextView tvPraise) {
        List<CircleFriendsListInfo.DzrNameBean> dzrNameBeans = bean.getDzr_name();

        //创建一个SpannableString对象
        SpannableString sp = new SpannableString(content);
        // Start offsets of the spans made so far, in liker order; a liker whose name is not found
        // in content adds nothing here.
        List<Integer> indexService1 = new ArrayList<>();

        // The loop ends at once when the likers list is null, leaving content without spans.
        for (int i = 0; dzrNameBeans != null && i < dzrNameBeans.size(); ++i) {
            String k = dzrNameBeans.get(i).getNickname();
            int indexService = content.indexOf(k);

            if (indexService != -1) {

                indexService1.add(indexService);

                //设置clickableSpan对象（并重写onClick事件）
                sp.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (SpUtils.getString("wjdc", "0").equals("1")){
                            // Finds the tapped span by its start offset: the first stored offset
                            // equal to it gives j, and liker j's id is used.
                            for (int j = 0; j < indexService1.size(); ++j) {
                                if (indexService == indexService1.get(j)) {
                                    String str = dzrNameBeans.get(j).getId();
                                    if (str.equals(CmApplication.getInstance().getUid())){

                                        break;
                                    }else {
                                        Intent intent = new Intent(mContext, UserInformationActivity.class);
                                        intent.putExtra("Id", "" + str);
                                        mContext.startActivity(intent);
                                        break;
                                    }



                                }
                            }
                        }else {
                            onComfirmListener.getwj();
                        }




                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // The span colour is set directly and the underline turned off, replacing
                        // the default link colour and underline.
                        ds.setColor(0xFF2E7BFD);
                        ds.setUnderlineText(false); //去掉下划线
                    }
                }, indexService, indexService + k.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


            }
        }

        tvPraise.setText(sp);
        //开始响应点击事件
        tvPraise.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * Shared by all rows for voice playback; isOpen decides whether the next voice tap stops
     * playback or starts it.
     */
    boolean isOpen, isTrue;

    /**
     * Prepares a MediaPlayer synchronously on the calling thread, then writes the duration as
     * minutes, an apostrophe, seconds and a double quote. A null or empty path leaves tv_time
     * unchanged.
     */
    protected void onVoice(String bean, TextView tv_time) {
        if (bean != null && bean.length() > 0) {
            MediaPlayer mp = null;
            try {
                mp = new MediaPlayer();//实例化MediaPlayer
                mp.setDataSource(bean);//设置需要播放文件的路径
                mp.prepare();//进行播放前的准备
            } catch (Exception e) {
                LogUtil.d("异常处理===" + e.getMessage());
            }
            long duration = mp.getDuration();
            // minute is the whole number of minutes, and second is what remains after those
            // minutes' seconds are subtracted: 125000 ms gives 2 and 5, shown as 2'5".
            long minute = TimeUnit.MILLISECONDS.toMinutes(duration);
            long second = TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES
                    .toSeconds(minute);
            tv_time.setText(minute + "'" + second + "\"");

        }
    }

    /**
     * Sets up the thumbnail grid and its viewer for a non-empty list. A new photo overlay supplies
     * the save menu, and the TransferConfig is bound to the grid's iv_thum views so the viewer
     * opens from the tapped thumbnail. A long press stores the page in posid for onBaocun. On an
     * ad post, a grid tap opens GuangGaoActivity instead.
     */
    protected void onPic(NoScrollGridView gv_img, RelativeLayout rl, ArrayList<String> bean, ArrayList<String> imagelist, String ucard, Transferee transferee, CircleFriendsListInfo b) {
        if (bean != null && bean.size() > 0) {
            View inflate = View.inflate(mContext, R.layout.photo, null);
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
                    if (SpUtils.getString("wjdc", "0").equals("1")){
                        onComfirmListener.onBaocun(b, posid);
                    }else {
                        onComfirmListener.getwj();
                    }

                }
            });
            TransferConfig config = TransferConfig.build().setSourceUrlList(bean)
                    .setProgressIndicator(new ProgressBarIndicator())
                    .setIndexIndicator(new CircleIndexIndicator())
                    .setImageLoader(GlideImageLoader.with(mContext))
                    .enableScrollingWithPageChange(true)
                    .setCustomView(inflate)
                    .enableDragHide(true)
                    .setOnLongClickListener(new Transferee.OnTransfereeLongClickListener() {
                        @Override
                        public void onLongClick(ImageView imageView, String imageUri, int pos) {
                            posid = pos;
                            ll_menu.setVisibility(View.VISIBLE);
                        }
                    })
                    .bindListView(gv_img, R.id.iv_thum);


            gv_img.setAdapter(new GridAdapter(mContext, bean));
            gv_img.setOnItemClickListener((parent, view, position, id) -> {
                List<Uri> imageUris = getImageUriList(bean);
                SparseArray<ImageView> views = new SparseArray<>();
                if (!TextUtils.isEmpty(b.getGg_url())&&b.getIs_gg().equals("1")){
                    mContext.startActivity(new Intent(mContext, GuangGaoActivity.class)
                            .putExtra("msg", b.getGg_url()));
                }else {
                    ll_menu.setVisibility(View.GONE);
                    // The tapped cell's position becomes the viewer's starting page. ll_menu is
                    // hidden first, so a menu left open earlier does not show.
                    config.setNowThumbnailIndex(position);
                    transferee.apply(config).show();
                }

            });
        }
    }

    /**
     * Parses each path with Uri.parse in order; a null or empty list gives an empty list rather
     * than null.
     */
    public List<Uri> getImageUriList(List<String> paths) {
        List<Uri> mImageUris = new ArrayList<>();

        if (paths == null || paths.size() <= 0) {
            return mImageUris;
        }

        for (String path : paths) {
            mImageUris.add(Uri.parse(path));
        }

        return mImageUris;
    }

    /**
     * Returns 0 before setData has supplied a list.
     */
    @Override
    public int getItemCount() {
        if (mList != null)
            return mList.size();
        else
            return 0;
    }

    /**
     * Each position is its own view type, so RecyclerView offers a pooled holder only to the
     * position it was created for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Thumbnails are square: three per row, or two when the list has exactly 2 or 4 images,
     * matching the column choice in onBindViewHolder. For example, with width 1080 and dpToPx(82)
     * returning 246, a cell is 834/3 = 278 px, or 834/2 = 417 px.
     */
    private class GridAdapter extends CommonAdapter<String> {
        private ArrayList<String> imagelist;

        GridAdapter(Context context, ArrayList<String> imagelist) {
            super(context, R.layout.item_image, imagelist);
            this.imagelist = imagelist;
        }

        @Override
        protected void convert(ViewHolder holder, final String bean, int position) {
            ImageView imgThum = holder.getView(R.id.iv_thum);
            ViewGroup.LayoutParams params = imgThum.getLayoutParams();
            if (imagelist.size()!=4&&imagelist.size()!=2) {
                params.width = (width -  Utils.dpToPx(82)) / 3; //每行三张
                params.height =  (width -  Utils.dpToPx(82)) / 3;
                imgThum.setLayoutParams(params); //应用布局参数
            }else {
                params.width = (width -  Utils.dpToPx(82)) / 2; //每行两张
                params.height =  (width -  Utils.dpToPx(82)) / 2;
                imgThum.setLayoutParams(params); //应用布局参数
            }

            GlideUtils.setImageFillet(5, bean, imgThum);

        }
    }

    /**
     * Looks up the row's views once and writes the screen width into the adapter's width field, so
     * width stays 0 until the first holder exists. The binding code and the grid adapters read
     * that field later.
     */
    public class ReadingSubjectHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rel1;
        LinearLayout line2;
        LinearLayout line1;
        TextView tv_time;
        TextView tv_title;
        TextView tv_dingwei;
        TextView tv_vip;
        TextView tv_qe;
        TextView tv_name;
        com.tellarix.thirtythreeand.widget.ShapedImageView iv_image;
        RelativeLayout rl_pics;
        NoScrollGridView gv_img;
        ImageView jz_iv;
        public RelativeLayout rel9;
        /**
         * 视频播放器
         */
        public MyJzvdStdpuq jz_video;

        TextView tv_voice_time;
        RelativeLayout rel;
        VoiceLineView voiceLineView;
        TextView tv_start;
        LinearLayout ll_voice;
        LinearLayout linlay;

        TextView tv_like, tv_pinglun, tv_send, tv_del,tv_gg;
        NoScrollListView slv_pl;
        LinearLayout ll_like, ll_pinglun, ll_send;
        ImageView iv_like;
        LinearLayout ll_item;
        RelativeLayout rel_one;
        ImageView iv_imagesed;
        RelativeLayout rl_picssed;
        TextView tv1;
        LinearLayout ll_item2;
        View  linm;

        public ReadingSubjectHolder(View item) {
            super(item);

            linm = item.findViewById(R.id.linm);
            rel_one = item.findViewById(R.id.rel_one);
            tv1 = item.findViewById(R.id.tv1);
            rl_picssed = item.findViewById(R.id.rl_picssed);
            ll_item = item.findViewById(R.id.ll_item);
            ll_item2 = item.findViewById(R.id.ll_item2);
            iv_imagesed = item.findViewById(R.id.iv_imagesed);
            tv_del = item.findViewById(R.id.tv_del);
            tv_gg = item.findViewById(R.id.tv_gg);
            tv_like = item.findViewById(R.id.tv_like);
            iv_like = item.findViewById(R.id.iv_like);
            ll_like = item.findViewById(R.id.ll_like);
            tv_pinglun = item.findViewById(R.id.tv_pinglun);
            ll_pinglun = item.findViewById(R.id.ll_pinglun);
            tv_send = item.findViewById(R.id.tv_send);
            ll_send = item.findViewById(R.id.ll_send);
            tv_voice_time = item.findViewById(R.id.tv_voice_time);
            rel = item.findViewById(R.id.rel);
            voiceLineView = item.findViewById(R.id.voicLine);
            tv_start = item.findViewById(R.id.tv_start);
            ll_voice = item.findViewById(R.id.ll_voice);
            linlay = item.findViewById(R.id.linlay);
            gv_img = item.findViewById(R.id.gv_img);
            jz_iv = item.findViewById(R.id.jz_iv);
            rel9 = item.findViewById(R.id.rel9);
            jz_video = item.findViewById(R.id.jz_video);
            // These player settings are assigned on the class, so every holder creation sets them
            // again for all players.
            MyJzvdStdpuq.TOOL_BAR_EXIST = false;
            MyJzvdStdpuq.SAVE_PROGRESS = true;
            tv_time = item.findViewById(R.id.tv_time);
            tv_title = item.findViewById(R.id.tv_title);
            tv_dingwei = item.findViewById(R.id.tv_dingwei);
            tv_vip = item.findViewById(R.id.tv_vip);
            tv_qe = item.findViewById(R.id.tv_qe);
            tv_name = item.findViewById(R.id.tv_name);
            iv_image = item.findViewById(R.id.iv_image);
            rl_pics = item.findViewById(R.id.rl_pics);
            line1 = item.findViewById(R.id.line1);
            rel1 = item.findViewById(R.id.rel1);
            line2 = item.findViewById(R.id.line2);
            slv_pl = item.findViewById(R.id.slv_pl);
            // The display width in pixels; every box and thumbnail size in this adapter is derived
            // from it.
            WindowManager wm = (WindowManager) mContext
                    .getSystemService(Context.WINDOW_SERVICE);
            width = wm.getDefaultDisplay().getWidth();
        }
    }

    /**
     * Callbacks that take over work from the adapter. getSc gets a post and "1" or "2" after a
     * like toggle. getdianpids gets the post id, a comment or reply id, and "1" or "2". getFx gets
     * a post to share, and getDel gets a post id and its bind position. getwj is called whenever
     * the "wjdc" check fails. onBaocun gets a post and a viewer page index for saving.
     */
    public interface OnComfirmListener {

        void getSc(CircleFriendsListInfo moviesInfos, String asd);

        void getdianpids(String id, String pid, String asd);

        void getFx(CircleFriendsListInfo movie);

        void getDel(String id, int posi);

        void onComfirm(int postion);

        void getwj();

        void onBaocun(CircleFriendsListInfo bean,int posid);

    }

    /**
     * A grid adapter over notifylist in which each cell opens a Transferee viewer over the whole
     * list, starting from the tapped cell's image. Cells are square, a third of the screen width
     * minus 82dp, or half of it when the list has 2 or 4 entries.
     */
    public class XiaoAdapter extends BaseAdapter {
        ArrayList<String> notifylist;
        ArrayList<String> imagelist;
        int type = 0;
        String account_id;
        private int posid;
        private CircleFriendsListInfo bean;
        private Transferee transferee;

        public XiaoAdapter(ArrayList<String> notifylist, ArrayList<String> imagelist, int type, String ucard, Transferee transferee, CircleFriendsListInfo b) {

            this.bean=b;
            this.transferee=transferee;
            this.notifylist = notifylist;
            this.imagelist = imagelist;
            this.type = type;
            this.account_id = ucard;
        }


        @Override
        public int getCount() {
            if (notifylist != null) {
                return notifylist.size();
            } else {
                return 0;
            }
        }

        @Override
        public Object getItem(int i) {
            return notifylist.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * The cell size is applied only when a view is first inflated; a reused view keeps the
         * size it was given then, which stays correct while notifylist's size is unchanged.
         */
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            CommentHolder holder;
            if (view == null) {
                holder = new CommentHolder();
                view = LayoutInflater.from(mContext).inflate(R.layout.item_grid_pyq, viewGroup, false);
                holder.rl_allitem = view.findViewById(R.id.rl_allitem);
                holder.iv_image = view.findViewById(R.id.iv_image);
                holder.rel_banner = (RelativeLayout) view.findViewById(R.id.rel_banner);
                // The cast requires rel_banner's parent to be a RelativeLayout.
                RelativeLayout.LayoutParams params =(RelativeLayout.LayoutParams) holder.rel_banner.getLayoutParams();
                if (notifylist.size()!=4&&notifylist.size()!=2){
                    params.width=(width -  Utils.dpToPx(82)) / 3;
                    params.height= (width -  Utils.dpToPx(82)) / 3;
                }else {
                    params.width=(width -  Utils.dpToPx(82)) / 2;
                    params.height= (width -  Utils.dpToPx(82)) / 2;
                }
                holder.rel_banner.setLayoutParams(params);
                view.setTag(holder);
            } else {
                holder = (CommentHolder) view.getTag();
            }

            // A new overlay is inflated on each getView call, so each cell's viewer has its own
            // save menu. The long-press page goes to this class's own posid field, which hides the
            // outer one.
            View inflate = View.inflate(mContext, R.layout.photo, null);
            RelativeLayout rl_root = inflate.findViewById(R.id.rl_root);
            LinearLayout ll_menu = inflate.findViewById(R.id.ll_menu);
            TextView tv_video = inflate.findViewById(R.id.tv_video);
            TextView tv_cancel = inflate.findViewById(R.id.tv_cancel);
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SpUtils.getString("wjdc", "0").equals("1")){
                        ll_menu.setVisibility(View.GONE);
                    }else {
                        onComfirmListener.getwj();
                    }

                }
            });
            tv_video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    onComfirmListener.onBaocun(bean, posid);
                }
            });
            GlideUtils.setImageFillet(5, notifylist.get(i), holder.iv_image);
            holder.rl_allitem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SpUtils.getString("wjdc", "0").equals("1")){
                        transferee.apply(TransferConfig
                                .build()
                                .setImageLoader(GlideImageLoader.with(mContext))
                                .enableJustLoadHitPage(false)
                                .setSourceUrlList(notifylist)
                                .setCustomView(inflate)
                                .enableDragHide(true)
                                .setOnLongClickListener(new Transferee.OnTransfereeLongClickListener() {
                                    @Override
                                    public void onLongClick(ImageView imageView, String imageUri, int pos) {
                                        posid = pos;
                                        ll_menu.setVisibility(View.VISIBLE);

                                    }
                                })


                                .bindImageView(holder.iv_image)).show();
                    }else {
                        onComfirmListener.getwj();
                    }

                }
            });
            return view;
        }
    }

    /**
     * View cache for XiaoAdapter cells, stored as the view tag.
     */
    public class CommentHolder {
        ShapedImageView iv_image;
        RelativeLayout rl_allitem, rel_banner;
    }


    /**
     * Lists a post's comments under its row. type holds the post id and bean1 the post; both are
     * used when a comment is liked or tapped.
     */
    public class XiaoAdapters extends BaseAdapter {
        List<CircleFriendsListInfo.PldataBean> notifylist;
        String type;
        private CircleFriendsListInfo bean1;

        public XiaoAdapters(List<CircleFriendsListInfo.PldataBean> notifylist, String type, CircleFriendsListInfo b) {
            this.notifylist = notifylist;
            this.type = type;
            this.bean1 = b;

        }


        /**
         * With 10 comments only 6 rows are created, and getView shows rel on the sixth of them.
         */
        @Override
        public int getCount() {
            //最多显示6条评论
            if (notifylist != null) {
                if (notifylist.size() > 6) {
                    return 6;
                }
                return notifylist.size();
            }
            return 0;
        }

        @Override
        public Object getItem(int i) {
            return notifylist.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            CommentHolders holder;
            if (view == null) {
                holder = new CommentHolders();
                view = LayoutInflater.from(mContext).inflate(R.layout.item_leave_message_lists, viewGroup, false);
                holder.zan_count = (TextView) view.findViewById(R.id.zan_count);
                holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
                holder.tv_content = (TextView) view.findViewById(R.id.tv_content);
                holder.iv_vip = (ImageView) view.findViewById(R.id.iv_vip);
                holder.iv_zz = (ImageView) view.findViewById(R.id.iv_zz);
                holder.iv_dz = view.findViewById(R.id.iv_dz);
                holder.lin = (LinearLayout) view.findViewById(R.id.lin);
                holder.iv_icon = view.findViewById(R.id.iv_icon);
                holder.slv_er = view.findViewById(R.id.slv_er);
                holder.gv_img1 = (NoScrollGridView) view.findViewById(R.id.gv_img1);
                holder.rel = (RelativeLayout) view.findViewById(R.id.rel);
                view.setTag(holder);
            } else {
                holder = (CommentHolders) view.getTag();
            }
            CircleFriendsListInfo.PldataBean bean = notifylist.get(i);
            GlideUtils.setImageCircle(bean.getTemp_avatar(), holder.iv_icon);
            holder.tv_name.setText(bean.getNickname());
            holder.zan_count.setText(bean.getZan_count());
            List<CircleFriendsListInfo.PldataBean.ZiDTO> listir = bean.getZi();
            // Each comment row builds a new XiaoAdapterer over its replies and passes the post id
            // and the post along.
            XiaoAdapterer adapter = new XiaoAdapterer(listir, type, bean1);
            holder.slv_er.setAdapter(adapter);
            adapter.notifyDataSetChanged();




            if (bean.getIs_hy().equals("1")) {
                holder.iv_vip.setVisibility(View.VISIBLE);
            } else {
                holder.iv_vip.setVisibility(View.GONE);
            }

            if (bean.getIs_zz().equals("1")) {
                holder.iv_zz.setVisibility(View.VISIBLE);
            } else {
                holder.iv_zz.setVisibility(View.GONE);
            }

            if (bean.getPlifzan().equals("0")) {
                holder.iv_dz.setBackgroundResource(R.drawable.n13);
            } else {
                holder.iv_dz.setBackgroundResource(R.drawable.n14);
            }

            // Comment likes update the bean and the row at once, then send the post id, the
            // comment id, and "1" to like or "2" to unlike through getdianpids. A zan_count that
            // is not a plain integer makes parseInt throw.
            holder.iv_dz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SpUtils.getString("wjdc", "0").equals("1")){
                        String zan_count = bean.getZan_count();
                        if (bean.getPlifzan().equals("0")) {
                            bean.setPlifzan("1");
                            holder.iv_dz.setBackgroundResource(R.drawable.n14);
                            int i = Integer.parseInt(zan_count) + 1;
                            holder.zan_count.setText(i + "");
                            bean.setZan_count(i + "");
                            onComfirmListener.getdianpids(type, bean.getId(), "1");
                        } else {

                            int i = Integer.parseInt(zan_count) - 1;
                            holder.zan_count.setText(i + "");
                            bean.setPlifzan("0");
                            bean.setZan_count(i + "");
                            holder.iv_dz.setBackgroundResource(R.drawable.n13);
                            onComfirmListener.getdianpids(type, bean.getId(), "2");
                        }
                    }else {
                        onComfirmListener.getwj();
                    }

                }
            });

            // rel appears only on the sixth row (index 5), and only when notifylist has more than
            // five entries.
            if (i == 5&&notifylist.size()>5) {
                holder.rel.setVisibility(View.VISIBLE);
            } else {
                holder.rel.setVisibility(View.GONE);
            }


            ClickableSpan pnameSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (SpUtils.getString("wjdc", "0").equals("1")) {
                        Intent intent = new Intent(mContext, UserInformationActivity.class);

                        intent.putExtra("Id", "" + bean.getAccount_id());
                        mContext.startActivity(intent);
                    }else {
                        onComfirmListener.getwj();
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            };

            // This span is set over the whole comment text, so a tap anywhere on it opens the
            // post's details with type as the id and bean1 as the bean.
            ClickableSpan name2Span = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (SpUtils.getString("wjdc", "0").equals("1")) {
                        mContext.startActivity(new Intent(mContext, CircleFriendsDetailsActivity.class).putExtra("id", type).putExtra("type", flag).putExtra("jwd", jwd).putExtra("circleFriendsListInfo", bean1));
                        mContext.overridePendingTransition(R.anim.abc_slide_in_bottom, R.anim.abc_slide_out_bottom);
                    }else {
                        onComfirmListener.getwj();
                    }

                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            };
            ClickableSpan pnameSpan2 = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (SpUtils.getString("wjdc", "0").equals("1")) {
                        Intent intent = new Intent(mContext, UserInformationActivity.class);

                        intent.putExtra("Id", "" + bean.getPid());
                        mContext.startActivity(intent);
                    }else {
                        onComfirmListener.getwj();
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            };


            // account_id assigned here is the enclosing adapter's field, since this class declares
            // none. The comment is laid out with StaticLayout at the screen width minus the text
            // view's compound padding and 82dp, to predict how many lines tv_content will need
            // before it has been measured.
            String comment = bean.getComment();
            account_id = bean.getAccount_id();
            int availableTextWidth = width - holder.tv_content.getCompoundPaddingLeft()
                    - holder.tv_content.getCompoundPaddingRight()-Utils.dpToPx(82);


            TextPaint paintnum = holder.tv_content.getPaint();

            StaticLayout staticLayouser = new StaticLayout(comment, paintnum, availableTextWidth,
                    Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);

            int lineCount = staticLayouser.getLineCount();

            // Past six lines, the text is cut 7 characters before the end of the sixth line, and
            // "..." plus a 4-character label is appended. Those 7 characters make the shortened
            // text end exactly where the sixth line ended. For example, if the sixth line ends at
            // 180, the first 173 characters are kept and the suffix fills 173 to 180; the black
            // bold spans below cover exactly that suffix.
            if (lineCount > 6) {
                // 获取第六行（索引5）的起止索引，超出部分截断
                int line1Start = staticLayouser.getLineStart(5);
                int line1End = staticLayouser.getLineEnd(5);
                String content1 = comment.substring(0, line1End - 7) + "..." + "显示更多";

                SpannableStringBuilder builder = new SpannableStringBuilder(content1);

                builder.setSpan(pnameSpan, 0, 0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // The click span covers all of content1, so a tap anywhere on the text, the suffix
                // included, opens the details screen.
                builder.setSpan(name2Span, 0, content1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.black)), 0, 0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                //加粗
                builder.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, 0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.black)), line1End - 7, line1End, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                //加粗
                builder.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), line1End - 7, line1End, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                //评论内容
                builder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.black)), 0, line1End - 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                holder.tv_content.setMovementMethod(LinkMovementMethod.getInstance());
                holder.tv_content.setText(builder);


            } else {

                // Comments of six lines or fewer are shown whole in black, with the same
                // whole-text click span.
                SpannableStringBuilder builder = new SpannableStringBuilder(comment);
                builder.setSpan(pnameSpan, 0, 0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                builder.setSpan(name2Span, 0, comment.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.black)), 0, 0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                //评论内容
                builder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.black)), 0, comment.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tv_content.setMovementMethod(LinkMovementMethod.getInstance());
                //加粗
                builder.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, 0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tv_content.setText(builder);

            }

            // url holds one or more comma-separated addresses, so "a.jpg,b.jpg" gives two cells.
            // Taps follow the comment's type: "1" opens PicListActivity at the tapped index over
            // all addresses, "2" opens JzActivityPyq2 with the first address, and any other type
            // does nothing.
            String url = bean.getUrl();
            ArrayList<String> imagelist = new ArrayList<>();
            if (url == null || TextUtils.isEmpty(url)) {
                holder.gv_img1.setVisibility(View.GONE);

            } else {
                holder.gv_img1.setVisibility(View.VISIBLE);

                //处理多张图
                String[] array = url.split(",");

                for (int b = 0; b < array.length; b++) {
                    imagelist.add(array[b]);
                }

                GridAdapterpl1 gridAdapter = new GridAdapterpl1(mContext, imagelist, bean.getType());
                holder.gv_img1.setAdapter(gridAdapter);



            }


            holder.gv_img1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (bean.getType().equals("1")) {
                        Intent intent = new Intent(mContext, PicListActivity.class);

                        intent.putExtra("type", 0);
                        intent.putExtra("index", position);
                        intent.putExtra("img_urls", imagelist);
                        intent.putExtra("account_id", bean.getCard());
                        mContext.startActivity(intent);
                    } else if (bean.getType().equals("2")) {
                        Intent intent = new Intent(mContext, JzActivityPyq2.class);
                        intent.putExtra("VideoBean", imagelist.get(0));
                        intent.putExtra("thumimg", bean.getThum_image());
                        intent.putExtra("card", bean.getCard());
                        intent.putExtra("avatar", bean.getAvatar());
                        intent.putExtra("width", bean.getWidth());
                        intent.putExtra("height", bean.getHeight());
                        mContext.startActivity(intent);
                    }
                }
            });
            // A tap elsewhere in the comment row opens the post's details, not a view of the
            // comment.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SpUtils.getString("wjdc", "0").equals("1")){
                        mContext.startActivity(new Intent(mContext, CircleFriendsDetailsActivity.class).putExtra("id", type).putExtra("type", flag).putExtra("jwd", jwd).putExtra("circleFriendsListInfo", bean1));
                        mContext.overridePendingTransition(R.anim.abc_slide_in_bottom, R.anim.abc_slide_out_bottom);
                    }else {
                        onComfirmListener.getwj();
                    }

                }
            });

            return view;
        }
    }

    /**
     * View cache for comment rows, stored as the view tag of item_leave_message_lists.
     */
    public class CommentHolders {
        ImageView iv_image;


        TextView tv_number_zan;
        NoScrollListView slv_er;
        LinearLayout lin;
        LinearLayout ll_list;
        ImageView iv_dz;
        ImageView iv_icon;
        TextView tv_pic_zan;
        TextView tv_del;
        NoScrollGridView gv_img1;
        RelativeLayout rel;
        TextView zan_count;
        TextView tv_time;
        TextView tv_name;

        TextView tv_content;
        ImageView iv_vip;

        ImageView iv_zz;


    }

    /**
     * Shows only the first reply of a comment: getCount is 1 whenever replies exist, and rel
     * appears on that row when there is more than one reply.
     */
    public class XiaoAdapterer extends BaseAdapter {
        List<CircleFriendsListInfo.PldataBean.ZiDTO> notifylist;

        private String type;
        private CircleFriendsListInfo bean2;

        public XiaoAdapterer(List<CircleFriendsListInfo.PldataBean.ZiDTO> notifylist, String type, CircleFriendsListInfo b) {
            this.notifylist = notifylist;
            this.type = type;
            this.bean2 = b;
        }


        @Override
        public int getCount() {
            //有回复时只显示一条
            if (notifylist != null) {
                if (notifylist.size() > 0) {
                    return 1;
                }
                return notifylist.size();
            }
            return 0;
        }

        @Override
        public Object getItem(int i) {
            return notifylist.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Fills the reply header. If the two names, lin11, lin22 and a 178dp allowance together
         * exceed the screen width, one name is narrowed by an estimated number of characters.
         */
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            CommentHolderser holder;
            if (view == null) {
                holder = new CommentHolderser();
                view = LayoutInflater.from(mContext).inflate(R.layout.item_leave_message_listser, viewGroup, false);
                holder.zan_count = (TextView) view.findViewById(R.id.zan_count);
                holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
                holder.tv_name2 = (TextView) view.findViewById(R.id.tv_name2);
                holder.tv_content = (TextView) view.findViewById(R.id.tv_content);
                holder.iv_vip = (ImageView) view.findViewById(R.id.iv_vip);
                holder.iv_zz = (ImageView) view.findViewById(R.id.iv_zz);
                holder.iv_dz = view.findViewById(R.id.iv_dz);
                holder.lin = view.findViewById(R.id.lin);
                holder.iv_icon = view.findViewById(R.id.iv_icon);
                holder.iv_vip2 = view.findViewById(R.id.iv_vip2);
                holder.iv_zz2 = view.findViewById(R.id.iv_zz2);
                holder.huifu = view.findViewById(R.id.huifu);
                holder.rel = (RelativeLayout) view.findViewById(R.id.rel);
                holder.gv_img1 = (NoScrollGridView) view.findViewById(R.id.gv_img1);

                holder.lin11 = view.findViewById(R.id.lin11);
                holder.lin22 = view.findViewById(R.id.lin22);
                view.setTag(holder);
            } else {
                holder = (CommentHolderser) view.getTag();
            }
            CircleFriendsListInfo.PldataBean.ZiDTO bean = notifylist.get(i);
            // UNSPECIFIED specs let each view measure at its full content width, regardless of the
            // parent, so the widths read below are what the views want rather than what they
            // receive.
            int w = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            holder.tv_name.setText(bean.nickname);
            holder.tv_name2.setText(bean.pname);
            holder.zan_count.setText(bean.zanCount);
            GlideUtils.setImageCircle(bean.tempAvatar, holder.iv_icon);

            if (bean.isHy.equals("1")) {
                holder.iv_vip.setVisibility(View.VISIBLE);
            } else {
                holder.iv_vip.setVisibility(View.GONE);
            }

            if (bean.isZz.equals("1")) {
                holder.iv_zz.setVisibility(View.VISIBLE);
            } else {
                holder.iv_zz.setVisibility(View.GONE);
            }

            if (bean.plifzan.equals("0")) {
                holder.iv_dz.setBackgroundResource(R.drawable.n13);
            } else {
                holder.iv_dz.setBackgroundResource(R.drawable.n14);
            }
            holder.iv_dz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SpUtils.getString("wjdc", "0").equals("1")){
                        String zan_count = bean.zanCount;

                        if (bean.plifzan.equals("0")) {
                            bean.plifzan = "1";
                            holder.iv_dz.setBackgroundResource(R.drawable.n14);
                            int i = Integer.parseInt(zan_count) + 1;
                            holder.zan_count.setText(i + "");
                            bean.zanCount = i + "";
                            onComfirmListener.getdianpids(type, bean.id, "1");
                        } else {

                            int i = Integer.parseInt(zan_count) - 1;
                            holder.zan_count.setText(i + "");
                            bean.plifzan = "0";
                            bean.zanCount = i + "";
                            holder.iv_dz.setBackgroundResource(R.drawable.n13);
                            onComfirmListener.getdianpids(type, bean.id, "2");
                        }
                    }else {
                        onComfirmListener.getwj();
                    }

                }
            });


            if (notifylist.size() > 1) {
                holder.rel.setVisibility(View.VISIBLE);
            } else {
                holder.rel.setVisibility(View.GONE);
            }


            if (bean.pIsHy.equals("1")) {
                holder.iv_vip2.setVisibility(View.VISIBLE);
            } else {
                holder.iv_vip2.setVisibility(View.GONE);
            }

            if (bean.pIsZz.equals("1")) {
                holder.iv_zz2.setVisibility(View.VISIBLE);
            } else {
                holder.iv_zz2.setVisibility(View.GONE);
            }


            holder.tv_name.measure(w, h);
            holder.tv_name2.measure(w, h);
            holder.lin.measure(w, h);
            holder.lin11.measure(w, h);
            holder.lin22.measure(w, h);
            // Reads the display width again and stores it in the enclosing adapter's width field,
            // the same value the holder constructor writes.
            WindowManager wm = (WindowManager) mContext
                    .getSystemService(Context.WINDOW_SERVICE);
            width = wm.getDefaultDisplay().getWidth();
            int tv_name = holder.tv_name.getMeasuredWidth();
            int tv_name2 = holder.tv_name2.getMeasuredWidth();
            int lin11 = holder.lin11.getMeasuredWidth();
            int lin22 = holder.lin22.getMeasuredWidth();
            int k = width;
            System.out.println(k + "qqqqqqqqqqqqqq" + tv_name + "qq" + tv_name2 + "qq" + lin11 + "qq" + lin22 + "qq" + Utils.dpToPx(178));
            // The sum of the widths that share the header line: the first name, the second name,
            // lin11 and lin22. lin is measured but not counted.
            int all = tv_name + tv_name2 + lin11 + lin22;
            //名字过长超出一行时，按字符宽度缩短名字的显示宽度
            if (all + Utils.dpToPx(178) > k) {
                // two is how many pixels the reply header overflows the screen, with 178dp kept
                // for the other parts. Example: k 1440, tv_name 500 (10 chars), tv_name2 400 (8
                // chars), lin11 and lin22 50 each, 178dp = 534. Then two = 94, nameCharWidth = name2CharWidth = 50, charsToDrop
                // = 1, name2CharsLeft = 7, and tv_name2 is set to 350px while tv_name keeps 500. Neither 40px
                // check fires with these numbers.
                int two = (all + Utils.dpToPx(178) - k);

                // Character counts are lowered so that each character is at least about 40 px
                // wide: a 20-character name measured at 600 px gives 800 > 600, so it counts as 15
                // characters of 40 px. Math.max keeps a lowered count at 1 or more.
                int nameChars = holder.tv_name.getText().length();
                if (nameChars * 40 > tv_name) {
                    nameChars = Math.max(1, tv_name / 40);
                }
                int name2Chars = holder.tv_name2.getText().length();
                if (name2Chars * 40 > tv_name2) {
                    name2Chars = Math.max(1, tv_name2 / 40);
                }
                // Per-character width is the measured width divided by the character count: 500 px
                // over 10 characters gives 50.
                int nameCharWidth = tv_name / nameChars;
                int name2CharWidth = tv_name2 / name2Chars;

                // charsToDrop is the number of characters to drop at the current per-character width. It
                // is at least 1, so an overflow smaller than one character still shortens a name.
                int charsToDrop = two / nameCharWidth;
                if (charsToDrop == 0) {
                    charsToDrop = 1;
                }
                // The drop count comes from the first name's character width but is taken first
                // from the second name. If characters remain, tv_name is pinned at its measured
                // width and tv_name2 is narrowed. Otherwise the first name loses the characters,
                // and when neither name can, tv_name is set to 30dp.
                int name2CharsLeft = name2Chars - charsToDrop;
                if (name2CharsLeft > 0) {

                    ViewGroup.LayoutParams linearParamsz = holder.tv_name.getLayoutParams(); //取控件当前的布局参数
                    linearParamsz.width = tv_name;
                    holder.tv_name.setLayoutParams(linearParamsz);
                    ViewGroup.LayoutParams linearParamsz2 = holder.tv_name2.getLayoutParams(); //取控件当前的布局参数
                    linearParamsz2.width = name2CharsLeft * name2CharWidth;
                    holder.tv_name2.setLayoutParams(linearParamsz2);


                } else if (nameChars - charsToDrop > 0) {
                    // For example, with a 2-character second name, a 10-character first name at 50
                    // px each, and charsToDrop 3, the second name would have -1 left, so tv_name
                    // becomes 7 × 50 = 350 px.
                    ViewGroup.LayoutParams linearParamsz = holder.tv_name.getLayoutParams(); //取控件当前的布局参数
                    linearParamsz.width = (nameChars - charsToDrop) * nameCharWidth;
                    holder.tv_name.setLayoutParams(linearParamsz);

                } else {
                    // tv_name2's layout params are left as they were in this case.
                    ViewGroup.LayoutParams linearParamsz = holder.tv_name.getLayoutParams(); //取控件当前的布局参数
                    linearParamsz.width = Utils.dpToPx(30);
                    holder.tv_name.setLayoutParams(linearParamsz);
                }


            }


            // The same comma split and type routing as for comments; for type "2" the first
            // address is passed on as the video.
            String url = bean.url;
            ArrayList<String> imagelist = new ArrayList<>();
            if (url == null || TextUtils.isEmpty(url)) {
                holder.gv_img1.setVisibility(View.GONE);

            } else {
                holder.gv_img1.setVisibility(View.VISIBLE);

                //处理多张图
                String[] array = url.split(",");

                for (int b = 0; b < array.length; b++) {
                    imagelist.add(array[b]);
                }

                GridAdapterpl1 gridAdapter = new GridAdapterpl1(mContext, imagelist, bean.type);
                holder.gv_img1.setAdapter(gridAdapter);


            }

            holder.gv_img1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (bean.type.equals("1")) {
                        Intent intent = new Intent(mContext, PicListActivity.class);

                        intent.putExtra("type", 0);
                        intent.putExtra("index", position);
                        intent.putExtra("img_urls", imagelist);
                        intent.putExtra("account_id", bean.card);
                        mContext.startActivity(intent);
                    } else if (bean.type.equals("2")) {
                        Intent intent = new Intent(mContext, JzActivityPyq2.class);
                        intent.putExtra("VideoBean", imagelist.get(0));
                        intent.putExtra("thumimg", bean.thum_image);
                        intent.putExtra("card", bean.card);
                        intent.putExtra("avatar", bean.avatar);
                        intent.putExtra("width", bean.width);
                        intent.putExtra("height", bean.height);
                        mContext.startActivity(intent);
                    }
                }
            });

            // The reply text is set as plain text, without spans or truncation.
            holder.tv_content.setText(bean.comment);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SpUtils.getString("wjdc", "0").equals("1")){
                        mContext.startActivity(new Intent(mContext, CircleFriendsDetailsActivity.class).putExtra("id", type).putExtra("type", flag).putExtra("jwd", jwd).putExtra("circleFriendsListInfo", bean2));
                        mContext.overridePendingTransition(R.anim.abc_slide_in_bottom, R.anim.abc_slide_out_bottom);
                    }else {
                        onComfirmListener.getwj();
                    }

                }
            });


            return view;
        }
    }


    /**
     * Attachment thumbnails in comments and replies are square, two per row at (width − 130dp) /
     * 2; width 1080 with dpToPx(130) returning 390 gives 345 px. iv_sp is shown only when type is
     * "2", the same type whose tap opens the video player.
     */
    private class GridAdapterpl1 extends CommonAdapter<String> {
        private ArrayList<String> imagelist;
        private String type;

        GridAdapterpl1(Context context, ArrayList<String> imagelist, String type) {
            super(context, R.layout.item_imagepl, imagelist);
            this.imagelist = imagelist;
            this.type = type;
        }

        @Override
        protected void convert(ViewHolder holder, final String bean, int position) {
            ImageView imgThum = holder.getView(R.id.iv_thum);
            ImageView iv_sp = holder.getView(R.id.iv_sp);
            ViewGroup.LayoutParams params = imgThum.getLayoutParams();

            params.width = (width - Utils.dpToPx(130)) / 2; //每行两张
            params.height = (width - Utils.dpToPx(130)) / 2;
            imgThum.setLayoutParams(params); //应用布局参数
            GlideUtils.setImageFillet(5, bean, imgThum);


            if (type.equals("2")) {
                iv_sp.setVisibility(View.VISIBLE);
            } else {
                iv_sp.setVisibility(View.GONE);
            }


        }
    }

    /**
     * View cache for reply rows, stored as the view tag of item_leave_message_listser.
     */
    public class CommentHolderser {
        LinearLayout lin22;
        LinearLayout lin11;
        LinearLayout ll_list;
        RelativeLayout rel;
        TextView zan_count;
        TextView tv_time;
        TextView tv_name2;
        TextView tv_name;
        TextView huifu;
        TextView tv_content;
        TextView tv_number_zan;
        ImageView iv_vip;
        ImageView iv_zz;
        ImageView iv_dz;
        ImageView iv_zz2;
        ImageView iv_icon;
        ImageView iv_vip2;
        View lin;
        TextView tv_pic_zan;
        TextView tv_del;
        NoScrollGridView gv_img1;
        ImageView iv_image;
    }

}
