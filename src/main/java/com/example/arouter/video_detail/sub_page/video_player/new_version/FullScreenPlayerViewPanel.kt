/*
 * Hosts a FullScreenPlayerView inside a container and serves as the VideoViewProxy that
 * VideoScreenSwitchManager is handed when the orientation changes. The size from the first measure
 * pass is remembered, and onAddView later uses it to size both the added view and this panel. A
 * configuration change makes the player view inactive and asks the manager for a landscape or
 * portrait switch. The player view is made active again from the callback registered with
 * setFinalTaskEvent.
 */
package com.example.arouter.video_detail.sub_page.video_player.new_version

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

class FullScreenPlayerViewPanel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : JsViewFrame(context, attrs, defStyle),
    VideoViewProxy {

    private lateinit var mPlayerView: FullScreenPlayerView
    private lateinit var mPlayerViewContainer: FrameLayout
    val playerView: FullScreenPlayerView
        get() = mPlayerView
    /**
     * Set only in onMeasure, and only while still zero or less. Later rotations therefore keep
     * reporting the first measured size.
     */
    private var primaryHeight: Int = 0

    private var primaryWidth: Int = 0
    init {
        inflate(context, R.layout.full_screen_player_view_panel, this)
        mPlayerView = findViewById(R.id.mPlayerView)
        mPlayerViewContainer = findViewById(R.id.mPlayerViewContainer)
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (primaryHeight <= 0) {
            primaryHeight = MeasureSpec.getSize(heightMeasureSpec)
        }
        if (primaryWidth <= 0) {
            primaryWidth = MeasureSpec.getSize(widthMeasureSpec)
        }
    }

    override fun onPostDelayed(run: Runnable, delayTime: Long) {
        postDelayed(run, delayTime)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Orientation is read from ScreenUtils, not from newConfig. If it reports neither
        // landscape nor portrait, nothing is switched.
        super.onConfigurationChanged(newConfig)
        if (ScreenUtils.isLandscape()) {
            startWindowFullscreen()
        } else if (ScreenUtils.isPortrait()) {
            backFromFull()
        }
    }



    override fun getRenderContainer(): View {
        return playerView
    }

    override fun onRemoveAllViews() {
        mPlayerViewContainer.removeAllViews()
    }






    private fun backFromFull() {
        // The player view goes inactive before the switch is requested. resolveFinalScreen brings
        // it back only through the final-task callback.
        playerView.inActive()
        VideoScreenSwitchManager.getInstance().toChangPortrait(this).setFinalTaskEvent {
            resolveFinalScreen()
        }
    }

    private fun resolveFinalScreen() {
        playerView.onActive()
    }


    private fun startWindowFullscreen() {
        // Mirrors backFromFull: the player view is paused here and made active again from the
        // callback.
        playerView.inActive()
        VideoScreenSwitchManager.getInstance().toChangLandscape(this).setFinalTaskEvent {
            resolveFinalScreen()
        }
    }

    override fun getPrimaryWidth(): Int {
        return primaryWidth
    }

    override fun getPrimaryHeight(): Int {
        return primaryHeight
    }

    override fun getVideoViewRenderContainerId(): Int {
        return playerView.id
    }

    /**
     * Both mView and this panel get the remembered primary size, so this depends on onMeasure
     * having run first; before that, both values are zero. The container's existing children are
     * removed, so it holds only mView.
     */
    override fun onAddView(mView: View) {
        var params = LayoutParams(primaryWidth, primaryHeight)
        params.gravity = Gravity.CENTER
        mView.layoutParams = params
        mPlayerViewContainer.removeAllViews()
        mPlayerViewContainer.addView(mView, params)
        val parentParams = layoutParams
        parentParams.height = primaryHeight
        parentParams.width = primaryWidth
        layoutParams = parentParams
    }
}
