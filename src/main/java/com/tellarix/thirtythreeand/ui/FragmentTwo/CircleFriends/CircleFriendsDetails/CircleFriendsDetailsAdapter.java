/*
 * Renders the comments on one post as a RecyclerView list. Each comment row shows the author,
 * time, like state, an optional image or video grid, and an inline list of replies built by
 * XiaoAdapterer. The reply list shows at most num replies and has a row that expands or collapses
 * it. User actions go back through OnComfirmListener (like toggles, deletes, reply targets) or
 * open other activities by intent. The adapter shares the width, pMenu and clipboard fields across
 * all rows, and setData must supply a list before any row appears.
 */
package com.tellarix.thirtythreeand.ui.FragmentTwo.CircleFriends.CircleFriendsDetails;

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

public class CircleFriendsDetailsAdapter extends RecyclerView.Adapter<CircleFriendsDetailsAdapter.ReadingSubjectHolder> {
    /**
     * Typed as the concrete activity because binding reads its bean and UID fields to decide when
     * the delete control is shown.
     */
    private CircleFriendsDetailsActivity mContext;
    private List<CircleFriendsListInfo.PldataBean> mList;
    /**
     * Screen width in pixels. Each ReadingSubjectHolder constructor and each reply getView call
     * writes it. GridAdapterpl1 tile sizing and the reply name-fitting runnable read it.
     */
    private int width;
    /**
     * Holds the most recently created copy popup. Each long press replaces it, and the copy touch
     * handler dismisses whatever popup it holds at that moment.
     */
    private EasePopupWindow pMenu;
    private ClipboardManager clipboard;
    private OnComfirmListener onComfirmListener;
    private String type;

    /**
     * getdianpid receives an item id and "1" for a like or "2" for an unlike. getDel receives the
     * id to delete. gethuifu receives a reply target's id, nickname and account, or three empty
     * strings when a row background is tapped.
     */
    public interface OnComfirmListener {
        void getdianpid(String id, String type);
        void getDel(String id);
        void gethuifu(String id,String name,String account);
    }

