/*
 * Generic callback that receives one value of type T through onResult.
 */
package com.example.framework.webviewlib.wv;

public interface ResponseCallback<T> {
    void onResult(T data);
}
