/*
 * Uploads one local image in the background. The path arrives under fileKey and is sent both as
 * the multipart file and as the path field, with iscover fixed at 0. The upload runs on the IO
 * dispatcher. Its NetResult becomes the worker's Result, with the server reply or an error message
 * in the output data.
 */
package com.example.arouter.comment_panel.wroker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import com.example.framework.net_work.RestClient
import com.example.framework.net_work.onFlow.DataConvert
import com.example.framework.net_work.onFlow.model.NetResult
import com.example.framework.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CommentPanelImgWork(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        // A missing path becomes an empty string rather than ending the work early, so the upload
        // request is still sent.
        val fileData = inputData.getString(fileKey) ?: ""
        return withContext(Dispatchers.IO) {
            val result = RestClient.builderOnFlow(DataConvert())
                .url("/app/sys/image/upload")
                .params("path", fileData)
                .params("iscover", 0)
                .file(fileData)
                .paramsJson().build().upload()
            LogUtils.d("CommonBean", "data $result")
            return@withContext when (result) {
                is NetResult.Success -> {
                    // Echoing the original path beside the server reply lets an observer of
                    // several uploads match this result to its file.
                    val output =
                        Data.Builder().putString(fileResult, result.data as String)
                            .putString(fileKey, fileData).build()
                    Result.success(output)
                }

                is NetResult.Error -> {
                    val output = Data.Builder().putString(fileFailed, result.exception.msg).build()
                    Result.failure(output)
                }

                else -> {
                    val output = Data.Builder().putString(fileFailed, "上传失败").build()
                    Result.failure(output)
                }
            }
        }
    }

    companion object {
        const val fileKey = "fileKey"
        const val fileResult = "fileResult"
        const val fileFailed = "fileFailed"
    }
}
