/*
 * Groups one column entry's recommendation, its result and the match it covers; any part may be
 * null.
 */
package com.example.home.ui.sub_page.author_profile.sub_page.author_sub_page.column.model

import com.example.arouter.model.commone.GameModel

data class ItemColumn(
    var recommendMatch: RecommendMatch? = null,//推荐信息
    var recommendRes: RecommendRes? = null,//推荐结果
    var match: GameModel? = null,//比赛信息
)
