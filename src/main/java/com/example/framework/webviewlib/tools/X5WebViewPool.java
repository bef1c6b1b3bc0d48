package com.example.framework.webviewlib.tools;

import android.app.Application;
import android.content.MutableContextWrapper;
import android.os.Handler;
import android.os.Looper;

import com.example.framework.webviewlib.view.X5WebView;

import java.util.ArrayList;
import java.util.List;

/** Keeps web views made ahead of time, up to the maximum size, so the first page opens sooner. */
public final class X5WebViewPool {
    private static final X5WebViewPool INSTANCE = new X5WebViewPool();
    private final List<X5WebView> available = new ArrayList<>();
    private int maxPoolSize = 1;

    private X5WebViewPool() {
    }

    public static X5WebViewPool getInstance() {
        return INSTANCE;
    }

    public void setMaxPoolSize(int maxPoolSize) {
        this.maxPoolSize = maxPoolSize;
    }

    /** Makes the first web view ahead of time (on the application context, on the main thread). */
    public static void init(Application application) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (INSTANCE.available.isEmpty() && INSTANCE.maxPoolSize > 0) {
                INSTANCE.available.add(new X5WebView(new MutableContextWrapper(application)));
            }
        });
    }
}
