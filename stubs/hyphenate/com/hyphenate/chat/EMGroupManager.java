// Stand-in for the Hyphenate IM SDK (see EMClient): groups of the in-process service. A group's members are
// the users who take part in it (send to it or open it); muting and removal go to the group listeners.
package com.hyphenate.chat;

import com.hyphenate.EMGroupChangeListener;
import com.hyphenate.EMValueCallBack;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMGroupManager {
    private final List<EMGroupChangeListener> listeners = new CopyOnWriteArrayList<>();

    EMGroupManager() {
    }

    public void addGroupChangeListener(EMGroupChangeListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeGroupChangeListener(EMGroupChangeListener listener) {
        listeners.remove(listener);
    }

    public void asyncGetGroupFromServer(final String groupId, final EMValueCallBack<EMGroup> callback) {
        IMService service = IMService.get();
        String me = EMClient.getInstance().getCurrentUser();
        if (me == null) {
            service.post(() -> callback.onError(EMClient.USER_NOT_LOGIN, "User is not logged in"));
            return;
        }
        service.members(groupId).add(me);
        final EMGroup group = new EMGroup(groupId, service.memberList(groupId).size());
        service.post(() -> callback.onSuccess(group));
    }

    /** A page of member ids; the cursor is where the page starts (null or empty: the first). */
    public void asyncFetchGroupMembers(String groupId, String cursor, int pageSize,
                                       final EMValueCallBack<EMCursorResult<String>> callback) {
        final EMCursorResult<String> page = IMService.get().memberPage(groupId, cursor, pageSize);
        IMService.get().post(() -> callback.onSuccess(page));
    }

    public void muteGroupMembers(final String groupId, final List<String> muteMembers, final long duration) {
        final List<String> copy = new ArrayList<>(muteMembers);
        IMService.get().post(() -> {
            for (EMGroupChangeListener l : listeners) l.onMuteListAdded(groupId, copy, duration);
        });
    }

    public void unMuteGroupMembers(final String groupId, final List<String> members) {
        final List<String> copy = new ArrayList<>(members);
        IMService.get().post(() -> {
            for (EMGroupChangeListener l : listeners) l.onMuteListRemoved(groupId, copy);
        });
    }

    /** Takes the user out of the group; when that is this user, the listeners hear onUserRemoved. */
    public void removeUserFromGroup(final String groupId, String username) {
        IMService.get().members(groupId).remove(username);
        if (username != null && username.equals(EMClient.getInstance().getCurrentUser())) {
            IMService.get().post(() -> {
                for (EMGroupChangeListener l : listeners) l.onUserRemoved(groupId, groupId);
            });
        }
    }
}
