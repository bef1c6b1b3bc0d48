// Stand-in for the Hyphenate IM SDK (see EMClient): users' IM profiles, one for each id asked for.
package com.hyphenate.chat;

import com.hyphenate.EMValueCallBack;

import java.util.LinkedHashMap;
import java.util.Map;

public class EMUserInfoManager {
    EMUserInfoManager() {
    }

    public void fetchUserInfoByUserId(String[] userIds, final EMValueCallBack<Map<String, EMUserInfo>> callback) {
        if (!EMClient.getInstance().isLoggedIn()) {
            IMService.get().post(() -> callback.onError(EMClient.USER_NOT_LOGIN, "User is not logged in"));
            return;
        }
        final Map<String, EMUserInfo> infos = new LinkedHashMap<>();
        for (String id : userIds) {
            if (id != null) infos.put(id, new EMUserInfo(id));
        }
        IMService.get().post(() -> callback.onSuccess(infos));
    }
}
