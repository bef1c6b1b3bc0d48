/*
 * Background work job that fetches the startup page list, keeps entries with status 1, starts
 * caching their images through Glide and stores the kept list for later reads. doWork sends the
 * request through RestClient, and its success callback parses the raw JSON, filters it, hands the
 * list to toCacheImg and saves it under the persistence key.
 */
package com.fenrevan.liteav.sports.ui.fragment

import android.content.Context
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.blankj.utilcode.util.GsonUtils
import com.example.framework.cache.JssCacheManager
import com.example.framework.glidmodule.GlideApp
import com.example.framework.global.AppGlobals
import com.example.framework.net_work.RestClient
import com.example.framework.net_work.callback.ISuccessJsonRaw
import com.example.framework.net_work.onFlow.DataConvert
import com.example.framework.utils.LogUtils
import ikidou.reflect.TypeBuilder

class SplashWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    private val TAG = "SplashWorker"

    override fun doWork(): Result {
        RestClient.builder(DataConvert<String>())
            .url("/app/index/startupPage").paramsJsonRaw()
            .successJsonRaw(object : ISuccessJsonRaw {
                override fun onSuccess(response: String?) {
                    LogUtils.d(TAG,"response "+response)
                    try {
                        val type = TypeBuilder
                            .newInstance(List::class.java)
                            .beginSubType(SplashModel::class.java)
                            .endSubType()
                            .build()
                        // TypeBuilder supplies the generic List<SplashModel> type, which a plain
                        // class literal loses to erasure, so Gson builds SplashModel items.
                        val rawModels: List<SplashModel> = GsonUtils.fromJson(response, type);
                        val models = ArrayList<SplashModel>()
                        rawModels.forEach {
                            // Only status 1 is kept: statuses [1, 0, 1] leave two models. An empty
                            // result is still saved, replacing what was stored.
                            if (it.status == 1) {
                                models.add(it)
                            }
                        }
                        toCacheImg(models)
                        // Runs once the downloads are queued, not when they finish, so the saved
                        // list may name images not yet cached.
                        JssCacheManager.savePersistence("SplashModelSaveKey",SplashModelFrame(models))
                    }catch (e:Exception){
                        e.printStackTrace()
                    }

                }
            }).build().get()
        // Returned however the request or parsing went, so WorkManager never retries this job.
        return Result.success()
    }

    private fun toCacheImg(modelLs: List<SplashModel>) {
        //切换线程加载
        ArchTaskExecutor.getInstance().executeOnDiskIO {
            modelLs.forEach {
                it.imgLs().forEach {
                    try {
                        // submit().get() blocks this IO thread for each image, so downloads run
                        // one after another. Each has its own try, so one failure doesn't skip the
                        // rest.
                        GlideApp.with(AppGlobals.getApplication()).downloadOnly().load(it).submit().get()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
