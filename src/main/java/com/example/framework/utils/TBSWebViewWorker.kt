/*
 * Makes sure the X5 web kernel from the Tencent QbSdk is ready, as a WorkManager coroutine job.
 * doWork succeeds at once if QbSdk reports the core as initialised. Otherwise it moves to the IO
 * dispatcher and suspends in connectTBSWebViewInit until the preinit callback reports whether the
 * view loaded, and that answer becomes the worker's Result. A TbsListener logs download and
 * install progress, and sets up the X5WebViewPool when a download finishes.
 */
package com.example.framework.utils

import android.app.Application
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.example.framework.global.AppGlobals
import com.example.framework.utils.LogUtils.d
import com.example.framework.webviewlib.tools.X5WebViewPool
import com.example.framework.webviewlib.utils.X5WebUtils
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.TbsListener
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * Description: X5内核初始化
 */
class TBSWebViewWorker(var appContext: Context, params: WorkerParameters)  : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        d("TBSWebView", "doWork -->下载X5内核开始：")
        return if (QbSdk.isTbsCoreInited()){
            d("TBSWebView", "doWork -->下载X5内核完成：")
            Result.success()
        }else{
            withContext(Dispatchers.IO){
                connectTBSWebViewInit(appContext)
            }
        }
    }

    /**
     * T is inferred as Result from doWork, so the casts in the resume calls hold; the coroutine
     * stays suspended until onViewInitFinished resumes it, since nothing else does.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun <T : ListenableWorker.Result> connectTBSWebViewInit(appContext: Context): T = suspendCoroutine { continuation ->
        X5WebUtils.initCache(appContext.applicationContext as Application, "CacheWebView")
        // Allows the kernel download over mobile data as well as Wi-Fi.
        QbSdk.setDownloadWithoutWifi(true)
        // Registered before initX5Environment is called, so it is already in place when that call
        // starts.
        QbSdk.setTbsListener(object : TbsListener {
            override fun onDownloadFinish(i: Int) {
                d("TBSWebView","onDownloadFinish -->下载X5内核完成：$i")
                // The pool size is set before X5WebViewPool.init runs.
                X5WebViewPool.getInstance().setMaxPoolSize(50)
                X5WebViewPool.init(AppGlobals.getApplication())
            }

            override fun onInstallFinish(i: Int) {
                d("TBSWebView","onInstallFinish -->安装X5内核进度：$i")
            }

            override fun onDownloadProgress(i: Int) {
                d("TBSWebView","onDownloadProgress -->下载X5内核进度：$i")
            }
        })
        QbSdk.initX5Environment(appContext, object : QbSdk.PreInitCallback {
            override fun onViewInitFinished(arg0: Boolean) {
                d("TBSWebView"," 内核加载 $arg0")
                // If the worker's coroutine is no longer active, the callback only logs and does
                // not resume.
                if (continuation.context.isActive) {
                    // true gives success and false gives failure.
                    if (arg0){
                        continuation.resume(ListenableWorker.Result.success() as T)
                    }else{
                        continuation.resume(ListenableWorker.Result.failure() as T)
                    }
                }
            }

            // These loader settings are applied only after the core reports that it has finished
            // initialising.
            override fun onCoreInitFinished() {
                d("TBSWebView","内核初始化完毕")
                val map = HashMap<String, Any>()
                map["use_speedy_classloader"] = true
                map["use_dexloader_service"] = true
                QbSdk.initTbsSettings(map)
            }
        })
    }
}
