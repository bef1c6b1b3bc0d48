/*
 * Hosts the ExoPlayer render frame inflated from js_exo_player_panel and reacts to orientation
 * changes. In landscape it hands itself to VideoScreenSwitchManager through toChangLandscape, and
 * in portrait through toChangPortrait, registering resolveFinalScreen as the final task each time.
 * The VideoViewProxy methods let that manager read the panel's first measured size and render
 * container, and add views, remove views or post delayed work on the panel.
 */
package com.example.arouter.video_detail.sub_page.video_player.exo

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import com.blankj.utilcode.util.ScreenUtils
import com.example.arouter.R
import com.example.arouter.video_detail.sub_page.video_player.exo.utils.VideoScreenSwitchManager
import com.example.arouter.video_detail.sub_page.video_player.exo.utils.VideoViewProxy
import com.example.framework.widget.JsViewFrame

/**
 * 承载Exoplayer播放画面的面板，横竖屏切换时负责切换播放画面
 */
class JsExoPlayerPanel @JvmOverloads constructor(
    ctx: Context,
    attr: AttributeSet? = null
) : JsViewFrame(ctx, attr), VideoViewProxy {
    /**
     * Child inflated from the layout; it is exposed as the render container, and its id is
     * reported as the container id.
     */
    private val mJsExoPlayerFrame: JsExoPlayerFrame
    /**
     * First positive measured size, kept through later measures so the proxy can report the size
     * from before any orientation switch.
     */
    private var primaryWidth = 0
    private var primaryHeight = 0

    override fun getPrimaryWidth(): Int {
        return primaryWidth
    }

    override fun getPrimaryHeight(): Int {
        return primaryHeight
    }

    init {
        FrameLayout.inflate(ctx, R.layout.js_exo_player_panel, this)
        mJsExoPlayerFrame = findViewById(R.id.mJsExoPlayerFrame)
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (primaryHeight <= 0) {
            // Only the first positive value sticks: a first measure of 1080x607 keeps 1080x607
            // even after a later pass of 2340x1080. A 0 size from an unspecified spec is retried
            // on the next pass.
            primaryHeight = MeasureSpec.getSize(heightMeasureSpec)
        }
        if (primaryWidth <= 0) {
            primaryWidth = MeasureSpec.getSize(widthMeasureSpec)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // If the screen is neither landscape nor portrait, no branch runs and nothing switches.
        when {
            ScreenUtils.isLandscape() -> {
                startWindowFullscreen()
            }
            ScreenUtils.isPortrait() -> {
                backFromFull()
            }
        }
    }


    private fun backFromFull() {
        // Once the manager runs its final task, the frame's resolveFinalScreen runs for the new
        // orientation.
        VideoScreenSwitchManager.getInstance().toChangPortrait(this)
            .setFinalTaskEvent { resolveFinalScreen() }
    }

    private fun resolveFinalScreen() {
        mJsExoPlayerFrame.resolveFinalScreen()
    }

    private fun startWindowFullscreen() {
        VideoScreenSwitchManager.getInstance().toChangLandscape(this)
            .setFinalTaskEvent { resolveFinalScreen() }
    }


    override fun getRenderContainer(): View {
        return exoPlayerFrame
    }

    override fun onRemoveAllViews() {
        removeAllViews()
    }

    override fun onPostDelayed(run: Runnable, delayTime: Long) {
        postDelayed(run, delayTime)
    }

    override fun onAddView(mView: View) {
        // Added views fill the panel and are centred.
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        params.gravity = Gravity.CENTER
        addView(mView, params)
    }

    override fun getVideoViewRenderContainerId(): Int {
        return mJsExoPlayerFrame.id
    }

    val exoPlayerFrame: JsExoPlayerFrame
        get() = mJsExoPlayerFrame
}
