/*
 * Bundles an expert recommendation, its expert, the logged-in user and match items into a feed
 * entry of item type 12, and derives display text only from the first entry of item. The status
 * shown depends on that entry's sport type.
 */
package com.example.arouter.model.commone

import com.example.arouter.globle_data.UserInfoModel
import com.example.arouter.utils.AppCommonUtils

/**
 * @description 专家方案详情交互路由
 **/

data class ExpertRouting(
    val expertRecommendInfo: ExpertRecommendInfo? = null,
    val expertUserInfo: ExpertUserInfo? = null,
    val haveAi: Int = 0,
    val item: List<Item>? = null,
    val loginUserInfo: UserInfoModel? = null,
    val sortId: String? = null,
) : FootballNewsEntity {

    /**
     * Returns the same 12 as onItemType in the companion object, so both values must change
     * together.
     */
    override fun getItemType() = 12

    // 投注状态 比赛状态
    fun matchStatus():String{
        // A null or empty item list yields an empty status.
        if (item.isNullOrEmpty()){
            return ""
        }
        var matchStatus = ""
        val items = item[0].recommendRes
        val sportType = items?.sportType?:0
        // sportType 1 reads the football status and 2 the basketball status; any other value,
        // including a missing recommendRes (which becomes 0), leaves the status empty.
        if (sportType == 1){
            matchStatus = handleFootballStatus(item[0].match?.football)
        }else if(sportType == 2){
            matchStatus = handleBasketball(item[0].match?.basketball)
        }

        return matchStatus

    }

    override fun hashCode(): Int {
        return listOf(expertRecommendInfo, expertUserInfo, haveAi, item, loginUserInfo, sortId).hashCode()
    }

    //投注状态 投注内容
    fun lotteryTypeName():String{
        if (item.isNullOrEmpty()){
            return ""
        }
        return item[0].recommendRes?.lotteryTypeName?:""
    }

    private fun handleBasketball(basketball: Basketball?): String {
        // A missing basketball object passes statusId 0 to the formatter.
        return AppCommonUtils.gameBasketBallStatus(basketball?.statusId ?: 0)
    }

    private fun handleFootballStatus(football: Football?): String {
        return AppCommonUtils.gameStatus(football?.statusId ?: 0)
    }

    // 获取方案ID
    fun programmeId() = expertRecommendInfo?.id.toString()

    companion object {
        fun onItemType() = 12
    }
}
