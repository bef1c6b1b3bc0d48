/*
 * OkHttp interceptor that adds an Authorization header from the cached token and a signdebug
 * header to each request, then passes the request on and inspects the response. Except on the
 * image upload path, it reads a copy of the body as text and logs it as JSON. When the JSON
 * object's code is 401, it posts a sticky ApiTokenOut event on the default EventBus. The response
 * is returned as received in every case.
 */
package com.example.arouter.utils

import android.util.Log

import com.example.framework.event.MessageWrap
import com.example.framework.storage.CacheUtils
import com.google.gson.JsonParser
import com.orhanobut.logger.Logger

import java.io.IOException
import java.nio.charset.StandardCharsets

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.Response

import okio.Buffer
import okio.BufferedSource

import org.greenrobot.eventbus.EventBus

class RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = addHeaders(chain.request().newBuilder())
        Log.d("RequestInterceptor123", "intercept: ${request.url}")
        /**** 如果是image, 那么就不需要解析，并直接返回请求  */
        val image: Boolean = request.url.toString().contains("/app/sys/image/upload")
        val response: Response = chain.proceed(request)
        if (!image) {
            // Exceptions from reading or parsing, such as a non-JSON body or a missing code field,
            // are caught so the response is still returned.
            try {
                handleResponse(response)
            } catch (e: Exception) {
                e.stackTrace
            }
        }
        return response
    }

    /**
     * addHeader appends rather than replaces, so a header already on the request stays alongside
     * the new one.
     */
    private fun addHeaders(builder: Request.Builder): Request {
        return builder
            .addHeader("Authorization", CacheUtils.getToken().trim())
            .addHeader("signdebug", "false")
            .build()
    }

    @Throws(IOException::class)
    private fun handleResponse(response: Response) {
        val body = response.body
        var source: BufferedSource? = body?.source()
        val contentLength = body?.contentLength()?:-1
        when {
            else -> {
                // The whole body is buffered before it is read, whatever its length.
                source?.request(Long.MAX_VALUE)
            }
        }
        // Reading from a clone of the buffer leaves the bytes in place, so later consumers can
        // still read the body.
        val buffer: Buffer? = source?.buffer
        val type: MediaType? = body?.contentType()
        val UTF8 = StandardCharsets.UTF_8
        // Uses the charset from Content-Type, or UTF-8 when none is given.
        val charset = type?.charset(UTF8) ?: UTF8
        val result: String? = buffer?.clone()?.readString(charset)
        val rootJson = JsonParser.parseString(result)
        Logger.json(result)
        // The code is compared as a string, so both a numeric 401 and the string "401" match.
        if (rootJson.isJsonObject && "401" == rootJson.asJsonObject["code"].asString) {
            Log.d("RequestInterceptor123", "intercept: 401")
            // A sticky post keeps the event, so subscribers that register later still receive it.
            EventBus.getDefault()
                .postSticky(MessageWrap.getInstance("ApiTokenOut"))
        }
    }
}
