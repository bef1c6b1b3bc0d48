/*
 * Shows and hides a single loading popup from activities or fragments. One top-level field holds
 * the popup, so at most one exists at a time. A show call while one is open does nothing and keeps
 * the old message. Any dismiss call closes the open popup, whichever screen created it.
 */
package com.example.arouter.ext

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView

/**
 * Null means no popup is open. Dismissing sets it back to null so the next show builds a fresh
 * one.
 */
private var loadingDialog: LoadingPopupView? = null
fun AppCompatActivity.showLoadingDialog(message: String = "请求网络中") {
    if (isFinishing) {
        return
    }
    if (loadingDialog == null) { // 未创建再创建
        loadingDialog = XPopup.Builder(this)
            .dismissOnBackPressed(false).hasStatusBar(false)
            .hasNavigationBar(false).hasShadowBg(false)
            .asLoading(message).show() as LoadingPopupView
    }
}

fun Fragment.showLoadingDialog(message: String = "请求网络中") {
    // A fragment that is detached, or whose activity is finishing, shows nothing.
    if (activity == null || activity!!.isFinishing) {
        return
    }
    if (loadingDialog == null) { // 未创建再创建
        loadingDialog = XPopup.Builder(activity)
            .dismissOnBackPressed(false).hasStatusBar(false)
            .hasNavigationBar(false).hasShadowBg(false)
            .asLoading(message).show() as LoadingPopupView
    }
}

fun Activity.dismissLoadingDialog() {
    // Calling this when no popup is open does nothing.
    if (loadingDialog != null) {
        loadingDialog!!.dismiss()
        loadingDialog = null
    }
}

fun Fragment.dismissLoadingDialog() {
    if (loadingDialog != null) {
        loadingDialog!!.dismiss()
        loadingDialog = null
    }
}
