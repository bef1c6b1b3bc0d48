/*
 * Start and end hooks; RequestCallbacks calls onRequestEnd after failures.
 */
package com.example.framework.net_work.callback

/**
 * @describe 请求开始和结束接口
 */
interface IRequest {
    fun onRequestStart()
    fun onRequestEnd()
}
