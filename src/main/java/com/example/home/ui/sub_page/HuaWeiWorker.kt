/*
 * Background WorkManager job that turns on network access for the Huawei AGConnect SDK, enables
 * HiAnalytics logging and gets the analytics instance with the app context, then always returns
 * success.
 */
package com.example.home.ui.sub_page

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.huawei.agconnect.common.network.AccessNetworkManager
import com.huawei.hms.analytics.HiAnalytics
import com.huawei.hms.analytics.HiAnalyticsTools

class HuaWeiWorker(val appContext: Context, params: WorkerParameters) : Worker(appContext, params) {
    override fun doWork(): Result {
        AccessNetworkManager.getInstance().setAccessNetwork(true)
        HiAnalyticsTools.enableLog();
        HiAnalytics.getInstance(appContext)
        return Result.success()
    }
}
