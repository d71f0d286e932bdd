/*
 * Binds the messages list so that each ThreeInfo becomes one row showing a name, an emoji-rendered
 * preview, a time, an avatar, an unread badge, a mention tag and a failed-send mark. The row's
 * mtype drives most choices. Notices get a fixed icon, read their count from wd_message and never
 * show the tick box. Chats and rooms use number and show the box only while the owning
 * ThreeFragment's isexidt is 1. Rows reflect the data and isexidt only when rebound, which setData
 * triggers for the whole list.
 */
package com.tellarix.thirtythreeand.ui.FragmentThree;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.othershe.combinebitmap.CombineBitmap;
import com.othershe.combinebitmap.layout.WechatLayoutManager;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.utils.GlideUtils;
import com.tellarix.thirtythreeand.widget.ShapedImageView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the messages tab: system notices (mtype "0"), one-to-one chats ("1") and rooms ("2").
 * Row taps are handled by the fragment's list; the tick box (edit mode) posts MainEventsed.
 */
public class ThreeAdapter extends RecyclerView.Adapter<ThreeAdapter.Holder> {
    private final Context mContext;
    /**
     * Read at bind time for its isexidt edit-mode flag.
     */
    private final ThreeFragment fragment;
    private List<ThreeInfo> mList;
    private int type;

    public ThreeAdapter(Context context, ThreeFragment fragment) {
        this.mContext = context;
        this.fragment = fragment;
    }

    /** type: 0 nearby tab, 1 friends tab. */
    public void setData(List<ThreeInfo> list, int type) {
        // Copies the list, so adding or removing entries in the caller's list does not change rows
        // until the next setData; the ThreeInfo objects themselves are shared, and a null list
        // throws NullPointerException here.
        this.mList = new ArrayList<>(list);
        this.type = type;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_notification_message1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        ThreeInfo bean = mList.get(position);
        holder.tv_title.setText(bean.getName() == null ? "" : bean.getName());
        // getSmiledText turns emoji codes in the preview into image spans, and SPANNABLE keeps
        // them as spans in the view.
        holder.tv_content.setText(EaseSmileUtils.getSmiledText(mContext, bean.getTitle()), TextView.BufferType.SPANNABLE);
        holder.tv_time.setText(bean.getCreatetime());
        // A null mtype becomes empty, so such a row is handled like a chat: it gets a Glide or
        // default avatar, uses number as its count and allows the tick box.
        String mtype = bean.getMtype() == null ? "" : bean.getMtype();
        if ("0".equals(mtype)) {
            holder.iv_image.setImageResource(R.mipmap.g116);
        } else if ("2".equals(mtype) && bean.getAvatarUrls() != null && bean.getAvatarUrls().length > 0
                && !TextUtils.isEmpty(bean.getAvatarUrls()[0])) {
            // Rooms are composed from several avatars only when the array's first url is
            // non-empty; the urls are tiled into one image of size 180 with no gap.
            CombineBitmap.init(mContext)
                    .setLayoutManager(new WechatLayoutManager())
                    .setSize(180)
                    .setGap(0)
                    .setGapColor(Color.parseColor("#E8E8E8"))
                    .setUrls(bean.getAvatarUrls())
                    .setImageView(holder.iv_image)
                    .build();
        } else if (!TextUtils.isEmpty(bean.getUrl())) {
            // Reached by a chat, or by a room without usable avatar urls, that still has a url of
            // its own; the url is shown as a circle.
            GlideUtils.setImageCircle(bean.getUrl(), holder.iv_image);
        } else {
            // No image source at all: rooms fall back to the group icon, and everything else,
            // including a null mtype, falls back to the default avatar.
            holder.iv_image.setImageResource("2".equals(mtype) ? R.drawable.ease_group_icon : R.drawable.ease_default_avatar);
        }
        // Example: a notice row with wd_message "12" counts 12, and one with "abc" counts 0, so
        // its badge is hidden; a notice with a null wd_message, and every chat or room, uses
        // number instead.
        int unread = "0".equals(mtype) && bean.getWd_message() != null ? parse(bean.getWd_message()) : bean.getNumber();
        holder.tv_number.setVisibility(unread == 0 ? View.GONE : View.VISIBLE);
        // Counts above 99 are capped in the text, so 150 reads "99+"; a negative count still shows
        // its digits, because only 0 hides the badge.
        holder.tv_number.setText(unread > 99 ? "99+" : String.valueOf(unread));
        String mention = bean.getMentioned();
        holder.mentioned.setVisibility(TextUtils.isEmpty(mention) ? View.GONE : View.VISIBLE);
        holder.mentioned.setText(mention);
        holder.mMsgState.setVisibility(bean.getFail() ? View.VISIBLE : View.GONE);
        // Edit mode never reaches the notices row, so that row can never be ticked.
        boolean editing = fragment.isexidt == 1 && !"0".equals(mtype);
        holder.check_abox.setVisibility(editing ? View.VISIBLE : View.GONE);
        // Set on every bind because holders are recycled; the adapter never writes ischeck back,
        // so the shown tick follows the bean only when the row is bound again.
        holder.check_abox.setChecked(bean.isIscheck());
        holder.check_abox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts an empty string and the position captured when this row was bound; the
                // listener is replaced on each bind, so a recycled holder reports its current row.
                EventBus.getDefault().post(new MainEventsed("", position));
            }
        });
    }

    /**
     * Lenient count parse: any non-numeric text, including "" or a value past the int range,
     * yields 0 instead of an exception.
     */
    private static int parse(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 until the first setData, so no bind can reach the null list.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Caches the row's view lookups once per inflated layout.
     */
    static class Holder extends RecyclerView.ViewHolder {
        LinearLayout rel;
        ShapedImageView iv_image;
        TextView tv_title;
        TextView tv_content;
        TextView tv_time;
        TextView tv_number;
        CheckBox check_abox;
        ImageView mMsgState;
        TextView mentioned;

        Holder(View itemView) {
            super(itemView);
            rel = itemView.findViewById(R.id.rel);
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_number = itemView.findViewById(R.id.tv_number);
            check_abox = itemView.findViewById(R.id.check_abox);
            mMsgState = itemView.findViewById(R.id.msg_state);
            mentioned = itemView.findViewById(R.id.mentioned);
        }
    }
}
