// Stand-in for Umeng push's UMessage (the served push SDK lacks members the app calls and needs native
// code): one push message; raw is its JSON payload.
package com.umeng.message.entity;

import org.json.JSONObject;

public class UMessage {
    public final JSONObject raw;

    public UMessage(JSONObject raw) {
        this.raw = raw;
    }

    public JSONObject getRaw() {
        return raw;
    }
}
