/*
 * Models a recommended-user list item: the user's display fields, a follow flag and an optional
 * list of VideoInfo. It is registered under the AdviseVideo item type through the
 * GeneralVideoModel constructor. Follow state travels as text through onStatus and onSetStatus.
 * onEquals decides whether the item changed by comparing toString text.
 */
package com.example.home.ui.sub_page.ball_show.sub_page.model

import android.text.TextUtils
import com.example.arouter.model.Concerned

class AdviseVideoModel : GeneralVideoModel(onItemType()), Concerned {
    val fansCount: String = ""
    val userFaceUrl: String = ""
    val userId: String = ""
    val userName: String = ""
    var isFollow: Int = 0
    var videoInfoList: List<VideoInfo>? = null
        private set

    companion object {
        fun onItemType(): Int = GeneralVideoProxy.AdviseVideo
    }

    override fun onStatus(): String {
        return isFollow.toString()
    }

    override fun onUserId(): String {
        return userId
    }

    override fun onSetStatus(status: String) {
        // Only all-digit text is applied, so "1" sets isFollow to 1 while "" or "-1" leaves it
        // unchanged.
        if (status.isNotEmpty() && TextUtils.isDigitsOnly(status)) {
            isFollow = status.toInt()
        }
    }


    /**
     * 如果 动态数据有变化 会在这里进行 数据的比较
     */
    override fun onEquals(mProxy: GeneralVideoProxy): Boolean {
        return when (mProxy) {
            is AdviseVideoModel -> toString() == mProxy.toString()
            else -> super.onEquals(mProxy)
        }
    }

    override fun toString(): String {
        return "AdviseVideoModel(fansCount='$fansCount', userFaceUrl='$userFaceUrl', userId='$userId', userName='$userName', isFollow=$isFollow, videoInfoList=$videoInfoList)"
    }
}
