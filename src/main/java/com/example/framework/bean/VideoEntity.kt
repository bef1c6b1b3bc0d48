/*
 * Describes a playable video item and extends VideoModel. Implementers must supply the URL, title,
 * cover, id, UI position and isPlaying. The members for play position, height, last playing status
 * and category have no-op or fixed defaults.
 */
package com.example.framework.bean

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.example.framework.R
import com.example.framework.global.AppGlobals

interface VideoEntity : VideoModel {
    fun videoUrl(): String
    fun title(): String
    fun coverUrl(): String
    fun videoId(): String
    fun uiPos(): Int
    fun setUiPos(uiPos: Int)
    fun playPos(playPos: Long) {}
    fun viewHeight(): Int {
        return 0
    }
    var isPlaying: Boolean

    fun lastPlayingStatus(): Boolean {
        return false
    }

    fun setLastPlayingStatus(lastPlayingStatus: Boolean) {}

    /**
     * The default getter always returns 0 and ignores values passed to playPos(Long), so an
     * implementer must override both to track position.
     */
    val playPos: Long
        get() = 0L

    override fun defaultCover(): Drawable =
        ColorDrawable(
            ContextCompat.getColor(
                AppGlobals.getApplication(),
                R.color.color_E0fffffff
            )
        )

    var category: String
        get() = ""
        set(mCategory) {}

}
