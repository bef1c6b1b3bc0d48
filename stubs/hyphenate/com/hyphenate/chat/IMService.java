// Stand-in for the Hyphenate IM server (the served SDK loads native code and lacks a called member): the
// in-process store behind EMClient. It keeps each group's and chat room's messages in time order, their
// members, and the registered listeners, and posts every answer and event to the main thread.
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class IMService {
    private static final IMService INSTANCE = new IMService();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, List<EMMessage>> history = new HashMap<>();
    private final Map<String, EMConversation> conversations = new HashMap<>();
    private final Map<String, Set<String>> members = new HashMap<>();

    static IMService get() {
        return INSTANCE;
    }

    void post(Runnable r) {
        main.post(r);
    }

    synchronized List<EMMessage> messages(String conversationId) {
        List<EMMessage> list = history.get(conversationId);
        if (list == null) {
            list = new ArrayList<>();
            history.put(conversationId, list);
        }
        return list;
    }

    synchronized boolean hasConversation(String conversationId) {
        return history.containsKey(conversationId);
    }

    synchronized EMConversation conversation(String id, EMConversation.EMConversationType type) {
        EMConversation c = conversations.get(id);
        if (c == null) {
            messages(id);
            c = new EMConversation(id, type);
            conversations.put(id, c);
        }
        return c;
    }

    /** Puts the message into its conversation's history, keeping the history in time order. */
    synchronized void store(EMMessage message) {
        List<EMMessage> list = messages(message.getTo());
        list.remove(message);
        int i = list.size();
        while (i > 0 && list.get(i - 1).getMsgTime() > message.getMsgTime()) i--;
        list.add(i, message);
    }

    synchronized boolean remove(EMMessage message) {
        List<EMMessage> list = history.get(message.getTo());
        return list != null && list.remove(message);
    }

    synchronized EMMessage findMessage(String msgId) {
        for (List<EMMessage> list : history.values()) {
            for (EMMessage m : list) {
                if (m.getMsgId().equals(msgId)) return m;
            }
        }
        return null;
    }

    synchronized Set<String> members(String id) {
        Set<String> set = members.get(id);
        if (set == null) {
            set = new LinkedHashSet<>();
            members.put(id, set);
        }
        return set;
    }

    synchronized List<String> memberList(String id) {
        return new ArrayList<>(members(id));
    }

    /** A page of member ids from the cursor (an index; null or empty: the first); the next cursor or "". */
    synchronized EMCursorResult<String> memberPage(String id, String cursor, int pageSize) {
        List<String> all = memberList(id);
        int from = 0;
        if (cursor != null && !cursor.isEmpty()) from = Math.min(all.size(), Integer.parseInt(cursor));
        int to = Math.min(all.size(), from + pageSize);
        return new EMCursorResult<>(new ArrayList<>(all.subList(from, to)), to < all.size() ? String.valueOf(to) : "");
    }

    /**
     * A page of the history next to the message with anchorId: the pageSize messages before it (up) or
     * after it (down), oldest first. An empty or unknown anchor means the newest page (up) or the
     * oldest (down).
     */
    synchronized List<EMMessage> page(String conversationId, String anchorId, int pageSize, boolean up) {
        List<EMMessage> list = messages(conversationId);
        int anchor = -1;
        if (anchorId != null && !anchorId.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getMsgId().equals(anchorId)) anchor = i;
            }
        }
        int from;
        int to;
        if (up) {
            to = anchor < 0 ? list.size() : anchor;
            from = Math.max(0, to - pageSize);
        } else {
            from = anchor < 0 ? 0 : anchor + 1;
            to = Math.min(list.size(), from + pageSize);
        }
        return new ArrayList<>(list.subList(from, Math.max(from, to)));
    }
}
