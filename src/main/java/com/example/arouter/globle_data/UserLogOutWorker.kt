/*
 * Runs as a WorkManager task that clears the local session at logout. It wipes the key-value cache
 * but carries over the tourist account, push token and home channel, clears the in-memory user,
 * and posts a sticky UserLogOut event. When the reBackAll input is true, it also logs out of the
 * chat client. On either outcome of that logout it restarts the main screen in a cleared task.
 * doWork returns success before that asynchronous callback runs.
 */
package com.example.arouter.globle_data

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.example.framework.event.MessageWrap
import com.example.framework.global.AppGlobals
import com.example.framework.global.Latte
import com.example.framework.storage.CacheUtils
import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient
import org.greenrobot.eventbus.EventBus

class UserLogOutWorker(context: Context, param: WorkerParameters) :
    Worker(context, param) {

    companion object {
        /**
         * Input-data key read in doWork; when it is absent the value defaults to false, so only
         * the local session is cleared.
         */
        const val isReBackAll = "isReBackAll"
        const val isOutOfTokeKey = "isOutOfToke"
    }

    override fun doWork(): Result {
        val reBackAll = inputData.getBoolean(isReBackAll, false)
        // Keep these values across the cache wipe
        val touristAccount = CacheUtils.getTouristAccount()
        val umengPushToken = CacheUtils.getUmengPushToken()
        val pagerChanel = CacheUtils.getHomePageChanel()
        CacheUtils.clearkvs()
        CacheUtils.setTouristAccount(touristAccount)
        // Written after clearkvs so that the first-start flag reads false in the wiped store.
        CacheUtils.setFirstStart(false)
        CacheUtils.setUmengPushToken(umengPushToken)
        CacheUtils.setHomePageChanel(pagerChanel)
        UserInfoManger.setUserInfo(null)
        // Posted sticky, so a subscriber that registers after this post still receives the logout
        // event.
        EventBus.getDefault().postSticky(MessageWrap.getInstance("UserLogOut"))
        // Without reBackAll the chat session and the current screens are left untouched.
        if (!reBackAll) return Result.success()
        EMClient.getInstance().logout(true, object : EMCallBack {
            override fun onSuccess() {
                Log.d("huanxinlogin", "onSuccess: 退出登录成功")
                // The login status is reset only on a successful chat logout; the error path
                // navigates without changing it.
                CacheUtils.setHuanxinLoginStatus(0)
                goMain()
            }

            override fun onError(code: Int, error: String?) {
                Log.d("huanxinlogin", "onError: 退出登录失败")
                goMain()
            }

            override fun onProgress(progress: Int, status: String?) {

            }
        })
        return Result.success()
    }

    /**
     * NEW_TASK with CLEAR_TASK drops every existing activity, so the main screen becomes the only
     * one, opened with directionShowLogin set to true; the navigation callbacks do nothing.
     */
    private fun goMain() {
        Latte.getConfigurator().setActivityTheme(false)
        ARouter.getInstance()
            .build("/APP_ROOT/MainActivityPath")
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .withBoolean("directionShowLogin", true)
            .navigation(AppGlobals.getApplication(), object : NavigationCallback {
                override fun onFound(postcard: Postcard?) {
                }
                override fun onLost(postcard: Postcard?) {
                }
                override fun onArrival(postcard: Postcard?) {
                }
                override fun onInterrupt(postcard: Postcard?) {
                }
            })
    }
}
