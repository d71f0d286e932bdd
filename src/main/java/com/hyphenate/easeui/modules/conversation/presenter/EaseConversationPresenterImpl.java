/*
 * Turns the SDK's conversations into EaseConversationInfo rows and reports one of three outcomes
 * to the attached view: a sorted list, no data, or a failure message. attachView must come before
 * loadData, because the deferred load reads mView only when it runs; detaching in between means
 * nothing is reported. showSystemMessage, true by default, decides whether the conversation whose
 * id is SYSTEM_CONVERSATION_ID is listed.
 */
package com.hyphenate.easeui.modules.conversation.presenter;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.modules.conversation.model.EaseConversationInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Loads the IM conversations that have a last message, newest first, into the attached view. The result
 * comes later on the main thread, after the caller's own set-up.
 */
public class EaseConversationPresenterImpl {
    public static final String SYSTEM_CONVERSATION_ID = "em_system";

    private IEaseConversationListView mView;
    private boolean showSystemMessage = true;

    public void attachView(IEaseConversationListView view) {
        this.mView = view;
    }

    public void detachView() {
        this.mView = null;
    }

    public void setShowSystemMessage(boolean showSystemMessage) {
        this.showSystemMessage = showSystemMessage;
    }

    public void loadData() {
        // Posting defers the work until the current main-thread message finishes, even when called
        // from the main thread; the SDK query then runs on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                load();
            }
        });
    }

    private void load() {
        if (mView == null) {
            return;
        }
        Map<String, EMConversation> conversations;
        try {
            conversations = EMClient.getInstance().chatManager().getAllConversations();
        } catch (RuntimeException e) {
            // String.valueOf turns an exception without a message into the text "null".
            mView.loadConversationListFail(String.valueOf(e.getMessage()));
            return;
        }
        List<EaseConversationInfo> infos = new ArrayList<>();
        if (conversations != null) {
            for (EMConversation conversation : conversations.values()) {
                if (!showSystemMessage && SYSTEM_CONVERSATION_ID.equals(conversation.conversationId())) {
                    continue;
                }
                EMMessage last = conversation.getLastMessage();
                // A conversation with no messages is skipped, so it never reaches the view.
                if (last == null) {
                    continue;
                }
                EaseConversationInfo info = new EaseConversationInfo();
                info.setInfo(conversation);
                info.setTimestamp(last.getMsgTime());
                infos.add(info);
            }
        }
        // An empty result goes to loadConversationListNoData instead of a success call with an
        // empty list.
        if (infos.isEmpty()) {
            mView.loadConversationListNoData();
            return;
        }
        Collections.sort(infos);
        mView.loadConversationListSuccess(infos);
    }
}
