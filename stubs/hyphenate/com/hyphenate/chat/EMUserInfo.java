// Stand-in for the Hyphenate IM SDK (see EMClient): a user's IM profile. The in-process service keeps no
// profiles, so nickname, avatar and ext are empty.
package com.hyphenate.chat;

public class EMUserInfo {
    private final String userId;

    EMUserInfo(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return "";
    }

    public String getAvatarUrl() {
        return "";
    }

    public String getExt() {
        return "";
    }
}
