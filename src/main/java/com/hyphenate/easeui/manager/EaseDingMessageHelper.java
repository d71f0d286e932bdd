/*
 * Creates, but does not send, a group text message with group read acknowledgement turned on and a
 * JSON attribute {"ding": true} stored under KEY_DING.
 */
package com.hyphenate.easeui.manager;

import com.hyphenate.chat.EMMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds a group "ding" message: a text that asks every member for a read receipt.
 */
public class EaseDingMessageHelper {
    public static final String KEY_DING = "EMConversationID";
    private static final EaseDingMessageHelper INSTANCE = new EaseDingMessageHelper();

    public static EaseDingMessageHelper get() {
        return INSTANCE;
    }

    public EMMessage createDingMessage(String to, String content) {
        EMMessage message = EMMessage.createTxtSendMessage(content, to);
        message.setChatType(EMMessage.ChatType.GroupChat);
        message.setIsNeedGroupAck(true);
        JSONObject ding = new JSONObject();
        try {
            // With a constant key and a boolean value this put cannot fail, so the catch only
            // meets the checked exception.
            ding.put("ding", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        message.setAttribute(KEY_DING, ding);
        return message;
    }
}
