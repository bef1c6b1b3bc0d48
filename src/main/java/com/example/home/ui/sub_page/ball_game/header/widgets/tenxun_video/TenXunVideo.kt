/*
 * Wraps a live-stream player in a view: init inflates the layout, binds the player to its
 * TXCloudVideoView with fill rendering and registers PlayerObs, after which startPlay, onPause,
 * onResume and stopPlay drive the player and keep the isPlaying flag. Playback errors are not
 * returned to the caller; PlayerObs shows a toast and posts a sticky value on the LiveDataBus
 * channel "LiveViewError" for other screens to react to.
 */
package com.example.home.ui.sub_page.ball_game.header.widgets.tenxun_video

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import com.example.arouter.utils.LiveDataBus
import com.example.framework.utils.LogUtils
import com.example.framework.utils.normalShortToast
import com.example.framework.widget.JsViewFrame
import com.example.home.R
import com.example.home.ui.bean.LiveRoomBeanItem
import com.tencent.live2.V2TXLiveDef
import com.tencent.live2.V2TXLivePlayer
import com.tencent.live2.V2TXLivePlayerObserver
import com.tencent.live2.impl.V2TXLivePlayerImpl
import com.tencent.rtmp.ui.TXCloudVideoView
import java.lang.ref.WeakReference

/**
 * 腾讯RTC
 */
class TenXunVideo @JvmOverloads constructor(context:Context,attrs: AttributeSet?=null): JsViewFrame(context,attrs) {
    
    private lateinit var mV2TXLivePlayer:V2TXLivePlayerImpl//播放器
    private lateinit var mPlayerView:TXCloudVideoView//播放器视图
    private var isPlaying=false
    private var mPlayerCallback:((Int)->Unit)?=null//播放器回调
    
    //设置播放器回掉
    fun setPlayerCallback(callback:((Int)->Unit)?){
        mPlayerCallback=callback
    }
    
    init {
        inflate(context, R.layout.ten_xun_video,this)
        mPlayerView=findViewById(R.id.mPlayerView)
        mV2TXLivePlayer = V2TXLivePlayerImpl(context)
        mV2TXLivePlayer.setRenderView(mPlayerView)//设置视图
        mV2TXLivePlayer.setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFill)//填充模式
        // The observer is registered during construction, before any startPlay call, so errors
        // from the first connection already reach onError.
        mV2TXLivePlayer.setObserver(PlayerObs(this@TenXunVideo))//监听器
    }
    
    //启动播放
    fun startPlay(mItems:LiveRoomBeanItem?){
        // A null item gives a null URL, which is passed to the player unchanged; isPlaying becomes
        // true as soon as the call returns, before the player reports any connection.
        val webrtcPull = mItems?.webrtcPull
        LogUtils.d("startPlay", "startPlay ${mItems?.webrtcPull}")
        mV2TXLivePlayer.startPlay(webrtcPull)
        isPlaying=true
    }
    
    fun isPlaying(): Boolean {
        return isPlaying
    }
    
    //恢复播放
    fun onResume(){
        mV2TXLivePlayer.resumeVideo()
        mV2TXLivePlayer.resumeAudio()
    }
    
    //暂停
    fun onPause(){
        mV2TXLivePlayer.pauseVideo()
        mV2TXLivePlayer.pauseAudio()
        isPlaying=false
    }
    
    //停止播放
    fun stopPlay(){
        // Video and audio are paused before the player is stopped, and both steps clear isPlaying.
        onPause()
        mV2TXLivePlayer.stopPlay()
        isPlaying=false
    }
    
    
    /**
     * Reapplies the same fill mode that init sets on the render view.
     */
    fun setResizeMode() {
        mV2TXLivePlayer.setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFill)
    }
    
    inner class PlayerObs(val view: TenXunVideo):V2TXLivePlayerObserver(){
        
        private val mContext=WeakReference(view)
        override fun onConnected(player: V2TXLivePlayer?, extraInfo: Bundle?) {
            super.onConnected(player, extraInfo)
        }
        
        /**
         * As an inner class it takes the outer view's context for the toast; the empty string
         * posted to "LiveViewError" only signals that an error happened and carries no code or
         * message.
         */
        override fun onError(player: V2TXLivePlayer?, code: Int, msg: String?, extraInfo: Bundle?) {
            super.onError(player, code, msg, extraInfo)
            context.normalShortToast("播放失败")
            LiveDataBus.get().with("LiveViewError").postStickyData("")
        }
        
        override fun onAudioPlaying(player: V2TXLivePlayer?, firstPlay: Boolean, extraInfo: Bundle?) {
            super.onAudioPlaying(player, firstPlay, extraInfo)
        }
        
        override fun onVideoPlaying(player: V2TXLivePlayer?, firstPlay: Boolean, extraInfo: Bundle?) {
            super.onVideoPlaying(player, firstPlay, extraInfo)
        }
        
    }
}
