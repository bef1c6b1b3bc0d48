/*
 * Contract for a view that can host the player: it gives the player's container, its current video
 * if any, and activation callbacks.
 */
package com.example.arouter.video_detail.sub_page.video_player.new_version.exoplayer

import android.view.ViewGroup
import com.example.framework.bean.VideoEntity

interface IPlayTarget {

    /**
     * 承载播放器视图的容器
     */
    fun getVideoRender():ViewGroup

    //当前播放的视频资源
    fun videoEntity(): VideoEntity?

    fun onActive()

    fun inActive()
}
