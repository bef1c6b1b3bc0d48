// Stand-in for the Hyphenate IM SDK (see com.hyphenate.chat.EMClient): told of messages that other users
// send to this user's groups and chat rooms, and of their recalls.
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface EMMessageListener {
    void onMessageReceived(List<EMMessage> messages);

    default void onMessageRecalled(List<EMMessage> messages) {
    }
}
