/*
 * Helpers that hand user-session work to WorkManager: each builds a one-time request for a worker
 * class and enqueues it at once, so callers return without waiting. Nothing here tracks or cancels
 * the queued work, and repeated calls enqueue separate requests.
 */
package com.example.arouter.globle_data

import android.content.Context

import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.example.framework.storage.CacheUtils

/**
 * ai回答价格
 */
const val AI_Price=6.0

/**
 * 必须进行的用户信息更新
 */
fun requireUserInfo(context: Context) {
    // Without a cached token there is no session to refresh, so no worker is queued.
    if (CacheUtils.getToken().isEmpty()){
        return
    }
    WorkManager.getInstance(context).beginWith(OneTimeWorkRequest.Builder(UserInfoDataWorker::class.java).build())
        .enqueue()

}

/**
 * 用户注销
 */
fun getLogOut( context: Context,isOutOfToke:Boolean=false,isReBackAll:Boolean=false){
    // The two flags travel to UserLogOutWorker as input data under these exact keys, so the worker
    // must read the same strings.
    WorkManager.getInstance(context).beginWith(OneTimeWorkRequest.Builder(UserLogOutWorker::class.java).setInputData(
        Data.Builder()
            .putBoolean("isOutOfToke", isOutOfToke)
            .putBoolean("isReBackAll", isReBackAll)
            .build()
    ).build()).enqueue()
}


/**
 * 更新用户信息
 */
fun userInfoUpData(context: Context){

    // Unlike requireUserInfo, this enqueues even when no token is cached.
    WorkManager.getInstance(context).beginWith(OneTimeWorkRequest.Builder(UserInfoUpDataWorker::class.java).build())
            .enqueue()

}
