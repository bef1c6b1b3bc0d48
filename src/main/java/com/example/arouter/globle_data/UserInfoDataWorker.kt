/*
 * Background worker that fetches the current user's profile and spreads it through the app. A
 * RestClient request is built and fired from doWork, and its success callback caches the result in
 * CacheUtils and UserInfoManger. It then posts sticky "RequiredUserInfo" events on two buses, so
 * screens that subscribe later still get the signal.
 */
package com.example.arouter.globle_data

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.example.arouter.utils.HiDataBus
import com.example.framework.bean.UserInfoBean
import com.example.framework.event.MessageWrap
import com.example.framework.net_work.RestClient
import com.example.framework.net_work.callback.ISuccess
import com.example.framework.net_work.onFlow.DataConvert
import com.example.framework.storage.CacheUtils

import org.greenrobot.eventbus.EventBus

class UserInfoDataWorker(context: Context, param:WorkerParameters):Worker(context,param) {

    override fun doWork(): Result {

        // The profile is parsed into UserInfoBean by DataConvert before reaching the callback.
        RestClient.builder(DataConvert(UserInfoBean::class.java))
            .url(("/app/user/infoAndRefresh")).success(object : ISuccess<UserInfoBean> {
                // The response may be null, and null is passed on unchanged to both stores.
                override fun onSuccess(response: UserInfoBean?) {
                    //缓存里记录
                    CacheUtils.setUserInfo(response)

                    //实体类缓存里记录
                   UserInfoManger.userInfo=response

                    //eventBus进行数据传送
                    HiDataBus.with<Boolean>("RequiredUserInfo").postStickyData(true)
                    // Sticky posting keeps the last event, so a subscriber registered after this
                    // point still receives it.
                    EventBus.getDefault().postSticky(MessageWrap.getInstance("RequiredUserInfo"))

                }

            }).build().get()

        // This is returned without looking at the request's outcome, so WorkManager sees success
        // either way.
        return Result.success()
    }
}
