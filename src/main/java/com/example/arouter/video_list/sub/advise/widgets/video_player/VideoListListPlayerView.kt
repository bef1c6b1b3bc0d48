/*
 * Shows one list item's video by borrowing a shared player view for the item's category from
 * VideoListPageListPlayManager and moving it into this view's render container. onActive and
 * inActive come from the play/pause button or from the list through VideoListIPlayTarget. Both
 * first notify ActiveStatus and toggle the start button, and touch the player only when
 * auto-playing is on and the view is not in edit mode. While active, the view listens to the
 * player and passes playback states, errors and progress to callbacks set by the host. bindData
 * should run first, because the category and URL it stores select the shared player and its media.
 */
package com.example.arouter.video_list.sub.advise.widgets.video_player

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.example.arouter.R
import com.example.arouter.video_detail.sub_page.video_player.new_version.exoplayer.IPlayTarget
import com.example.arouter.video_list.sub.advise.widgets.video_player.utils.VideoListIPlayTarget
import com.example.arouter.video_list.sub.advise.widgets.video_player.utils.VideoListPageListPlay
import com.example.arouter.video_list.sub.advise.widgets.video_player.utils.VideoListPageListPlayManager
import com.example.arouter.video_list.sub.advise.widgets.video_player.utils.VideoListPlayer
import com.example.framework.bean.VideoEntity
import com.example.framework.extentions.invisible
import com.example.framework.extentions.visible
import com.example.framework.utils.LogUtils
import com.example.framework.widget.JsViewFrame
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class VideoListListPlayerView : JsViewFrame, VideoListIPlayTarget, StyledPlayerControlView.VisibilityListener,
    Player.Listener, StyledPlayerControlView.ProgressUpdateListener, PlayerControlView.VisibilityListener {
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        // The layout must be inflated before the findViewById calls below, or they find nothing
        // and the non-null fields fail.
        inflate(context, R.layout.video_list_list_player_view, this)
        mVideoRender = findViewById(R.id.mVideoRender)
        playBtn = findViewById(R.id.mPlayStartBtn)
        mPlayPauseBtn = findViewById(R.id.mPlayPauseBtn)
        mPlayPauseBtn.setOnClickListener {
            handlePlayClick()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    fun setOnProgressUpdate(onProgressUpdate: OnProgressUpdate?) {
        this.onProgressUpdate = onProgressUpdate
    }

    fun setOnSurfaceSizeChanged(onSurfaceSizeChanged: VideoListPlayer.OnSurfaceSizeChanged?) {
        this.onSurfaceSizeChanged = onSurfaceSizeChanged
    }

    fun setOnPlaybackStateChanged(onPlaybackStateChanged: ((state: Int) -> Unit)?) {
        this.onPlaybackStateChanged = onPlaybackStateChanged
    }

    private var mActiveStatus: ActiveStatus? = null
    fun setActiveStatus(mActiveStatus: ActiveStatus?) {
        this.mActiveStatus = mActiveStatus
    }

    /**
     * Without auto-playing, a click always deactivates. Otherwise the entity's isPlaying flag
     * picks the direction, and a view with no bound entity always activates.
     */
    private fun handlePlayClick() {
        if (!mWithAutoPlaying){
            inActive() // 单视频播放视图，没有自动播放效果（要么播放，要么暂停)
            return
        }

        mVideoEntity?.run {
            if (isPlaying) {
                inActive()
            } else {
                onActive()
            }
        } ?: onActive()
    }

    private val mVideoRender: FrameLayout
    private var playBtn: View
    private var mPlayPauseBtn: View

    private var mVideoEntity: VideoEntity? = null

    override fun getVideoRender(): ViewGroup {
        return mVideoRender
    }

    /**
     * ActiveStatus is notified and the start button hidden even when auto-playing is off. Player
     * work is skipped in that mode and in the layout editor.
     */
    override fun onActive() {
        mActiveStatus?.onActive(true)

        playBtn.invisible()
        if (!mWithAutoPlaying) return // 当前视频播放视图，没有自动播放效果（要么播放，要么暂停).直接在点击事件中处理
        playBtn.isSelected = true

        if (isInEditMode) return // 处理编辑模式下，接管播放

        onVideoActive()
    }

    /**
     * Mirrors onActive. The start button shows again in every mode, but the player is paused and
     * detached only when auto-playing and not in edit mode.
     */
    override fun inActive() {
        mActiveStatus?.onActive(false)
        playBtn.visible()

        if (!mWithAutoPlaying) return // 当前视频播放视图，没有自动播放效果（要么播放，要么暂停).直接在点击事件中处理

        if (isInEditMode) return // 处理编辑模式下，接管播放

        onVideoInActive()
    }

    /**
     * Defaults to true, and each bindData call resets it, so a reused view takes the mode of its
     * latest binding.
     */
    private var mWithAutoPlaying = true
    fun bindData(mVideoEntity: VideoEntity, withAutoPlaying:Boolean = true) {
        mWithAutoPlaying = withAutoPlaying
        this.mVideoEntity = mVideoEntity
    }

    interface ActiveStatus {
        fun onActive(isActive: Boolean)
    }

    interface OnProgressUpdate {
        fun onProgressUpdate(position: Long, bufferedPosition: Long, duration: Long)
    }

    private var onProgressUpdate: OnProgressUpdate? = null
    private var onSurfaceSizeChanged: VideoListPlayer.OnSurfaceSizeChanged? = null
    private var onPlaybackStateChanged: ((state: Int) -> Unit)? = null

    /**
     * Errors go through the same callback as playback states, tagged with the negative mPlayError
     * code.
     */
    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)

        onPlaybackStateChanged?.invoke(mPlayError)
    }

    /**
     * Only the change to playing is reported, as mIsPlaying. A change to not playing shows up
     * through playback states instead.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)

        if (isPlaying) {
            onPlaybackStateChanged?.invoke(mIsPlaying)
        }
    }

    /**
     * Passes the raw Player state on, for example Player.STATE_READY or Player.STATE_ENDED.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        onPlaybackStateChanged?.invoke(playbackState)
    }

    /**
     * The player view is shared by every item in a category, so this must take it from its current
     * holder before using it.
     */
    private fun onVideoActive() {
        val category = mVideoEntity?.category ?: ""
        val pageListPlay = VideoListPageListPlayManager[category]
        val playerView = pageListPlay.playerView
        playerView?.setOnSurfaceSizeChanged(onSurfaceSizeChanged)

        val player = playerView?.player
        // 把共享的播放视图从其它渲染容器中移出
        val parent = playerView?.parent
        // When another container holds the view, that holder is deactivated if it is an
        // IPlayTarget. This leaves one active target per shared player.
        if (parent is ViewGroup && parent != getVideoRender()) {
            parent.removeView(playerView)
            (parent as? IPlayTarget)?.inActive()
        }

        val renderLP = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        // Checking the index keeps the view from being added twice when this target is activated
        // again.
        if (null != playerView && getVideoRender().indexOfChild(playerView) == -1) {
            getVideoRender().addView(playerView, renderLP)
        }

        // The shared play remembers the last URL it prepared. Reactivating the same item skips
        // preparing again and keeps the current playback position.
        if (pageListPlay.playUrl != mVideoEntity?.videoUrl()) {
            // 如果两个地址不一致，则更新数据源
            run {
                if (player is ExoPlayer) {
                    LogUtils.d(
                        "onVideoActive", "pageListPlay.playUrl " + pageListPlay.playUrl
                    )
                    LogUtils.d(
                        "onVideoActive", "mVideoEntity?.videoUrl() " +  mVideoEntity?.videoUrl()
                    )

                    val mediaSource: MediaSource = VideoListPageListPlayManager.createMediaSource(
                        mVideoEntity?.videoUrl()
                    )
                    player.setMediaSource(mediaSource)
                }
            }

            run {
                player?.prepare()
                // Looping keeps a list item's clip replaying until the item is deactivated.
                player?.repeatMode = Player.REPEAT_MODE_ALL
            }

            // Stored after preparing so that the next activation with this URL takes the else
            // branch.
            pageListPlay.playUrl = mVideoEntity?.videoUrl()
            pageListPlay.mCategory = category
        } else {
            // 播放地址相同，直接按就绪状态通知
            if (player is ExoPlayer) {
                // Sent by hand because a player that is already prepared will not report it again.
                onPlaybackStateChanged(Player.STATE_READY)
            }
        }

        // Listeners are attached on every activation and removed in onVideoInActive, so only the
        // active item receives callbacks from the shared player.
        playerView?.setControllerVisibilityListener(this)
        playerView?.controller?.setProgressUpdateListener(this)
        player?.addListener(this)
        // Starts playback, or resumes it once the player is ready.
        player?.playWhenReady = true
    }

    /**
     * Pauses and detaches but leaves the player view in this container. It moves only when another
     * target activates.
     */
    private fun onVideoInActive() {
        val category = mVideoEntity?.category ?: ""
        val instance = VideoListPageListPlayManager[category]
        val playerView = instance.playerView
        val player = playerView?.player

        playerView?.player?.pause()
        playerView?.setOnSurfaceSizeChanged(null)
        playerView?.player?.removeListener(this)
        playerView?.setControllerVisibilityListener(null as StyledPlayerControlView.VisibilityListener?)
        playerView?.controller?.setProgressUpdateListener(null)

        player?.removeListener(this)

        // Clearing the flag makes the next click in handlePlayClick activate again.
        mVideoEntity?.isPlaying = false
    }

    override fun videoEntity(): VideoEntity? {
        return mVideoEntity
    }

    /**
     * The duration comes from the category's shared player and falls back to 0 when it has none.
     * The position is saved on the entity before the host is told.
     */
    override fun onProgressUpdate(position: Long, bufferedPosition: Long) {
        val category = mVideoEntity?.category ?: ""
        val pageListPlay: VideoListPageListPlay = VideoListPageListPlayManager[category]
        val duration = pageListPlay.exoPlayer?.duration ?: 0L
        mVideoEntity?.playPos(position)

        onProgressUpdate?.onProgressUpdate(position, bufferedPosition, duration)
    }

    /**
     * Controller visibility changes are deliberately ignored.
     */
    override fun onVisibilityChange(visibility: Int) {
    }

    /**
     * Both codes are negative, so they can never match the positive Player.STATE_* values sent
     * through the same callback.
     */
    companion object {
        const val mIsPlaying = -2000
        const val mPlayError = -1000
    }
}
