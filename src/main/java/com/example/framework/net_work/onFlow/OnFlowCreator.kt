package com.example.framework.net_work.onFlow

import com.example.framework.global.ConfigKeys
import com.example.framework.global.Latte
import com.example.framework.net_work.interceptors.SyncWebApiCookieToNativeInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Builds the Retrofit services of the HTTP clients on the API host of the configuration
 * (ConfigKeys.NATIVE_API_HOST), with the cookie jar and the interceptors the Application
 * configured (ConfigKeys.INTERCEPTOR). The services are rebuilt when the host changes.
 */
object OnFlowCreator {

    private var host: String? = null
    private var retrofit: Retrofit? = null
    private val services = HashMap<Class<*>, Any>()

    val restService: FlowService
        get() = service(FlowService::class.java)

    @Synchronized
    fun <S> service(clazz: Class<S>): S {
        val base = Latte.baseUrl()
        if (retrofit == null || host != base) {
            retrofit = Retrofit.Builder()
                .baseUrl(if (base.endsWith("/")) base else "$base/")
                .client(okHttpClient())
                .addConverterFactory(ScalarsConverterFactory.create())
                // callbacks on the main thread, as Retrofit gives them on a device
                .callbackExecutor { android.os.Handler(android.os.Looper.getMainLooper()).post(it) }
                .build()
            host = base
            services.clear()
        }
        @Suppress("UNCHECKED_CAST")
        return services.getOrPut(clazz) { retrofit!!.create(clazz) as Any } as S
    }

    private fun okHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .cookieJar(Latte.cookieJar())
            .addInterceptor(SyncWebApiCookieToNativeInterceptor())
        val interceptors: List<Interceptor>? = Latte.getConfiguration(ConfigKeys.INTERCEPTOR)
        interceptors?.forEach { builder.addInterceptor(it) }
        return builder.build()
    }
}
