// Stand-in for the Hyphenate IM SDK (see EMClient): a chat group as the in-process service knows it; it
// has no group names of its own, so the name is the group id.
package com.hyphenate.chat;

public class EMGroup {
    private final String groupId;
    private final int memberCount;

    EMGroup(String groupId, int memberCount) {
        this.groupId = groupId;
        this.memberCount = memberCount;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupId;
    }

    public int getMemberCount() {
        return memberCount;
    }
}
