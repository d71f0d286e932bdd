// Stands in for the Hyphenate IM SDK (com.hyphenate.chat): messages and conversations, in memory and in process.
// Each user has a store of conversations. A sent message joins the sender's conversation, and a received copy
// joins the conversation of each recipient (the peer, or the other members of a group); listeners hear the copy
// when its recipient is the current user. chatManager().saveMessage puts an incoming message in for the current user.
// Command messages (Type.CMD) are signals: no conversation keeps them, listeners hear them in onCmdMessageReceived.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private static final int USER_NOT_LOGIN = 201;
    private static final int MESSAGE_INVALID = 500;

    private final Map<String, Map<String, EMConversation>> stores = new HashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    EMChatManager() {
    }

    private Map<String, EMConversation> store(String user) {
        Map<String, EMConversation> store = stores.get(user);
        if (store == null) {
            store = new LinkedHashMap<>();
            stores.put(user, store);
        }
        return store;
    }

    private EMConversation conversation(String user, EMMessage message) {
        Map<String, EMConversation> store = store(user);
        String id = message.conversationId();
        EMConversation conversation = store.get(id);
        if (conversation == null) {
            conversation = new EMConversation(id, message.getChatType() == EMMessage.ChatType.GroupChat
                    ? EMConversation.EMConversationType.GroupChat : EMConversation.EMConversationType.Chat);
            store.put(id, conversation);
        }
        return conversation;
    }

    private static String me() {
        return EMClient.getInstance().getCurrentUser();
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /** Sends at once: the message gets a time, status SUCCESS and reaches its recipients' stores. */
    public void sendMessage(EMMessage message) {
        EMCallBack callback = message.getMessageStatusCallback();
        if (message.getFrom() == null || message.getTo() == null) {
            message.setStatus(EMMessage.Status.FAIL);
            if (callback != null) {
                callback.onError(USER_NOT_LOGIN, "not logged in or no recipient");
            }
            return;
        }
        message.setStatus(EMMessage.Status.INPROGRESS);
        message.setMsgTime(System.currentTimeMillis());
        if (message.getBody() instanceof EMFileMessageBody) {
            ((EMFileMessageBody) message.getBody()).upload();
            if (callback != null) {
                callback.onProgress(100, "");
            }
        }
        List<String> recipients = new ArrayList<>();
        if (message.getChatType() == EMMessage.ChatType.GroupChat) {
            EMGroup group = EMClient.getInstance().groupManager().getGroup(message.getTo());
            if (group != null) {
                recipients.addAll(group.getMembers());
            }
        } else {
            recipients.add(message.getTo());
        }
        recipients.remove(message.getFrom());
        List<EMMessage> arrived = new ArrayList<>();
        String me = me();
        boolean kept = message.getType() != EMMessage.Type.CMD;
        synchronized (this) {
            message.setStatus(EMMessage.Status.SUCCESS);
            EMConversation own = kept ? conversation(message.getFrom(), message) : null;
            if (own != null && own.find(message.getMsgId()) == null) {
                own.add(message);
            }
            for (String recipient : recipients) {
                EMMessage copy = message.receivedCopy();
                if (kept) {
                    conversation(recipient, copy).add(copy);
                }
                if (recipient.equals(me)) {
                    arrived.add(copy);
                }
            }
        }
        if (callback != null) {
            callback.onSuccess();
        }
        if (!arrived.isEmpty()) {
            announce(arrived);
        }
    }

    private void announce(List<EMMessage> arrived) {
        for (EMMessageListener listener : listeners) {
            if (arrived.get(0).getType() == EMMessage.Type.CMD) {
                listener.onCmdMessageReceived(arrived);
            } else {
                listener.onMessageReceived(arrived);
            }
        }
    }

    /**
     * Puts a message into the current user's conversations. A received one (EMMessage.createReceiveMessage,
     * with from, to and a body) is announced to the message listeners as arrived; a command message is only announced.
     */
    public void saveMessage(EMMessage message) {
        String me = me();
        if (me == null) {
            return;
        }
        if (message.status() == EMMessage.Status.CREATE) {
            message.setStatus(EMMessage.Status.SUCCESS);
        }
        if (message.getType() != EMMessage.Type.CMD) {
            synchronized (this) {
                conversation(me, message).add(message);
            }
        }
        if (message.direct() == EMMessage.Direct.RECEIVE) {
            announce(Collections.singletonList(message));
        }
    }

    /** The attachment is the local file, so it is already there: reports success to the message's callback. */
    public void downloadAttachment(EMMessage message) {
        EMCallBack callback = message.getMessageStatusCallback();
        if (callback != null) {
            callback.onProgress(100, "");
            callback.onSuccess();
        }
    }

    /** Removes the message from the sender's and the recipients' conversations and tells the listeners. */
    public void recallMessage(EMMessage message) throws HyphenateException {
        boolean found = false;
        synchronized (this) {
            for (Map<String, EMConversation> store : stores.values()) {
                for (EMConversation conversation : store.values()) {
                    if (conversation.find(message.getMsgId()) != null) {
                        conversation.removeMessage(message.getMsgId());
                        found = true;
                    }
                }
            }
        }
        if (!found) {
            throw new HyphenateException(MESSAGE_INVALID, "message not found: " + message.getMsgId());
        }
        List<EMMessage> recalled = Collections.singletonList(message);
        for (EMMessageListener listener : listeners) {
            listener.onMessageRecalled(recalled);
        }
    }

    /** A message of the current user's conversations, or null. */
    public synchronized EMMessage getMessage(String messageId) {
        if (me() == null) {
            return null;
        }
        for (EMConversation conversation : store(me()).values()) {
            EMMessage message = conversation.find(messageId);
            if (message != null) {
                return message;
            }
        }
        return null;
    }

    /** The current user's conversation with this id, or null. */
    public synchronized EMConversation getConversation(String id) {
        return me() == null ? null : store(me()).get(id);
    }

    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type,
                                                       boolean createIfNotExists) {
        EMConversation conversation = getConversation(id);
        if (conversation == null && createIfNotExists && me() != null) {
            conversation = new EMConversation(id, type);
            store(me()).put(id, conversation);
        }
        return conversation;
    }

    /** The current user's conversations by id (a copy). */
    public synchronized Map<String, EMConversation> getAllConversations() {
        return me() == null ? new LinkedHashMap<String, EMConversation>() : new LinkedHashMap<>(store(me()));
    }

    public synchronized boolean deleteConversation(String id, boolean deleteMessages) {
        return me() != null && store(me()).remove(id) != null;
    }
}
