package com.example.framework.utils

import android.os.Build

object StatusBar {
    /**
     * Whether the screens draw under a translucent status bar (KitKat and later).
     */
    @JvmStatic
    fun isTranslucent(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
}
