/*
 * Single-method callback whose onClose hands a boolean back to its caller.
 */
package com.example.framework.webviewlib.wv;

public interface JsCloseListener {
    boolean onClose();
}
