/*
 * Wraps a user's profile for an author page, inheriting its data from UserInfoModel and exposing
 * it through Concerned. This lets follow state be read and written as strings, with "1" meaning
 * followed.
 */
package com.example.home.ui.sub_page.author_profile.model

import android.text.TextUtils
import com.example.arouter.globle_data.UserInfoManger
import com.example.arouter.globle_data.UserInfoModel
import com.example.arouter.model.Concerned
import com.example.framework.global.AppGlobals
import com.example.home.R

class AuthorProfileBean(var author: String) : UserInfoModel(), Concerned {

    /**
     *关注名称
     */
    fun concernName(): String =
        AppGlobals.getApplication().getString(if (followStatus.toString() == "1") R.string.concerned else R.string.concern);


    /**
     *是否关注
     */
    fun isFollowed(): Boolean = followStatus.toString() == "1"

    /**
     *粉丝数量
     */
    fun fansNum(): String = fansCount;

    /**
     *是否是达人
     */
    fun isExpert(): Boolean = expertId > 0;


    /**
     *关注数量
     */
    fun attentionCount(): String = followCount.toString()

    /**
     *点赞数量
     */
    fun likeNum(): String = likeCount;

    /**
     *是否是登录用户
     */
    fun isLoginUser(): Boolean = userId == UserInfoManger.getUserInfo()?.userId

    /**
     * Returns the follow status as text; the follow checks above treat "1" as followed.
     */
    override fun onStatus() = followStatus.toString()

    override fun onUserId() = userId

    override fun onSetStatus(status: String) {
        // A status is applied only if it is non-empty and all digits; anything else leaves
        // followStatus unchanged. For example, "1" sets 1, while "" or "-1" is ignored.
        if (status.isNotEmpty() && TextUtils.isDigitsOnly(status)) {
            followStatus = status.toInt();
        }
    }

    /**
     *是否是达人
     */
    fun isOnExpert() = expertId != 0L;

    /**
     *是否绑定了VIP
     */
    fun isOnVip() = isVip == 1;


    /**
     *是否绑定了VIP_PLUS
     */
    fun isOnVipPlus() = isVipM2 == 1;

    /**
     * Only the follow status is printed, e.g. AuthorProfileBean(followStatus='1').
     */
    override fun toString(): String = "AuthorProfileBean(followStatus='$followStatus')"

}
