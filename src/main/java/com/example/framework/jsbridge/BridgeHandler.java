package com.example.framework.jsbridge;

/** Native handler of a message the page sends through the bridge. */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
