// Stands in for the Hyphenate IM SDK (com.hyphenate.chat): a user's public profile (id, nickname, avatar).
package com.hyphenate.chat;

import org.json.JSONException;
import org.json.JSONObject;

public class EMUserInfo {
    String userId;
    String nickName;
    String avatarUrl;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    String toJson() {
        try {
            return new JSONObject().put("userId", userId).put("nickName", nickName).put("avatarUrl", avatarUrl).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
