/*
 * Holds a feed item's interaction totals and identifiers together with optional typed payloads
 * such as news, banners, an ad, a match, a comment or user info. matchList nests further wrappers
 * of the same shape and, unlike the other payloads, has no default, so every caller must pass it.
 */
package com.example.arouter.model.commone

import com.example.arouter.globle_data.UserInfoModel
import com.example.arouter.model.commone.news.OnNews

open class FootBallNewsModelDataWrapper(
    val clickTotal: Int = 0,
    val commentTotal: Int = 0,
    val likeTotal: Int = 0,
    val objectId: String = "",
    val objectType: Int = 0,
    val shareTotal: Int = 0,
    val sumTotal: Int = 0,
    val userId: String = "",
    var news: OnNews? = null,
    var banner: List<BannerModelItem>? = null,
    var adInfo: AdvertModel? = null,
    var match: GameModel? = null,
    var matchList: List<FootBallNewsModelDataWrapper>?,
    var aidata: AIModel? = null,
    var activity: WorldCupModelWrapper? = null,
    var userInfo: UserInfoModel? = null,
    var comment: CommentModel? = null,
)
