// Stand-in for Umeng verify's UMTokenRet (the one-key sign-in SDK is not served here): a token answer read
// from its JSON text (code, msg, token).
package com.umeng.umverify.model;

import org.json.JSONException;
import org.json.JSONObject;

public class UMTokenRet {
    private String code;
    private String msg;
    private String token;

    /** Null when the text is not a JSON object. */
    public static UMTokenRet fromJson(String json) {
        try {
            JSONObject o = new JSONObject(json);
            UMTokenRet ret = new UMTokenRet();
            ret.code = o.optString("code");
            ret.msg = o.optString("msg");
            ret.token = o.has("token") ? o.optString("token") : null;
            return ret;
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }
}
