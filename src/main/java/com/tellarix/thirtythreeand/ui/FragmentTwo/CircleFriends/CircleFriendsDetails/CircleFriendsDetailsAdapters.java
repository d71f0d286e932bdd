/*
 * Renders the comment list of a post detail screen: each top-level comment row shows author, text,
 * like state and media, and hosts a nested list of replies built by XiaoAdapterer plus a thumbnail
 * grid built by GridAdapterpl1. The host CircleFriendsDetailsActivitys supplies the post owner and
 * current user through its bean and UID fields. Likes are applied at once to the bean and the
 * views, then reported through OnComfirmListener together with reply requests and deletions. Rows
 * appear only after setData. The nested adapters are created inside each bind and share the outer
 * width, clipboard and pMenu fields.
 */
package com.tellarix.thirtythreeand.ui.FragmentTwo.CircleFriends.CircleFriendsDetails;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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

import com.tellarix.thirtythreeand.CmApplication;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.ui.FragmentFour.PostCircleFriends.JzActivityPyq2;
import com.tellarix.thirtythreeand.ui.FragmentTwo.CircleFriends.CircleFriendsListInfo;
import com.tellarix.thirtythreeand.ui.FragmentTwo.UserInformation.UserInformationActivity;
import com.tellarix.thirtythreeand.utils.GlideUtils;
import com.tellarix.thirtythreeand.utils.PicScan.PicListActivity;
import com.tellarix.thirtythreeand.utils.Utils;
import com.tellarix.thirtythreeand.widget.NoScrollGridView;
import com.tellarix.thirtythreeand.widget.NoScrollListView;
import com.hyphenate.easeui.modules.menu.EasePopupWindow;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Top-level comment adapter; every bind creates a fresh XiaoAdapterer for the row's getZi()
 * replies.
 */
public class CircleFriendsDetailsAdapters extends RecyclerView.Adapter<CircleFriendsDetailsAdapters.ReadingSubjectHolder> {
    /**
     * Host activity, used as the Context for inflating views and starting activities, and as the
     * source of bean.getAccount_id() and UID when deciding who may delete.
     */
    private CircleFriendsDetailsActivitys mContext;
    private List<CircleFriendsListInfo.PldataBean> mList;
    private String type;
    /**
     * Fetched on the first copy touch and then reused by both the comment and reply copy popups.
     */
    private ClipboardManager clipboard;
    /**
     * Receives the actions that need the host: like toggles, reply targets and deletions.
     */
    private OnComfirmListener onComfirmListener;
    public interface OnComfirmListener {
        /**
         * Called with a comment id and "1" when a like is added, or "2" when it is removed.
         */
        void getdianpid(String id, String i);

        /**
         * Called with the id to reply under, the nickname being answered and that author's account
         * id; reply rows pass their top-level comment's id here.
         */
        void gethuifu(String id, String nick, String yuid);

        /**
         * Called with the id of the comment or reply whose delete control was tapped.
         */
        void getDel(String id);

    }
    /**
     * The listener is called from click handlers with no null check, so it must be non-null.
     */
    public CircleFriendsDetailsAdapters(CircleFriendsDetailsActivitys mContext, OnComfirmListener onComfirmListener) {
        this.mContext = mContext;
        this.onComfirmListener=onComfirmListener;

    }

    /**
     * Replaces the whole list and redraws every row; null shows an empty list, because
     * getItemCount treats null as zero.
     */
    public void setData(List<CircleFriendsListInfo.PldataBean> mList,String type) {
        this.mList = mList;
        this.type = type;
        notifyDataSetChanged();
    }

