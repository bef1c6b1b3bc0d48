/*
 * Callback that receives a single boolean flag through onResult.
 */
package com.example.framework.webviewlib.wv;

public interface MethodExistCallback {
    void onResult(boolean isExists);
}
