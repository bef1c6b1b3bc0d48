package com.example.arouter.model.commone

import com.example.framework.ui.recycler.multi22.JssNewMultiItemEntity

/**
 * These constants serve as list item types. modelConfig also maps some of them to a JSON key and
 * an entity class.
 */
interface FootballNewsEntity : JssNewMultiItemEntity {

    companion object {
        //首页 头部eventBanner=9
        const val mBannerModel = 9

        //首页 资讯或视频列表 1:视频 0:资讯)
        const val mArticleModel = 0
        const val mVideoModel = 1

        //首页 推荐熱門類型
        const val mAIModel = 3


        //首页 轮播图type=102
        const val mGameList = 102

        //首页 赛事type=103
        const val mGameTempDynamic = 103

        //首页 热门场
        const val mGame = 2

        //竞彩動態
        const val mGameDynamic = 5

        //评论
        const val mComment = 4

        //朋友圈	 news
        const val mFriendsCircle = 6

        //世界杯	 news
        const val mWorldCup = 8

        //廣告	 news
        const val mAdvertModel = 7

        /*******************************沒有type可以判斷************************/

        //ModelType  1000 表示为热推娜
        const val AIDataModel = 1000

        //ModelType 3000 粉丝单关情况model
        const val BallFanSquareModel = 3000
        //关注的热门作者列表
        const val mConcernAuthor = 200
        //专家推荐 12
        const val ExpertRouting = 12
    }

}
