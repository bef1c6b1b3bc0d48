// Stand-in for the Hyphenate IM SDK (see EMClient): a chat room and how many members it has.
package com.hyphenate.chat;

public class EMChatRoom {
    private final String id;
    private final int memberCount;

    EMChatRoom(String id, int memberCount) {
        this.id = id;
        this.memberCount = memberCount;
    }

    public String getId() {
        return id;
    }

    public int getMemberCount() {
        return memberCount;
    }
}
