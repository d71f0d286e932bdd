// Stands in for the Hyphenate IM SDK (com.hyphenate.chat): one user's conversation with a peer or a group,
// kept in memory in time order.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class EMConversation {
    public enum EMConversationType { Chat, GroupChat }

    /** UP searches the messages older than the time stamp given. */
    public enum EMSearchDirection { UP }

    private final String conversationId;
    private final EMConversationType type;
    private final List<EMMessage> messages = new ArrayList<>();

    EMConversation(String conversationId, EMConversationType type) {
        this.conversationId = conversationId;
        this.type = type;
    }

    public String conversationId() {
        return conversationId;
    }

    public EMConversationType getType() {
        return type;
    }

    public boolean isGroup() {
        return type == EMConversationType.GroupChat;
    }

    synchronized void add(EMMessage message) {
        int i = messages.size();
        while (i > 0 && messages.get(i - 1).getMsgTime() > message.getMsgTime()) {
            i--;
        }
        messages.add(i, message);
    }

    synchronized EMMessage find(String msgId) {
        for (EMMessage m : messages) {
            if (m.getMsgId().equals(msgId)) {
                return m;
            }
        }
        return null;
    }

    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }

    public synchronized int getAllMsgCount() {
        return messages.size();
    }

    public synchronized int getUnreadMsgCount() {
        int count = 0;
        for (EMMessage m : messages) {
            if (m.isUnread()) {
                count++;
            }
        }
        return count;
    }

    public synchronized void markAllMessagesAsRead() {
        for (EMMessage m : messages) {
            m.setUnread(false);
        }
    }

    public synchronized void markMessageAsRead(String msgId) {
        EMMessage m = find(msgId);
        if (m != null) {
            m.setUnread(false);
        }
    }

    public synchronized void removeMessage(String msgId) {
        messages.remove(find(msgId));
    }

    /** Up to pageSize messages older than startMsgId (the newest ones when it is null or empty), oldest first. */
    public synchronized List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        int end = messages.size();
        if (startMsgId != null && !startMsgId.isEmpty()) {
            end = messages.indexOf(find(startMsgId));
            if (end < 0) {
                return new ArrayList<>();
            }
        }
        return new ArrayList<>(messages.subList(Math.max(0, end - pageSize), end));
    }

    /**
     * Text messages containing keywords (ignoring case), sent by from when it is not null, older than
     * timeStamp when it is positive; at most maxCount of the newest, oldest first.
     */
    public synchronized List<EMMessage> searchMsgFromDB(String keywords, long timeStamp, int maxCount, String from,
                                                        EMSearchDirection direction) {
        String key = keywords == null ? "" : keywords.toLowerCase(Locale.ROOT);
        List<EMMessage> found = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0 && (maxCount <= 0 || found.size() < maxCount); i--) {
            EMMessage m = messages.get(i);
            if (timeStamp > 0 && m.getMsgTime() >= timeStamp) {
                continue;
            }
            if (from != null && !from.equals(m.getFrom())) {
                continue;
            }
            if (m.getBody() instanceof EMTextMessageBody) {
                String text = ((EMTextMessageBody) m.getBody()).getMessage();
                if (text != null && text.toLowerCase(Locale.ROOT).contains(key)) {
                    found.add(m);
                }
            }
        }
        Collections.reverse(found);
        return found;
    }
}
