/*
 * Exposes two calls to a page's JavaScript: closing the host activity, and logging a string
 * message before handing it to a subclass hook.
 */
package com.example.framework.ui

import android.webkit.JavascriptInterface

import com.example.framework.utils.LogUtils

//activity注入  (简单注入)

open class JavascriptInterfaceActivityImp(private val mActivityEx: BaseActivityEx) {



    /**
     *
     * 回退页面  js 注入
     *
     */
    @JavascriptInterface
    fun popPage() {

      mActivityEx.finish()


    }


    /**
     *
     * h5页面通知app
     *
     */
    @JavascriptInterface
    fun notifyApp(data: String) {
            LogUtils.d("notifyApp", "data $data")
            onNotifyApp(data)
    }

    /**
     * Empty by default; override it to act on the message.
     */
    protected open fun onNotifyApp(data: String) {}






}
