/*
 * Hosts a TenXunVideo inflated from its own layout and forwards each playback call to it
 * unchanged, so callers drive the player through this frame; isPlaying and setPlayerCallback are
 * not forwarded.
 */
package com.example.home.ui.sub_page.ball_game.header.widgets.tenxun_video

import android.content.Context
import android.util.AttributeSet
import com.example.framework.widget.JsViewFrame
import com.example.home.R
import com.example.home.ui.bean.LiveRoomBeanItem

class TenXunVideoFrame @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null): JsViewFrame(context,attrs) {
    
    private val mPlayer:TenXunVideo
    
    init {
        inflate(context, R.layout.ten_xun_video_frame,this)
    
        // The lookup must find the view, because mPlayer is non-null and every forwarding method
        // uses it.
        mPlayer=findViewById(R.id.mPlayer)
    }
    
    //停止播放
    fun stopPlay(){
        mPlayer.stopPlay()
    }
    
    //暂停
    fun onPause(){
        mPlayer.onPause()
    }
    
    //恢复播放
    fun onResume(){
        mPlayer.onResume()
    }
    
    //启动播放
    fun startPlay(mItem: LiveRoomBeanItem?) {
        mPlayer.startPlay(mItem)
    }
    
    
    fun setResizeMode() {
        mPlayer.setResizeMode()
    }
    
}
