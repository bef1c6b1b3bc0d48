// Stand-in for the Hyphenate IM SDK (see EMClient): one group's or chat room's conversation, read from the
// in-process history: paging, search by time, unread count, delete.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    public enum EMConversationType { Chat, GroupChat, ChatRoom }

    public enum EMSearchDirection { UP, DOWN }

    private final String id;
    private final EMConversationType type;

    EMConversation(String id, EMConversationType type) {
        this.id = id;
        this.type = type;
    }

    public String conversationId() {
        return id;
    }

    public EMConversationType getType() {
        return type;
    }

    public int getUnreadMsgCount() {
        int n = 0;
        for (EMMessage m : snapshot()) if (m.isUnread()) n++;
        return n;
    }

    public void markAllMessagesAsRead() {
        for (EMMessage m : snapshot()) m.setUnread(false);
    }

    public EMMessage getMessage(String messageId, boolean markAsRead) {
        for (EMMessage m : snapshot()) {
            if (m.getMsgId().equals(messageId)) {
                if (markAsRead) m.setUnread(false);
                return m;
            }
        }
        return null;
    }

    public void removeMessage(String messageId) {
        EMMessage m = getMessage(messageId, false);
        if (m != null) IMService.get().remove(m);
    }

    /** The pageSize messages before (up) or after (down) startMsgId, oldest first. */
    public List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize, EMSearchDirection direction) {
        return IMService.get().page(id, startMsgId, pageSize, direction == EMSearchDirection.UP);
    }

    /** Up to maxCount messages at or before (up) or at or after (down) the time, oldest first. */
    public List<EMMessage> searchMsgFromDB(long timeStamp, int maxCount, EMSearchDirection direction) {
        List<EMMessage> hits = new ArrayList<>();
        for (EMMessage m : snapshot()) {
            boolean in = direction == EMSearchDirection.UP ? m.getMsgTime() <= timeStamp : m.getMsgTime() >= timeStamp;
            if (in) hits.add(m);
        }
        if (hits.size() <= maxCount) return hits;
        return direction == EMSearchDirection.UP
                ? new ArrayList<>(hits.subList(hits.size() - maxCount, hits.size()))
                : new ArrayList<>(hits.subList(0, maxCount));
    }

    private List<EMMessage> snapshot() {
        synchronized (IMService.get()) {
            return new ArrayList<>(IMService.get().messages(id));
        }
    }
}
