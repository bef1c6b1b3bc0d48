/*
 * Each case is checked in order and returns a code and a message.
 */
package com.example.framework.net_work.onFlow.exception

import com.google.gson.JsonParseException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException

/**
 * Turns an exception thrown while requesting into a [ResultException] with a message for the user.
 */
object DealException {
    /**
     * A ResultException passes unchanged. An HTTP error keeps its status, so 404 gives code "404".
     * A timeout or a failed connection gives -1, a parse failure -2, and any other exception -3
     * with its own message. IllegalStateException counts as a parse error.
     */
    @JvmStatic
    fun handlerException(e: Throwable): ResultException = when (e) {
        is ResultException -> e
        is HttpException -> ResultException(e.code().toString(), "网络错误(${e.code()})")
        is SocketTimeoutException -> ResultException("-1", "网络连接超时")
        is ConnectException, is UnknownHostException -> ResultException("-1", "网络连接异常")
        is JsonParseException, is IllegalStateException -> ResultException("-2", "数据解析错误")
        else -> ResultException("-3", e.message ?: "未知错误")
    }
}
