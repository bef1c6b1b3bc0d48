/*
 * Holds one video entry of a news feed and exposes it through the feed, follow and like interfaces
 * it implements. String fields that hold numbers are parsed only when they are non-empty and
 * digits-only, so malformed values fall back to a default instead of throwing. The item type is
 * fixed at 1 by the companion, and both onContentType and getItemType read it from there. Of the
 * follow and like state, only fansStatus is changed after construction, through onSetStatus.
 */
package com.example.arouter.model.commone.news

import android.text.TextUtils
import com.example.arouter.model.Concerned
import com.example.arouter.model.OnIsLiked
import com.example.arouter.model.commone.FootballNewsEntity

class VideoModel(val clickTotal: Int, val commentTotal: Int, val createTime: String, val fansCount: String,
                 var fansStatus: Int, val id: String, var likeTotal: Int, val loginTime: Int, val loginTimeStr: String,
                 val shareCount: String, val status: Int, val userFaceUrl: String, val userId: String,
                 val userName: String, val vFrontCover: String, val vNo: String, val vProfile: String,
                 val vShowType: Int, val vSize: Int, val vTimes: String, val vTitle: String,
                 val vTxyfileid: String, val vTxyurl: String, val vType: Int, val vUrl: String,
                 val videoCount: String, private val isLike: Int) : FootballNewsEntity, Concerned, OnIsLiked {
    override fun onContentType(): String = onItemType().toString()

    override fun contentInfoId(): String = id

    override fun onStatus(): String = fansStatus.toString()

    /**
     * 关注ID
     */
    override fun onUserId(): String = userId

    /**
     * Ignores empty or non-digit input: "1" sets fansStatus to 1, while "-1" or "" leaves it
     * unchanged.
     */
    override fun onSetStatus(status: String) {
        if (status.isNotEmpty() && TextUtils.isDigitsOnly(status)) {
            fansStatus = status.toInt()
        }
    }

    override fun getItemType(): Int = onItemType()

    companion object {
        fun onItemType() = 1
    }

    override fun isOnLiked(): Int {
        return isLike
    }

    fun isLike(): Int {
        return isLike
    }

    /**
     * Returns 0 when shareCount is empty or contains a non-digit, such as "1.2k" or "-3".
     */
    fun shareCountInt(): Int {
        var share = 0
        if (shareCount.isNotEmpty() && TextUtils.isDigitsOnly(shareCount)) {
            share = shareCount.toInt()
        }
        return share
    }

    /**
     *获取视频封面
     */
    fun mContentImage(): String? {
        return if (vFrontCover.length > 0)
            vFrontCover
        else
            null
    }

    /**
     *发布时间
     */
    fun createTimeValue(): Long {
        // An empty or non-numeric createTime yields 0L rather than an exception.
        return if (createTime.isNotEmpty() && TextUtils.isDigitsOnly(createTime))
            createTime.toLong()
        else 0L
    }
}
