/*
 * Wraps the Configurator singleton in static accessors, so Java and Kotlin code read settings by
 * ConfigKeys; cookieJar and baseUrl fall back to defaults when their key holds null.
 */
package com.example.framework.global

import android.app.Application
import android.os.Handler

import com.example.framework.net_work.cookie.JsCookieStore

import java.io.File

import okhttp3.CookieJar

object Latte {
    val configurator: Configurator
        @JvmName("configuratorOf") get() = Configurator.instance

    @JvmStatic
    fun getConfigurator(): Configurator = configurator

    @JvmStatic
    fun <T> getConfiguration(key: Any): T {
        return configurator.getConfiguration(key)
    }

    /**
     * Throws NullPointerException if no Application is stored under APPLICATION_CONTEXT.
     */
    @JvmStatic
    val applicationContext: Application
        get() = getConfiguration<Application?>(ConfigKeys.APPLICATION_CONTEXT)!!

    @JvmStatic
    val handler: Handler?
        @JvmName("handlerOf") get() = getConfiguration(ConfigKeys.HANDLER)

    @JvmStatic
    fun getHandler(): Handler? = handler

    @JvmStatic
    val appVersion: String?
        get() = getConfiguration(ConfigKeys.APP_VERSION)

    @JvmStatic
    fun cookieJar(): CookieJar {
        val configuration: CookieJar? = getConfiguration(ConfigKeys.COOKIEJAR)
        return if (null != configuration) {
            configuration
        } else {
            // Each call without a configured jar builds a new store backed by the RestCreator
            // folder in external cache.
            JsCookieStore(
                File(
                    AppGlobals.getApplication().externalCacheDir,
                    "RestCreator"
                )
            )
        }
    }

    @JvmStatic
    fun baseUrl(): String {
        // Empty string when no native host is set.
        return getConfiguration(ConfigKeys.NATIVE_API_HOST) ?: ""
    }
}
