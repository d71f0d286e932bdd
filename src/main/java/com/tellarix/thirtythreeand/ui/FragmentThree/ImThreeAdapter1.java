/*
 * RecyclerView adapter for search results grouped by conversation, one ThreeInfoIm per row, using
 * the item_notification_message1 layout. Each row is drawn from the first ThreeInfo of its group:
 * title, preview, time, avatar by type, unread badge, mention text and failure mark. Single-entry
 * groups pass the keyword for highlighting in the preview text. Larger groups instead show a count
 * line and, when tapped, open IMSearchActivity1 with the keyword and conversation id. Single-entry
 * rows open the chat through the activity's setIm for one-to-one chats, or through
 * PersonalChatRoomActivity otherwise. Checkbox taps post a MainEventsed with the row position on
 * the default EventBus.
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

public class ImThreeAdapter1 extends RecyclerView.Adapter<ImThreeAdapter1.ReadingSubjectHolder> {
    /**
     * Null until setData runs, so the row count stays 0 until then.
     */
    private List<ThreeInfoIm> mList;
    private IMSearchActivity mContext;
    private int type;
    /**
     * Handed to findSearch as given, neither trimmed nor lowercased, and passed on as the
     * "editable" extra when a group is opened.
     */
    private String keyword;

    public ImThreeAdapter1(IMSearchActivity context) {
        this.mContext = context;
    }

    /**
     * 加载数据
     *
     * @param blist   集合
     * @param resDiff 搜索关键字
     */
    public void setData(List<ThreeInfoIm> blist, String resDiff) {
        // The caller's list is kept by reference, not copied here.
        this.mList = blist;
        this.keyword = resDiff;
        // Redraws all rows, because only whole-list replacement is supported.
        notifyDataSetChanged();
    }


    @Override
    public ReadingSubjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReadingSubjectHolder(LayoutInflater.from(mContext).inflate(R.layout.item_notification_message1, parent, false));
    }

    @Override
    public void onBindViewHolder(ReadingSubjectHolder holder, int position) {
        ThreeInfoIm bean = mList.get(position);
        // Only the first entry drives the row. Each group's list must be non-empty.
        ThreeInfo bean1 = bean.getList().get(0);

        // The title only guards against null; it is not highlighted in this adapter.
        holder.tv_title.setText(bean1.getName() == null ? "" : bean1.getName());
        // This title preview is replaced later by the digest, by the highlighted text, or by the
        // count line.
        Spannable span = EaseSmileUtils.getSmiledText(mContext, bean1.getTitle());

        // 设置内容
        holder.tv_content.setText(span, TextView.BufferType.SPANNABLE);
        holder.tv_time.setText(bean1.getCreatetime());

        // "0" shows a fixed image, "1" a circular URL image or the default avatar, and "2" a
        // combined group image or the group icon. Other values set nothing, and a null type
        // throws.
        if (bean1.getType().equals("0")) {
            holder.iv_image.setImageResource(R.mipmap.g116);
        } else if (bean1.getType().equals("1")) {
            if (bean1.getUrl() != null) {
                GlideUtils.setImageCircle(bean1.getUrl(), holder.iv_image);
            } else {
                holder.iv_image.setImageResource(R.drawable.ease_default_avatar);
            }
        } else if (bean1.getType().equals("2")) {
            if (bean1.getAvatarUrls() != null) {
                loadWechatBitmap(holder.iv_image, bean1.getAvatarUrls().length, bean1.getAvatarUrls());
            } else {
                holder.iv_image.setImageResource(R.drawable.ease_group_icon);
            }
        }

        // A missing last message leaves the title as the preview.
        EMMessage emMessage = bean1.getLastMessage();
        if (emMessage != null) {
            // 加载本人或对方表情包内容
            String emojiconId = emMessage.getStringAttribute("em_expression_id", null);
            EaseEmojicon emojicon = null;
            if (EaseIM.getInstance().getEmojiconInfoProvider() != null) {
                // Runs only when an emoji provider is registered.
                emojicon = EaseIM.getInstance().getEmojiconInfoProvider().getEmojiconInfo(emojiconId);
            }
            // Stickers are drawn into the avatar view, replacing the avatar set above.
            if (emojicon != null) {
                // Built-in icon first (non-zero id), then the stored path, else the placeholder
                // image.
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
                // This literal title keeps the title preview and skips the digest.
                if (!bean1.getTitle().equals("[聊天记录]")) {
                    // The message digest gets emoji spans twice, here and on the next line.
                    Spannable span11 = EaseSmileUtils.getSmiledText(mContext, (EaseCommonUtils.getMessageDigest(bean1.getLastMessage(), (mContext))));
                    if (span11 != null) {
                        Spannable span1 = EaseSmileUtils.getSmiledText(mContext, span11);
                        // An empty title shows the digest directly, bypassing the special cases.
                        if (TextUtils.isEmpty(bean1.getTitle())) {
                            holder.tv_content.setText(span1, TextView.BufferType.SPANNABLE);
                        } else {
                            // A digest containing this marker keeps the title preview.
                            if (span1.toString().contains("zdyxx")) {

                            } else {
                                // The two call-invite digests are shown with fixed replacement
                                // wording.
                                if (span1.toString().equals("邀请您进行视频通话")) {
                                    Spannable span3 = EaseSmileUtils.getSmiledText(mContext, "邀请您进行了视频通话");
                                    holder.tv_content.setText(span3, TextView.BufferType.SPANNABLE);

                                } else if (span1.toString().equals("邀请您进行语音通话")) {
                                    Spannable span3 = EaseSmileUtils.getSmiledText(mContext, "邀请您进行了语音通话");
                                    holder.tv_content.setText(span3, TextView.BufferType.SPANNABLE);

                                } else if (bean1.getTitle().equals("[位&%^1置]")) {
                                    // With name "Bob" this shows "[Bob的位置]".
                                    holder.tv_content.setText("[" + bean1.getName() + "的位置]");

                                } else {
                                    holder.tv_content.setText(span1, TextView.BufferType.SPANNABLE);
                                }
                            }
                        }
                    }
                }

            }
        }


        // Always reassigned, because recycled holders keep the previous row's checkbox state.
        holder.check_abox.setChecked(bean1.isIscheck());
        int unreadCount = bean1.getNumber();
        // Zero hides the badge; every other value is shown as its decimal text.
        if (unreadCount == 0) {
            holder.tv_number.setVisibility(View.GONE);
        } else {
            holder.tv_number.setVisibility(View.VISIBLE);
            holder.tv_number.setText(unreadCount + "");
        }

        // mentioned
        String mentionStr = bean1.getMentioned();
        // Null and empty both hide the mention label.
        if (mentionStr != null && mentionStr.length() > 0) {
            holder.mentioned.setVisibility(View.VISIBLE);
            holder.mentioned.setText(mentionStr);
        } else {
            holder.mentioned.setVisibility(View.GONE);
        }

        // 消息发送失败时显示失败标识
        if (bean1.getFail()) {
            // Set both ways so a recycled row does not keep a stale mark.
            holder.mMsgState.setVisibility(View.VISIBLE);
        } else {
            holder.mMsgState.setVisibility(View.GONE);
        }
        // Runs after all preview logic, because it reads the final preview text back from the
        // view. For a group of 0 or 1 entries the keyword is passed unchanged, beside trimmed and
        // lowercased copies of the text.
        if (bean.getList().size() <= 1) {
            holder.tv_content.setText(FindUtil.findSearch(Color.parseColor("#58C75E"), holder.tv_content.getText().toString().trim(), holder.tv_content.getText().toString().trim().toLowerCase(), keyword));
        }
        // The listener captures both the group and its first entry for this bind.
        holder.rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // More than one entry opens the grouped search screen with the keyword and the
                // first entry's id, not a chat.
                if (bean.getList().size() > 1) {
                    Intent intent = new Intent(mContext, IMSearchActivity1.class);
                    intent.putExtra("editable", keyword);
                    intent.putExtra("id", bean1.getId());
                    mContext.startActivity(intent);
                } else if (EMMessage.ChatType.Chat == bean1.getLastMessage().getChatType()) {
                    // One-to-one chats go to the activity with the id, name and last message id.
                    mContext.setIm(bean1.getId(), bean1.getName(), bean1.getLastMessage().getMsgId());
                } else {
                    // Other chat types open the chat room with chatType 2 and the last message id
                    // as history_msg_id.
                    Intent intent = new Intent(mContext, PersonalChatRoomActivity.class);
                    intent.putExtra("chatType", 2);
                    intent.putExtra("conversationId", bean1.getId());
                    intent.putExtra("title", bean1.getName());
                    intent.putExtra("history_msg_id", bean1.getLastMessage().getMsgId());
                    mContext.startActivity(intent);
                }
            }
        });
        //点击实现勾选
        holder.check_abox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the position captured at bind time.
                EventBus.getDefault().post(new MainEventsed("", position));
            }
        });
        // Must stay last so it overrides every preview set above; a group of 3 shows "3相关聊天记录".
        if (bean.getList().size() > 1) {
            holder.tv_content.setText(bean.getList().size() + "相关聊天记录");
        }
    }

    @Override
    public int getItemCount() {
        // Reports 0 rows before any data is set.
        if (mList != null)
            return mList.size();
        return 0;
    }

    /**
     * Combines the group's avatar urls into one 180-size WeChat-style grid with no gap and sets it
     * on itv. Taps on the parts are only logged.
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
     * Caches the row's views once per inflated layout; every bind reuses these references.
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
