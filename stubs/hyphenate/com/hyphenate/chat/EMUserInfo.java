// Stand-in for the Hyphenate IM SDK (see EMClient): a user's IM profile, the nickname and avatar the app's
// server set for the account (see EMUserInfoManager); ext is empty.
package com.hyphenate.chat;

public class EMUserInfo {
    private final String userId;
    private final String nickname;
    private final String avatarUrl;

    EMUserInfo(String userId, String nickname, String avatarUrl) {
        this.userId = userId;
        this.nickname = nickname;
        this.avatarUrl = avatarUrl;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getExt() {
        return "";
    }
}
