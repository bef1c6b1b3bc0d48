// Stand-in for the Hyphenate IM SDK (see com.hyphenate.chat.EMClient): the value a call answers with, or
// its error.
package com.hyphenate;

public interface EMValueCallBack<T> {
    void onSuccess(T value);

    void onError(int error, String errorMsg);
}
