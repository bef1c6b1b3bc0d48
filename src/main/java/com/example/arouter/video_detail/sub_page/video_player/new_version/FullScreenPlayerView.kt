/*
 * Frame view that borrows a shared player view from PageListPlayManager, keyed by the video's
 * category, and mounts it into its render container while active. bindData must run first;
 * onActive returns early until it has. onActive detaches the player view from its old parent,
 * prepares a new source only when the URL changed, then registers this view for player, controller
 * and screen-switch callbacks. inActive pauses the player and clears those registrations. The
 * player callbacks fade the cover, buffering spinner, play button and render container in and out.
 * The toolbar appears only in landscape, and only while the controller is visible.
 */
package com.example.arouter.video_detail.sub_page.video_player.new_version

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.appcompat.widget.Toolbar

import com.blankj.utilcode.util.ScreenUtils
import com.example.arouter.R
import com.example.arouter.globle_data.UserInfoManger
import com.example.arouter.video_detail.sub_page.video_player.new_version.exoplayer.IPlayTarget
import com.example.arouter.video_detail.sub_page.video_player.new_version.exoplayer.PageListPlayManager
import com.example.framework.bean.VideoEntity
import com.example.framework.extentions.goneAlphaAnimation
import com.example.framework.extentions.visibleAlphaAnimation
import com.example.framework.glidmodule.GlideApp
import com.example.framework.glidmodule.GlideOptions
import com.example.framework.widget.JsViewFrame
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerControlView

