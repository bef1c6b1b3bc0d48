/*
 * Contract an item implements so the auto-play detector can start, stop, locate and inspect its
 * video.
 */
package com.example.arouter.video_list.sub.advise.widgets.video_player.utils

import android.view.ViewGroup
import com.example.framework.bean.VideoEntity

interface VideoListIPlayTarget {

    fun onActive()
    fun inActive()
    fun getVideoRender(): ViewGroup
    fun videoEntity(): VideoEntity?
}
