/*
 * Handler that takes input of type T and replies through a ResponseCallback of R.
 */
package com.example.framework.webviewlib.wv;

public interface WvJsHandler<T, R> {
    void handler(T data, ResponseCallback<R> callback);
}
