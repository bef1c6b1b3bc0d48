// Stand-in for Umeng verify's UMVerifyHelper (the carrier one-key sign-in SDK is not served here). No
// carrier sign-in exists here: every token request answers onTokenFailed with code 600008 (one-key
// sign-in unavailable), on the main thread, so the app goes on to its own SMS / password login. It never
// hands out a token.
package com.umeng.umverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class UMVerifyHelper {
    /** The code of the answer: one-key sign-in is not available on this device. */
    public static final String CODE_UNAVAILABLE = "600008";

    private final UMTokenResultListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    private UMVerifyHelper(UMTokenResultListener listener) {
        this.listener = listener;
    }

    public static UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        return new UMVerifyHelper(listener);
    }

    public void setAuthSDKInfo(String secret) {
    }

    public void addAuthRegisterXmlConfig(UMAuthRegisterXmlConfig config) {
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
    }

    public void getLoginToken(Context context, int timeoutMillis) {
        final String ret;
        try {
            ret = new JSONObject()
                    .put("code", CODE_UNAVAILABLE)
                    .put("msg", "one-key sign-in is not available here")
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        main.post(() -> listener.onTokenFailed(ret));
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
    }
}
