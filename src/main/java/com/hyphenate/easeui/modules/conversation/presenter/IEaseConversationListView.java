/*
 * Callbacks a conversation list screen implements so a presenter can hand it loaded, sorted or
 * changed rows, failures and item removals, and ask for its Context.
 */
package com.hyphenate.easeui.modules.conversation.presenter;

import android.content.Context;

import com.hyphenate.easeui.modules.conversation.model.EaseConversationInfo;

import java.util.List;

public interface IEaseConversationListView {
    void loadConversationListSuccess(List<EaseConversationInfo> data);

    void loadConversationListNoData();

    /**
     * message may be the text "null" when the failure carried none.
     */
    void loadConversationListFail(String message);

    void sortConversationListSuccess(List<EaseConversationInfo> data);

    void refreshList();

    void refreshList(int position);

    void deleteItem(int position);

    void deleteItemFail(int position, String message);

    Context context();
}
