// Stand-in for Umeng verify's UMTokenResultListener (the one-key sign-in SDK is not served here): the JSON
// answer to a sign-in token request.
package com.umeng.umverify.listener;

public interface UMTokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