    public CircleFriendsDetailsAdapter(CircleFriendsDetailsActivity context, OnComfirmListener onComfirmListener1) {
        this.mContext = context;
        this.onComfirmListener = onComfirmListener1;
        clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /**
     * Keeps the caller's list reference without copying it, so the like toggles that edit beans in
     * place also change that list. Every row is then redrawn.
     */
    public void setData(List<CircleFriendsListInfo.PldataBean> list, String type) {
        this.mList = list;
        this.type = type;
        notifyDataSetChanged();
    }

    @Override
    public ReadingSubjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReadingSubjectHolder(
                LayoutInflater.from(mContext).inflate(R.layout.item_leave_message_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ReadingSubjectHolder holder, int i) {
        // Binding only runs after setData has supplied a list, because getItemCount reports zero
        // while mList is null.
        CircleFriendsListInfo.PldataBean bean = mList.get(i);
        GlideUtils.setImageCircle(bean.getAvatar(), holder.iv_image);
        String content = bean.getComment();
        String pname = bean.getPname();
        // Both branches set visibility, because a recycled holder may still carry the state of
        // another comment.
        if (TextUtils.isEmpty(content)) {
            holder.tv_content.setVisibility(View.GONE);
        } else {
            holder.tv_content.setText(content);
            holder.tv_content.setVisibility(View.VISIBLE);
        }
        holder.tv_name.setText(bean.getNickname());
        holder.tv_time.setText(bean.getCreatetime());
        holder.tv_number_zan.setText(bean.getZan_count());
        // A plifzan of "0" maps to drawable n13 and any other value to n14. The click handler
        // below and the reply rows use the same mapping.
        if (bean.getPlifzan().equals("0")) {
            holder.tv_pic_zan.setBackgroundResource(R.drawable.n13);
        } else {
            holder.tv_pic_zan.setBackgroundResource(R.drawable.n14);
        }
        // Delete is shown when the activity's bean account equals the activity's UID, or when this
        // comment's author equals it.
        if (mContext.bean.getAccount_id().equals(mContext.UID)||bean.getAccount_id().equals(mContext.UID)) {
            holder.tv_del.setVisibility(View.VISIBLE);
        } else {
            holder.tv_del.setVisibility(View.GONE);
        }
        if (bean.getIs_hy().equals("1")) {
            holder.tv_vip.setVisibility(View.VISIBLE);
        } else {
            holder.tv_vip.setVisibility(View.GONE);
        }
        // Listeners are reattached on every bind and capture this bean, so a recycled holder
        // always acts on the comment it currently shows.
        holder.tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onComfirmListener.getDel(bean.getId());
            }
        });
        holder.tv_pic_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Updates the bean and the view before reporting. For example, a count of "7" with
                // plifzan "0" becomes plifzan "1", shows 8, stores "8" and calls getdianpid(id,
                // "1"); a second tap returns to 7 and sends "2". zan_count must be a decimal
                // integer string, since Integer.parseInt throws NumberFormatException otherwise.
                String zNumber = bean.getZan_count();
                if (bean.getPlifzan().equals("0")) {
                    bean.setPlifzan("1");
                    holder.tv_pic_zan.setBackgroundResource(R.drawable.n14);
                    int type = Integer.parseInt(zNumber) + 1;
                    holder.tv_number_zan.setText(type + "");
                    bean.setZan_count(type + "");
                    onComfirmListener.getdianpid(bean.getId(), "1");
                } else {
                    int type = Integer.parseInt(zNumber) - 1;
                    holder.tv_number_zan.setText(type + "");
                    bean.setPlifzan("0");
                    bean.setZan_count(type + "");
                    holder.tv_pic_zan.setBackgroundResource(R.drawable.n13);
                    onComfirmListener.getdianpid(bean.getId(), "2");
                }
            }
        });
        // Opens UserInformationActivity with the comment author's account id under the "Id" key.
        holder.iv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, UserInformationActivity.class);
                intent.putExtra("Id", bean.getAccount_id() + "");
                mContext.startActivity(intent);
            }
        });
        //评论的回复
        List<CircleFriendsListInfo.PldataBean.ZiDTO> slist = bean.getZi();
        // A new reply adapter is built on every bind, so its num cap starts again at 3 whenever
        // this row is rebound.
        XiaoAdapterer adapter = new XiaoAdapterer(slist, bean.getId(), bean.getAccount_id());
        holder.slv_er.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        if (bean.getIs_hy().equals("1")) {
            holder.tv_vip.setVisibility(View.VISIBLE);
        } else {
            holder.tv_vip.setVisibility(View.GONE);
        }
        // The iv_zz badge is shown only when is_zz is exactly "1".
        if (bean.getIs_zz().equals("1")) {
            holder.iv_zz.setVisibility(View.VISIBLE);
        } else {
            holder.iv_zz.setVisibility(View.GONE);
        }

        //图片
        String pathUrl = bean.getUrl();
        // The url field is split on commas, one grid entry per piece; for example "a.jpg,b.jpg"
        // gives two tiles. A null or empty field hides the grid.
        final ArrayList<String> imagelist = new ArrayList<>();
        if (pathUrl != null && !TextUtils.isEmpty(pathUrl)) {
            holder.gv_img1.setVisibility(View.VISIBLE);
            String[] arr = pathUrl.split(",");
            for (int j = 0; j < arr.length; j++) {
                imagelist.add(arr[j]);
            }
            GridAdapterpl1 adapters = new GridAdapterpl1(mContext, imagelist, bean.getType());
            holder.gv_img1.setAdapter(adapters);
        } else {
            holder.gv_img1.setVisibility(View.GONE);
        }
        // Type "1" opens PicListActivity at the tapped index with the whole list. Type "2" opens
        // JzActivityPyq2 with the first entry as the video plus thumbnail, card, avatar and size.
        // Other types do nothing.
        holder.gv_img1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int index, long id) {
                if (bean.getType().equals("1")) {
                    Intent intent1 = new Intent(mContext, PicListActivity.class);
                    intent1.putExtra("type", 0);
                    intent1.putExtra("index", index);
                    intent1.putExtra("img_urls", imagelist);
                    intent1.putExtra("account_id", bean.getCard());
                    mContext.startActivity(intent1);
                } else if (bean.getType().equals("2")) {//视频
                    Intent intent = new Intent(mContext, JzActivityPyq2.class);
                    intent.putExtra("VideoBean", imagelist.get(0));
                    intent.putExtra("thumimg",  bean.getThum_image());
                    intent.putExtra("card", bean.getCard());
                    intent.putExtra("avatar", bean.getAvatar());
                    intent.putExtra("width", bean.getWidth());
                    intent.putExtra("height", bean.getHeight());
                    mContext.startActivity(intent);
                }
            }
        });
        // Tapping the content or the name makes this comment the reply target, except when its
        // author matches the uid from CmApplication.
        holder.tv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!bean.getAccount_id().equals(CmApplication.getInstance().getUid())) {
                    onComfirmListener.gethuifu(bean.getId(), bean.getNickname(), bean.getAccount_id());
                }
            }
        });
        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!bean.getAccount_id().equals(CmApplication.getInstance().getUid())) {
                    onComfirmListener.gethuifu(bean.getId(), bean.getNickname(), bean.getAccount_id());
                }
            }
        });
        // A long press on the content shows a popup; touching it copies the content text to the
        // clipboard.
        holder.tv_content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int[] location = new int[2];
                int[] location2 = new int[2];
                v.getLocationOnScreen(location);
                holder.tv_name.getLocationOnScreen(location2);
                pMenu = new EasePopupWindow(mContext, true);
                View content = LayoutInflater.from(mContext).inflate(R.layout.tv_corner_copy, null);
                pMenu.setContentView(content);
                // The first touch event of any kind on the popup content copies and dismisses,
                // without waiting for a release.
                content.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        clipboard.setPrimaryClip(ClipData.newPlainText(null, holder.tv_content.getText().toString()));
                        pMenu.dismiss();
                        return true;
                    }
                });
                // showAtLocation takes the horizontal offset before the vertical one. Here y, half
                // the pressed view's width, is passed as horizontal, and x, the name's screen top
                // minus its height minus Utils.dpToPx(10), as vertical, which places the popup
                // above the name.
                int x = location2[1] - holder.tv_name.getHeight() - Utils.dpToPx(10);
                int y = v.getWidth() / 2;
                pMenu.showAtLocation(v, Gravity.NO_GRAVITY, y, x);
                // Returning true consumes the long press, so the content's click listener does not
                // also fire.
                return true;
            }
        });
        // Tapping the row outside its own clickable children reports three empty strings instead
        // of a reply target.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onComfirmListener.gethuifu("","","");
            }
        });
    }


    @Override
    public int getItemCount() {
        // Zero until setData supplies a list.
        return mList != null ? mList.size() : 0;
    }

    /**
     * Caches the row's child views once per inflated row so binding avoids repeated lookups.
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
            ll_item = (LinearLayout) view.findViewById(R.id.ll_item);
            ll_list = (LinearLayout) view.findViewById(R.id.ll_list);

            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_content = (TextView) view.findViewById(R.id.tv_content);
            tv_number_zan = (TextView) view.findViewById(R.id.tv_number_zan);
            tv_pic_zan = (TextView) view.findViewById(R.id.tv_pic_zan);
            tv_vip = (TextView) view.findViewById(R.id.tv_vip);
            iv_image = (ImageView) view.findViewById(R.id.iv_image);
            tv_del = (TextView) view.findViewById(R.id.tv_del);
            iv_zz = (ImageView) view.findViewById(R.id.iv_zz);
            gv_img1 = (NoScrollGridView) view.findViewById(R.id.gv_img1);
            slv_er = view.findViewById(R.id.slv_er);

            // Creating a holder refreshes the shared width. Holders exist before any bind, so the
            // grid tiles built during binding see a nonzero width.
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            width = wm.getDefaultDisplay().getWidth();
        }
    }

    /**
     * Grid adapter for a comment's or reply's media. Tiles are square, and a play overlay (iv_sp)
     * is shown when the media type is "2".
     */
    private class GridAdapterpl1 extends CommonAdapter<String> {
        private ArrayList<String> imagelist;
        private String type;

        GridAdapterpl1(Context mContext, ArrayList<String> imagelist, String type) {
            super(mContext, R.layout.item_imagepl, imagelist);
            this.imagelist = imagelist;
            this.type = type;
        }

        @Override
        protected void convert(ViewHolder holder, final String item, int position) {
            ImageView iv_thum = holder.getView(R.id.iv_thum);
            ImageView iv_sp = holder.getView(R.id.iv_sp);
            ViewGroup.LayoutParams para;
            para = iv_thum.getLayoutParams();
            // The side is half of what remains of the screen width after subtracting
            // Utils.dpToPx(105). For example, width 1080 with Utils.dpToPx(105) returning 315
            // gives 382 px per side.
            para.width = (width - Utils.dpToPx(105)) / 2;
            para.height = (width - Utils.dpToPx(105)) / 2;
            iv_thum.setLayoutParams(para);
            GlideUtils.setImageFillet(5, item, iv_thum);
            if (type.equals("2")) {
                iv_sp.setVisibility(View.VISIBLE);
            } else {
                iv_sp.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Lists the replies under one comment. pid is the parent comment's id, reported as the reply
     * target. num caps how many replies are listed.
     */
    public class XiaoAdapterer extends BaseAdapter {
        List<CircleFriendsListInfo.PldataBean.ZiDTO> notifylist;
        private String pid, account;
        /**
         * Visible reply cap: starts at 3, grows by 10 on each expand tap and resets to 3 on
         * collapse.
         */
        private int num = 3;

        public XiaoAdapterer(List<CircleFriendsListInfo.PldataBean.ZiDTO> list, String pid, String account) {
            this.notifylist = list;
            this.pid = pid;
            this.account = account;
        }

        @Override
        public int getCount() {
            // Returns the smaller of the list size and num. For example, 5 replies with num 3
            // gives 3, and after one expand (num 13) gives 5. A null list gives 0.
            if (notifylist != null) {
                if (notifylist.size() > num) {
                    return num;
                } else {
                    return notifylist.size();
                }
            } else {
                return 0;
            }
        }

        @Override
        public Object getItem(int i) {
            return notifylist.get(i);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            CommentHolderser holder;
            // Reuses the holder stored in the view's tag when the list view passes back a recycled
            // row.
            if (view == null) {
                holder = new CommentHolderser();
                view = LayoutInflater.from(mContext).inflate(R.layout.item_leave_message_listser2, viewGroup, false);
                holder.zan_count = view.findViewById(R.id.zan_count);
                holder.tv_name = view.findViewById(R.id.tv_name);
                holder.tv_name2 = view.findViewById(R.id.tv_name2);
                holder.tv_content = view.findViewById(R.id.tv_content);
                holder.iv_vip = view.findViewById(R.id.iv_vip);
                holder.iv_zz = view.findViewById(R.id.iv_zz);
                holder.iv_dz = view.findViewById(R.id.iv_dz);
                holder.lin = view.findViewById(R.id.lin);
                holder.iv_icon = view.findViewById(R.id.iv_icon);
                holder.iv_vip2 = view.findViewById(R.id.iv_vip2);
                holder.iv_zz2 = view.findViewById(R.id.iv_zz2);
                holder.huifu = view.findViewById(R.id.huifu);
                holder.del = view.findViewById(R.id.del);
                holder.rel = view.findViewById(R.id.rel);
                holder.shouqi = view.findViewById(R.id.shouqi);
                holder.gv_img1 = view.findViewById(R.id.gv_img1);
                holder.lin11 = view.findViewById(R.id.lin11);
                holder.lin22 = view.findViewById(R.id.lin22);
                view.setTag(holder);
            } else {
                holder = (CommentHolderser) view.getTag();
            }
            // Pixels reserved on the line beyond the two names. It starts at Utils.dpToPx(53) and
            // adds Utils.dpToPx(30) when iv_vip2 shows, Utils.dpToPx(23) when iv_zz2 shows, and
            // Utils.dpToPx(30) when delete shows.
            int munMax = Utils.dpToPx(53);
            CircleFriendsListInfo.PldataBean.ZiDTO bean = notifylist.get(i);
            // The toggle row is hidden first so that a recycled view keeps it visible only if the
            // checks below show it again.
            holder.rel.setVisibility(View.GONE);
            holder.zan_count.setText(bean.zanCount);
            // With 5 replies and num 3, row 2 gets the unselected expand label. Since getCount
            // never exceeds num, index i is at most num - 1.
            if (notifylist.size() > num && i == num - 1) {
                holder.rel.setVisibility(View.VISIBLE);
                holder.shouqi.setSelected(false);
                holder.shouqi.setText("展开更多");
            } else if (i == num) {
                holder.shouqi.setSelected(true);
                holder.shouqi.setText("收起");
                holder.rel.setVisibility(View.VISIBLE);
            }
            // Lists of fewer than 4 replies never show the toggle row. Otherwise the last reply
            // shows the selected collapse label. For example, with 20 replies, num 13 puts expand
            // on row 12; after a tap num is 23 and row 19 shows collapse.
            if (notifylist.size() < 4) {
                holder.rel.setVisibility(View.GONE);
            } else {
                if (notifylist.size() > 3 && i == notifylist.size() - 1) {
                    holder.shouqi.setSelected(true);
                    holder.shouqi.setText("收起");
                    holder.rel.setVisibility(View.VISIBLE);
                }
            }
            // The selected state of shouqi picks the action: selected collapses to 3, unselected
            // adds 10. notifyDataSetChanged then reruns getCount with the new cap.
            holder.rel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.shouqi.isSelected()) {
                        num = 3;
                    } else {
                        num += 10;
                    }
                    notifyDataSetChanged();
                }
            });
            holder.iv_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view1) {
                    Intent intent = new Intent(mContext, UserInformationActivity.class);
                    intent.putExtra("Id", bean.accountId + "");
                    mContext.startActivity(intent);
                }
            });
            // Zero-size UNSPECIFIED specs let lin, lin11 and lin22 measure at their natural size,
            // so their measured widths can be read in the runnable.
            int spec2 = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            holder.tv_name.setText(bean.nickname);
            holder.tv_name2.setText(bean.pname);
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
            // The same optimistic toggle as for top-level comments, applied to the reply's public
            // fields and reported with the reply's own id.
            holder.iv_dz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view1) {
                    String zNumber = bean.zanCount;
                    if (bean.plifzan.equals("0")) {
                        bean.plifzan = "1";
                        holder.iv_dz.setBackgroundResource(R.drawable.n14);
                        int type = Integer.parseInt(zNumber) + 1;
                        holder.zan_count.setText(type + "");
                        bean.zanCount = type + "";
                        onComfirmListener.getdianpid(bean.id, "1");
                    } else {
                        int type = Integer.parseInt(zNumber) - 1;
                        holder.zan_count.setText(type + "");
                        bean.plifzan = "0";
                        bean.zanCount = type + "";
                        holder.iv_dz.setBackgroundResource(R.drawable.n13);
                        onComfirmListener.getdianpid(bean.id, "2");
                    }
                }
            });
            holder.del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view1) {
                    onComfirmListener.getDel(bean.id);
                }
            });
            if (bean.pIsHy.equals("1")) {
                munMax += Utils.dpToPx(30);
                holder.iv_vip2.setVisibility(View.VISIBLE);
            } else {
                holder.iv_vip2.setVisibility(View.GONE);
            }
            if (bean.pIsZz.equals("1")) {
                munMax += Utils.dpToPx(23);
                holder.iv_zz2.setVisibility(View.VISIBLE);
            } else {
                holder.iv_zz2.setVisibility(View.GONE);
            }
            // The same delete rule as for top-level comments, tested against the reply's author.
            // It also reserves space for the delete control in munMax.
            if (mContext.bean.getAccount_id().equals(mContext.UID)||bean.accountId.equals(mContext.UID)) {
                holder.del.setVisibility(View.VISIBLE);
                munMax += Utils.dpToPx(30);
            } else {
                holder.del.setVisibility(View.GONE);
            }
            holder.tv_name.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            holder.tv_name2.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            holder.lin.measure(spec2, spec);
            holder.lin11.measure(spec2, spec);
            holder.lin22.measure(spec2, spec);
            // A final copy so the posted runnable can capture it.
            final int finalMunMax = munMax;
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            width = wm.getDefaultDisplay().getWidth();
            // Posting defers fitting to the view's message queue, after getView returns, where the
            // measured widths are read. Names are narrowed only when the names, lin11,
            // Utils.dpToPx(78) and finalMunMax together exceed the screen width.
            holder.tv_name.post(new Runnable() {
                @Override
                public void run() {
                    int w = width;
                    int w1 = holder.tv_name.getMeasuredWidth();
                    int w2 = holder.tv_name2.getMeasuredWidth();
                    int w3 = holder.lin11.getMeasuredWidth();
                    System.out.println("qqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqq" + w1);
                    System.out.println(w + "qqqqqqqqqqqqqq" + w1 + "qq" + w2 + "qq" + w3 + "qqqq" + Utils.dpToPx(78) + holder.tv_name.getText().toString() + "qq" + finalMunMax);
                    // Example: w = 1080, w1 = 200 for 5 characters, w2 = 300 for 6, w3 = 300,
                    // Utils.dpToPx(78) = 234 and finalMunMax = 159. The total is 1193, which
                    // exceeds w by 113, so the names are narrowed.
                    if (w1 + w2 + w3 + Utils.dpToPx(78) + finalMunMax > w) {//手机总宽度减去两边间距
                        int l = holder.tv_name.getText().length();
                        // Caps the assumed character count at 40px per character. For example, w1
                        // = 120 with 5 characters gives 200 > 120, so l becomes 3 and m1 works out
                        // to 40. A name narrower than 40px keeps a count of 1, so m1 and m2 never
                        // divide by 0.
                        if (l * 40 > w1 || l == 0) {
                            l = Math.max(1, w1 / 40);
                        }
                        int l2 = holder.tv_name2.getText().length();
                        if (l2 * 40 > w2 || l2 == 0) {
                            l2 = Math.max(1, w2 / 40);
                        }
                        // Continuing the example: m1 = 200 / 5 = 40, m2 = 300 / 6 = 50, and length
                        // = 113 / 40 = 2 characters to remove. An excess smaller than one
                        // character width rounds to 0 and is raised to 1.
                        int m1 = Math.max(1, w1 / l);//平均每个字所占宽度
                        int m2 = w2 / l2;//平均每个字所占宽度
                        int length = (w1 + w2 + w3 + Utils.dpToPx(78) + finalMunMax - w) / m1;//需要减少的总字数
                        if (length == 0) {
                            length = 1;
                        }
                        // In the example l22 = 6 - 2 = 4, which is greater than 2, so tv_name
                        // stays at 200 and tv_name2 becomes 4 * 50 = 200. When l22 is 2 or less,
                        // tv_name shrinks to (l - length) * m1 instead, or to Utils.dpToPx(30) if
                        // no more than 2 characters would remain.
                        int l22 = l2 - length;
                        if (l22 > 2) {//如果name2的字数大于2则直接减少减少name2
                            ViewGroup.LayoutParams layoutParams = holder.tv_name.getLayoutParams();
                            layoutParams.width = w1;
                            holder.tv_name.setLayoutParams(layoutParams);
                            ViewGroup.LayoutParams layoutParams2 = holder.tv_name2.getLayoutParams();
                            layoutParams2.width = l22 * m2;
                            holder.tv_name2.setLayoutParams(layoutParams2);
                        } else {//否则则减少name
                            int length2 = l - length;
                            if (length2 > 2) {//name同样大与2
                                ViewGroup.LayoutParams layoutParams = holder.tv_name.getLayoutParams();
                                layoutParams.width = length2 * m1;
                                holder.tv_name.setLayoutParams(layoutParams);
                            } else {
                                ViewGroup.LayoutParams layoutParams = holder.tv_name.getLayoutParams();
                                layoutParams.width = Utils.dpToPx(30);
                                holder.tv_name.setLayoutParams(layoutParams);
                            }
                        }
                    }
                }

            });
            //图片
            String pathUrl = bean.url;
            // Builds the media grid the same way as top-level comments, splitting the url on
            // commas.
            final ArrayList<String> imagelist = new ArrayList<>();
            if (pathUrl != null && !TextUtils.isEmpty(pathUrl)) {
                holder.gv_img1.setVisibility(View.VISIBLE);
                String[] arr = pathUrl.split(",");
                for (int j = 0; j < arr.length; j++) {
                    imagelist.add(arr[j]);
                }
                GridAdapterpl1 adapters = new GridAdapterpl1(mContext, imagelist, bean.type);
                holder.gv_img1.setAdapter(adapters);
            } else {
                holder.gv_img1.setVisibility(View.GONE);
            }
            holder.gv_img1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int index, long id) {
                    // The same type "1" image and type "2" video branching as for top-level
                    // comments, using the reply's fields.
                    if (bean.type.equals("1")) {
                        Intent intent1 = new Intent(mContext, PicListActivity.class);
                        intent1.putExtra("type", 0);
                        intent1.putExtra("index", index);
                        intent1.putExtra("img_urls", imagelist);
                        intent1.putExtra("account_id", bean.card);
                        mContext.startActivity(intent1);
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

            holder.tv_content.setText(bean.comment);

            // Reply taps report pid, the parent comment's id, together with this reply author's
            // nickname and account, so the id sent is always the parent's. They are ignored when
            // the reply's author is the current uid.
            holder.tv_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!bean.accountId.equals(CmApplication.getInstance().getUid())) {
                        onComfirmListener.gethuifu(pid, bean.nickname, bean.accountId);
                    }
                }
            });
            holder.tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!bean.accountId.equals(CmApplication.getInstance().getUid())) {
                        onComfirmListener.gethuifu(pid, bean.nickname, bean.accountId);
                    }
                }
            });
            holder.tv_name2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!bean.accountId.equals(CmApplication.getInstance().getUid())) {
                        onComfirmListener.gethuifu(pid, bean.nickname, bean.accountId);
                    }
                }
            });
            // The same copy popup as for top-level comments, positioned from this reply's name
            // view.
            holder.tv_content.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int[] location = new int[2];
                    int[] location2 = new int[2];
                    v.getLocationOnScreen(location);
                    holder.tv_name.getLocationOnScreen(location2);
                    pMenu = new EasePopupWindow(mContext, true);
                    View content = LayoutInflater.from(mContext).inflate(R.layout.tv_corner_copy, null);
                    pMenu.setContentView(content);
                    content.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            clipboard.setPrimaryClip(ClipData.newPlainText(null, holder.tv_content.getText().toString()));
                            pMenu.dismiss();
                            return true;
                        }
                    });
                    int x = location2[1] - holder.tv_name.getHeight() - Utils.dpToPx(10);
                    int y = v.getWidth() / 2;
                    pMenu.showAtLocation(v, Gravity.NO_GRAVITY, y, x);
                    return true;
                }
            });
            // Tapping the reply row background reports three empty strings, like the top-level row
            // background.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onComfirmListener.gethuifu("","","");
                }
            });
            return view;

        }


    }

    public class CommentHolderser {
        TextView tv_name, tv_name2, tv_content, zan_count, huifu, del, shouqi;
        ImageView iv_image, iv_vip, iv_dz, iv_icon, iv_vip2, iv_zz, iv_zz2;
        View lin;
        RelativeLayout rel;
        NoScrollGridView gv_img1;
        LinearLayout lin11, lin22, ll_list;
    }
    /**
     * Colors the characters from index 2 up to 2 + Keyword.length() with color_FF2E7BFD. For
     * example, str "abKEYrest" with Keyword "KEY" colors "KEY". str must be at least that long, or
     * setSpan throws IndexOutOfBoundsException.
     */
    public static CharSequence setColor(Context mActivity, String str, String Keyword) {
        SpannableStringBuilder style=new SpannableStringBuilder(str);
        int color = mActivity.getResources().getColor(R.color.color_FF2E7BFD);
        style.setSpan(new ForegroundColorSpan(color), 2,2+Keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return style;
    }
    /**
     * Starts the span at 0, so it also colors the two leading characters. With the same example it
     * colors "abKEY". The same length precondition holds.
     */
    public static CharSequence setColors(Context mActivity, String str, String Keyword) {
        SpannableStringBuilder style=new SpannableStringBuilder(str);
        int color = mActivity.getResources().getColor(R.color.color_FF2E7BFD);
        style.setSpan(new ForegroundColorSpan(color), 0,2+Keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return style;
    }

}
