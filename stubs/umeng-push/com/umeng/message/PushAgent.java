// Stand-in for Umeng push's PushAgent (the served push SDK 6.0.1 lacks the register/enable callbacks the
// app uses and needs native code). No push service exists here: register() reports this install's device
// token (made once and kept in the app's preferences), enable/disable switch the in-process flag, and the
// handlers are kept for messages, of which none arrive.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.api.UPushSettingCallback;

import java.util.UUID;

public class PushAgent {
    private static PushAgent instance;

    private Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private String resourcePackageName;
    private int displayNotificationNumber;
    private boolean notificationOnForeground = true;
    private boolean pullUpEnable = true;
    private boolean enabled = true;
    private UmengMessageHandler messageHandler;
    private UmengNotificationClickHandler notificationClickHandler;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The one agent, bound to the application of the latest caller. */
    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) instance = new PushAgent(context);
        else instance.context = context.getApplicationContext();
        return instance;
    }

    public void setResourcePackageName(String name) {
        resourcePackageName = name;
    }

    public int getDisplayNotificationNumber() {
        return displayNotificationNumber;
    }

    public void setDisplayNotificationNumber(int number) {
        displayNotificationNumber = number;
    }

    public boolean getNotificationOnForeground() {
        return notificationOnForeground;
    }

    public void setNotificationOnForeground(boolean onForeground) {
        notificationOnForeground = onForeground;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        notificationClickHandler = handler;
    }

    public void setPullUpEnable(boolean enable) {
        pullUpEnable = enable;
    }

    /** Reports this install's device token on the main thread. */
    public void register(final UPushRegisterCallback callback) {
        final String token = deviceToken();
        main.post(() -> callback.onSuccess(token));
    }

    public void onAppStart() {
    }

    public void enable(final UPushSettingCallback callback) {
        enabled = true;
        main.post(callback::onSuccess);
    }

    public void disable(final UPushSettingCallback callback) {
        enabled = false;
        main.post(callback::onSuccess);
    }

    private String deviceToken() {
        SharedPreferences prefs = context.getSharedPreferences("umeng_push_stand_in", Context.MODE_PRIVATE);
        String token = prefs.getString("device_token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("device_token", token).apply();
        }
        return token;
    }
}
