package com.example.arouter.utils

import com.blankj.utilcode.util.ToastUtils

/**
 * A short toast of a message.
 */
object Tip {
    fun show(msg: String) {
        ToastUtils.showShort(msg)
    }
}
