/*
 * Supplies a default cover: a solid ColorDrawable whose color resource is resolved against the
 * application context, so no Activity is needed.
 */
package com.example.framework.bean

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.example.framework.R
import com.example.framework.global.AppGlobals

interface VideoModel {
    fun defaultCover(): Drawable {
        return ColorDrawable(
            ContextCompat.getColor(
                AppGlobals.getApplication(),
                R.color.color_E0fffffff
            )
        )
    }
}
