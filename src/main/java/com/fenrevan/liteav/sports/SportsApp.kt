package com.fenrevan.liteav.sports

import android.os.Handler
import android.os.Looper
import androidx.work.Configuration
import com.alibaba.android.arouter.exception.InitException
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.example.arouter.Url
import com.example.arouter.utils.RequestInterceptor
import com.example.framework.api.baseApiUrl
import com.example.framework.api.baseUrlH5
import com.example.framework.api.js_bridge
import com.example.framework.global.ConfigKeys
import com.example.framework.global.Configurator
import com.example.framework.global.Latte
import com.example.framework.net_work.interceptors.SyncWebApiCookieToNativeInterceptor
import com.example.framework.storage.CacheUtils
import com.example.framework.ui.base.BaseApp
import com.fenrevan.liteav.sports.startup.libary.ThirdPartsUnit
import com.tencent.mmkv.MMKV
import com.vanniktech.emoji.EmojiManager
import com.vanniktech.emoji.google.GoogleEmojiProvider
import okhttp3.OkHttpClient
import rxhttp.RxHttpPlugins

/**
 * The Application: sets up what every screen needs before the first one opens (configuration,
 * storage, routes, HTTP clients) and, once the user has consented, the third-party SDKs.
 */
class SportsApp : BaseApp(), Configuration.Provider {

    override fun onCreate() {
        super.onCreate()
        // The API host is a setting: the system property sports.api.host, else the release host.
        val apiHost = System.getProperty(API_HOST_PROPERTY) ?: baseApiUrl()
        Configurator.instance
            .withConfiguration(ConfigKeys.APPLICATION_CONTEXT, this)
            .withConfiguration(ConfigKeys.HANDLER, Handler(Looper.getMainLooper()))
            .withConfiguration(ConfigKeys.NATIVE_API_HOST, apiHost)
            .withConfiguration(ConfigKeys.WEB_HOST, if (System.getProperty(API_HOST_PROPERTY) != null) "$apiHost/h5/#/pages/" else baseUrlH5())
            .withConfiguration(ConfigKeys.APP_VERSION, BuildConfig.VERSION_NAME)
            .withConfiguration(ConfigKeys.JAVASCRIPT_INTERFACE, js_bridge)
            .withConfiguration(ConfigKeys.WE_CHAT_APP_ID, WE_CHAT_APP_ID)
            .withConfiguration(ConfigKeys.INTERCEPTOR, listOf(RequestInterceptor()))
            .configure()
        Url.baseUrl = apiHost
        MMKV.initialize(this)
        // utilcodex takes its Application from its manifest's provider in a packaged app; here it
        // takes it from this one (a host that creates one a test would leave it on the first).
        Utils.init(this)
        // The emoji panels (chat room, comment input) draw from this set.
        EmojiManager.install(GoogleEmojiProvider())
        // ARouter finds no generated route tables here: the app's route groups go in first, so
        // ARouter's own services (interceptors, autowiring) resolve when it starts.
        AppRoutes.register()
        // A host that creates an Application more than once in a process (Robolectric: one a test)
        // finds ARouter started on the previous one; it starts again on this one.
        try {
            ARouter.getInstance().destroy()
        } catch (notStarted: InitException) {
        }
        ARouter.init(this)
        RxHttpPlugins.init(
            OkHttpClient.Builder()
                .cookieJar(Latte.cookieJar())
                .addInterceptor(SyncWebApiCookieToNativeInterceptor())
                .addInterceptor(RequestInterceptor())
                .build()
        ).setOnParamAssembly { it.setDomainIfAbsent(Url.baseUrl) }
        // After the first consent (WelcomeDeal), every launch starts the SDKs here.
        if (!CacheUtils.startIsFirst()) {
            ThirdPartsUnit.newInstance().init(this)
        }
    }

    /** WorkManager (splash ads, user data, X5 set-up) starts on its first use with this. */
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    companion object {
        const val API_HOST_PROPERTY = "sports.api.host"

        /** The app id the WeChat pay requests are made with (H5DelegateJsInter, RechargeFragment). */
        const val WE_CHAT_APP_ID = "YOUR_WECHAT_APP_ID"
    }
}
