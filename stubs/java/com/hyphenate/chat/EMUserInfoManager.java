// Stands in for the Hyphenate IM SDK (com.hyphenate.chat): the current user's own profile, kept in memory.
package com.hyphenate.chat;

import com.hyphenate.EMValueCallBack;

import java.util.HashMap;
import java.util.Map;

public class EMUserInfoManager {
    private static final int USER_NOT_LOGIN = 201;

    private final Map<String, EMUserInfo> ownInfo = new HashMap<>();

    EMUserInfoManager() {
    }

    /** Stores the profile as the current user's; reports it as JSON. */
    public void updateOwnInfo(EMUserInfo userInfo, EMValueCallBack<String> callback) {
        String me = EMClient.getInstance().getCurrentUser();
        if (me == null) {
            callback.onError(USER_NOT_LOGIN, "not logged in");
            return;
        }
        synchronized (this) {
            ownInfo.put(me, userInfo);
        }
        callback.onSuccess(userInfo.toJson());
    }
}
