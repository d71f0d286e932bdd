package com.tellarix.thirtythreeand.ui;

/**
 * EventBus event of the main screen and its tabs: type 3 with the tab index as content when a tab
 * is chosen; other types are posted by other screens.
 */
public class MainEvent {
    private String content;
    private int type;

    public MainEvent(String content, int type) {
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
