/*
 * Immutable record of string ids, a title, two image URL strings and integer fields; equality and
 * copy cover every field.
 */
package com.example.home.ui.bean

data class BallWorldBannerBeansItem(
    val channel: Int,
    val createTime: String,
    val createUser: Int,
    val id: String,
    val imageUrl: String,
    val imageUrlM: String,
    val indexs: Int,
    val objectId: String,
    val objectType: Int,
    val sportType: Int,
    val status: Int,
    val title: String
)
