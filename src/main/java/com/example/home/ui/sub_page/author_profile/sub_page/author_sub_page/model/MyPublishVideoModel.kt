/*
 * Holds one published-video entry, with author details, counters and media fields, all defaulted
 * so an instance can be built from any subset of them. It reports itself through two shared
 * interfaces with fixed answers, and its item type 100 is given both per instance and through the
 * companion object, so callers can match the type without an instance.
 */
package com.example.home.ui.sub_page.author_profile.sub_page.author_sub_page.model

import android.text.TextUtils
import com.example.arouter.model.AuthorSubPageModel
import com.example.arouter.model.OnIsLiked

data class MyPublishVideoModel(
    val clickTotal: Int = 0,
    val commentTotal: Int = 0,
    val createTime: String = "",
    val fansCount: Int = 0,
    val fansStatus: Int = 0,
    val id: String = "",
    var likeTotal: Int = 0,
    val loginTime: Int = 0,
    val loginTimeStr: String = "",
    val shareCount: Int = 0,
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
    val videoCount: Int = 0,
    val videoId: Int = 0,
    val videoTypeObj: VideoTypeObj? = null,
    val vno: String = ""
) : OnIsLiked, AuthorSubPageModel {
    /**
     * Only a status of exactly 1 counts as concerned; the default 0 or any other value gives
     * false.
     */
    val isConcerned:Boolean get()=fansStatus.toString()=="1"

    // Creation time as a number, 0 when it is not a plain number
    fun onCreateTime(): Long =
        if (TextUtils.isDigitsOnly(createTime)) createTime.toLongOrNull() ?: 0L else 0L

    override fun contentInfoId(): String = id
    /**
     * Always reports 0, whatever likeTotal holds.
     */
    override fun isOnLiked(): Int = 0
    /**
     * Keep this equal to the companion's value, since both identify this item type.
     */
    override fun onItemType(): Int = 100

    /**
     * Content type is always the fixed string "1".
     */
    override fun onContentType(): String ="1"

    companion object{
        fun onItemType(): Int = 100
    }
}
