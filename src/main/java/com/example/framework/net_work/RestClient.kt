/*
 * The builder's values are held until get, post or upload picks an HttpMethod. request then makes
 * a Call on a RestService from OnFlowCreator, whose Retrofit instance is rebuilt when the
 * configured host changes. The raw string answer, or the failure, goes to one RequestCallbacks
 * object that holds every callback, the converter and the dataAuth flag. onRequestStart fires
 * before the call is built.
 */
package com.example.framework.net_work

import com.example.framework.net_work.callback.IError
import com.example.framework.net_work.callback.IFailure
import com.example.framework.net_work.callback.IRequest
import com.example.framework.net_work.callback.ISuccess
import com.example.framework.net_work.callback.ISuccessJsonRaw
import com.example.framework.net_work.callback.RequestCallbacks
import com.example.framework.net_work.onFlow.DataConvert
import com.example.framework.net_work.onFlow.OnFlowClientBuilder
import com.example.framework.net_work.onFlow.OnFlowCreator
import com.example.framework.utils.FileUtil
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * The callback HTTP client: one request built by [RestClientBuilder], sent on the API host of the
 * configuration; the answer reaches the callbacks on the main thread through [RequestCallbacks].
 */
class RestClient<T>(
    private val url: String?,
    private val params: LinkedHashMap<String, Any>,
    private val downloadDir: String?,
    private val extension: String?,
    private val name: String?,
    private val request: IRequest?,
    private val success: ISuccess<in T>?,
    private val successJsonRaw: ISuccessJsonRaw?,
    private val failure: IFailure?,
    private val error: IError?,
    private val body: RequestBody?,
    private val convert: DataConvert<T>,
    private val dataAuth: Boolean,
    private val file: File?,
    private val files: List<File>
) {

    fun get() = request(HttpMethod.GET)

    /**
     * A raw body wins: with body set, params are not sent; without it, params go as form fields.
     */
    fun post() = request(if (body == null) HttpMethod.POST else HttpMethod.POST_RAW)

    fun upload() = request(HttpMethod.UPLOAD)

    private fun request(method: HttpMethod) {
        // Fires before the service is fetched, so a start hook runs even if building the call
        // throws.
        request?.onRequestStart()
        // OnFlowCreator caches one service per class and rebuilds it when the host changes.
        val service = OnFlowCreator.service(RestService::class.java)
        // A null url becomes an empty path, passed to Retrofit's @Url as is.
        val path = url ?: ""
        val call: Call<String?> = when (method) {
            HttpMethod.POST -> service.post(path, params)
            // body!! cannot fail, since post picks POST_RAW only when body is not null.
            HttpMethod.POST_RAW -> service.postRaw(path, body!!)
            HttpMethod.UPLOAD -> {
                val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
                (listOfNotNull(file) + files).forEach {
                    // The upload name is the current time in milliseconds plus the original
                    // extension, so two files in the same millisecond get the same name.
                    val ext = FileUtil().getFileExtension(it.absolutePath)
                    builder.addFormDataPart(
                        "file", "${System.currentTimeMillis()}.$ext",
                        it.asRequestBody(MultipartBody.FORM.toString().toMediaTypeOrNull())
                    )
                }
                // Params follow the files as text parts, each value turned into a String.
                for ((key, value) in params) builder.addFormDataPart(key, value.toString())
                // The parts of the built body are passed, since the @Multipart method builds its
                // own body.
                service.upload(path, builder.build().parts)
            }
            else -> service.get(path, params)
        }
        // The call runs off the main thread; Retrofit hands RequestCallbacks the result through
        // OnFlowCreator's executor, which posts to the main looper.
        call.enqueue(
            RequestCallbacks(request, success, successJsonRaw, failure, dataAuth, error, convert)
        )
    }

    interface RestService {
        @GET
        fun get(@Url url: String, @QueryMap params: LinkedHashMap<String, Any>): Call<String?>

        /**
         * Params are sent form-encoded, each value written with toString.
         */
        @FormUrlEncoded
        @POST
        fun post(@Url url: String, @FieldMap params: LinkedHashMap<String, Any>): Call<String?>

        @POST
        fun postRaw(@Url url: String, @Body body: RequestBody): Call<String?>

        @Multipart
        @POST
        fun upload(@Url url: String, @Part parts: List<MultipartBody.Part>): Call<String?>
    }

    companion object {
        /**
         * The converter fixes T, so the success callback must accept that type.
         */
        @JvmStatic
        fun <T> builder(mConvert: DataConvert<T>): RestClientBuilder<T> = RestClientBuilder(mConvert)

        /** For a converter whose data type is not named: any success callback is accepted. */
        @JvmName("builderUntyped")
        fun builder(mConvert: DataConvert<Nothing>): RestClientBuilder<Nothing> = RestClientBuilder(mConvert)

        /**
         * Same converter rule for the flow client, which returns a NetResult instead of using
         * callbacks.
         */
        @JvmStatic
        fun <T> builderOnFlow(dataConvert: DataConvert<T>): OnFlowClientBuilder<T> = OnFlowClientBuilder(dataConvert)

        /** For a converter whose data type is not named: the result holds Any?. */
        @JvmName("builderOnFlowUntyped")
        fun builderOnFlow(dataConvert: DataConvert<Any?>): OnFlowClientBuilder<Any?> = OnFlowClientBuilder(dataConvert)
    }
}
