// Stand-in for Umeng push's UPushSettingCallback (see PushAgent): the outcome of turning push on or off.
package com.umeng.message.api;

public interface UPushSettingCallback {
    void onSuccess();

    void onFailure(String errCode, String errDesc);
}
