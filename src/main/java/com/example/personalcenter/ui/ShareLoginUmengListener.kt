/*
 * Handles Umeng third-party authorization callbacks for the login fragment. onComplete, onError
 * and onCancel each dismiss the loading dialog and show a toast. On completion it reads the
 * returned data map, turns the platform chosen at construction into a numeric login type and calls
 * fragment.authBinding with the name, avatar URL and uid. The constructor's shareMediaType, not
 * the share_media argument, decides that type.
 */
package com.example.personalcenter.ui

import android.util.Log
import com.example.arouter.ext.dismissLoadingDialog
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.bean.SHARE_MEDIA

class ShareLoginUmengListener(
    private val fragment: AccountLoginFragment,
    private val shareMediaType: SHARE_MEDIA
) : UMAuthListener {

    override fun onComplete(share_media: SHARE_MEDIA?, ac: Int, data: MutableMap<String, String>) {
        fragment.dismissLoadingDialog()

        com.example.arouter.ext.toast("授权成功")
        Log.d("uMeng1", "onComplete: ")
        val uid = data["uid"]
        val openId = data["openid"]
        val unionId = data["unionid"]
        val accessToken = data["access_token"]
        val refreshToken = data["refresh_token"]
        val expiresIn = data["expires_in"]
        val name = data["name"]
        val gender = data["gender"]
        val iconUrl = data["iconurl"]

        // "男" gives 1; any other gender value, null included, gives 2.
        val sex = if ("男" == gender) 1 else 2


        //将三方平台类型映射为登录类型
        val loginType =
            when(shareMediaType){
                // WEIXIN gives 1, QQ 2 and SINA 3; any other platform gives 0.
                SHARE_MEDIA.WEIXIN -> 1
                SHARE_MEDIA.QQ -> 2
                SHARE_MEDIA.SINA -> 3
                else -> 0
            }


        // Missing name, avatar or uid values are passed as "" instead of null.
        fragment.authBinding(loginType, name ?: "", iconUrl ?: "", uid ?: "")

    }

    override fun onError(share_media: SHARE_MEDIA?, i: Int, throwable: Throwable?) {
        Log.d("uMeng1", "onError: ")
        fragment.dismissLoadingDialog()

        com.example.arouter.ext.toast("授权失败")

    }


    override fun onCancel(platform: SHARE_MEDIA?, i: Int) {
        Log.d("uMeng1", "onCancle: ")
        fragment.dismissLoadingDialog()

        com.example.arouter.ext.toast("授权取消")
    }

    /**
     * Nothing happens on start, so the loading dialog stays up until one of the other three
     * callbacks fires.
     */
    override fun onStart(share_media: SHARE_MEDIA?) {
    }
}
