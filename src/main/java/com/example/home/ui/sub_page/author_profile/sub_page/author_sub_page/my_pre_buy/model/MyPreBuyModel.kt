/*
 * Holds one record of the paged response, bundling expert, recommendation, item and logged-in user
 * data; every field has a default and Serializable lets it pass whole.
 */
package com.example.home.ui.sub_page.author_profile.sub_page.author_sub_page.my_pre_buy.model

import com.example.arouter.globle_data.UserInfoModel
import com.example.arouter.model.commone.ExpertRecommendInfo
import com.example.arouter.model.commone.ExpertUserInfo
import com.example.arouter.model.commone.Item

import java.io.Serializable

data class MyPreBuyModel(
    val expertUserInfo: ExpertUserInfo? = null,
    val expertRecommendInfo: ExpertRecommendInfo? = null,
    val item: List<Item>? = null,
    val loginUserInfo: UserInfoModel? = null,
    val sortId: String? = null,
    val haveAi: Int = 0) : Serializable
