/*
 * Binds a feed of posts into RecyclerView rows. Each row shows the author, a title with an inline
 * link label, an optional video, voice clip or image set, like, comment and share counts, the
 * names of likers, and up to six comments, each with at most one reply, through the nested
 * XiaoAdapters and XiaoAdapterer. User actions either start activities directly or go to the
 * OnComfirmListener1 callbacks given to the constructor. Like toggles update the bean and the
 * views at once, before the callback runs. Rows and nested adapters share adapter-wide state: the
 * screen width in width (set when the first ReadingSubjectHolder is built), voice playback flags,
 * and the image index last long-pressed in the viewer.
 */
package com.tellarix.thirtythreeand.ui.FragmentTwo.CircleFriends;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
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
 * Each post has its own view type, because getItemViewType returns the position, and holders are
 * marked non-recyclable. So the listeners and layout-param changes made in onBindViewHolder stay
 * with the row they were made for.
 */
public class CircleFriendsListAdapter1 extends RecyclerView.Adapter<CircleFriendsListAdapter1.ReadingSubjectHolder> {
    /**
     * Reset to "0" by setData and replaced by setDatas. Either change is followed by
     * notifyDataSetChanged, which rebinds every visible row.
     */
    public  String asd="0";
    private View v101;
    /**
     * Holds "1" after a like and "2" after an unlike in the ll_like handler, and is passed on to
     * getSc straight after.
     */
    public String iszan;
    /**
     * Obtained from CircleFriendsListAdapter's shared instance. Its getProxyUrl rewrites each
     * video URL so the player streams through the local caching proxy.
     */
    private HttpProxyCacheServer httpProxyCacheServer;
    /**
     * Sent as the "type" extra on every intent to CircleFriendsDetailsActivity built by this
     * adapter and its inner adapters.
     */
    public String flag;
    boolean yidong;
    /**
     * Stored by setData and sent unchanged as the "jwd" extra to CircleFriendsDetailsActivity.
     */
    private String jwd;
    /**
     * Screen width in pixels. It is 0 until the first ReadingSubjectHolder constructor runs, and
     * XiaoAdapterer.getView writes it again. Every video, image and thumbnail size in this adapter
     * is derived from it.
     */
    private int width;
    /**
     * Receives delete, share, like, comment-like and save-image requests. Its methods are called
     * directly without a null check, so the constructor argument must not be null.
     */
    private OnComfirmListener1 onComfirmListener;
    private long time;
    /**
     * Index of the page the user last long-pressed in the image viewer opened by onPic. It is
     * shared by every row, and the save button passes it to onBaocun.
     */
    private int posid;
    private String account_id = "";
    private String pid = "";
    /**
     * Replaced with a new popup on every long press of a title. The copy handler inside that popup
     * dismisses it.
     */
    private EasePopupWindow pMenu;
    private ClipboardManager clipboard;
    private int preY;
    private  int preX;
    private float preY2;
    private  float preX1;
    /**
     * tv_title's click handler acts only while this is false. No assignment to it appears in this
     * class.
     */
    boolean isLongClick;
    private static final Pattern urlPattern = Pattern.compile("(?:^|[\\W])((ht|f)tp(s?):\\/\\/|www\\.)(([\\w\\-]+\\.){1,}?([\\w\\-.~]+\\/?)*[\\p{Alnum}.,%_=?&#\\-+()\\[\\]\\*$~@!:/{};']*)",
            Pattern.DOTALL | Pattern.MULTILINE | Pattern.CASE_INSENSITIVE);
    /**
     * 上下文
     */
    private BaseActivity mContext;
    /**
     * Stays null until setData is called. getItemCount reports 0 in the meantime, so no row is
     * bound before data arrives.
     */
    private List<CircleFriendsListInfo> mList;
    /**
     * Read once from SpUtils when the adapter is built. onBindViewHolder compares it with each
     * post's account id to decide whether the delete button appears.
     */
    public String UID = SpUtils.getString("uid", "");
    /**
     * mContext must be a BaseActivity because the click handlers call overridePendingTransition on
     * it after starting the details screen.
     */
    public CircleFriendsListAdapter1(BaseActivity mContext, String flag,
                                    OnComfirmListener1 onComfirmListener) {
        // Uses the instance shared with CircleFriendsListAdapter, so both adapters go through the
        // same video cache.
        httpProxyCacheServer = CircleFriendsListAdapter.sharedProxyCacheServer(mContext);
        this.mContext = mContext;
        this.flag=flag;
        this.onComfirmListener = onComfirmListener;
        // Looked up once here and reused by every copy popup.
        clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
    }
    /**
     * Keeps a reference to the caller's list, not a copy. Changes the caller makes to that list
     * later show up on the next rebind.
     */
    public  void setData(List<CircleFriendsListInfo> mList,String jwd) {
        this.mList = mList;
        this.jwd=jwd;
        asd="0";
        notifyDataSetChanged();
    }
    /**
     * Only swaps asd and forces a full rebind; the list itself is unchanged.
     */
    public  void setDatas(String codess) {
        this.asd=codess;
        notifyDataSetChanged();
    }
    @Override
    public ReadingSubjectHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        return new ReadingSubjectHolder(LayoutInflater.from(mContext).inflate(R.layout.item_circlefriends_gvlist, parent, false));
    }
    @Override
    public void onBindViewHolder(final ReadingSubjectHolder holder, final int position) {
        // Keeps this holder away from the recycle pool. The many anonymous listeners set below
        // capture this position and bean and must not serve another post.
        holder.setIsRecyclable(false);
        CircleFriendsListInfo bean=mList.get(position);
        // A post whose id is "-101" shows only ll_item2 and skips all other binding. getId must
        // therefore be non-null for every post.
        if (bean.getId().equals("-101")){
            holder.ll_item.setVisibility(View.GONE);
            holder.ll_item2.setVisibility(View.VISIBLE);
        }else {
            holder.ll_item.setVisibility(View.VISIBLE);
            holder.ll_item2.setVisibility(View.GONE);
        // One viewer instance serves both the single-image tap handler and onPic's grid below.
        Transferee transferee = Transferee.getDefault(mContext);
        // The title line is hidden only when both the title and the linkage are empty. With either
        // one present, it is built below.
        if (TextUtils.isEmpty(bean.getTitle())&&TextUtils.isEmpty(bean.getLinkage())){
            holder.tv_title.setVisibility(View.GONE);
        }else {
            holder.tv_title.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(bean.getLinkage())){
                if (bean.getTitle().contains("http://")||bean.getTitle().contains("https://")){
                    int f = bean.getTitle().indexOf("http");
                    String a=bean.getTitle().substring(0, f);
                    bean.setLinkage(bean.getTitle().substring(f, bean.getTitle().length()));
                    bean.setTitle(a);
                    // Html.fromHtml calls this for each <img>. The src text is parsed as an int,
                    // used as a drawable resource id, and the drawable is given its intrinsic
                    // size. A src that is not numeric would throw NumberFormatException.
                    Html.ImageGetter imageGetter = new Html.ImageGetter() {
                        @Override
                        public Drawable getDrawable(String source) {
                            int id = Integer.parseInt(source);
                            Drawable drawable = mContext.getResources().getDrawable(id);
                            int marginInPixels = Utils.dpToPx(10);
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                            return drawable;
                        }
                    };
                    if (!TextUtils.isEmpty(a)){
                        // The text is HTML-escaped so user markup shows literally, then split on
                        // "###". The link icon and label are placed where the first "###" was.
                        // Only the first two pieces are used: "a###b###c" renders as a, icon,
                        // label, b. A title of just "###" splits into zero pieces and shows the
                        // label alone.
                        String[] arr = TextUtils.htmlEncode(a).split("###");
                        if (arr.length>1){
                            Spannable spannable2 = EaseSmileUtils.getSmiledText(mContext, Html.fromHtml(arr[0]+" </font>  <img src=\"2131231913\"><font color='#4A85BE'>网页链接</font>"+arr[1], imageGetter, null));
                            // Text longer than 285 characters is cut to its first 284 by
                            // subSequence(0,284), which can drop the trailing link icon and label.
                            // A 300-character result shows 284 characters.
                            if (spannable2.length()>285){
                                holder.tv_title.setText(spannable2.subSequence(0,284), TextView.BufferType.SPANNABLE);
                            }else {
                                holder.tv_title.setText(spannable2, TextView.BufferType.SPANNABLE);
                            }

                        }else if (arr.length==0){
                            Spannable spannable2 = EaseSmileUtils.getSmiledText(mContext, Html.fromHtml(" </font>  <img src=\"2131231913\"><font color='#4A85BE'>网页链接</font>", imageGetter, null));

                            if (spannable2.length()>285){
                                holder.tv_title.setText(spannable2.subSequence(0,284), TextView.BufferType.SPANNABLE);
                            }else {
                                holder.tv_title.setText(spannable2, TextView.BufferType.SPANNABLE);
                            }
                        }else if (arr.length==1){
                            Spannable spannable2 = EaseSmileUtils.getSmiledText(mContext, Html.fromHtml(arr[0]+" </font>  <img src=\"2131231913\"><font color='#4A85BE'>网页链接</font>", imageGetter, null));

                            if (spannable2.length()>285){
                                holder.tv_title.setText(spannable2.subSequence(0,284), TextView.BufferType.SPANNABLE);
                            }else {
                                holder.tv_title.setText(spannable2, TextView.BufferType.SPANNABLE);
                            }
                        }else {
                            Spannable spannable2 = EaseSmileUtils.getSmiledText(mContext, Html.fromHtml(TextUtils.htmlEncode(bean.getTitle())+" </font>  <img src=\"2131231913\"><font color='#4A85BE'>网页链接</font>", imageGetter, null));

                            if (spannable2.length()>285){
                                holder.tv_title.setText(spannable2.subSequence(0,284), TextView.BufferType.SPANNABLE);
                            }else {
                                holder.tv_title.setText(spannable2, TextView.BufferType.SPANNABLE);
                            }
                        }
                    }else {
                        // When the link starts the title, the text before it is empty. This branch
                        // appends the escaped empty prefix plus the link label to whatever
                        // tv_title already holds, instead of replacing it.
                        holder.tv_title.append(Html.fromHtml("<font  color='#000000'> "+TextUtils.htmlEncode(a)+" </font>  <img src=\"2131231913\"><font color='#4A85BE'>网页链接</font>", imageGetter, null));
                    }
                }else {
                    // A plain title longer than 285 characters is cut to its first 280 characters
                    // plus "...". A 300-character title therefore shows 283 characters.
                    if (bean.getTitle().length()>285){
                        holder.tv_title.setText(bean.getTitle().substring(0,280)+"...");
                    }else {
                        holder.tv_title.setText(bean.getTitle());
                    }

                }
            }else {
                // Linkage already set: the same "###" rendering as above, built from the stored
                // title. If the title is empty, tv_title is left showing nothing set by this
                // branch.
                Html.ImageGetter imageGetter = new Html.ImageGetter() {
                    @Override
                    public Drawable getDrawable(String source) {
                        int id = Integer.parseInt(source);
                        Drawable drawable = mContext.getResources().getDrawable(id);
                        int marginInPixels = Utils.dpToPx(10);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        return drawable;
                    }
                };
                // The pieces are handled exactly as in the split-title branch: the label goes at
                // the first "###", and when there is no marker, the label follows the text.
                if (!TextUtils.isEmpty(bean.getTitle())){
                    String[] arr = TextUtils.htmlEncode(bean.getTitle()).split("###");
                    if (arr.length>1){
                        Spannable spannable2 = EaseSmileUtils.getSmiledText(mContext, Html.fromHtml(arr[0]+" </font>  <img src=\"2131231913\"><font color='#4A85BE'>网页链接</font>"+arr[1], imageGetter, null));
                        if (spannable2.length()>285){
                            holder.tv_title.setText(spannable2.subSequence(0,284), TextView.BufferType.SPANNABLE);
                        }else {
                            holder.tv_title.setText(spannable2, TextView.BufferType.SPANNABLE);
                        }

                    }else if (arr.length==0){
                        Spannable spannable2 = EaseSmileUtils.getSmiledText(mContext, Html.fromHtml(" </font>  <img src=\"2131231913\"><font color='#4A85BE'>网页链接</font>", imageGetter, null));

                        if (spannable2.length()>285){
                            holder.tv_title.setText(spannable2.subSequence(0,284), TextView.BufferType.SPANNABLE);
                        }else {
                            holder.tv_title.setText(spannable2, TextView.BufferType.SPANNABLE);
                        }
                    }else if (arr.length==1){
                        Spannable spannable2 = EaseSmileUtils.getSmiledText(mContext, Html.fromHtml(arr[0]+" </font>  <img src=\"2131231913\"><font color='#4A85BE'>网页链接</font>", imageGetter, null));

                        if (spannable2.length()>285){
                            holder.tv_title.setText(spannable2.subSequence(0,284), TextView.BufferType.SPANNABLE);
                        }else {
                            holder.tv_title.setText(spannable2, TextView.BufferType.SPANNABLE);
                        }
                    }else {
                        Spannable spannable2 = EaseSmileUtils.getSmiledText(mContext, Html.fromHtml(TextUtils.htmlEncode(bean.getTitle())+" </font>  <img src=\"2131231913\"><font color='#4A85BE'>网页链接</font>", imageGetter, null));

                        if (spannable2.length()>285){
                            holder.tv_title.setText(spannable2.subSequence(0,284), TextView.BufferType.SPANNABLE);
                        }else {
                            holder.tv_title.setText(spannable2, TextView.BufferType.SPANNABLE);
                        }
                    }
                }
            }
            // LinkMovementMethod lets the TextView pass taps to any clickable spans the text
            // carries.
            holder.tv_title.setMovementMethod(LinkMovementMethod.getInstance());
        }
        holder.tv_name.setText(bean.getNickname());
        holder.tv_time.setText( bean.getCreatetime());
        GlideUtils.setImageCircle(bean.getAvatar(),holder.iv_image);
        // The counts are set as the server strings. The like handler later parses the like count
        // with Integer.parseInt, so it must hold digits.
        holder.tv_send.setText(bean.getZf_count());
        holder.tv_pinglun.setText(bean.getPl_count());
        holder.tv_like.setText(bean.getZan_count());
        holder.tv_voice_time.setText(""+bean.getAudio_length());
        // "0" means the current user has not liked the post and shows n13; any other value shows
        // n14. The like toggle below uses the same two drawables.
        if (bean.getIfzan().equals("0")){
            holder.iv_like.setBackgroundResource(R.drawable.n13);
        }else {
            holder.iv_like.setBackgroundResource(R.drawable.n14);
        }
        // Video box width is the screen width minus 82dp. Height keeps the video's aspect ratio
        // but is capped at 1.5 times the width. With a width of 1080 and 82dp = 246 px, the box is
        // 834 wide. A 720x1280 video would give a height of 1482, which is capped to 1251.
        if (TextUtils.isEmpty(bean.getVideo())){
            holder.rel9.setVisibility(View.GONE);
        }else {
            holder.rel9.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.rel9.getLayoutParams();
            int padding = Utils.dpToPx(82);
            // This branch divides by getWidth, so a post with a positive height must also have a
            // non-zero width.
            if (bean.getHeight() > 0) {
                layoutParams.width = width - padding;
                layoutParams.height = bean.getHeight() * (width - padding) / bean.getWidth();
                if (layoutParams.height * 1.0f / layoutParams.width > 1.5) {
                    layoutParams.height = (int) (layoutParams.width * 1.5);
                }
                holder.rel9.setLayoutParams(layoutParams);
                GlideUtils.setImageFillet(0,bean.getVideo_thumimg(),holder.jz_video.posterImageView);
                holder.jz_video.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The player gets the proxy URL, not the original, so playback is served through
                // the local cache.
                holder.jz_video.setUp(httpProxyCacheServer.getProxyUrl(bean.getVideo()),"",0);
                // This is a static setter, so the display type applies to every MyJzvdStdpuq
                // player, not only this row's.
                MyJzvdStdpuq.setVideoImageDisplayType(2);

            }else {
                layoutParams.width = width - padding;
                layoutParams.height = bean.getWidth() > 0 ? bean.getHeight() * (width - padding) / bean.getWidth() : 0;
                holder.rel9.setLayoutParams(layoutParams);
                GlideUtils.setImageFillet(0,bean.getVideo_thumimg(),holder.jz_video.posterImageView);
            }
        }
        if (TextUtils.isEmpty(bean.getAudio())){
            holder.ll_voice.setVisibility(View.GONE);
        }else {
            holder.ll_voice.setVisibility(View.VISIBLE);
        }
        holder.rl_picssed.setVisibility(View.GONE);
        // The image count picks the layout: 3 or 5 and more use the grid with its default columns,
        // 2 or 4 use a two-column grid, 1 uses the single-image box, and 0 hides both. getImages
        // must not return null.
        if (bean.getImages().size() > 1 && bean.getImages().size() != 4&& bean.getImages().size() != 2 ) {
            holder.rl_picssed.setVisibility(View.GONE);
            holder.gv_img.setVisibility(View.VISIBLE);
        } else {
            if (bean.getImages().size() == 2) {
                holder.rl_picssed.setVisibility(View.GONE);
                holder.gv_img.setVisibility(View.VISIBLE);
                holder.gv_img.setNumColumns(2);
            }else if (bean.getImages().size() == 4){
                holder.rl_picssed.setVisibility(View.GONE);
                holder.gv_img.setVisibility(View.VISIBLE);
                holder.gv_img.setNumColumns(2);
            }else if (bean.getImages().size()==1) {
                holder.rl_picssed.setVisibility(View.VISIBLE);
                holder.gv_img.setVisibility(View.GONE);
                // With a known height, the single image gets the screen width minus 82dp and keeps
                // its aspect ratio up to 1.5. For example, a 1000x800 image in an 834 px box is
                // 667 high, while a 600x1200 image (ratio 2.0) is capped at 1251.
                if (bean.getHeight() > 0) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.rl_picssed.getLayoutParams();
                    int padding=Utils.dpToPx(82);
                    layoutParams.width = width - padding;
                    float ratio = 1.0f * bean.getHeight() / bean.getWidth();
                    if (ratio > 1.50f) {//高宽比最大1.5
                        layoutParams.height = (int) ((width - padding) * 1.5);
                    }else {
                        layoutParams.height = bean.getHeight() * (width - padding) / bean.getWidth();
                    }
                    holder.rl_picssed.setLayoutParams(layoutParams);
                    ArrayList<String> img_urls = new ArrayList<>();
                    img_urls.add(bean.getImages().get(0));
                    // This config is not applied to the viewer. It only supplies a loader that
                    // starts fetching the original image, and all three callbacks ignore the
                    // progress and result.
                    TransferConfig config = TransferConfig.build()
                            .setSourceUrlList(img_urls)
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
                    GlideUtils.setImageFillet(5,bean.getImages().get(0),holder.iv_imagesed);
                }else {
                    // When no height is stored, the bitmap is fetched first so the box can be
                    // sized from its real dimensions. The image is then loaded again into
                    // iv_imagesed through GlideUtils.
                    RequestOptions options = new RequestOptions().transform(new GlideRoundTransform(5));
                    Glide.with(mContext)
                            .asBitmap()
                            .load(bean.getImages().get(0))
                            .apply(options)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    // These locals hide the adapter's width field, so the sizing
                                    // below uses the bitmap's own pixel size.
                                    int width = resource.getWidth();
                                    int height = resource.getHeight();
                                    float ratio = 1.0f * width / height;
                                    // Landscape images get a fixed 125dp height with the width
                                    // scaled to match. At a density of 3 (125dp = 375 px), a
                                    // 1200x600 bitmap becomes 750 x 375.
                                    if (ratio > 1.0f) {// 宽大于高  固定高度125
                                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.rl_picssed.getLayoutParams();
                                        int padding=Utils.dpToPx(125);
                                        layoutParams.width = width * padding / height;
                                        layoutParams.height =padding;
                                        holder.rl_picssed.setLayoutParams(layoutParams);
                                        GlideUtils.setImageFillet(5,  bean.getImages().get(0), holder.iv_imagesed);
                                    }else if(ratio<=1.0f&&ratio>=0.5f){//宽在高的一半到等高之间  宽是125
                                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.rl_picssed.getLayoutParams();
                                        int padding=Utils.dpToPx(125);
                                        layoutParams.width = padding;
                                        layoutParams.height =padding * height / width;
                                        holder.rl_picssed.setLayoutParams(layoutParams);
                                        GlideUtils.setImageFillet(5,  bean.getImages().get(0), holder.iv_imagesed);

                                    }else  if (ratio < 0.5f) {//宽是高的一半以下  宽是70
                                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.rl_picssed.getLayoutParams();
                                        int padding=Utils.dpToPx(70);
                                        layoutParams.width = padding;
                                        layoutParams.height =padding * height / width;
                                        holder.rl_picssed.setLayoutParams(layoutParams);
                                        GlideUtils.setImageFillet(5,  bean.getImages().get(0), holder.iv_imagesed);
                                    }
                                }
                            });
                }
            }else {
                holder.rl_picssed.setVisibility(View.GONE);
                holder.gv_img.setVisibility(View.GONE);
            }
        }
        // Unlike the other flags on the post, getIs_hy is null-checked, so a missing value simply
        // hides tv_vip.
        if (bean.getIs_hy() != null && bean.getIs_hy().equals("1")) {
            holder.tv_vip.setVisibility(View.VISIBLE);
        } else {
            holder.tv_vip.setVisibility(View.GONE);
        }
        //增加是否显示距离判断
        if (bean.getAccount_id().equals(UID)){
            holder.tv_dingwei.setVisibility(View.GONE);
            holder.tv_del.setVisibility(View.VISIBLE);
            holder.tv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onComfirmListener.getDel(bean.getId(),position);
                }
            });
         }else {
            holder.tv_dingwei.setVisibility(View.GONE);
            holder.tv_del.setVisibility(View.GONE);
            holder.tv_dingwei.setText(" "+bean.getJuli());
            if (bean.getYc_wz().equals("0")){
                holder.tv_dingwei.setVisibility(View.GONE);
            }else {
                holder.tv_dingwei.setVisibility(View.GONE);
            }

        }
        // getIs_qyyh_switch, getIs_gg and getYc_wz are compared with equals on the returned value,
        // so each must be non-null for every post.
        if (bean.getIs_qyyh_switch().equals("0")){
            holder.tv_qe.setVisibility(View.GONE);
        }else {
            holder.tv_qe.setVisibility(View.VISIBLE);
        }
        if (bean.getIs_gg().equals("0")) {
            holder.tv_gg.setVisibility(View.GONE);
        } else {//广告
            holder.tv_gg.setVisibility(View.VISIBLE);
        }
        // The gg page opens only when the post has a non-empty getGg_url, whatever getIs_gg says.
        // Without a URL the tap does nothing.
        holder.tv_gg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(bean.getGg_url())){
                    mContext.startActivity(new Intent(mContext, GuangGaoActivity.class).putExtra("msg", bean.getGg_url()));
                }
            }
        });
        // A tap on ll_item also opens only the gg URL. With no URL it does nothing; the details
        // screen is opened by the other handlers below.
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(bean.getGg_url())){
                    mContext.startActivity(new Intent(mContext, GuangGaoActivity.class).putExtra("msg", bean.getGg_url()));
                }
            }
        });
        // A fresh overlay for the single-image viewer is inflated on every bind. Its menu starts
        // hidden, a long press shows it, cancel hides it, and the save action calls onBaocun with
        // index 0 because this viewer holds exactly one image.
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
        tv_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onComfirmListener.onBaocun(bean,0);

            }
        });
        // Posts with a gg URL and is_gg "1" send the image tap to the gg page. Otherwise the
        // viewer opens on the single image, animating from iv_imagesed.
        holder.iv_imagesed.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(bean.getGg_url())&&bean.getIs_gg().equals("1")){
                mContext.startActivity(new Intent(mContext, GuangGaoActivity.class).putExtra("msg", bean.getGg_url()));
            }else {
                ArrayList<String> img_urls = new ArrayList<>();
                img_urls.add(bean.getImages().get(0));
                // The menu is hidden before the viewer shows, so a menu left open by an earlier
                // long press does not reappear.
                ll_menu.setVisibility(View.GONE);
                TransferConfig config = TransferConfig.build()
                        .setSourceUrlList(img_urls)
                        .setImageLoader(GlideImageLoader.with(mContext))
                        .enableJustLoadHitPage(true)
                        .setCustomView(inflate)
                        .setOnLongClickListener(new Transferee.OnTransfereeLongClickListener() {
                            @Override
                            public void onLongClick(ImageView imageView, String imageUri, int pos) {
                                ll_menu.setVisibility(View.VISIBLE);
                            }

                        })
                        .bindImageView(holder.iv_imagesed);
                transferee.apply(config).show();
            }
        });
        // Sets up the multi-image grid. It runs for every post, including single-image ones, where
        // the grid stays hidden. onPic returns at once when the list is empty.
        onPic(holder.gv_img, holder.rl_pics, bean.getImages(), bean.getImages(),bean.getCard(),transferee,bean);
        // Outside the gg case, the video opens full-screen in JzActivityPyq2 with the original
        // URL, the thumbnail, the card, the avatar and the stored size.
        holder.jz_video.vVideo.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(bean.getGg_url())&&bean.getIs_gg().equals("1")){
                mContext.startActivity(new Intent(mContext, GuangGaoActivity.class).putExtra("msg", bean.getGg_url()));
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
        });
        holder.ll_voice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

              if (bean.getAudio()!=null&& !TextUtils.isEmpty(bean.getAudio())) {
                  // isOpen is adapter-wide. A tap on any row while some clip plays stops playback
                  // and resets both the playing row's icon and this row's icon. Only the next tap
                  // starts this row's clip.
                  if (isOpen) {
                        isOpen = false;
                        isTrue = false;
                        MediaManager.release();
                        if (playingLinlay != null) {
                            playingLinlay.setBackgroundResource(R.drawable.icono01);
                        }
                        holder.linlay.setBackgroundResource(R.drawable.icono01);
                  }else{
                      isOpen = true;
                      isTrue = true;
                      // The playing row's linlay is remembered so that a stop triggered from
                      // another row can reset its icon.
                      playingLinlay = holder.linlay;
                      holder.linlay.setBackgroundResource(R.drawable.icono02);
                      // When the clip finishes, the flags and this row's icon are reset, so the
                      // next tap starts playback again.
                      MediaManager.playSound(bean.getAudio(), new MediaPlayer.OnCompletionListener() {
                          @Override
                          public void onCompletion(MediaPlayer mp) {
                          isOpen=false;
                          isTrue =false;
                          holder.linlay.setBackgroundResource(R.drawable.icono01);
                          }
                      });
                  }
              } else {
                  ToastUtil.showCustomToast("没有语音！");
              }
            }
        });
        // rel1, line2 and the whole item open the same details screen. The extras are the post id,
        // flag as "type", jwd, and the bean itself, followed by the bottom slide-in animation.
        holder.rel1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, CircleFriendsDetailsActivity.class)
                        .putExtra("id",bean.getId()).putExtra("type",flag).putExtra("jwd",jwd).putExtra("circleFriendsListInfo",bean));
                mContext.overridePendingTransition(R.anim.abc_slide_in_bottom, R.anim.abc_slide_out_bottom);

            }
        });
        holder.line2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, CircleFriendsDetailsActivity.class).putExtra("id",bean.getId()).putExtra("type",flag).putExtra("jwd",jwd).putExtra("circleFriendsListInfo",bean));
                mContext.overridePendingTransition(R.anim.abc_slide_in_bottom, R.anim.abc_slide_out_bottom);

            }
        });
        // A long press on the title shows a copy popup. Returning true consumes the event, so the
        // ordinary click handler does not also fire.
        holder.tv_title.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int[] thisLocation = new int[2];
                int[] location = new int[2];
                v.getLocationOnScreen(thisLocation);//获取当前view 定位
                holder.tv_name.getLocationOnScreen(location);
                pMenu = new EasePopupWindow(mContext, true);
                LayoutInflater inflater = LayoutInflater.from( mContext);
                View chatCopyMenu = inflater.inflate(R.layout.tv_corner_copy, null);
                pMenu.setContentView(chatCopyMenu);
                // The copy runs on the first touch event the popup content receives, then the
                // popup is dismissed. The popup's layout contents play no part in what gets
                // copied.
                chatCopyMenu.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent event) {
                        String title1 = bean.getTitle();
                        String linkage1 = bean.getLinkage();
                        if (title1.contains("###")){
                            if (!TextUtils.isEmpty(title1)){
                                String[] arr = title1.split("###");
                                if (arr.length>1){
                                    ClipData data = ClipData.newPlainText(null, arr[0]+linkage1+"    "+arr[1]);//剪贴板数据
                                    clipboard.setPrimaryClip(data);
                                }else if (arr.length==0){
                                    ClipData data = ClipData.newPlainText(null, linkage1);//剪贴板数据
                                    clipboard.setPrimaryClip(data);
                                }else if (arr.length==1){
                                    ClipData data = ClipData.newPlainText(null, arr[0]+linkage1);//剪贴板数据
                                    clipboard.setPrimaryClip(data);
                                }else {
                                    ClipData data = ClipData.newPlainText(null, title1+linkage1);//剪贴板数据
                                    clipboard.setPrimaryClip(data);
                                }
                            }
                        }else {
                            ClipData data = ClipData.newPlainText(null, title1);//剪贴板数据
                            clipboard.setPrimaryClip(data);
                        }
                        pMenu.dismiss();
                        return true;
                    }
                });
                // The popup sits 10dp above the top of the author name, shifted right by half the
                // title's width. With tv_name at screen y 500, a height of 60 and 10dp = 30 px,
                // topOffset is 410.
                int topOffset = location[1]-holder.tv_name.getHeight()-Utils.dpToPx(10);
                int leftOffset = v.getWidth()/2;
                pMenu.showAtLocation(v, Gravity.NO_GRAVITY, leftOffset, topOffset);
                return true;
            }
        });
        holder.tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A title without a linkage opens the details screen. An http or https linkage
                // opens in a viewer app through ACTION_VIEW. Any other linkage does nothing.
                if (!isLongClick){
                    if (TextUtils.isEmpty(bean.getLinkage())){
                        mContext.startActivity(new Intent(mContext, CircleFriendsDetailsActivity.class).putExtra("id",bean.getId()).putExtra("type",flag).putExtra("jwd",jwd).putExtra("circleFriendsListInfo",bean));
                        mContext.overridePendingTransition(R.anim.abc_slide_in_bottom, R.anim.abc_slide_out_bottom);
                    }else {
                        if (bean.getLinkage().contains("http://")||bean.getLinkage().contains("https://")){
                            Uri uri = Uri.parse(bean.getLinkage());
                            Intent it = new Intent(Intent.ACTION_VIEW, uri);
                            mContext.startActivity(it);
                        }
                    }
                }

            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, CircleFriendsDetailsActivity.class).putExtra("id",bean.getId()).putExtra("type",flag).putExtra("jwd",jwd).putExtra("circleFriendsListInfo",bean));
                mContext.overridePendingTransition(R.anim.abc_slide_in_bottom, R.anim.abc_slide_out_bottom);

            }
        });
        // Opens the author's profile with the account id as a string extra named "Id".
        holder.iv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, UserInformationActivity.class);
                intent.putExtra("Id", "" + bean.getAccount_id());
                mContext.startActivity(intent);
            }
        });
        holder.ll_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onComfirmListener.getFx(bean);


            }
        });
        // Same details intent as the other handlers, plus "tc" = 1.
        holder.ll_pinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, CircleFriendsDetailsActivity.class)
                        .putExtra("id",bean.getId())
                        .putExtra("type",flag)
                        .putExtra("tc",1)
                        .putExtra("jwd",jwd)
                        .putExtra("circleFriendsListInfo",bean));
                mContext.overridePendingTransition(R.anim.abc_slide_in_bottom, R.anim.abc_slide_out_bottom);

            }
        });
        // Likes are applied optimistically. The bean's flag and count, the icon and the liker list
        // all change first, and only then does getSc receive the bean and iszan. A count of "7"
        // becomes 6 on unlike and 8 on like.
        holder.ll_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String nickname = SpUtils.getString("user_name", "");
                if (!bean.getIfzan().equals("0")) {
                    iszan="2";
                    bean.setIfzan("0");
                    int i=Integer.parseInt(bean.getZan_count())-1;
                    bean.setZan_count(""+i);
                    holder.tv_like.setText(""+i);
                    holder.iv_like.setBackgroundResource(R.drawable.n13);
                    List<CircleFriendsListInfo.DzrNameBean> dzr_name = bean.getDzr_name();
                    // Unlike removes only the first liker whose nickname equals the stored
                    // user_name. Matching is by nickname, not id, and dzr_name must be non-null
                    // for this loop.
                    for (int k=0;k<dzr_name.size();k++) {
                        if (nickname.equals(dzr_name.get(k).getNickname())) {
                            dzr_name.remove(k);
                            break;
                        }
                    }
                    // The liker names are rebuilt from the remaining list, joined with " ,  ".
                    // When no liker is left, the names section is hidden.
                    if (dzr_name!=null&&dzr_name.size()>=1){
                        holder.rel_one.setVisibility(View.VISIBLE);
                        holder.linm.setVisibility(View.VISIBLE);
                        String sd="";
                        for (int p=0;p<dzr_name.size();p++){
                            if (p==0){
                                sd=sd+dzr_name.get(p).getNickname();
                            }else {
                                sd=sd+" ,  "+dzr_name.get(p).getNickname();
                            }
                        }
                        holder.tv1.setText(sd);
                    }else {
                        holder.rel_one.setVisibility(View.GONE);
                        holder.linm.setVisibility(View.GONE);
                    }
                } else {
                    iszan="1";
                    bean.setIfzan("1");
                    int i=Integer.parseInt(bean.getZan_count())+1;
                    bean.setZan_count(""+i);
                    holder.rel_one.setVisibility(View.VISIBLE);
                    holder.tv_like.setText(""+i);
                    holder.iv_like.setBackgroundResource(R.drawable.n14);
                    List<CircleFriendsListInfo.DzrNameBean> dzr_name = bean.getDzr_name();
                    CircleFriendsListInfo.DzrNameBean dzrNameBean=new CircleFriendsListInfo.DzrNameBean();
                    dzrNameBean.setId(CmApplication.getInstance().getUid());
                    dzrNameBean.setNickname(nickname);
                    // The new liker carries the current uid and the stored nickname, so at() can
                    // later tell it is the current user and skip opening a profile.
                    dzr_name.add(dzrNameBean);
                    // The nickname is appended to tv1's current text, which works because tv1
                    // already shows the earlier likers joined the same way.
                    if (dzr_name.size()>1){
                        holder.tv1.setText(holder.tv1.getText().toString()+" ,  "+nickname);
                    }else {
                        holder.tv1.setText(nickname);
                    }
                }
                onComfirmListener.getSc(bean,iszan);//点赞操作
                // at() runs again because setText replaced tv1's text with plain text and dropped
                // its clickable spans.
                String replace = holder.tv1.getText().toString();
                at(bean,replace,holder.tv1);
            }
        });
        List<CircleFriendsListInfo.PldataBean> pldata = bean.getPldata();
        if (pldata!=null&&pldata.size()>=1){
            holder.rel.setVisibility(View.VISIBLE);
        }else {
            holder.rel.setVisibility(View.GONE);
        }
        // The liker line is built once per bind. For likers Ann and Bo, tv1 shows "Ann ,  Bo".
        List<CircleFriendsListInfo.DzrNameBean> dzr_name = bean.getDzr_name();
        if (dzr_name!=null&&dzr_name.size()>=1){
            holder.rel_one.setVisibility(View.VISIBLE);
            holder.linm.setVisibility(View.VISIBLE);
            String sd="";
            for (int i=0;i<dzr_name.size();i++){
                if (i==0){
                    sd=sd+dzr_name.get(i).getNickname();
                }else {
                    sd=sd+" ,  "+dzr_name.get(i).getNickname();
                }
            }
            holder.tv1.setText(sd);
        }else {
            holder.rel_one.setVisibility(View.GONE);
            holder.linm.setVisibility(View.GONE);
        }
        String replace = holder.tv1.getText().toString();
        at(bean,replace,holder.tv1);
        // A new comment adapter is created on each bind. The post id is passed as its type, and
        // the inner adapters use it as the "id" extra and in getdianpids.
        XiaoAdapters xiaoAdapters=new XiaoAdapters(pldata,bean.getId(),bean);
        holder.slv_pl.setAdapter(xiaoAdapters);
        xiaoAdapters.notifyDataSetChanged();
        // Returning false lets touches on the comment list continue to the normal click handling.
        holder.slv_pl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }
    }
    /**
     * Makes each liker's nickname in the text clickable. Only the first occurrence of each name is
     * found. In "Ann ,  Bo", Ann covers 0–3 and Bo covers 7–9, both blue and not underlined. A
     * liker whose name is not in the text gets no span.
     */
    public void at(CircleFriendsListInfo bean, String replace, TextView textView) {
        List<CircleFriendsListInfo.DzrNameBean> mentionedUsers = bean.getDzr_name();//艾特的人数据
        SpannableString spannableString = new SpannableString(replace);
        List<Integer> indexes = new ArrayList<>();
        for (int i = 0; i < mentionedUsers.size(); i++) {//对艾特做点击处理
            int index = replace.indexOf(mentionedUsers.get(i).getNickname());
            if (index != -1) {
                indexes.add(index);
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // A tapped span is mapped back to a liker by finding its start offset in
                        // indexes and using that position in mentionedUsers. Tapping your own name
                        // (uid match) opens nothing, and any other liker's id opens their profile.
                        for (int loop = 0; loop < indexes.size(); loop++) {
                            if (index == indexes.get(loop)) {
                                String cofan_id = mentionedUsers.get(loop).getId();
                                if (cofan_id.equals(CmApplication.getInstance().getUid())) {
                                    return;
                                }else {
                                    Intent intent = new Intent(mContext, UserInformationActivity.class);
                                    intent.putExtra("Id", "" + cofan_id);
                                    mContext.startActivity(intent);
                                    break;
                                }

                            }
                        }
                    }
                    /**
                     * 改变高亮文本的颜色
                     */
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(0xFF2E7BFD);
                        ds.setUnderlineText(false);
                    }
                }, index,index+mentionedUsers.get(i).getNickname().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(spannableString);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Prepares the file synchronously to read its duration and shows it as minutes'seconds" with
     * no zero padding. For example, 125000 ms shows as 2'5".
     */
    protected void onVoice(final String fileName, TextView textView) {
        if (fileName != null && fileName.length() > 0) {
            MediaPlayer mp = null;
            try {
                mp = new MediaPlayer();
                mp.setDataSource(fileName);
                mp.prepare();
            } catch (Exception e) {
                LogUtil.d("异常处理===" + e.getMessage());
            }
            long millis = mp.getDuration();
            long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
            long second = TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(minutes);
            textView.setText(minutes+"'"+second+"\"");
        }
    }

    /**
     * isOpen, isTrue and playingLinlay are shared by every row; the ll_voice handler reads and
     * writes them.
     */
    boolean isOpen=false;
    boolean isTrue=false;
    private LinearLayout playingLinlay;

    /**
     * Binds the image grid to the viewer with bindListView on each cell's iv_thum, so the viewer
     * opens from the tapped thumbnail and can page through every image of the post. The long-press
     * and save overlay records the long-pressed page in the adapter-wide posid.
     */
    protected void onPic(NoScrollGridView mGridView, RelativeLayout rl_pics, ArrayList<String> images, ArrayList<String> imagesimp,
                         String card, Transferee transferee,CircleFriendsListInfo bean) {
        if (images != null && images.size() > 0) {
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
                    onComfirmListener.onBaocun(bean,posid);
                }
            });
            TransferConfig config = TransferConfig.build()
                    .setSourceUrlList(images)
                    .setProgressIndicator(new ProgressBarIndicator())
                    .setIndexIndicator(new CircleIndexIndicator())
                    .setImageLoader(GlideImageLoader.with(mContext))
                    .enableScrollingWithPageChange(true)
                    .setCustomView(inflate)
                    .enableDragHide(true)
                    .setOnLongClickListener(new Transferee.OnTransfereeLongClickListener() {
                        @Override
                        public void onLongClick(ImageView imageView, String imageUri, int pos) {
                                posid=pos;
                                ll_menu.setVisibility(View.VISIBLE);
                        }

                    })
                    .bindListView(mGridView, R.id.iv_thum);
            // Cell sizes come from GridAdapter, which reads width. The grid therefore depends on a
            // holder having been built first.
            mGridView.setAdapter(new GridAdapter(mContext, images));
            // Posts with a gg URL and is_gg "1" send every grid tap to the gg page. Otherwise the
            // viewer opens at the tapped index, with the save menu hidden first.
            mGridView.setOnItemClickListener((parent, view, position1, id) -> {
                if (!TextUtils.isEmpty(bean.getGg_url())&&bean.getIs_gg().equals("1")){
                    mContext.startActivity(new Intent(mContext, GuangGaoActivity.class).putExtra("msg", bean.getGg_url()));
                }else {
                    ll_menu.setVisibility(View.GONE);
                    config.setNowThumbnailIndex(position1);
                    transferee.apply(config).show();
                }
            });
        }
    }
    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }
    /**
     * Returning the position gives every row a distinct view type, so RecyclerView never binds one
     * row's holder to another position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
    /**
     * Callbacks the host supplies. onBaocun gets the bean and an image index. getdianpids gets the
     * post id, the comment id, and "1" for like or "2" for unlike. getSc gets the bean and iszan.
     * getDel gets the post id and position. getFx gets the bean.
     */
    public interface OnComfirmListener1 {
        void onComfirm(int pos);
        void onBaocun(CircleFriendsListInfo bean, int posid);
        void getdianpids(String id,String sd,String type);
        void getSc(CircleFriendsListInfo bean,String sd);
        void getDel(String id,int pos);
        void getFx(CircleFriendsListInfo bean);
    }
    /**
     * Looks up every row view once. Its constructor also sets static player flags and refreshes
     * the adapter-wide width, which later binds and nested adapters read.
     */
    public class ReadingSubjectHolder extends RecyclerView.ViewHolder {
        ShapedImageView iv_image;
        ImageView iv_imagesed;
        TextView tv_title;
        RelativeLayout rl_pics;
        TextView tv_like;
        TextView tv_pinglun;
        TextView tv_send;
        TextView tv_time;
        TextView tv_start;
        TextView tv_name;
        TextView tv_dingwei;
        TextView tv_gg;
        TextView tv_del;
        ImageView iv_like;
        TextView tv1;
        LinearLayout line1;
        LinearLayout line2;
        LinearLayout ll_like;
        LinearLayout ll_pinglun;
        LinearLayout ll_send;
        RelativeLayout rl_picssed;
        RelativeLayout rel_one;
        LinearLayout ll_item;
        LinearLayout ll_item2;
        TextView tv_vip;
        TextView tv_qe;
        NoScrollListView slv_pl;
        RelativeLayout rel;
        View linm;
        VoiceLineView voiceLineView;
        LinearLayout ll_voice;
        LinearLayout linlay;
        ImageView jz_iv;
        NoScrollGridView gv_img;
        TextView tv_voice_time;
        public MyJzvdStdpuq jz_video;
        public RelativeLayout rel9;
        public  RelativeLayout rel1;
        public ReadingSubjectHolder(View itemView) {
            super(itemView);

            linm=itemView.findViewById(R.id.linm);
            rel_one = (RelativeLayout) itemView.findViewById(R.id.rel_one);
            tv1=(TextView)itemView.findViewById(R.id.tv1);
            rl_picssed=(RelativeLayout)itemView.findViewById(R.id.rl_picssed);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
            ll_item2 = (LinearLayout) itemView.findViewById(R.id.ll_item2);
            iv_imagesed = (ImageView) itemView.findViewById(R.id.iv_imagesed);
            tv_del=(TextView)itemView.findViewById(R.id.tv_del);
            tv_gg=(TextView)itemView.findViewById(R.id.tv_gg);
            tv_like = (TextView) itemView.findViewById(R.id.tv_like);
            iv_like = (ImageView) itemView.findViewById(R.id.iv_like);
            ll_like = (LinearLayout) itemView.findViewById(R.id.ll_like);
            tv_pinglun = (TextView) itemView.findViewById(R.id.tv_pinglun);
            ll_pinglun = (LinearLayout) itemView.findViewById(R.id.ll_pinglun);
            tv_send = (TextView) itemView.findViewById(R.id.tv_send);
            ll_send = (LinearLayout) itemView.findViewById(R.id.ll_send);
            tv_voice_time = (TextView) itemView.findViewById(R.id.tv_voice_time);
            rel = itemView.findViewById(R.id.rel);
            voiceLineView = (VoiceLineView) itemView.findViewById(R.id.voicLine);
            tv_start = (TextView) itemView.findViewById(R.id.tv_start);
            ll_voice = (LinearLayout) itemView.findViewById(R.id.ll_voice);
            linlay = (LinearLayout) itemView.findViewById(R.id.linlay);
            gv_img = (NoScrollGridView) itemView.findViewById(R.id.gv_img);
            jz_iv = (ImageView) itemView.findViewById(R.id.jz_iv);
            rel9 = (RelativeLayout) itemView.findViewById(R.id.rel9);
            jz_video = (MyJzvdStdpuq) itemView.findViewById(R.id.jz_video);
            // These are static fields, so every holder creation sets them again for all
            // MyJzvdStdpuq players in the app.
            MyJzvdStdpuq.TOOL_BAR_EXIST = false;
            MyJzvdStdpuq.SAVE_PROGRESS=true;
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_dingwei = (TextView) itemView.findViewById(R.id.tv_dingwei);
            tv_vip = (TextView) itemView.findViewById(R.id.tv_vip);
            tv_qe = (TextView) itemView.findViewById(R.id.tv_qe);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            iv_image = (ShapedImageView) itemView.findViewById(R.id.iv_image);
            rl_pics = (RelativeLayout) itemView.findViewById(R.id.rl_pics);
            line1 = (LinearLayout) itemView.findViewById(R.id.line1);
            rel1 = (RelativeLayout) itemView.findViewById(R.id.rel1);
            line2 = (LinearLayout) itemView.findViewById(R.id.line2);
            slv_pl = (NoScrollListView) itemView.findViewById(R.id.slv_pl);
            // The raw display width in pixels. It includes no insets, so all sizes derived from it
            // assume the list spans the full screen.
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            width = wm.getDefaultDisplay().getWidth();
        }
    }

    /**
     * Holds the cell views used by XiaoAdapter.getView.
     */
    public class CommentHolder {
        ShapedImageView iv_image;
        RelativeLayout rel_banner;
        RelativeLayout rl_allitem;
    }
    /**
     * Shows a list of image URLs as square cells. A tap on any cell opens the viewer over the
     * whole list, with a long-press save menu that reports its own posid field to onBaocun.
     */
    public class XiaoAdapter extends BaseAdapter {
        private int posid;
        int type = 0;
        private CircleFriendsListInfo bean;
        private Transferee transferee;
        ArrayList<String> notifylist;
        ArrayList<String> imagelist;
        String account_id;
        public XiaoAdapter(ArrayList<String> notifylist, ArrayList<String> imagelist, int type, String account_id,
                           Transferee transferee, CircleFriendsListInfo bean) {
            this.bean=bean;
            this.transferee=transferee;
            this.notifylist = notifylist;
            this.imagelist = imagelist;
            this.type=type;
            this.account_id=account_id;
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
        public Object getItem(int arg0) {
            return notifylist.get(arg0);
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CommentHolder myHolder;
            if (convertView == null) {
                myHolder = new CommentHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_grid_pyq, parent,false);
                myHolder.rl_allitem = (RelativeLayout) convertView.findViewById(R.id.rl_allitem);
                myHolder.iv_image = (ShapedImageView) convertView.findViewById(R.id.iv_image);
                myHolder.rel_banner = (RelativeLayout) convertView.findViewById(R.id.rel_banner);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) myHolder.rel_banner.getLayoutParams();
                // Cell size is set only when a view is first inflated: half of (width − 82dp) for
                // 2 or 4 images, otherwise a third. With 834 px available, that is 417 or 278.
                if (notifylist.size()==4||notifylist.size()==2){
                    layoutParams.width = (width - Utils.dpToPx(82)) / 2;
                    layoutParams.height = (width - Utils.dpToPx(82)) / 2;
                }else {
                    layoutParams.width = (width - Utils.dpToPx(82)) / 3;
                    layoutParams.height = (width - Utils.dpToPx(82)) / 3;
                }
                myHolder.rel_banner.setLayoutParams(layoutParams);
                convertView.setTag(myHolder);
            } else {
                myHolder = (CommentHolder) convertView.getTag();
            }
            // Each getView inflates a new overlay, so every cell's viewer has its own menu and
            // save handler.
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
                    onComfirmListener.onBaocun(bean,posid);
                }
            });
            GlideUtils.setImageFillet(5,notifylist.get(position),myHolder.iv_image);
            CommentHolder finalMyHolder = myHolder;
            myHolder.rl_allitem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The viewer is built at tap time, bound to this cell's image, and given the
                    // whole URL list with every page loaded.
                    transferee.apply(TransferConfig.build()
                            .setImageLoader(GlideImageLoader.with(mContext))
                            .enableJustLoadHitPage(false)
                            .setSourceUrlList(notifylist)
                            .setCustomView(inflate)
                            .enableDragHide(true)
                            .setOnLongClickListener(new Transferee.OnTransfereeLongClickListener() {
                                @Override
                                public void onLongClick(ImageView imageView, String imageUri, int pos) {
                                    posid=pos;
                                    ll_menu.setVisibility(View.VISIBLE);
                                }
                            })
                            .bindImageView(finalMyHolder.iv_image)).show();
                }
            });
            return convertView;
        }
        @Override
        public long getItemId(int arg0) {
            return arg0;
        }
    }

    /**
     * Applies the same half-or-third sizing as XiaoAdapter to each grid thumbnail, based on the
     * list size. It reads width, which must already be set.
     */
    private class GridAdapter extends CommonAdapter<String> {
        private ArrayList<String> imagelist;
        GridAdapter(Context context, ArrayList<String> imagelist) {
            super(context, R.layout.item_image, imagelist);
            this.imagelist = imagelist;
        }
        @Override
        protected void convert(ViewHolder holder, String item, int position) {
            ImageView iv_thum = holder.getView(R.id.iv_thum);
            ViewGroup.LayoutParams layoutParams = iv_thum.getLayoutParams();
            if (imagelist.size()==4||imagelist.size()==2){
                layoutParams.width = (width - Utils.dpToPx(82)) / 2;
                layoutParams.height = (width - Utils.dpToPx(82)) / 2;
            }else {
                layoutParams.width = (width - Utils.dpToPx(82)) / 3;
                layoutParams.height = (width - Utils.dpToPx(82)) / 3;
            }
            iv_thum.setLayoutParams(layoutParams);
            GlideUtils.setImageFillet(5,item,iv_thum);

        }
    }
    /**
     * Lists at most six comments for a post. Each row nests a reply adapter and a comment image
     * grid, and tapping the row or its text opens the post's details.
     */
    public class XiaoAdapters extends BaseAdapter {
        List<CircleFriendsListInfo.PldataBean> notifylist;
        String type;
        private CircleFriendsListInfo bean1;
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CommentHolders myHolder=null;
            if (convertView == null) {
                myHolder = new CommentHolders();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_leave_message_lists, parent,false);
                myHolder.zan_count=(TextView)convertView.findViewById(R.id.zan_count);
                myHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                myHolder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
                myHolder.iv_vip = (ImageView) convertView.findViewById(R.id.iv_vip);
                myHolder.iv_zz = (ImageView) convertView.findViewById(R.id.iv_zz);
                myHolder.iv_dz = (ImageView) convertView.findViewById(R.id.iv_dz);
                myHolder.lin = (LinearLayout) convertView.findViewById(R.id.lin);
                myHolder.iv_icon=(ImageView)convertView .findViewById(R.id.iv_icon);
                myHolder.slv_er=(NoScrollListView)convertView .findViewById(R.id.slv_er);
                myHolder.gv_img1 = (NoScrollGridView) convertView.findViewById(R.id.gv_img1);
                myHolder.rel=convertView.findViewById(R.id.rel);
                convertView.setTag(myHolder);
            } else {
                myHolder = (CommentHolders) convertView.getTag();
            }
            CircleFriendsListInfo.PldataBean bean = notifylist.get(position);
            GlideUtils.setImageCircle(bean.getTemp_avatar(),myHolder.iv_icon);
            myHolder.tv_name.setText( bean.getNickname());
            myHolder.zan_count.setText( bean.getZan_count());
            List<CircleFriendsListInfo.PldataBean.ZiDTO> zi = bean.getZi();
            // The nested reply adapter is created on every getView. XiaoAdapterer.getCount makes
            // it show only the first reply.
            XiaoAdapterer adapterer=new XiaoAdapterer(zi,type,bean1);
            myHolder.slv_er.setAdapter(adapterer);
            adapterer.notifyDataSetChanged();
            // getIs_hy, getIs_zz and getPlifzan must be non-null on every comment because equals
            // is called on them directly.
            if (bean.getIs_hy().equals("1")){
                myHolder.iv_vip.setVisibility(View.VISIBLE);
            }else {
                myHolder.iv_vip.setVisibility(View.GONE);
            }
            if (bean.getIs_zz().equals("1")){
                myHolder.iv_zz.setVisibility(View.VISIBLE);
            }else {
                myHolder.iv_zz.setVisibility(View.GONE);
            }
            if (bean.getPlifzan().equals("0")){
                myHolder.iv_dz.setBackgroundResource(R.drawable.n13);
            }else {
                myHolder.iv_dz.setBackgroundResource(R.drawable.n14);
            }
            CommentHolders finalMyHolder = myHolder;
            // Comment likes toggle optimistically. Bean and view update first, then getdianpids
            // gets the post id, the comment id and "1" or "2". The count must parse as an int: "3"
            // becomes 4 on like and 2 on unlike.
            myHolder.iv_dz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String zan_count1 = bean.getZan_count();
                    if (bean.getPlifzan().equals("0")){
                        bean.setPlifzan("1");
                        finalMyHolder.iv_dz.setBackgroundResource(R.drawable.n14);
                        int i=Integer.parseInt(zan_count1)+1;
                        finalMyHolder.zan_count.setText(""+i);
                        bean.setZan_count(""+i);
                        onComfirmListener.getdianpids(type,bean.getId(),"1");
                    }else {
                        int i=Integer.parseInt(zan_count1)-1;
                        finalMyHolder.zan_count.setText(""+i);
                        bean.setPlifzan("0");
                        bean.setZan_count(""+i);
                        finalMyHolder.iv_dz.setBackgroundResource(R.drawable.n13);
                        onComfirmListener.getdianpids(type,bean.getId(),"2");
                    }
                }
            });
            // rel shows only on the sixth row, and only when the post has at least six comments.
            // Because getCount stops at six, that is the last visible row.
            if (position==(5)&&notifylist.size()>5){
                myHolder.rel.setVisibility(View.VISIBLE);
            }else {
                myHolder.rel.setVisibility(View.GONE);
            }
            // Opens the comment author's profile. It is attached only to the zero-length range
            // 0..0 below, so it covers no characters.
            ClickableSpan clickableSpan=new ClickableSpan() {
                @Override
                public void onClick( View widget) {
                    Intent intent = new Intent(mContext, UserInformationActivity.class);
                    intent.putExtra("Id", "" + bean.getAccount_id());
                    mContext.startActivity(intent);
                }

                @Override
                public void updateDrawState( TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false); //去除下划线
                }
            };
            // Covers the whole comment text, so tapping anywhere in it opens the post's details,
            // with type used as the "id" extra.
            ClickableSpan clickableSpanse=new ClickableSpan() {
                @Override
                public void onClick( View widget) {
                    mContext.startActivity(new Intent(mContext, CircleFriendsDetailsActivity.class)
                            .putExtra("id",type).putExtra("type",flag).putExtra("jwd",jwd)
                            .putExtra("circleFriendsListInfo",bean1));
                    mContext.overridePendingTransition(R.anim.abc_slide_in_bottom, R.anim.abc_slide_out_bottom);
                }

                @Override
                public void updateDrawState( TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false); //去除下划线
                }
            };
            // Opens the profile of the id returned by getPid.
            ClickableSpan clickableSpan2=new ClickableSpan() {
                @Override
                public void onClick( View widget) {
                    Intent intent = new Intent(mContext, UserInformationActivity.class);
                    intent.putExtra("Id", "" + bean.getPid());
                    mContext.startActivity(intent);
                }

                @Override
                public void updateDrawState( TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false); //去除下划线
                }
            };
            String comment = bean.getComment();
            // This writes the outer adapter's account_id field, because XiaoAdapters has no field
            // of that name.
            account_id = bean.getAccount_id();
             // Lines are measured at the screen width minus the TextView's compound paddings minus
             // 82dp, standing in for the content width before the view is laid out.
             int width1=width - myHolder.tv_content.getCompoundPaddingLeft() - myHolder.tv_content.getCompoundPaddingRight();
             int maxWidth=width1-Utils.dpToPx(82);
            TextPaint paint = myHolder.tv_content.getPaint();
            StaticLayout staticLayout = new StaticLayout(comment, paint, maxWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
            if (staticLayout.getLineCount() > 6) {
                int lineStart = staticLayout.getLineStart(5);
                int endLine = staticLayout.getLineEnd(5);
                String _Text = comment.substring(0, endLine - 7) + "...显示更多";
                int start1 = endLine - 7;
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder(_Text);
                stringBuilder.setSpan(clickableSpan, 0, 0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                stringBuilder.setSpan(clickableSpanse, 0, _Text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                stringBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.black)), 0, 0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                stringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, 0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                stringBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.black)), start1, endLine, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                stringBuilder.setSpan(new StyleSpan(Typeface.BOLD), start1,endLine, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                stringBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.black)), 0, start1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                myHolder.tv_content.setMovementMethod(LinkMovementMethod.getInstance());
                myHolder.tv_content.setText(stringBuilder);
            }else {
                // Short comments keep their full text in black, and the whole range is clickable
                // toward the details screen.
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder(comment);
                stringBuilder.setSpan(clickableSpan, 0, 0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                stringBuilder.setSpan(clickableSpanse, 0, comment.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                stringBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.black)), 0, 0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                stringBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.black)), 0, comment.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                myHolder.tv_content.setMovementMethod(LinkMovementMethod.getInstance());
                stringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, 0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                myHolder.tv_content.setText(stringBuilder);
            }
            // The comment's url is a comma-separated list, with one grid cell per entry. The
            // comment's type decides whether GridAdapterpl1 shows the play marker.
            String url = bean.getUrl();
            final ArrayList<String> imagelist2 = new ArrayList<>();
            if (url != null && !TextUtils.isEmpty(url)) {
                myHolder.gv_img1.setVisibility(View.VISIBLE);
                String[] arr = url.split(",");
                for (int i = 0; i < arr.length; i++) {
                    imagelist2.add(arr[i]);
                }
                myHolder.gv_img1.setAdapter(new GridAdapterpl1(mContext, imagelist2, bean.getType()));
            } else {
                myHolder.gv_img1.setVisibility(View.GONE);
            }
            myHolder.gv_img1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Type "1" opens the image list at the tapped index. Type "2" plays the first
                    // URL as video, whichever cell was tapped. Other types ignore the tap.
                    if (bean.getType().equals("1")) {
                        Intent intent = new Intent(mContext, PicListActivity.class);
                        intent.putExtra("type", 0);
                        intent.putExtra("index", position);
                        intent.putExtra("img_urls", imagelist2);
                        intent.putExtra("account_id", bean.getCard());
                        mContext.startActivity(intent);
                    } else if (bean.getType().equals("2")) {//视频
                        Intent intent = new Intent(mContext, JzActivityPyq2.class);
                        intent.putExtra("VideoBean", imagelist2.get(0));
                        intent.putExtra("thumimg", bean.getThum_image());
                        intent.putExtra("card", bean.getCard());
                        intent.putExtra("avatar", bean.getAvatar());
                        intent.putExtra("width", bean.getWidth());
                        intent.putExtra("height", bean.getHeight());
                        mContext.startActivity(intent);
                    }
                }
            });
            // A tap on the row opens the parent post's details, with the same extras as a tap on
            // the comment text.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext, CircleFriendsDetailsActivity.class)
                            .putExtra("id",type).putExtra("type",flag).putExtra("jwd",jwd)
                            .putExtra("circleFriendsListInfo",bean1));
                    mContext.overridePendingTransition(R.anim.abc_slide_in_bottom, R.anim.abc_slide_out_bottom);
                }
            });
            return convertView;
        }
        /**
         * type must be the post id, because it is sent as the "id" extra and as the first argument
         * of getdianpids.
         */
        public XiaoAdapters(List<CircleFriendsListInfo.PldataBean> dataList, String type,CircleFriendsListInfo bean1) {
            super();
            notifylist = dataList;
            this.type=type;
            this.bean1=bean1;
        }
        /**
         * Caps the list at six rows. A post with ten comments shows rows 0–5, and the rest are
         * left out.
         */
        @Override
        public int getCount() {
            if (notifylist != null) {
                if (notifylist.size() > 6) {
                    return 6;
                } else {
                    return notifylist.size();
                }
            } else {
                return 0;
            }
        }
        @Override
        public Object getItem(int arg0) {
            return notifylist.get(arg0);
        }
        @Override
        public long getItemId(int arg0) {
            return arg0;
        }
    }
    /**
     * Holds the views of one comment row. XiaoAdapters.getView fills only some of these fields.
     */
    public class CommentHolders {
        TextView zan_count;
        ImageView iv_dz;
        ImageView iv_icon;
        TextView tv_name;
        TextView tv_content;
        TextView tv_time;
        NoScrollGridView gv_img1;
        TextView tv_del;
        ImageView iv_image;
        TextView tv_number_zan;
        TextView tv_pic_zan;
        RelativeLayout rel;
        ImageView iv_vip;
        ImageView iv_zz;
        LinearLayout lin;
        LinearLayout ll_list;
        NoScrollListView slv_er;
    }
    /**
     * Shows replies to one comment. getCount returns 1 whenever there is any reply, so only the
     * first is drawn. Its name row fits the replier name, the replied-to name and their badges
     * into the screen width.
     */
    public class XiaoAdapterer extends BaseAdapter {
        List<CircleFriendsListInfo.PldataBean.ZiDTO> notifylist;
        private String type;
        private CircleFriendsListInfo bean2;
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CommentHolderser myHolder = null;
            if (convertView == null) {
                myHolder = new CommentHolderser();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_leave_message_listser, parent,false);
                myHolder.zan_count=(TextView)convertView.findViewById(R.id.zan_count);
                myHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                myHolder.tv_name2 = (TextView) convertView.findViewById(R.id.tv_name2);
                myHolder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
                myHolder.iv_vip = (ImageView) convertView.findViewById(R.id.iv_vip);
                myHolder.iv_zz = (ImageView) convertView.findViewById(R.id.iv_zz);
                myHolder.iv_dz = (ImageView) convertView.findViewById(R.id.iv_dz);
                myHolder.lin = convertView.findViewById(R.id.lin);
                myHolder.lin11 = (LinearLayout) convertView.findViewById(R.id.lin11);
                myHolder.lin22 = (LinearLayout) convertView.findViewById(R.id.lin22);
                myHolder.iv_icon=(ImageView)convertView .findViewById(R.id.iv_icon);
                myHolder.iv_vip2 = (ImageView) convertView.findViewById(R.id.iv_vip2);
                myHolder.iv_zz2 = (ImageView) convertView.findViewById(R.id.iv_zz2);
                myHolder.huifu=(TextView)convertView.findViewById(R.id.huifu);
                myHolder.rel=convertView.findViewById(R.id.rel);
                myHolder.gv_img1 = (NoScrollGridView) convertView.findViewById(R.id.gv_img1);
                convertView.setTag(myHolder);
            } else {
                myHolder = (CommentHolderser) convertView.getTag();
            }
            int dip = Utils.dpToPx(50);
            CircleFriendsListInfo.PldataBean.ZiDTO bean = notifylist.get(position);
            // Unspecified measure specs make each view report its natural width, which the
            // name-fitting code below compares with the screen width.
            int p = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int t = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            myHolder.tv_name.setText(bean.nickname);
            myHolder.tv_name2.setText(bean.pname);
            myHolder.zan_count.setText(bean.zanCount);
            GlideUtils.setImageCircle(bean.tempAvatar,myHolder.iv_icon);
            // isHy, isZz, plifzan, pIsHy and pIsZz must all be non-null because equals is called
            // on them directly.
            if (bean.isHy.equals("1")){
                myHolder.iv_vip.setVisibility(View.VISIBLE);
                int vip = Utils.dpToPx(23);
            }else {
                myHolder.iv_vip.setVisibility(View.GONE);
            }
            if (bean.isZz.equals("1")){
                int badgeWidth = Utils.dpToPx(30);
                myHolder.iv_zz.setVisibility(View.VISIBLE);
            }else {
                myHolder.iv_zz.setVisibility(View.GONE);
            }
            if (bean.plifzan.equals("0")){
                myHolder.iv_dz.setBackgroundResource(R.drawable.n13);
            }else {
                myHolder.iv_dz.setBackgroundResource(R.drawable.n14);
            }
            CommentHolderser finalMyHolder = myHolder;
            // Works the same way as the comment like toggle, using the reply's fields. zanCount
            // must parse as an int.
            myHolder.iv_dz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String zan_count1 = bean.zanCount;
                    if (bean.plifzan.equals("0")){
                        bean.plifzan = "1";
                        finalMyHolder.iv_dz.setBackgroundResource(R.drawable.n14);
                        int i=Integer.parseInt(zan_count1)+1;
                        finalMyHolder.zan_count.setText(""+i);
                        bean.zanCount = ""+i;
                        onComfirmListener.getdianpids(type,bean.id,"1");
                    }else {
                        int i=Integer.parseInt(zan_count1)-1;
                        finalMyHolder.zan_count.setText(""+i);
                        bean.plifzan = "0";
                        bean.zanCount = ""+i;
                        finalMyHolder.iv_dz.setBackgroundResource(R.drawable.n13);
                        onComfirmListener.getdianpids(type,bean.id,"2");
                    }
                }
            });
            // rel appears only when the comment has more than one reply, since just the first is
            // listed.
            if (notifylist.size()>1){
                myHolder.rel.setVisibility(View.VISIBLE);
            }else {
                myHolder.rel.setVisibility(View.GONE);
            }
            if (bean.pIsHy.equals("1")){
                int badgeWidth = Utils.dpToPx(23);
                myHolder.iv_vip2.setVisibility(View.VISIBLE);
            }else {
                myHolder.iv_vip2.setVisibility(View.GONE);
            }
            if (bean.pIsZz.equals("1")){
                int badgeWidth = Utils.dpToPx(30);
                myHolder.iv_zz2.setVisibility(View.VISIBLE);
            }else {
                myHolder.iv_zz2.setVisibility(View.GONE);
            }
            myHolder.tv_name.measure(p, t);//计算宽高
            myHolder.tv_name2.measure(p, t);//计算宽高
            myHolder.lin.measure(p, t);//计算宽高
            myHolder.lin11.measure(p, t);//计算宽高
            myHolder.lin22.measure(p, t);//计算宽高
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            // Writes the adapter-wide width field, which every later size calculation in the
            // adapter reads.
            width = wm.getDefaultDisplay().getWidth();
            int width1 = myHolder.tv_name.getMeasuredWidth();
            int width2 = myHolder.tv_name2.getMeasuredWidth();
            int width3 = myHolder.lin11.getMeasuredWidth();
            int width4 = myHolder.lin22.getMeasuredWidth();
            int width8=width;
            System.out.println(width8+"qqqqqqqqqqqqqq"+width1+"qq"+width2+"qq"+width3+"qq"+width4+"qq"+ Utils.dpToPx(178));
            // The row overflows when the two names, both badge groups and 178dp together exceed
            // the screen. Example: a screen of 1080, names of 300 and 400 px (10 characters each),
            // badges of 60 and 60, and 178dp = 534 give an overflow of 274. An estimate of 40 px
            // per character is assumed.
            if (width1 + width2 + width3 + width4 + Utils.dpToPx(178) > width8) {//名字过长时缩短名字的宽度
                int i = myHolder.tv_name.getText().length();
                // A character count larger than the name width allows at 40 px each is lowered to
                // width/40, never below 1. In the example, 10 × 40 > 300, so i becomes 7, while i2
                // stays 10 because 400 is not greater than 400.
                if ((i * 40)>width1){
                   i=Math.max(1, width1/40);
                }
                int i2 = myHolder.tv_name2.getText().length();
                if ((i2 * 40)>width2){
                    i2=Math.max(1, width2/40);
                }
                // The per-character width of each name gives how many characters to drop. In the
                // example, nameLength = 42, needCutLength = 40 and length = 274 / 42 = 6, with a
                // minimum of 1.
                int nameLength = width1 / i;
                int needCutLength = width2 / i2;
                int length = (width1 + width2 + width3 + width4 + Utils.dpToPx(178) - width8) / nameLength;
                if (length==0){
                    length=1;
                }
                // The second name is shortened first. In the example, i1 = 10 − 6 = 4, so tv_name2
                // becomes 160 px wide and tv_name keeps its 300.
                int i1 = i2 - length;
                if (i1 > 0) {
                    ViewGroup.LayoutParams layoutParams = myHolder.tv_name.getLayoutParams();//获得当前布局
                    layoutParams.width = width1;
                    myHolder.tv_name.setLayoutParams(layoutParams);//将设置好的布局参数应用到控件中
                    ViewGroup.LayoutParams layoutParams2 = myHolder.tv_name2.getLayoutParams();
                    layoutParams2.width = i1 * needCutLength;
                    myHolder.tv_name2.setLayoutParams(layoutParams2);
                } else {
                    // If the second name cannot lose enough, the first name shrinks instead, to (i
                    // − length) × nameLength, or to 30dp when nothing would be left.
                    int length1 = i - length;
                    if (length1>0){
                        ViewGroup.LayoutParams layoutParams = myHolder.tv_name.getLayoutParams();
                        layoutParams.width = length1 * nameLength;
                        myHolder.tv_name.setLayoutParams(layoutParams);
                    }else {
                        ViewGroup.LayoutParams layoutParams = myHolder.tv_name.getLayoutParams();
                        layoutParams.width = Utils.dpToPx(30);
                        myHolder.tv_name.setLayoutParams(layoutParams);
                    }

                }
            }
            // Works like the comment image grid: a comma-separated url, with type "1" opening the
            // image list and type "2" playing the first URL.
            String url = bean.url;
            final ArrayList<String> imagelist = new ArrayList<>();
            if (url != null && !TextUtils.isEmpty(url)) {
                myHolder.gv_img1.setVisibility(View.VISIBLE);
                String[] arr = url.split(",");
                for (int i = 0; i < arr.length; i++) {
                    imagelist.add(arr[i]);
                }
                myHolder.gv_img1.setAdapter(new GridAdapterpl1(mContext, imagelist, bean.type));
            } else {
                myHolder.gv_img1.setVisibility(View.GONE);
            }
            myHolder.gv_img1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (bean.type.equals("1")) {
                        Intent intent = new Intent(mContext, PicListActivity.class);
                        intent.putExtra("type", 0);
                        intent.putExtra("index", position);
                        intent.putExtra("img_urls", imagelist);
                        intent.putExtra("account_id", bean.card);
                        mContext.startActivity(intent);
                    } else if (bean.type.equals("2")) {//视频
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
            // Reply text is shown plain, with no spans. Taps fall through to the row's click
            // handler, which opens the post's details.
            myHolder.tv_content.setText(bean.comment);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext, CircleFriendsDetailsActivity.class)
                            .putExtra("id",type).putExtra("type",flag).putExtra("jwd",jwd)
                            .putExtra("circleFriendsListInfo",bean2));
                    mContext.overridePendingTransition(R.anim.abc_slide_in_bottom, R.anim.abc_slide_out_bottom);
                }
            });
            return convertView;
        }
        public XiaoAdapterer(List<CircleFriendsListInfo.PldataBean.ZiDTO> dataList, String type,CircleFriendsListInfo bean1) {
            super();
            notifylist = dataList;
            this.type=type;
            this.bean2=bean1;
        }
        /**
         * Any non-empty list reports one row, so getView only ever reads index 0.
         */
        @Override
        public int getCount() {
            if (notifylist != null) {
                if (notifylist.size() > 0) {
                    return 1;
                } else {
                    return notifylist.size();
                }
            } else {
                return 0;
            }
        }
        @Override
        public Object getItem(int arg0) {
            return notifylist.get(arg0);
        }
        @Override
        public long getItemId(int arg0) {
            return arg0;
        }
    }
    /**
     * Holds the views of one reply row, including the second name and badge pair.
     */
    public class CommentHolderser{
        TextView zan_count;
        ImageView iv_dz;
        ImageView iv_icon;
        TextView tv_name;
        TextView tv_name2;
        TextView tv_content;
        TextView tv_time;
        NoScrollGridView gv_img1;
        TextView tv_del;
        ImageView iv_image;
        TextView tv_number_zan;
        TextView tv_pic_zan;
        RelativeLayout rel;
        ImageView iv_vip;
        ImageView iv_zz;
        View lin;
        LinearLayout lin11;
        LinearLayout lin22;
        LinearLayout ll_list;
        ImageView iv_vip2;
        ImageView iv_zz2;
        TextView huifu;
    }
    /**
     * Square comment thumbnails of (width − 130dp)/2 each. With a 1080 screen and 130dp = 390 px,
     * that is 345. The iv_sp marker shows when the type is "2".
     */
    private class GridAdapterpl1 extends CommonAdapter<String> {
        private ArrayList<String> imagelist;
        private String type;
        GridAdapterpl1(Context context, ArrayList<String> imagelist,String type) {
            super(context, R.layout.item_imagepl, imagelist);
            this.imagelist = imagelist;
            this.type=type;
        }
        @Override
        protected void convert(ViewHolder holder, String item, int position) {
            ImageView iv_thum = holder.getView(R.id.iv_thum);
            ImageView iv_sp = holder.getView(R.id.iv_sp);
            ViewGroup.LayoutParams layoutParams = iv_thum.getLayoutParams();
            // The size is set on every convert call from the current width, so a width written by
            // XiaoAdapterer applies to the cells drawn after it.
            layoutParams.width = (width -Utils.dpToPx(130)) / 2;
            layoutParams.height = (width -  Utils.dpToPx(130)) / 2;
            iv_thum.setLayoutParams(layoutParams);
            GlideUtils.setImageFillet(5,item,iv_thum);
            if (type.equals("2")){
                iv_sp.setVisibility(View.VISIBLE);
            }else {
                iv_sp.setVisibility(View.GONE);
            }

        }
    }
}
