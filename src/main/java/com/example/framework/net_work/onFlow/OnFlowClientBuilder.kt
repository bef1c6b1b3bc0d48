/*
 * Fluent builder that gathers the URL, flags, params, files and an optional request body for one
 * call, then hands them with the converter to OnFlowClient in build(). Each setter mutates shared
 * builder state and returns this, so order matters. Params must be added before onQuery,
 * paramsJson or paramsJsonRaw, which read them at call time. The URL must be set before onQuery
 * appends to it.
 */
package com.example.framework.net_work.onFlow

import android.net.Uri

import androidx.annotation.StringRes

import com.example.framework.global.AppGlobals
import com.example.framework.net_work.MediaTypeParse
import com.example.framework.utils.LogUtils
import com.example.framework.utils.SignUtils
import com.google.gson.Gson

import java.io.File
import java.net.URI
import java.net.URISyntaxException

import okhttp3.RequestBody

class OnFlowClientBuilder<T>(private val mConvert: DataConvert<T>) {
    private var mUrl //地址
            : String? = null

    private var isHtmRes = false

    //是否需要token
    private var isAuthor = true
    private val params
            : LinkedHashMap<String, Any> = LinkedHashMap()

    private var mFile: File? = null
    /**
     * files() appends to this list on each call, while the file() overloads replace the single
     * mFile.
     */
    private val mFiles: MutableList<File> = ArrayList()

    private var mBody: RequestBody? = null
    fun url(url: String): OnFlowClientBuilder<T> {
        mUrl = url
        return this
    }


    fun url(@StringRes url: Int): OnFlowClientBuilder<T> {
        mUrl = AppGlobals.getApplication().getString(url)
        return this
    }

    fun isHtmRes(isHtmRes: Boolean): OnFlowClientBuilder<T> {
        this.isHtmRes = isHtmRes
        return this
    }


    fun isAuthor(isAuthor: Boolean): OnFlowClientBuilder<T> {
        this.isAuthor = isAuthor
        return this
    }

    fun params(params: Map<String, Any>?): OnFlowClientBuilder<T> {
        // Entries are merged in, and a key already present is overwritten. The map must be
        // non-null.
        this.params.putAll(params!!)
        return this
    }

    fun params(key: String, value: Any): OnFlowClientBuilder<T> {
        params[key] = value
        return this
    }

    //get请求 params拼接到url
    fun onQuery(): OnFlowClientBuilder<T> {
        // Params are cleared once appended, so build() does not send them a second time.
        var mStr = "?"
        for ((key, value) in params) {
            mStr += Uri.encode(key) + "=" + Uri.encode(value.toString()) + "&"
        }
        // Example: url "/list" with {q="a b", page=1} becomes "/list?q=a%20b&page=1". With no
        // params, only a bare "?" is appended.
        if (mStr.indexOf("&") >= 0) {
            mStr = mStr.substring(0, mStr.lastIndexOf("&"))
        }
        mUrl += mStr
        params.clear()
        return this
    }

    fun file(file: File): OnFlowClientBuilder<T> {
        mFile = file
        return this
    }

    fun file(file: String): OnFlowClientBuilder<T> {
        mFile = File(file)
        return this
    }

    fun files(file: String): OnFlowClientBuilder<T> {
        mFiles.add(File(file))
        return this
    }

    @Throws(URISyntaxException::class)
    fun file(file: Uri): OnFlowClientBuilder<T> {
        // java.io.File(URI) accepts only an absolute file: URI, so any other scheme throws
        // IllegalArgumentException.
        mFile = File(URI(file.toString()))
        return this
    }

    //json 字符串
    //签名后转为json请求体并清空params
    fun paramsJsonRaw(): OnFlowClientBuilder<T> {
        val gson = Gson()
        val sign: String = try {
            // The signature covers the JSON of params as they are before sign is added. If signing
            // throws, an empty sign is sent.
            SignUtils.getSign(gson.toJson(params), "sign")
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        params["sign"] = sign

        mBody =
            RequestBody.create(
                MediaTypeParse.getParse(), gson.toJson(params)
            )
        LogUtils.d("paramsJsonRaw", "paramsJson " + gson.toJson(params))
        // After clearing, build() passes an empty params map, so the signed JSON body carries all
        // the data.
        params.clear()
        return this
    }

    //签名（不改变数据）
    fun paramsJson(): OnFlowClientBuilder<T> {
        val gson = Gson()
        val sign: String = try {
            SignUtils.getSign(gson.toJson(params), "sign")
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        // Unlike paramsJsonRaw, params stay in the map and are sent by build() with the sign
        // included.
        params["sign"] = sign
        return this
    }

    fun raw(raw: String?): OnFlowClientBuilder<T> {
        // Replaces any body set earlier, so whichever of raw and paramsJsonRaw is called last
        // wins. A null raw becomes an empty body.
        mBody = RequestBody.create(
            MediaTypeParse.getParse(), raw ?: ""
        )
        return this
    }


    fun build(): OnFlowClient<T> {
        return OnFlowClient(
            mUrl, params,
            isHtmRes, isAuthor,
            mBody, mFile, mFiles,
            mConvert
        )
    }
}
