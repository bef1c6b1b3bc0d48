// Stand-in for rxhttp's request parameters (the library is not served here): the method, URL, headers and
// parameters of one request, turned into an OkHttp Request. NoBodyParam (GET: query parameters), FormParam
// (form or multipart body) and JsonParam (JSON object body) are the three kinds the app sends.
package rxhttp.wrapper.param

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

abstract class Param<P : Param<P>>(url: String, val method: String) {
    /** The URL as given, or with a domain put in front by setDomainIfAbsent. */
    var url: String = url
        private set
    private val headers = Headers.Builder()

    @Suppress("UNCHECKED_CAST")
    private fun self(): P = this as P

    /** Puts the domain in front of a relative URL (one without a scheme), with exactly one "/" between. */
    fun setDomainIfAbsent(domain: String): P {
        if (!url.startsWith("http://", true) && !url.startsWith("https://", true)) {
            url = domain.trimEnd('/') + "/" + url.trimStart('/')
        }
        return self()
    }

    fun addHeader(key: String, value: String): P {
        headers.add(key, value)
        return self()
    }

    abstract fun add(key: String, value: Any?): P

    fun addAll(map: Map<String, *>): P {
        for ((k, v) in map) add(k, v)
        return self()
    }

    protected abstract fun buildUrl(): String

    protected abstract fun buildBody(): RequestBody?

    fun buildRequest(): Request = Request.Builder()
        .url(buildUrl())
        .headers(headers.build())
        .method(method, buildBody())
        .build()
}

/** GET: the parameters go to the query string. */
class NoBodyParam(url: String, method: String) : Param<NoBodyParam>(url, method) {
    private val query = LinkedHashMap<String, String?>()

    override fun add(key: String, value: Any?): NoBodyParam {
        query[key] = value?.toString()
        return this
    }

    override fun buildUrl(): String {
        val builder = url.toHttpUrl().newBuilder()
        for ((k, v) in query) builder.addQueryParameter(k, v)
        return builder.build().toString()
    }

    override fun buildBody(): RequestBody? = null
}

/** POST form: url-encoded fields, or multipart when files are added. */
class FormParam(url: String, method: String) : Param<FormParam>(url, method) {
    private val fields = ArrayList<Pair<String, String>>()
    private val parts = ArrayList<MultipartBody.Part>()

    override fun add(key: String, value: Any?): FormParam {
        if (value != null) fields.add(key to value.toString())
        return this
    }

    fun addPart(part: MultipartBody.Part): FormParam {
        parts.add(part)
        return this
    }

    override fun buildUrl(): String = url

    override fun buildBody(): RequestBody {
        if (parts.isEmpty()) {
            val form = FormBody.Builder()
            for ((k, v) in fields) form.add(k, v)
            return form.build()
        }
        val multipart = MultipartBody.Builder().setType(MultipartBody.FORM)
        for ((k, v) in fields) multipart.addFormDataPart(k, v)
        for (part in parts) multipart.addPart(part)
        return multipart.build()
    }
}

/** POST JSON: the parameters are the members of one JSON object, in the order they were added. */
class JsonParam(url: String, method: String) : Param<JsonParam>(url, method) {
    private val body = JsonObject()

    override fun add(key: String, value: Any?): JsonParam {
        body.add(key, if (value == null) JsonNull.INSTANCE else value as? JsonElement ?: gson.toJsonTree(value))
        return this
    }

    /** Adds every member of a JSON object given as text. */
    fun addAll(json: String): JsonParam {
        for ((k, v) in JsonParser.parseString(json).asJsonObject.entrySet()) body.add(k, v)
        return this
    }

    override fun buildUrl(): String = url

    override fun buildBody(): RequestBody = body.toString().toRequestBody(JSON)

    private companion object {
        val gson = Gson()
        val JSON = "application/json; charset=utf-8".toMediaType()
    }
}
