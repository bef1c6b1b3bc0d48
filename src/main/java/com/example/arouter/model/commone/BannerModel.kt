package com.example.arouter.model.commone

interface BannerModel  {
    companion object {
        const val no_link = 100//不需要link
        const val Paying_Detail_Model = 101// 付费详情
        const val Advert_out_Model = 102// 广告外链
        const val Advert_inter_Model = 103// 广告内链
         /**
          * The codes are not in order: 2 football, 3 AI, 4 basketball, 12 expert plans.
          */
         const val News_Detail_Model = 0 //新闻详情页面
        const val AUTHOR_DETAIL_MODEL = 1//作者详情页面


        const val AI_Model = 3
        const val Football_Match_Model = 2
        const val Basketball_Match_Model = 4


        // 专家方案
        const val ExpertPlanning = 12
    }
    val title : String
    val img : String


    /**
     * Holds one of the companion codes; 100 means nothing is opened.
     */
    val contentType : Int// contentType 0 新闻详情，1作者详情，2 内链足球 3 内链AI ，4 内链篮球 100不需要链接 101付费详情 102广告外链 103广告内链
    val id : String
    fun linkUrl() : String
}
