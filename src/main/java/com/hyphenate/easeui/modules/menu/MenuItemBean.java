/*
 * One menu entry: an id, a sort order and a title fixed at construction, plus a visibility flag
 * that starts true and is the only field that can change.
 */
package com.hyphenate.easeui.modules.menu;

public class MenuItemBean {
    private final int itemId;
    private final int order;
    private final String title;
    private boolean visible = true;

    public MenuItemBean(int itemId, int order, String title) {
        this.itemId = itemId;
        this.order = order;
        this.title = title;
    }

    public int getItemId() {
        return itemId;
    }

    public int getOrder() {
        return order;
    }

    public String getTitle() {
        return title;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
