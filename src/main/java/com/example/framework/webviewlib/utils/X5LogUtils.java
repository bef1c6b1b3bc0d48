package com.example.framework.webviewlib.utils;

import android.util.Log;

/** Log of the web view library. */
public final class X5LogUtils {
    private static final String TAG = "X5WebView";

    private X5LogUtils() {
    }

    public static void i(String message) {
        Log.i(TAG, message);
    }
}
