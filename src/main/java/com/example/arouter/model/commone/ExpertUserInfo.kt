/*
 * Bundles an expert's profile, user info, sale count and recommendation statistics; each value
 * defaults to null or zero.
 */
package com.example.arouter.model.commone

import com.example.arouter.globle_data.UserInfoModel

data class ExpertUserInfo constructor(
    val expertInfo: ExpertInfo? = null,
    val userInfo: UserInfoModel? = null,
    val saleCount: Int = 0,
    val userRecommendStatistics: UserRecommendStatistics? = null
)
