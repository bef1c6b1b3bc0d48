/*
 * Read-only player state: fullscreen flag, enlarge and shrink icon resources, optional fullscreen
 * button, and the vertical fullscreen check.
 */
package com.example.arouter.video_detail.sub_page.video_player.exo.utils.screen_orientation

import android.widget.ImageView

interface BaseVideoPlayer {
    val isIfCurrentIsFullscreen: Boolean
    val enlargeImageRes: Int
    val shrinkImageRes: Int
    val fullscreenButton: ImageView?

    /**
     * 根据播放器视频尺寸判断是否竖向全屏
     */
    val isVerticalFullByVideoSize: Boolean
}
