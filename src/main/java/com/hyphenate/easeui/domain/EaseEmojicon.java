/*
 * Describes one emoji menu entry, backed by either a drawable resource id or an image path
 * depending on which constructor is used; the other one stays 0 or null. EaseChatInputMenu inserts
 * a NORMAL entry's emojiText into the text box and passes a BIG_EXPRESSION entry on to be sent as
 * a message.
 */
package com.hyphenate.easeui.domain;

/**
 * One emoji (drawable + text like "[:D]") or one sticker (image path, sent as a message).
 */
public class EaseEmojicon {
    public enum Type {
        NORMAL,
        BIG_EXPRESSION
    }

    private int icon;
    private int bigIcon;
    private String iconPath;
    private String bigIconPath;
    private String emojiText;
    private String name;
    /**
     * Sent as the em_expression_id attribute of a sticker message; EaseChatLayout uses it to look
     * up the sticker picture again.
     */
    private String identityCode;
    private Type type;

    public EaseEmojicon(int icon, String emojiText, Type type) {
        this.icon = icon;
        this.emojiText = emojiText;
        this.type = type;
    }

    public EaseEmojicon(String iconPath, String emojiText, Type type) {
        this.iconPath = iconPath;
        this.emojiText = emojiText;
        this.type = type;
    }

    public int getIcon() {
        return icon;
    }

    public int getBigIcon() {
        return bigIcon;
    }

    public String getIconPath() {
        return iconPath;
    }

    public String getBigIconPath() {
        return bigIconPath;
    }

    public void setBigIconPath(String bigIconPath) {
        this.bigIconPath = bigIconPath;
    }

    public String getEmojiText() {
        return emojiText;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdentityCode() {
        return identityCode;
    }

    public void setIdentityCode(String identityCode) {
        this.identityCode = identityCode;
    }

    public Type getType() {
        return type;
    }
}
