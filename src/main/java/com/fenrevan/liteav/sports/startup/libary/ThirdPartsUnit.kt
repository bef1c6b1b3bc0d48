package com.fenrevan.liteav.sports.startup.libary

import android.app.Application
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.example.arouter.helper.initSecondSensorsData
import com.example.arouter.helper.initUMPush
import com.example.framework.global.ConfigKeys
import com.example.framework.global.Latte
import com.example.framework.utils.TBSWebViewWorker
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Starts the third-party SDKs, which may only run once the user has agreed to the privacy
 * policy: analytics, WeChat, the X5 web core and push.
 */
class ThirdPartsUnit private constructor() {

    fun init(app: Application) {
        initSecondSensorsData(app)
        val weChatAppId: String = Latte.getConfiguration(ConfigKeys.WE_CHAT_APP_ID)
        WXAPIFactory.createWXAPI(app, weChatAppId, true).registerApp(weChatAppId)
        WorkManager.getInstance(app)
            .enqueue(OneTimeWorkRequest.Builder(TBSWebViewWorker::class.java).build())
        initUMPush()
    }

    companion object {
        fun newInstance() = ThirdPartsUnit()
    }
}
