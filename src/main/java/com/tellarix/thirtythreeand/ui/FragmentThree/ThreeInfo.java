/*
 * Mutable row model shared by the conversation list and several server replies, so most instances
 * use only some of the fields. Its natural order puts larger timestamp values first, and sorting a
 * list of rows relies on that order. The adapter reads mtype, number or wd_message, avatarUrls,
 * url, fail and ischeck to decide how a row looks.
 */
package com.tellarix.thirtythreeand.ui.FragmentThree;

import com.hyphenate.chat.EMMessage;

/**
 * A row of the messages tab (a conversation or the system notices), also the server's notice
 * summary (getmessage), feature list (gn_list) and about info (get_info). Sorted newest first.
 */
public class ThreeInfo implements Comparable<ThreeInfo> {
    private String id;
    private String name;
    private String url;
    private String title;
    private String content;
    private String createtime;
    private String type;
    /**
     * Row kind read by ThreeAdapter: "0" is notices, "1" is a chat and "2" is a room; any other
     * value, or null, is drawn like a chat.
     */
    private String mtype;
    /**
     * Notice unread count kept as text; the adapter parses it, and non-numbers count as 0.
     */
    private String wd_message;
    private String mentioned;
    /**
     * Member avatars for a room; they are used only when the first entry is non-empty.
     */
    private String[] avatarUrls;
    /**
     * Sort key for compareTo; equal values compare as 0, so their order is left to the sort.
     */
    private long timestamp;
    /**
     * Unread count for chats and rooms, and also for a notice row whose wd_message is null.
     */
    private int number;
    private boolean fail;
    private boolean ischeck;
    /**
     * Public and without a setter; it is null unless assigned directly or filled from a reply that
     * carries an info object.
     */
    public InfoBean info;
    /**
     * transient keeps this chat-library message out of Java serialization and out of Gson's
     * default field handling, so it exists only on objects built in memory.
     */
    private transient EMMessage lastMessage;

    /**
     * Nested read-only object; none of its five fields has a setter.
     */
    public static class InfoBean {
        private String tel;
        private String name;
        private String copy;
        private String beiannumber;
        private int version;

        public String getTel() {
            return tel;
        }

        public String getName() {
            return name;
        }

        public String getCopy() {
            return copy;
        }

        public String getBeiannumber() {
            return beiannumber;
        }

        public int getVersion() {
            return version;
        }
    }

    @Override
    public int compareTo(ThreeInfo o) {
        // The arguments are swapped so that newer rows sort first. With timestamps 200 and 100,
        // Long.compare(100, 200) is negative, so the 200 row comes first. Long.compare also avoids
        // the overflow that a subtraction could hit.
        return Long.compare(o.timestamp, timestamp);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMtype() {
        return mtype;
    }

    public void setMtype(String mtype) {
        this.mtype = mtype;
    }

    public String getWd_message() {
        return wd_message;
    }

    public String getMentioned() {
        return mentioned;
    }

    public void setMentioned(String mentioned) {
        this.mentioned = mentioned;
    }

    public String[] getAvatarUrls() {
        return avatarUrls;
    }

    public void setAvatarUrls(String[] avatarUrls) {
        this.avatarUrls = avatarUrls;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public boolean getFail() {
        return fail;
    }

    public void setFail(boolean fail) {
        this.fail = fail;
    }

    public boolean isIscheck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }

    public EMMessage getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(EMMessage lastMessage) {
        this.lastMessage = lastMessage;
    }
}
