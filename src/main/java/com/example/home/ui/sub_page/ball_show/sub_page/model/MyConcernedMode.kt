/*
 * Models a followed-user video item that also serves as a playable VideoEntity. It holds server
 * fields for the video and its author, plus mutable view state: list position, measured height,
 * playing flags and category. The player side reads the URL, cover, title and id through the
 * VideoEntity overrides. Follow state is read and written as text through onStatus and
 * onSetStatus. onEquals compares toString output, which lists only the server fields.
 */
package com.example.home.ui.sub_page.ball_show.sub_page.model

import android.text.TextUtils
import com.example.arouter.model.Concerned
import com.example.framework.bean.VideoEntity

class MyConcernedMode : GeneralVideoModel(onItemType()), Concerned, VideoEntity {
    val clickTotal: Int = 0
    val commentTotal: Int = 0
    val createTime: String = ""
    var fansStatus: Int = 0
    val id: String = ""
    var likeTotal: Int = 0
    val loginTime: String = ""
    val loginTimeStr: String = ""
    val status: Int = 0
    val userFaceUrl: String = ""
    val userId: String = ""
    val userName: String = ""
    val vFrontCover: String = ""
    val vNo: String = ""
    val vProfile: String = ""
    val vShowType: Int = 0
    val vSize: Int = 0
    val vTimes: String = ""
    val vTitle: String = ""
    val vTxyfileid: String = ""
    val vTxyurl: String = ""
    val vType: Int = 0
    val vUrl: String = ""
    val videoId: Int = 0
    val vno: String = ""
    val shareCount: Int = 0
    var followStatus: Int = 0
    /**
     * Holds -100 until setUiPos stores a position; uiPos returns it as is.
     */
    var uimPos: Int = -100
    var mViewHeight: Int = 0
    var ismPlaying: Boolean = false
    var mLastPlayingStatus: Boolean = false
    var mCategory: String = ""


    /**
     * True only when followStatus is 1; fansStatus is not consulted.
     */
    fun isConcerned(): Boolean {
        return followStatus.toString() == "1"
    }

    companion object {
        fun onItemType(): Int = GeneralVideoProxy.MyConcerned
    }

    /**
     * Parses createTime only when it is all digits: "1700000000" gives 1700000000L, while "" or
     * "12:30" gives 0.
     */
    fun onCreateTime(): Long {
        return if (createTime.isNotEmpty() && TextUtils.isDigitsOnly(createTime)) {
            createTime.toLong()
        } else {
            0
        }
    }

    override fun viewHeight(): Int {
        return mViewHeight
    }

    override fun onUserId(): String {
        return userId
    }

    override fun onStatus(): String {
        return followStatus.toString()
    }

    /**
     * The item identifier is the string id, not the numeric videoId field.
     */
    override fun idItemStr(): String {
        return videoId()
    }

    /**
     * Non-digit text such as "" or "-1" is ignored, keeping the previous followStatus.
     */
    override fun onSetStatus(status: String) {
        if (status.isNotEmpty() && TextUtils.isDigitsOnly(status)) {
            followStatus = status.toInt()
        }
    }

    /**
     * Playback uses vTxyurl; vUrl is not read here.
     */
    override fun videoUrl(): String {
        return vTxyurl
    }

    override fun videoId(): String {
        return id
    }

    override fun uiPos(): Int {
        return uimPos
    }

    override fun setUiPos(uiPos: Int) {
        uimPos = uiPos
    }

    override fun coverUrl(): String {
        return vFrontCover
    }


    override var category: String
        get() = mCategory
        set(mCategory) {
            this.mCategory = mCategory
        }

    override var isPlaying: Boolean
        get() = ismPlaying
        set(isPlaying) {
            this.ismPlaying = isPlaying
        }


    override fun setLastPlayingStatus(lastPlayingStatus: Boolean) {
        mLastPlayingStatus = lastPlayingStatus
    }

    override fun lastPlayingStatus(): Boolean {
        return mLastPlayingStatus
    }

    override fun title(): String {
        return vTitle
    }

    /**
     * Since toString omits followStatus, uimPos, mViewHeight, the playing flags and mCategory, two
     * items that differ only in those fields compare as equal.
     */
    override fun onEquals(mProxy: GeneralVideoProxy): Boolean {
        return when (mProxy) {
            is MyConcernedMode -> toString() == mProxy.toString()
            else -> super.onEquals(mProxy)
        }
    }

    override fun toString(): String {
        return "MyConcernedMode(clickTotal=$clickTotal, commentTotal=$commentTotal, createTime='$createTime', fansStatus=$fansStatus, id='$id', likeTotal=$likeTotal, loginTime='$loginTime', loginTimeStr='$loginTimeStr', status=$status, userFaceUrl='$userFaceUrl', userId='$userId', userName='$userName', vFrontCover='$vFrontCover', vNo='$vNo', vProfile='$vProfile', vShowType=$vShowType, vSize=$vSize, vTimes='$vTimes', vTitle='$vTitle', vTxyfileid='$vTxyfileid', vTxyurl='$vTxyurl', vType=$vType, vUrl='$vUrl', videoId=$videoId, vno='$vno', shareCount=$shareCount)"
    }

}
