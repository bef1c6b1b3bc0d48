/*
 * Holds one feed entry's counters, identifiers and optional payloads, and exposes objectType as
 * its item type through FootballNewsEntity.
 */
package com.example.arouter.model.commone

import com.example.arouter.globle_data.UserInfoModel
import com.example.arouter.model.commone.news.OnNews
import com.example.arouter.model.commone.news.VideoModel

/**
 * objectId, sumTotal, userId and userInfo have no defaults, so callers must pass them, though
 * userInfo may still be null.
 */
data class ContentObject(
    val clickTotal: Int = 0,
    val commentTotal: Int = 0,
    var likeTotal: Int = 0,
    val news: OnNews? = null,
    val objectId: String,
    val objectType: Int = 0,
    val shareTotal: Int = 0,
    val sumTotal: Int,
    val userId: String,
    val comment: CommentModel? = null,
    var video: VideoModel? = null,
    var banner: List<BannerModelItem>? = null,
    var adInfo: AdvertModel? = null,
    var match: GameModel? = null,
    var matchList: List<FootBallNewsModelDataWrapper>?= null,
    var aidata: AIModel?=null,
    var activity: WorldCupModelWrapper?=null,
    val userInfo: UserInfoModel?
): FootballNewsEntity{
    /**
     * Returns objectType unchanged, which is 0 when none is given.
     */
    override fun getItemType(): Int = objectType
}
