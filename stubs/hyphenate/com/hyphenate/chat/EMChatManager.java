// Stand-in for the Hyphenate IM SDK (see EMClient): sending, saving and recalling messages, conversations,
// history, and the message listeners.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.exceptions.HyphenateException;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    EMChatManager() {
    }

    public void addMessageListener(EMMessageListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /**
     * Sends to the message's group or chat room: it joins that history and its sender joins the members;
     * the status callback hears onSuccess, and when another user sent it the message listeners receive it.
     */
    public void sendMessage(final EMMessage message) {
        final EMCallBack callback = message.statusCallback;
        final IMService service = IMService.get();
        if (!EMClient.getInstance().isLoggedIn()) {
            fail(message, callback, EMClient.USER_NOT_LOGIN, "User is not logged in");
            return;
        }
        if (message.getTo() == null || message.getTo().isEmpty()) {
            fail(message, callback, 500, "message has no receiver");
            return;
        }
        if (message.getFrom() == null) message.setFrom(EMClient.getInstance().getCurrentUser());
        final boolean fromOther = EMClient.fromOther(message);
        if (fromOther) {
            message.setDirection(EMMessage.Direct.RECEIVE);
            message.setUnread(true);
        }
        message.setStatus(EMMessage.Status.SUCCESS);
        service.store(message);
        service.members(message.getTo()).add(message.getFrom());
        service.post(() -> {
            if (callback != null) callback.onSuccess();
            if (fromOther) {
                for (EMMessageListener l : listeners) l.onMessageReceived(Collections.singletonList(message));
            }
        });
    }

    private void fail(EMMessage message, EMCallBack callback, int code, String error) {
        message.setStatus(EMMessage.Status.FAIL);
        if (callback != null) IMService.get().post(() -> callback.onError(code, error));
    }

    /** Puts a message into its conversation's history without sending it. */
    public void saveMessage(EMMessage message) {
        IMService.get().store(message);
    }

    /** Takes a sent message out of its history; another user's recall reaches the message listeners. */
    public void recallMessage(final EMMessage message) throws HyphenateException {
        if (!EMClient.getInstance().isLoggedIn()) {
            throw new HyphenateException(EMClient.USER_NOT_LOGIN, "User is not logged in");
        }
        if (!IMService.get().remove(message)) {
            throw new HyphenateException(500, "message " + message.getMsgId() + " is not in the history");
        }
        if (EMClient.fromOther(message)) {
            IMService.get().post(() -> {
                for (EMMessageListener l : listeners) l.onMessageRecalled(Collections.singletonList(message));
            });
        }
    }

    /** The conversation, or null when it has no history yet and createIfNotExists is false. */
    public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        IMService service = IMService.get();
        if (!createIfNotExists && !service.hasConversation(id)) return null;
        String me = EMClient.getInstance().getCurrentUser();
        if (me != null && type == EMConversation.EMConversationType.GroupChat) service.members(id).add(me);
        return service.conversation(id, type);
    }

    public void asyncFetchHistoryMessage(String conversationId, EMConversation.EMConversationType type, int pageSize,
                                         String startMsgId, EMValueCallBack<EMCursorResult<EMMessage>> callback) {
        asyncFetchHistoryMessage(conversationId, type, pageSize, startMsgId, EMConversation.EMSearchDirection.UP, callback);
    }

    /** The pageSize messages before (up) or after (down) startMsgId; an empty start means the newest (up). */
    public void asyncFetchHistoryMessage(String conversationId, EMConversation.EMConversationType type, int pageSize,
                                         String startMsgId, EMConversation.EMSearchDirection direction,
                                         final EMValueCallBack<EMCursorResult<EMMessage>> callback) {
        if (!EMClient.getInstance().isLoggedIn()) {
            IMService.get().post(() -> callback.onError(EMClient.USER_NOT_LOGIN, "User is not logged in"));
            return;
        }
        final List<EMMessage> page = IMService.get().page(conversationId, startMsgId, pageSize,
                direction == EMConversation.EMSearchDirection.UP);
        final String cursor = page.isEmpty() ? "" : page.get(0).getMsgId();
        IMService.get().post(() -> callback.onSuccess(new EMCursorResult<>(page, cursor)));
    }
}
