/*
 * Holds a user's ego wall entries and military info; isOver is true only when doingState equals 1.
 */
package com.example.arouter.my_lei_tai.model

data class UserArenaInfo(
    val userEgoWallVo: List<UserEgoWallVo>,
    val userMilitaryVo: UserMilitaryVo,
    val doingState: Int
) : UserArenaInfoController {
    fun isOver(): Boolean {
        return doingState == 1
    }
}
