package com.example.framework.net_work.onFlow.model

import com.example.framework.net_work.onFlow.exception.ResultException

/**
 * The outcome of a request: the parsed data, or the error that ended it.
 */
sealed class NetResult<out T> {
    data class Success<out T>(val data: T) : NetResult<T>()
    data class Error(val exception: ResultException) : NetResult<Nothing>()
}
