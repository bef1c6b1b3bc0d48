package com.example.framework.jsbridge;

/** Receives the answer to a bridge message. */
public interface CallBackFunction {
    void onCallBack(String data);
}
