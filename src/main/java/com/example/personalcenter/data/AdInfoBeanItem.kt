/*
 * Immutable data class for one ad entry; every property is a val, so changes go through copy().
 */
package com.example.personalcenter.data

data class AdInfoBeanItem(
    val adType: Int,
    val adUrl: String,
    val channel: Int,
    val createTime: String,
    val createUser: Int,
    val id: Int,
    val isOutstation: Int,
    val objectId: String,
    val objectType: Int,
    val status: Int,
    val title: String,
    val websiteUrl: String
)
