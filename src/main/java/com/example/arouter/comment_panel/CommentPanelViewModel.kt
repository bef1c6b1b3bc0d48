/*
 * Collects a comment's text and chosen images and posts it to one of two CMS endpoints, either
 * through WorkManager chains (onSending and onSendingComment) or through coroutines on the view
 * model's scope (onSendingV2). Picked images live in localImg, and each upload result is stored in
 * mImgMap, keyed by local path and holding the returned URL. The comment request reads that map to
 * build a full URL list, kept in mRespond, and a path-only list, sent to the server. In the
 * WorkManager path, uploads and the comment are separate unique works, so mImgMap must be filled
 * through setLocalImgMap before onSendingComment runs; in the coroutine path, the last upload
 * response decides whether the comment is posted, and the outcome goes to submitOver.
 */
package com.example.arouter.comment_panel

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.example.arouter.comment_panel.model.CommentPanelEntity
import com.example.arouter.comment_panel.model.CommentRespond
import com.example.arouter.comment_panel.wroker.CmsCommentWork
import com.example.arouter.comment_panel.wroker.CommentPanelImgWork
import com.example.framework.global.AppGlobals
import com.example.framework.net_work.RestClient
import com.example.framework.net_work.onFlow.DataConvert
import com.example.framework.net_work.onFlow.model.NetResult
import com.example.framework.ui.BaseViewModel
import com.example.framework.utils.LogUtils
import com.example.framework.utils.normalShortToast
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.launch

class CommentPanelViewModel : BaseViewModel() {

    companion object {
        /**
         * Unique work names; reusing a name with REPLACE cancels any earlier chain of the same
         * name.
         */
        const val sendingCmsComment = "sendingCmsComment"
        const val upload = "VideoCommentDialogUpload"
    }

    var mInfo: CommentPanelEntity? = null

    var mRespond: CommentRespond? = null

    /**
     * Counts upload responses of any kind in the coroutine path, so the last one can be
     * recognised.
     */
    private var mImgRespondCount = 0

    /**
     * Maps local file path to uploaded URL; it is a LinkedHashMap, so iteration follows upload
     * completion order.
     */
    private val mImgMap = mutableMapOf<String, String>()

    private val localImg = mutableListOf<LocalMedia>()

    /**
     * Posted true after a successful comment post and false on any failed upload round or post.
     */
    var submitOver = MutableLiveData<Boolean>()

    var content = ""

    private val gson = Gson()

    fun onSending(context: Context): WorkManager? {
        if (content.isEmpty()) {
            normalShortToast(context, "请输入评论内容")
            return null
        }
        // Drops URLs from an earlier attempt so they cannot leak into this comment.
        mImgMapClear()
        val uploadImgId = onUploadImgRequests()
        val workManager = WorkManager.getInstance(context)
        // This cancels only the two unique chains named here.
        workManager.cancelUniqueWork(sendingCmsComment)
        workManager.cancelUniqueWork(upload)
        if (uploadImgId.isNotEmpty()) {
            // Only the upload chain is enqueued; the returned manager lets the caller observe it,
            // and the comment itself is not chained behind it.
            workManager.beginUniqueWork(upload, ExistingWorkPolicy.REPLACE, uploadImgId)
                .enqueue()
        } else {
            // With no images there is nothing to wait for, so the comment work is enqueued at
            // once.
            return onSendingComment(context)
        }
        return workManager
    }

    fun onSendingComment(context: Context): WorkManager {
        val workManager = WorkManager.getInstance(context)
        workManager.beginUniqueWork(
            sendingCmsComment,
            ExistingWorkPolicy.REPLACE,
            sendingCmsComment()
        ).enqueue()
        return workManager
    }

    private fun onUploadImgRequests(): List<OneTimeWorkRequest> {
        val uploadImgId = mutableListOf<OneTimeWorkRequest>()
        for (i in localImg) {
            uploadImgId.add(onUploadImgRequest(localPath(i)))
        }
        return uploadImgId
    }

    /**
     * Prefers the compressed file when one exists and falls back to the real path otherwise.
     */
    fun localPath(mLocal: LocalMedia): String {
        return if (mLocal.compressPath?.isNotEmpty() == true) {
            mLocal.compressPath
        } else {
            mLocal.realPath
        }
    }

    private fun onUploadImgRequest(path: String): OneTimeWorkRequest {
        // The path travels to CommentPanelImgWork as input data under the key fileKey.
        val data = Data.Builder().putString("fileKey", path).build()
        return OneTimeWorkRequest.Builder(CommentPanelImgWork::class.java).setInputData(data).build()
    }

