package com.tellarix.thirtythreeand.ui.FragmentFour;

/**
 * EventBus event posted when the moments feed is refreshed: a content string and a type.
 */
public class MainEvents4 {
    private final String content;
    private final int type;

    public MainEvents4(String content, int type) {
        this.content = content;
        this.type = type;
    }
}
