package com.tellarix.thirtythreeand.ui.FragmentOne.SetSearch.poisearch;

/**
 * EventBus event from the friend lists: type 2 = invite the user into the room, 3 = its remark;
 * content is the user's id, name the shown name.
 */
public class WebViewEvent {
    private String content;
    private int type;
    public String name;

    public WebViewEvent(String content, int type, String name) {
        this.content = content;
        this.type = type;
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }
}
