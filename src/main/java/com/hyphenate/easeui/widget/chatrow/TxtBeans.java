/*
 * Serializable field-for-field holder for the card attributes of a message's ext; chatRecord,
 * circle, activity and group all share the TxtBeaned shape, so each fills only some of its fields.
 */
package com.hyphenate.easeui.widget.chatrow;

import java.io.Serializable;
import java.util.List;

/**
 * The card attributes of a message's ext, as found inside a chat record entry.
 */
public class TxtBeans implements Serializable {
    public TxtBeaned chatRecord;
    public TxtBeaned circle;
    public TxtBeaned activity;
    public TxtBeaned group;

    /**
     * One shape for every card kind: title and des for cards, titleDes and recordList for chat
     * records, and one id field per kind.
     */
    public static class TxtBeaned implements Serializable {
        public String titleDes;
        public List<recordListBean> recordList;
        public String title;
        public String des;
        public String circleId;
        public String activityId;
        public String groupId;

        public static class recordListBean implements Serializable {
            public String body;
            public String bodyType;
            public String from;
            public String fromName;
            public String fromAvatar;
            public String time;
            public String to;
            public String messageId;
            public Object ext;
            public String localPath;
            public String remotePath;
            public String thumbnailRemotePath;
            public String size;
            public String duration;
            public String address;
            public String latitude;
            public String longitude;
        }
    }
}
