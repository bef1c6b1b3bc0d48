package com.example.framework.global

import android.annotation.SuppressLint
import android.app.Application

/**
 * The running Application, read from the process's ActivityThread, so it is there before any
 * screen and without a context being handed around.
 */
object AppGlobals {

    @SuppressLint("PrivateApi", "DiscouragedPrivateApi")
    @JvmStatic
    fun getApplication(): Application {
        return Class.forName("android.app.ActivityThread")
            .getMethod("currentApplication")
            .invoke(null) as Application
    }

    val application: Application
        @JvmName("application") get() = getApplication()
}
