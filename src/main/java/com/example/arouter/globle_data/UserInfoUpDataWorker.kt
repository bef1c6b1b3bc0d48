/*
 * Reloads the cached user info into UserInfoManger, then posts a RequiredUserInfoUpData event so
 * that subscribers read the user that was just set; the work always reports success.
 */
package com.example.arouter.globle_data

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.example.framework.event.MessageWrap
import com.example.framework.storage.CacheUtils
import org.greenrobot.eventbus.EventBus

class UserInfoUpDataWorker(context: Context, param: WorkerParameters) : Worker(context, param) {
    override fun doWork(): Result {
        UserInfoManger.setUserInfo(CacheUtils.getUserInfo())
        EventBus.getDefault().post(MessageWrap.getInstance("RequiredUserInfoUpData"))
        return Result.success()
    }
}
