/*
 * Frame that inflates a layout holding a MatchLiveVideoPlayer, a loading overlay, a cover image
 * and a progress bar, and drives them from the player's state. staterPlay warns when the device is
 * not on Wi-Fi, starts playback and loads the cover. A callback registered in the second init
 * block shows or hides the overlay for each state and reports through onPlaying whether playback
 * is running. Pause, resume and stop are passed on to the inner player.
 */
package com.example.home.ui.sub_page.ball_game.header.widgets.live_video

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import com.example.framework.bean.VideoEntity
import com.example.framework.extentions.goneAlphaAnimation
import com.example.framework.extentions.visibleAlphaAnimation
import com.example.framework.glidmodule.GlideApp
import com.example.framework.utils.NetworkUtil
import com.example.framework.utils.normalShortToast
import com.example.framework.widget.JsViewFrame
import com.example.home.R
import com.google.android.exoplayer2.Player

class MatchLiveVideoPlayerFrame @JvmOverloads constructor(
    context:Context, attr:AttributeSet?=null
): JsViewFrame(context, attr){

    /**
     * Must stay above the view properties: Kotlin runs init blocks and initializers in source
     * order, so findViewById only finds views after this inflate.
     */
    init {
        inflate(context, R.layout.match_live_video_player,this)
    }

    private val mVideoPlayer : MatchLiveVideoPlayer = findViewById(R.id.mVideo)
    private val placeLoading :FrameLayout = findViewById(R.id.placeLoading)
    private val placeHolder : ImageView = findViewById(R.id.placeHolder)
    private val loading : ProgressBar = findViewById(R.id.loading)

    private var onPlaying : ((isPlay:Boolean)->Unit)? =null

    fun setOnPlaying(onPlaying: ((isPlay:Boolean)->Unit)?) {
        this.onPlaying = onPlaying
    }

    fun staterPlay(video: VideoEntity){
        // The toast is only a warning; playback starts either way.
        if (!NetworkUtil.isWifi(context)){
            normalShortToast(
                context,
                "非WIFI环境 播放可能消耗流量哦！！"
            )
        }
        mVideoPlayer.staterPlay(video=video)
        // A non-empty coverUrl is loaded with Glide; an empty one falls back to the entity's
        // default cover drawable.
        if (video.coverUrl().isNotEmpty()){
            GlideApp.with(this).load(video.coverUrl()).into(placeHolder)
        }else{
            placeHolder.setImageDrawable(video.defaultCover())
        }

    }

    /**
     * Returns null when the inner view has no player.
     */
    fun isOnPlaying(): Boolean?{
        return mVideoPlayer.player?.isPlaying
    }

    fun onPause(){
        mVideoPlayer.onPause()
    }

    fun onResume(){
        mVideoPlayer.onResume()
    }

    fun stopPlayer(){
        // onPlaying is cleared before the player is stopped, so no later state reaches the caller.
        onPlaying=null
        mVideoPlayer.setControllerVisibilityListener(null as com.google.android.exoplayer2.ui.StyledPlayerView.ControllerVisibilityListener?)
        mVideoPlayer.stopPlayer()
    }

    fun setResizeMode(resizeModeFit: Int) {
        mVideoPlayer.resizeMode = resizeModeFit
    }


    /**
     * Placed after the property initializers because the callback reads the bound views.
     */
    init {
        val loadingStateCallback = object :Function1<Int, Unit>{
            override fun invoke(playerState: Int) {
                when(playerState){
                    Player.STATE_IDLE ->{
                        placeLoading.visibleAlphaAnimation()
                        loading.visibleAlphaAnimation()
                    }
                    Player.STATE_BUFFERING ->{

                        placeLoading.visibleAlphaAnimation()
                        loading.visibleAlphaAnimation()
                        // The cover is hidden as soon as buffering starts; IDLE and ENDED do not
                        // bring it back.
                        placeHolder.goneAlphaAnimation()
                    }
                    Player.STATE_READY ->{
                        // READY while paused keeps the overlay visible and reports false; only
                        // READY with playWhenReady hides it and reports true.
                        if (mVideoPlayer.player?.playWhenReady == true){
                            placeLoading.goneAlphaAnimation()
                            onPlaying?.invoke(true)
                        }else{
                            onPlaying?.invoke(false)
                        }

                    }
                    Player.STATE_ENDED ->{
                        // Shows the overlay again without the progress bar, and reports that
                        // playback has stopped.
                        placeLoading.visibleAlphaAnimation()
                        onPlaying?.invoke(false)
                    }
                }
            }
        }

        mVideoPlayer.setPlayerCallback(loadingStateCallback)
    }
}