    fun setLocalImgMap(localPath: String?, netPath: String?) {
        if (localImg.isEmpty()) return
        // Ignored when no images are selected; a null local path becomes the key "null", and a
        // null URL is stored as an empty string.
        mImgMap[localPath.toString()] = netPath ?: ""
    }

    private fun sendingCmsComment(): OneTimeWorkRequest {
        // The request data is built here, not when the work runs, so mImgMap must already hold
        // every URL.
        mRespond = CommentRespond()
        mRespond?.imageUrlsStr = onImageUrlsStr(true)
        LogUtils.d("imageUrlsStr", mRespond?.imageUrlsStr.toString())
        mRespond?.content = content
        val map: Map<String, Any?>
        val requestUrl: String
        // contentType "4" means the reply goes to another comment
        if (mInfo?.contentType() == "4") {
            requestUrl = "/app/cms/userCommentComment"
            map = mapOf(
                "commentId" to mInfo?.commentId(),
                "content" to mRespond?.content,
                "contentImageUrl" to onImageUrlsStr(false),
                "quoteCommentId" to mInfo?.quoteCommentId(),
                "userId" to mInfo?.userId().toString()
            )
        } else {
            requestUrl = "/app/cms/userCommentContent"
            map = mapOf(
                "contentInfoId" to mInfo?.commentId(),
                "content" to mRespond?.content,
                "contentImageUrl" to onImageUrlsStr(false),
                "contentType" to mInfo?.contentType(),
                "userId" to mInfo?.userId().toString()
            )
        }
        // WorkManager Data holds only simple values, so the parameter map is passed as one JSON
        // string together with the endpoint.
        val data = Data.Builder()
            .putString("sendingCommentParam", gson.toJson(map))
            .putString("RequestUrl", requestUrl)
            .build()
        return OneTimeWorkRequest.Builder(CmsCommentWork::class.java).setInputData(data).build()
    }

    private fun onImageUrls(): Set<String> {
        // Duplicate URLs collapse to one, and insertion order is kept.
        return mImgMap.values.toSet()
    }

    /**
     * With true, each URL is kept whole; with false, only its path part is kept, and the results
     * are joined by commas.
     */
    private fun onImageUrlsStr(isAllPath: Boolean): String {
        val imgLs = mutableListOf<String>()
        for (i in onImageUrls()) {
            if (isAllPath) {
                imgLs.add(i)
            } else {
                imgLs.add(imageUrl(i))
            }
        }
        return imgLs.joinToString(",")
    }

    private fun imageUrl(url: String): String {
        // A full URL reduces to its path component, for example /a/b.jpg, or to an empty string
        // when it has none.
        return Uri.parse(url).path ?: ""
    }

    fun setLocalImgLs(data: List<LocalMedia>?) {
        mLocalImgLsClear()
        // Replaces the whole selection; null clears it.
        localImg.addAll(data ?: mutableListOf())
    }

    fun removeLocalImgLs(item: LocalMedia) {
        localImg.remove(item)
    }

    private fun mImgMapClear() {
        mImgMap.clear()
        mImgRespondCount = 0
    }

    private fun mLocalImgLsClear() {
        localImg.clear()
    }

    /**
     * Drops image state when the view model is destroyed; queued WorkManager chains are not
     * touched here.
     */
    override fun onCleared() {
        super.onCleared()
        mImgMapClear()
        mLocalImgLsClear()
    }

    /**
     * Only the two named chains are cancelled here, as in onSending.
     */
    fun cancelUniqueWork(context: Context) {
        val workManager = WorkManager.getInstance(context)
        workManager.cancelUniqueWork(sendingCmsComment)
        workManager.cancelUniqueWork(upload)
    }


    fun onSendingV2() {
        // Each image is uploaded in its own coroutine, and the comment is sent from whichever
        // upload response arrives last.
        if (localImg.isNotEmpty()) {
            mImgMapClear()
            for (i in localImg) {
                upLoadImg(localPath(i))
            }
        } else {
            sendingCommentV2()
        }
    }

    private fun sendingCommentV2() {
        getLifScope().launch {
            onSendingCommentV2()
        }
    }

