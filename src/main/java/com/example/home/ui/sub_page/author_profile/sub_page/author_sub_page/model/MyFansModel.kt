/*
 * Holds one follower entry in an author's fans list. It reports item type 300 to the sub-page list
 * and exposes its follow state as a string through the Concerned interface. That interface writes
 * a new state back through onSetStatus. The companion keeps the status codes and a static copy of
 * the item type.
 */
package com.example.home.ui.sub_page.author_profile.sub_page.author_sub_page.model

import android.text.TextUtils
import com.example.arouter.model.AuthorSubPageModel
import com.example.arouter.model.Concerned

data class MyFansModel(
    val fansCount: String = "",
    val fansStatus: String = "",
    var followStatus: Int = 0,
    val level: Int = 0,
    val userFaceUrl: String = "",
    val userId: String = "",
    val userName: String = ""
) : AuthorSubPageModel, Concerned {
    override fun onItemType(): Int = 300


    override fun onStatus(): String = followStatus.toString()

    override fun onUserId(): String = userId

    override fun onSetStatus(status: String) {
        // Only non-empty, all-digit strings are applied. For example, "2" sets followStatus to 2,
        // while "" or "-1" leave it unchanged.
        if (status.isNotEmpty() && TextUtils.isDigitsOnly(status)) followStatus = status.toInt() // 转成 Int 类型
    }

    override fun toString(): String {
        return "MyFansModel(fansCount='$fansCount', fansStatus='$fansStatus', level=$level, userFaceUrl='$userFaceUrl', userId='$userId', userName='$userName', itemType=${itemType})"
    }


    companion object {
        const val un_followed = "0";// 未关注
        const val followed = "1";// 已关注
        const val followed_each = "2";// 互相关注

        /**
         * Lets callers pick this item type without an instance, so it must stay equal to the
         * instance value of 300.
         */
        fun onItemType(): Int = 300
    }
}
