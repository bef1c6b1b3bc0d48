package com.example.home.ui.sub_page.ball_news.child.search.model

/**
 *
 * @param mSearchKey String //搜索关键字
 * @param mSearchKeyTime Long //搜索关键字的时间   解析时间戳  yyyy-MM-dd HH:mm:ss 自行拼接
 */


data class HistorySearchKey(
    var mSearchKey: String = "",
    var mSearchKeyTime: Long = 0,

)
