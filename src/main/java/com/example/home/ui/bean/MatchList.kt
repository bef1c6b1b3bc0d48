/*
 * Carries one page of match results, with the page flags, counts and navigation page numbers that
 * come with it.
 */
package com.example.home.ui.bean

import com.example.arouter.bean.BallGameBean

data class MatchList(
    val isFirstPage: Boolean,
    val isLastPage: Boolean,
    val isNextPage: Boolean,
    val isPreviousPage: Boolean,
    val list: List<BallGameBean.Data>,
    val navigatePageNumbers: List<Any>,
    val navigatePages: Int,
    val pageNum: Int,
    val pageSize: Int,
    val pages: Int,
    val total: Int
)
