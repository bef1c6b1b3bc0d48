/*
 * Walks a Context's chain of base contexts until it reaches an Activity, returning null for null
 * input or a chain that ends without one.
 */
package com.example.arouter.video_detail.sub_page.video_player.exo.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

import androidx.appcompat.widget.TintContextWrapper

fun scanForActivity(context: Context?): Activity? {
    return when (context) {
        null -> {
            null
        }
        is Activity -> {
            context
        }
        is TintContextWrapper -> {
            // Each wrapper layer adds one recursive call, e.g. a wrapper around an Activity
            // resolves on the second call.
            scanForActivity(context.baseContext)
        }
        is ContextWrapper -> {
            scanForActivity(context.baseContext)
        }
        else -> {
            null
        }
    }
}
