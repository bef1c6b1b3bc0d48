/*
 * Reads system bar sizes and whether an on-screen navigation bar exists from the platform's own
 * resources and theme, with a fallback when a resource is missing. Each helper is static and keeps
 * no state, so the Context passed in alone decides the answer.
 */
package com.example.framework.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.ViewConfiguration;

/** Sizes of the system bars. */
public final class QMUIDisplayHelper {
    private QMUIDisplayHelper() {
    }

    public static int getStatusBarHeight(Context context) {
        // getIdentifier gives 0 when the framework has no such dimension, so the height comes back
        // as 0 on such devices.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getActionBarHeight(Context context) {
        TypedValue value = new TypedValue();
        // When the theme resolves the attribute, its complex dimension is converted with the
        // current display metrics; otherwise the styled-attribute read below falls back to 0.
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            return TypedValue.complexToDimensionPixelSize(value.data, context.getResources().getDisplayMetrics());
        }
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        int size = a.getDimensionPixelSize(0, 0);
        a.recycle();
        return size;
    }

    /** True when the device shows an on-screen navigation bar (no hardware menu key). */
    public static boolean hasNavigationBar(Context context) {
        int id = context.getResources().getIdentifier("config_showNavigationBar", "bool", "android");
        // The framework config flag wins when present; only without it is an on-screen bar assumed
        // exactly when there is no hardware menu key.
        if (id > 0) return context.getResources().getBoolean(id);
        return !ViewConfiguration.get(context).hasPermanentMenuKey();
    }
}
