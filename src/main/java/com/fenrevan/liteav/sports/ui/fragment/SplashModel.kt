/*
 * Holds one splash-screen entry, which is serializable so it can be cached and passed to the
 * content page through the router. Its image URLs come from splitting startPageUrl.
 * requestSplashModel enqueues a one-time WorkManager job that runs SplashWorker in the background.
 */
package com.fenrevan.liteav.sports.ui.fragment

import com.example.framework.global.AppGlobals
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import java.io.Serializable

/**
 * description 闪屏闪屏页面实体
 */
data class SplashModel(
    val endTime: String,
    val id: String,
    val instationType: Int,
    val jumpUrl: String,
    val objectId: String,
    val objectType: Int,
    val startPageUrl: String,
    val startTime: String,
    val status: Int,
    val android_code: List<AndroidCode>
) : Serializable {
    /**
     * An empty string gives an empty list, and a string without a comma gives one item. "a,b"
     * gives ["a","b"], while "a," gives ["a",""] because split keeps empty pieces.
     */
    fun imgLs(): List<String> {
        val ls = mutableListOf<String>()
        if (startPageUrl.isEmpty()) {
            return ls
        } else {
            if (startPageUrl.contains(",")) {
                startPageUrl.split(",").forEach {
                    ls.add(it)
                }
            } else {
                ls.add(startPageUrl)
            }
        }
        return ls
    }
}

/**
 * 请求开屏页数据
 */
fun requestSplashModel() {
    val workRequest = OneTimeWorkRequest
        .Builder(SplashWorker::class.java) //设置工作请求这只为OneTimeWorkRequest，一次性执行。
        .build()

    // Uses the application context, so the work is not tied to the fragment's lifetime.
    val workManager = WorkManager.getInstance(AppGlobals.getApplication())
    workManager.beginWith(workRequest).enqueue()
}
