package com.hyphenate.easeui.modules.chat.interfaces;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.modules.menu.EasePopupWindowHelper;
import com.hyphenate.easeui.modules.menu.MenuItemBean;

public interface OnMenuChangeListener {
    /** Called before the long-press menu shows, to hide items. */
    void onPreMenu(EasePopupWindowHelper helper, EMMessage message);

    /** @return true when handled; false lets the chat handle copy, delete and save-sticker */
    boolean onMenuItemClick(MenuItemBean item, EMMessage message);
}
