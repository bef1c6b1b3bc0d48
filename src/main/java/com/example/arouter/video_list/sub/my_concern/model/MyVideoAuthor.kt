/*
 * Holds one author's display and follow data and exposes it through Concerned, where follow status
 * is passed as a string but stored as an Int.
 */
package com.example.arouter.video_list.sub.my_concern.model

import com.example.arouter.ext.toIntValue
import com.example.arouter.model.Concerned

/** 视频推荐作者 && 我的关注作者信息**/
data class MyVideoAuthor(
    var fansCount: String = "", // 粉丝数
    var fansStatus: String = "", //粉丝状态   0: 未关注  1: 已关注   2: 互相关注
    var followStatus: Int = 0, // 0: 未关注  1: 已关注
    var level: Int = 0, // 用户头像框等级
    var userFaceUrl: String = "", //  用户头像
    var userId: String = "", // 用户id
    var userName: String = "", //用户名
    var mType: Int = 0,    // BestAuthorModel：推荐作者的数据   MyConcernAuthor：关注的作者数据
    var uiPos: Int = 0,        // ui显示问题
) : Concerned {

    /**
     * Values for mType; its default of 0 matches neither of them.
     */
    companion object {
        const val BestAuthorModel = 100
        const val MyConcernAuthor = 200
    }

    override fun onStatus(): String {
        return followStatus.toString()
    }

    override fun onUserId(): String {
        return userId
    }

    /**
     * Parses the incoming string with toIntValue and leaves fansStatus unchanged.
     */
    override fun onSetStatus(status: String) {
        followStatus = status.toIntValue()
    }


}
