// Stand-in for the Hyphenate IM SDK (see EMClient): chat rooms of the in-process service: join, leave,
// members, and the room listeners (no other client runs in this process, so no room events arrive).
package com.hyphenate.chat;

import com.hyphenate.EMChatRoomChangeListener;
import com.hyphenate.EMValueCallBack;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatRoomManager {
    private final List<EMChatRoomChangeListener> listeners = new CopyOnWriteArrayList<>();

    EMChatRoomManager() {
    }

    public void addChatRoomChangeListener(EMChatRoomChangeListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeChatRoomListener(EMChatRoomChangeListener listener) {
        listeners.remove(listener);
    }

    public void joinChatRoom(final String roomId, final EMValueCallBack<EMChatRoom> callback) {
        IMService service = IMService.get();
        String me = EMClient.getInstance().getCurrentUser();
        if (me == null) {
            service.post(() -> callback.onError(EMClient.USER_NOT_LOGIN, "User is not logged in"));
            return;
        }
        service.members(roomId).add(me);
        final EMChatRoom room = new EMChatRoom(roomId, service.memberList(roomId).size());
        service.post(() -> callback.onSuccess(room));
    }

    public void leaveChatRoom(String roomId) {
        String me = EMClient.getInstance().getCurrentUser();
        if (me != null) IMService.get().members(roomId).remove(me);
    }

    public void asyncFetchChatRoomFromServer(String roomId, final EMValueCallBack<EMChatRoom> callback) {
        final EMChatRoom room = new EMChatRoom(roomId, IMService.get().memberList(roomId).size());
        IMService.get().post(() -> callback.onSuccess(room));
    }

    /** A page of member ids; the cursor is where the page starts (null or empty: the first). */
    public void asyncFetchChatRoomMembers(String roomId, String cursor, int pageSize,
                                          final EMValueCallBack<EMCursorResult<String>> callback) {
        final EMCursorResult<String> page = IMService.get().memberPage(roomId, cursor, pageSize);
        IMService.get().post(() -> callback.onSuccess(page));
    }
}
