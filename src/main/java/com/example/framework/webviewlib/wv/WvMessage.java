/*
 * Plain holder of package-private fields for message data, handler name, callback id and response
 * id and data.
 */
package com.example.framework.webviewlib.wv;

public class WvMessage {
    Object data = null;
    String callbackId = null;
    String handlerName = null;
    String responseId = null;
    Object responseData = null;
}
