/*
 * Carries one hot search topic's id, name, like total and flags.
 */
package com.example.home.ui.sub_page.ball_news.child.search.model

data class HotSearchModel(
    val id: String,
    val isHot: Int,
    val likeTotal: Int,
    val status: Int,
    val topicName: String
)
