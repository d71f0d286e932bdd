package com.tellarix.thirtythreeand.ui.FragmentThree;

/**
 * A row's tick box was tapped: type is the row position.
 */
public class MainEventsed {
    private final String content;
    private final int type;

    public MainEventsed(String content, int type) {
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
