/*
 * Groups the entries shown on one page of the emoji menu with the icon and name of that page's
 * tab. Every field is set through setters after construction, and setEmojiconList stores the list
 * reference it is given.
 */
package com.hyphenate.easeui.domain;

import java.util.List;

/**
 * A page of the emoji menu: its emojis, its tab icon and name.
 */
public class EaseEmojiconGroupEntity {
    private List<EaseEmojicon> emojiconList;
    private int icon;
    private String iconPath;
    private String name;
    /**
     * Starts as NORMAL, so a page of stickers has to be marked with setType(BIG_EXPRESSION).
     */
    private EaseEmojicon.Type type = EaseEmojicon.Type.NORMAL;

    public List<EaseEmojicon> getEmojiconList() {
        return emojiconList;
    }

    public void setEmojiconList(List<EaseEmojicon> emojiconList) {
        this.emojiconList = emojiconList;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public EaseEmojicon.Type getType() {
        return type;
    }

    public void setType(EaseEmojicon.Type type) {
        this.type = type;
    }
}
