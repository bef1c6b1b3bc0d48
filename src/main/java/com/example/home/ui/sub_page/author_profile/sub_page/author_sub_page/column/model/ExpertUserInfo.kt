package com.example.home.ui.sub_page.author_profile.sub_page.author_sub_page.column.model

import com.example.arouter.globle_data.UserInfoModel
import com.example.home.ui.sub_page.author_profile.model.ExpertInfoBean

/**
 *
 * description:专栏的用户信息
 */
data class ExpertUserInfo(var userInfo: UserInfoModel, var expertInfo: ExpertInfoBean? = null)
