package com.example.framework.webviewlib.utils;

import android.app.Application;

import java.io.File;

/** Set-up of the web views' cache. */
public final class X5WebUtils {
    private X5WebUtils() {
    }

    /** Makes the named web cache directory under the app's cache directory. */
    public static void initCache(Application application, String cacheName) {
        File dir = new File(application.getCacheDir(), cacheName);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            X5LogUtils.i("cannot create web cache directory " + dir);
        }
    }
}
