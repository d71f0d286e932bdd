package com.tellarix.thirtythreeand.ui.FragmentFour;

/**
 * EventBus event that makes the chat-room list refresh: a content string and a type.
 */
public class MainEvents14 {
    private final String content;
    private final int type;

    public MainEvents14(String content, int type) {
        this.content = content;
        this.type = type;
    }
}
