// Stand-in for the Hyphenate IM SDK (see com.hyphenate.chat.EMClient): told when members of a group are
// muted or unmuted, and when this user is removed from a group.
package com.hyphenate;

import java.util.List;

public interface EMGroupChangeListener {
    default void onMuteListAdded(String groupId, List<String> mutes, long muteExpire) {
    }

    default void onMuteListRemoved(String groupId, List<String> mutes) {
    }

    default void onUserRemoved(String groupId, String groupName) {
    }
}