    @Override
    public ReadingSubjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached, because RecyclerView attaches the row
        // itself.
        return new ReadingSubjectHolder(LayoutInflater.from(mContext).inflate(R.layout.item_leave_message_list, parent, false));
    }

    /**
     * Most recent copy popup; each long press replaces it, and the touch handler dismisses
     * whichever popup this field holds at that moment.
     */
    private EasePopupWindow pMenu;
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ReadingSubjectHolder holder, int position) {
        CircleFriendsListInfo.PldataBean bean = mList.get(position);
        GlideUtils.setImageCircle(bean.getAvatar(), holder.iv_image);
        String content = bean.getComment();
        bean.getPname();
        // A null or empty comment hides the text view, so the row shows no blank text line.
        if (TextUtils.isEmpty(content)) {
            holder.tv_content.setVisibility(View.GONE);
        } else {
            holder.tv_content.setText(content);
            holder.tv_content.setVisibility(View.VISIBLE);
        }
        holder.tv_name.setText(bean.getNickname());
        holder.tv_time.setText(bean.getCreatetime());
        holder.tv_number_zan.setText(bean.getZan_count());
        // plifzan "0" shows the n13 drawable and any other value shows n14; the click handler
        // below swaps the same pair.
        if (bean.getPlifzan().equals("0")) {
            holder.tv_pic_zan.setBackgroundResource(R.drawable.n13);
        } else {
            holder.tv_pic_zan.setBackgroundResource(R.drawable.n14);
        }
        // Delete is offered when the current user owns the post shown by the activity or wrote
        // this comment.
        if (mContext.bean.getAccount_id().equals(mContext.UID)||bean.getAccount_id().equals(mContext.UID)){
            holder.tv_del.setVisibility(View.VISIBLE);
        }else {
            holder.tv_del.setVisibility(View.GONE);
        }
        if (bean.getIs_hy().equals("1")) {
            holder.tv_vip.setVisibility(View.VISIBLE);
        } else {
            holder.tv_vip.setVisibility(View.GONE);
        }
        // Each listener captures the bean bound in this call; the next bind of this holder
        // replaces it.
        holder.tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               onComfirmListener.getDel(bean.getId());
            }
        });
        // The like is toggled on the bean and the views before the listener is told, so the icon
        // and count change at once.
        holder.tv_pic_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String zan_count = bean.getZan_count();
                if (bean.getPlifzan().equals("0")) {//点赞
                    bean.setPlifzan("1");
                    holder.tv_pic_zan.setBackgroundResource(R.drawable.n14);
                    // The count is kept as a string and must parse as a decimal integer, or
                    // Integer.parseInt throws; a like turns "4" into "5".
                    int i = Integer.parseInt(zan_count) + 1;
                    holder.tv_number_zan.setText("" + i);
                    bean.setZan_count(""+i);
                    onComfirmListener.getdianpid(bean.getId(),"1");
                }else {//取消赞
                    // Removing a like subtracts one, e.g. "5" back to "4", and reports "2".
                    int i = Integer.parseInt(zan_count) - 1;
                    holder.tv_number_zan.setText("" + i);
                    bean.setPlifzan("0");
                    bean.setZan_count(""+i);
                    holder.tv_pic_zan.setBackgroundResource(R.drawable.n13);
                    onComfirmListener.getdianpid(bean.getId(),"2");
                }
            }
        });
        // Tapping the avatar opens UserInformationActivity for the comment's author, passing the
        // account id under the key Id.
        holder.iv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, UserInformationActivity.class);
                intent.putExtra("Id", "" + bean.getAccount_id());
                mContext.startActivity(intent);
            }
        });
        // A new nested adapter on every bind starts its reply limit at three again, so an expanded
        // reply list collapses when the row is rebound.
        List<CircleFriendsListInfo.PldataBean.ZiDTO> zi = bean.getZi();
        XiaoAdapterer adapterer = new XiaoAdapterer(zi,bean.getId(),bean.getAccount_id());
        holder.slv_er.setAdapter(adapterer);
        adapterer.notifyDataSetChanged();
        if (bean.getIs_hy().equals("1")) {
            holder.tv_vip.setVisibility(View.VISIBLE);
        } else {
            holder.tv_vip.setVisibility(View.GONE);
        }
        // is_zz "1" shows the iv_zz badge; any other value hides it.
        if (bean.getIs_zz().equals("1")) {
            holder.iv_zz.setVisibility(View.VISIBLE);
        } else {
            holder.iv_zz.setVisibility(View.GONE);
        }
        //图片处理
        String url = bean.getUrl();
        ArrayList<String> imagelist = new ArrayList<>();
        // The url field holds comma separated entries, so "a.jpg,b.jpg" gives two grid cells. A
        // null or empty url hides the grid, but the click listener below is still attached.
        if (url != null && !TextUtils.isEmpty(url)) {
            holder.gv_img1.setVisibility(View.VISIBLE);
            String[] split = url.split(",");
            for (int i = 0; i < split.length; i++) {
                imagelist.add(split[i]);
            }
            holder.gv_img1.setAdapter(new GridAdapterpl1(mContext, imagelist,bean.getType()));
        } else {
            holder.gv_img1.setVisibility(View.GONE);
        }
        // Type "1" opens the image viewer at the tapped cell with the whole list; type "2" opens
        // the video screen; any other type does nothing.
        holder.gv_img1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                if (bean.getType().equals("1")) {//图片
                    Intent intent = new Intent(mContext, PicListActivity.class);
                    intent.putExtra("type", 0);
                    intent.putExtra("index", position);
                    intent.putExtra("img_urls", imagelist);
                    intent.putExtra("account_id", bean.getCard());
                    mContext.startActivity(intent);
                }else if (bean.getType().equals("2")) {//视频
                    Intent intent = new Intent(mContext, JzActivityPyq2.class);
                    // Only the first entry is passed as the video source, whichever cell was
                    // tapped.
                    intent.putExtra("VideoBean", imagelist.get(0) );
                    intent.putExtra("thumimg",bean.getThum_image());
                    intent.putExtra("card",bean.getCard());
                    intent.putExtra("avatar",bean.getAvatar());
                    intent.putExtra("width",bean.getWidth());
                    intent.putExtra("height",bean.getHeight());
                    mContext.startActivity(intent);
                }
            }
        });

        //点击回复
        holder.tv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on one's own comment does nothing; any other tap asks the host to start a
                // reply to this comment's author.
                if (bean.getAccount_id().equals(CmApplication.getInstance().getUid())){
                }else {
                    onComfirmListener.gethuifu(bean.getId(),bean.getNickname(),bean.getAccount_id());
                }
            }
        });
        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule as the content text, so a tap on either the name or the content starts
                // a reply.
                if (bean.getAccount_id().equals(CmApplication.getInstance().getUid())){
                }else {
                    onComfirmListener.gethuifu(bean.getId(),bean.getNickname(),bean.getAccount_id());
                }

            }
        });
        //复制
        holder.tv_content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The popup's vertical position comes from pid1, the name's location on screen.
                int pid[]=new int[2];
                int pid1[]=new int[2];
                v.getLocationOnScreen(pid);
                holder.tv_name.getLocationOnScreen(pid1);
                // Each long press builds a new popup; returning true consumes the event, so the
                // short-click reply handler does not also run.
                pMenu = new EasePopupWindow(mContext,true);
                View inflate = LayoutInflater.from(mContext).inflate(R.layout.tv_corner_copy, null);
                pMenu.setContentView(inflate);
                inflate.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        // Any touch on the copy label, not only a tap, copies the full content
                        // text and closes the popup.
                        if (clipboard == null) {
                            clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        }
                        clipboard.setPrimaryClip(ClipData.newPlainText(null, holder.tv_content.getText().toString()));
                        pMenu.dismiss();
                        return true;
                    }
                });
                // Places the popup above the name: the name's top on screen, minus its height,
                // minus 10 dp. At 3 px per dp, a name at y 600 px and 50 px tall gives y 520; x is
                // half the content view's width.
                int y=pid1[1] - holder.tv_name.getHeight()-Utils.dpToPx(10);
                int x=v.getWidth()/2;
                pMenu.showAtLocation(v, Gravity.NO_GRAVITY, x, y);
                return true;
            }
        });
        // An empty listener makes the row clickable, so a tap on blank space does nothing further.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    /**
     * Colors characters from index 2 up to 2 plus the annotation length. For "@ Tom: hi" with
     * "Tom", indices 2 to 5 (that is, "Tom") are colored; proStr must be at least that long, or
     * setSpan throws.
     */
    public static CharSequence setColor(Context context, String proStr, String annotation) {
        SpannableStringBuilder textSpan = new SpannableStringBuilder(proStr);
        textSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_FF2E7BFD)), 2, 2 + annotation.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return textSpan;
    }

    /**
     * Same color from index 0 across the annotation plus two more characters, so "Tom" in "Tom:
     * hi" colors indices 0 to 5, giving "Tom: ".
     */
    public static CharSequence setColors(Context context, String proStr, String annotation) {
        SpannableStringBuilder textSpan = new SpannableStringBuilder(proStr);
        textSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_FF2E7BFD)), 0, 0 + annotation.length()+2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return textSpan;
    }
    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setData.
        return mList != null ? mList.size() : 0;
    }

    /**
     * Views of one top-level row, looked up once when the row is inflated.
     */
    public class ReadingSubjectHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_item;
        LinearLayout ll_list;
        TextView tv_name;
        TextView tv_time;
        TextView tv_content;
        TextView tv_number_zan;
        TextView tv_pic_zan;
        TextView tv_vip;
        ImageView iv_image;
        TextView tv_del;
        ImageView iv_zz;
        NoScrollGridView gv_img1;

        NoScrollListView slv_er;
        public ReadingSubjectHolder(View view) {
            super(view);
            ll_item = view.findViewById(R.id.ll_item);
            ll_list = view.findViewById(R.id.ll_list);
            tv_name = view.findViewById(R.id.tv_name);
            tv_time = view.findViewById(R.id.tv_time);
            tv_content = view.findViewById(R.id.tv_content);
            tv_number_zan = view.findViewById(R.id.tv_number_zan);
            tv_pic_zan = view.findViewById(R.id.tv_pic_zan);
            tv_vip = view.findViewById(R.id.tv_vip);
            iv_image = view.findViewById(R.id.iv_image);
            tv_del = view.findViewById(R.id.tv_del);
            iv_zz = view.findViewById(R.id.iv_zz);

            gv_img1 = view.findViewById(R.id.gv_img1);

            slv_er = view.findViewById(R.id.slv_er);

            //获取屏幕宽度
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            // Each new holder refreshes the shared width field with the display width in pixels;
            // GridAdapterpl1 sizes thumbnails from it.
            width = wm.getDefaultDisplay().getWidth();

        }
    }
    /**
     * Display width in pixels, shared by all nested adapters; holder creation and every reply-row
     * bind write it.
     */
    private int width;
    /**
     * Nested reply list under one comment. It shows at most num rows, and a footer grows the limit
     * by ten or collapses it back to three.
     */
    public class XiaoAdapterer extends BaseAdapter {
        List<CircleFriendsListInfo.PldataBean.ZiDTO> notifylist;
        private String pid;
        private String account;
        /**
         * pid is the parent comment's id and is the reply target for every reply row; account is
         * stored alongside it.
         */
        public XiaoAdapterer(List<CircleFriendsListInfo.PldataBean.ZiDTO> notifylist, String pid, String account) {
            this.notifylist = notifylist;
            this.pid = pid;
            this.account = account;
        }

        /**
         * Visible reply limit: each expand adds ten and each collapse sets it back to three.
         */
        private int num = 3;
        @Override
        public int getCount() {
            // Returns the smaller of the list size and num; with 5 replies and num 3 it returns 3,
            // and 5 after one expand.
            if(notifylist!=null){
                if (notifylist.size()>num) {
                    return num;
                }else {
                    return notifylist.size();
                }
            }
            return 0;
        }

        @Override
        public Object getItem(int position) {
            // Reads straight from the list, so callers pass indexes below getCount.
            return notifylist.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The holder is built once per inflated row and kept in the view tag, so reused rows
            // skip the findViewById calls.
            CommentHolderser mholderser = null;
            if (convertView == null) {
                mholderser = new CommentHolderser();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_leave_message_listser2, parent, false);
                mholderser.zan_count = convertView.findViewById(R.id.zan_count);
                mholderser.tv_name = convertView.findViewById(R.id.tv_name);
                mholderser.tv_name2 = convertView.findViewById(R.id.tv_name2);
                mholderser.tv_content = convertView.findViewById(R.id.tv_content);
                mholderser.iv_vip = convertView.findViewById(R.id.iv_vip);
                mholderser.iv_zz = convertView.findViewById(R.id.iv_zz);
                mholderser.iv_dz = convertView.findViewById(R.id.iv_dz);//点赞
                mholderser.lin = convertView.findViewById(R.id.lin);
                mholderser.iv_icon = convertView.findViewById(R.id.iv_icon);
                mholderser.iv_vip2 = convertView.findViewById(R.id.iv_vip2);
                mholderser.iv_zz2 = convertView.findViewById(R.id.iv_zz2);
                mholderser.huifu = convertView.findViewById(R.id.huifu);
                mholderser.del = convertView.findViewById(R.id.del);
                mholderser.rel = convertView.findViewById(R.id.rel);
                mholderser.shouqi = convertView.findViewById(R.id.shouqi);
                mholderser.gv_img1 = convertView.findViewById(R.id.gv_img1);

                mholderser.lin11 = convertView.findViewById(R.id.lin11);
                mholderser.lin22 = convertView.findViewById(R.id.lin22);
                convertView.setTag(mholderser);
            } else {
                mholderser = (CommentHolderser) convertView.getTag();
            }
            // Starts the width reserved for the fixed parts of the name line at 53 dp; badges and
            // the delete control add to it below.
            int mun=Utils.dpToPx(53);
            CircleFriendsListInfo.PldataBean.ZiDTO bean = notifylist.get(position);
            // The footer is hidden first, because a recycled row may still show it from an earlier
            // position.
            mholderser.rel.setVisibility(View.GONE);
            mholderser.zan_count.setText(bean.zanCount);


            // Tapping the avatar opens the reply author's profile.
            mholderser.iv_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, UserInformationActivity.class);
                    intent.putExtra("Id", "" + bean.accountId);
                    mContext.startActivity(intent);
                }
            });
            //回复列表筛选
            if(notifylist.size()>num){
                // When there are more replies than the limit, the last shown row carries the
                // footer in its unselected, expand state.
                if (position== num-1 ) {
                    mholderser.rel.setVisibility(View.VISIBLE);
                    mholderser.shouqi.setSelected(false);
                    mholderser.shouqi.setText("展开更多");
                }else if (position==num) {
                    mholderser.shouqi.setSelected(true);
                    mholderser.shouqi.setText("收起");
                    mholderser.rel.setVisibility(View.VISIBLE);
                }
            }
            // Fewer than four replies never show a footer; with more, the last reply shows the
            // collapse state. With 5 replies and num 3, rows 0 to 2 show and row 2 offers expand;
            // after expanding, num is 13, rows 0 to 4 show and row 4 offers collapse.
            if (notifylist.size()<4){
                mholderser.rel.setVisibility(View.GONE);
            }else if (notifylist.size()>3 && position ==notifylist.size()-1) {
                mholderser.shouqi.setSelected(true);
                mholderser.shouqi.setText("收起");
                mholderser.rel.setVisibility(View.VISIBLE);
            }
            CommentHolderser finalMholderser3 = mholderser;
            mholderser.rel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The footer's selected state tells the modes apart: selected collapses to
                    // three, unselected grows by ten; notifyDataSetChanged then redraws with the
                    // new count.
                    if (finalMholderser3.shouqi.isSelected()) {
                        num = 3;
                    }else{
                        num += 10;
                    }
                    notifyDataSetChanged();
                }
            });
            CommentHolderser finalMholderser1 = mholderser;
            CommentHolderser finalMholderser2 = mholderser;

            // Zero-sized UNSPECIFIED specs let the groups measure to their natural width.
            int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

            mholderser.tv_name.setText(bean.nickname);
            mholderser.tv_name2.setText(bean.pname);
            GlideUtils.setImageCircle(bean.tempAvatar,mholderser. iv_icon);
            // isHy, isZz and plifzan must be non-null strings, because equals is called on them;
            // "1" shows a badge.
            if (bean.isHy.equals("1")) {
                mholderser.iv_vip.setVisibility(View.VISIBLE);
            } else {
                mholderser.iv_vip.setVisibility(View.GONE);
            }
            if (bean.isZz.equals("1")) {
                mholderser.iv_zz.setVisibility(View.VISIBLE);
            } else {
                mholderser.iv_zz.setVisibility(View.GONE);
            }
            if (bean.plifzan.equals("0")) {
                mholderser.iv_dz.setBackgroundResource(R.drawable.n13);
            }else {
                mholderser.iv_dz.setBackgroundResource(R.drawable.n14);
            }
            // Same like toggle as top-level rows, reporting this reply's id; zanCount must be an
            // integer string.
            mholderser.iv_dz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String zan_count = bean.zanCount;
                    if (bean.plifzan.equals("0")) {//点赞
                        bean.plifzan = "1";
                        finalMholderser1.iv_dz.setBackgroundResource(R.drawable.n14);
                        int i = Integer.parseInt(zan_count) + 1;
                        finalMholderser1.zan_count.setText("" + i);
                        bean.zanCount = ""+i;
                        onComfirmListener.getdianpid(bean.id,"1");
                    }else {//取消赞
                        int i = Integer.parseInt(zan_count) - 1;
                        finalMholderser1.zan_count.setText("" + i);
                        bean.plifzan = "0";
                        bean.zanCount = ""+i;
                        finalMholderser1.iv_dz.setBackgroundResource(R.drawable.n13);
                        onComfirmListener.getdianpid(bean.id,"2");
                    }
                }
            });
            mholderser.del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onComfirmListener.getDel(bean.id);
                }
            });

            // Badges for the replied-to user widen the reserved space: 23 dp for pIsHy and 30 dp
            // for pIsZz.
            if (bean.pIsHy.equals("1")) {
                mun+=Utils.dpToPx(23);
                mholderser.iv_vip2.setVisibility(View.VISIBLE);
            } else {
                mholderser.iv_vip2.setVisibility(View.GONE);
            }
            if (bean.pIsZz.equals("1")) {
                mun+=Utils.dpToPx(30);
                mholderser.iv_zz2.setVisibility(View.VISIBLE);
            } else {
                mholderser.iv_zz2.setVisibility(View.GONE);
            }


            // Same delete rule as top-level rows, and a visible delete control reserves another 30
            // dp; with all three extras the reserve is 53 + 23 + 30 + 30 = 136 dp.
            if (mContext.bean.getAccount_id().equals(mContext.UID)||bean.accountId.equals(mContext.UID)){
                mholderser.del.setVisibility(View.VISIBLE);
                mun+=Utils.dpToPx(30);
            }else {
                mholderser.del.setVisibility(View.GONE);
            }

            // Measured now, so the posted runnable can read measured widths.
            mholderser.tv_name.measure(-2,-2);
            mholderser.tv_name2.measure(-2,-2);
            mholderser.lin.measure(w,h);

            mholderser.lin11.measure(w,h);
            mholderser.lin22.measure(w,h);

            // Refreshes the shared width from the display, for the overflow check below and for
            // thumbnail sizing.
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            width = wm.getDefaultDisplay().getWidth();
            int finalMunMax = mun;
            // Posted, so the width check runs after this bind returns; it uses finalMunMax, the
            // reserved width as it stood at this point.
            mholderser.tv_name.post(new Runnable() {
                @Override
                public void run() {
                    int mParentWidth = width;
                    int meTV_nameMeasuredWidth = finalMholderser2.tv_name.getMeasuredWidth();
                    int meTV_name2MeasuredWidth = finalMholderser2.tv_name2.getMeasuredWidth();
                    int mlinn = finalMholderser2.lin11.getMeasuredWidth();
                    System.out.println("qqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqq"+ meTV_nameMeasuredWidth);
                    System.out.println(mParentWidth+"qqqqqqqqqqqqqq"+ meTV_nameMeasuredWidth+"qq" + meTV_name2MeasuredWidth+"qq"+mlinn +"qqqq"+ Utils.dpToPx(78)+finalMholderser2.tv_name.getText().toString()+"qq"+ finalMunMax);
                    // Names are shrunk only when both name widths, lin11, 78 dp and the reserved
                    // width together exceed the screen. At 3 px per dp: names 400 and 300 px,
                    // lin11 100 px, 78 dp as 234 px, reserve 159 px gives 1193 px against 1080, so
                    // 113 px must go.
                    if ((meTV_nameMeasuredWidth + meTV_name2MeasuredWidth + mlinn+Utils.dpToPx(78) + finalMunMax)> mParentWidth) {
                        int TV_namename=finalMholderser2.tv_name.getText().length();
                        int TV_namename2 = finalMholderser2.tv_name2.getText().length();
                        // A character count is capped at measured width / 40, so the per-character
                        // width computed below is never under 40 px, except for names measured
                        // narrower than 40 px; divisors are kept at least 1.
                        if (TV_namename*40>meTV_nameMeasuredWidth) {
                            TV_namename=meTV_nameMeasuredWidth /40;
                        }
                        if (TV_namename2*40>meTV_name2MeasuredWidth) {
                            TV_namename2=meTV_name2MeasuredWidth /40;
                        }
                        // Pixels per character: 400 px over 8 characters gives 50, and 300 px over
                        // 6 gives 50.
                        int meTV_namess = Math.max(1, meTV_nameMeasuredWidth / Math.max(1, TV_namename));
                        int meTV_name2ss = meTV_name2MeasuredWidth / Math.max(1, TV_namename2);
                        //求出屏幕超出的宽度   计算 占了几行 换算删除长度

                        int mOverWidth =meTV_nameMeasuredWidth + meTV_name2MeasuredWidth + mlinn+ +Utils.dpToPx(78) + finalMunMax - mParentWidth;
                        // Overflow in characters, never below one: 113 / 50 = 2.
                        int mOverWidthss=mOverWidth/ meTV_namess;
                        if (mOverWidthss==0){
                            mOverWidthss =1;
                        }
                        // Characters of tv_name2 left after the cut: 6 - 2 = 4.
                        int mOverWidthss2=TV_namename2-mOverWidthss;
                        //如果昵称可以显示2个字  则先让用户账号截取
                        if (mOverWidthss2>2){
                            // More than two left: tv_name is pinned to its measured 400 px and
                            // tv_name2 is cut to 4 * 50 = 200 px.
                            ViewGroup.LayoutParams params=finalMholderser2.tv_name.getLayoutParams();
                            params.width = meTV_nameMeasuredWidth;
                            finalMholderser2.tv_name.setLayoutParams(params);

                            ViewGroup.LayoutParams params2 = finalMholderser2.tv_name2.getLayoutParams();
                            params2.width = mOverWidthss2 * meTV_name2ss;
                            finalMholderser2.tv_name2.setLayoutParams(params2);
                        }else {
                            // Otherwise tv_name is cut instead; with 8 characters and 2 over, 6
                            // remain.
                            int mOverWidthss1=TV_namename-mOverWidthss;
                            //用户账号显示不到1个字或0  则再截取昵称账号
                            if (mOverWidthss1>2){
                                // More than two left: tv_name becomes 6 * 50 = 300 px.
                                ViewGroup.LayoutParams params=finalMholderser2.tv_name.getLayoutParams();
                                params.width = mOverWidthss1 * meTV_namess;
                                finalMholderser2.tv_name.setLayoutParams(params);
                            }else {
                                // Two or fewer left: tv_name is set to a fixed 30 dp.
                                ViewGroup.LayoutParams params=finalMholderser2.tv_name.getLayoutParams();
                                params.width = Utils.dpToPx(30);
                                finalMholderser2.tv_name.setLayoutParams(params);
                            }
                        }
                    }
                }
            });

            //图片处理
            String url = bean.url;
            // Reply attachments use the same comma split and grid visibility rules as top-level
            // rows.
            ArrayList<String> imagelist = new ArrayList<>();
            if (url != null && !TextUtils.isEmpty(url)) {
                mholderser.gv_img1.setVisibility(View.VISIBLE);
                String[] split = url.split(",");
                for (int i = 0; i < split.length; i++) {
                    imagelist.add(split[i]);
                }
                mholderser.gv_img1.setAdapter(new GridAdapterpl1(mContext, imagelist,bean.type));
            } else {
                mholderser.gv_img1.setVisibility(View.GONE);
            }
            // Same viewer routing as top-level rows, using the reply's own type, card and media
            // fields.
            mholderser.gv_img1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    if (bean.type.equals("1")) {//图片
                        Intent intent = new Intent(mContext, PicListActivity.class);
                        intent.putExtra("type", 0);
                        intent.putExtra("index", i);
                        intent.putExtra("img_urls", imagelist);
                        intent.putExtra("account_id", bean.card);
                        mContext.startActivity(intent);
                    }else if (bean.type.equals("2")) {//视频
                        Intent intent = new Intent(mContext, JzActivityPyq2.class);
                        intent.putExtra("VideoBean", imagelist.get(0) );
                        intent.putExtra("thumimg",bean.thum_image);
                        intent.putExtra("card",bean.card);
                        intent.putExtra("avatar",bean.avatar);
                        intent.putExtra("width",bean.width);
                        intent.putExtra("height",bean.height);
                        mContext.startActivity(intent);
                    }
                }
            });


            mholderser.tv_content.setText(bean.comment);
            mholderser.tv_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bean.accountId.equals(CmApplication.getInstance().getUid())){
                    }else {
                        // pid is sent rather than the reply's id, so a reply to a reply is filed
                        // under the top-level comment.
                        onComfirmListener.gethuifu(pid,bean.nickname,bean.accountId);
                    }
                }
            });
            mholderser.tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bean.accountId.equals(CmApplication.getInstance().getUid())){
                    }else {
                        onComfirmListener.gethuifu(pid,bean.nickname,bean.accountId);
                    }
                }
            });

            // Tapping tv_name2 also starts a reply addressed to this reply's author, not to the
            // user named in tv_name2.
            mholderser.tv_name2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bean.accountId.equals(CmApplication.getInstance().getUid())){
                    }else {
                        onComfirmListener.gethuifu(pid,bean.nickname,bean.accountId);
                    }
                }
            });



            //复制
            CommentHolderser finalMholderser4 = mholderser;
            // Same copy popup as on top-level rows, anchored to this reply row's name and content.
            mholderser.tv_content.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pid[]=new int[2];
                    int pid1[]=new int[2];
                    v.getLocationOnScreen(pid);
                    finalMholderser4.tv_name.getLocationOnScreen(pid1);
                    pMenu = new EasePopupWindow(mContext,true);
                    View inflate = LayoutInflater.from(mContext).inflate(R.layout.tv_corner_copy, null);
                    pMenu.setContentView(inflate);
                    inflate.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View view, MotionEvent motionEvent) {
                            if (clipboard == null) {
                                clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                            }
                            clipboard.setPrimaryClip(ClipData.newPlainText(null, finalMholderser4.tv_content.getText().toString()));
                            pMenu.dismiss();
                            return true;
                        }
                    });
                    int y=pid1[1] - finalMholderser4.tv_name.getHeight()-Utils.dpToPx(10);
                    int x=v.getWidth()/2;
                    pMenu.showAtLocation(v, Gravity.NO_GRAVITY, x, y);
                    return true;
                }
            });
            // An empty listener makes the reply row clickable, so a tap on its blank space does
            // nothing further.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

            return convertView;
        }
    }
    /**
     * Cached views of one reply row, stored in the row's tag.
     */
    public class CommentHolderser {
        ImageView iv_icon;
        ImageView iv_image;
        TextView tv_name;
        TextView tv_name2;
        TextView tv_content;
        TextView tv_time;
        TextView tv_number_zan;
        TextView tv_pic_zan;
        ImageView iv_vip;
        ImageView iv_zz;
        TextView zan_count;
        ImageView iv_dz;
        View lin;
        ImageView iv_vip2;
        ImageView iv_zz2;
        TextView huifu;
        TextView del;
        TextView shouqi;
        RelativeLayout rel;
        LinearLayout ll_list;
        NoScrollGridView gv_img1;
        LinearLayout lin11;
        LinearLayout lin22;

    }

    /**
     * Thumbnail grid for one comment or reply; type "2" marks the entries as video.
     */
    private class GridAdapterpl1 extends CommonAdapter<String> {
        private ArrayList<String> imagelist;
        private String type  ;
        GridAdapterpl1(Context context, ArrayList<String> imagelist, String type) {
            super(context, R.layout.item_imagepl, imagelist);
            this.imagelist=imagelist;
            this.type=type;
        }
        @Override
        protected void convert(ViewHolder viewHolder, String item, int position) {
            ImageView iv_thum = viewHolder.getView(R.id.iv_thum);
            ImageView iv_sp = viewHolder.getView(R.id.iv_sp);
            ViewGroup.LayoutParams params=iv_thum.getLayoutParams();
            // Square cells, each side half of the screen width minus 105 dp: at 1080 px with 105
            // dp as 315 px, each side is 382 px.
            params.width = (width-Utils.dpToPx(105))/2;
            params.height = (width-Utils.dpToPx(105))/2;
            iv_thum.setLayoutParams(params);
            // Video entries show the iv_sp overlay and photos hide it; both load through
            // GlideUtils.setImageFillet.
            if (type.equals("2")) {//视频
                GlideUtils.setImageFillet(5,imagelist.get(position),iv_thum);
                iv_sp.setVisibility(View.VISIBLE);
            }else{
                GlideUtils.setImageFillet(5,item,iv_thum);
                iv_sp.setVisibility(View.GONE);
            }
        }
    }



}
