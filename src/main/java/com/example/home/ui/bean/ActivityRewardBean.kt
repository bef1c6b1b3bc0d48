package com.example.home.ui.bean

/**
 * 文件：ActivityRewardBean <br>
 * 描述：活動 <br>
 */
data class ActivityRewardBean(
    val activityName: String,
    val activityPicture: String,
    val activityRule: String,
)
