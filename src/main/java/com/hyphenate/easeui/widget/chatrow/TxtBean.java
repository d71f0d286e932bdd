/*
 * Plain serializable holder for one message inside a forwarded chat record; every field is public,
 * with no logic, and ext is kept as an untyped Object.
 */
package com.hyphenate.easeui.widget.chatrow;

import java.io.Serializable;

/**
 * One message inside a forwarded chat record (ext "chatRecord".recordList[i]).
 */
public class TxtBean implements Serializable {
    public String body;
    public String bodyType;
    public String from;
    public String fromName;
    public String fromAvatar;
    public String time;
    public String to;
    public String messageId;
    public String conversationId;
    public String chatType;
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
