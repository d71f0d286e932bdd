// Stands in for the Hyphenate IM SDK (com.hyphenate.chat): a message: sender, recipient, body, ext attributes, status.
package com.hyphenate.chat;

import android.net.Uri;

import com.hyphenate.EMCallBack;
import com.hyphenate.exceptions.HyphenateException;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class EMMessage {
    public enum Type { TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD, CUSTOM }

    public enum ChatType { Chat, GroupChat }

    public enum Direct { SEND, RECEIVE }

    public enum Status { SUCCESS, FAIL, INPROGRESS, CREATE }

    /** Error code of a missing or unreadable ext attribute. */
    private static final int ATTRIBUTE_NOT_FOUND = 500;
    private static final AtomicLong IDS = new AtomicLong(System.currentTimeMillis() * 1000);

    private final Type type;
    private final Direct direct;
    private String msgId = String.valueOf(IDS.incrementAndGet());
    private long msgTime = System.currentTimeMillis();
    private String from;
    private String to;
    private ChatType chatType = ChatType.Chat;
    private EMMessageBody body;
    private Status status = Status.CREATE;
    private boolean unread;
    private final Map<String, Object> ext = new HashMap<>();
    private EMCallBack messageStatusCallback;

    private EMMessage(Type type, Direct direct) {
        this.type = type;
        this.direct = direct;
        if (direct == Direct.SEND) {
            from = EMClient.getInstance().getCurrentUser();
        } else {
            unread = true;
        }
    }

    private static EMMessage send(Type type, EMMessageBody body, String to) {
        EMMessage message = new EMMessage(type, Direct.SEND);
        message.body = body;
        message.to = to;
        return message;
    }

    /** A message to fill in: setTo and addBody (a command message takes an EMCmdMessageBody). */
    public static EMMessage createSendMessage(Type type) {
        return new EMMessage(type, Direct.SEND);
    }

    /** A message that arrives from someone else; give it from, to and a body, then chatManager().saveMessage it. */
    public static EMMessage createReceiveMessage(Type type) {
        return new EMMessage(type, Direct.RECEIVE);
    }

    public static EMMessage createTxtSendMessage(String content, String to) {
        return send(Type.TXT, new EMTextMessageBody(content), to);
    }

    public static EMMessage createTextSendMessage(String content, String to) {
        return createTxtSendMessage(content, to);
    }

    /**
     * sendOriginalImage is ignored, while the SDK compresses the image before sending when it is
     * false.
     */
    public static EMMessage createImageSendMessage(Uri imageUri, boolean sendOriginalImage, String to) {
        return send(Type.IMAGE, new EMImageMessageBody(imageUri), to);
    }

    public static EMMessage createImageSendMessage(String filePath, boolean sendOriginalImage, String to) {
        return createImageSendMessage(toUri(filePath), sendOriginalImage, to);
    }

    public static EMMessage createVideoSendMessage(Uri videoUri, String thumbPath, int timeLength, String to) {
        Uri thumb = thumbPath == null || thumbPath.isEmpty() ? Uri.EMPTY : toUri(thumbPath);
        return send(Type.VIDEO, new EMVideoMessageBody(videoUri, thumb, timeLength), to);
    }

    public static EMMessage createVideoSendMessage(String videoPath, String thumbPath, int timeLength, String to) {
        return createVideoSendMessage(toUri(videoPath), thumbPath, timeLength, to);
    }

    public static EMMessage createVoiceSendMessage(Uri voiceUri, int timeLength, String to) {
        return send(Type.VOICE, new EMVoiceMessageBody(voiceUri, timeLength), to);
    }

    public static EMMessage createFileSendMessage(Uri fileUri, String to) {
        return send(Type.FILE, new EMNormalFileMessageBody(fileUri), to);
    }

    public static EMMessage createFileSendMessage(String filePath, String to) {
        return createFileSendMessage(toUri(filePath), to);
    }

    public static EMMessage createLocationSendMessage(double latitude, double longitude, String locationAddress,
                                                      String buildingName, String to) {
        return send(Type.LOCATION, new EMLocationMessageBody(locationAddress, latitude, longitude, buildingName), to);
    }

    private static Uri toUri(String path) {
        return path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path));
    }

    /** The copy the recipient holds: same id, body and ext, received and unread. */
    EMMessage receivedCopy() {
        EMMessage copy = new EMMessage(type, Direct.RECEIVE);
        copy.msgId = msgId;
        copy.msgTime = msgTime;
        copy.from = from;
        copy.to = to;
        copy.chatType = chatType;
        // The recipient's copy shares the sender's body object, so later changes to it show on
        // both, whereas in the SDK each side holds its own body.
        copy.body = body;
        copy.status = Status.SUCCESS;
        copy.ext.putAll(ext);
        return copy;
    }

    public String getMsgId() {
        return msgId;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public Type getType() {
        return type;
    }

    public Direct direct() {
        return direct;
    }

    public Status status() {
        return status;
    }

    void setStatus(Status status) {
        this.status = status;
    }

    public boolean isUnread() {
        return unread;
    }

    void setUnread(boolean unread) {
        this.unread = unread;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    /** Group read receipts are not kept here, so the flag changes nothing. */
    public void setIsNeedGroupAck(boolean needGroupAck) {
    }

    public EMMessageBody getBody() {
        return body;
    }

    public void addBody(EMMessageBody body) {
        this.body = body;
    }

    /** The peer for a one-to-one message, the group id for a group message. */
    public String conversationId() {
        if (chatType == ChatType.GroupChat || direct == Direct.SEND) {
            return to;
        }
        return from;
    }

    public Map<String, Object> ext() {
        return ext;
    }

    /**
     * Only String and JSONObject values can be set here; the SDK also has overloads for int, long,
     * boolean and JSONArray.
     */
    public void setAttribute(String attribute, String value) {
        ext.put(attribute, value);
    }

    public void setAttribute(String attribute, JSONObject value) {
        ext.put(attribute, value);
    }

    public JSONObject getJSONObjectAttribute(String attribute) throws HyphenateException {
        Object value = ext.get(attribute);
        if (value instanceof JSONObject) {
            return (JSONObject) value;
        }
        if (value instanceof String) {
            try {
                return new JSONObject((String) value);
            } catch (JSONException e) {
                throw new HyphenateException(ATTRIBUTE_NOT_FOUND, "attribute " + attribute + " is not a JSON object");
            }
        }
        throw new HyphenateException(ATTRIBUTE_NOT_FOUND, "attribute " + attribute + " not found");
    }

    public String getStringAttribute(String attribute) throws HyphenateException {
        Object value = ext.get(attribute);
        if (value == null) {
            throw new HyphenateException(ATTRIBUTE_NOT_FOUND, "attribute " + attribute + " not found");
        }
        return value.toString();
    }

    public String getStringAttribute(String attribute, String defaultValue) {
        Object value = ext.get(attribute);
        return value == null ? defaultValue : value.toString();
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        this.messageStatusCallback = callback;
    }

    EMCallBack getMessageStatusCallback() {
        return messageStatusCallback;
    }

    @Override
    public String toString() {
        return "msg{id:" + msgId + ", from:" + from + ", to:" + to + ", " + body + "}";
    }
}