    private suspend fun onSendingCommentV2() {
        mRespond = CommentRespond()
        mRespond?.imageUrlsStr = onImageUrlsStr(true)
        LogUtils.d("imageUrlsStr", mRespond?.imageUrlsStr.toString())
        mRespond?.content = content
        val map = mutableMapOf<String, Any?>()
        // The same contentType "4" split as in sendingCmsComment, but null ids become 0 so the map
        // can be cast to non-null values.
        val requestUrl: String = if (mInfo?.contentType() == "4") {
            map["commentId"] = mInfo?.commentId() ?: 0
            map["content"] = mRespond?.content ?: ""
            map["contentImageUrl"] = onImageUrlsStr(false)
            map["quoteCommentId"] = mInfo?.quoteCommentId() ?: 0
            // toString on a null userId yields the text "null".
            map["userId"] = mInfo?.userId().toString()
            "/app/cms/userCommentComment"
        } else {
            map["contentInfoId"] = mInfo?.commentId() ?: 0
            map["content"] = mRespond?.content ?: ""
            map["contentImageUrl"] = onImageUrlsStr(false)
            map["contentType"] = mInfo?.contentType() ?: ""
            map["userId"] = mInfo?.userId().toString()
            "/app/cms/userCommentContent"
        }
        LogUtils.d("onSendingComment", "params $map")
        // The map is sent as a raw JSON body; any result type other than Success or Error is
        // treated as a failure.
        when (val result = RestClient.builderOnFlow(DataConvert<String>()).url(requestUrl).params(map as Map<String, Any>)
            .paramsJsonRaw().build().post()) {
            is NetResult.Success -> {
                submitOver.postValue(true)
            }
            is NetResult.Error -> {
                LogUtils.d("onSendingComment", result.exception.msg.toString())
                LogUtils.d("onSendingComment", "mRespond?.imageUrlsStr ${mRespond?.imageUrlsStr}")
                normalShortToast(AppGlobals.getApplication(), result.exception.msg.toString())
                submitOver.postValue(false)
            }
            else -> {
                normalShortToast(AppGlobals.getApplication(), "发送失败")
                submitOver.postValue(false)
            }
        }
    }

    private fun upLoadImg(localPath: String) {
        getLifScope().launch {
            onUpLoadImg(localPath)
        }
    }

    private suspend fun onUpLoadImg(localPath: String) {
        // Logging is switched off while uploads run and back on after a full success or a final
        // error.
        LogUtils.mLogB = false
        // Builds a folder such as android/abcde/fghijklmn; because 0..length is inclusive,
        // imgPath(4) gives five letters and imgPath(8) gives nine.
        val path = "android/" + imgPath(4) + "/" + imgPath(8)
        when (val result = RestClient.builderOnFlow(DataConvert<String>())
            .url("/app/sys/image/userUpload")
            .params("path", path)
            .params("iscover", 0)
            .files(localPath)
            .paramsJson()
            .build()
            .uploadMulti()) {
            is NetResult.Success -> {
                // Counted before parsing, so a response without a usable URL still counts toward
                // completion.
                mImgRespondCount++
                val jsonArray = JsonParser.parseString(result.data)
                // Only the first element of a JSON array response is taken as the image URL.
                if (jsonArray.isJsonArray) {
                    val netLs = jsonArray.asJsonArray
                    if (!netLs.isEmpty) {
                        val netPath = netLs[0].asString
                        mImgMap[localPath] = netPath
                    }
                }
                LogUtils.d("onSendingComment", "mImgMap[localPath] ${mImgMap[localPath]}")
                // Fires only on the response that brings the count up to the number of selected
                // images.
                if (mImgRespondCount >= localImg.size) {
                    // The comment is posted only if every image produced a URL; for example, with
                    // 3 images where one reply had an empty array, the map holds 2 entries and
                    // false is posted.
                    if (mImgMap.size >= localImg.size) {
                        LogUtils.mLogB = true
                        onSendingCommentV2()
                    } else {
                        submitOver.postValue(false)
                    }
                }
            }
            is NetResult.Error -> {
                // Failures count toward completion too; the toast and the false result appear only
                // on the last response, showing that response's message.
                mImgRespondCount++
                if (mImgRespondCount >= localImg.size) {
                    normalShortToast(AppGlobals.getApplication(), result.exception.msg.toString())
                    LogUtils.mLogB = true
                    submitOver.postValue(false)
                }
            }
            else -> {
                mImgRespondCount++
                if (mImgRespondCount >= localImg.size) {
                    normalShortToast(AppGlobals.getApplication(), "图片上传失败")
                    submitOver.postValue(false)
                }
            }
        }
    }

    /**
     * Letters come from 'a' plus a value from 0 to 24, so the range is 'a' to 'y'.
     */
    private fun imgPath(length: Int): String {
        val stringBuilder = StringBuilder()
        for (i in 0..length) {
            val c: Char = 'a' + (Math.random() * 25).toInt()
            stringBuilder.append(c)
        }
        return stringBuilder.toString()
    }
}
