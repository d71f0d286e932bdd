package com.hyphenate.easeui.model;

/**
 * Posted on LiveDataBus when something changed (e.g. a forwarded message was sent).
 */
public class EaseEvent {
    public enum TYPE {
        MESSAGE, CONVERSATION
    }

    public String message;
    public TYPE type;

    public EaseEvent(String message, TYPE type) {
        this.message = message;
        this.type = type;
    }
}
