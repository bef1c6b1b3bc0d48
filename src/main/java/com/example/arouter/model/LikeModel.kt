/*
 * Holds one like record and exposes its isfollow flag through Concerned, so follow state is read
 * and written as a string keyed by userId.
 */
package com.example.arouter.model

import android.text.TextUtils
import com.example.arouter.globle_data.UserInfoModel
import com.example.arouter.model.commone.ContentObject

data class LikeModel(
    val contentObject: ContentObject?,
    val createTime: String,
    val id: String,
    var isfollow: Int,
    val showId: String,
    val showType: Int = -1,
    val showUserId: String,
    val status: Int,
    val userId: String,
    val userInfo: UserInfoModel?
) : Concerned {

    override fun onStatus(): String = isfollow.toString()

    override fun onUserId(): String = userId

    override fun onSetStatus(status: String) {
        // Only a non-empty, all-digit string reaches toInt; anything else leaves isfollow as it
        // was.
        if (status.isNotEmpty() && TextUtils.isDigitsOnly(status)) {
            isfollow = status.toInt()
        }
    }
}
