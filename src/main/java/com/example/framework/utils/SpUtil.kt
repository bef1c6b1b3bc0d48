/*
 * Returns the user info held by CacheUtils, or null when none.
 */
package com.example.framework.utils

import com.example.framework.bean.UserInfoBean
import com.example.framework.storage.CacheUtils

object SpUtil {
    fun getUserInfo(): UserInfoBean? = CacheUtils.getUserInfo()
}
