/*
 * Fixed VideoEntity for testing the live header. It reports a constant RTMP stream that is always
 * playing, with empty cover URL, ID and title, and a bundled football background as its default
 * cover.
 */
package com.example.home.ui.sub_page.ball_game.header.model

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.example.framework.bean.VideoEntity
import com.example.framework.global.AppGlobals
import com.example.home.R

class LiveModelTest : VideoEntity {
    override fun videoUrl(): String {
        // Every instance returns this same constant address.
        return "rtmp://push.streamhost.example/live/"
    }

    override fun coverUrl(): String {
        return ""
    }

    /**
     * Uses the application context from AppGlobals, so no Activity is needed; getDrawable may
     * return null.
     */
    override fun defaultCover(): Drawable? {
        return ContextCompat.getDrawable(AppGlobals.getApplication(),
            R.drawable.ic_ball_game_football_bg)
    }

    override fun isPlaying(): Boolean {
        return true
    }

    /**
     * The flag is discarded, so isPlaying keeps returning true.
     */
    override fun setPlaying(isPlaying: Boolean) {

    }

    /**
     * The position is not stored, so uiPos always answers 0.
     */
    override fun setUiPos(uiPos: Int) {
    }

    override fun uiPos(): Int {
        return 0
    }

    override fun videoId(): String {
        return ""
    }


    override fun title(): String {
        return ""
    }
}
