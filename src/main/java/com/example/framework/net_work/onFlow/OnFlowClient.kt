/*
 * Wraps one HTTP request, built from a URL, a parameter map, an optional raw body and optional
 * files, and returns its outcome as a NetResult. Each public verb method goes through callRequest,
 * which runs the private request with the matching HttpMethod and turns any thrown Exception into
 * NetResult.Error via DealException. request picks the service call for that method, building
 * multipart parts for the two upload kinds. It then passes the call, the response Type taken from
 * the converter, and the isHtmRes and isAuthor flags to RequestFlowCallbacks for conversion.
 */
package com.example.framework.net_work.onFlow

import com.example.framework.net_work.HttpMethod
import com.example.framework.net_work.callback.RequestFlowCallbacks
import com.example.framework.net_work.onFlow.exception.DealException
import com.example.framework.net_work.onFlow.exception.ResultException
import com.example.framework.net_work.onFlow.model.NetResult
import com.example.framework.utils.FileUtil
import com.example.framework.utils.LogUtils
import com.google.gson.Gson
import java.io.File
import java.lang.reflect.Type
import kotlinx.coroutines.coroutineScope
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class OnFlowClient<out T> constructor(
    private val url: String?,
    private val params: LinkedHashMap<String, Any>,
    private var isHtmRes: Boolean = false,
    private var isAuthor: Boolean = true,
    private val body: RequestBody?,
    val FILE: File?,
    private val mFiles: List<File>?,
    mConvert: DataConvert<T>
) {

    val gson: Gson = Gson()
    /**
     * Set once from mConvert in init; the converter itself is not kept, only this Type.
     */
    private var mSubType: Type

    init {
        this.mSubType = mConvert.getClazz()
    }


    private suspend fun request(method: HttpMethod): NetResult<T> {
        val service = OnFlowCreator.restService
        // A null url is sent as an empty string rather than rejected.
        val url = url ?: ""
        val call = when (method) {
            HttpMethod.GET -> service.get(url, params)
            HttpMethod.POST -> service.post(url, params)
            // post and put choose the RAW methods only when body is non-null, so the non-null
            // assertion holds on those paths.
            HttpMethod.POST_RAW -> service.postRaw(url, body!!)
            HttpMethod.PUT -> service.put(url, params)
            HttpMethod.PUT_RAW -> service.putRaw(url, body!!)
            HttpMethod.DELETE -> service.delete(url, params)
            HttpMethod.UPLOAD -> {
                if (FILE == null)
                    // A missing file comes back as an Error result here instead of throwing.
                    return NetResult.Error(ResultException("FILE is null",""))

                val builder = MultipartBody.Builder()
                val requestFile: RequestBody = RequestBody.create(MultipartBody.FORM.toString().toMediaTypeOrNull(), FILE)
                val shortPathName = FileUtil().getFileExtension(FILE.absolutePath)
                // The file part is always named "file", and its filename is the current time in
                // milliseconds plus the extension that FileUtil reads from the path, so the local
                // name is not sent.
                builder.addFormDataPart("file", "${System.currentTimeMillis()}.${shortPathName}", requestFile)
                for ((key, value) in params){
                    // Every parameter is sent as a text form field, using toString, after the file
                    // part.
                    builder.addFormDataPart(key, value.toString())
                }
                // Only the built parts are handed on, not the MultipartBody itself.
                val parts: List<MultipartBody.Part> = builder.build().parts
                 service.upload22(url, parts)
            }

            HttpMethod.MULTI_UPLOAD -> {
                // A null list returns an Error, but an empty list continues and sends only the
                // parameter fields.
                mFiles ?: return NetResult.Error(ResultException("FILE is null",""))

                // 创建一个 MultipartBody.Builder 对象
                val builder = MultipartBody.Builder()

                // 将图片文件添加到请求中，并添加其他参数
                for (file in mFiles) {
                    val requestBody = RequestBody.create("image/*".toMediaTypeOrNull(), file)
                    builder.addFormDataPart("files", file.name, requestBody)
                }
                for ((key, value) in params) {
                    builder.addFormDataPart(key, value.toString())
                }

                // 通过 builder.build().parts 获取 List<MultipartBody.Part>
                val multipartParts: List<MultipartBody.Part> = builder.build().parts
                 service.uploadMulti(url, multipartParts)
            }
            else -> null
        }

          LogUtils.d("mSubType == $mSubType")
          LogUtils.d("call == $call")
        // coroutineScope makes request suspend until conversion and any coroutines it starts have
        // finished.
        return coroutineScope {
           RequestFlowCallbacks<T>(mSubType,isHtmRes,isAuthor).onConvert(call)
        }
    }


    private suspend fun callRequest(call: suspend () -> NetResult<T>): NetResult<T> {
        return try {
            call()
        } catch (e: Exception) {
            e.printStackTrace()
            // Failures from building the call and from conversion both land here, so callers see
            // an Error result instead of an exception.
            NetResult.Error(DealException.handlerException(e))
        }
    }

    suspend fun get(): NetResult<T> {
        return callRequest { request(HttpMethod.GET) }
    }

    suspend fun post(): NetResult<T> {
        // With no raw body, the parameter map is what gets sent.
        if (body == null) return callRequest { request(HttpMethod.POST) }
        // A raw body requires params to be empty; a non-empty map throws here,
        // outside callRequest, so the caller gets an exception instead of NetResult.Error.
        if (params.isNotEmpty()) throw RuntimeException("params must be null!")
        return callRequest { request(HttpMethod.POST_RAW) }
    }

    suspend fun put(): NetResult<T> {
        if (body == null) return callRequest { request(HttpMethod.PUT) }
        // Same rule as post: with a raw body, params must be empty, and a violation
        // throws to the caller.
        if (params.isNotEmpty()) throw RuntimeException("params must be null!")
        return callRequest { request(HttpMethod.PUT_RAW) }
    }

    suspend fun delete(): NetResult<T> {
        return callRequest { request(HttpMethod.DELETE) }
    }


    suspend fun upload(): NetResult<T> {
        return callRequest { request(HttpMethod.UPLOAD) }
    }

    suspend fun uploadMulti(): NetResult<T> {
        return callRequest { request(HttpMethod.MULTI_UPLOAD) }
    }

    fun init() {
        // Only reads OnFlowCreator.restService and discards the value.
        OnFlowCreator.restService
    }
}
