/*
 * Callback receiving a numeric code and a message on request errors.
 */
package com.example.framework.net_work.callback

/**
 * @describe 请求失败接口
 */
fun interface IError {
    fun onError(code: Int, msg: String)
}
