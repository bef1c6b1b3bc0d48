/*
 * Hosts one ExoPlayer inside a StyledPlayerView and takes it from a video URL to playback.
 * Construction builds the player with a custom load control, adaptive track selection and a shared
 * bandwidth meter, then binds it to the view once. staterPlay turns a VideoEntity's URL into an
 * HLS or progressive media source, prepares it and starts playing. While the view is attached to a
 * window it listens to the player, forwarding state changes to one callback and recovering from
 * live-window errors. stopPlayer releases the player, and the view has no way to bind another.
 */
package com.example.arouter.video_detail.sub_page.video_player.exo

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
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource
import com.google.android.exoplayer2.source.BehindLiveWindowException
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultAllocator
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

class JsExoPlayer : StyledPlayerView, Player.Listener {
    /**
     * Created once in initPlayer; this same instance is what setPlayer binds and what the player
     * property later returns.
     */
    private var exoPlayer: ExoPlayer? = null
    /**
     * Set by the first setPlayer call, which happens inside the constructor, so every later
     * setPlayer call is ignored.
     */
    private var isInitPlayer = false
    /**
     * Shared by the player, which uses its estimates for adaptive track selection, and by each
     * data source factory, which reports its transfers to it.
     */
    private var bandwidthMeter: DefaultBandwidthMeter? = null
    /**
     * Receives raw Player.STATE_* values from onPlaybackStateChanged; stopPlayer clears it.
     */
    private var mPlayerCallback: ((Int) -> Unit)? = null
    private var simpleCache: SimpleCache? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        initPlayer()
    }

    fun setPlayerCallback(mPlayerCallback: ((Int) -> Unit)?) {
        this.mPlayerCallback = mPlayerCallback
    }

    private fun initPlayer() {
        val mContext = AppGlobals.getApplication()
        // Unused memory is trimmed on reset (true), and buffers are handed out in 64 KiB segments.
        val allocator = DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE)
        bandwidthMeter = DefaultBandwidthMeter.Builder(mContext).build()
        // Time thresholds take priority over byte limits, and with no fixed byte target
        // DefaultLoadControl sizes the target from the selected tracks.
        val loadControl =
            DefaultLoadControl.Builder().setAllocator(allocator)
                .setPrioritizeTimeOverSizeThresholds(true)
                .setTargetBufferBytes(C.LENGTH_UNSET).build()
        val trackSelectionFactory = AdaptiveTrackSelection.Factory()
        val csp = DefaultTrackSelector.ParametersBuilder(mContext).build()
        val trackSelector = DefaultTrackSelector(mContext, trackSelectionFactory)
        trackSelector.setParameters(csp)
        val renderersFactory = DefaultRenderersFactory(mContext)
        // Using the main looper means listener callbacks, and so mPlayerCallback, run on the UI
        // thread, where view updates are allowed.
        exoPlayer = ExoPlayer.Builder(mContext, renderersFactory).setLoadControl(loadControl)
            .setLooper(Looper.getMainLooper()).setBandwidthMeter(bandwidthMeter!!)
            .setTrackSelector(trackSelector).build()
        setPlayer(exoPlayer)
    }

    override fun setPlayer(player: Player?) {
        // The argument is ignored: only exoPlayer can be bound, and only once, so callers cannot
        // swap or clear the player.
        if (!isInitPlayer) {
            super.setPlayer(exoPlayer)
            isInitPlayer = true
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Because the listener exists only while attached, error recovery and state forwarding
        // happen only while the view is in a window.
        player?.addListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        player?.removeListener(this)
    }

    // 暂停播放
    override fun onPause() {
        super.onPause()
        player?.pause()
        player?.playWhenReady = false
    }

    // 继续播放
    override fun onResume() {
        super.onResume()
        player?.play()
        player?.playWhenReady = true
    }

    /**
     * Pausing first leaves playWhenReady false; once released, the player cannot be prepared
     * again, and setPlayer will not bind a new one.
     */
    fun stopPlayer() {
        onPause()
        player?.release()
        mPlayerCallback = null
    }

    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        // A live stream that fell behind is restarted at the live edge: seek to the default
        // position, then prepare again to reload.
        if (isBehindLiveWindow(error)) {
            player?.seekToDefaultPosition()
            player?.prepare()
        } else {
            setCustomErrorMessage("播放失敗")
        }
    }

    // 是否为直播流落后于直播窗口的错误
    private fun isBehindLiveWindow(e: PlaybackException?): Boolean {
        // Both checks are needed: the error code must match, and a BehindLiveWindowException must
        // appear somewhere in the cause chain, which is walked until it ends.
        if (e == null || e.errorCode != PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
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

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        mPlayerCallback?.invoke(playbackState)
    }

    fun staterPlay(video: VideoEntity) {
        simpleCache = VideoCache.getInstance(AppGlobals.getApplication())
        // The cast is needed because setMediaSource is on ExoPlayer, not on the Player interface;
        // setting playWhenReady to true makes playback begin as soon as the state reaches READY.
        if (player is ExoPlayer) {
            (player as ExoPlayer).setMediaSource(onCreateMediaSource(video.videoUrl()))
        }
        player?.prepare()
        player?.playWhenReady = true
    }

    // 返回资源地址
    private fun onCreateMediaSource(videoUrl: String): MediaSource {
        // Each call builds a new OkHttpClient with 8-second connect and read timeouts;
        // DefaultDataSource sends http(s) URIs to it, handles local schemes itself, and reports
        // transfers to bandwidthMeter.
        val mContext = AppGlobals.getApplication()
        val okHttpClient: OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(8000, TimeUnit.MILLISECONDS)
            .readTimeout(8000, TimeUnit.MILLISECONDS)
            .retryOnConnectionFailure(true)
            .build()
        val httpFt: DataSource.Factory = OkHttpDataSource.Factory(okHttpClient)
        val dateSouceFt =
            DefaultDataSource.Factory(mContext, httpFt).setTransferListener(bandwidthMeter)
        val mediaSource: MediaSource
        if (videoUrl.contains(".m3u8")) { // 是 m3u8 的话
            mediaSource = HlsMediaSource.Factory(dateSouceFt)
                .setUseSessionKeys(true)
                .createMediaSource(MediaItem.fromUri(videoUrl))
        } else {
            mediaSource = ProgressiveMediaSource.Factory(dateSouceFt)
                .createMediaSource(MediaItem.fromUri(videoUrl))
        }
        return mediaSource
    }
}
