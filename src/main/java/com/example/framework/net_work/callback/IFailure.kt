/*
 * No-argument callback RequestCallbacks invokes when Retrofit reports call failure.
 */
package com.example.framework.net_work.callback

/**
 * @describe 网络错误接口
 */
fun interface IFailure {
    fun onFailure()
}
