/*
 * A list-item model for one video in a general video feed, holding the video's fields and its
 * author's follow state and serving the follow and video-entity interfaces from them. The item
 * type from the companion is passed to the base constructor. Follow state is kept as the integer
 * fansStatus: it is read back as a string by onStatus and written by onSetStatus. Playing state,
 * UI position, category and view height are per-item values that callers set. onEquals compares
 * two such items by their toString text.
 */
package com.example.home.ui.sub_page.ball_show.sub_page.model

import android.text.TextUtils
import com.example.arouter.model.Concerned
import com.example.framework.bean.VideoEntity

class VideoItemModelGeneral :
    GeneralVideoModel(onItemType()), Concerned, VideoEntity {
    var clickTotal = 0
        private set
    var commentTotal = 0
        private set
    val createTime = ""
    var fansStatus = 0
    val id = ""
    var likeTotal = 0
    val loginTime = ""
    val loginTimeStr = ""
    var status = 0
        private set
    val userFaceUrl = ""
    val userId = ""
    val userName = ""
    val vFrontCover = ""
    val vNo = ""
    val vProfile = ""
    var vShowType = 0
        private set
    var vSize = 0
        private set
    val vTimes = ""
    val vTitle = ""
    val vTxyfileid = ""
    val vTxyurl = ""
    var vType = 0
        private set
    val vUrl = ""
    var videoId = 0
        private set
    val vno = ""
    /**
     * A fansStatus of 1 counts as followed; any other value, including the default 0, counts as
     * not followed.
     */
    fun isConcerned(): Boolean {
        return fansStatus == 1
    }

    /**
     * Parsed only when non-empty and all digits, so "abc", "12:30" or "" yield 0 instead of
     * throwing.
     */
    fun onCreateTime(): Long {
        return if (createTime.isNotEmpty() && TextUtils.isDigitsOnly(createTime)) createTime.toLong() else 0
    }

    var mViewHeight: Int = 0

    override fun viewHeight(): Int {
        return mViewHeight
    }

    override fun onStatus(): String {
        return fansStatus.toString()
    }

    override fun onUserId(): String {
        return userId
    }

    /**
     * Empty or non-digit input is ignored and the previous fansStatus stays; "1" marks the author
     * as followed.
     */
    override fun onSetStatus(status: String) {
        if (status.isNotEmpty() && TextUtils.isDigitsOnly(status)) {
            fansStatus = status.toInt()
        }
    }

    override fun videoUrl(): String {
        return vTxyurl
    }

    /**
     * Returns the string id, not the integer videoId field.
     */
    override fun videoId(): String {
        return id
    }

    var ismPlaying: Boolean = false

    override var isPlaying: Boolean
        get() = ismPlaying
        set(isPlaying) {
            ismPlaying = isPlaying
        }


    override fun coverUrl(): String {
        return vFrontCover
    }

    /**
     * Stays -100 until setUiPos is called.
     */
    var uimPos: Int = -100

    override fun uiPos(): Int {
        return uimPos
    }

    override fun setUiPos(uiPos: Int) {
        uimPos = uiPos
    }

    override fun title(): String {
        return vTitle
    }

    companion object {
        /**
         * This type is passed to the base constructor, so the provider that draws this item must
         * return the same value.
         */
        fun onItemType(): Int {
            return GeneralVideoProxy.General
        }
    }

    var mCategory: String = ""

    override var category: String
        get() = mCategory
        set(mCategory) {
            this.mCategory = mCategory
        }


    /**
     * Delegates to videoId(), so this is the string id.
     */
    override fun idItemStr(): String? {
        return videoId()
    }

    /**
     * Two instances match only when every field printed by toString matches. isPlaying, category,
     * uimPos and mViewHeight are left out of that text, so they do not affect the result. Any
     * other proxy type falls back to the base comparison.
     */
    override fun onEquals(mProxy: GeneralVideoProxy): Boolean {

        if (mProxy is VideoItemModelGeneral) {
            return this.toString() == mProxy.toString()
        }

        return super.onEquals(mProxy)
    }

    /**
     * onEquals relies on this text, so adding or dropping a field here changes which items compare
     * as equal.
     */
    override fun toString(): String {
        return "VideoItemModelGeneral(clickTotal=$clickTotal, commentTotal=$commentTotal, createTime='$createTime', fansStatus=$fansStatus, id='$id', likeTotal=$likeTotal, loginTime='$loginTime', loginTimeStr='$loginTimeStr', status=$status, userFaceUrl='$userFaceUrl', userId='$userId', userName='$userName', vFrontCover='$vFrontCover', vNo='$vNo', vProfile='$vProfile', vShowType=$vShowType, vSize=$vSize, vTimes='$vTimes', vTitle='$vTitle', vTxyfileid='$vTxyfileid', vTxyurl='$vTxyurl', vType=$vType, vUrl='$vUrl', videoId=$videoId, vno='$vno')"
    }
}
