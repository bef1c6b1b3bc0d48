/*
 * Extends ExoPlayer's styled player view with a fullscreen control found in its inflated layout,
 * which callers reach through fullscreenView.
 */
package com.example.arouter.video_detail.sub_page.video_player.new_version.exoplayer

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.example.arouter.R
import com.google.android.exoplayer2.ui.StyledPlayerView

class JsPlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : StyledPlayerView(context, attrs, defStyle) {

    /**
     * Looked up during construction, so the view throws if its layout lacks this id.
     */
    private val fullscreen: View = findViewById(R.id.fullscreen)

    fun fullscreenView(): View {
        return fullscreen
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Selected in landscape and cleared in portrait, so the control's look follows rotation.
        fullscreen.isSelected = !ScreenUtils.isPortrait()
    }

}
