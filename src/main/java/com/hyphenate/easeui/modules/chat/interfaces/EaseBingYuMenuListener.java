/*
 * Callback for an expression menu; the delete-click handler is optional.
 */
package com.hyphenate.easeui.modules.chat.interfaces;

public interface EaseBingYuMenuListener {

    void onBingYuExpressionClicked(Object emojicon);

    default void onDeleteBingYuClicked() {

    }
}
