package com.example.personalcenter.data

//送出历史的礼物bean
data class GiftHistoryBeanItem(
    val id: Int,
    val rank: String,
    var tiantiId: Int
)
