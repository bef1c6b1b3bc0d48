/*
 * A list-item video view that shows a cover image, a buffering indicator and a play button. On
 * activation it borrows the player view that PageListPlayManager returns for the entity's
 * category, or for "" when there is none, and moves it into its own layout. It loads new media
 * only when the URL differs from the one last recorded for that player, listens to the player and
 * starts playback. Deactivation pauses playback, unregisters the listener and clears the
 * callbacks. Player events and the two negative sentinels all go through mPlayerCallback, which
 * fades the overlays. bindData supplies the category, URL and cover that activation reads.
 */
package com.example.arouter.video_detail.sub_page.video_player.new_version

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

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
import com.example.framework.utils.LogUtils
import com.example.framework.widget.JsViewFrame
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerControlView

class ListPlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    JsViewFrame(context, attrs, defStyle), IPlayTarget,
    StyledPlayerControlView.VisibilityListener, Player.Listener {

    companion object {
        /**
         * These sentinels are negative so they stay apart from the non-negative player state codes
         * that share mPlayerCallback.
         */
        const val mIsPlaying = -2000
        const val mPlayError = -1000
    }

    private var mVideoEntity: VideoEntity? = null

    private var primaryHeight: Int = 0

    private var primaryWidth: Int = 0
    /**
     * Passed to the player wrapper on every activate and deactivate, so a change takes effect at
     * the next of those calls.
     */
    private var showScreenChangedBtn = false

    private lateinit var bufferView: View

    private lateinit var cover: ImageView

    private lateinit var playBtn: View

    private lateinit var mVideoRender: FrameLayout

    private lateinit var mRenderPanel: FrameLayout

    /**
     * When false, onActive and inActive return at once and leave overlays and playback untouched.
     * bindData sets it.
     */
    private var mWithAutoPlaying = true

    /**
     * Height-to-width ratio for onMeasure. For example, 0.5 gives a 1080 px wide view a height of
     * 540 px.
     */
    private  var fraction = 0.5

    init {
        inflate(context, R.layout.list_new_version_player_view, this)
        mVideoRender = findViewById(R.id.mVideoRender)
        mRenderPanel = findViewById(R.id.mRenderPanel)
        bufferView = findViewById(R.id.buffer_view)
        cover = findViewById(R.id.cover)
        playBtn = findViewById(R.id.play_btn)
        // Toggles on the entity's isPlaying flag, which onPlayWhenReadyChanged and onVideoInActive
        // keep in step. Without auto playing, the click goes to inActive, which returns at once in
        // that mode.
        playBtn.setOnClickListener {
            if (!mWithAutoPlaying) {
                inActive()
                return@setOnClickListener
            }
            if (mVideoEntity?.isPlaying == true) {
                inActive()
            } else {
                onActive()
            }

        }
        transitionName = "listPlayerView"

    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The size is fixed from the first measure with a positive width and then reused. The
        // height spec passed to super is therefore always EXACTLY primaryHeight, whatever height
        // the parent offers.
        if (primaryWidth <= 0) {
            primaryWidth = MeasureSpec.getSize(widthMeasureSpec)
            primaryHeight = (primaryWidth * fraction).toInt()
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(primaryHeight, MeasureSpec.EXACTLY))
    }


    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        mPlayerCallback(playbackState)
    }

    override fun getVideoRender(): ViewGroup {
        return mVideoRender
    }

    override fun onActive() {
        LogUtils.d("ListPlayerView","onActive")
        if (!mWithAutoPlaying) {
            return
        }
        cover.visibleAlphaAnimation()
        bufferView.visibleAlphaAnimation()
        playBtn.goneAlphaAnimation()
        playBtn.isSelected = true
        // In layout preview the overlay changes still run, but no player lookup happens.
        if (isInEditMode) {
            return
        }
        onVideoActive()
    }


    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        mPlayerCallback(mPlayError)
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)

        if (isPlaying) {
            mPlayerCallback(mIsPlaying)
        }
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        super.onPlayWhenReadyChanged(playWhenReady, reason)
        // Syncs the entity's flag with the player, then replays the current playback state. This
        // lets the STATE_READY branch choose the overlays from the new playWhenReady value.
        mVideoEntity?.isPlaying = playWhenReady
        val player = PageListPlayManager[mVideoEntity?.category ?: ""].playerView.player
        player?.let { mPlayerCallback(it.playbackState) }
    }


    private fun mPlayerCallback(playStatus: Int) {
        when (playStatus) {
            mIsPlaying -> {
                bufferView.goneAlphaAnimation()
                cover.goneAlphaAnimation()
                mVideoRender.visibleAlphaAnimation()
            }

            mPlayError -> {
                LogUtils.d("ListPlayerView","mPlayError")
                cover.visibleAlphaAnimation()
                mVideoRender.goneAlphaAnimation()
            }

                // Idle shows the cover and buffer indicator and hides both the render and the play
                // button.
                Player.STATE_IDLE -> {
                    LogUtils.d("ListPlayerView","STATE_IDLE")
                bufferView.visibleAlphaAnimation()
                cover.visibleAlphaAnimation()
                playBtn.goneAlphaAnimation()
                mVideoRender.goneAlphaAnimation()
            }

            Player.STATE_BUFFERING -> {
                LogUtils.d("ListPlayerView","STATE_BUFFERING")
                bufferView.visibleAlphaAnimation()
                cover.goneAlphaAnimation()

            }

            // A player that is ready but paused keeps the cover and buffer indicator visible; only
            // playWhenReady hides them. The mIsPlaying sentinel is what later fades the render in.
            Player.STATE_READY -> {
                LogUtils.d("ListPlayerView","STATE_READY")
                val parentPlayerView = PageListPlayManager[mVideoEntity?.category
                    ?: ""].playerView
                val player = parentPlayerView.player
                if (player != null && player.playWhenReady) {
                    bufferView.goneAlphaAnimation()
                    cover.goneAlphaAnimation()
                } else {
                    bufferView.visibleAlphaAnimation()
                    cover.visibleAlphaAnimation()
                }
            }

            Player.STATE_ENDED -> {
                LogUtils.d("ListPlayerView","STATE_ENDED")
                cover.visibleAlphaAnimation()
            }

          else-> {

            }

        }
    }


    private fun onVideoActive() {
        val currentPlay =
            PageListPlayManager[mVideoEntity?.category ?: ""]
        val parentPlayerView = currentPlay.playerView
        val player = parentPlayerView.player
        // The category's player view may still sit in another list item. It is detached there and,
        // if that parent is an IPlayTarget, made inactive, so it is shown in one item at a time.
        val parent = parentPlayerView.parent
        if (parent is ViewGroup) {
            parent.removeView(parentPlayerView)
            if (parent is IPlayTarget) {
                parent.inActive()
            }
        }
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        if (indexOfChild(parentPlayerView) == -1) {
            addView(parentPlayerView, params)
        }
        // 第一次播放,不同的视频
        if (currentPlay.playUrl != mVideoEntity?.videoUrl()) {

            // Only an ExoPlayer gets the new media source, but prepare and repeat mode apply to
            // any player. playUrl is recorded, so reactivating the same video skips reloading.
            if (player is ExoPlayer) {
                player.setMediaSource(
                    PageListPlayManager.createMediaSource(mVideoEntity?.videoUrl())
                )
            }
            player?.prepare()
            player?.repeatMode = Player.REPEAT_MODE_ALL
            currentPlay.playUrl = mVideoEntity?.videoUrl()
        } else  // 直接播放
        {
            // Same URL: the loaded media is reused, and STATE_READY is fed in by hand to refresh
            // the overlays.
            if (player is ExoPlayer) {
                onPlaybackStateChanged(Player.STATE_READY)
            }
        }
        // Paired with removeListener in onVideoInActive. The control visibility listener and the
        // screen-switch callback are likewise set here and cleared there.
        player?.addListener(this)

        parentPlayerView.setControllerVisibilityListener(this)
        currentPlay.setShowScreenChangedBtn(showScreenChangedBtn)
        currentPlay.onScreenSwitch {
            onScreenSwitch()
        }
        // player准备好了之后在播放视频
        if (player != null) {
            player.playWhenReady = true
        }


    }

    private fun onScreenSwitch() {
        if (ScreenUtils.isPortrait()) {
            // Needs this view's context to be an Activity; the cast throws otherwise.
            val activity = context as Activity
            ScreenUtils.setLandscape(activity)

        } else {
            val activity = context as Activity
            ScreenUtils.setPortrait(activity)
        }
    }


    override fun inActive() {
        if (!mWithAutoPlaying) {
            return
        }
        // Unlike onActive, this leaves the buffer indicator as it is.
        cover.visibleAlphaAnimation()
        playBtn.visibleAlphaAnimation()
        playBtn.isSelected = false
        if (isInEditMode) {
            return
        }
        onVideoInActive()
    }

    override fun videoEntity(): VideoEntity? {
        return mVideoEntity
    }

    private fun onVideoInActive() {
        val currentPlay =
            PageListPlayManager[mVideoEntity?.category ?: ""]
        val parentPlayerView = currentPlay.playerView
        val player = parentPlayerView.player
        player?.pause()
        player?.removeListener(this)
        parentPlayerView.setControllerVisibilityListener(null as StyledPlayerControlView.VisibilityListener?)
        currentPlay.setShowScreenChangedBtn(showScreenChangedBtn)
        currentPlay.onScreenSwitch(null)
        // Cleared so that the next play-button click activates again.
        mVideoEntity?.isPlaying = false
    }

    fun onVisibilityChange() {

    }

    override fun onVisibilityChange(visibility: Int) {

    }


    /**
     * Sets the mode and the entity that later activations read, and loads the cover with center
     * crop and a default placeholder. It does not start playback.
     */
    fun bindData(mVideoEntity: VideoEntity, withAutoPlaying: Boolean = true) {
        this.mWithAutoPlaying = withAutoPlaying
        this.mVideoEntity = mVideoEntity
        GlideApp.with(this)
            .load(mVideoEntity.coverUrl())
            .apply(GlideOptions().centerCrop().placeholder(UserInfoManger.videoIconDefault()))
            .into(cover)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        LogUtils.d("ListPlayerView","onAttachedToWindow")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Resets the overlays at once, without the alpha animations, so a reattached view starts
        // from the idle look.
        bufferView.visibility = GONE
        cover.visibility = VISIBLE
        playBtn.visibility = VISIBLE
    }

    fun setShowScreenChangedBtn(showScreenChangedBtn: Boolean) {
        this.showScreenChangedBtn = showScreenChangedBtn
    }

    fun resolveFinalScreen() {

    }
}
