/*
 * Lays out a player screen around JsExoPlayer: a toolbar, a header shown over the video, a
 * fullscreen button, a loading overlay and a cover image. Player states from JsExoPlayer toggle
 * the overlay and the cover and are reported through onPlaying. Controller visibility drives the
 * header and is passed on to jsVisibilityListener. Orientation is switched with ScreenUtils, which
 * needs the view's context to be an Activity. The owner calls staterPlay to start, the pause and
 * resume pairs as its lifecycle changes, and stopPlayer or onDestroy to release.
 */
package com.example.arouter.video_detail.sub_page.video_player.exo

import com.google.android.exoplayer2.ui.StyledPlayerView
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import com.blankj.utilcode.util.ScreenUtils
import com.example.arouter.R
import com.example.framework.bean.VideoEntity
import com.example.framework.extentions.goneAlphaAnimation
import com.example.framework.extentions.visibleAlphaAnimation
import com.example.framework.glidmodule.GlideApp
import com.example.framework.utils.NetworkUtil
import com.example.framework.utils.normalShortToast
import com.example.framework.widget.JsViewFrame
import com.google.android.exoplayer2.Player

class JsExoPlayerFrame : JsViewFrame {
    private lateinit var mToolbar: Toolbar
    private lateinit var tempHeader: View
    private lateinit var fullscreen: ImageView
    private lateinit var mVideoPlayer: JsExoPlayer
    private lateinit var placeLoading: FrameLayout
    private lateinit var placeHolder: ImageView
    private var jsVisibilityListener: ((Int) -> Unit)? = null // 系统自带的 控制器 监听
    private var onPlaying: ((isPlaying: Boolean) -> Unit)? = null // 播放状态回调

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        inflate(context, R.layout.js_exo_player_frame, this)
        mToolbar = findViewById(R.id.mToolbar)
        tempHeader = findViewById(R.id.tempHeader)
        fullscreen = findViewById(R.id.fullscreen)
        mVideoPlayer = findViewById(R.id.exoplayer)
        placeLoading = findViewById(R.id.placeLoading)
        placeHolder = findViewById(R.id.placeHolder)

        fullscreen.setOnClickListener {
            switchScreen()
        }

        mToolbar.setNavigationOnClickListener {
            handlerScreenBack()
        }

        // 视频控制器监听
        mVideoPlayer.setControllerVisibilityListener(StyledPlayerView.ControllerVisibilityListener { visibility ->
            jsVisibilityListener?.invoke(visibility)

            // In portrait the header stays hidden whatever the controller does; in landscape it
            // appears and disappears together with the controller.
            if (ScreenUtils.isPortrait()) { // 竖屏
                tempHeader.goneAlphaAnimation()
            } else if (ScreenUtils.isLandscape()) { // 横屏
                if (visibility == View.VISIBLE) {
                    tempHeader.visibleAlphaAnimation()
                } else {
                    tempHeader.goneAlphaAnimation()
                }
            }
        })

        // 监听播放器状态
        mVideoPlayer.setPlayerCallback { playerState ->
            when (playerState) {
                // When playback ends, the loading overlay returns, playing is reported as false,
                // and a landscape screen rotates back to portrait.
                Player.STATE_ENDED -> { // 结束
                    placeLoading.visibleAlphaAnimation()
                    onPlaying?.invoke(false)
                    handlerScreenBack()
                }
                // Buffering hides the cover; no branch in this callback shows it again.
                Player.STATE_BUFFERING -> { // 缓冲中
                    placeLoading.visibleAlphaAnimation()
                    placeHolder.goneAlphaAnimation()
                }
                Player.STATE_IDLE -> { // 未开始
                    placeLoading.visibleAlphaAnimation()
                }
                Player.STATE_READY -> { // 已准备完毕
                    // READY with playWhenReady true means playback is actually running, so the
                    // overlay is hidden; READY while paused (onPause set playWhenReady false)
                    // reports not playing and leaves the overlay as it is.
                    val playWhenReady: Boolean = mVideoPlayer.player?.playWhenReady == true
                    if (playWhenReady) { // 真正准备播放 不是初次初始化
                        placeLoading.goneAlphaAnimation()
                        onPlaying?.invoke(true)
                    } else { // 初次准备完成的 初始化
                        onPlaying?.invoke(false)
                    }
                }
            }
        }
    }

    fun setJsVisibilityListener(jsVisibilityListener: ((Int) -> Unit)?) {
        this.jsVisibilityListener = jsVisibilityListener
    }

    fun setOnPlaying(onPlaying: ((isPlaying: Boolean) -> Unit)?) {
        this.onPlaying = onPlaying
    }

    private fun handlerScreenBack() {
        // This only undoes landscape, so in portrait a toolbar back tap does nothing here; the
        // cast throws ClassCastException if the context is not an Activity.
        if (ScreenUtils.isLandscape()) {
            ScreenUtils.setPortrait(context as Activity)
        }
    }

    private fun switchScreen() {
        // Playback is paused before rotating and is not resumed here; resolveFinalScreen or
        // onResume restarts it.
        onPause()
        if (ScreenUtils.isLandscape()) { // 横屏
            ScreenUtils.setPortrait(context as Activity)
        } else if (ScreenUtils.isPortrait()) { // 竖屏
            ScreenUtils.setLandscape(context as Activity)
        }
    }

    fun onBackToNormal() {
    }

    fun staterPlay(video: VideoEntity) {
        mToolbar.title = video.title()

        // This only warns when not on Wi-Fi; playback starts either way.
        if (!NetworkUtil.isWifi(context)) {
            context.normalShortToast("非WIFI环境 播放可能消耗流量哦！！")
        }

        mVideoPlayer.staterPlay(video)

        // Cover precedence: a non-empty coverUrl is loaded with Glide, otherwise a non-null
        // defaultCover is set directly, otherwise the previous image stays.
        if (video.coverUrl().isNotEmpty()) {
            GlideApp.with(this).load(video.coverUrl()).into(placeHolder)
        } else if (video.defaultCover() != null) {
            placeHolder.setImageDrawable(video.defaultCover())
        }

        if (ScreenUtils.isPortrait()) { // 竖屏
            tempHeader.goneAlphaAnimation()
        }
    }

    /**
     * Null when no player is bound.
     */
    fun isOnPlaying(): Boolean? {
        return mVideoPlayer.player?.isPlaying
    }

    fun onPause() {
        mVideoPlayer.onPause()
    }

    fun onResume() {
        mVideoPlayer.onResume()
    }

    fun stopPlayer() {
        // The callbacks and the controller listener are dropped before the release, so the owner
        // hears nothing from this point on.
        onPlaying = null
        jsVisibilityListener = null
        mVideoPlayer.setControllerVisibilityListener(null as StyledPlayerView.ControllerVisibilityListener?)
        mVideoPlayer.stopPlayer()
    }

    // 设置播放器的比例
    fun setResizeMode(resizeModeFit: Int) {
        // The value is a StyledPlayerView resize mode, passed through unchanged.
        mVideoPlayer.setResizeMode(resizeModeFit)
    }

    // 暂停视频
    fun onVideoPause() {
        onPause()
    }

    // 恢复视频
    fun onVideoResume() {
        onResume()
    }

    fun onDestroy() {
        // Unlike stopPlayer, this leaves onPlaying, jsVisibilityListener and the controller
        // listener set.
        mVideoPlayer.stopPlayer()
    }

    fun resolveFinalScreen() {
        // Resumes the playback that switchScreen paused before rotating.
        onResume()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }
}
