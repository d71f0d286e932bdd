// Stands in for the Hyphenate IM SDK (com.hyphenate.chat): do-not-disturb settings, stored per user and
// per conversation (no pushes are sent here).
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMValueCallBack;

import java.util.HashMap;
import java.util.Map;

public class EMPushManager {
    /**
     * Only two remind types exist here; the SDK also has MENTION_ONLY.
     */
    public enum EMPushRemindType { ALL, NONE }

    private static final int USER_NOT_LOGIN = 201;

    /** Remind types by user, then by conversation id ("" holds the setting for all). */
    private final Map<String, Map<String, EMPushRemindType>> remindTypes = new HashMap<>();

    EMPushManager() {
    }

    private synchronized Map<String, EMPushRemindType> mine() {
        String me = EMClient.getInstance().getCurrentUser();
        if (me == null) {
            return null;
        }
        Map<String, EMPushRemindType> map = remindTypes.get(me);
        if (map == null) {
            map = new HashMap<>();
            remindTypes.put(me, map);
        }
        return map;
    }

    private EMSilentModeResult store(String key, EMSilentModeParam param) {
        Map<String, EMPushRemindType> map = mine();
        if (map == null) {
            return null;
        }
        synchronized (this) {
            if (param == null || param.remindType == null) {
                map.remove(key);
            } else {
                map.put(key, param.remindType);
            }
            return new EMSilentModeResult(map.get(key));
        }
    }

    public void setSilentModeForAll(EMSilentModeParam param, EMValueCallBack<EMSilentModeResult> callback) {
        EMSilentModeResult result = store("", param);
        if (result == null) {
            callback.onError(USER_NOT_LOGIN, "not logged in");
        } else {
            callback.onSuccess(result);
        }
    }

    public void setSilentModeForConversation(String conversationId, EMConversation.EMConversationType type,
                                             EMSilentModeParam param, EMValueCallBack<EMSilentModeResult> callback) {
        // The conversation type argument is ignored, so settings are keyed by conversation id
        // alone.
        EMSilentModeResult result = store(conversationId, param);
        if (result == null) {
            callback.onError(USER_NOT_LOGIN, "not logged in");
        } else {
            callback.onSuccess(result);
        }
    }

    public void getSilentModeForConversation(String conversationId, EMConversation.EMConversationType type,
                                             EMValueCallBack<EMSilentModeResult> callback) {
        Map<String, EMPushRemindType> map = mine();
        if (map == null) {
            callback.onError(USER_NOT_LOGIN, "not logged in");
            return;
        }
        EMPushRemindType remindType;
        synchronized (this) {
            remindType = map.get(conversationId);
        }
        callback.onSuccess(new EMSilentModeResult(remindType));
    }

    public void clearRemindTypeForConversation(String conversationId, EMConversation.EMConversationType type,
                                               EMCallBack callback) {
        if (store(conversationId, null) == null) {
            callback.onError(USER_NOT_LOGIN, "not logged in");
        } else {
            callback.onSuccess();
        }
    }
}
