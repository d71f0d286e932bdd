/*
 * RecyclerView adapter for a search screen that shows one conversation row per ThreeInfo, using
 * the item_notification_message1 layout. setData swaps in the list and search keyword and redraws
 * all rows. onBindViewHolder then fills each row: title with the keyword passed for highlighting,
 * a preview text, time, an avatar chosen by type, the unread badge, mention text and the
 * send-failure mark. Tapping a row hands one-to-one chats to the activity's setIm and opens
 * PersonalChatRoomActivity for any other chat type. Tapping the checkbox posts a MainEventsed with
 * the row position on the default EventBus.
 */
package com.tellarix.thirtythreeand.ui.FragmentThree;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.ui.FragmentThree.PersonalChatRoom.PersonalChatRoomActivity;
import com.tellarix.thirtythreeand.utils.FindUtil;
import com.tellarix.thirtythreeand.utils.GlideUtils;
import com.tellarix.thirtythreeand.widget.ShapedImageView;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.othershe.combinebitmap.CombineBitmap;
import com.othershe.combinebitmap.layout.WechatLayoutManager;
import com.othershe.combinebitmap.listener.OnSubItemClickListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ImThreeAdapter extends RecyclerView.Adapter<ImThreeAdapter.ReadingSubjectHolder> {
    /**
     * Null until setData runs; getItemCount reports 0 in that state.
     */
    private List<ThreeInfo> mList;
    private IMSearchActivity mContext;
    private int type;
    /**
     * Must be non-null once rows bind, because onBindViewHolder calls trim on it.
     */
    private String keyword;

    public ImThreeAdapter(IMSearchActivity context) {
        this.mContext = context;
    }

    /**
     * 加载数据
     *
     * @param blist   集合
     * @param resDiff 搜索关键字
     */
    public void setData(List<ThreeInfo> blist, String resDiff) {
        // The list is stored by reference, so later changes to it appear only after another notify
        // call.
        this.mList = blist;
        this.keyword = resDiff;
        // Redraws every row, since no finer change range is known.
        notifyDataSetChanged();
    }


    @Override
    public ReadingSubjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the activity as context and attaches to the parent only through
        // RecyclerView.
        return new ReadingSubjectHolder(LayoutInflater.from(mContext).inflate(R.layout.item_notification_message1, parent, false));
    }

    @Override
    public void onBindViewHolder(ReadingSubjectHolder holder, int position) {
        ThreeInfo bean = mList.get(position);
        Log.i("Application", position + "==onBindViewHolder: " + bean.getTitle());
        Log.i("Application", position + "==onBindViewHolder: " + bean.getUrl());

        // A null name becomes an empty string, so the next line always reads non-null text back
        // from the view.
        holder.tv_title.setText(bean.getName() == null ? "" : bean.getName());
        // Reads the title back from the view and passes the trimmed text, plus lowercase copies of
        // it and of the trimmed keyword, so the match can ignore case while the shown text keeps
        // its case.
        holder.tv_title.setText(FindUtil.findSearch(Color.parseColor("#58C75E"), holder.tv_title.getText().toString().trim(), holder.tv_title.getText().toString().trim().toLowerCase(), keyword.trim().toLowerCase()));
        // The preview first shows the title with emoji spans; the last-message branch below may
        // overwrite it.
        Spannable span = EaseSmileUtils.getSmiledText(mContext, bean.getTitle());

        // 设置内容
        holder.tv_content.setText(span, TextView.BufferType.SPANNABLE);
        holder.tv_time.setText(bean.getCreatetime());
        // Type selects the avatar: "0" a fixed image, "1" a circular image from the URL, "2" a
        // combined group image. Any other type sets no image here, and a null type throws.
        if (bean.getType().equals("0")) {
            holder.iv_image.setImageResource(R.mipmap.g116);
        } else if (bean.getType().equals("1")) {
            if (bean.getUrl() != null) {
                GlideUtils.setImageCircle(bean.getUrl(), holder.iv_image);
            } else {
                holder.iv_image.setImageResource(R.drawable.ease_default_avatar);
            }
        } else if (bean.getType().equals("2")) {
            if (bean.getAvatarUrls() != null) {
                // A group row with N member URLs gets one composite image built from all N.
                loadWechatBitmap(holder.iv_image, bean.getAvatarUrls().length, bean.getAvatarUrls());
            } else {
                holder.iv_image.setImageResource(R.drawable.ease_group_icon);
            }
        }

        // With no last message, the preview keeps the title text set above.
        EMMessage emMessage = bean.getLastMessage();
        if (emMessage != null) {
            // 加载本人或对方表情包内容
            String emojiconId = emMessage.getStringAttribute("em_expression_id", null);
            EaseEmojicon emojicon = null;
            // The emoji provider is optional; without it no sticker lookup happens and the message
            // digest path runs.
            if (EaseIM.getInstance().getEmojiconInfoProvider() != null) {
                emojicon = EaseIM.getInstance().getEmojiconInfoProvider().getEmojiconInfo(emojiconId);
            }
            // A sticker message draws the sticker into the avatar view, replacing the avatar
            // chosen above. Glide loads it asynchronously, with a placeholder.
            if (emojicon != null) {
                // A resource id of 0 means no built-in icon, so the file path is tried next, then
                // the plain placeholder.
                if (emojicon.getBigIcon() != 0) {
                    Glide.with(mContext).load(emojicon.getBigIcon()).
                            apply(RequestOptions.placeholderOf(R.drawable.ease_default_expression)).into(holder.iv_image);
                } else if (emojicon.getBigIconPath() != null) {
                    Glide.with(mContext).load(emojicon.getBigIconPath()).
                            apply(RequestOptions.placeholderOf(R.drawable.ease_default_expression)).into(holder.iv_image);
                } else {
                    holder.iv_image.setImageResource(R.drawable.ease_default_expression);
                }
            } else {
                // A title equal to this literal keeps the title as the preview and skips the
                // digest.
                if (!bean.getTitle().equals("[聊天记录]")) {
                    // The digest is wrapped in emoji spans, and the result is wrapped again on the
                    // next line.
                    Spannable span11 = EaseSmileUtils.getSmiledText(mContext, (EaseCommonUtils.getMessageDigest(bean.getLastMessage(), (mContext))));
                    if (span11 != null) {
                        Spannable span1 = EaseSmileUtils.getSmiledText(mContext, span11);
                        // An empty title always shows the digest, skipping the special cases
                        // below.
                        if (TextUtils.isEmpty(bean.getTitle())) {
                            holder.tv_content.setText(span1, TextView.BufferType.SPANNABLE);
                        } else {
                            // A digest containing this marker leaves the title preview in place.
                            if (span1.toString().contains("zdyxx")) {

                            } else {
                                // These two call-invite digests are replaced by fixed wording
                                // rather than shown as received.
                                if (span1.toString().equals("邀请您进行视频通话")) {
                                    Spannable span3 = EaseSmileUtils.getSmiledText(mContext, "邀请您进行了视频通话");
                                    holder.tv_content.setText(span3, TextView.BufferType.SPANNABLE);

                                } else if (span1.toString().equals("邀请您进行语音通话")) {
                                    Spannable span3 = EaseSmileUtils.getSmiledText(mContext, "邀请您进行了语音通话");
                                    holder.tv_content.setText(span3, TextView.BufferType.SPANNABLE);

                                } else if (bean.getTitle().equals("[位&%^1置]")) {
                                    // For a title equal to this marker, the preview is built from
                                    // the name; for name "Bob" it reads "[Bob的位置]".
                                    holder.tv_content.setText("[" + bean.getName() + "的位置]");

                                } else {
                                    holder.tv_content.setText(span1, TextView.BufferType.SPANNABLE);
                                }
                            }
                        }
                    }
                }

            }

        }


        // Set on every bind because holders are recycled and would otherwise keep the checked
        // state of an earlier row.
        holder.check_abox.setChecked(bean.isIscheck());
        int unreadCount = bean.getNumber();
        // Only zero hides the badge; any other count, even a negative one, is shown as text.
        if (unreadCount == 0) {
            holder.tv_number.setVisibility(View.GONE);
        } else {
            holder.tv_number.setVisibility(View.VISIBLE);
            holder.tv_number.setText(unreadCount + "");
        }

        // mentioned
        String mentionStr = bean.getMentioned();
        // Both null and empty mention strings hide the label.
        if (mentionStr != null && mentionStr.length() > 0) {
            holder.mentioned.setVisibility(View.VISIBLE);
            holder.mentioned.setText(mentionStr);
        } else {
            holder.mentioned.setVisibility(View.GONE);
        }

        // 消息发送失败时显示失败标识
        if (bean.getFail()) {
            // Each bind sets visibility both ways, so a recycled row never keeps a stale failure
            // mark.
            holder.mMsgState.setVisibility(View.VISIBLE);
        } else {
            holder.mMsgState.setVisibility(View.GONE);
        }

        // A new listener is made per bind, capturing this row's bean. A tap requires a non-null
        // last message, whose chat type and message id are read here.
        holder.rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //首先判断消息类型是 个人消息还是 群组消息。
                if (EMMessage.ChatType.Chat == bean.getLastMessage().getChatType()) {
                    // One-to-one chats are handed to the activity with the conversation id, name
                    // and last message id.
                    mContext.setIm(bean.getId(), bean.getName(), bean.getLastMessage().getMsgId());
                } else {
                    // Any other chat type opens the chat room with chatType 2 and the last message
                    // id under history_msg_id.
                    Intent intent = new Intent(mContext, PersonalChatRoomActivity.class);
                    intent.putExtra("chatType", 2);
                    intent.putExtra("conversationId", bean.getId());
                    intent.putExtra("title", bean.getName());
                    intent.putExtra("history_msg_id", bean.getLastMessage().getMsgId());
                    mContext.startActivity(intent);
                }
            }
        });
        //点击实现勾选
        holder.check_abox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the position captured when this row was bound, with an empty string as the
                // first argument.
                EventBus.getDefault().post(new MainEventsed("", position));
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mList != null)
            return mList.size();
        return 0;
    }

    /**
     * Builds one composite image from urls in a WeChat-style grid, 180 in size with no gap, and
     * sets it on itv. Taps on the parts are only logged.
     */
    private void loadWechatBitmap(ImageView itv, int num, String[] urls) {
        CombineBitmap.init(mContext)
                .setLayoutManager(new WechatLayoutManager())
                .setSize(180)
                .setGap(0)
                .setGapColor(Color.parseColor("#E8E8E8"))
                .setUrls(urls)
                .setImageView(itv)
                .setOnSubItemClickListener(new OnSubItemClickListener() {
                    @Override
                    public void onSubItemClick(int index) {
                        Log.e("SubItemIndex", "--->" + index);

                    }
                })
                .build();
    }


    /**
     * Looks up the row's views once per inflated layout so binds do not search the tree again.
     */
    public class ReadingSubjectHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_content, tv_time;
        ShapedImageView iv_image;
        TextView tv_number;
        CheckBox check_abox;

        LinearLayout rel;
        ImageView mMsgState;
        TextView mentioned;


        public ReadingSubjectHolder(View itemView) {
            super(itemView);
            rel = (LinearLayout) itemView.findViewById(R.id.rel);
            iv_image = (ShapedImageView) itemView.findViewById(R.id.iv_image);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            tv_number = (TextView) itemView.findViewById(R.id.tv_number);
            check_abox = (CheckBox) itemView.findViewById(R.id.check_abox);

            mMsgState = (ImageView) itemView.findViewById(R.id.msg_state);
            mentioned = (TextView) itemView.findViewById(R.id.mentioned);
        }
    }
}
