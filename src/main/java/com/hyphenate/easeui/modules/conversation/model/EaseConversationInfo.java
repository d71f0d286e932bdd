package com.hyphenate.easeui.modules.conversation.model;

/**
 * One row of a conversation list: the conversation (an EMConversation) and its last activity time.
 */
public class EaseConversationInfo implements Comparable<EaseConversationInfo> {
    private Object info;
    private long timestamp;

    public Object getInfo() {
        return info;
    }

    public void setInfo(Object info) {
        this.info = info;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /** Newest first. */
    @Override
    public int compareTo(EaseConversationInfo o) {
        return Long.compare(o.timestamp, timestamp);
    }
}
