package com.example.framework.utils

import android.util.Log

/**
 * Debug log of the framework. mLogB switches the output off while it is false.
 */
object LogUtils {
    private const val TAG = "LogUtils"

    @JvmField
    var mLogB = true

    @JvmStatic
    fun d(msg: Any?) {
        d(TAG, msg)
    }

    @JvmStatic
    fun d(tag: String?, msg: Any?) {
        if (mLogB) Log.d(tag ?: TAG, msg.toString())
    }

    @JvmStatic
    fun dTag(tag: String?, msg: Any?) {
        d(tag, msg)
    }
}
