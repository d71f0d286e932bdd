// Stands in for the Hyphenate IM SDK (com.hyphenate.chat): groups shared by all users of the process.
// Joining an id the stand-in has not seen yet makes that group (rooms the backend made exist here on first join).
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMGroupChangeListener;
import com.hyphenate.EMValueCallBack;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public class EMGroupManager {
    public enum EMGroupStyle { EMGroupStylePublicOpenJoin }

    private static final int USER_NOT_LOGIN = 201;
    private static final int GROUP_INVALID_ID = 600;
    private static final int GROUP_ALREADY_JOINED = 601;
    private static final int GROUP_NOT_JOINED = 602;
    private static final int GROUP_PERMISSION_DENIED = 603;
    private static final int GROUP_MEMBERS_FULL = 604;
    private static final AtomicLong IDS = new AtomicLong(System.currentTimeMillis() * 100);

    private final Map<String, EMGroup> groups = new HashMap<>();
    private final List<EMGroupChangeListener> listeners = new CopyOnWriteArrayList<>();

    EMGroupManager() {
    }

    private static String me() {
        return EMClient.getInstance().getCurrentUser();
    }

    public void addGroupChangeListener(EMGroupChangeListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeGroupChangeListener(EMGroupChangeListener listener) {
        listeners.remove(listener);
    }

    /** The owner manages the group; a group whose owner is unknown here (made on first join) lets anyone. */
    private static boolean mayManage(EMGroup group) {
        return me() != null && (group.getOwner() == null || me().equals(group.getOwner()));
    }

    public synchronized EMGroup getGroup(String groupId) {
        return groups.get(groupId);
    }

    /** Makes a group owned by the current user, with the members given; reports the EMGroup. */
    public void asyncCreateGroup(String groupName, String desc, String[] allMembers, String reason,
                                 EMGroupOptions option, EMValueCallBack<EMGroup> callback) {
        // Unlike the SDK, whose async calls run on a worker thread, this runs and calls back on
        // the calling thread before returning. The desc and reason arguments and the option's
        // style and inviteNeedConfirm are ignored.
        String me = me();
        if (me == null) {
            callback.onError(USER_NOT_LOGIN, "not logged in");
            return;
        }
        EMGroup group = new EMGroup(String.valueOf(IDS.incrementAndGet()), groupName, me,
                option == null ? new EMGroupOptions().maxUsers : option.maxUsers);
        synchronized (group) {
            group.members.add(me);
            if (allMembers != null) {
                group.members.addAll(Arrays.asList(allMembers));
            }
        }
        synchronized (this) {
            groups.put(group.getGroupId(), group);
        }
        callback.onSuccess(group);
    }

    /** A member already in the group gets error 601. */
    public void asyncJoinGroup(String groupId, EMCallBack callback) {
        String me = me();
        if (me == null) {
            callback.onError(USER_NOT_LOGIN, "not logged in");
            return;
        }
        EMGroup group;
        synchronized (this) {
            group = groups.get(groupId);
            if (group == null) {
                // An unknown id makes a new ownerless group here instead of being looked up on a
                // server as in the SDK.
                group = new EMGroup(groupId, groupId, null, new EMGroupOptions().maxUsers);
                groups.put(groupId, group);
            }
        }
        synchronized (group) {
            if (group.members.contains(me)) {
                callback.onError(GROUP_ALREADY_JOINED, "user is already in the group");
                return;
            }
            if (group.members.size() >= group.maxUsers) {
                callback.onError(GROUP_MEMBERS_FULL, "the group is full");
                return;
            }
            group.members.add(me);
        }
        for (EMGroupChangeListener listener : listeners) {
            listener.onMemberJoined(groupId, me);
        }
        callback.onSuccess();
    }

    public void asyncLeaveGroup(String groupId, EMCallBack callback) {
        String me = me();
        EMGroup group = getGroup(groupId);
        if (group == null) {
            callback.onError(GROUP_INVALID_ID, "no such group");
            return;
        }
        synchronized (group) {
            if (me == null || !group.members.remove(me)) {
                callback.onError(GROUP_NOT_JOINED, "not a member of the group");
                return;
            }
        }
        for (EMGroupChangeListener listener : listeners) {
            listener.onMemberExited(groupId, me);
        }
        callback.onSuccess();
    }

    public void asyncDestroyGroup(String groupId, EMCallBack callback) {
        EMGroup group = getGroup(groupId);
        if (group == null) {
            callback.onError(GROUP_INVALID_ID, "no such group");
            return;
        }
        if (!mayManage(group)) {
            callback.onError(GROUP_PERMISSION_DENIED, "only the owner may destroy the group");
            return;
        }
        synchronized (this) {
            groups.remove(groupId);
        }
        for (EMGroupChangeListener listener : listeners) {
            listener.onGroupDestroyed(groupId, group.getGroupName());
        }
        callback.onSuccess();
    }

    /** The members join at once (no confirmation step). */
    public void asyncInviteUser(String groupId, String[] newMembers, String reason, EMCallBack callback) {
        EMGroup group = getGroup(groupId);
        if (group == null) {
            callback.onError(GROUP_INVALID_ID, "no such group");
            return;
        }
        // Invitees join without any owner or admin check, and without the acceptance step that
        // inviteNeedConfirm requires in the SDK.
        for (String member : newMembers) {
            boolean added;
            synchronized (group) {
                added = group.members.add(member);
            }
            if (added) {
                for (EMGroupChangeListener listener : listeners) {
                    listener.onMemberJoined(groupId, member);
                }
            }
        }
        callback.onSuccess();
    }

    public void asyncRemoveUserFromGroup(String groupId, String username, EMCallBack callback) {
        EMGroup group = getGroup(groupId);
        if (group == null) {
            callback.onError(GROUP_INVALID_ID, "no such group");
            return;
        }
        if (!mayManage(group)) {
            callback.onError(GROUP_PERMISSION_DENIED, "only the owner may remove members");
            return;
        }
        boolean removed;
        synchronized (group) {
            removed = group.members.remove(username);
        }
        if (removed) {
            for (EMGroupChangeListener listener : listeners) {
                listener.onMemberExited(groupId, username);
            }
        }
        callback.onSuccess();
    }
}
