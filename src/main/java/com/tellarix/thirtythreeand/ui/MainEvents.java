package com.tellarix.thirtythreeand.ui;

/**
 * EventBus event: the conversations were reloaded, so the main screen recounts the unread badge.
 */
public class MainEvents {
    private String content;
    private int type;

    public MainEvents(String content, int type) {
        this.content = content;
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }
}
