// Stand-in for the Hyphenate IM SDK (see com.hyphenate.chat.EMClient): the outcome of a call or of sending
// a message.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    default void onProgress(int progress, String status) {
    }
}
