package com.fenrevan.liteav.sports.startup.libary

import android.app.Application
import com.example.arouter.helper.initSecondSensorsData
import com.example.arouter.helper.initUMPush
import com.example.framework.global.ConfigKeys
import com.example.framework.global.Latte
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Starts the third-party SDKs, which may only run once the user has agreed to the privacy
 * policy: analytics, WeChat and push.
 */
class ThirdPartsUnit private constructor() {

    fun init(app: Application) {
        initSecondSensorsData(app)
        val weChatAppId: String = Latte.getConfiguration(ConfigKeys.WE_CHAT_APP_ID)
        WXAPIFactory.createWXAPI(app, weChatAppId, true).registerApp(weChatAppId)
        initUMPush()
    }

    companion object {
        fun newInstance() = ThirdPartsUnit()
    }
}
