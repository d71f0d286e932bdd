package com.tellarix.thirtythreeand.ui.FragmentThree.transfer;

/**
 * A transfer was received or refunded: content is its order number.
 */
public class ZzEvent {
    private final String content;

    public ZzEvent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
