// Stands in for the Hyphenate IM SDK (com.hyphenate.chat): a group (the app's "chat room"): id, name, owner, members.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class EMGroup {
    private final String groupId;
    private final String groupName;
    private final String owner;
    final int maxUsers;
    final Set<String> members = new LinkedHashSet<>();

    EMGroup(String groupId, String groupName, String owner, int maxUsers) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.owner = owner;
        this.maxUsers = maxUsers;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getOwner() {
        return owner;
    }

    public synchronized List<String> getMembers() {
        return new ArrayList<>(members);
    }
}