class FullScreenPlayerView @JvmOverloads constructor(
    ctx: Context,
    attr: AttributeSet? = null,
    deStyle: Int = 0
) : JsViewFrame(ctx, attr, deStyle), IPlayTarget, StyledPlayerControlView.VisibilityListener ,
    Player.Listener {

    /**
     * Hidden in init; only landscape shows it, through onConfigurationChanged and
     * onVisibilityChange.
     */
    private val mToolbarLay: View
    private val mToolbar: Toolbar
    private val mRender: FrameLayout
    private val mCover: ImageView
    private val play_btn: View
    private val bufferView: ProgressBar
    /**
     * Its isPlaying flag is written by the player callbacks and inActive, and read by the play
     * button to decide between pausing and starting.
     */
    private var mVideoEntity: VideoEntity? = null
    /**
     * First positive measured size, kept through later measures just as in onMeasure.
     */
    private var primaryWidth = 0
    private var primaryHeight = 0

    /**
     * Receives the controller visibility after the toolbar has been updated for it.
     */
    var jsVisibilityListener: ((Int) -> Unit)? = null

    override fun getVideoRender(): ViewGroup = mRender

    /**
     * Set by bindData even when it is given null, so afterwards onActive proceeds and uses the
     * empty-category fallback key.
     */
    private var isDataInit = false

    override fun onActive() {
        if (!isDataInit) {
            return
        }
        val play = PageListPlayManager[mVideoEntity?.category ?: ""]
        val playerView = play.playerView
        val player = playerView.player
        (playerView.parent as? ViewGroup)?.run {
            removeView(playerView)
            (this as? IPlayTarget)?.inActive()
        }
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        getVideoRender().apply {
            removeAllViews()
            addView(playerView, params)
        }
        val playUrl = play.playUrl
        val mVideoEntityUrl = mVideoEntity?.videoUrl()
        // Example: the manager last played a.mp4 and this entity has b.mp4, so b.mp4 is set,
        // prepared and looped, and recorded as playUrl. With matching URLs the loaded media is
        // reused.
        if (playUrl != mVideoEntityUrl) {
            (player as? ExoPlayer)?.setMediaSource(PageListPlayManager.createMediaSource(mVideoEntity?.videoUrl()))
            player?.prepare()
            player?.repeatMode = Player.REPEAT_MODE_ONE
            play.apply {
                this.playUrl = mVideoEntity?.videoUrl()
            }
        } else {
            (player as? ExoPlayer)?.run {
                // ExoPlayer has no such method, so this calls the view's own listener callback to
                // set the playing UI and flag without touching the player.
                onPlayWhenReadyChanged(true, Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST)
            }
        }
        player?.addListener(this)
        play.apply {
            setShowScreenChangedBtn(true)
        }
        // These registrations, like the player listener above, are undone in inActive.
        playerView.setControllerVisibilityListener(this)
        play.onScreenSwitch {
            onScreenSwitch()
        }
        player?.play()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (ScreenUtils.isLandscape()) {
            mToolbarLay.visibleAlphaAnimation()
        } else {
            mToolbarLay.goneAlphaAnimation()
        }
    }

    init {
        FrameLayout.inflate(ctx, R.layout.full_screen_player_view, this)
        mToolbarLay = findViewById(R.id.mToolbarLay)
        mToolbar = findViewById(R.id.mToolbar)
        mRender = findViewById(R.id.mRender)
        mToolbarLay.visibility = View.GONE
        mCover = findViewById(R.id.cover)
        play_btn = findViewById(R.id.play_btn)
        bufferView = findViewById(R.id.buffer_view)
        // Toggles on the entity's isPlaying flag, so a stale flag would pick the wrong action.
        play_btn.setOnClickListener {
            if (mVideoEntity?.isPlaying == true) {
                inActive()
            } else {
                onActive()
            }
        }
        // In portrait the back arrow does nothing; in landscape it returns to portrait.
        mToolbar.setNavigationOnClickListener {
            if (ScreenUtils.isLandscape()) {
                ScreenUtils.setPortrait(ctx as Activity)
            }
        }
    }

    /**
     * Stores the entity, sets the toolbar title and loads the cover; the player is not touched
     * until onActive.
     */
    fun bindData(mVideoEntity: VideoEntity?) {
        isDataInit = true
        this.mVideoEntity = mVideoEntity
        mToolbar.title = mVideoEntity?.title()
        GlideApp.with(this)
            .load(mVideoEntity?.coverUrl())
            .apply(GlideOptions().centerCrop().placeholder(UserInfoManger.videoIconDefault()))
            .into(mCover)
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

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        when (playbackState) {
            // Idle shows the spinner and cover and hides the play button and render.
            Player.STATE_IDLE -> {
                //播放器停止了，必须重新prepare才能恢复播放，调用Player#stop()方法会进入此状态
                bufferView.visibleAlphaAnimation()
                mCover.visibleAlphaAnimation()
                play_btn.goneAlphaAnimation()
                mRender.goneAlphaAnimation()
            }
            Player.STATE_BUFFERING -> {
                //正在缓冲
                bufferView.visibleAlphaAnimation()
                mCover.goneAlphaAnimation()
            }
            Player.STATE_READY -> {
                //准备完毕，可进行播放，播放中/暂停中都属于这个状态。
                val playerView = PageListPlayManager[mVideoEntity?.category ?: ""].playerView
                val player = playerView.player
                //播放状态
                if (player?.playWhenReady == true) { //播放中
                    bufferView.goneAlphaAnimation()
                    mCover.goneAlphaAnimation()
                } else {
                    //暂停中
                    bufferView.visibleAlphaAnimation()
                    mCover.visibleAlphaAnimation()
                }
            }
            Player.STATE_ENDED -> {
                //播放完成/播放结束，调用Player#seekTo(0)回到起点可以重新播放
                mCover.visibleAlphaAnimation()
            }
        }
    }

    /**
     * Clearing isPlaying makes the next play-button click call onActive again.
     */
    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        mCover.visibleAlphaAnimation()
        mVideoEntity?.isPlaying = false
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        // Only sets true; false comes from onPlayWhenReadyChanged, onPlayerError and inActive.
        if (isPlaying){
            mVideoEntity?.isPlaying = true
        }
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        super.onPlayWhenReadyChanged(playWhenReady, reason)
        mVideoEntity?.isPlaying = playWhenReady
        // When this is false, views are left alone; the paused look comes from the STATE_READY
        // branch.
        if (playWhenReady) {
            bufferView.goneAlphaAnimation()
            mCover.goneAlphaAnimation()
            play_btn.goneAlphaAnimation()

            mRender.visibleAlphaAnimation()
        }
    }

    fun onScreenSwitch() {
        // Any orientation other than portrait, not only landscape, switches back to portrait.
        if (ScreenUtils.isPortrait()) {
            ScreenUtils.setLandscape(context as Activity)
        } else {
            ScreenUtils.setPortrait(context as Activity)
        }
    }

    /**
     * Does not check isDataInit; before bindData it pauses whichever player the empty-category key
     * returns.
     */
    override fun inActive() {
        val play = PageListPlayManager[mVideoEntity?.category ?: ""]
        val playerView = play.playerView
        val player = playerView.player
        player?.pause()
        player?.removeListener(this)
        play.apply {
            setShowScreenChangedBtn(false)
        }
        // The cast selects the overload taking StyledPlayerControlView.VisibilityListener for the
        // null argument.
        playerView.setControllerVisibilityListener(null as StyledPlayerControlView.VisibilityListener?)
        play.onScreenSwitch(null)
        mVideoEntity?.isPlaying = false
    }

    override fun videoEntity(): VideoEntity? = mVideoEntity

    override fun onVisibilityChange(visibility: Int) {
        //屏幕方向
        if (ScreenUtils.isLandscape()) {
            if (visibility == View.VISIBLE) {
                mToolbarLay.visibleAlphaAnimation()
            } else {
                mToolbarLay.goneAlphaAnimation()
            }
        } else {
            mToolbarLay.goneAlphaAnimation()
        }
        jsVisibilityListener?.invoke(visibility)
    }
}
