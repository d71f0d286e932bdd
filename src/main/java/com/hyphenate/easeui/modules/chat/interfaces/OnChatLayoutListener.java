package com.hyphenate.easeui.modules.chat.interfaces;

import android.view.View;

import com.hyphenate.chat.EMMessage;

public interface OnChatLayoutListener {
    /** @return true when handled; false lets the chat open images, videos, voices and files itself */
    boolean onBubbleClick(EMMessage message);

    /** @return true when handled; false shows the long-press menu */
    boolean onBubbleLongClick(View v, EMMessage message);

    void onUserAvatarClick(String username);

    void onUserAvatarLongClick(String username);

    void onChatExtendMenuItemClick(View view, int itemId);

    void onTextChanged(CharSequence s, int start, int before, int count);

    void onChatSuccess(EMMessage message);

    void onChatError(int code, String errorMsg);
}
