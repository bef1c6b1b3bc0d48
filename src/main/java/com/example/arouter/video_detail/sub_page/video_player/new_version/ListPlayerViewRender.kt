/*
 * Attaches a category-keyed PageListPlay's shared player view to this frame when the item becomes
 * active and releases it when the item becomes inactive, so one player is reused across list
 * items. Activation takes the player view from its previous IPlayTarget parent and deactivates
 * that parent. It loads the entity URL only if it differs from the last URL played by that
 * PageListPlay. As a Player.Listener, it keeps the entity's isPlaying flag in step and sends state
 * codes, play-when-ready reasons and two negative custom codes to one callback.
 */
package com.example.arouter.video_detail.sub_page.video_player.new_version

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.blankj.utilcode.util.ScreenUtils
import com.example.arouter.R
import com.example.arouter.video_detail.sub_page.video_player.new_version.exoplayer.IPlayTarget
import com.example.arouter.video_detail.sub_page.video_player.new_version.exoplayer.PageListPlayManager
import com.example.framework.bean.VideoEntity
import com.example.framework.widget.JsViewFrame
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class ListPlayerViewRender @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : JsViewFrame(context, attrs, defStyle), IPlayTarget,
    StyledPlayerControlView.VisibilityListener, Player.Listener {

    init {
        FrameLayout.inflate(context, R.layout.list_player_view_render, this)
    }

    private var mVisibility: ((Int) -> Unit)? = null

    fun setPlayVisibility(mVisibility: ((Int) -> Unit)?) {
        this.mVisibility = mVisibility
    }

    var mVideoEntity: VideoEntity? = null

    override fun getVideoRender(): ViewGroup = this

    override fun onActive() {
        // A null entity or category falls back to the empty-string key, so all such items share
        // one PageListPlay.
        val mPageListPlay = PageListPlayManager.get(mVideoEntity?.category ?: "")
        val playerView = mPageListPlay.playerView
        val player = playerView.player
        // playerView从父容器移除
        playerView.parent?.let {
            if (it is ViewGroup) {
                it.removeView(playerView)
                // The previous holder is deactivated before this frame takes over the player view.
                if (it is IPlayTarget) {
                    it.inActive()
                }
            }
        }

        removeAllViews()
        addView(
            playerView, LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
            )
        )

        // A matching URL means the player already holds this media, so it is neither reset nor
        // prepared again.
        if (mPageListPlay.playUrl != mVideoEntity?.videoUrl()) {
            // Players that are not ExoPlayer get no new source here but are still prepared and set
            // to repeat.
            if (player is ExoPlayer) {
                player.setMediaSource(PageListPlayManager.createMediaSource(mVideoEntity?.videoUrl()))
            }
            player?.prepare()
            player?.repeatMode = Player.REPEAT_MODE_ALL
            mPageListPlay.playUrl = mVideoEntity?.videoUrl()
        } else { // 当切换回来的时候判断当前播放器的状态
            if (player is ExoPlayer) {
                // No player event fires on this path, so the call is made by hand: it marks the
                // entity playing and sends Player.STATE_IDLE to the callback in the reason slot.
                onPlayWhenReadyChanged(true, Player.STATE_IDLE)
            }
        }
        // Paired with removeListener in inActive; without that, the shared player would keep
        // reporting to items that are no longer active.
        player?.addListener(this)
        playerView.setControllerVisibilityListener(this)
        // 是否展示横竖屏切换按钮
        mPageListPlay.setShowScreenChangedBtn(showScreenChangedBtn)
        // 横竖屏切换
        mPageListPlay.onScreenSwitch {
            onScreenSwitch()
            // Reports the click to Sensors analytics with the clicked view.
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        player?.play()
    }

    private fun onScreenSwitch() {
        if (ScreenUtils.isPortrait()) {
            // The context must be an Activity, or this cast throws ClassCastException.
            ScreenUtils.setLandscape(context as Activity)
        } else {
            ScreenUtils.setPortrait(context as Activity)
        }
    }

    override fun inActive() {
        val mPageListPlay = PageListPlayManager.get(mVideoEntity?.category ?: "")
        val playerView = mPageListPlay.playerView
        playerView.player?.pause()
        playerView.player?.removeListener(this)
        // The typed null selects the VisibilityListener overload of the setter.
        playerView.setControllerVisibilityListener(null as StyledPlayerControlView.VisibilityListener?)
        // 是否展示横竖屏切换按钮
        mPageListPlay.setShowScreenChangedBtn(showScreenChangedBtn)
        // Clearing the switch callback keeps the shared button from acting on this inactive item.
        mPageListPlay.onScreenSwitch(null)

        mVideoEntity?.isPlaying = false
    }

    override fun videoEntity(): VideoEntity? {
        return mVideoEntity
    }

    override fun onVisibilityChange(visibility: Int) {
        mVisibility?.invoke(visibility)
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super<Player.Listener>.onPlaybackStateChanged(playbackState)
        // Only STATE_READY marks the entity playing; idle, buffering and ended all clear the flag.
        when (playbackState) {
            Player.STATE_IDLE -> {
                mVideoEntity?.isPlaying = false
            }
            Player.STATE_BUFFERING -> {
                mVideoEntity?.isPlaying = false
            }
            Player.STATE_READY -> {
                mVideoEntity?.isPlaying = true
            }
            Player.STATE_ENDED -> {
                mVideoEntity?.isPlaying = false
            }
        }
        // The raw state constant is forwarded after isPlaying has been updated.
        mPlayerCallback?.invoke(playbackState)
    }

    override fun onPlayerError(error: PlaybackException) {
        super<Player.Listener>.onPlayerError(error)
        mPlayerCallback?.invoke(mPlayError)
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super<Player.Listener>.onIsPlayingChanged(isPlaying)
        // Only the change to playing is reported; the change back to paused is not forwarded here.
        if (isPlaying) {
            mPlayerCallback?.invoke(mIsPlaying)
        }
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        super<Player.Listener>.onPlayWhenReadyChanged(playWhenReady, reason)
        // Here the flag follows the play request, so it can be true before the player reaches
        // STATE_READY.
        mVideoEntity?.isPlaying = playWhenReady
        mPlayerCallback?.invoke(reason)
    }

    companion object {
        /**
         * Negative so they differ from the positive state and reason constants that arrive through
         * the same callback.
         */
        const val mPlayError = -1000
        const val mIsPlaying = -2000
    }

    private var mPlayerCallback: ((Int) -> Unit)? = null

    fun setPlayerCallback(playerCallback: ((Int) -> Unit)?) {
        this.mPlayerCallback = playerCallback
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Also clears the flag when the view leaves the window, even if inActive was never called.
        mVideoEntity?.isPlaying = false
    }

    /**
     * Pushed to the shared PageListPlay on both activation and deactivation, so it must be set
     * before onActive to take effect.
     */
    private var showScreenChangedBtn = false

    fun setShowScreenChangedBtn(showScreenChangedBtn: Boolean) {
        this.showScreenChangedBtn = showScreenChangedBtn
    }
}
