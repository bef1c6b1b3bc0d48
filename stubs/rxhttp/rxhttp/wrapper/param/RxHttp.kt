// Stand-in for the RxHttp class that rxhttp's annotation processor generates (the library is not served
// here): builds a GET, form or JSON request, and sends it through OkHttp with the client given to
// RxHttpPlugins.init. The await/flow calls that send it are in rxhttp/RxHttpExtensions.kt.
package rxhttp.wrapper.param

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import okhttp3.Call
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source
import org.json.JSONObject
import rxhttp.RxHttpPlugins
import java.io.FileNotFoundException

abstract class BaseRxHttp {
    abstract fun buildRequest(): Request

    open fun getOkHttpClient(): OkHttpClient = RxHttpPlugins.getOkHttpClient()

    fun newCall(): Call = getOkHttpClient().newCall(buildRequest())
}

@Suppress("UNCHECKED_CAST")
open class RxHttp<P : Param<P>, R : RxHttp<P, R>> protected constructor(val param: P) : BaseRxHttp() {

    fun add(key: String, value: Any?): R {
        param.add(key, value)
        return this as R
    }

    fun addAll(map: Map<String, *>): R {
        param.addAll(map)
        return this as R
    }

    fun addHeader(key: String, value: String): R {
        param.addHeader(key, value)
        return this as R
    }

    fun setDomainIfAbsent(domain: String): R {
        param.setDomainIfAbsent(domain)
        return this as R
    }

    override fun buildRequest(): Request {
        RxHttpPlugins.onParamAssembly(param)
        return param.buildRequest()
    }

    companion object {
        @JvmStatic
        fun get(url: String): RxHttpNoBodyParam = RxHttpNoBodyParam(NoBodyParam(url, "GET"))

        @JvmStatic
        fun postForm(url: String): RxHttpFormParam = RxHttpFormParam(FormParam(url, "POST"))

        @JvmStatic
        fun postJson(url: String): RxHttpJsonParam = RxHttpJsonParam(JsonParam(url, "POST"))
    }
}

class RxHttpNoBodyParam(param: NoBodyParam) : RxHttp<NoBodyParam, RxHttpNoBodyParam>(param)

class RxHttpFormParam(param: FormParam) : RxHttp<FormParam, RxHttpFormParam>(param) {
    /** Adds each content Uri as a file part under the key; its bytes are read through the ContentResolver when the request is sent. */
    fun addParts(context: Context, key: String, uris: List<Uri>): RxHttpFormParam {
        for (uri in uris) {
            var name = uri.lastPathSegment ?: "file"
            var size = -1L
            if (uri.scheme == "content") {
                context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE), null, null, null)?.use {
                    if (it.moveToFirst()) {
                        if (!it.isNull(0)) name = it.getString(0)
                        if (!it.isNull(1)) size = it.getLong(1)
                    }
                }
            }
            val type = context.contentResolver.getType(uri)
                ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substringAfterLast('.', "").lowercase())
                ?: "application/octet-stream"
            param.addPart(MultipartBody.Part.createFormData(key, name, UriBody(context, uri, type.toMediaTypeOrNull(), size)))
        }
        return this
    }

    /** A file part's body: the Uri's bytes, streamed while the request is written. */
    private class UriBody(context: Context, private val uri: Uri, private val type: MediaType?, private val size: Long) : RequestBody() {
        private val resolver = context.applicationContext.contentResolver

        override fun contentType(): MediaType? = type

        override fun contentLength(): Long = size

        override fun writeTo(sink: BufferedSink) {
            val input = resolver.openInputStream(uri) ?: throw FileNotFoundException(uri.toString())
            input.source().use { sink.writeAll(it) }
        }
    }
}

class RxHttpJsonParam(param: JsonParam) : RxHttp<JsonParam, RxHttpJsonParam>(param) {
    /** Adds every member of a JSON object given as text. */
    fun addAll(json: String): RxHttpJsonParam {
        param.addAll(json)
        return this
    }

    /** Adds every member of an org.json object. */
    fun addAll(json: JSONObject): RxHttpJsonParam = addAll(json.toString())
}
