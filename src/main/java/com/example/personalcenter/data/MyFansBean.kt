package com.example.personalcenter.data

/**
 * One page of fan entries; pageNum, pageSize, pages and total describe the paging, and the boolean
 * flags mark this page's position.
 */
data class MyFansBean(
    val isFirstPage: Boolean,
    val isLastPage: Boolean,
    val isNextPage: Boolean,
    val isPreviousPage: Boolean,
    val list: List<Data>,
    val navigatePageNumbers: List<Any>,
    val pageNum: Int,
    val pageSize: Int,
    val pages: Int,
    val total: Int,
) {
    /**
     * Status and role fields are var, so a row can be changed in place without copying it.
     */
    data class Data(
        val fansCount: Int, // 粉丝数
        var fansStatus: Int,  // 他的粉丝数中是否包含我 0否 1在 2互相在
        var followStatus: Int, //我关注的粉丝中是否包含他 0否 1在 2互相在
        val userFaceUrl: String,
        val userId: String,
        val userName: String,
        val level: Int,
        var expertId:Int = 0, // 0不是专家 大于0 是专家
        var isVip: Int = 0, // 是否是vip 0 不是 1 是
        var isVipM2: Int = 0, // 是否是vip m2 0 不是 1 是
        var isAgent: Int = 0, // 是否是经纪人 0不是 1是
        var isQiumi: Int = 0, // 是否是秋米客服 0不是客服 1是客服
    )
}
