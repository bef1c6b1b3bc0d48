/*
 * In-memory holder for the signed-in user's profile plus default drawable lookups. All reads and
 * writes go through the userInfo property, whose setter keeps the stored value non-null by
 * swapping null for an empty model. userIconDefault reads that state to choose between signed and
 * unsigned placeholders.
 */
package com.example.arouter.globle_data

import com.example.arouter.R
import com.example.framework.bean.UserInfoBean

object UserInfoManger {

    /**
     * Starts as the empty model, so reads before any login see the placeholder user.
     */
    private var user: UserInfoBean? = UserInfoBean.emptyModel()

    // Callers read and write it both as a property and through getUserInfo() / setUserInfo().
    var userInfo:UserInfoBean?
        @JvmName("userInfoValue") get() = user
        @JvmName("updateUserInfo") set(value) {
            // A real profile is stored and flagged as not empty, so isOnEmptyUser() reports false
            // for it.
            if (value!=null){
                user=value
                value?.let {
                    it.isEmptyUser=false
                }
            }else{
                // Clearing with null puts back a fresh empty model instead of leaving null.
                user=UserInfoBean.emptyModel()
            }
        }

    fun getUserInfo(): UserInfoBean? = userInfo

    fun setUserInfo(value: UserInfoBean?) {
        userInfo = value
    }

    fun videoIconDefault():Int{
        return R.drawable.news_cover
    }

    fun newsCoverDefault():Int{
        return R.drawable.news_cover
    }

    fun matchGroupAvatarDefault():Int{
        return R.mipmap.team_group
    }

    fun matchPlayerAvatarDefault():Int{
        return R.mipmap.team_ele
    }

    fun userIconDefault(
    ):Int{
        // A null user gives false here, so the signed icon is shown in that case.
        return if (userInfo?.isOnEmptyUser()==true){
            R.mipmap.user_icon_deflault_unsigned
        }else{
            R.mipmap.user_icon_deflault_signed
        }

    }

    /**
     * Only the getter is renamed for Java callers; the setter keeps its default name.
     */
    @get:JvmName("haveExponent")
    var haveExponent=true

}
