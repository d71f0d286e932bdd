/*
 * Shows one conversation's messages in a RecyclerView built from the ease_chat_message_list
 * layout. init must come first, because it stores the conversation id that every load uses; with
 * no id the list stays empty. Each load goes through reload, which copies all messages of the SDK
 * conversation into the adapter and marks them read, and then picks a scroll position. The adapter
 * packs the row kind and the side into one view type, and onCreateViewHolder unpacks it to build
 * the matching EaseChatRow.
 */
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowFile;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowImage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowText;

import java.util.ArrayList;
import java.util.List;

/**
 * The message list of one conversation, oldest at the top.
 */
public class EaseChatMessageListLayout extends FrameLayout {
    public enum ShowType {
        NORMAL,
        LEFT
    }

    public enum LoadDataType {
        LOCAL,
        ROAM,
        HISTORY
    }

    public interface MessageListItemClickListener {
        boolean onBubbleClick(EMMessage message);

        boolean onBubbleLongClick(View v, EMMessage message);

        void onUserAvatarClick(String username);

        void onUserAvatarLongClick(String username);

        void onResendClick(EMMessage message);
    }

    private final RecyclerView listView;
    private final LinearLayoutManager layoutManager;
    private final MessageAdapter adapter = new MessageAdapter();
    /**
     * With LEFT, getItemViewType treats every message as received, so all rows are drawn on the
     * receiving side.
     */
    private ShowType showType = ShowType.NORMAL;
    private LoadDataType loadDataType = LoadDataType.LOCAL;
    private String conversationId;
    /**
     * Passed unchanged to every row on bind and set only through init.
     */
    private int chatType = 1;
    private MessageListItemClickListener itemClickListener;

    public EaseChatMessageListLayout(Context context) {
        this(context, null);
    }

    public EaseChatMessageListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.ease_chat_message_list, this);
        listView = findViewById(R.id.message_list);
        layoutManager = new LinearLayoutManager(context);
        listView.setLayoutManager(layoutManager);
        listView.setAdapter(adapter);
    }

    public void init(LoadDataType loadDataType, String conversationId, int chatType) {
        this.loadDataType = loadDataType;
        this.conversationId = conversationId;
        this.chatType = chatType;
    }

    /**
     * Integer.MIN_VALUE matches no real width or height, including MATCH_PARENT and WRAP_CONTENT,
     * so the first call always reaches the superclass.
     */
    private int appliedWidth = Integer.MIN_VALUE;
    private int appliedHeight = Integer.MIN_VALUE;

    /** The chat screen re-applies the same size on every layout pass; only a change lays out again. */
    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // The call is skipped only when it passes the same params object the view already holds
        // and its width and height are the ones last recorded.
        if (params == getLayoutParams() && params.width == appliedWidth && params.height == appliedHeight) {
            return;
        }
        appliedWidth = params.width;
        appliedHeight = params.height;
        super.setLayoutParams(params);
    }

    public void setItemShowType(ShowType showType) {
        this.showType = showType;
        adapter.notifyDataSetChanged();
    }

    public void setMessageListItemClickListener(MessageListItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public EMConversation getCurrentConversation() {
        return conversationId == null ? null : EMClient.getInstance().chatManager().getConversation(conversationId);
    }

    public RecyclerView getListView() {
        return listView;
    }

    public List<EMMessage> getMessages() {
        return adapter.messages;
    }

    /** Loads the conversation and shows its latest message. */
    public void loadDefaultData() {
        reload();
        scrollToBottom();
    }

    /** Loads the conversation and shows msgId. */
    public void loadData(String msgId) {
        reload();
        // Linear search by id. If nothing matches, including when msgId is null, the list falls
        // back to the latest message.
        for (int i = 0; i < adapter.messages.size(); i++) {
            if (adapter.messages.get(i).getMsgId().equals(msgId)) {
                layoutManager.scrollToPositionWithOffset(i, 0);
                return;
            }
        }
        scrollToBottom();
    }

    /** Reloads keeping the position, or follows the end when it was shown. */
    public void refreshMessages() {
        // This is measured against the old item count, so it must run before reload. For example,
        // with 10 items and item 8 as the last visible one, 8 >= 8 is true and the list follows
        // the end.
        boolean atEnd = layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 2;
        reload();
        if (atEnd) {
            scrollToBottom();
        }
    }

    public void refreshToLatest() {
        reload();
        scrollToBottom();
    }

    /**
     * Builds a fresh list each time instead of changing the adapter's list in place. Marking the
     * conversation read is a side effect of every load and refresh.
     */
    private void reload() {
        List<EMMessage> list = new ArrayList<>();
        EMConversation conversation = getCurrentConversation();
        // A missing id or an unknown conversation gives an empty list.
        if (conversation != null) {
            list.addAll(conversation.getAllMessages());
            conversation.markAllMessagesAsRead();
        }
        adapter.messages = list;
        adapter.notifyDataSetChanged();
    }

    private void scrollToBottom() {
        // With no items the target would be -1, so the scroll is skipped.
        if (adapter.getItemCount() > 0) {
            listView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    /**
     * Each kind is multiplied by 2 in the view type, leaving the low bit for the side.
     */
    private static final int KIND_TEXT = 0;
    private static final int KIND_IMAGE = 1;
    private static final int KIND_FILE = 2;

    private class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.Holder> {
        List<EMMessage> messages = new ArrayList<>();

        @Override
        public int getItemViewType(int position) {
            EMMessage m = messages.get(position);
            int kind;
            switch (m.getType()) {
                case TXT:
                    kind = KIND_TEXT;
                    break;
                case IMAGE:
                case VIDEO:
                    kind = KIND_IMAGE;
                    break;
                case FILE:
                    // A FILE message whose ext has a "gif" key is drawn as an image row. Text is a
                    // row of its own, image and video share one, and every other type gets the
                    // file row.
                    kind = m.ext().containsKey("gif") ? KIND_IMAGE : KIND_FILE;
                    break;
                default:
                    kind = KIND_FILE;
                    break;
            }
            boolean sender = showType == ShowType.NORMAL && m.direct() == EMMessage.Direct.SEND;
            // View type = kind * 2 + (0 for sender, 1 for receiver). For example, a received video
            // gives 1 * 2 + 1 = 3.
            return kind * 2 + (sender ? 0 : 1);
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Reverses the packing. For example, view type 3 gives 3 % 2 = 1, so a receiver row,
            // and 3 / 2 = 1, so an image row.
            boolean sender = viewType % 2 == 0;
            EaseChatRow row;
            switch (viewType / 2) {
                case KIND_TEXT:
                    row = new EaseChatRowText(parent.getContext(), sender);
                    break;
                case KIND_IMAGE:
                    row = new EaseChatRowImage(parent.getContext(), sender);
                    break;
                default:
                    row = new EaseChatRowFile(parent.getContext(), sender);
                    break;
            }
            // Rows fill the list's width and take the height of their content.
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new Holder(row);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            // The row also gets the message just above it, or null for the first row.
            EMMessage previous = position > 0 ? messages.get(position - 1) : null;
            ((EaseChatRow) holder.itemView).setUpView(messages.get(position), position, previous, chatType, itemClickListener);
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            Holder(View itemView) {
                super(itemView);
            }
        }
    }
}
