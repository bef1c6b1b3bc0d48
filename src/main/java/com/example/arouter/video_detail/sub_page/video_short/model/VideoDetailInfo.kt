/*
 * Base type whose comment count always reads 0 and ignores writes.
 */
package com.example.arouter.video_detail.sub_page.video_short.model

/**
 * 基类，视频错误信息等继承自它
 */
open class VideoDetailInfo {

    open var commentNum: Int//评论总数
        get() = 0
        set(total) {}

}
