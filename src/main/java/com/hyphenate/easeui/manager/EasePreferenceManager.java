/*
 * Keeps unsent drafts per conversation in a map held by the single shared instance, in memory
 * only; EaseChatLayout saves the text box here on detach and restores it on init.
 */
package com.hyphenate.easeui.manager;

import java.util.HashMap;
import java.util.Map;

/**
 * Drafts: text typed in a chat and not sent, by conversation id.
 */
public class EasePreferenceManager {
    private static final EasePreferenceManager INSTANCE = new EasePreferenceManager();
    private final Map<String, String> unSend = new HashMap<>();

    public static EasePreferenceManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setUnSendMsgInfo(String conversationId, String text) {
        // Null or empty text removes the draft instead of storing an empty one.
        if (text == null || text.isEmpty()) {
            unSend.remove(conversationId);
        } else {
            unSend.put(conversationId, text);
        }
    }

    public synchronized String getUnSendMsgInfo(String conversationId) {
        return unSend.get(conversationId);
    }
}
