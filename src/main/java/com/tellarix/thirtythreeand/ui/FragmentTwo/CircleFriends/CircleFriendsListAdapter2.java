/*
 * Binds a RecyclerView feed of posts. Each row shows the author, a title with any URL split off as
 * a separate link, a video, a voice clip or a set of images, a line of clickable liker names, and
 * up to six comment previews, each with one nested reply. Data arrives through setData, and
 * onBindViewHolder fills the views and wires listeners that either start activities or report back
 * through OnComfirmListener. Nearly every action first checks that the stored "wjdc" preference
 * equals "1" and calls getwj() otherwise. Rows share adapter fields: the screen width, the audio
 * playback flags, the copy popup and the last long-pressed preview index.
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

public class CircleFriendsListAdapter2 extends RecyclerView.Adapter<CircleFriendsListAdapter2.ReadingSubjectHolder> {
    private static final Pattern urlPattern = Pattern.compile("(?:^|[\\W])((ht|f)tp(s?):\\/\\/|www\\.)(([\\w\\-]+\\.){1,}?([\\w\\-.~]+\\/?)*[\\p{Alnum}.,%_=?&#\\-+()\\[\\]\\*$~@!:/{};']*)",
            Pattern.CASE_INSENSITIVE | Pattern.MULTILINE | Pattern.DOTALL);
    /**
     * Post rows for the feed, replaced wholesale by setData. While it is null, getItemCount
     * reports 0, so onBindViewHolder is not reached before data arrives.
     */
    private List<CircleFriendsListInfo> mList;
    private BaseActivity mContext;
    /**
     * Type string from the constructor, forwarded as the "type" extra whenever a row or comment
     * opens CircleFriendsDetailsActivity.
     */
    public String flag;
    /**
     * Every video URL goes through getProxyUrl on this server before it is handed to the player.
     */
    private HttpProxyCacheServer httpProxyCacheServer;
    /**
     * Screen width in pixels. Every ReadingSubjectHolder constructor writes it, and
     * XiaoAdapterer.getView writes it again; it is 0 until the first holder is created. All media
     * sizing subtracts a dp margin from it, e.g. 1080 − dpToPx(82).
     */
    private int width;
    private OnComfirmListener onComfirmListener;
    /**
     * Overwritten with each comment's account id as XiaoAdapters binds rows, so after a bind pass
     * it holds the id of the last comment bound.
     */
    private String account_id = "";
    private String pid = "";
    private ClipboardManager clipboard;
    /**
     * Read once when the adapter is built. A post whose account id equals this value shows the
     * delete control instead of the distance label.
     */
    public String UID = SpUtils.getString("uid", "");
    /**
     * One copy popup shared by all rows. The title touch handler dismisses the previous one before
     * creating a new one on ACTION_DOWN.
     */
    private EasePopupWindow pMenu;
    /**
     * Location string from setData, sent as the "jwd" extra to the details screen.
     */
    private String location;
    /**
     * Set to the title view on every touch event that view receives.
     */
    private View lastTouchView;
    /**
     * Set to "1" after a local like and "2" after a local unlike, then passed to getSc with the
     * updated post.
     */
    public String iszan;
    /**
     * Page index of the last long-pressed image in the grid preview built by onPic. It is passed
     * to onBaocun when the overlay's save action is tapped.
     */
    private int posid;

    /**
     * Uses the video proxy cache shared by the feed adapters and fetches the
     * clipboard service once for all rows.
     */
    public CircleFriendsListAdapter2(BaseActivity context, String type, OnComfirmListener onComfirmListener) {
        httpProxyCacheServer = CircleFriendsListAdapter.sharedProxyCacheServer(context);
        mContext = context;
        flag = type;
        this.onComfirmListener = onComfirmListener;
        // The clipboard is fetched once here and used by both copy popups on the post title.
        clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);

    }

    /**
     * Stores the list and location, resets the sort value in asd to "0" and redraws every row.
     */
    public void setData(List<CircleFriendsListInfo> list, String location) {
        mList = list;
        this.location = location;
        asd = "0";
        notifyDataSetChanged();
    }

    public String asd = "0";

    /**
     * Stores a sort value and redraws every row; setData sets it back to "0".
     */
    public void setDatas(String sort) {
        asd = sort;
        notifyDataSetChanged();
    }


    /**
     * Callbacks to the host screen for actions this adapter does not carry out itself: likes,
     * shares, deletes, saving a previewed image, and the fallback used when the "wjdc" check
     * fails.
     */
    public interface OnComfirmListener {
        void onComfirm(int position);

        /**
         * Called by the comment and reply like buttons with the post id, the comment id, and "1"
         * for like or "2" for unlike.
         */
        void getdianpids(String type, String id, String postType);

        void getFx(CircleFriendsListInfo list);

        /**
         * Receives the post after its like flag, count and likers list have already been changed
         * locally, plus "1" for like or "2" for unlike.
         */
        void getSc(CircleFriendsListInfo list, String iszan);

        /**
         * Receives the post id and the adapter position captured when the row was bound.
         */
        void getDel(String id, int position);

        /**
         * Receives the post and the image index chosen in the preview overlay: 0 for the
         * single-image preview, posid for the grid preview.
         */
        void onBaocun(CircleFriendsListInfo bean, int posid);

        /**
         * Called in place of the requested action whenever the "wjdc" preference is not "1".
         */
        void getwj();
    }

    @Override
    public ReadingSubjectHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // getItemViewType returns the position, so each position gets a view type of its own, and
        // this method inflates a holder that no other position shares.
        return new ReadingSubjectHolder(LayoutInflater.from(mContext).inflate(R.layout.item_circlefriends_gvlist2, parent, false));
    }

    /**
     * Adapter-wide flag meaning a voice clip is playing, so only one clip plays at a time across
     * all rows.
     */
    boolean isOpen;
    /**
     * The icon container of the row whose clip is playing, so a tap on any voice row can reset
     * that row's icon.
     */
    private LinearLayout playingLinlay;
    boolean isTrue;
    /**
     * Set by the title touch listener once a press counts as long. It stops the title click from
     * opening anything and is cleared on the next ACTION_DOWN.
     */
    boolean isLongClick;
    private float preX1;
    private float preY2;

    @Override
    public void onBindViewHolder(final ReadingSubjectHolder holder, final int position) {
        // Marks this holder as not recyclable so RecyclerView does not put it back in its pool
        // while it holds per-row listeners and player state.
        holder.setIsRecyclable(false);
        final CircleFriendsListInfo bean = mList.get(position);
        // The preview instance used by both the single-image tap and the grid built in onPic.
        Transferee transferee = Transferee.getDefault(mContext);
        if (position == 0) {
            holder.ll_item21.setVisibility(View.VISIBLE);
        } else {
            holder.ll_item21.setVisibility(View.VISIBLE);
        }
        // A post whose id is "-101" skips all remaining binding below. The item only shows
        // ll_item21, with no content or listeners.
        if (bean.getId().equals("-101")) {
            holder.ll_item2.setVisibility(View.GONE);
        } else {
            holder.ll_item2.setVisibility(View.GONE);
            // The title view is hidden only when both the title and the stored link are empty.
            // Otherwise it shows text, a link placeholder, or both.
            if (TextUtils.isEmpty(bean.getTitle()) && TextUtils.isEmpty(bean.getLinkage())) {
                holder.tv_title.setVisibility(View.GONE);
            } else {
                holder.tv_title.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(bean.getLinkage())) {
                    if (bean.getTitle().contains("http://") || bean.getTitle().contains("https://")) {
                        int pos = bean.getTitle().indexOf("http");
                        String cont = bean.getTitle().substring(0, pos);
                        bean.setLinkage(bean.getTitle().substring(pos, bean.getTitle().length()));
                        bean.setTitle(cont);
                        // Each <img> src is resolved by parsing it as an int resource id and
                        // loading that drawable at its intrinsic size. A src that is not numeric
                        // throws NumberFormatException.
                        Html.ImageGetter imgGetter = new Html.ImageGetter() {
                            @Override
                            public Drawable getDrawable(String source) {
                                int img_id = Integer.parseInt(source);
                                Drawable drawable = mContext.getResources().getDrawable(img_id);
                                int px = Utils.dpToPx(10);
                                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                                return drawable;
                            }
                        };
                        if (!TextUtils.isEmpty(cont)) {
                            // The HTML-escaped text is split on "###", and the link placeholder
                            // takes the place of the first marker. Only the first two pieces are
                            // kept: "a###b###c" gives ["a","b","c"], which renders as "a", the
                            // placeholder, then "b".
                            String[] s = TextUtils.htmlEncode(cont).split("###");
                            if (s.length > 1) {
                                Spannable smiledtext1 = EaseSmileUtils
                                        .getSmiledText(mContext,
                                                Html.fromHtml(s[0] +
                                                        " </font>  <img src=\"2131231913\"><font color='#4A85BE'>网页链接</font>" + s[1], imgGetter, null));

                                // Spanned text longer than 285 characters is cut to its first 284.
                                // A 285-character text is shown whole.
                                if (smiledtext1.length() > 285) {

                                    holder.tv_title.setText(smiledtext1.subSequence(0, 284), TextView.BufferType.SPANNABLE);

                                } else {
                                    holder.tv_title.setText(smiledtext1, TextView.BufferType.SPANNABLE);
                                }
                            } else if (s.length == 0) {
                                Spannable smiledtext1 = EaseSmileUtils
                                        .getSmiledText(mContext,
                                                Html.fromHtml(" </font>  <img src=\"2131231913\"><font color='#4A85BE'>网页链接</font>", imgGetter, null));

                                if (smiledtext1.length() > 285) {

                                    holder.tv_title.setText(smiledtext1.subSequence(0, 284), TextView.BufferType.SPANNABLE);

                                } else {
                                    holder.tv_title.setText(smiledtext1, TextView.BufferType.SPANNABLE);
                                }
                            } else if (s.length == 1) {
                                Spannable smiledtext1 = EaseSmileUtils
                                        .getSmiledText(mContext,
                                                Html.fromHtml(s[0] + " </font>  <img src=\"2131231913\"><font color='#4A85BE'>网页链接</font>", imgGetter, null));

                                if (smiledtext1.length() > 285) {

                                    holder.tv_title.setText(smiledtext1.subSequence(0, 284), TextView.BufferType.SPANNABLE);

                                } else {
                                    holder.tv_title.setText(smiledtext1, TextView.BufferType.SPANNABLE);
                                }
                            } else {
                                Spannable smiledtext1 = EaseSmileUtils
                                        .getSmiledText(mContext,
                                                Html.fromHtml(bean.getTitle() + " </font>  <img src=\"2131231913\"><font color='#4A85BE'>网页链接</font>", imgGetter, null));

                                if (smiledtext1.length() > 285) {

                                    holder.tv_title.setText(smiledtext1.subSequence(0, 284), TextView.BufferType.SPANNABLE);

                                } else {
                                    holder.tv_title.setText(smiledtext1, TextView.BufferType.SPANNABLE);
                                }
                            }
                        } else {
                            // The title was nothing but the URL. This appends the placeholder to
                            // the view's current text instead of replacing it.
                            holder.tv_title.append(Html
                                    .fromHtml("<font  color='#000000'> " + cont + " </font>  <img src=\"2131231913\"><font color='#4A85BE'>网页链接</font>", imgGetter, null));
                        }
                    } else {
                        // A plain title without a link is cut at 280 characters plus "...", so a
                        // 300-character title shows 283.
                        if (bean.getTitle().length() > 285) {
                            holder.tv_title.setText(bean.getTitle().substring(0, 280) + "...");
                        } else {
                            holder.tv_title.setText(bean.getTitle());
                        }
                    }

                } else {
                    // The post already carries a link, either from the server or from an earlier
                    // split above. Only the stored title is rendered, with the placeholder spliced
                    // in.
                    Html.ImageGetter imgGetter = new Html.ImageGetter() {
                        @Override
                        public Drawable getDrawable(String source) {
                            int img_id = Integer.parseInt(source);
                            Drawable drawable = mContext.getResources().getDrawable(img_id);
                            int px = Utils.dpToPx(10);
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                            return drawable;
                        }
                    };
                    // When linkage is already set but the title is empty, only the link
                    // placeholder is written to tv_title.
                    if (!TextUtils.isEmpty(bean.getTitle())) {
                        // Same "###" splitting and 285-character cut as in the first-time branch,
                        // applied to the stored title.
                        String[] s = TextUtils.htmlEncode(bean.getTitle()).split("###");
                        if (s.length > 1) {
                            Spannable smiledtext1 = EaseSmileUtils
                                    .getSmiledText(mContext,
                                            Html.fromHtml(s[0] +
                                                    " </font>  <img src=\"2131231913\"><font color='#4A85BE'>网页链接</font>" + s[1], imgGetter, null));

                            if (smiledtext1.length() > 285) {

                                holder.tv_title.setText(smiledtext1.subSequence(0, 284), TextView.BufferType.SPANNABLE);

                            } else {
                                holder.tv_title.setText(smiledtext1, TextView.BufferType.SPANNABLE);
                            }
                        } else if (s.length == 0) {
                            Spannable smiledtext1 = EaseSmileUtils
                                    .getSmiledText(mContext,
                                            Html.fromHtml(" </font>  <img src=\"2131231913\"><font color='#4A85BE'>网页链接</font>", imgGetter, null));

                            if (smiledtext1.length() > 285) {

                                holder.tv_title.setText(smiledtext1.subSequence(0, 284), TextView.BufferType.SPANNABLE);

                            } else {
                                holder.tv_title.setText(smiledtext1, TextView.BufferType.SPANNABLE);
                            }
                        } else if (s.length == 1) {
                            Spannable smiledtext1 = EaseSmileUtils
                                    .getSmiledText(mContext,
                                            Html.fromHtml(s[0] + " </font>  <img src=\"2131231913\"><font color='#4A85BE'>网页链接</font>", imgGetter, null));

                            if (smiledtext1.length() > 285) {

                                holder.tv_title.setText(smiledtext1.subSequence(0, 284), TextView.BufferType.SPANNABLE);

                            } else {
                                holder.tv_title.setText(smiledtext1, TextView.BufferType.SPANNABLE);
                            }
                        } else {
                            Spannable smiledtext1 = EaseSmileUtils
                                    .getSmiledText(mContext,
                                            Html.fromHtml(bean.getTitle() + " </font>  <img src=\"2131231913\"><font color='#4A85BE'>网页链接</font>", imgGetter, null));

                            if (smiledtext1.length() > 285) {

                                holder.tv_title.setText(smiledtext1.subSequence(0, 284), TextView.BufferType.SPANNABLE);

                            } else {
                                holder.tv_title.setText(smiledtext1, TextView.BufferType.SPANNABLE);
                            }
                        }
                    } else {
                        holder.tv_title.setText(Html.fromHtml("<font  color='#000000'>  </font>  <img src=\"2131231913\"><font color='#4A85BE'>网页链接</font>", imgGetter, null));
                    }
                }
                // LinkMovementMethod lets spans in the title take taps. It also makes the title
                // handle its own touch events alongside the listeners set below.
                holder.tv_title.setMovementMethod(LinkMovementMethod.getInstance());
            }
            holder.tv_name.setText(bean.getNickname());
            holder.tv_time.setText(bean.getCreatetime());
            GlideUtils.setImageCircle(bean.getAvatar(), holder.iv_image);
            holder.tv_send.setText(bean.getZf_count());
            holder.tv_pinglun.setText(bean.getPl_count());
            holder.tv_like.setText(bean.getZan_count());
            holder.tv_voice_time.setText(bean.getAudio_length() + "");
            // A like flag of "0" shows n13 and any other value shows n14; the like handler swaps
            // between the same two drawables.
            if (bean.getIfzan().equals("0")) {
                holder.iv_like.setBackgroundResource(R.drawable.n13);

            } else {
                holder.iv_like.setBackgroundResource(R.drawable.n14);
            }
            if (TextUtils.isEmpty(bean.getVideo())) {
                holder.rel9.setVisibility(View.GONE);
            } else {
                holder.rel9.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.rel9.getLayoutParams();
                // Despite its name, this is the 82dp side margin subtracted from the screen width.
                int screenWidth = Utils.dpToPx(82);
                // The first branch divides by getWidth(), so a video item with a positive height
                // and width 0 throws ArithmeticException.
                if (bean.getHeight() > 0) {
                    lp.width = width - screenWidth;
                    lp.height = (width - screenWidth) * bean.getHeight() / bean.getWidth();
                    if (lp.height * 1.0f / lp.width > 1.5) {
                        lp.height = (int) (lp.width * 1.5);
                    }
                    holder.rel9.setLayoutParams(lp);
                    GlideUtils.setImageFillet(0, bean.getVideo_thumimg(), holder.jz_video.posterImageView);
                    holder.jz_video.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    holder.jz_video.setUp(httpProxyCacheServer.getProxyUrl(bean.getVideo()), "", 0);
                    // A static call on the player class, not on this row's player instance.
                    MyJzvdStdpuq.setVideoImageDisplayType(2);
                } else {
                    lp.width = width - screenWidth;
                    lp.height = bean.getWidth() != 0 ? (width - screenWidth) * bean.getHeight() / bean.getWidth() : 0;
                    holder.rel9.setLayoutParams(lp);
                    GlideUtils.setImageFillet(0, bean.getVideo_thumimg(), holder.jz_video.posterImageView);
                }
            }
            if (TextUtils.isEmpty(bean.getAudio())) {
                holder.ll_voice.setVisibility(View.GONE);
            } else {
                holder.ll_voice.setVisibility(View.VISIBLE);
            }
            // Layout depends on how many images there are. 0 hides both image areas; 1 uses the
            // single-image box; 2 or 4 use a two-column grid; 3 or 5 and up use the grid with the
            // column count from the layout. getImages() must not be null.
            holder.rl_picssed.setVisibility(View.GONE);
            if (bean.getImages().size() > 1 && bean.getImages().size() != 4 && bean.getImages().size() != 2) {
                holder.rl_picssed.setVisibility(View.GONE);
                holder.gv_img.setVisibility(View.VISIBLE);
            } else {
                if (bean.getImages().size() == 2) {
                    holder.rl_picssed.setVisibility(View.GONE);
                    holder.gv_img.setVisibility(View.VISIBLE);
                    holder.gv_img.setNumColumns(2);
                } else if (bean.getImages().size() == 4) {
                    holder.rl_picssed.setVisibility(View.GONE);
                    holder.gv_img.setVisibility(View.VISIBLE);
                    holder.gv_img.setNumColumns(2);
                } else if (bean.getImages().size() == 1) {
                    holder.rl_picssed.setVisibility(View.VISIBLE);
                    holder.gv_img.setVisibility(View.GONE);

                    // With a known size, the box is (width − 82dp) wide and its height follows the
                    // post's aspect ratio, capped at 1.5 times the width. The comparison uses a
                    // float ratio, and the height uses integer arithmetic.
                    if (bean.getHeight() > 0) {
                        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.rl_picssed.getLayoutParams();
                        int screenWidth = Utils.dpToPx(82);
                        lp.width = width - screenWidth;
                        if (bean.getHeight() * 1.0f / bean.getWidth() > 1.5f) {
                            lp.height = (int) ((width - screenWidth) * 1.5);
                        } else {
                            lp.height = (width - screenWidth) * bean.getHeight() / bean.getWidth();
                        }
                        holder.rl_picssed.setLayoutParams(lp);
                        List<String> list = new ArrayList<>();
                        list.add(bean.getImages().get(0));

                        // Binds the single image to the preview library and starts loading the
                        // source with empty callbacks. The visible thumbnail itself comes from the
                        // GlideUtils call that follows.
                        TransferConfig.build().setSourceUrlList(list)
                                .setImageLoader(GlideImageLoader.with(mContext))
                                .enableJustLoadHitPage(true)
                                .bindImageView(holder.iv_imagesed).getImageLoader().loadSource(bean.getImages().get(0), new ImageLoader.SourceCallback() {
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

                        GlideUtils.setImageFillet(5, bean.getImages().get(0), holder.iv_imagesed);
                    } else {
                        // With no stored size, the bitmap is loaded first and the box is sized
                        // from its own dimensions when it arrives, so the row can change height
                        // after it first appears.
                        RequestOptions options = new RequestOptions()
                                .transform(new GlideRoundTransform(5));
                        Glide.with(mContext)
                                .asBitmap()
                                .load(bean.getImages().get(0)).apply(options)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                        // This local width shadows the adapter's screen-width
                                        // field inside the callback.
                                        int width = bitmap.getWidth();
                                        int h = bitmap.getHeight();
                                        float scale = width * 1.0f / h;
                                        // Landscape images get a height of 125dp and a
                                        // proportional width. Example at 3x density: an 800×400
                                        // bitmap has scale 2, px = 375, so the width is 800 × 375
                                        // / 400 = 750.
                                        if (scale > 1) {
                                            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.rl_picssed.getLayoutParams();
                                            int px = Utils.dpToPx(125);
                                            lp.width = width * px / h;
                                            lp.height = px;
                                            holder.rl_picssed.setLayoutParams(lp);
                                            GlideUtils.setImageFillet(5, bean.getImages().get(0), holder.iv_imagesed);

                                        } else if (scale <= 1 && scale >= 0.5) {
                                            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.rl_picssed.getLayoutParams();
                                            lp.width = Utils.dpToPx(125);
                                            lp.height = lp.width * h / width;
                                            holder.rl_picssed.setLayoutParams(lp);
                                            GlideUtils.setImageFillet(5, bean.getImages().get(0), holder.iv_imagesed);

                                        } else if (scale < 0.5) {
                                            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.rl_picssed.getLayoutParams();
                                            lp.width = Utils.dpToPx(70);
                                            lp.height = lp.width * h / width;
                                            holder.rl_picssed.setLayoutParams(lp);
                                            GlideUtils.setImageFillet(5, bean.getImages().get(0), holder.iv_imagesed);
                                        }


                                    }
                                });


                    }


                } else {
                    holder.rl_picssed.setVisibility(View.GONE);
                    holder.gv_img.setVisibility(View.GONE);
                }
            }
            if (bean.getIs_hy() != null && bean.getIs_hy().equals("1")) {
                holder.tv_vip.setVisibility(View.VISIBLE);
            } else {
                holder.tv_vip.setVisibility(View.GONE);
            }
            // The reader's own post shows a delete control wired to getDel. Anyone else's post
            // shows the distance label instead.
            if (bean.getAccount_id().equals(UID)) {
                holder.tv_dingwei.setVisibility(View.GONE);
                holder.tv_del.setVisibility(View.VISIBLE);
                holder.tv_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onComfirmListener.getDel(bean.getId(), position);
                    }
                });
            } else {
                holder.tv_dingwei.setVisibility(View.VISIBLE);
                holder.tv_del.setVisibility(View.GONE);
                holder.tv_dingwei.setText(" " + bean.getJuli());
                // The distance label stays visible only when the post's yc_wz value is "0".
                if (bean.getYc_wz().equals("0")) {
                    holder.tv_dingwei.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_dingwei.setVisibility(View.GONE);
                }
            }
            if (bean.getIs_qyyh_switch().equals("0")) {
                holder.tv_qe.setVisibility(View.GONE);
            } else {
                holder.tv_qe.setVisibility(View.VISIBLE);
            }
            if (bean.getIs_gg().equals("0")) {
                holder.tv_gg.setVisibility(View.GONE);
            } else {
                holder.tv_gg.setVisibility(View.VISIBLE);
            }
            // The ad label checks the preference first and opens the ad page only when the post
            // has an ad URL.
            holder.tv_gg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SpUtils.getString("wjdc", "0").equals("1")) {
                        if (!TextUtils.isEmpty(bean.getGg_url())) {
                            mContext.startActivity(new Intent(mContext, GuangGaoActivity.class).putExtra("msg", bean.getGg_url()));
                        }
                    } else {
                        onComfirmListener.getwj();
                    }
                }
            });
            // The whole item checks for an ad URL first, so a post without one ignores the tap
            // even when the preference check would fail.
            holder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(bean.getGg_url())) {
                        if (SpUtils.getString("wjdc", "0").equals("1")) {
                            mContext.startActivity(new Intent(mContext, GuangGaoActivity.class).putExtra("msg", bean.getGg_url()));
                        } else {
                            onComfirmListener.getwj();
                        }
                    }
                }
            });
            // Overlay for the single-image preview. Its menu is hidden until a long press. Cancel
            // hides the menu again, and the save action reports index 0 because this preview holds
            // one image.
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
                    if (SpUtils.getString("wjdc", "0").equals("1")) {
                        onComfirmListener.onBaocun(bean, 0);
                    } else {
                        onComfirmListener.getwj();
                    }
                }
            });
            holder.iv_imagesed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SpUtils.getString("wjdc", "0").equals("1")) {
                        // A post that is flagged as an ad and has a URL opens the ad page instead
                        // of the image preview.
                        if (!TextUtils.isEmpty(bean.getGg_url()) && bean.getIs_gg().equals("1")) {
                            mContext.startActivity(new Intent(mContext, GuangGaoActivity.class).putExtra("msg", bean.getGg_url()));
                        } else {
                            List<String> list = new ArrayList<>();
                            list.add(bean.getImages().get(0));
                            ll_menu.setVisibility(View.GONE);
                            transferee.apply(TransferConfig.build()
                                    .setSourceUrlList(list)
                                    .setImageLoader(GlideImageLoader.with(mContext))
                                    .enableJustLoadHitPage(true)
                                    .setCustomView(inflate)
                                    .setOnLongClickListener(new Transferee.OnTransfereeLongClickListener() {
                                        @Override
                                        public void onLongClick(ImageView imageView, String url, int pos) {
                                            ll_menu.setVisibility(View.VISIBLE);
                                        }
                                    })
                                    .bindImageView(holder.iv_imagesed))
                                    .show();
                        }
                    } else {
                        onComfirmListener.getwj();
                    }
                }
            });

            // Builds the multi-image grid and its preview. Nothing happens there when the post has
            // no images.
            onPic(holder.gv_img, holder.rl_pics, bean.getImages(), bean.getImages(), bean.getCard(), transferee, bean);
            holder.jz_video.vVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SpUtils.getString("wjdc", "0").equals("1")) {
                        if (!TextUtils.isEmpty(bean.getGg_url()) && bean.getIs_gg().equals("1")) {
                            mContext.startActivity(new Intent(mContext, GuangGaoActivity.class).putExtra("msg", bean.getGg_url()));
                        } else {
                            // Opens the full-screen player with the original URL rather than the
                            // proxied one, plus the poster, card, avatar and stored dimensions.
                            Intent intent1 = new Intent(mContext, JzActivityPyq2.class);
                            intent1.putExtra("VideoBean", bean.getVideo());
                            intent1.putExtra("thumimg", bean.getVideo_thumimg());
                            intent1.putExtra("card", bean.getCard());
                            intent1.putExtra("avatar", bean.getAvatar());
                            intent1.putExtra("width", bean.getWidth());
                            intent1.putExtra("height", bean.getHeight());
                            mContext.startActivity(intent1);
                        }
                    } else {
                        onComfirmListener.getwj();
                    }

                }
            });
            holder.ll_voice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SpUtils.getString("wjdc", "0").equals("1")) {
                        if (bean.getAudio() != null && !TextUtils.isEmpty(bean.getAudio())) {
                            // While any clip is playing, a tap on any voice row stops playback and
                            // resets the icon of the row that was playing; it does not start the
                            // tapped clip. The next tap starts it.
                            if (isOpen) {
                                isOpen = false;
                                isTrue = false;
                                MediaManager.release();
                                playingLinlay.setBackgroundResource(R.drawable.icono01);
                            } else {
                                isOpen = true;
                                isTrue = true;
                                playingLinlay = holder.linlay;
                                holder.linlay.setBackgroundResource(R.drawable.icono02);
                                // When the clip ends, the flags are cleared and this row's icon is
                                // reset, so the next tap starts playback again.
                                MediaManager.playSound(bean.getAudio(), new MediaPlayer.OnCompletionListener() {


                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        isOpen = false;
                                        isTrue = false;
                                        holder.linlay.setBackgroundResource(R.drawable.icono01);
                                    }
                                });
                            }
                        } else {
                            ToastUtil.showCustomToast("没有语音！");
                        }
                    } else {
                        onComfirmListener.getwj();
                    }
                }
            });

            holder.rel1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SpUtils.getString("wjdc", "0").equals("1")) {
                        // The details screen gets the whole post object, the type, the location
                        // and the post id, and it slides in from the bottom.
                        mContext.startActivity(new Intent(mContext, CircleFriendsDetailsActivity.class).putExtra("id", bean.getId())
                                .putExtra("type", flag).putExtra("jwd", location).putExtra("circleFriendsListInfo", bean));
                        mContext.overridePendingTransition(R.anim.abc_slide_in_bottom, R.anim.abc_slide_out_bottom);
                    } else {
                        onComfirmListener.getwj();
                    }
                }
            });
            holder.line2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SpUtils.getString("wjdc", "0").equals("1")) {
                        mContext.startActivity(new Intent(mContext, CircleFriendsDetailsActivity.class).putExtra("id", bean.getId())
                                .putExtra("type", flag).putExtra("jwd", location).putExtra("circleFriendsListInfo", bean));
                        mContext.overridePendingTransition(R.anim.abc_slide_in_bottom, R.anim.abc_slide_out_bottom);
                    } else {
                        onComfirmListener.getwj();
                    }
                }
            });
            // Detects a long press by hand. ACTION_DOWN records the time and raw position and
            // prepares a fresh copy popup. ACTION_MOVE shows the popup once more than 500 ms have
            // passed and the finger is still within 100px in both axes. Returning false lets the
            // normal click, long-click and link handling still run.
            holder.tv_title.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    lastTouchView = v;
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            time = System.currentTimeMillis();
                            preX = (int) (event.getRawX() / 1.0f);
                            preY = (int) (event.getRawY() / 1.0f);
                            isLongClick = false;
                            yidong = false;
                            if (null != pMenu)
                                pMenu.dismiss();

                            pMenu = new EasePopupWindow(mContext, true);
                            View inflate1 = LayoutInflater.from(mContext).inflate(R.layout.tv_corner_copy, null);
                            pMenu.setContentView(inflate1);
                            // The copy runs on any touch on the popup content, not only a click. A
                            // title with no "###" is copied alone without the link. With a marker,
                            // "a###b" plus link L copies "aL    b". Only this path shows the
                            // copied toast.
                            inflate1.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    String title = bean.getTitle();
                                    String linkage = bean.getLinkage();
                                    if (!title.contains("###")) {
                                        clipboard.setPrimaryClip(ClipData.newPlainText(null, title));
                                    } else {
                                        if (!TextUtils.isEmpty(title)) {
                                            String[] s = title.split("###");
                                            if (s.length > 1) {
                                                clipboard.setPrimaryClip(ClipData.newPlainText(null, s[0] + linkage + "    " + s[1]));
                                            } else if (s.length == 0) {
                                                clipboard.setPrimaryClip(ClipData.newPlainText(null, linkage));
                                            } else if (s.length == 1) {
                                                clipboard.setPrimaryClip(ClipData.newPlainText(null, s[0] + linkage));
                                            } else {
                                                clipboard.setPrimaryClip(ClipData.newPlainText(null, title + linkage));
                                            }

                                        }
                                    }
                                    pMenu.dismiss();
                                    ToastUtil.showCustomToast("已复制");
                                    return true;
                                }
                            });
                            break;
                        case MotionEvent.ACTION_MOVE:
                            // Example at 3x density: a press at (500, 800), moved to (540, 790)
                            // after 600 ms, counts as long. The popup then appears at (500 − 150,
                            // 800 − 210).
                            boolean isLongPress = (System.currentTimeMillis() - time > 500) & ((event.getRawX() - preX < 100));
                            if (isLongPress && ((event.getRawX() - preX > -100)) && ((event.getRawY() - preY) < 100)
                                    && ((event.getRawY() - preY) > -100)) {
                                isLongClick = true;
                                pMenu.showAtLocation(v, Gravity.NO_GRAVITY, preX - Utils.dpToPx(50), preY - Utils.dpToPx(70));
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                            yidong = true;
                            break;
                    }
                    return false;
                }
            });
            // A second way to show the copy popup, through the platform long-click. It is placed
            // at half the title's width across, and at the name view's screen top minus its height
            // minus 10dp. Returning true consumes the long click.
            holder.tv_title.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // This local array shadows the adapter's location field inside the listener.
                    int[] location = new int[2];
                    int[] locationtv_name = new int[2];
                    v.getLocationOnScreen(location);
                    holder.tv_name.getLocationOnScreen(locationtv_name);
                    pMenu = new EasePopupWindow(mContext, true);
                    View inflate = LayoutInflater.from(mContext).inflate(R.layout.tv_corner_copy, null);
                    pMenu.setContentView(inflate);
                    inflate.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            String title = bean.getTitle();
                            String linkage = bean.getLinkage();
                            if (!title.contains("###")) {
                                clipboard.setPrimaryClip(ClipData.newPlainText(null, title));
                            } else {
                                if (!TextUtils.isEmpty(title)) {
                                    String[] s = title.split("###");
                                    if (s.length > 1) {
                                        clipboard.setPrimaryClip(ClipData.newPlainText(null, s[0] + linkage + "    " + s[1]));
                                    } else if (s.length == 0) {
                                        clipboard.setPrimaryClip(ClipData.newPlainText(null, linkage));
                                    } else if (s.length == 1) {
                                        clipboard.setPrimaryClip(ClipData.newPlainText(null, s[0] + linkage));
                                    } else {
                                        clipboard.setPrimaryClip(ClipData.newPlainText(null, title + linkage));
                                    }

                                }
                            }
                            // Same copy rules as the touch-built popup above, but without the
                            // copied toast.
                            pMenu.dismiss();
                            return true;
                        }
                    });
                    int y = locationtv_name[1] - holder.tv_name.getHeight() - Utils.dpToPx(10);
                    int x = v.getWidth() / 2;
                    pMenu.showAtLocation(v, Gravity.NO_GRAVITY, x, y);

                    return true;
                }
            });
            holder.tv_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SpUtils.getString("wjdc", "0").equals("1")) {
                        // A press already handled as a long press does nothing. Without a link the
                        // title opens the details screen. With an http(s) link it opens a VIEW
                        // intent, and a link without either scheme is ignored.
                        if (!isLongClick) {
                            if (TextUtils.isEmpty(bean.getLinkage())) {
                                mContext.startActivity(new Intent(mContext, CircleFriendsDetailsActivity.class).putExtra("id", bean.getId())
                                        .putExtra("type", flag).putExtra("jwd", location).putExtra("circleFriendsListInfo", bean));
                                mContext.overridePendingTransition(R.anim.abc_slide_in_bottom, R.anim.abc_slide_out_bottom);
                            } else {
                                if (bean.getLinkage().contains("http://") || bean.getLinkage().contains("https://")) {
                                    Uri uri = Uri.parse(bean.getLinkage());
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    mContext.startActivity(intent);
                                }
                            }
                        }
                    } else {
                        onComfirmListener.getwj();
                    }
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SpUtils.getString("wjdc", "0").equals("1")) {
                        mContext.startActivity(new Intent(mContext, CircleFriendsDetailsActivity.class).putExtra("id", bean.getId())
                                .putExtra("type", flag).putExtra("jwd", location).putExtra("circleFriendsListInfo", bean));
                        mContext.overridePendingTransition(R.anim.abc_slide_in_bottom, R.anim.abc_slide_out_bottom);
                    } else {
                        onComfirmListener.getwj();
                    }
                }
            });
            holder.iv_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SpUtils.getString("wjdc", "0").equals("1")) {
                        Intent intent = new Intent(mContext, UserInformationActivity.class);
                        intent.putExtra("Id", bean.getAccount_id() + "");
                        mContext.startActivity(intent);
                    } else {
                        onComfirmListener.getwj();
                    }

                }
            });
            holder.ll_send.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SpUtils.getString("wjdc", "0").equals("1")) {
                        onComfirmListener.getFx(bean);
                    } else {
                        onComfirmListener.getwj();
                    }

                }
            });
            holder.ll_pinglun.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SpUtils.getString("wjdc", "0").equals("1")) {
                        mContext.startActivity(new Intent(mContext, CircleFriendsDetailsActivity.class).putExtra("id", bean.getId())
                                .putExtra("type", flag).putExtra("tc", 1).putExtra("jwd", location).putExtra("circleFriendsListInfo", bean));
                        mContext.overridePendingTransition(R.anim.abc_slide_in_bottom, R.anim.abc_slide_out_bottom);
                    } else {
                        onComfirmListener.getwj();
                    }
                }
            });
            // Updates the like state locally before telling the host. Unliking removes the first
            // liker whose nickname equals the stored user name. Liking appends an entry with the
            // current uid and name. The count is parsed as an int, so "5" becomes "6" on like and
            // "4" on unlike.
            holder.ll_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SpUtils.getString("wjdc", "0").equals("1")) {
                        String name = "";
                        String username = SpUtils.getString("user_name", "");
                        if (!bean.getIfzan().equals("0")) {
                            iszan = "2";
                            bean.setIfzan("0");
                            int count = Integer.parseInt(bean.getZan_count()) - 1;
                            bean.setZan_count(count + "");
                            holder.tv_like.setText(count + "");
                            holder.iv_like.setBackgroundResource(R.drawable.n13);
                            // 赞列表
                            List<CircleFriendsListInfo.DzrNameBean> dzrnamelist = bean.getDzr_name();
                            for (int i = 0; i < dzrnamelist.size(); i++) {
                                if (username.equals(dzrnamelist.get(i).getNickname())) {
                                    dzrnamelist.remove(i);
                                    break;
                                }
                            }
                            // Rebuilds the liker line with " ,  " between names, e.g. ["A","B"]
                            // becomes "A ,  B". An empty list hides the line.
                            if (dzrnamelist != null && dzrnamelist.size() >= 1) {
                                holder.rel_one.setVisibility(View.VISIBLE);
                                holder.linm.setVisibility(View.VISIBLE);
                                for (int j = 0; j < dzrnamelist.size(); j++) {
                                    if (j == 0) {
                                        name = name + dzrnamelist.get(j).getNickname();
                                    } else {
                                        name = name + " ,  " + dzrnamelist.get(j).getNickname();
                                    }
                                }
                                holder.tv1.setText(name);
                            } else {
                                holder.rel_one.setVisibility(View.GONE);
                                holder.linm.setVisibility(View.GONE);
                            }
                        } else {
                            iszan = "1";
                            // 赞列表
                            bean.setIfzan("1");
                            int count = Integer.parseInt(bean.getZan_count()) + 1;
                            bean.setZan_count(count + "");
                            holder.rel_one.setVisibility(View.VISIBLE);
                            holder.tv_like.setText(count + "");
                            holder.iv_like.setBackgroundResource(R.drawable.n14);
                            List<CircleFriendsListInfo.DzrNameBean> dzrnamelist = bean.getDzr_name();
                            CircleFriendsListInfo.DzrNameBean dzrNameBean = new CircleFriendsListInfo.DzrNameBean();
                            dzrNameBean.setId(CmApplication.getInstance().getUid());
                            dzrNameBean.setNickname(username);
                            dzrnamelist.add(dzrNameBean);
                            if (dzrnamelist.size() > 1) {
                                // The new name is appended to the text already shown, not rebuilt
                                // from the list.
                                holder.tv1.setText(holder.tv1.getText().toString() + " ,  " + username);
                            } else {
                                holder.tv1.setText(username);
                            }
                        }
                        onComfirmListener.getSc(bean, iszan);
                        String text = holder.tv1.getText().toString();
                        // setText above replaced the line with plain text, so at() adds the
                        // clickable name spans again from the current text.
                        at(bean, text, holder.tv1);
                    } else {
                        onComfirmListener.getwj();
                    }

                }
            });
            List<CircleFriendsListInfo.PldataBean> data = bean.getPldata();
            if (data != null && data.size() >= 1) {
                holder.rel.setVisibility(View.VISIBLE);
            } else {
                holder.rel.setVisibility(View.GONE);
            }

            // getDzr_name is null-checked here and in at(), but the like handler above calls size()
            // on it directly.
            List<CircleFriendsListInfo.DzrNameBean> dzrnamelist = bean.getDzr_name();
            // Liker names are joined the same way as in the like handler, e.g. "A ,  B", and at()
            // then makes each name clickable.
            if (dzrnamelist != null && dzrnamelist.size() >= 1) {
                holder.rel_one.setVisibility(View.VISIBLE);
                holder.linm.setVisibility(View.VISIBLE);
                String name = "";
                for (int i = 0; i < dzrnamelist.size(); i++) {
                    if (i == 0) {
                        name = name + dzrnamelist.get(i).getNickname();
                    } else {
                        name = name + " ,  " + dzrnamelist.get(i).getNickname();
                    }
                }
                holder.tv1.setText(name);
            } else {
                holder.rel_one.setVisibility(View.GONE);
                holder.linm.setVisibility(View.GONE);
            }
            at(bean, holder.tv1.getText().toString(), holder.tv1);
            // The comment adapter gets the post id as its type. It sends that id to getdianpids
            // and to the details screen.
            XiaoAdapters xiaoAdapters = new XiaoAdapters(data, bean.getId(), bean);
            holder.slv_pl.setAdapter(xiaoAdapters);
            xiaoAdapters.notifyDataSetChanged();
            holder.slv_pl.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
        }


    }

    /**
     * Lists up to six top-level comments for one post. Each row shows the author, a like toggle,
     * the text clipped to six lines, any attached images or video, and the first nested reply
     * through XiaoAdapterer. Tapping a row or its text opens the post's details.
     */
    public class XiaoAdapters extends BaseAdapter {

        List<CircleFriendsListInfo.PldataBean> notifylist;
        String type;
        private CircleFriendsListInfo bean1;

        public XiaoAdapters(List<CircleFriendsListInfo.PldataBean> notifylist, String type, CircleFriendsListInfo bean) {
            this.notifylist = notifylist;
            this.type = type;
            bean1 = bean;
        }

        @Override
        public int getCount() {
            // A null list gives 0 rows, and more than six comments are capped at 6.
            if (null == notifylist) {
                return 0;
            } else {
                if (notifylist.size() > 6) {
                    return 6;
                } else {
                    return notifylist.size();
                }
            }
        }

        @Override
        public Object getItem(int position) {
            return notifylist.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            CommentHolders holder;
            if (convertView == null) {
                holder = new CommentHolders();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_leave_message_lists, parent, false);
                holder.zan_count = (TextView) convertView.findViewById(R.id.zan_count);
                holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
                holder.iv_vip = (ImageView) convertView.findViewById(R.id.iv_vip);
                holder.iv_zz = (ImageView) convertView.findViewById(R.id.iv_zz);
                holder.iv_dz = (ImageView) convertView.findViewById(R.id.iv_dz);
                holder.lin = (LinearLayout) convertView.findViewById(R.id.lin);
                holder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
                holder.slv_er = convertView.findViewById(R.id.slv_er);
                holder.gv_img1 = convertView.findViewById(R.id.gv_img1);
                holder.rel = convertView.findViewById(R.id.rel);
                convertView.setTag(holder);
            } else {
                holder = (CommentHolders) convertView.getTag();
            }
            final CircleFriendsListInfo.PldataBean ziDTOS = notifylist.get(position);
            GlideUtils.setImageCircle(ziDTOS.getTemp_avatar(), holder.iv_icon);
            holder.tv_name.setText(ziDTOS.getNickname());
            holder.zan_count.setText(ziDTOS.getZan_count());
            List<CircleFriendsListInfo.PldataBean.ZiDTO> zi = ziDTOS.getZi();
            XiaoAdapterer xiaoAdapterer = new XiaoAdapterer(zi, type, bean1);
            holder.slv_er.setAdapter(xiaoAdapterer);
            xiaoAdapterer.notifyDataSetChanged();
            if (ziDTOS.getIs_hy().equals("1")) {
                holder.iv_vip.setVisibility(View.VISIBLE);
            } else {
                holder.iv_vip.setVisibility(View.GONE);
            }
            if (ziDTOS.getIs_zz().equals("1")) {
                holder.iv_zz.setVisibility(View.VISIBLE);
            } else {
                holder.iv_zz.setVisibility(View.GONE);
            }
            if (ziDTOS.getPlifzan().equals("0")) {
                holder.iv_dz.setBackgroundResource(R.drawable.n13);
            } else {
                holder.iv_dz.setBackgroundResource(R.drawable.n14);
            }
            // Updates the comment's like flag and count in place, then reports the post id,
            // comment id and "1" or "2". The count must parse as an int.
            holder.iv_dz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SpUtils.getString("wjdc", "0").equals("1")) {
                        String count = ziDTOS.getZan_count();
                        if (ziDTOS.getPlifzan().equals("0")) {
                            ziDTOS.setPlifzan("1");
                            holder.iv_dz.setBackgroundResource(R.drawable.n14);
                            int a = Integer.parseInt(count) + 1;
                            holder.zan_count.setText(a + "");
                            ziDTOS.setZan_count(a + "");
                            onComfirmListener.getdianpids(type, ziDTOS.getId(), "1");
                        } else {
                            int a = Integer.parseInt(count) - 1;
                            holder.zan_count.setText(a + "");
                            ziDTOS.setPlifzan("0");
                            ziDTOS.setZan_count(a + "");
                            holder.iv_dz.setBackgroundResource(R.drawable.n13);
                            onComfirmListener.getdianpids(type, ziDTOS.getId(), "2");
                        }
                    } else {
                        onComfirmListener.getwj();
                    }
                }
            });
            // The "more" row shows only on the sixth row. That row exists only when the post has
            // at least six comments.
            if (position == 5) {
                if (notifylist.size() > 5) {
                    holder.rel.setVisibility(View.VISIBLE);
                } else {
                    holder.rel.setVisibility(View.GONE);
                }
            } else {
                holder.rel.setVisibility(View.GONE);
            }
            ClickableSpan span1 = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (SpUtils.getString("wjdc", "0").equals("1")) {
                        Intent intent = new Intent(mContext, UserInformationActivity.class);
                        intent.putExtra("Id", ziDTOS.getAccount_id() + "");
                        mContext.startActivity(intent);
                    } else {
                        onComfirmListener.getwj();
                    }

                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);

                }
            };
            // This span covers the whole comment text, so a tap anywhere on the text opens the
            // post's details.
            ClickableSpan span2 = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (SpUtils.getString("wjdc", "0").equals("1")) {
                        mContext.startActivity(new Intent(mContext, CircleFriendsDetailsActivity.class).putExtra("id", type)
                                .putExtra("type", flag).putExtra("jwd", location).putExtra("circleFriendsListInfo", bean1));
                        mContext.overridePendingTransition(R.anim.abc_slide_in_bottom, R.anim.abc_slide_out_bottom);
                    } else {
                        onComfirmListener.getwj();
                    }

                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);

                }
            };
            ClickableSpan span3 = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (SpUtils.getString("wjdc", "0").equals("1")) {
                        Intent intent = new Intent(mContext, UserInformationActivity.class);
                        intent.putExtra("Id", ziDTOS.getPid() + "");
                        mContext.startActivity(intent);
                    } else {
                        onComfirmListener.getwj();
                    }

                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);

                }
            };
            String text = ziDTOS.getComment();
            account_id = ziDTOS.getAccount_id();
            // Line breaks are measured at the width the text will get on screen: the screen width
            // minus the view's side paddings minus 82dp.
            int textViewWidth = width - holder.tv_content.getCompoundPaddingLeft() - holder.tv_content.getCompoundPaddingRight() - Utils.dpToPx(82);
            TextPaint textPaint = holder.tv_content.getPaint();
            StaticLayout staticLayout = new StaticLayout(text, textPaint, textViewWidth, Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
            // With more than six lines, the text is cut at the end of the sixth line (index 5)
            // minus 7 characters. Then "..." and the 4-character label are added, so the new text
            // has the same length, end. Example: end 140 keeps 133 characters, and the bold span
            // from 133 to 140 covers the 7-character suffix.
            if (staticLayout.getLineCount() > 6) {
                int start = staticLayout.getLineStart(5);
                int end = staticLayout.getLineEnd(5);
                String text1 = text.substring(0, end - 7) + "..." + "显示更多";
                SpannableStringBuilder style = new SpannableStringBuilder(text1);
                style.setSpan(span1, 0, 0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                style.setSpan(span2, 0, text1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.black)), 0, 0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                style.setSpan(new StyleSpan(Typeface.BOLD), 0, 0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 加粗
                style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.black)), end - 7, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                style.setSpan(new StyleSpan(Typeface.BOLD), end - 7, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 加粗
                style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.black)), 0, end - 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tv_content.setMovementMethod(LinkMovementMethod.getInstance());
                holder.tv_content.setText(style);
            } else {
                SpannableStringBuilder style = new SpannableStringBuilder(text);
                style.setSpan(span1, 0, 0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                style.setSpan(span2, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.black)), 0, 0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.black)), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tv_content.setMovementMethod(LinkMovementMethod.getInstance());
                style.setSpan(new StyleSpan(Typeface.BOLD), 0, 0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 加粗
                holder.tv_content.setText(style);
            }
            // Comment media comes as one comma-separated URL string, shown in a grid whose cells
            // get a play marker when the type is "2".
            String url = ziDTOS.getUrl();
            ArrayList<String> list = new ArrayList<>();
            if (url == null || TextUtils.isEmpty(url)) {
                holder.gv_img1.setVisibility(View.GONE);

            } else {
                holder.gv_img1.setVisibility(View.VISIBLE);
                String[] split = url.split(",");
                for (int i = 0; i < split.length; i++) {
                    list.add(split[i]);
                }
                holder.gv_img1.setAdapter(new GridAdapterpl1(mContext, list, ziDTOS.getType()));

            }
            holder.gv_img1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position1, long id) {
                    // Type "1" opens the image viewer at the tapped index with all URLs. Type "2"
                    // opens the player with the first URL. Other types ignore the tap.
                    if (ziDTOS.getType().equals("1")) {
                        Intent intent = new Intent(mContext, PicListActivity.class);
                        intent.putExtra("type", 0);
                        intent.putExtra("index", position1);
                        intent.putExtra("img_urls", list);
                        intent.putExtra("account_id", ziDTOS.getCard());
                        mContext.startActivity(intent);
                    } else if (ziDTOS.getType().equals("2")) {
                        Intent intent1 = new Intent(mContext, JzActivityPyq2.class);
                        intent1.putExtra("VideoBean", list.get(0));
                        intent1.putExtra("thumimg", ziDTOS.getThum_image());
                        intent1.putExtra("card", ziDTOS.getCard());
                        intent1.putExtra("avatar", ziDTOS.getAvatar());
                        intent1.putExtra("width", ziDTOS.getWidth());
                        intent1.putExtra("height", ziDTOS.getHeight());
                        mContext.startActivity(intent1);
                    }

                }
            });
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SpUtils.getString("wjdc", "0").equals("1")) {
                        mContext.startActivity(new Intent(mContext, CircleFriendsDetailsActivity.class).putExtra("id", type)
                                .putExtra("type", flag).putExtra("jwd", location).putExtra("circleFriendsListInfo", bean1));
                        mContext.overridePendingTransition(R.anim.abc_slide_in_bottom, R.anim.abc_slide_out_bottom);
                    } else {
                        onComfirmListener.getwj();
                    }

                }
            });
            return convertView;
        }
    }

    /**
     * Cached views for one comment row, stored as the row view's tag.
     */
    public class CommentHolders {
        TextView tv_name, tv_content, zan_count, tv_number_zan, tv_pic_zan, tv_time, tv_del;
        ImageView iv_vip, iv_zz, iv_dz, iv_image, iv_icon;
        LinearLayout ll_list, lin;
        public RelativeLayout rel;
        NoScrollListView slv_er;
        NoScrollGridView gv_img1;
    }

    /**
     * Grid cells for a post's images. Two or four images get half of (width − 82dp), and any other
     * count gets a third, e.g. 834 / 2 = 417 or 834 / 3 = 278 on a 1080px, 3x screen.
     */
    private class GridAdapter extends CommonAdapter<String> {
        ArrayList<String> imagelist;

        GridAdapter(Context context, ArrayList<String> list) {
            super(context, R.layout.item_image, list);
            imagelist = list;
        }

        @Override
        protected void convert(ViewHolder holder, String s, final int position) {
            ImageView iv_thum = holder.getView(R.id.iv_thum);
            ViewGroup.LayoutParams lp = iv_thum.getLayoutParams();
            if (imagelist.size() == 4 || imagelist.size() == 2) {
                lp.width = (width - Utils.dpToPx(82)) / 2;
                lp.height = (width - Utils.dpToPx(82)) / 2;
            } else {
                lp.width = (width - Utils.dpToPx(82)) / 3;
                lp.height = (width - Utils.dpToPx(82)) / 3;
            }
            iv_thum.setLayoutParams(lp);
            GlideUtils.setImageFillet(5, s, iv_thum);
        }
    }

    /**
     * Grid cells for comment media. Each is half of (width − 130dp) on both sides and shows the
     * play marker only for type "2".
     */
    private class GridAdapterpl1 extends CommonAdapter<String> {
        ArrayList<String> imagelist;
        private String type;

        GridAdapterpl1(Context context, ArrayList<String> list, String type) {
            super(context, R.layout.item_imagepl, list);
            imagelist = list;
            this.type = type;
        }

        @Override
        protected void convert(ViewHolder holder, String s, final int position) {
            ImageView iv_thum = holder.getView(R.id.iv_thum);
            ImageView iv_sp = holder.getView(R.id.iv_sp);
            ViewGroup.LayoutParams lp = iv_thum.getLayoutParams();
            lp.width = (width - Utils.dpToPx(130)) / 2;
            lp.height = (width - Utils.dpToPx(130)) / 2;
            iv_thum.setLayoutParams(lp);
            GlideUtils.setImageFillet(5, s, iv_thum);
            if (type.equals("2")) {
                iv_sp.setVisibility(View.VISIBLE);
            } else {
                iv_sp.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public int getItemCount() {
        if (null != mList) {
            return mList.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView does not hand a holder made for one
        // position to another.
        return position;
    }


    /**
     * Looks up every view in a feed row once. Each construction also sets two static player flags
     * and overwrites the adapter's screen width.
     */
    public class ReadingSubjectHolder extends RecyclerView.ViewHolder {
        public ReadingSubjectHolder(View itemView) {
            super(itemView);
            linm = itemView.findViewById(R.id.linm);
            rel_one = itemView.findViewById(R.id.rel_one);
            tv1 = itemView.findViewById(R.id.tv1);
            rl_picssed = itemView.findViewById(R.id.rl_picssed);
            ll_item = itemView.findViewById(R.id.ll_item);
            ll_item2 = itemView.findViewById(R.id.ll_item2);
            ll_item21 = itemView.findViewById(R.id.ll_item21);
            iv_imagesed = itemView.findViewById(R.id.iv_imagesed);
            tv_del = itemView.findViewById(R.id.tv_del);
            tv_gg = itemView.findViewById(R.id.tv_gg);
            tv_like = itemView.findViewById(R.id.tv_like);
            iv_like = itemView.findViewById(R.id.iv_like);
            ll_like = itemView.findViewById(R.id.ll_like);
            tv_pinglun = itemView.findViewById(R.id.tv_pinglun);
            ll_pinglun = itemView.findViewById(R.id.ll_pinglun);
            tv_send = itemView.findViewById(R.id.tv_send);
            ll_send = itemView.findViewById(R.id.ll_send);
            tv_voice_time = itemView.findViewById(R.id.tv_voice_time);
            rel = itemView.findViewById(R.id.rel);
            voiceLineView = itemView.findViewById(R.id.voicLine);
            tv_start = itemView.findViewById(R.id.tv_start);
            ll_voice = itemView.findViewById(R.id.ll_voice);
            linlay = itemView.findViewById(R.id.linlay);
            gv_img = (NoScrollGridView) itemView.findViewById(R.id.gv_img);
            jz_iv = itemView.findViewById(R.id.jz_iv);
            rel9 = itemView.findViewById(R.id.rel9);
            jz_video = (MyJzvdStdpuq) itemView.findViewById(R.id.jz_video);
            MyJzvdStdpuq.TOOL_BAR_EXIST = false;
            MyJzvdStdpuq.SAVE_PROGRESS = true;
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_dingwei = (TextView) itemView.findViewById(R.id.tv_dingwei);
            tv_vip = (TextView) itemView.findViewById(R.id.tv_vip);
            tv_qe = (TextView) itemView.findViewById(R.id.tv_qe);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            iv_image = (ShapedImageView) itemView.findViewById(R.id.iv_image);
            rl_pics = (RelativeLayout) itemView.findViewById(R.id.rl_pics);
            line1 = itemView.findViewById(R.id.line1);
            rel1 = itemView.findViewById(R.id.rel1);
            line2 = itemView.findViewById(R.id.line2);
            slv_pl = itemView.findViewById(R.id.slv_pl);
            // Read here because every size in the adapter depends on it. A row bound before any
            // holder exists would size its media from 0.
            width = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        }

        View linm;
        RelativeLayout rel_one;
        TextView tv1;// 点赞的人
        RelativeLayout rl_picssed;
        public RelativeLayout rel9;
        public MyJzvdStdpuq jz_video;
        LinearLayout line1;
        public RelativeLayout rel1;
        LinearLayout line2;
        LinearLayout ll_item;
        LinearLayout ll_item21;
        LinearLayout ll_item2;
        ImageView iv_imagesed;
        TextView tv_del;
        TextView tv_gg;
        TextView tv_like;
        ImageView iv_like;
        LinearLayout ll_like;
        TextView tv_pinglun;
        LinearLayout ll_pinglun;
        TextView tv_send;
        LinearLayout ll_send;
        TextView tv_voice_time;
        RelativeLayout rel;
        VoiceLineView voiceLineView;
        TextView tv_start;
        LinearLayout ll_voice;
        LinearLayout linlay;
        NoScrollGridView gv_img;
        ImageView jz_iv;
        TextView tv_time;
        TextView tv_title;
        TextView tv_dingwei;
        TextView tv_vip;
        TextView tv_qe;
        TextView tv_name;
        ShapedImageView iv_image;
        RelativeLayout rl_pics;
        NoScrollListView slv_pl;
    }


    /**
     * Parses each URL string into a Uri. A null or empty input gives an empty list.
     */
    public List<Uri> getImageUriList(List<String> imageUrlList) {
        List<Uri> uriList = new ArrayList<>();
        if (imageUrlList != null && imageUrlList.size() > 0) {
            for (String url : imageUrlList) {
                uriList.add(Uri.parse(url));
            }
        }
        return uriList;
    }


    /**
     * Sets up a post's image grid and its full-screen preview. The preview config is bound to the
     * grid by the thumbnail id R.id.iv_thum before the grid adapter is set. A tap opens the
     * preview at the tapped index. A long press stores that page's index in posid and shows the
     * save menu.
     */
    protected void onPic(final NoScrollGridView gridView, final RelativeLayout rl_content, final ArrayList<String> path, ArrayList<String> originUrlList, final String card, Transferee transferee, CircleFriendsListInfo bean) {
        // With no images, the grid keeps whatever adapter and listener it had before.
        if (path == null || path.size() <= 0) {
            return;
        }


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
                if (SpUtils.getString("wjdc", "0").equals("1")) {
                    onComfirmListener.onBaocun(bean, posid);

                } else {
                    onComfirmListener.getwj();
                }

            }
        });
        TransferConfig config = TransferConfig.build()
                .setSourceUrlList(path)
                .setProgressIndicator(new ProgressBarIndicator())
                .setIndexIndicator(new CircleIndexIndicator())
                .setImageLoader(GlideImageLoader.with(mContext))
                .enableScrollingWithPageChange(true)
                .setCustomView(inflate)
                .enableDragHide(true)
                .setOnLongClickListener(new Transferee.OnTransfereeLongClickListener() {
                    @Override
                    public void onLongClick(ImageView imageView, String url, int pos) {
                        posid = pos;
                        ll_menu.setVisibility(View.VISIBLE);
                    }
                })
                .bindListView(gridView, R.id.iv_thum);
        gridView.setAdapter(new GridAdapter(mContext, path));
        gridView.setOnItemClickListener((adapterView, view, pos, l) -> {
            List<Uri> imageUriList = getImageUriList(path);
            SparseArray<View> array = new SparseArray<>();
            // A post flagged as an ad with an ad URL opens the ad page instead of the preview.
            if (!TextUtils.isEmpty(bean.getGg_url()) && bean.getIs_gg().equals("1")) {
                mContext.startActivity(new Intent(mContext, GuangGaoActivity.class).putExtra("msg", bean.getGg_url()));
            } else {
                ll_menu.setVisibility(View.GONE);
                config.setNowThumbnailIndex(pos);
                transferee.apply(config).show();
            }
        });
    }

    boolean yidong;
    private long time;
    private int preX, preY;


    /**
     * Turns each liker's nickname in the given text into a blue link without underline, placed at
     * the first place that nickname occurs. Two likers with the same nickname both get a span on
     * that same first place.
     */
    public void at(CircleFriendsListInfo bean, String text1, TextView textView) {
        List<CircleFriendsListInfo.DzrNameBean> dzrNames = bean.getDzr_name();
        SpannableString spannableString = new SpannableString(text1);
        List<Integer> indexService = new ArrayList<>();
        for (int i = 0; dzrNames != null && i < dzrNames.size(); i++) {
            int index1 = text1.indexOf(dzrNames.get(i).getNickname());
            if (index1 != -1) {
                indexService.add(index1);
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (SpUtils.getString("wjdc", "0").equals("1")) {
                            // The tapped span's start index is looked up in indexService, and the
                            // matching position j is used to index the likers list. Tapping the
                            // reader's own entry does nothing.
                            for (int j = 0; j < indexService.size(); j++) {
                                if (index1 == indexService.get(j)) {
                                    String username = dzrNames.get(j).getId();
                                    if (username.equals(CmApplication.getInstance().getUid())) {
                                        return;
                                    }
                                    Intent intent = new Intent(mContext, UserInformationActivity.class);
                                    intent.putExtra("Id", username + "");
                                    mContext.startActivity(intent);
                                    break;
                                }
                            }
                        } else {
                            onComfirmListener.getwj();
                        }

                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(0xFF2E7BFD);
                        ds.setUnderlineText(false);
                    }
                }, index1, index1 + dzrNames.get(i).getNickname().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(spannableString);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * Reads a clip's length by preparing a MediaPlayer on its URL; prepare() blocks until the
     * source is ready. The length is written as minutes'seconds", so 83,000 ms gives 1'23" and
     * 65,000 ms gives 1'5". If preparing fails, the error is logged and the text is left
     * unchanged.
     */
    protected void onVoice(String audioStr, TextView tv_content) {
        if (audioStr != null && audioStr.length() > 0) {
            MediaPlayer mediaPlayer = null;
            try {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(audioStr);
                mediaPlayer.prepare();
            } catch (Exception e) {
                LogUtil.d("异常处理===" + e.getMessage());
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                return;
            }

            long duration = mediaPlayer.getDuration();
            mediaPlayer.release();
            long minutes = TimeUnit.MILLISECONDS.toMinutes(duration);
            long seconds = TimeUnit.MILLISECONDS.toSeconds(duration);

            tv_content.setText(minutes + "'" + (seconds - TimeUnit.MINUTES.toSeconds(minutes)) + "\"");
        }
    }

    /**
     * Image grid adapter. Each cell is a square, half of (width − 82dp) for two or four images and
     * a third otherwise. A tap opens a preview of all the images, bound to the tapped cell. A long
     * press stores the page index in this adapter's own posid, which the save action passes to
     * onBaocun.
     */
    public class XiaoAdapter extends BaseAdapter {
        ArrayList<String> notifylist;
        ArrayList<String> imagelist;
        String account_id;
        int type = 0;
        private Transferee transferee;
        private CircleFriendsListInfo bean;
        private int posid;

        public XiaoAdapter(ArrayList<String> notifylist, ArrayList<String> imagelist, int type, String accid, Transferee transferee, CircleFriendsListInfo bean) {
            this.bean = bean;
            this.transferee = transferee;
            this.notifylist = notifylist;
            this.imagelist = imagelist;
            this.type = type;
            this.account_id = accid;
        }

        @Override
        public int getCount() {
            if (null == notifylist) {
                return notifylist.size();
            } else {
                return notifylist.size();
            }
        }

        @Override
        public Object getItem(int position) {
            return notifylist.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            CommentHolder holder;
            if (convertView == null) {
                holder = new CommentHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_grid_pyq, parent, false);
                holder.rl_allitem = (RelativeLayout) convertView.findViewById(R.id.rl_allitem);
                holder.iv_image = (ShapedImageView) convertView.findViewById(R.id.iv_image);
                holder.rel_banner = convertView.findViewById(R.id.rel_banner);
                //设置RelativeLayout的LayoutParams
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.rel_banner.getLayoutParams();
                // The size is set only when a cell view is first inflated; reused views keep the
                // size they already had.
                if (notifylist.size() == 4 || notifylist.size() == 2) {
                    lp.width = (width - Utils.dpToPx(82)) / 2;
                    lp.height = (width - Utils.dpToPx(82)) / 2;
                } else {
                    lp.width = (width - Utils.dpToPx(82)) / 3;
                    lp.height = (width - Utils.dpToPx(82)) / 3;
                }
                holder.rel_banner.setLayoutParams(lp);
                convertView.setTag(holder);
            } else {
                holder = (CommentHolder) convertView.getTag();
            }
            // A new overlay is inflated on every getView call, so each cell's preview gets its own
            // menu.
            View inflate = View.inflate(mContext, R.layout.photo, null);
            RelativeLayout rl_root = inflate.findViewById(R.id.rl_root);
            LinearLayout ll_menu = inflate.findViewById(R.id.ll_menu);
            TextView tv_video = inflate.findViewById(R.id.tv_video);
            TextView tv_cancel = inflate.findViewById(R.id.tv_cancel);
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SpUtils.getString("wjdc", "0").equals("1")) {
                        ll_menu.setVisibility(View.GONE);
                    } else {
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
            GlideUtils.setImageFillet(5, notifylist.get(position), holder.iv_image);
            CommentHolder finalHolder = holder;
            holder.rl_allitem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SpUtils.getString("wjdc", "0").equals("1")) {
                        transferee.apply(TransferConfig.build()
                                .setImageLoader(GlideImageLoader.with(mContext))
                                .enableJustLoadHitPage(false)
                                .setSourceUrlList(notifylist)
                                .setCustomView(inflate)
                                .enableDragHide(true)
                                .setOnLongClickListener(new Transferee.OnTransfereeLongClickListener() {
                                    @Override
                                    public void onLongClick(ImageView imageView, String url, int pos) {
                                        posid = pos;
                                        ll_menu.setVisibility(View.VISIBLE);
                                    }
                                })
                                .bindImageView(finalHolder.iv_image))
                                .show();
                    } else {
                        onComfirmListener.getwj();
                    }


                }
            });
            return convertView;
        }
    }

    /**
     * Cached views for one image cell of XiaoAdapter.
     */
    public class CommentHolder {
        ShapedImageView iv_image;
        public RelativeLayout rl_allitem;
        public RelativeLayout rel_banner;
    }


    /**
     * Shows the nested replies under one comment. It shows only the first reply, and a "more" row
     * appears when there are more. Each reply shows the replier, the name being replied to,
     * badges, a like toggle, attached media and plain text; a tap opens the post's details.
     */
    public class XiaoAdapterer extends BaseAdapter {

        List<CircleFriendsListInfo.PldataBean.ZiDTO> notifylist;
        private String type;
        private CircleFriendsListInfo bean2;

        public XiaoAdapterer(List<CircleFriendsListInfo.PldataBean.ZiDTO> notifylist, String type, CircleFriendsListInfo bean) {
            this.notifylist = notifylist;
            this.type = type;
            bean2 = bean;
        }

        @Override
        public int getCount() {
            // Any non-empty reply list yields exactly one row, and a null or empty list yields
            // none.
            if (null == notifylist) {
                return 0;
            } else {
                if (notifylist.size() > 0) {
                    return 1;
                } else {
                    return notifylist.size();
                }
            }
        }

        @Override
        public Object getItem(int position) {
            return notifylist.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            CommentHolderser holder;
            if (convertView == null) {
                holder = new CommentHolderser();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_leave_message_listser, parent, false);
                holder.zan_count = (TextView) convertView.findViewById(R.id.zan_count);
                holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                holder.tv_name2 = (TextView) convertView.findViewById(R.id.tv_name2);
                holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
                holder.iv_vip = (ImageView) convertView.findViewById(R.id.iv_vip);
                holder.iv_zz = (ImageView) convertView.findViewById(R.id.iv_zz);
                holder.iv_dz = (ImageView) convertView.findViewById(R.id.iv_dz);
                holder.lin = convertView.findViewById(R.id.lin);
                holder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
                holder.iv_vip2 = (ImageView) convertView.findViewById(R.id.iv_vip2);
                holder.iv_zz2 = (ImageView) convertView.findViewById(R.id.iv_zz2);
                holder.huifu = (TextView) convertView.findViewById(R.id.huifu);
                holder.rel = convertView.findViewById(R.id.rel);
                holder.gv_img1 = convertView.findViewById(R.id.gv_img1);
                holder.lin11 = convertView.findViewById(R.id.lin11);
                holder.lin22 = convertView.findViewById(R.id.lin22);

                convertView.setTag(holder);
            } else {
                holder = (CommentHolderser) convertView.getTag();
            }
            final CircleFriendsListInfo.PldataBean.ZiDTO ziDTOS = notifylist.get(position);
            // Unspecified measure specs let the name views and badge groups report their natural
            // widths, which the code below uses to fit both names on one line.
            int w = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            holder.tv_name.setText(ziDTOS.nickname);
            holder.tv_name2.setText(ziDTOS.pname);
            holder.zan_count.setText(ziDTOS.zanCount);
            GlideUtils.setImageCircle(ziDTOS.tempAvatar, holder.iv_icon);
            if (ziDTOS.isHy.equals("1")) {
                holder.iv_vip.setVisibility(View.VISIBLE);
            } else {
                holder.iv_vip.setVisibility(View.GONE);
            }
            if (ziDTOS.isZz.equals("1")) {
                holder.iv_zz.setVisibility(View.VISIBLE);
            } else {
                holder.iv_zz.setVisibility(View.GONE);
            }
            if (ziDTOS.plifzan.equals("0")) {
                holder.iv_dz.setBackgroundResource(R.drawable.n13);
            } else {
                holder.iv_dz.setBackgroundResource(R.drawable.n14);
            }
            CommentHolderser finalHolder = holder;
            holder.iv_dz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SpUtils.getString("wjdc", "0").equals("1")) {
                        String count = ziDTOS.zanCount;
                        if (ziDTOS.plifzan.equals("0")) {
                            ziDTOS.plifzan = "1";
                            finalHolder.iv_dz.setBackgroundResource(R.drawable.n14);
                            int a = Integer.parseInt(count) + 1;
                            finalHolder.zan_count.setText(a + "");
                            ziDTOS.zanCount = a + "";
                            onComfirmListener.getdianpids(type, ziDTOS.id, "1");
                        } else {
                            int a = Integer.parseInt(count) - 1;
                            finalHolder.zan_count.setText(a + "");
                            ziDTOS.plifzan = "0";
                            ziDTOS.zanCount = a + "";
                            finalHolder.iv_dz.setBackgroundResource(R.drawable.n13);
                            onComfirmListener.getdianpids(type, ziDTOS.id, "2");
                        }
                    } else {
                        onComfirmListener.getwj();
                    }
                }
            });
            if (notifylist.size() > 1) {
                holder.rel.setVisibility(View.VISIBLE);
            } else {
                holder.rel.setVisibility(View.GONE);
            }
            if (ziDTOS.pIsHy.equals("1")) {
                holder.iv_vip2.setVisibility(View.VISIBLE);
            } else {
                holder.iv_vip2.setVisibility(View.GONE);
            }
            if (ziDTOS.pIsZz.equals("1")) {
                holder.iv_zz2.setVisibility(View.VISIBLE);
            } else {
                holder.iv_zz2.setVisibility(View.GONE);
            }

            holder.tv_name.measure(w, h);
            holder.tv_name2.measure(w, h);
            holder.lin.measure(w, h);
            holder.lin11.measure(w, h);
            holder.lin22.measure(w, h);


            // 手机屏幕宽度
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            width = wm.getDefaultDisplay().getWidth();
            int tvname = holder.tv_name.getMeasuredWidth();
            int tvname2 = holder.tv_name2.getMeasuredWidth();
            int tvlin11 = holder.lin11.getMeasuredWidth();
            int tvlin22 = holder.lin22.getMeasuredWidth();

            System.out.println(width + "qqqqqqqqqqqqqq" + tvname + "qq" + tvname2 + "qq" + tvlin11 + "qq" + tvlin22 + "qq" + Utils.dpToPx(178));
            // If both names, both badge groups and 178dp do not fit the screen, shrink the names.
            // Example: width 1080, 178dp = 534, names 300px (10 characters) and 360px (12
            // characters), badges 30px each gives an overflow of 174. The counts become 7 and 9,
            // giving 42 and 40 px per character, and 174 / 42 = 4 characters to drop. The second
            // name is cut to 5 × 40 = 200px.
            if ((tvname + tvname2 + tvlin11 + tvlin22) + Utils.dpToPx(178) > width) {
                int name = holder.tv_name.getText().length();
                // A character count is lowered to the measured width divided by 40 when 40px per
                // character would not fit, which keeps the per-character width near 40px or more.
                if ((name * 40) > tvname) {
                    name = Math.max(1, tvname / 40);
                }
                int name2 = holder.tv_name2.getText().length();
                if ((name2 * 40) > tvname2) {
                    name2 = Math.max(1, tvname2 / 40);
                }
                int tv_nameInt = tvname / name;
                int tv_name2Int = tvname2 / name2;
                int yuCha = (tvname + tvname2 + tvlin11 + tvlin22 + Utils.dpToPx(178) - width) / tv_nameInt;
                int x = yuCha;
                if (yuCha == 0) {
                    x = 1;
                }
                // The second name is shortened first. If that would leave nothing, the first name
                // is shortened instead, and it falls back to 30dp when that would also leave
                // nothing.
                int name2a = name2 - x;
                if (name2a > 0) {
                    ViewGroup.LayoutParams lp = holder.tv_name.getLayoutParams();
                    lp.width = tvname;
                    holder.tv_name.setLayoutParams(lp);
                    ViewGroup.LayoutParams lp2 = holder.tv_name2.getLayoutParams();
                    lp2.width = name2a * tv_name2Int;
                    holder.tv_name2.setLayoutParams(lp2);
                } else {
                    int namea = name - x;
                    if (namea > 0) {
                        ViewGroup.LayoutParams lp = holder.tv_name.getLayoutParams();
                        lp.width = namea * tv_nameInt;
                        holder.tv_name.setLayoutParams(lp);
                    } else {
                        ViewGroup.LayoutParams lp = holder.tv_name.getLayoutParams();
                        lp.width = Utils.dpToPx(30);
                        holder.tv_name.setLayoutParams(lp);
                    }
                }
            }
            // Same comma-separated media handling as the comment rows: type "1" opens the image
            // viewer, type "2" plays the first URL.
            String url = ziDTOS.url;
            ArrayList<String> list = new ArrayList<>();
            if (url == null || TextUtils.isEmpty(url)) {
                holder.gv_img1.setVisibility(View.GONE);
            } else {
                holder.gv_img1.setVisibility(View.VISIBLE);
                String[] split = url.split(",");
                for (int i = 0; i < split.length; i++) {
                    list.add(split[i]);
                }
                holder.gv_img1.setAdapter(new GridAdapterpl1(mContext, list, ziDTOS.type));
            }
            holder.gv_img1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position1, long id) {
                    if (ziDTOS.type.equals("1")) {
                        Intent intent = new Intent(mContext, PicListActivity.class);
                        intent.putExtra("type", 0);
                        intent.putExtra("index", position1);
                        intent.putExtra("img_urls", list);
                        intent.putExtra("account_id", ziDTOS.card);
                        mContext.startActivity(intent);
                    } else if (ziDTOS.type.equals("2")) {
                        Intent intent = new Intent(mContext, JzActivityPyq2.class);
                        intent.putExtra("VideoBean", list.get(0));
                        intent.putExtra("thumimg", ziDTOS.thum_image);
                        intent.putExtra("card", ziDTOS.card);
                        intent.putExtra("avatar", ziDTOS.avatar);
                        intent.putExtra("width", ziDTOS.width);
                        intent.putExtra("height", ziDTOS.height);
                        mContext.startActivity(intent);
                    }

                }
            });
            // Reply text is set plainly, with no clipping or spans, unlike the comment text above
            // it.
            String text = ziDTOS.comment;
            holder.tv_content.setText(text);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SpUtils.getString("wjdc", "0").equals("1")) {
                        mContext.startActivity(new Intent(mContext, CircleFriendsDetailsActivity.class).putExtra("id", type)
                                .putExtra("type", flag).putExtra("jwd", location).putExtra("circleFriendsListInfo", bean2));
                        mContext.overridePendingTransition(R.anim.abc_slide_in_bottom, R.anim.abc_slide_out_bottom);
                    } else {
                        onComfirmListener.getwj();
                    }

                }
            });
            return convertView;
        }
    }


    /**
     * Cached views for one reply row, including the second name and its badges that the
     * name-fitting code measures.
     */
    public class CommentHolderser {
        ImageView iv_image, iv_icon, iv_vip, iv_zz, iv_zz2, iv_vip2, iv_dz;
        LinearLayout ll_list, lin11, lin22;
        TextView tv_name2, huifu;
        TextView tv_name, tv_content, zan_count, tv_number_zan, tv_pic_zan, tv_del, tv_time;
        public RelativeLayout rel;
        View lin;
        NoScrollGridView gv_img1;
    }

}
