/*
 * Helpers that turn loosely typed values into numbers, and throwables into error codes and Chinese
 * messages shown through Tip. Number conversion first checks the value's string form against a
 * digit pattern. It returns zero when that check fails or when parsing fails. Messages are picked
 * by exception type. An unknown-host error also checks the active network to choose between two
 * texts.
 */
package com.example.arouter.ext

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.example.arouter.utils.Tip
import com.example.framework.ui.base.BaseApp
import com.google.gson.JsonSyntaxException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.TimeoutCancellationException
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.exception.ParseException

/**
 *显示错误信息提示
 */
fun Throwable.show() = getErrorMsg().show()

/**
 * "42" gives 42. "-5" fails the pattern and gives 0. "3.5" and "99999999999" pass the pattern, but
 * toIntOrNull rejects them, so both give 0.
 */
fun Any?.toIntValue(): Int {
    return if (isDigits()) {
        this.toString().toIntOrNull() ?: 0
    } else {
        0
    }
}

fun Any?.toFloatValue(): Float {
    return if (isDigits()) {
        this.toString().toFloatOrNull() ?: 0f
    } else {
        0f
    }
}

/**
 * Only unsigned decimals pass, such as "12", "12." or "0.5". Signs, exponents, spaces, ".5" and
 * null (whose string form is "null") all fail.
 */
fun Any?.isDigits(): Boolean {
    val pattern = "([0-9]\\d*\\.?\\d*)|(0\\.\\d*[0-9])"
    return this.toString().matches(Regex(pattern))

}


fun Any?.toLongValue(): Long {
    return if (isDigits()) {
        this.toString().toLongOrNull() ?: 0
    } else {
        0
    }
}


fun String.show() = Tip.show(this)


/**
 * 获取错误码
 */
fun Throwable.getErrorCode(): Int {
    // A ParseException with a non-numeric code gives -1, and so does any type not listed.
    return when (this) {
        is HttpStatusCodeException -> statusCode
        is ParseException -> errorCode.toIntOrNull() ?: -1
        else -> -1
    }
}

/**
 * The same message, for callers that read it as a property.
 */
val Throwable.errorMsg: String @JvmName("errorMsgOf") get() = getErrorMsg()

/**
 * 获取错误信息
 */
fun Throwable.getErrorMsg(): String {
    return when {
        this is UnknownHostException -> {
            var reason = "网络连接不可用，请稍后重试！"

            // Only this branch checks connectivity, and it uses the application instance as the
            // context.
            if (!isNetworkConnected(BaseApp.instance)) {
                reason = "当前无网络，请检查你的网络设置"
            }

            reason
        }
        this is SocketTimeoutException || this is TimeoutException || this is TimeoutCancellationException -> {
            "连接超时,请稍后再试"
        }
        this is ConnectException -> {
            "网络不给力，请稍候重试！"
        }
        this is HttpStatusCodeException -> {
            "Http状态码异常 " + this.message
        }
        this is JsonSyntaxException -> {
            "数据解析失败,请检查数据是否正确"
        }
        // When the message is null, the raw error code string is shown instead.
        this is ParseException -> {
            //将ParseException返回的错误信息转换显示
            this.message ?: this.errorCode
        }
        else -> this.message ?: this.toString()
    }
}

/**
 * Returns true only when there is an active network and it reports itself available.
 */
private fun isNetworkConnected(context: Context): Boolean {
    val cm: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkInfo: NetworkInfo? = cm.activeNetworkInfo
    return if (networkInfo != null) {
        networkInfo.isAvailable
    } else {
        false
    }
}
