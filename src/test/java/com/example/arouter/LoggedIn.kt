package com.example.arouter

import android.os.Looper
import apiserver.ApiServer
import com.example.arouter.globle_data.UserInfoManger
import com.example.framework.bean.UserInfoBean
import com.example.framework.storage.CacheUtils
import com.google.gson.Gson
import org.robolectric.Shadows.shadowOf

/**
 * The main screen with [userId] logged in as the server knows them (a token it issued, the cached
 * user its copy), once the home page's user-info refresh has answered and been handed on.
 */
fun loggedIn(server: ApiServer, userId: String): DetailPages {
    CacheUtils.setToken(server.issueToken(userId))
    CacheUtils.setUserInfo(Gson().fromJson(server.find("users", "id", userId), UserInfoBean::class.java))
    UserInfoManger.setUserInfo(null)
    return DetailPages().also { pages ->
        pages.until { UserInfoManger.userInfo?.userId == userId }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
