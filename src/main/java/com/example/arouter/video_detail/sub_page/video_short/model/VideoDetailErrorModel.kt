package com.example.arouter.video_detail.sub_page.video_short.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 视频详情页数据获取异常
 */
@Parcelize
data class VideoDetailErrorModel(
    val msg: String
) : VideoDetailInfo(), Parcelable
