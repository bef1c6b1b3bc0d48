/*
 * Collects the parts of one HTTP request through chained setters, each returning the same builder,
 * and hands them to RestClient in build(). Parameters live in one ordered map. paramsJsonRaw,
 * paramsJson and raw read that map at the moment they are called, so call order matters: params
 * added afterwards miss the signature or the body. Listeners, file, download and dataAuth settings
 * are only stored and forwarded, as is the DataConvert given to the constructor.
 */
package com.example.framework.net_work

import com.example.framework.global.AppGlobals
import com.example.framework.net_work.callback.IError
import com.example.framework.net_work.callback.IFailure
import com.example.framework.net_work.callback.IRequest
import com.example.framework.net_work.callback.ISuccess
import com.example.framework.net_work.callback.ISuccessJsonRaw
import com.example.framework.net_work.onFlow.DataConvert
import com.example.framework.utils.LogUtils
import com.example.framework.utils.SignUtils
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.util.WeakHashMap

/**
 *
 * @describe  构造者模式  是利用的外观模式
 */
class RestClientBuilder<T>(private val mConvert: DataConvert<T>) {

    /**
     * build() passes this same map, not a copy, to RestClient.
     */
    private val PARAMS: LinkedHashMap<String, Any> = LinkedHashMap()

    private var mUrl: String? = null
    private var mIRequest: IRequest? = null
    private var mISuccess: ISuccess<in T>? = null
    /**
     * Defaults to true, unlike the false default in RequestCallbacks; build() forwards it unless
     * dataAuth(false) was called.
     */
    private var dataAuth: Boolean = true
    private var mSuccessJsonRaw: ISuccessJsonRaw? = null
    private var mIError: IError? = null
    private var mIFailure: IFailure? = null
    /**
     * Stays null unless paramsJsonRaw or raw runs, and a later call of either replaces it.
     */
    private var mBody: RequestBody? = null

    private var mFile: File? = null
    /**
     * files() refills this same list in place instead of replacing it.
     */
    private var mFiles: MutableList<File> = mutableListOf()

    private var mDownloadDir: String? = null
    private var mExtension: String? = null
    private var mName: String? = null

    private val gson = Gson()


    //网络请求的url
    fun url(url: String?): RestClientBuilder<T> {
        mUrl = url
        return this
    }

    fun url(url: Int): RestClientBuilder<T> {
        // Treats url as a string resource id and resolves it through AppGlobals.getApplication().
        mUrl = AppGlobals.getApplication().getString(url)
        return this
    }

    //放入网络请求的参数
    fun params(params: WeakHashMap<String, Any>?): RestClientBuilder<T> {
        // Entries are copied into PARAMS, overwriting equal keys; a null map throws from the !!
        // operator.
        PARAMS.putAll(params!!)
        return this
    }

    //放入网络请求的参数
    fun params(key: String, value: Any): RestClientBuilder<T> {
        PARAMS[key] = value
        return this
    }

    fun file(file: File?): RestClientBuilder<T> {
        this.mFile = file
        return this
    }

    fun file(file: String?): RestClientBuilder<T> {
        this.mFile = File(file)
        return this
    }

    fun files(files: List<String>): RestClientBuilder<T> {
        // Replaces any earlier list, so an empty input leaves no files.
        if (this.mFiles.isNotEmpty()) this.mFiles.clear()
        if (files.isNotEmpty()) for (file in files) {
            this.mFiles.add(File(file))
        }
        return this
    }

    fun name(name: String?): RestClientBuilder<T> {
        this.mName = name
        return this
    }

    fun dataAuth(dataAuth: Boolean): RestClientBuilder<T> {
        this.dataAuth = dataAuth
        return this
    }

    fun dir(dir: String?): RestClientBuilder<T> {
        this.mDownloadDir = dir
        return this
    }

    fun extension(extension: String?): RestClientBuilder<T> {
        this.mExtension = extension
        return this
    }

    //是利用 Gson 将 params 对象转换为 JSON 字符串，
    // 并将其作为 POST 请求的请求体 (RequestBody) 使用。
    // 这种方式适用于  的 POST 请求，其中 JSON 数据作为请求体提交给服务器
    fun paramsJsonRaw(): RestClientBuilder<T> {
        //将包含了“签名”和它自身处理过的body构建成signParams对象
        var sign = ""
        try {
            // signdebug is put in before serializing, so it is both signed and sent in the body.
            PARAMS["signdebug"] = false
            val signParams = gson.toJson(PARAMS)
            // If signing throws, sign keeps its initial value and is still added below.
            sign = SignUtils.getSign(signParams, "sign")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        //params中值已经包含了sign和signdebug 都是签名相关字段
        PARAMS["sign"] = sign
        // sign is added only after signing, so the signed JSON excludes it while the body includes
        // it: params {a=1} are signed as {a=1, signdebug=false} and sent as {a=1, signdebug=false,
        // sign=...}.
        val bodyJson = gson.toJson(PARAMS)
        mBody = bodyJson.toRequestBody("application/json".toMediaType())
        LogUtils.d("paramsJsonRaw", "header " + bodyJson)
        LogUtils.d("paramsJsonRaw", "url $mUrl")
        LogUtils.d("paramsJsonRaw", "mBody $mBody")
        // Emptied once the body exists, so build() passes an empty map unless params are added
        // afterwards.
        PARAMS.clear()
        return this
    }

    /**
     * Signs the current params without signdebug and adds the sign entry to PARAMS; no body is
     * set, so the params and sign reach RestClient only through build().
     */
    fun paramsJson(): RestClientBuilder<T> {
        val gson = Gson()
        //将包含了“签名”和它自身处理过的body构建成signParams对象
        var sign = ""
        try {
            val signParams = gson.toJson(PARAMS)
            sign = SignUtils.getSign(signParams, "sign")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        PARAMS["sign"] = sign
        return this
    }

    fun raw(raw: String?): RestClientBuilder<T> {
        // The body is the given raw string, or the current params as JSON when it is null; the map
        // is not cleared, so build() passes them too.
        val bodyJson = raw ?: gson.toJson(PARAMS)
        mBody = bodyJson.toRequestBody("application/json".toMediaType())
        return this
    }

    fun onRequest(iRequest: IRequest?): RestClientBuilder<T> {
        this.mIRequest = iRequest
        return this
    }

    fun success(iSuccess: ISuccess<in T>): RestClientBuilder<T> {
        this.mISuccess = iSuccess
        return this
    }

    fun successJsonRaw(iSuccess: ISuccessJsonRaw): RestClientBuilder<T> {
        this.mSuccessJsonRaw = iSuccess
        return this
    }

    fun failure(iFailure: IFailure?): RestClientBuilder<T> {
        this.mIFailure = iFailure
        return this
    }

    fun error(iError: IError?): RestClientBuilder<T> {
        this.mIError = iError
        return this
    }

    /**
     * Listeners that were never set are passed as null.
     */
    fun build(): RestClient<T> {
        return RestClient(
            mUrl,
            PARAMS,
            mDownloadDir,
            mExtension,
            mName,
            mIRequest,
            mISuccess,
            mSuccessJsonRaw,
            mIFailure,
            mIError,
            mBody,
            mConvert,
            dataAuth,
            mFile, mFiles
        )
    }
}
