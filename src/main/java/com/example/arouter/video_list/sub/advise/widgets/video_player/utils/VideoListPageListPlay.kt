/*
 * Owns one ExoPlayer and one inflated VideoListPlayer view, built and linked in the constructor
 * with an adaptive track selector and a custom load control. Callers wire the view's fullscreen
 * control through onScreenSwitch and setShowScreenChangedBtn, and switchPlayerView moves playback
 * output between the owned view and another StyledPlayerView. After release both fields are null,
 * so the view helpers do nothing.
 */
package com.example.arouter.video_list.sub.advise.widgets.video_player.utils

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import com.example.arouter.R
import com.example.framework.global.AppGlobals
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DefaultAllocator
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter

class VideoListPageListPlay {

    // 播放地址
    var playUrl: String? = ""
    // 视频分类
    var mCategory: String? = ""
    var exoPlayer: ExoPlayer? = null
    var playerView: VideoListPlayer? = null

    init {
        val application = AppGlobals.getApplication()
        // The allocator trims its memory when the player resets.
        val defaultAllocator = DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE)
        val defaultBandwidthMeter = DefaultBandwidthMeter.Builder(application).build()
        // Buffering is then bounded by duration thresholds, with LENGTH_UNSET letting the load
        // control derive the byte target from the selected tracks.
        val loadControl = DefaultLoadControl.Builder()
            .setAllocator(defaultAllocator)
            //是否优先加载 Time 的片段，而不是加载 Size 的片段
            .setPrioritizeTimeOverSizeThresholds(true)
            //targetBufferBytes 用来配置 Buffer 总量的上线
            .setTargetBufferBytes(C.LENGTH_UNSET)
            .build()
        val factory = AdaptiveTrackSelection.Factory()
        val parameters = DefaultTrackSelector.ParametersBuilder(application).build()
        val trackSelector = DefaultTrackSelector(application, factory)
        trackSelector.setParameters(parameters)
        val renderersFactory = DefaultRenderersFactory(application)
        // Bound to the main looper, so the player must be called from the main thread.
        exoPlayer = ExoPlayer.Builder(application)
            .setLooper(Looper.getMainLooper())
            .setBandwidthMeter(defaultBandwidthMeter)
            .setRenderersFactory(renderersFactory)
            .setTrackSelector(trackSelector)
            .setLoadControl(loadControl)
            .build()
        // The cast requires the layout's root view to be a VideoListPlayer, otherwise a
        // ClassCastException is thrown.
        playerView = LayoutInflater.from(application).inflate(R.layout.video_list_page_list_play_layout, null, false) as VideoListPlayer
        playerView?.setPlayer(exoPlayer)
    }

    fun release() {
        // Order matters: pause, stop to free decoders, then release; a released player cannot be
        // reused, so the field is cleared.
        exoPlayer?.let { player ->
            //播放状态
            player.playWhenReady = false
            //停止播放和解码，同时释放掉解码资源
            player.stop()
            // 释放 ExoPlayer
            player.release()
            exoPlayer = null
        }
        // Detaching the view keeps it from holding the released player.
        playerView?.let { playerView->
            playerView.player = null
            this.playerView = null
        }
    }

    /**
     * 播放器屏幕变化按钮的点击事件
     * */
    fun onScreenSwitch(click: View.OnClickListener) {
        playerView?.fullscreenView()?.setOnClickListener(click)
    }

    /**
     * 显示或隐藏屏幕变换按钮
     * */
    fun setShowScreenChangedBtn(showScreenChangedBtn: Boolean) {
        if(showScreenChangedBtn){
            playerView?.fullscreenView()?.visibility = View.VISIBLE
        }else{
            playerView?.fullscreenView()?.visibility = View.GONE
        }
    }

    /**
     * 切换播放器
     * */
    fun switchPlayerView(
        newPlayerView: StyledPlayerView,
        attach: Boolean
    ) {
        // With attach true the owned view loses the player and newPlayerView gets it; with attach
        // false the owned view gets it back and newPlayerView is cleared.
        playerView?.setPlayer(if (attach) null else exoPlayer)
        newPlayerView.setPlayer(if (attach) exoPlayer else null)
    }
}
