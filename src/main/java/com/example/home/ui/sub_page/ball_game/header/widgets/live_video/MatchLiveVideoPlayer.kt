/*
 * Wraps a StyledPlayerView around an ExoPlayer that it builds itself, and plays one progressive
 * stream taken from a VideoEntity URL. The init block runs initPlayer, which builds the allocator,
 * bandwidth meter, load control, adaptive track selector and main-looper player, then binds it to
 * the view through the one-shot setPlayer override. staterPlay sets the media source, prepares it
 * and sets playWhenReady. The view listens to its own player only while attached to a window, and
 * passes every playback state to mPlayerCallback. Errors from falling behind a live window trigger
 * a seek back to the live edge; any other error shows a message.
 */
package com.example.home.ui.sub_page.ball_game.header.widgets.live_video

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import com.example.arouter.video_detail.sub_page.video_player.exo.utils.VideoCache
import com.example.framework.bean.VideoEntity
import com.example.framework.global.AppGlobals
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.rtmp.RtmpDataSource
import com.google.android.exoplayer2.source.BehindLiveWindowException
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultAllocator
import com.google.android.exoplayer2.upstream.cache.SimpleCache

class MatchLiveVideoPlayer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : StyledPlayerView(context, attrs), Player.Listener{

    private var exoPlayer: ExoPlayer? = null
    /**
     * Set on the first setPlayer call; from then on every setPlayer call is ignored, so the view
     * stays bound to exoPlayer.
     */
    private var isInitPlayer = false
    private var bandwidthMeter : DefaultBandwidthMeter?=null
    /**
     * Receives each Player.STATE_* value from onPlaybackStateChanged; stopPlayer clears it.
     */
    private var mPlayerCallback: ((playbackState:Int) -> Unit)? = null
    // video cache for exoPlayer
    private var simpleCache: SimpleCache? = null


    init {
        initPlayer()
    }

    fun setPlayerCallback(mPlayerCallback: ((playbackState:Int) -> Unit)?) {
        this.mPlayerCallback = mPlayerCallback
    }

    private fun initPlayer() {

        // The application context is used, not the view's context, for every player component
        // built below.
        val context = AppGlobals.getApplication()
        //exoPlayer allocator
        val allocator = DefaultAllocator(
            true,
            C.DEFAULT_BUFFER_SEGMENT_SIZE
        )

        //Use to estimate the network bandwidth
        bandwidthMeter = DefaultBandwidthMeter.Builder(context).build()
        // Time thresholds win over byte thresholds, and a target of C.LENGTH_UNSET lets the load
        // control size the buffer from the selected tracks.
        val loadControl = DefaultLoadControl.Builder()
            .setAllocator(allocator)
            .setPrioritizeTimeOverSizeThresholds(true)
            .setTargetBufferBytes(C.LENGTH_UNSET)
            .build()
        //設定解析器
        val trackSelectionFactory: ExoTrackSelection.Factory =
            AdaptiveTrackSelection.Factory()

        //Set DefaultTrackSelector param and bandwidth policy
        val trackSelectionParameters = DefaultTrackSelector.ParametersBuilder(context).build()
        // Adaptive selection picks track quality from the estimates of the same bandwidthMeter
        // that is handed to the player builder.
        val mTrackSelector = DefaultTrackSelector(
            context, trackSelectionFactory
        )
        mTrackSelector.parameters = trackSelectionParameters

        val renderersFactory = DefaultRenderersFactory(context)
        // Because the builder is given the main looper, player calls must come from the main
        // thread.
        exoPlayer = ExoPlayer.Builder(context, renderersFactory)
            .setLoadControl(loadControl)
            .setLooper( Looper.getMainLooper())
            .setBandwidthMeter(bandwidthMeter!!)
            .setTrackSelector(mTrackSelector)
            .build()
        // The argument is not used by the override below; this first call is what binds exoPlayer
        // to the view.
        setPlayer(exoPlayer)
    }

    // the view is bound only once, always to its own player
    override fun setPlayer(player: Player?) {

        // Whatever player is passed in, the first call binds exoPlayer, and later calls do
        // nothing.
        if (!isInitPlayer){
            super.setPlayer(exoPlayer)
            isInitPlayer = true
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Paired with removal in onDetachedFromWindow, so state and error callbacks only arrive
        // while the view is attached; re-attaching registers it again.
        player?.addListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        player?.removeListener(this)
    }




    public override fun onPause() {
        super.onPause()
        // The player stays prepared and keeps its media, so onResume can continue from the same
        // position.
        player?.pause()
        player?.playWhenReady = false
    }

    public override fun onResume() {
        super.onResume()
        player?.play()
        player?.playWhenReady = true
    }


    /**
     * initPlayer runs only from init, so once the player is released this view cannot play again.
     */
    fun stopPlayer() {
        onPause()
        player?.release()
        mPlayerCallback = null
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        mPlayerCallback?.invoke(playbackState)
    }

    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        // Only errors that isBehindLiveWindow confirms get the restart at the default position;
        // every other error leaves the player stopped and shows the message.
        if (isBehindLiveWindow(error)) {
            // Re-initialize player at the live edge.
            player?.seekToDefaultPosition()
            player?.prepare()
        } else {
            setCustomErrorMessage("播放失敗")
        }
    }

    /**
     * Needs both a matching error code and a BehindLiveWindowException somewhere in the cause
     * chain; for example, the right code with only an IOException in the chain returns false, and
     * a null e returns false because its code is null.
     */
    private fun isBehindLiveWindow(e: PlaybackException?): Boolean {
        if (e?.errorCode != PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
            return false
        }
        var cause: Throwable? = e.cause
        while (cause != null) {
            if (cause is BehindLiveWindowException) {
                return true
            }
            cause = cause.cause
        }
        return false
    }

    /**
     * single video play function
     * @param video the video to play
     */
    fun staterPlay(video: VideoEntity) {
        // get the video caching utils for this project
        simpleCache = VideoCache.getInstance(AppGlobals.getApplication())
        // The cast is guarded because player is typed as the Player interface, and setMediaSource
        // belongs to ExoPlayer.
        if (player is ExoPlayer){
            (player as ExoPlayer).setMediaSource(onCreateMediaSource(video.videoUrl()))
        }

        // The source must be set before prepare; with playWhenReady the callback then usually sees
        // STATE_BUFFERING and then STATE_READY.
        player?.prepare()
        player?.playWhenReady = true
    }

    /**
     * The URL is loaded as a single progressive stream, with no manifest or adaptive segments.
     */
    private fun onCreateMediaSource(videoUrl: String): MediaSource {
        val context = AppGlobals.getApplication()
        // Bytes read through every upstream source, RTMP included, feed the shared bandwidth
        // meter that adaptive track selection reads.
        val exoDataSourceFactory = DefaultDataSource.Factory(context)
        exoDataSourceFactory.setTransferListener(bandwidthMeter)
        return ProgressiveMediaSource.Factory(exoDataSourceFactory)
            .createMediaSource(MediaItem.fromUri(videoUrl))
    }

}
