package com.example.arouter.bean

import com.example.arouter.globle_data.UserInfoModel
import com.example.arouter.model.commone.ExpertInfo
import com.example.arouter.model.commone.ExpertRecommendInfo

/**
 * A page of expert schemes, also posted on EventBus as the picked schemes to send into a group
 * chat (custom message event "2" carries one Data).
 */
data class SchemeBean(
    val list: List<Data> = listOf()
) {
    data class Data(
        val expertRecommendInfo: ExpertRecommendInfo = ExpertRecommendInfo(),
        val expertUserInfo: ExpertUserInfo = ExpertUserInfo(),
        val item: List<Item>? = null,
        var select: Boolean = false
    ) {
        data class ExpertUserInfo(
            val expertInfo: ExpertInfo = ExpertInfo(),
            val userInfo: UserInfoModel = UserInfoModel()
        )

        data class Item(
            val match: Match = Match()
        ) {
            data class Match(
                val id: Int = 0,
                val matchSportType: Int = 0,
                val football: BallGameBean.Data.Football = BallGameBean.Data.Football(),
                val basketball: BallGameBean.Data.Basketball = BallGameBean.Data.Basketball()
            )
        }
    }
}
