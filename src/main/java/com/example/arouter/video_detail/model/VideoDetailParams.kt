/*
 * Carries the arguments for opening the video detail screen and moves them through a Parcel by
 * hand. writeToParcel writes the fields in a fixed order, then the count and contents of
 * lastParams. Creator reads them back in the same order and recurses for each nested entry, so
 * both sides must change together.
 */
package com.example.arouter.video_detail.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 视频详情需要参数
 */
data class VideoDetailParams(
    //视频id
    var videoId: String,
    //视频名称
    var videoTitle: String,
    //展示选择页面，当前为评论
    var showPage: Int = 0,
    //视频分类
    var mCategory: String,
    //用于存储上一页面传入参数
    val lastParams: MutableList<VideoDetailParams> = mutableListOf()
) : Parcelable {

    init {
        videoId = videoId.ifEmpty {
            ""
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(videoId)
        parcel.writeString(videoTitle)
        parcel.writeInt(showPage)
        parcel.writeString(mCategory)
        // The count is written first so the reader knows how many nested entries follow; for
        // example, two stored params write 2 and then each entry's full fields.
        parcel.writeInt(lastParams.size)
        for (params in lastParams) {
            params.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val intentKey = "VideoDetailParams"
        const val showCommentPage = 1
        const val headerHeightValue = "headerHeightValue"
        const val headerHeightStat = "headerHeightStat"

        @JvmField
        val CREATOR: Parcelable.Creator<VideoDetailParams> = Creator()
    }

    class Creator : Parcelable.Creator<VideoDetailParams> {
        override fun createFromParcel(parcel: Parcel): VideoDetailParams {
            // The !! calls throw if a string slot holds null, which writeToParcel does not write
            // for these non-null fields.
            return VideoDetailParams(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                mutableListOf<VideoDetailParams>().also {
                    val size = parcel.readInt()
                    for (index in 0 until size) {
                        // Each nested entry is read with the same creator, so nesting of any depth
                        // is rebuilt.
                        it.add(CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<VideoDetailParams?> {
            return arrayOfNulls(size)
        }
    }
}
