/*
 * Serializable video record whose fields default to empty text, zero or null. onVideoPubTime turns
 * the raw createTime text into a Long and falls back to 0.
 */
package com.example.arouter.video_detail.sub_page.video_short.model

import android.text.TextUtils
import java.io.Serializable

/**
 * 视频内容实体类
 */
data class VideoShortModel(
    val clickTotal: Int = 0,
    val commentTotal: Int = 0,
    val createTime: String = "",
    val fansStatus: Int = 0,
    val id: String = "",
    val likeTotal: Int = 0,
    val loginTime: Int = 0,
    val loginTimeStr: String = "",
    val status: Int = 0,
    val userFaceUrl: String = "",
    val userId: String = "",
    val userName: String = "",
    val vFrontCover: String = "",
    val vNo: String = "",
    val vProfile: String = "",
    val vShowType: Int = 0,
    val vSize: Int = 0,
    val vTimes: String = "",
    val vTitle: String = "",
    val vTxyfileid: String = "",
    val vTxyurl: String = "",
    val vType: Int = 0,
    val vUrl: String = "",
    val videoId: Int = 0,
    val vno: String = "",
    val videoTypeObj: VideoTypeObj? = null
): Serializable {
    /**
     * 视频发布时间（没有被处理过的数字）
     */
    fun onVideoPubTime(): Long {
        // isDigitsOnly also accepts an empty string, so the emptiness check is what keeps toLong
        // from throwing on it. For example, "123" yields 123L.
        return if (createTime.isNotEmpty() && TextUtils.isDigitsOnly(createTime)) {
            createTime.toLong()
        } else {
            // Text with any non-digit character, such as "12a", yields 0 instead of throwing.
            0L
        }
    }
}
