// Stand-in for the Hyphenate IM SDK's EMClient (the served SDK loads native code and lacks a called
// member). An in-process IM service: a user logs in with the token the app's server gave (any non-empty
// token is taken), then sends text, image and custom messages to groups and chat rooms; each message goes
// into that conversation's history and, when another user sent it, to this client's message listeners.
// Answers and events arrive on the main thread. A message with another user's id in `from` is how a
// message from another member arrives here.
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.EMCallBack;

public class EMClient {
    /** The code of an answer to a call made while no user is logged in. */
    public static final int USER_NOT_LOGIN = 201;

    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMChatRoomManager chatRoomManager = new EMChatRoomManager();
    private final EMUserInfoManager userInfoManager = new EMUserInfoManager();
    private EMOptions options = new EMOptions();
    private volatile String currentUser;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, EMOptions options) {
        this.options = options;
    }

    public void setDebugMode(boolean debug) {
    }

    public boolean isLoggedIn() {
        return currentUser != null;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public void loginWithToken(final String userName, final String token, final EMCallBack callback) {
        if (userName == null || userName.isEmpty() || token == null || token.isEmpty()) {
            IMService.get().post(() -> callback.onError(202, "user name or token is empty"));
            return;
        }
        currentUser = userName;
        IMService.get().post(callback::onSuccess);
    }

    public void logout(boolean unbindToken, final EMCallBack callback) {
        currentUser = null;
        if (callback != null) IMService.get().post(callback::onSuccess);
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMChatRoomManager chatroomManager() {
        return chatRoomManager;
    }

    public EMUserInfoManager userInfoManager() {
        return userInfoManager;
    }

    /** True when the message was sent by someone other than the logged-in user. */
    static boolean fromOther(EMMessage message) {
        String me = INSTANCE.currentUser;
        return message.getFrom() != null && !message.getFrom().equals(me);
    }
}
