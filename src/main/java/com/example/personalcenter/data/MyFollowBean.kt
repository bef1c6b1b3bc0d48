/*
 * Holds one page of a paged user list: position flags and counts describe the page, and list
 * carries the Data entries.
 */
package com.example.personalcenter.data

data class MyFollowBean(
    val isFirstPage: Boolean,
    val isLastPage: Boolean,
    val isNextPage: Boolean,
    val isPreviousPage: Boolean,
    val list: List<Data>,
    val navigatePageNumbers: List<Any>,
    val pageNum: Int,
    val pageSize: Int,
    val pages: Int,
    val total: Int
) {
    /**
     * Status and badge fields are var, so they can change in place; badge fields default to 0.
     */
    data class Data(
        val fansCount: Int,
        var fansStatus: Int,
        var followStatus: Int,
        val userFaceUrl: String,
        val userId: String,
        val userName: String,
        val level: Int,
        var expertId: Int = 0,
        var isVip: Int = 0,
        var isVipM2: Int = 0,
        var isAgent: Int = 0,
        var isQiumi: Int = 0
    )
}
