/*
 * OkHttp interceptor that, whenever the app profile cache holds a COOKIE value, replaces the
 * Cookie header of each outgoing request with that value.
 */
package com.example.framework.net_work.interceptors

import com.example.framework.global.ConfigKeys
import com.example.framework.storage.CacheUtils

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class SyncWebApiCookieToNativeInterceptor :Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder:Request.Builder  = chain.request().newBuilder()
        val cookie = CacheUtils.getCustomAppProfile(ConfigKeys.COOKIE)
        if (cookie!=null){ //如果cookie不为空则替换请求头中的Cookie
            // Removing first leaves exactly one Cookie header, because addHeader alone would
            // append a second one.
            builder.removeHeader("Cookie")
            builder.addHeader("Cookie",cookie)
        }
        return chain.proceed(builder.build())
    }

}
