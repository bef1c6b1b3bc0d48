package com.example.framework.utils

import android.content.Context
import android.widget.Toast

/**
 * Short toast; nothing is shown for a null context or an empty message.
 */
fun normalShortToast(context: Context?, msg: String?) {
    if (context == null || msg.isNullOrEmpty()) return
    Toast.makeText(context.applicationContext ?: context, msg, Toast.LENGTH_SHORT).show()
}

@JvmName("normalShortToastOf")
fun Context?.normalShortToast(msg: String?) {
    normalShortToast(this, msg)
}

/**
 * Short toast of plain text, without an icon.
 */
fun infoShortWithOutIcon(context: Context?, msg: String?) {
    normalShortToast(context, msg)
}
