/*
 * Holds one expert-list entry and derives display values from its first recommendation item. It
 * implements Concerned by reading and writing the follow status and user id in expertUserInfo. The
 * data class's generated hashCode is replaced by the identity-based one.
 */
package com.example.home.ui.sub_page.ball_game.expert_list.model

import com.example.arouter.ext.toIntValue
import com.example.arouter.model.Concerned
import com.example.arouter.model.commone.Basketball
import com.example.arouter.model.commone.ExpertRecommendInfo
import com.example.arouter.model.commone.ExpertUserInfo
import com.example.arouter.model.commone.Football
import com.example.arouter.model.commone.Item
import com.example.arouter.utils.AppCommonUtils
import com.example.framework.bean.UserInfoBean
import java.io.Serializable

data class ExpertListModel(

    var uiPos: Int = 0,
    // 用户信息
    val expertUserInfo: ExpertUserInfo? = null,
    // 中红榜推荐信息
    val expertRecommendInfo: ExpertRecommendInfo? = null,
    // 登录用户信息
    val loginUserInfo: UserInfoBean? = null,
    // 红榜节目内容信息
    val item: List<Item>? = null,
    // 排序id
    val sortId: String = ""
) : Serializable, Concerned {

    /**
     * Picks the status text by the first item's sportType: 1 uses the football status, 2 the
     * basketball status, and anything else or a null item list gives an empty string. A missing
     * match is looked up as status id 0.
     */
    fun matchStatus(): String {
        // Guards get(0) against an empty list; a null list falls through with ref null.
        if (item != null && item.isEmpty()) {
            return ""
        }
        var matchStatus = ""
        val ref = item?.get(0)
        val sportType = ref?.recommendRes?.sportType
        if (sportType == 1) {
            matchStatus = handleFootballStatus(ref.match?.football)
        } else if (sportType == 2) {
            matchStatus = handleBasketball(ref.match?.basketball)
        }
        return matchStatus
    }

    override fun onStatus(): String {
        // A missing follow status yields the text "null" rather than an empty string.
        return expertUserInfo?.userInfo?.followStatus.toString()
    }

    override fun onUserId(): String {
        return expertUserInfo?.userInfo?.userId ?: ""
    }

    override fun onSetStatus(status: String) {
        expertUserInfo?.userInfo?.followStatus = status.toIntValue()
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }

    fun lotteryTypeName(): String {
        return item?.firstOrNull()?.recommendRes?.lotteryTypeName ?: ""
    }

    private fun handleBasketball(basketball: Basketball?): String {
        return AppCommonUtils.gameBasketBallStatus(basketball?.statusId ?: 0)
    }

    private fun handleFootballStatus(info: Football?): String {
        return AppCommonUtils.gameStatus(info?.statusId ?: 0)
    }

    fun programmeId(): String = expertRecommendInfo?.id.toString()
}
