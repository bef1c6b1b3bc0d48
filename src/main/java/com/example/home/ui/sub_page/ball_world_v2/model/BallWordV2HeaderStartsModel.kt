package com.example.home.ui.sub_page.ball_world_v2.model

import com.example.arouter.model.commone.ExpertUserInfo

//专栏头部 星星数据
data class BallWordV2HeaderStartsModel(
    var mUserInfo: ExpertUserInfo? = null
)
