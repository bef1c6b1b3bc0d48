/*
 * Receives the converted result, possibly null, after a successful request.
 */
package com.example.framework.net_work.callback

/**
 * @describe 请求返回成功接口
 */
fun interface ISuccess<T> {
    fun onSuccess(response: T?)
}
