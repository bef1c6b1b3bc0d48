// Stand-in for Umeng share's UMShareAPI (the share SDK is not served here): third-party sign-in.
// No platform's sign-in is available here, so getPlatformInfo reports onStart and then onError
// ("not available") to the listener, on the main thread.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    /** The action code reported to UMAuthListener for a sign-in that fetches the user's profile. */
    public static final int ACTION_INFO = 2;

    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) instance = new UMShareAPI();
        return instance;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener == null) return;
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            listener.onStart(platform);
            listener.onError(platform, ACTION_INFO, new IllegalStateException(platform + " 授权登录在此环境不可用"));
        });
    }
}
