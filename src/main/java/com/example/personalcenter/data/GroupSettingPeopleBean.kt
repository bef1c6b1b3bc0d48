/*
 * Holds a name, an avatar URL and two Int flags, all defaulted so the class can be built with no
 * arguments.
 */
package com.example.personalcenter.data

data class GroupSettingPeopleBean(
    val userName: String = "",
    val avatarUrl: String = "",
    var isQiumi: Int = 0,
    var isExpert: Int = 0,
)
