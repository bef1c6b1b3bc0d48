package com.example.arouter.bean

import com.example.arouter.globle_data.UserInfoModel
import com.example.arouter.model.commone.UserRecommendStatistics

/**
 * A page of fans' pre-orders, also posted on EventBus as the picked pre-orders to send into a
 * group chat (custom message event "8" carries one Data).
 */
data class PreorderBean(
    val list: List<Data> = listOf()
) {
    data class Data(
        val expertRecommendInfo: ExpertRecommendInfo = ExpertRecommendInfo(),
        val expertUserInfo: ExpertUserInfo = ExpertUserInfo(),
        val item: List<Item>? = null,
        var select: Boolean = false
    ) {
        data class ExpertRecommendInfo(
            val id: String = "",
            val bugTotal: Int = 0,
            val createTime: String = "",
            val isRed: Int = 0,
            val lotteryTypeName: String = "",
            val schemeType: Int = 0,
            val status: Int = 0
        )

        data class ExpertUserInfo(
            val userInfo: UserInfoModel = UserInfoModel(),
            val userRecommendStatistics: UserRecommendStatistics = UserRecommendStatistics()
        )

        data class Item(
            val match: SchemeBean.Data.Item.Match = SchemeBean.Data.Item.Match(),
            val recommendRes: RecommendRes = RecommendRes()
        ) {
            /**
             * The fan's prediction of one match: per lottery type its name, the picked result and
             * the odds ("3.1,3.2,2.4"); bdRq is the Beidan handicap.
             */
            data class RecommendRes(
                val bdRq: String = "",
                val lotteryTypeNameList: List<String>? = null,
                val resList: List<String>? = null,
                val oddsDataList: List<String>? = null
            )
        }
    }
}
