/*
 * Holds one activity record as read-only fields; times and rewardData are Strings, while flags
 * such as isShare are Ints.
 */
package com.example.personalcenter.data

data class PersonalActivitiesBeansItem(
    val activityName: String,
    val activityPicture: String,
    val activityRule: String,
    val createTimes: String,
    val id: Int,
    val indexs: Int,
    val isAlong: Int,
    val isShare: Int,
    val rewardData: String,
    val rewardType: Int,
    val userId: String
)
