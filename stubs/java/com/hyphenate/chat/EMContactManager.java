// Stands in for the Hyphenate IM SDK (com.hyphenate.chat): the current user's blacklist, kept in memory.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps a blacklist per user name in memory for EMClient's current user. Callbacks run at once on
 * the calling thread, whereas the SDK reports after a server call, and the both flag is ignored.
 */
public class EMContactManager {
    private static final int USER_NOT_LOGIN = 201;

    private final Map<String, Set<String>> blackLists = new HashMap<>();

    EMContactManager() {
    }

    private Set<String> blackList(String user) {
        Set<String> list = blackLists.get(user);
        if (list == null) {
            list = new LinkedHashSet<>();
            blackLists.put(user, list);
        }
        return list;
    }

    public void asyncAddUserToBlackList(String username, boolean both, EMCallBack callback) {
        String me = EMClient.getInstance().getCurrentUser();
        if (me == null) {
            callback.onError(USER_NOT_LOGIN, "not logged in");
            return;
        }
        synchronized (this) {
            blackList(me).add(username);
        }
        callback.onSuccess();
    }

    public void asyncRemoveUserFromBlackList(String username, EMCallBack callback) {
        String me = EMClient.getInstance().getCurrentUser();
        if (me == null) {
            callback.onError(USER_NOT_LOGIN, "not logged in");
            return;
        }
        synchronized (this) {
            blackList(me).remove(username);
        }
        callback.onSuccess();
    }

    public synchronized List<String> getBlackListUsernames() {
        String me = EMClient.getInstance().getCurrentUser();
        return me == null ? new ArrayList<String>() : new ArrayList<>(blackList(me));
    }
}
