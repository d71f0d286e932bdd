/*
 * Tracks, per group, when the user last opened it, so that hasAtMeMsg looks only at mentions newer
 * than that. isAtMe decides from a message's em_at_list attribute whether it mentions the current
 * user. The helper also holds the id of one message to be quoted: addAtyinyong sets it,
 * EaseChatLayout reads it when the next typed message is sent, and clearAtyinyong drops it. All
 * state lives in the single shared instance and is kept in memory only.
 */
package com.hyphenate.easeui.manager;

import android.text.TextUtils;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @-mentions in groups ("em_at_list": "ALL" or a JSON array of user ids) and the message being quoted.
 */
public class EaseAtMessageHelper {
    public static final String AT_LIST = "em_at_list";
    public static final String AT_ALL = "ALL";
    private static final EaseAtMessageHelper INSTANCE = new EaseAtMessageHelper();

    /**
     * Maps a group id to the wall-clock time of the last removeAtMeGroup call; a group that was
     * never opened has no entry, and then every message is scanned.
     */
    private final Map<String, Long> seenUntil = new HashMap<>();
    private String yinyongMsgId;

    public static EaseAtMessageHelper get() {
        return INSTANCE;
    }

    /** Whether a group has a message mentioning me that arrived after I last opened it. */
    public synchronized boolean hasAtMeMsg(String groupId) {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(groupId);
        if (conversation == null) {
            return false;
        }
        Long seen = seenUntil.get(groupId);
        List<EMMessage> messages = conversation.getAllMessages();
        for (int i = messages.size() - 1; i >= 0; i--) {
            EMMessage m = messages.get(i);
            // Walks from the newest message backward and stops at the first one that is not newer
            // than the last open. For example, opened at 1000 with messages at 900, 1100 (mentions
            // me) and 1200 gives true; without the 1100 mention the walk stops at 900 and gives
            // false.
            if (seen != null && m.getMsgTime() <= seen) {
                break;
            }
            if (m.direct() == EMMessage.Direct.RECEIVE && isAtMe(m)) {
                return true;
            }
        }
        return false;
    }

    /** Opening a group clears its mention mark. */
    public synchronized void removeAtMeGroup(String groupId) {
        seenUntil.put(groupId, System.currentTimeMillis());
    }

    public boolean isAtMe(EMMessage message) {
        String atList = message.getStringAttribute(AT_LIST, null);
        if (TextUtils.isEmpty(atList)) {
            return false;
        }
        if (AT_ALL.equals(atList)) {
            return true;
        }
        String me = EMClient.getInstance().getCurrentUser();
        try {
            // Malformed JSON in the attribute counts as not mentioning the user.
            JSONArray ids = new JSONArray(atList);
            for (int i = 0; i < ids.length(); i++) {
                if (ids.optString(i).equals(me)) {
                    return true;
                }
            }
        } catch (JSONException e) {
            return false;
        }
        return false;
    }

    /** Marks a message as quoted by the next message sent. */
    public synchronized void addAtyinyong(String msgId) {
        yinyongMsgId = msgId;
    }

    public synchronized String getAtyinyong() {
        return yinyongMsgId;
    }

    public synchronized void clearAtyinyong() {
        yinyongMsgId = null;
    }
}
