/*
 * Pairs a follow status with the logged-in and other user ids.
 */
package com.example.home.ui.sub_page.author_profile.model

data class FollowModel(
    var followStatus: Int,
    var loginUserId: String,
    var otherUserId: String,
)
