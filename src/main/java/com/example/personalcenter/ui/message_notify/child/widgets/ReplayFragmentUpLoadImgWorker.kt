/*
 * Uploads one local image as a WorkManager coroutine job: the file path comes in through the input
 * data under fileKey, the upload runs on the IO dispatcher, and the outcome goes back as output
 * data. A success stores the server's returned string under fileResult. Every failure stores a
 * message under fileFailed, so whoever reads the finished work must check both keys. The companion
 * keys are shared with the view model that builds these requests.
 */
package com.example.personalcenter.ui.message_notify.child.widgets

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import com.example.framework.net_work.RestClient
import com.example.framework.net_work.onFlow.DataConvert
import com.example.framework.net_work.onFlow.model.NetResult
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReplayFragmentUpLoadImgWorker(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params) {
    companion object {
        const val fileKey = "fileKey"
        const val fileResult = "fileResult"
        const val fileFailed = "fileFailed"
    }

    override suspend fun doWork(): Result {
        // If no path was given, this becomes an empty string, and the upload is still built with
        // it.
        val file: String = inputData.getString(fileKey) ?: ""
        return withContext(Dispatchers.IO) {
            return@withContext file.let {
                // The remote path joins the current milliseconds and the file name without its
                // extension; for example, "/a/b/pic.jpg" at 123456 becomes "123456/pic".
                val client =
                    RestClient.builderOnFlow(DataConvert())
                        .url("/app/sys/image/upload")
                        .params("path", "${System.currentTimeMillis()}/${File(it).nameWithoutExtension}")
                        .params("iscover", 0)
                        .file(it)
                        .paramsJson()
                        .build()
                when (val result = client.upload()) {
                    is NetResult.Success -> {
                        // The success payload is read as a String and exposed under fileResult in
                        // the work's output.
                        return@let Result.success(
                            Data.Builder()
                                .putString(fileResult, result.data as String)
                                .build()
                        )
                    }
                    is NetResult.Error -> {
                        return@let Result.failure(
                            Data.Builder()
                                .putString(fileFailed, result.exception.msg)
                                .build()
                        )
                    }
                    else -> {
                        // Any other NetResult variant also counts as a failure, with a fixed
                        // message.
                        return@let Result.failure(
                            Data.Builder().putString(fileFailed, "上传失败").build()
                        )
                    }
                }
            }
        }
    }
}
