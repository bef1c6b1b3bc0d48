// Stand-in for the Hyphenate IM SDK (see EMClient): users' IM profiles. The app's server sets an account's
// profile when it registers the account (the real service takes it through its server API); a fetch answers
// the profiles held, and no entry for an account without one.
package com.hyphenate.chat;

import com.hyphenate.EMValueCallBack;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EMUserInfoManager {
    private static final Map<String, EMUserInfo> PROFILES = new ConcurrentHashMap<>();

    EMUserInfoManager() {
    }

    /** Not an SDK member: the app's server (the API stand-in) sets an account's nickname and avatar. */
    public static void setUserInfo(String userId, String nickname, String avatarUrl) {
        PROFILES.put(userId, new EMUserInfo(userId, nickname, avatarUrl));
    }

    public void fetchUserInfoByUserId(String[] userIds, final EMValueCallBack<Map<String, EMUserInfo>> callback) {
        if (!EMClient.getInstance().isLoggedIn()) {
            IMService.get().post(() -> callback.onError(EMClient.USER_NOT_LOGIN, "User is not logged in"));
            return;
        }
        final Map<String, EMUserInfo> infos = new LinkedHashMap<>();
        for (String id : userIds) {
            EMUserInfo info = id == null ? null : PROFILES.get(id);
            if (info != null) infos.put(id, info);
        }
        IMService.get().post(() -> callback.onSuccess(infos));
    }
}
