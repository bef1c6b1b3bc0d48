package com.example.personalcenter.data

import com.example.arouter.bean.BallGameBean

/**
 * One page of footprint entries; pageNum, pageSize, pages and total place this page within the
 * full result, and the four flags report its position.
 */
data class MyFootprintBean(
    val isFirstPage: Boolean,
    val isLastPage: Boolean,
    val isNextPage: Boolean,
    val isPreviousPage: Boolean,
    val list: List<Data1>,
    val navigatePageNumbers: List<Any>,
    val pageNum: Int,
    val pageSize: Int,
    val pages: Int,
    val total: Int
) {
    /**
     * One footprint entry, identified by objectId and objectType.
     */
    data class Data1(
        val activity: Activity,
        val adInfo: AdInfo,
        val aidata: Aidata,
        val banner: List<Banner>,
        val clickTotal: Int,
        val comment: Comment,
        val commentTotal: Int,
        val likeTotal: Int,
        val match: BallGameBean.Data,
        val matchList: List<MatchX>,
        val news: News,
        val objectId: String,
        val objectType: Int,
        val shareTotal: Int,
        val sumTotal: Int,
        val userId: String,
        val userInfo: UserInfoXXX,
        val video: Video
    )

    class Activity

    class Data
}
