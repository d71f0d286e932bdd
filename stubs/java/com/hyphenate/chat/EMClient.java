// Stands in for the Hyphenate IM SDK (com.hyphenate.chat): the SDK's entry point. Runs in process: login
// succeeds for any user name and makes it the current user; the managers keep their state in memory.
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.EMCallBack;

public class EMClient {
    private static final int INVALID_USER_NAME = 101;
    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMContactManager contactManager = new EMContactManager();
    private final EMUserInfoManager userInfoManager = new EMUserInfoManager();
    private final EMPushManager pushManager = new EMPushManager();
    private volatile Context context;
    private volatile String currentUser;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, EMOptions options) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Context getContext() {
        return context;
    }

    /** Any password is accepted; the user name becomes the current user. */
    public void login(String userName, String password, EMCallBack callback) {
        if (userName == null || userName.isEmpty()) {
            callback.onError(INVALID_USER_NAME, "invalid user name");
            return;
        }
        currentUser = userName;
        callback.onSuccess();
    }

    public int logout(boolean unbindToken) {
        currentUser = null;
        return 0;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMContactManager contactManager() {
        return contactManager;
    }

    public EMUserInfoManager userInfoManager() {
        return userInfoManager;
    }

    public EMPushManager pushManager() {
        return pushManager;
    }
}
