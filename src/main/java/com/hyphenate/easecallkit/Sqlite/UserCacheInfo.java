/*
 * Immutable holder of one cached row, built only by the cache readers in this package; users and
 * rooms share it, and for users avatarUrls is left empty.
 */
package com.hyphenate.easecallkit.Sqlite;

/**
 * A cached user (nick, avatar, ID card number) or room (name, first avatar, comma-joined member avatars).
 */
public class UserCacheInfo {
    private String id;
    private String nickName;
    private String avatarUrl;
    private String avatarUrls;
    private String card;

    UserCacheInfo(String id, String nickName, String avatarUrl, String avatarUrls, String card) {
        this.id = id;
        this.nickName = nickName;
        this.avatarUrl = avatarUrl;
        // A null member-avatar list becomes the empty string, so getAvatarUrls never returns null.
        this.avatarUrls = avatarUrls == null ? "" : avatarUrls;
        this.card = card;
    }

    public String getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getAvatarUrls() {
        return avatarUrls;
    }

    public String getCard() {
        return card;
    }
}
