/*
 * Holds one video's server fields as a serializable value, used as the elements of
 * AdviseVideoModel.videoInfoList. equals and hashCode are written out over all fifteen constructor
 * properties, so equal instances always hash alike. toString prints every field, which lets the
 * parent's toString-based comparison notice a change in any listed video.
 */
package com.example.home.ui.sub_page.ball_show.sub_page.model

import java.io.Serializable

data class VideoInfo(
    val createTime: String,
    val id: String,
    val status: Int,
    val userId: String,
    val vFrontCover: String,
    val vNo: String,
    val vProfile: String,
    val vShowType: Int,
    val vSize: Int,
    val vTimes: String,
    val vTitle: String,
    val vTxyfileid: String,
    val vTxyurl: String,
    val vType: Int,
    val vUrl: String
) : Serializable {
    override fun toString(): String {
        return "VideoInfo(createTime='$createTime', id='$id', status=$status, userId='$userId', vFrontCover='$vFrontCover', vNo='$vNo', vProfile='$vProfile', vShowType=$vShowType, vSize=$vSize, vTimes='$vTimes', vTitle='$vTitle', vTxyfileid='$vTxyfileid', vTxyurl='$vTxyurl', vType=$vType, vUrl='$vUrl')"
    }

    /**
     * Checks identity first, then type, then each field in declaration order, returning false at
     * the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is VideoInfo) return false

        if (createTime != other.createTime) return false
        if (id != other.id) return false
        if (status != other.status) return false
        if (userId != other.userId) return false
        if (vFrontCover != other.vFrontCover) return false
        if (vNo != other.vNo) return false
        if (vProfile != other.vProfile) return false
        if (vShowType != other.vShowType) return false
        if (vSize != other.vSize) return false
        if (vTimes != other.vTimes) return false
        if (vTitle != other.vTitle) return false
        if (vTxyfileid != other.vTxyfileid) return false
        if (vTxyurl != other.vTxyurl) return false
        if (vType != other.vType) return false
        if (vUrl != other.vUrl) return false

        return true
    }

    /**
     * Folds the fields in declaration order as result = 31 * result + field hash, with Int fields
     * added directly; for example, a status of 2 after a running result r gives 31 * r + 2, and
     * overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = createTime.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + status
        result = 31 * result + userId.hashCode()
        result = 31 * result + vFrontCover.hashCode()
        result = 31 * result + vNo.hashCode()
        result = 31 * result + vProfile.hashCode()
        result = 31 * result + vShowType
        result = 31 * result + vSize
        result = 31 * result + vTimes.hashCode()
        result = 31 * result + vTitle.hashCode()
        result = 31 * result + vTxyfileid.hashCode()
        result = 31 * result + vTxyurl.hashCode()
        result = 31 * result + vType
        result = 31 * result + vUrl.hashCode()
        return result
    }
}
