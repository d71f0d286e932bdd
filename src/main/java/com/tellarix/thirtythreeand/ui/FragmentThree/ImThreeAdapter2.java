/*
 * Shows search hits from chat messages in a RecyclerView. setData swaps in a list and a keyword
 * together. Each bound row then shows the name, the message text highlighted against the keyword
 * in green, the time and an avatar. Tapping a row opens PersonalChatRoomActivity for that
 * conversation and passes the last message's id. All rows share the same list and keyword, so a
 * new search must go through setData to stay consistent.
 */
package com.tellarix.thirtythreeand.ui.FragmentThree;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.ui.FragmentThree.PersonalChatRoom.PersonalChatRoomActivity;
import com.tellarix.thirtythreeand.utils.FindUtil;
import com.tellarix.thirtythreeand.utils.GlideUtils;
import com.tellarix.thirtythreeand.widget.ShapedImageView;

import java.util.List;

/**
 * Messages of one conversation that match the search text; a tap opens the chat at that message.
 */
public class ImThreeAdapter2 extends RecyclerView.Adapter<ImThreeAdapter2.Holder> {
    private final Context mContext;
    private List<ThreeInfo> mList;
    /**
     * This is never null, because setData turns a null keyword into an empty string, so
     * onBindViewHolder can call trim on it without a check.
     */
    private String keyword = "";

    public ImThreeAdapter2(Context context) {
        this.mContext = context;
    }

    public void setData(List<ThreeInfo> list, String keyword) {
        this.mList = list;
        this.keyword = keyword == null ? "" : keyword;
        // Refreshes every row, since the list and the keyword may both have changed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_notification_message1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final ThreeInfo bean = mList.get(position);
        holder.tv_title.setText(bean.getName() == null ? "" : bean.getName());
        // A null title becomes empty text, so the toLowerCase call below cannot throw.
        String title = bean.getTitle() == null ? "" : bean.getTitle();
        // Both the title and the trimmed keyword are lowercased before they are passed in, so case
        // alone never decides a match: for example, keyword " Hi " is sent as "hi".
        holder.tv_content.setText(FindUtil.findSearch(Color.parseColor("#58C75E"), EaseSmileUtils.getSmiledText(mContext, title).toString(),
                title.toLowerCase(), keyword.trim().toLowerCase()));
        holder.tv_time.setText(bean.getCreatetime());
        if (!TextUtils.isEmpty(bean.getUrl())) {
            GlideUtils.setImageCircle(bean.getUrl(), holder.iv_image);
        } else {
            // With no image URL, type "2" gets the group icon and every other type gets the
            // default avatar.
            holder.iv_image.setImageResource("2".equals(bean.getType()) ? R.drawable.ease_group_icon : R.drawable.ease_default_avatar);
        }
        holder.rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EMMessage last = bean.getLastMessage();
                Intent intent = new Intent(mContext, PersonalChatRoomActivity.class);
                // Chat type is 1 only when the last message is a one-to-one chat; a null last
                // message falls to 2.
                intent.putExtra("chatType", last != null && last.getChatType() == EMMessage.ChatType.Chat ? 1 : 2);
                intent.putExtra("conversationId", bean.getId());
                intent.putExtra("title", bean.getName());
                // history_msg_id is added only when a last message exists; otherwise the chat
                // opens without it.
                if (last != null) {
                    intent.putExtra("history_msg_id", last.getMsgId());
                }
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns zero before the first setData call, while mList is still null.
        return mList == null ? 0 : mList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        LinearLayout rel;
        ShapedImageView iv_image;
        TextView tv_title;
        TextView tv_content;
        TextView tv_time;

        Holder(View itemView) {
            super(itemView);
            rel = itemView.findViewById(R.id.rel);
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_time = itemView.findViewById(R.id.tv_time);
        }
    }
}
