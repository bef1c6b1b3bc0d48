/*
 * A styled player view that forwards surface size changes to an optional callback and keeps the
 * fullscreen button's selected state in step with screen orientation. It listens to both the
 * player and its control view. The control view is read by reflection during construction.
 * Attaching and detaching add and remove the visibility listener, and setPlayer moves the player
 * listener from the old player to the new one.
 */
package com.example.arouter.video_list.sub.advise.widgets.video_player.utils

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import cn.hutool.core.util.ReflectUtil
import com.blankj.utilcode.util.ScreenUtils
import com.example.arouter.R
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.google.android.exoplayer2.ui.StyledPlayerView

class VideoListPlayer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    StyledPlayerView(
        context, attrs, defStyleAttr

    ), Player.Listener,
    StyledPlayerControlView.VisibilityListener {

    private var onSurfaceSizeChanged: OnSurfaceSizeChanged? = null

    /**
     * Looked up during construction, so construction throws if the inflated layout lacks this id.
     */
    private val fullscreen: View = findViewById(R.id.fullscreen)

    private var controllerView: StyledPlayerControlView? = null

    init {
        // StyledPlayerView keeps its control view in a private field
        try {
            // If the lookup or cast fails, the exception is only printed and controllerView stays
            // null, so controller returns null and no visibility listener is ever added.
            ReflectUtil.getField(javaClass, "controller").also {
                it.isAccessible = true
            }.also {
                controllerView = it.get(this) as StyledPlayerControlView
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    interface OnSurfaceSizeChanged {
        fun onSurfaceSizeChanged(width: Int, height: Int)
    }

    fun setOnSurfaceSizeChanged(onSurfaceSizeChanged: OnSurfaceSizeChanged?) {
        this.onSurfaceSizeChanged = onSurfaceSizeChanged
    }

    fun fullscreenView(): View {
        return fullscreen
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Selected in landscape, unselected in portrait.
        fullscreen.isSelected = !ScreenUtils.isPortrait()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        controller?.addVisibilityListener(this)
    }

    override fun setPlayer(player: Player?) {
        // Must run before super.setPlayer replaces this.player, or the old player keeps notifying
        // this view.
        this.player?.removeListener(this)
        super.setPlayer(player)
        player?.addListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        controller?.removeVisibilityListener(this)
    }

    /**
     * Any hide report makes the control view show again at once.
     */
    override fun onVisibilityChange(visibility: Int) {
        when (visibility) {
            View.VISIBLE -> {}
            else -> {
                showController()
            }
        }
    }

    val controller: StyledPlayerControlView?
        get() = controllerView


    /**
     * The parent handles the change first, then the callback, if set, gets the same width and
     * height.
     */
    override fun onSurfaceSizeChanged(width: Int, height: Int) {
        super.onSurfaceSizeChanged(width, height)
        onSurfaceSizeChanged?.onSurfaceSizeChanged(width, height)
    }
}
