/*
 * Sends a comment request in the background through WorkManager. The caller supplies a URL and a
 * JSON-encoded parameter map as input data. The worker decodes the map with Gson and posts it as a
 * raw JSON body on the IO dispatcher. The network outcome becomes the worker's Result, with the
 * Responding key carrying true on success or a message on failure.
 */
package com.example.arouter.comment_panel.wroker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import com.example.framework.net_work.RestClient
import com.example.framework.net_work.onFlow.DataConvert
import com.example.framework.net_work.onFlow.model.NetResult
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CmsCommentWork(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params) {

    private val gson = Gson()
    override suspend fun doWork(): Result {

        val mUrl = inputData.getString(RequestUrl)
        val paramStr =
            inputData.getString(RequestParam)
        // Decoding into the raw Map class leaves value types to Gson, so JSON numbers arrive as
        // Double and nested objects as maps.
        val mParamMap = gson.fromJson<Map<String, Any>>(paramStr, Map::class.java)
        return withContext(Dispatchers.IO) {
            val result = RestClient.builderOnFlow(DataConvert<String>()).url(mUrl ?: "")
                .params(mParamMap)
                .paramsJsonRaw().build().post()
            return@withContext when (result) {
                is NetResult.Success -> {
                    // Responding holds a Boolean here but a String in both failure branches, so
                    // observers must choose the getter by outcome.
                    val output = Data.Builder().putBoolean(Responding, true).build()
                    Result.success(output)
                }

                is NetResult.Error -> {
                    val output = Data.Builder().putString(Responding, "${result.exception.msg}").build()
                    Result.failure(output)
                }

                else -> {
                    val output = Data.Builder().putString(Responding, "发送失败").build()
                    Result.failure(output)
                }
            }
        }
    }

    companion object {
        const val RequestUrl = "RequestUrl"
        const val RequestParam = "sendingCommentParam"
        const val Responding = "Responding"
    }
}
